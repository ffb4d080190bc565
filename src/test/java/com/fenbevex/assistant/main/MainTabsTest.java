package com.fenbevex.assistant.main;

import static org.junit.Assert.assertEquals;

import com.fenbevex.assistant.AppUserAccess;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.PagerCommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void signIn() throws Exception {
        AppUserAccess.signIn("13800001001");
    }

    @Test
    public void tabsFromTheNavigationLabels() {
        AppUserAccess.launch();
        MainTabActivity main = AppUserAccess.opened(MainTabActivity.class);
        PagerCommonTabLayout tabs = AppUserAccess.find(main.getWindow().getDecorView(), PagerCommonTabLayout.class);
        AppUserAccess.idle();
        System.out.println("TABS " + tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("TAB " + tabs.getTitleView(i).getText());
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(20);} catch (Exception e) {} }
        androidx.viewpager.widget.ViewPager vp = main.findViewById(R.id.contentViewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            end = System.currentTimeMillis() + 2500;
            while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(20);} catch (Exception e) {} }
            androidx.fragment.app.Fragment f = main.getSupportFragmentManager().getFragments().get(vp.getCurrentItem());
            System.out.println("PAGE " + i + " " + vp.getCurrentItem() + " " + f.getClass().getSimpleName() + " " + AppUserAccess.texts(f.getView()));
        }
    }
}
