package com.fenbevex.assistant.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fenbevex.testsupport.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {

    @Before
    public void startApp() {
        AppHost.start();
    }

    @Test
    public void firstStartAsksForPrivacyConsentAndAgreeingLeadsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashPage splash = Robolectric.buildActivity(SplashPage.class, launcher).setup().get();

        View policy = splash.findViewById(R.id.layoutPrivacyPolicy);
        assertEquals(View.VISIBLE, policy.getVisibility());
        assertFalse(MMKVHelper.getBoolean("PrivacyProtocolKey"));

        splash.findViewById(R.id.agreeTextView).performClick();

        assertTrue(MMKVHelper.getBoolean("PrivacyProtocolKey"));
        assertEquals(View.GONE, policy.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
    }
}
