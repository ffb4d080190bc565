/*
 * Checks the upgrade prompt by setting the installed version name, then launching and comparing it
 * with the 1.0 the server reports. Installed 0.9 opens UpgradeDialogPage, and installed 1.0 opens
 * nothing. Ignoring stores the version in MMKV, so later starts stay quiet. forgetStarted clears
 * the record of started activities between launches, so each assertion sees only its own launch.
 */
package com.fenbevex.assistant.main.upgrade;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start checks the backend's version (v3/common/check-update: 1.0 in the stand-in); the main tabs open
 * the upgrade page when it is newer than the installed version; ignoring it keeps that version quiet.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogPageTest {

    private static void installedVersion(String versionName) {
        // Edits Robolectric's package info in place, so the program reads this version name on its
        // next start.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = versionName;
    }

    @Test
    public void aNewerVersionShowsTheUpgradePageAndIgnoringKeepsItQuiet() throws Exception {
        signIn("13800009010");
        installedVersion("0.9");

        launch();
        opened(MainTabActivity.class);
        UpgradeDialogPage upgrade = opened(UpgradeDialogPage.class);
        // The check stores the reported version under KEY_UPGRADE_VERSION.
        assertEquals("1.0", MMKVHelper.getSting("KEY_UPGRADE_VERSION"));

        tap(shown(upgrade.getWindow().getDecorView(), "忽略此版本"));
        assertTrue(upgrade.isFinishing());
        // Ignoring stores 1.0 under the ignore key. The next launch then opens nothing for 1.0,
        // although it is still newer than 0.9.
        assertEquals("1.0", MMKVHelper.getSting("KEY_UPGRADE_VERSION_IGNORE"));

        // the next start checks again, and the ignored version opens nothing
        forgetStarted();
        launch();
        opened(MainTabActivity.class);
        assertFalse(hasStarted(UpgradeDialogPage.class));
    }

    @Test
    public void upgradingOpensTheDownloadPageAndTheInstalledVersionShowsNoUpgrade() throws Exception {
        signIn("13800009011");
        installedVersion("0.9");
        launch();
        opened(MainTabActivity.class);
        UpgradeDialogPage upgrade = opened(UpgradeDialogPage.class);

        tap(shown(upgrade.getWindow().getDecorView(), "立即更新"));
        // The update button starts a VIEW intent for the download page and finishes the prompt.
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://api.example/files/download.html", browser.getDataString());
        assertTrue(upgrade.isFinishing());

        // the version the backend reports is the one installed: no upgrade page
        installedVersion("1.0");
        forgetStarted();
        launch();
        opened(MainTabActivity.class);
        assertFalse(hasStarted(UpgradeDialogPage.class));
    }
}
