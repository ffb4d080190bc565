package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.dailypractice.answer.DailyPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.report.DailyPracticeReportPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.setting.DailyPracticeSettingPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 the daily practice, J21 the study plan, J22 the practice team. */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeJobsTest {

    /** The page of the list at this position. */
    private static View page(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void theDaysTenQuestionsAreAnsweredAndReported() throws Exception {
        PracticeUser user = new PracticeUser("13900024001");
        DailyPracticeSettingPage setting = user.open("/needLoginExamPractice/dailyPracticeSettingPage", null,
                DailyPracticeSettingPage.class);
        tap(setting, R.id.openDailyPracticeTextView);

        DailyPracticeAnswerPage page = user.started(DailyPracticeAnswerPage.class);
        RecyclerView list = page.findViewById(R.id.listRecyclerView);
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        for (int i = 0; i < 10; i++) {
            int position = i;
            // each question loads as its page comes up; an answer moves on to the next page
            waitUntil(() -> {
                layout(page);
                View shown = page(list, position);
                return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && pages.findFirstCompletelyVisibleItemPosition() == position
                        && shown != null && !withText(shown, "A").isEmpty();
            });
            View shown = page(list, position);
            tap(withText(shown, "A").get(0));
            // a question of several answers (X型题) is handed in with its submit button
            if (find(shown, TextView.class, 0).stream().anyMatch(t -> t.getText().toString().contains("(多选题)"))) {
                tap(withText(shown, "提交").get(0));
            }
        }

        DailyPracticeReportPage report = user.started(DailyPracticeReportPage.class);
        TextView rate = report.findViewById(R.id.rightRateTextView);
        String served = user.call("v3/dayexam/report", "").getAsJsonObject("info").getAsJsonObject("report")
                .get("right_rate").getAsString();
        waitUntil(() -> rate.getText().length() > 0);
        assertEquals(served.replace("%", ""), rate.getText().toString());
    }
}
