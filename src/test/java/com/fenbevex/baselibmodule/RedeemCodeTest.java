package com.fenbevex.baselibmodule;

import static com.fenbevex.baselibmodule.SignedInUser.tap;
import static com.fenbevex.baselibmodule.SignedInUser.text;
import static com.fenbevex.baselibmodule.SignedInUser.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.AppUser;
import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateDialog;
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateSuccessfulDialog;
import com.fenbevex.testsupport.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J36: the mine tab's "兑换码激活" (the app's main tabs after login): a code typed in the redeem dialog is exchanged; the seed code unlocks its free course
 * only, a wrong code or a used one shows why, and the success dialog leads to the course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RedeemCodeTest {

    @Test
    public void aCodeUnlocksItsCourseOnceAndAWrongCodeSaysSo() throws Exception {
        MainTabActivity main = AppUser.openMainTabs("13800000036");
        View mine = AppUser.selectTab(main, "我的");
        SignedInUser user = SignedInUser.current();

        // a wrong code: the dialog stays with the reason
        RedeemCodeActivateDialog redeem = openRedeemDialog(mine);
        typeAndAffirm(redeem, "WRONG-CODE-1");
        waitUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(redeem.isShowing());

        // the seed code: its course is unlocked, the dialog tells which one
        typeAndAffirm(redeem, "HKZS2024FREE");
        waitUntil(() -> AppUser.showing(RedeemCodeActivateSuccessfulDialog.class) != null);
        assertFalse(redeem.isShowing());
        Dialog done = AppUser.showing(RedeemCodeActivateSuccessfulDialog.class);
        assertEquals("基础护理精讲（免费）", text(done.findViewById(R.id.nameTextView)));
        waitUntil(() -> "共2章 3节课".equals(text(done.findViewById(R.id.courseInfoTextView))));
        assertEquals("1", user.call("v4/course/detail", "id", "c1").getAsJsonObject("info").get("unlocked").getAsString());
        assertEquals("0", user.call("v4/course/detail", "id", "c2").getAsJsonObject("info").get("unlocked").getAsString());

        tap(AppUser.shown(done.getWindow().getDecorView(), "查看资料"));
        Intent course = user.nextStartedActivity();
        assertEquals(VideoCourseDetailsPage.class.getName(), course.getComponent().getClassName());
        assertEquals("c1", course.getStringExtra("KEY_ID"));

        // the same code again
        RedeemCodeActivateDialog again = openRedeemDialog(mine);
        typeAndAffirm(again, "HKZS2024FREE");
        waitUntil(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RedeemCodeActivateDialog openRedeemDialog(View mine) {
        RecyclerView functions = mine.findViewById(com.fenbevex.assistant.R.id.functionRecyclerView);
        // the tab's loads are in first: a late coupon count rebinds the menu rows, another item's row may take the words' place
        int[] quiet = {0};
        waitUntil(() -> (AppHost.requests() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 3);
        AppUser.tap(AppUser.shown(functions, "兑换码激活"));
        RedeemCodeActivateDialog dialog = AppUser.showing(RedeemCodeActivateDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    private static void typeAndAffirm(RedeemCodeActivateDialog dialog, String code) {
        EditText input = dialog.findViewById(R.id.redeemCodeEditText);
        input.setText(code);
        tap(AppUser.shown(dialog.getWindow().getDecorView(), "确定"));
    }
}
