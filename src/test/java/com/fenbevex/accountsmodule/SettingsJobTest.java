/*
 * Drives the accounts module's settings screens under Robolectric as a signed-in user would, then
 * checks each result on screen and in the server's reply. Each test signs in its own phone number,
 * so no test's account state reaches another. A test opens a page by its route, taps labelled
 * views and dialog buttons, and waits for the asynchronous effects. Log-out and account deletion
 * are confirmed by an "exitApp0001" event and by the reply code of v2/user/infos. toLogoutPage
 * follows the same chain of pages the user takes to reach the deletion page.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenbevex.accountsmodule.setting.AboutUsPage;
import com.fenbevex.accountsmodule.setting.SettingPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.AccountSecurityPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.logout.LogoutExplainPage;
import com.fenbevex.accountsmodule.setting.accountsecurity.logout.LogoutPage;
import com.fenbevex.accountsmodule.setting.dialog.ExitAppDialog;
import com.fenbevex.accountsmodule.setting.dialog.LogoutAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings and log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void logOutFromSettings() {
        signIn("13900010001");
        SettingPage setting = open("/needLoginAccounts/mineSetting", null, SettingPage.class);
        // Listening starts before any tap, so the exit event raised by the dialog button is
        // recorded and not missed.
        Events events = Events.listen();

        tapText(setting, "退出登录");
        // The text tap opens the exit dialog, and only its button carries out the exit.
        tapInDialog(ExitAppDialog.class, R.id.exitAppButton);

        waitUntil("the exit message", () -> events.has("exitApp0001"));
        // The account deletion test expects this same reply code, while the wrong-code test
        // expects "000000" for the account it leaves in place.
        assertEquals("001006", replyCode("v2/user/infos"));
    }

    @Test
    public void aboutUsShowsTheServiceIntroduction() {
        signIn("13900010002");
        AboutUsPage about = open("/needLoginAccounts/mineAboutUs", null, AboutUsPage.class);
        TextView words = about.findViewById(R.id.aboutUsTextView);
        // The introduction text arrives asynchronously, so the test waits for it before reading
        // the email view next to it.
        waitUntil("the introduction", () -> words.getText().toString().contains("护考助手"));
        assertEquals("service@api.example", ((TextView) about.findViewById(R.id.emailTextView)).getText().toString());
    }

    @Test
    public void deleteTheAccountWithAnSmsCode() {
        String phone = "13900010003";
        signIn(phone);
        LogoutPage logout = toLogoutPage();
        Events events = Events.listen();
        // The phone's latest code is taken before a new one is requested, so newSms can tell the
        // fresh code from any earlier one.
        String before = sms(phone);

        // The code button's id comes from the base library's R, not from this module's.
        tap(logout, com.fenbevex.baselibmodule.R.id.get_checkcode_button);
        type(logout, R.id.authCodeEditText, newSms(phone, before));
        tapText(logout, "确认注销");
        tapInDialog(LogoutAppDialog.class, R.id.logoutAppButton);

        waitUntil("the exit message", () -> events.has("exitApp0001"));
        // The toast is checked after the exit event, by which time the deletion has gone through.
        assertEquals("账号已注销", lastToast());
        assertEquals("001006", replyCode("v2/user/infos"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheAccount() {
        String phone = "13900010004";
        signIn(phone);
        LogoutPage logout = toLogoutPage();
        String before = sms(phone);

        tap(logout, com.fenbevex.baselibmodule.R.id.get_checkcode_button);
        String code = newSms(phone, before);
        // Only the first digit changes, so the code keeps its length and can never match: '1'
        // becomes '2' and any other digit becomes '1'. For example "123456" is typed as "223456"
        // and "456789" as "156789".
        type(logout, R.id.authCodeEditText, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        tapText(logout, "确认注销");
        tapInDialog(LogoutAppDialog.class, R.id.logoutAppButton);

        waitForToast("验证码错误");
        // The reply code is unchanged after the rejected code, so the account still exists.
        assertEquals("000000", replyCode("v2/user/infos"));
    }

    /** Settings → account security → the deletion notice → the deletion page, as the user goes. */
    private static LogoutPage toLogoutPage() {
        SettingPage setting = open("/needLoginAccounts/mineSetting", null, SettingPage.class);
        tapText(setting, "账户与安全");
        AccountSecurityPage security = opened(AccountSecurityPage.class);
        tapText(security, "注销账号");
        LogoutExplainPage explain = opened(LogoutExplainPage.class);
        tapText(explain, "下一步");
        LogoutPage logout = opened(LogoutPage.class);
        // The security page must already be finishing once the deletion page is up.
        assertTrue(security.isFinishing());
        return logout;
    }
}
