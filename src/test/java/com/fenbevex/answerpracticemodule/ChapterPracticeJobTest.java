/*
 * Runs chapter practice on chapter 1011, each test signed in with its own number. Answering B
 * shows the user's answer, the right answer and the analysis, and the chapter then appears in the
 * practice record. A redo on an answer sheet with no record must leave no progress dialog open.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerSheetPage;
import com.fenbevex.answerpracticemodule.ui.practice.dialog.ReAnswerDialog;
import com.fenbevex.answerpracticemodule.ui.practicerecord.PracticeRecordPage;
import com.fenbevex.baselibmodule.widget.dialog.NetworkProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Practise a chapter's questions, see right or wrong with the analysis, collect a question; the practice record. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeJobTest {

    @Test
    public void answerAQuestionSeeItRightWithTheAnalysisThenInThePracticeRecord() throws Exception {
        signIn("13900027001");
        AnswerPage page = open("/needLoginExamPractice/AnswerPage",
                extras("KEY_ID", "1011", "KEY_TITLE", "第一节 生命体征与清洁护理", "KEY_KEY", "practice"), AnswerPage.class);
        RecyclerView list = page.findViewById(R.id.listRecyclerView);

        tap(shown(list, "B"));
        // Each poll lays the page out again, so rows bound after the answer request returns are
        // found.
        waitUntil(() -> {
            layout(page);
            return find(list, TextView.class, R.id.yourAnswerTextView).stream()
                    .anyMatch(t -> t.getText().toString().equals("你的答案 B"));
        });

        // The first right-answer view in the list; it must read B, the option tapped above.
        TextView right = find(list, TextView.class, R.id.examAnswerTextView).get(0);
        assertEquals("正确答案 B", right.getText().toString());
        assertTrue(find(list, TextView.class, R.id.parseTextView).stream()
                .anyMatch(t -> t.getText().toString().contains("腋温正常范围为36.0～37.0℃")));

        PracticeRecordPage record = open("/needLoginExamPractice/practiceRecordPage", null, PracticeRecordPage.class);
        View root = record.getWindow().getDecorView();
        // The practice record page must show the chapter's title after the answer above.
        shown(root, "第一节 生命体征与清洁护理");
    }

    @Test
    public void redoOnAnAnswerSheetWithoutARecordLeavesThePageFree() throws Exception {
        signIn("13900027004");
        AnswerSheetPage sheet = open("/needLoginExamPractice/AnswerSheetPage",
                extras("KEY_ID", "1011", "KEY_TITLE", "第一节 生命体征与清洁护理", "KEY_KEY", "practice"), AnswerSheetPage.class);
        // The title bar's right-hand action opens the redo dialog.
        tap(sheet, R.id.rightOperationTextView);
        tapInDialog(ReAnswerDialog.class, R.id.reAnswerButton);
        // With no record to redo, confirming must not leave the network progress dialog showing.
        assertNull(showing(NetworkProgressDialog.class));
    }
}
