/*
 * Covers the error book. A wrong answer adds a question to it, answering that question right in
 * the book's own practice moves it out, and a moved question can be put back. answerFirstQuestion
 * drives the chapter answer page. Other setup goes straight to the server through call, using the
 * begin, submit and error-book endpoints. Both error-book pages load twice as they open, so waits
 * force layout and settle before any tap. When resumed they reload only after 500 ms of wall time,
 * so comeBackTo sleeps before returning to them.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.errorrecord.ErrorRecordSummaryPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.anwser.ErrorRecordPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.RemovedErrorRecordPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.RemovedErrorRecordSummaryListPage;
import com.fenbevex.answerpracticemodule.ui.practice.AnswerPage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The error book and practising its questions again, the questions moved out of it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookJobsTest {

    /** Answers the first question of the chapter (腋温, right answer B) with the given option on the answer page. */
    private static void answerFirstQuestion(String option) throws Exception {
        AnswerPage page = open("/needLoginExamPractice/AnswerPage",
                extras("KEY_ID", "1011", "KEY_TITLE", "第一节 生命体征与清洁护理", "KEY_KEY", "practice"), AnswerPage.class);
        RecyclerView list = page.findViewById(R.id.listRecyclerView);
        // option is the choice's label: "A" gives a wrong answer and "B" the right one.
        tap(shown(list, option));
        waitUntil(() -> {
            layout(page);
            // The wait ends once the page shows the chosen option as the user's answer, so the
            // answer is recorded before the caller moves on.
            return find(list, TextView.class, R.id.yourAnswerTextView).stream()
                    .anyMatch(t -> t.getText().toString().equals("你的答案 " + option));
        });
    }

    @Test
    public void aWrongAnswerLandsInTheErrorBookAndLeavesItWhenAnsweredRight() throws Exception {
        signIn("13900023001");
        // Answering "A" when the right answer is B puts this one question into the error book.
        answerFirstQuestion("A");

        ErrorRecordSummaryPage book = open("/needLoginExamPractice/errorRecordPage", null, ErrorRecordSummaryPage.class);
        View root = book.getWindow().getDecorView();
        // the page loads the book twice (on resume, and once the role check answers, under its progress dialog, which
        // that check also closes 400 ms on): a tap lands once both loads are in
        waitUntilSettled(() -> {
            layout(book);
            return !withText(root, "共1道").isEmpty() && ShadowDialog.getLatestDialog() != null
                    && !ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals("1", find(root, TextView.class, R.id.totalWrongNumberTextView).get(0).getText().toString());

        tap(shown(root, "章节练习"));
        // "1道" is the question count on the tag's row, and tapping it opens the book's practice
        // for that tag.
        tap(shown(root, "1道"));

        ErrorRecordPracticeAnswerPage again = opened(ErrorRecordPracticeAnswerPage.class);
        RecyclerView list = again.findViewById(R.id.listRecyclerView);
        tap(shown(list, "B"));
        waitForToast("做对已移出");
        // The server now counts exactly one question as moved out of the book.
        assertEquals(1, call("v3/wrongnote/movenum", "").getAsJsonObject("info").get("total").getAsInt());

        // back in the book, the open tag has no question left: its row is reloaded all the same
        comeBackTo(book);
        waitUntil("the tag's count reloaded", () -> {
            layout(book);
            return withText(root, "共1道").isEmpty() && !withText(root, "章节练习").isEmpty();
        });
    }

    @Test
    public void aQuestionMovedOutShowsThereAndGoesBackToTheBook() throws Exception {
        signIn("13900023002");
        // the user got 1101 wrong in the chapter and then right once in the error book
        JsonObject begun = call("v3/examn/begain", "roll_id=1011&exam_type=practice").getAsJsonObject("info");
        String record = begun.get("ans_record_id").getAsString();
        // The first submission answers A, which is wrong, and the second answers B in the error
        // book, which is right.
        call("v3/examn/subans", "ans_record_id=" + record + "&topic_id=1101&sub_ans=A");
        call("v3/wrongnote/exersub", "record_id=" + record + "&topic_id=1101&sub_ans=B");

        RemovedErrorRecordSummaryListPage moved = open("/needLoginExamPractice/errorRemovedRecordSummaryListPage",
                null, RemovedErrorRecordSummaryListPage.class);
        View root = moved.getWindow().getDecorView();
        tap(shown(root, "章节练习"));
        // the header counts the moved questions ("1道") too; the record's row comes after it
        waitUntil(() -> {
            layout(moved);
            // Exactly two matches means the record's row has loaded under the header.
            return withText(root, "1道").size() == 2;
        });
        // Index 1 is the record's row; index 0 is the header.
        tap(withText(root, "1道").get(1));

        RemovedErrorRecordPage page = opened(RemovedErrorRecordPage.class);
        View pageRoot = page.getWindow().getDecorView();
        waitUntil(() -> {
            layout(page);
            return find(pageRoot, TextView.class, 0).stream()
                    .anyMatch(t -> t.getText().toString().contains("成人测量腋温的正常范围是"));
        });
        tap(shown(pageRoot, "移回错题本"));
        waitForToast("已移回错题本");
        // Once the question is back in the book, nothing counts as moved out, and the top tag
        // holds one error again.
        assertEquals(0, call("v3/wrongnote/movenum", "").getAsJsonObject("info").get("total").getAsInt());
        assertEquals(1, call("v3/wrongnote/toptags", "").getAsJsonArray("info").get(0).getAsJsonObject()
                .get("error_num").getAsInt());

        // back on the moved list, the open tag has no question left: its row and record are gone
        comeBackTo(moved);
        waitUntil("the moved tag reloaded", () -> {
            layout(moved);
            // The tag's text stays while both counts disappear, which shows the list was reloaded
            // rather than left as it was.
            return withText(root, "共1道").isEmpty() && withText(root, "1道").isEmpty()
                    && !withText(root, "章节练习").isEmpty();
        });
    }

    /** The page opened over it closed: both error-book pages reload on resume only 500 ms of wall clock after their last load. */
    private static void comeBackTo(Activity page) throws InterruptedException {
        // 600 ms clears the 500 ms limit with 100 ms to spare. A shorter sleep would leave the
        // resumed page without its reload.
        Thread.sleep(600);
        backTo(page);
    }
}
