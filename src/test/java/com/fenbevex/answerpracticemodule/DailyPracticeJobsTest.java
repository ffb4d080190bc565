/*
 * Tests the daily practice answer page, its report, the study plan page and the team pages, each
 * signed in as its own user. The helper questionShown waits until the answer list has come to rest
 * on a position and its options are bound. The helper question reads that page's title without its
 * leading number, so questions can be compared across rounds. Some tests first set server state
 * through call. After the page acts, they check both what the page shows and what the server
 * stored.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.ui.dailypractice.DailyPracticePlanPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.answer.DailyPracticeAnswerPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ChoosePlanCatalogueDialog;
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ChooseTimePlanDialog;
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeCloseDialog;
import com.fenbevex.answerpracticemodule.ui.dailypractice.report.DailyPracticeReportPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.setting.DailyPracticeSettingPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.DailyPracticeTeamInfoPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.DailyPracticeTeamSetPage;
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.QuitTeamDailyPracticeDialog;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The daily practice, the study plan, the practice team. */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeJobsTest {

    /** The page of the list at this position. */
    private static View page(RecyclerView list, int position) {
        // Null when no view is bound at that adapter position yet, such as before layout or while
        // that page is off screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The page at this position once the list has come to rest on it and its question has loaded. */
    private static View questionShown(DailyPracticeAnswerPage page, int position) throws Exception {
        RecyclerView list = page.findViewById(R.id.listRecyclerView);
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        // Each poll lays the page out again. The wait ends only when scrolling has stopped, the
        // position is the first fully visible item, and the page shows an option A, meaning its
        // question has loaded.
        waitUntil(() -> {
            layout(page);
            View shown = page(list, position);
            return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && pages.findFirstCompletelyVisibleItemPosition() == position
                    && shown != null && !withText(shown, "A").isEmpty();
        });
        // Looked up again after the wait, since the lambda's view is not kept.
        return page(list, position);
    }

    /** The question a page shows, without its number. */
    private static String question(View page) {
        // Drops a leading number and 、, so "3、abc" becomes "abc" and the same question compares
        // equal at any position.
        return text(page.findViewById(R.id.showTitleTextView)).replaceFirst("^\\d+、", "");
    }

    @Test
    public void theDaysTenQuestionsAreAnsweredAndReported() throws Exception {
        signIn("13900024001");
        DailyPracticeSettingPage setting = open("/needLoginExamPractice/dailyPracticeSettingPage", null,
                DailyPracticeSettingPage.class);
        View settingRoot = setting.getWindow().getDecorView();
        tap(shown(settingRoot, "开始练习"));

        DailyPracticeAnswerPage page = opened(DailyPracticeAnswerPage.class);
        List<String> questions = new ArrayList<>();
        // Ten questions make up the day's set; the report page is expected to open after the
        // tenth.
        for (int i = 0; i < 10; i++) {
            // each question loads as its page comes up; an answer moves on to the next page
            View shown = questionShown(page, i);
            questions.add(question(shown));
            // The first option A is always tapped; whether it is right does not matter here.
            tap(withText(shown, "A").get(0));
            // a question of several answers (X型题) is handed in with its submit button
            if (find(shown, TextView.class, 0).stream().anyMatch(t -> t.getText().toString().contains("(多选题)"))) {
                tap(withText(shown, "提交").get(0));
            }
        }

        DailyPracticeReportPage report = opened(DailyPracticeReportPage.class);
        TextView rate = report.findViewById(R.id.rightRateTextView);
        // The rate as the server reports it, such as "80%"; the page shows it without the sign,
        // "80".
        String served = call("v3/dayexam/report", "").getAsJsonObject("info").getAsJsonObject("report")
                .get("right_rate").getAsString();
        waitUntil(() -> rate.getText().length() > 0);
        assertEquals(served.replace("%", ""), rate.getText().toString());
        // the bar stands at the rate, of 100 (it moves there as it is drawn)
        QMUIProgressBar bar = report.findViewById(R.id.progressBar);
        // Drawing on a throwaway Canvas lets the bar's animation advance, so each poll moves the
        // progress toward the rate.
        waitUntil("the bar at " + served, () -> {
            bar.draw(new Canvas());
            return bar.getProgress() == Integer.parseInt(served.replace("%", ""));
        });

        // 再练一组 opens another set, whose first question loads: one the first set did not have
        tap(shown(report.getWindow().getDecorView(), "再练一组"));
        // The new set's first question must be none of the ten just answered.
        assertFalse(questions.contains(question(questionShown(opened(DailyPracticeAnswerPage.class), 0))));
    }

    @Test
    public void aStudyPlanIsSavedWithTheChosenChapter() throws Exception {
        signIn("13900024002");
        DailyPracticePlanPage plan = open("/needLoginExamPractice/dailyPracticePlanPage", null, DailyPracticePlanPage.class);
        TextView remind = plan.findViewById(R.id.remindTimeTextView);
        // the subjects to choose from load apart from the plan, and a tap before they are in finds none
        waitUntil(() -> "20:00".equals(remind.getText().toString()) && field(plan, "usedDailyPracticePlanList") != null);

        // no subject is chosen yet: the row shows its hint
        View planRoot = plan.getWindow().getDecorView();
        // Finds the visible subject row that is still empty and shows the 选择科目 hint.
        tap(find(planRoot, TextView.class, 0).stream().filter(t -> "选择科目".equals(String.valueOf(t.getHint())) && t.length() == 0 && t.isShown())
                .findFirst().get());
        tapInDialog(ChoosePlanCatalogueDialog.class, "第一节 生命体征与清洁护理");
        tapInDialog(ChoosePlanCatalogueDialog.class, "确定");
        assertEquals("第一节 生命体征与清洁护理", ((TextView) plan.findViewById(R.id.chooseRollTextView)).getText().toString());

        tap(shown(planRoot, "保存"));
        waitUntil(plan::isFinishing);
        assertEquals("计划已保存", lastToast());
        // The plan as the server stored it must list chapter 1011, the one chosen in the dialog.
        JsonObject saved = call("v2/exercise/newplan", "").getAsJsonObject("info");
        assertEquals("1011", saved.getAsJsonArray("choose_roll").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aPlanWithoutARemindTimeGetsOneFromThePicker() throws Exception {
        signIn("13900024004");
        // the plan was saved before without a remind time
        call("v2/exercise/newplanset", "type_ids=1011&remind_time=&remind_yes=0");
        DailyPracticePlanPage plan = open("/needLoginExamPractice/dailyPracticePlanPage", null, DailyPracticePlanPage.class);
        // The chosen chapter showing means the plan has loaded, so the empty remind time checked
        // next is the loaded value.
        waitUntil(() -> "第一节 生命体征与清洁护理".equals(text(plan, R.id.chooseRollTextView)));
        assertEquals("", text(plan, R.id.remindTimeTextView));

        // the picker opens at 08:30
        tap(plan, R.id.remindTimeTextView);
        tapInDialog(ChooseTimePlanDialog.class, "确定");
        // Confirming without moving the picker keeps its start value, 08:30.
        assertEquals("08:30", text(plan, R.id.remindTimeTextView));
        tap(shown(plan.getWindow().getDecorView(), "保存"));
        waitUntil(plan::isFinishing);
        // The saved plan on the server carries the picked time.
        assertEquals("08:30", call("v2/exercise/newplan", "").getAsJsonObject("info").getAsJsonObject("remind_info")
                .get("remind_time").getAsString());
    }

    @Test
    public void theTeamShowsItsRankingAndCanBeLeft() throws Exception {
        signIn("13900024003");
        DailyPracticeTeamInfoPage team = open("/needLoginExamPractice/dailyPracticeTeamInfoPage", null,
                DailyPracticeTeamInfoPage.class);
        View root = team.getWindow().getDecorView();
        // Each poll lays the page out again, so the team name and a member's name are found once
        // the team data is bound.
        waitUntil(() -> {
            layout(team);
            return !withText(root, "护考冲刺小队").isEmpty() && !withText(root, "小林护士").isEmpty();
        });

        tap(shown(root, "设置"));
        DailyPracticeTeamSetPage set = opened(DailyPracticeTeamSetPage.class);
        TextView name = set.findViewById(R.id.teamNameEditText);
        // The name field filling in shows the team has loaded before leaving it is tried.
        waitUntil(() -> "护考冲刺小队".equals(name.getText().toString()));
        tap(withText(set.getWindow().getDecorView(), "退出小组").get(0));
        tapInDialog(QuitTeamDailyPracticeDialog.class, "确定");
        waitUntil(set::isFinishing);
        assertEquals("已退出小队", lastToast());
        // After leaving, the server's team info reports status 0.
        assertEquals("0", call("v3/examteam/teaminfo", "").getAsJsonObject("info").get("status").getAsString());
    }

    @Test
    public void aRoundLeftHalfwayGoesOnWhereItWasLeft() throws Exception {
        signIn("13900024005");
        DailyPracticeAnswerPage page = open("/needLoginExamPractice/dailyPracticeAnswerPage", null, DailyPracticeAnswerPage.class);
        View first = questionShown(page, 0);
        tap(withText(first, "A").get(0));
        // Only some questions have a submit button; without one, the answer alone moves the list
        // on.
        if (!withText(first, "提交").isEmpty()) {
            tap(withText(first, "提交").get(0));
        }
        // The second question's text, read once the answer has moved the list on to it.
        String second = question(questionShown(page, 1));

        // the user leaves the round and opens the daily practice again: it goes on at the second question
        tap(page, R.id.titleBackImageView);
        tapInDialog(DailyPracticeCloseDialog.class, "退出");
        waitUntil(page::isFinishing);
        DailyPracticeAnswerPage again = open("/needLoginExamPractice/dailyPracticeAnswerPage", null, DailyPracticeAnswerPage.class);
        // Reopened, the page must rest on position 1 with that same question, so the round goes on
        // instead of starting again.
        assertEquals(second, question(questionShown(again, 1)));
    }

    @Test
    public void aReportRefreshThatFailsStopsItsSpinner() throws Exception {
        signIn("13900024006");
        // Hands in an empty answer set with a total time of 15, so the day has a report to open.
        call("v3/dayexam/daysub", "ans_report=[]&total_time=15");
        DailyPracticeReportPage report = open("/needLoginExamPractice/dailyPracticeReportPage", null, DailyPracticeReportPage.class);
        // the day's set is begun again on another phone, so a pulled refresh finds no report
        call("v3/dayexam/reload", "");
        SmartRefreshLayout refresh = report.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitForToast("今日练习尚未完成");
        // The failed refresh must still end the spinner.
        waitUntil("the spinner stopped", () -> !refresh.isRefreshing());
    }
}
