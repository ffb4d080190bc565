/*
 * Checks the main tab screen for a signed-in user. The tests cover which bottom tabs show
 * depending on the cached navigation labels, a clicked push notification moving the pager, and a
 * login-expired event sending the user back to the login page. Each test signs in with its own
 * phone number and reads the tabs through tabTitles.
 */
package com.fenbevex.assistant.main;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.fenbevex.accountsmodule.login.AuthCodeLoginPage;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.push.xiaomi.MiMessageReceiver;
import com.fenbevex.assistant.widget.PagerCommonTabLayout;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules of the main tabs: which tabs show, messages that switch tabs, an expired login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * Reads the titles from the first PagerCommonTabLayout in a depth-first search of the window,
     * in tab order; get(0) throws if the screen has none.
     */
    private static List<String> tabTitles(MainTabActivity main) {
        PagerCommonTabLayout tabs = find(main.getWindow().getDecorView(), PagerCommonTabLayout.class, 0).get(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void theTabsAreTheBackendsNavigationLabelsOrTheDefaultOnesWithoutThem() throws Exception {
        // After launch, the start page has cached the backend's labels, so all six tabs show.
        assertEquals(List.of("首页", "题库", "护考专区", "视频课", "护理三基", "我的"), tabTitles(openMainTabs("13800009080")));

        // no labels cached: the exam zone and the video courses are off by default
        MMKVHelper.putString("keyshownavigationlabel", "");
        // Opening the route directly skips the start page, which would fetch and cache the labels
        // again.
        RouteUtils.navigation("/needLoginMainTab/mainTab", app(), false);
        assertEquals(List.of("首页", "题库", "护理三基", "我的"), tabTitles(opened(MainTabActivity.class)));
    }

    @Test
    public void aPracticeMessageSwitchesToTheQuestionBankTab() throws Exception {
        MainTabActivity main = openMainTabs("13800009081");
        ViewPager pager = main.findViewById(R.id.contentViewPager);
        assertEquals(0, pager.getCurrentItem());

        MiPushMessage message = new MiPushMessage();
        // The extra carries a JSON object whose page field picks the target; "practice" is
        // expected to select index 1, the question bank tab.
        message.setExtra(Collections.singletonMap("PUSH_EXTRA_KEY", "{\"page\":\"practice\"}"));
        new MiMessageReceiver().onNotificationMessageClicked(app(), message);
        // The switch may not be applied at once, so the test waits for the pager instead of
        // asserting right away.
        waitUntil(() -> pager.getCurrentItem() == 1);
        assertEquals("题库", tabTitles(main).get(pager.getCurrentItem()));
    }

    @Test
    public void anExpiredLoginLeadsBackToTheLoginPageAndKeepsTheConsent() throws Exception {
        openMainTabs("13800009082");

        // 001006 is the code for a login that is gone, as AppHost's notes on the EventBus
        // describe.
        EventBus.getDefault().post(new EventBusMsg("001006"));
        started(AuthCodeLoginPage.class);
        // The logout clears the stored token, but the PrivacyProtocolKey that signIn set must
        // survive it.
        assertTrue(android.text.TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken")));
        assertTrue(MMKVHelper.getBoolean("PrivacyProtocolKey"));
    }
}
