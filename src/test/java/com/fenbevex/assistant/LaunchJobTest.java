/*
 * Launches the program from the launcher and checks where the splash page leads. On a first start
 * it shows privacy consent and, once the user agrees, leads to code login. After a sign-in it
 * skips both and opens the main tabs. The consent flag is read straight from MMKV.
 */
package com.fenbevex.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fenbevex.accountsmodule.login.AuthCodeLoginPage;
import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.assistant.splash.SplashPage;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.testsupport.AppUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @Before
    public void startApp() {
        // Runs before each test, ahead of any sign-in or launch.
        AppUser.start();
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenLeadsToLoginWithoutToken() {
        Activity splash = AppUser.launch();
        assertTrue(splash instanceof SplashPage);
        View policy = splash.findViewById(R.id.layoutPrivacyPolicy);
        assertEquals(View.VISIBLE, policy.getVisibility());
        // The consent flag stays false until the user agrees. The tap below sets it to true and
        // hides the layout.
        assertFalse(MMKVHelper.getBoolean("PrivacyProtocolKey"));
        assertFalse(AppUser.hasStarted(MainTabActivity.class));

        AppUser.tap(AppUser.shown(policy, "同意"));

        assertTrue(MMKVHelper.getBoolean("PrivacyProtocolKey"));
        assertEquals(View.GONE, policy.getVisibility());
        // With no token, agreeing leads to AuthCodeLoginPage and never to the tabs, and the splash
        // finishes itself.
        AppUser.started(AuthCodeLoginPage.class);
        assertFalse(AppUser.hasStarted(MainTabActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterLoginARestartGoesStraightToTheTabs() throws Exception {
        // The sign-in comes before the launch, so the splash finds the user already signed in.
        AppUser.signIn("13800000101");

        Activity splash = AppUser.launch();

        assertEquals(View.GONE, splash.findViewById(R.id.layoutPrivacyPolicy).getVisibility());
        MainTabActivity main = AppUser.opened(MainTabActivity.class);
        assertFalse(AppUser.hasStarted(AuthCodeLoginPage.class));
        assertTrue(AppUser.texts(main.getWindow().getDecorView()).contains("首页"));
    }
}
