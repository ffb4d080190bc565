/*
 * Walks through the score estimate: open the papers list, start the estimate from the first
 * paper's row, mark one topic as answered right, submit, and read the report. The first mark is
 * met by a share dialog. Only a mark made after its share button is tapped counts, and the score
 * view then shows "1".
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.estimatescore.EstimateScorePage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.operate.EstimateScoreOperatePage;
import com.fenbevex.answerpracticemodule.ui.estimatescore.operate.EstimateScoreSubmitAnswerDialog;
import com.fenbevex.answerpracticemodule.ui.estimatescore.report.EstimateScoreReportPage;
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatGroupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Estimating one's score after the exam and reading the estimate's report. */
@RunWith(RobolectricTestRunner.class)
public class EstimateScoreJobTest {

    @Test
    public void aPaperIsEstimatedAndItsReportShowsTheScore() throws Exception {
        signIn("13900025001");
        EstimateScorePage list = open("/needLoginExamPractice/EstimateScorePage", null, EstimateScorePage.class);
        View root = list.getWindow().getDecorView();
        // The paper's name must show before the estimate button is tapped, so the list has loaded.
        shown(root, "专业实务");
        // the row of 专业实务 (the first paper of the group) offers its estimate
        tap(shown(root, "估分"));

        EstimateScoreOperatePage operate = opened(EstimateScoreOperatePage.class);
        RecyclerView topics = operate.findViewById(R.id.listRecyclerView);
        // An option label "B." being shown means the topics have loaded into the list.
        shown(topics, "B.");
        // the user reads the question with its answer and tells how they did; the estimate opens once the
        // user has passed it on (the app counts the tap on its share button)
        tap(shown(topics, "答对了"));
        tapInDialog(ShareWechatGroupDialog.class, com.fenbevex.baselibmodule.R.id.shareButton);
        // Layout is forced after the dialog closes, before the mark button is looked up again.
        layout(operate);
        tap(shown(topics, "答对了"));
        waitUntil(() -> "1".equals(((TextView) operate.findViewById(R.id.scoreTextView)).getText().toString()));

        // The first "提交" in the window is the page's own submit, and the dialog it opens has its
        // own "提交" to confirm.
        tap(withText(operate.getWindow().getDecorView(), "提交").get(0));
        tapInDialog(EstimateScoreSubmitAnswerDialog.class, "提交");
        EstimateScoreReportPage report = opened(EstimateScoreReportPage.class);
        TextView score = report.findViewById(R.id.scoreTextView);
        waitUntil(() -> score.getText().length() > 0);
        // one topic told right: one point of the paper's ten
        assertEquals("1", score.getText().toString());
        // The count view also reads "1": one topic was told right.
        assertEquals("1", ((TextView) report.findViewById(R.id.numberTextView)).getText().toString());
    }
}
