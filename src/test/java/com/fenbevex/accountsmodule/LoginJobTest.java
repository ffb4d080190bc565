/*
 * Exercises login. A needLogin route opens the SMS-code login page and, after login, the page that
 * was asked for. Other tests cover a wrong code, the phone and agreement checks before an image
 * code is requested, WeChat login without WeChat, binding a phone to a WeChat identity, and the
 * agreement links. Login state is read back from the MMKV keys UserInfoToken, UserInfoPhone and
 * UserInfoRole. askSmsCode performs the shared step: phone, agreement, image code from
 * BackendStandIn, then the SMS code that follows. setUp calls start rather than signIn, so no
 * session is set up here.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbevex.accountsmodule.login.AuthCodeLoginPage;
import com.fenbevex.accountsmodule.login.BindingPhonePage;
import com.fenbevex.accountsmodule.login.DialogAuthCode;
import com.fenbevex.accountsmodule.setting.SettingPage;
import com.fenbevex.accountsmodule.webview.AgreementWebViewActivity;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStandIn;

/** Log in with an SMS code, from a page that needs login; WeChat login (no WeChat on this device), binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {


    @Before
    public void setUp() {
        // No signIn here, because every test needs to reach the login pages itself.
        start();
    }

    @Test
    public void needLoginRouteOpensLoginAndTheSmsCodeLogsIn() {
        // The route asked for is the settings page, but the expected page is the login page, since
        // there is no session yet.
        AuthCodeLoginPage login = open("/needLoginAccounts/mineSetting", null, AuthCodeLoginPage.class);
        String code = askSmsCode(login, "13900001111");

        type(login, R.id.authCodeEditText, code);
        tap(login, R.id.loginButton);

        waitUntil("login", login::isFinishing);
        assertFalse(TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken")));
        // The saved phone must be the one typed, not just any value.
        assertEquals("13900001111", MMKVHelper.getSting("UserInfoPhone"));
        assertFalse(TextUtils.isEmpty(MMKVHelper.getSting("UserInfoRole")));
        // the page that asked for login opens next
        opened(SettingPage.class);
    }

    @Test
    public void aWrongSmsCodeShowsTheErrorAndKeepsNoToken() {
        AuthCodeLoginPage login = open("/pathLoginAccounts/authCode", null, AuthCodeLoginPage.class);
        String code = askSmsCode(login, "13900002222");
        // Changing only the first digit always gives a different code of the same length, e.g.
        // 1234 becomes 2234 and 5678 becomes 1678.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);

        type(login, R.id.authCodeEditText, wrong);
        tap(login, R.id.loginButton);

        waitForToast("验证码错误");
        assertTrue(TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken")));
        // A failed login leaves the page open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void theImageCodeDialogOpensOnlyForElevenDigitsAndTheAgreement() {
        AuthCodeLoginPage login = open("/pathLoginAccounts/authCode", null, AuthCodeLoginPage.class);
        // Seven digits fail the phone check, so no dialog appears.
        type(login, R.id.phoneEditText, "1390000");
        tap(login, com.fenbevex.baselibmodule.R.id.get_checkcode_button);
        assertEquals("请输入正确的手机号码！", lastToast());

        type(login, R.id.phoneEditText, "13900003333");
        // Eleven digits pass the phone check, but the agreement box is not ticked, so a second
        // toast is shown and still no dialog opens.
        tap(login, com.fenbevex.baselibmodule.R.id.get_checkcode_button);
        assertEquals("请先勾选同意《用户协议》《隐私政策》", lastToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wechatLoginNeedsWechatInstalled() {
        AuthCodeLoginPage login = open("/pathLoginAccounts/authCode", null, AuthCodeLoginPage.class);
        ((CheckBox) login.findViewById(R.id.policyCheckBox)).setChecked(true);
        tapText(login, "微信登录");
        waitForToast("请安装微信！");
        assertTrue(TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken")));
    }

    @Test
    public void bindingAPhoneToTheWechatIdentityLogsIn() {
        // what the login page hands the binding page after WeChat told it the user's identity
        Bundle wechat = new Bundle();
        // The path the binding page goes on to after binding; the SettingPage expected at the end
        // comes from this route.
        wechat.putString("transmitPostcardPath", "/needLoginAccounts/mineSetting");
        wechat.putString("unionid", "wx-union-13900004444");
        wechat.putString("name", "微信护士");
        BindingPhonePage bind = open("/pathLoginAccounts/bindingPhone", wechat, BindingPhonePage.class);
        type(bind, R.id.authCodeEditText, askSmsCode(bind, "13900004444"));
        tapText(bind, "绑定并登录");

        waitUntil("the phone bound", bind::isFinishing);
        assertFalse(TextUtils.isEmpty(MMKVHelper.getSting("UserInfoToken")));
        assertEquals("13900004444", MMKVHelper.getSting("UserInfoPhone"));
        opened(SettingPage.class);
    }

    @Test
    public void theAgreementLinksOpenTheAgreementPages() {
        AuthCodeLoginPage login = open("/pathLoginAccounts/authCode", null, AuthCodeLoginPage.class);
        TextView links = login.findViewById(R.id.policyCheckBoxText);
        // The spans are taken in text order: the first is the user agreement, the second the
        // privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);

        spans[0].onClick(links);
        AgreementWebViewActivity agreement = opened(AgreementWebViewActivity.class);
        assertEquals("用户协议", text(agreement, com.fenbevex.baselibmodule.R.id.titleCenterTextView));

        spans[1].onClick(links);
        // The second page's title is checked through the keywebviewtitle extra it was started
        // with.
        assertEquals("隐私政策", opened(AgreementWebViewActivity.class).getIntent().getStringExtra("keywebviewtitle"));
    }

    /** Phone, agreement, the image code read off the dialog; returns the SMS code then sent to the phone. */
    private static String askSmsCode(Activity login, String phone) {
        // The phone's latest SMS is captured before the request and given to newSms with the phone
        // afterwards.
        String before = sms(phone);
        type(login, R.id.phoneEditText, phone);
        ((CheckBox) login.findViewById(R.id.policyCheckBox)).setChecked(true);
        tap(login, com.fenbevex.baselibmodule.R.id.get_checkcode_button);
        Dialog dialog = dialog(DialogAuthCode.class);
        assertTrue(dialog.isShowing());
        // The image code exists only once the dialog's image has been served for this phone, so
        // captcha is polled until it is not null.
        waitUntil("the image code", () -> captcha(phone) != null);
        String imageCode = captcha(phone);
        ViewGroup boxes = dialog.findViewById(R.id.view_verify_code);
        // Box i receives character i of the image code; filling every box sends the SMS request,
        // and the dialog is then expected to close.
        for (int i = 0; i < imageCode.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(imageCode.charAt(i)));
        }
        String code = newSms(phone, before);
        assertFalse(dialog.isShowing());
        return code;
    }

    /** The code drawn on the image the backend served for the phone, or null before any. */
    private static String captcha(String phone) {
        try {
            // captchaCode throws a RuntimeException while no image has been served for the phone,
            // and returning null instead lets the polling above keep waiting.
            return BackendStandIn.captchaCode(phone);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
