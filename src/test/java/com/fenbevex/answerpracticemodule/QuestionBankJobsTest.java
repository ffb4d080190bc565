/*
 * Covers the question bank, each test signed in with its own number. The chapter catalogue
 * fragment is hosted in a bare activity; a free chapter opens its questions, while a locked one is
 * refused for lack of credits. Mock exam 201 is handed in and its score awaited, and single
 * question 1101 opens with its answer. A redo on an exam report that was never handed in must
 * leave no progress dialog.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.exam.AnswerExamSheetPage;
import com.fenbevex.answerpracticemodule.ui.exam.ExamReportPage;
import com.fenbevex.answerpracticemodule.ui.exam.dialog.SubmitExamAnswerDialog;
import com.fenbevex.answerpracticemodule.ui.fragment.TopicCatalogueFragment;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.fenbevex.answerpracticemodule.ui.practice.dialog.ReAnswerDialog;
import com.fenbevex.answerpracticemodule.ui.topic.TopicSinglePage;
import com.fenbevex.baselibmodule.widget.dialog.NetworkProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question bank's catalogue, a mock exam, one question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest {

    /** The chapter tab as the question bank tab builds it (ExercisesFragment): id, type, label, name, child type. */
    private static AppCompatActivity chapterTab() {
        // A plain activity set up by Robolectric is the host; the fragment goes into its content
        // view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopicCatalogueFragment fragment = new TopicCatalogueFragment();
        fragment.setCanRefresh(true);
        fragment.setTypeIdValue("11");
        fragment.setTypeValue("chapter");
        fragment.setTypeKeyValue("practice");
        fragment.setNameValue("章节练习");
        fragment.setChildType("chapter");
        // commitNow runs the transaction at once, so the fragment's views exist when the caller
        // searches for rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void aFreeChapterOpensItsQuestionsAndALockedOneNeedsCredits() throws Exception {
        signIn("13900021001");
        AppCompatActivity tab = chapterTab();
        View root = tab.getWindow().getDecorView();

        tap(shown(root, "第二章 内科护理"));
        // The free chapter's tap starts the answer page with chapter id 102.
        Intent answer = nextStartedActivity();
        assertEquals(AnswerPage.class.getName(), answer.getComponent().getClassName());
        assertEquals("102", answer.getStringExtra("KEY_ID"));

        // 200 credits unlock the members' chapter; a new user has 50
        layout(tab);
        tap(shown(root, "第三章 外科护理（会员）"));
        waitForToast("积分不足");
        // No page was started for the locked chapter.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The refused unlock spent no credits; the user still has 50.
        assertEquals("50", call("v3/shape/usercenter", "").getAsJsonObject("info")
                .getAsJsonObject("user_info").get("integral").getAsString());
    }

    @Test
    public void aMockExamIsHandedInAndScored() throws Exception {
        signIn("13900021002");
        AnswerPage page = open("/needLoginExamPractice/AnswerPage",
                extras("KEY_ID", "201", "KEY_TITLE", "护士执业资格模拟考试（一）", "KEY_KEY", "simulation"), AnswerPage.class);
        RecyclerView list = page.findViewById(R.id.listRecyclerView);
        tap(shown(list, "A"));
        // Lets the answer's pending work finish before the answer sheet is opened.
        idle();

        tap(page, R.id.answerSheetBottomLayout);
        AnswerExamSheetPage sheet = opened(AnswerExamSheetPage.class);
        tap(sheet, R.id.submitAnswerLayout);
        // Submitting from the sheet is confirmed in a dialog, after which the report page opens.
        tapInDialog(SubmitExamAnswerDialog.class, R.id.submitButton);

        ExamReportPage report = opened(ExamReportPage.class);
        View root = report.getWindow().getDecorView();
        // The report counts as ready once a score view exists and holds text.
        waitUntil(() -> {
            layout(report);
            return !find(root, TextView.class, R.id.scoreTextView).isEmpty()
                    && find(root, TextView.class, R.id.scoreTextView).get(0).getText().length() > 0;
        });
    }

    @Test
    public void oneQuestionOpensWithItsAnswerAndAnalysis() throws Exception {
        signIn("13900021003");
        TopicSinglePage page = open("/needLoginExamPractice/singleTopicPage", extras("KEY_ID", "1101"), TopicSinglePage.class);
        View root = page.getWindow().getDecorView();
        waitUntil(() -> {
            layout(page);
            return find(root, TextView.class, 0).stream().anyMatch(t -> t.getText().toString().contains("成人测量腋温的正常范围是"));
        });
        // The right answer must be on the page along with the question text.
        assertTrue(find(root, TextView.class, 0).stream().anyMatch(t -> t.getText().toString().contains("正确答案 B")));
    }

    @Test
    public void redoOnAReportWithoutARecordLeavesThePageFree() throws Exception {
        signIn("13900021004");
        // the paper is not handed in: the report's status is not 1, so no record to redo is known
        ExamReportPage report = open("/needLoginExamPractice/ExamAnswerReportPage",
                extras("KEY_ID", "201", "KEY_TITLE", "护士执业资格模拟考试（一）"), ExamReportPage.class);
        // The report's title action opens the redo dialog.
        tap(report, R.id.rightOperationTextView);
        tapInDialog(ReAnswerDialog.class, R.id.reAnswerButton);
        assertNull(showing(NetworkProgressDialog.class));
    }
}
