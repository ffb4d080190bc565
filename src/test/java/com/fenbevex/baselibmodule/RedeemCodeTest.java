/*
 * Works through the mine tab's redeem dialog with three codes and checks what each leaves behind.
 * A wrong code keeps the same dialog open, so the next code is typed into it. The seed code must
 * unlock course c1 and not c2, checked through the course detail replies, and its success dialog
 * leads to that course. The same code is then refused, and a package code leads through the
 * package page to a paper. openRedeemDialog waits for the tab to settle before tapping, and
 * typeAndAffirm fills the field and taps 确定.
 */
package com.fenbevex.baselibmodule;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.fenbevex.baselibmodule.pay.commodity.MixedCommodityDetailsPage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateDialog;
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateSuccessfulDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mine tab's "兑换码激活" (the app's main tabs after login): a code typed in the redeem dialog is exchanged; the seed code unlocks its free course
 * only, a wrong code or a used one shows why, and the success dialog leads to the course; a study package's code opens
 * a paper the package lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RedeemCodeTest {

    @Test
    public void aCodeUnlocksItsCourseOnceAndAWrongCodeSaysSo() throws Exception {
        // Signs in with this number and opens the 我的 tab of the main page.
        View mine = openMainTab("13800000036", "我的");

        // a wrong code: the dialog stays with the reason
        RedeemCodeActivateDialog redeem = openRedeemDialog(mine);
        typeAndAffirm(redeem, "WRONG-CODE-1");
        waitForToast("兑换码无效");
        // The refusal shows only as a toast; the dialog stays open for another try.
        assertTrue(redeem.isShowing());

        // the seed code: its course is unlocked, the dialog tells which one
        typeAndAffirm(redeem, "HKZS2024FREE");
        // Looked up by class, because the success dialog is a separate dialog and the redeem
        // dialog closes.
        Dialog done = dialog(RedeemCodeActivateSuccessfulDialog.class);
        assertFalse(redeem.isShowing());
        assertEquals("基础护理精讲（免费）", text(done.findViewById(R.id.nameTextView)));
        // The course info line is waited for, since it fills in after the dialog appears.
        waitUntil(() -> "共2章 3节课".equals(text(done.findViewById(R.id.courseInfoTextView))));
        assertEquals("1", call("v4/course/detail", "id=c1").getAsJsonObject("info").get("unlocked").getAsString());
        // The server is asked directly: c1 reads "1" and c2 still "0", so the code unlocked only
        // its own course.
        assertEquals("0", call("v4/course/detail", "id=c2").getAsJsonObject("info").get("unlocked").getAsString());

        tap(shown(done.getWindow().getDecorView(), "查看资料"));
        Intent course = nextStartedActivity();
        assertEquals(VideoCourseDetailsPage.class.getName(), course.getComponent().getClassName());
        // The course opened is the one the code unlocked, passed under KEY_ID.
        assertEquals("c1", course.getStringExtra("KEY_ID"));

        // the same code again
        RedeemCodeActivateDialog again = openRedeemDialog(mine);
        typeAndAffirm(again, "HKZS2024FREE");
        waitForToast("兑换码已被使用");

        // a study package's code: a paper the package lists opens for answering
        typeAndAffirm(openRedeemDialog(mine), "HKZS2024PACK");
        Dialog pack = dialog(RedeemCodeActivateSuccessfulDialog.class);
        waitUntil(() -> "护士资格考试全科通关包".equals(text(pack.findViewById(R.id.nameTextView))));
        tap(shown(pack.getWindow().getDecorView(), "查看资料"));
        MixedCommodityDetailsPage details = opened(MixedCommodityDetailsPage.class);
        tap(shown(details.getWindow().getDecorView(), "护士执业资格模拟考试（二）"));
        AnswerPage paper = opened(AnswerPage.class);
        // The paper's question text must be present on the answer page for this lookup to find it.
        shown(paper.getWindow().getDecorView(), "操作区域清洁宽敞");
    }

    private static RedeemCodeActivateDialog openRedeemDialog(View mine) {
        RecyclerView functions = mine.findViewById(com.fenbevex.assistant.R.id.functionRecyclerView);
        // the tab's loads are in first: a late coupon count rebinds the menu rows, another item's row may take the words' place
        waitUntilSettled(() -> true);
        tap(shown(functions, "兑换码激活"));
        RedeemCodeActivateDialog dialog = dialog(RedeemCodeActivateDialog.class);
        // Null here means the menu tap opened no redeem dialog.
        assertNotNull(dialog);
        return dialog;
    }

    private static void typeAndAffirm(RedeemCodeActivateDialog dialog, String code) {
        // The text is set directly on the field, without key events, and 确定 then submits it.
        EditText input = dialog.findViewById(R.id.redeemCodeEditText);
        input.setText(code);
        tap(shown(dialog.getWindow().getDecorView(), "确定"));
    }
}
