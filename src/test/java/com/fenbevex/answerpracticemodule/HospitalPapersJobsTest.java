/*
 * Opens hospital papers through the list's province filter and checks where a free paper and a
 * paid paper lead. details picks a province only when the list shows a different one, using the
 * popup window Robolectric records as the latest. It then opens the named paper and waits for the
 * paper's name on the details page. A free paper's start button is checked through the next
 * started intent, which must name the answer page and carry the paper id. A paid paper opens its
 * trial answer page, and its buy button leads to checkout while the server still reports the paper
 * as unpaid.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.practice.AnswerPageExperience;
import com.fenbevex.baselibmodule.hospitalrealquestions.HospitalRealQuestionsDetailsPage;
import com.fenbevex.baselibmodule.hospitalrealquestions.HospitalRealQuestionsPage;
import com.fenbevex.baselibmodule.pay.PayViewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hospital papers (a free one opens for answering), a paid one's trial questions (the purchase stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class HospitalPapersJobsTest {

    /** Opens the hospital paper of this name from the hospital papers list of this province. */
    private static HospitalRealQuestionsDetailsPage details(String province, String name)
            throws Exception {
        HospitalRealQuestionsPage list = open("/needLoginRealQuestions/hospitalRealQuestionsPage", null,
                HospitalRealQuestionsPage.class);
        View root = list.getWindow().getDecorView();
        TextView shown = list.findViewById(com.fenbevex.baselibmodule.R.id.provinceTextView);
        // (the list of the province found comes first: a late one would replace the one picked)
        waitUntilSettled(() -> shown.getText().length() > 0);
        // When the shown province already matches, the popup is never opened.
        if (!province.equals(shown.getText().toString())) {
            // the list shows the papers of the phone's province: another one is picked from the province popup
            tap(list, com.fenbevex.baselibmodule.R.id.provinceLayout);
            // The popup is created after the tap, so its window is awaited before its content is
            // read.
            waitUntil(() -> shadowOf(list.getApplication()).getLatestPopupWindow() != null);
            View popup = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
            // The popup's provinces arrive asynchronously, so the wanted one is awaited before it
            // is tapped.
            waitUntil(() -> !withText(popup, province).isEmpty());
            tap(shown(popup, province));
        }
        tap(shown(root, name));
        HospitalRealQuestionsDetailsPage details = opened(HospitalRealQuestionsDetailsPage.class);
        View detailsRoot = details.getWindow().getDecorView();
        // The details page must show the paper's name, which confirms the right paper opened.
        shown(detailsRoot, name);
        return details;
    }

    @Test
    public void aFreeHospitalPaperOpensForAnswering() throws Exception {
        signIn("13900026001");
        HospitalRealQuestionsDetailsPage details = details("上海市", "上海市中心医院 2023护士招聘笔试");
        tap(details, com.fenbevex.baselibmodule.R.id.startTextView);
        // The recorded intent is inspected, so the answer page is matched by its class name
        // string.
        Intent answer = nextStartedActivity();
        assertEquals("com.fenbevex.answerpracticemodule.ui.practice.AnswerPage", answer.getComponent().getClassName());
        // "402" is the id this free paper carries to the answer page.
        assertEquals("402", answer.getStringExtra("KEY_ID"));
    }

    @Test
    public void aPaidPaperLetsItsTrialQuestionsBeAnsweredAndStaysLocked() throws Exception {
        signIn("13900026002");
        HospitalRealQuestionsDetailsPage details = details("北京市", "北京市第一人民医院 2023护士招聘笔试");
        tap(details, com.fenbevex.baselibmodule.R.id.experienceTextView);

        AnswerPageExperience trial = opened(AnswerPageExperience.class);
        RecyclerView list = trial.findViewById(R.id.listRecyclerView);
        TextView all = trial.findViewById(R.id.allPeriodsTextView);
        waitUntil(() -> {
            layout(trial);
            // Layout is forced on each poll until the adapter holds items and the total view has
            // text.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && all.getText().length() > 0;
        });
        // three trial questions of the paper's twelve
        assertEquals(3, list.getAdapter().getItemCount());
        // The total view shows "/" followed by the server's total_topic, e.g. "/12".
        assertEquals("/" + call("v3/trials/paymid", "roll_id=401").getAsJsonObject("info")
                .getAsJsonObject("roll_info").get("total_topic").getAsString(), all.getText().toString());

        tap(withText(trial.getWindow().getDecorView(), "购买真题").get(0));
        opened(PayViewPage.class);
        // Opening checkout pays nothing, so the server still reports need_pay "1" for paper 401.
        assertEquals("1", call("v3/trials/paymid", "roll_id=401").getAsJsonObject("info").get("need_pay").getAsString());
    }
}
