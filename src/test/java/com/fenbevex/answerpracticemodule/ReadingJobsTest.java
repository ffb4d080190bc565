/*
 * Covers the practice module's reading screens: the syllabus landing page that unlocks after a
 * share, the error report and its list, key-point articles, and exam news with the guide's tabs.
 * Pages are opened by router path, with extras where the page needs them. Steps that happen
 * outside the app, such as following the official account, are recorded by posting to the server's
 * admin path. Waits cover content that arrives after a page starts, and several wait on a
 * WebView's loaded page rather than on native views.
 */
package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideTabData;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionDialogPage;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionListPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoEntrancePage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoGuideTabPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoNewsDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointListPage;
import com.fenbevex.answerpracticemodule.ui.topicpages.TopicPagesLandingPage;
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog;
import com.fenbevex.baselibmodule.widget.showimageview.ShowImageViewPage;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The syllabus landing page, reporting a question's error, key-point articles, exam news. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    @Test
    public void theSyllabusPagesStayLockedUntilShared() throws Exception {
        signIn("13900022001");
        // the user follows the official account in WeChat, which tells the server
        post("stub-admin/follow?phone=13900022001", "x=1");
        TopicPagesLandingPage page = open("/needLoginExamPractice/topicPagesLandingPage", null, TopicPagesLandingPage.class);
        RecyclerView pics = page.findViewById(R.id.picsRecyclerView);
        // The adapter is set only once the pictures load, so null is checked before the count of
        // two.
        waitUntil(() -> pics.getAdapter() != null && pics.getAdapter().getItemCount() == 2);
        // A visible bottom bar marks the page as still locked.
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomLayout).getVisibility());

        // shares to a WeChat friend and comes back to the page: it unlocks, and a picture opens in the viewer
        tap(shown(page.getWindow().getDecorView(), "展开全文"));
        tapInDialog(SharePracticeDialog.class, "微信好友");
        // The condition always holds. The call only lets pending work finish before the user
        // returns to the page.
        waitUntilSettled(() -> true);
        // The unlock is expected only after the return: the success toast appears and the bottom
        // bar goes.
        backTo(page);
        waitForToast("解锁成功");
        assertEquals(View.GONE, page.findViewById(R.id.bottomLayout).getVisibility());
        layout(page);
        tap(pics.getChildAt(0));
        ShowImageViewPage viewer = opened(ShowImageViewPage.class);
        // The viewer's counter reads as three texts (index, slash, total), so the first picture of
        // two shows 1, /, 2.
        assertEquals(List.of("1", "/", "2"), texts(viewer.getWindow().getDecorView()));
        ViewPager2 pager = ((Banner<?, ?>) viewer.findViewById(com.fenbevex.baselibmodule.R.id.banner)).getViewPager2();
        // A fake drag needs a laid-out pager with a real width, so the test waits until the pager
        // is shown.
        waitUntil(pager::isShown);
        pager.beginFakeDrag();
        // Dragging by minus 80% of the width moves the content left, past half a page. On release
        // the pager settles on the next picture, and the counter becomes 2 / 2.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        waitUntil(() -> texts(viewer.getWindow().getDecorView()).equals(List.of("2", "/", "2")));
    }

    @Test
    public void aReportedErrorShowsInTheCorrectionList() throws Exception {
        signIn("13900022002");
        ErrorCorrectionDialogPage report = open("/needLoginExamPractice/errorCorrectionDialogPage",
                extras("KEY_ID", "1101"), ErrorCorrectionDialogPage.class);
        ((TextView) report.findViewById(R.id.clearEditText)).setText("选项C的温度范围写错了");
        tap(withText(report.getWindow().getDecorView(), "确定").get(0));
        // The dialog page finishing shows the report was sent. The list is opened only after that,
        // so the new entry can be found in it.
        waitUntil(report::isFinishing);

        ErrorCorrectionListPage list = open("/needLoginExamPractice/errorCorrectionListPage", null, ErrorCorrectionListPage.class);
        View root = list.getWindow().getDecorView();
        shown(root, "选项C的温度范围写错了");
        // The new report carries the pending status label.
        assertFalse(withText(root, "待处理").isEmpty());
    }

    @Test
    public void aKeyPointArticleOpensFromTheList() throws Exception {
        signIn("13900022003");
        ExamKnowledgePointListPage list = open("/needLoginExamPractice/examKnowledgePointList", null, ExamKnowledgePointListPage.class);
        View root = list.getWindow().getDecorView();
        tap(shown(root, "无菌技术操作原则一文读懂"));

        ExamKnowledgePointDetailsPage details = opened(ExamKnowledgePointDetailsPage.class);
        TextView title = details.findViewById(R.id.titleTextViewDetails);
        waitUntil(() -> "无菌技术操作原则一文读懂".equals(title.getText().toString()));
        // For this article the details page keeps its button row hidden.
        assertEquals(View.GONE, details.findViewById(R.id.buttonLayout).getVisibility());
    }

    @Test
    public void examNewsOpenFromTheEntranceAndTheGuideShowsItsTabs() throws Exception {
        signIn("13900022004");
        ExamInfoEntrancePage entrance = open("/needLoginExamPractice/examInfoEntrancePage", null, ExamInfoEntrancePage.class);
        View root = entrance.getWindow().getDecorView();
        tap(shown(root, "护士资格考试各科目分值分布"));
        ExamInfoNewsDetailsPage news = opened(ExamInfoNewsDetailsPage.class);
        View newsRoot = news.getWindow().getDecorView();
        waitUntil(() -> {
            layout(news);
            // Exactly one view with the title must show, not merely some.
            return withText(newsRoot, "护士资格考试各科目分值分布").size() == 1;
        });

        // The guide page reads its starting tab from the ExamGuideTabData passed as a serializable
        // extra under KEY_DATA.
        ExamGuideTabData data = new ExamGuideTabData();
        data.setCurrentType("guide");
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_DATA", data);
        ExamInfoGuideTabPage guide = open("/needLoginExamPractice/examInfoGuideTabPage", extras, ExamInfoGuideTabPage.class);
        View guideRoot = guide.getWindow().getDecorView();
        shown(guideRoot, "报名指南");
        assertFalse(withText(guideRoot, "考试大纲").isEmpty());
        // the guide of the tab shown, then the one the user taps, show their text
        waitUntil(() -> showsPage(guideRoot, "护理伦理与法规"));
        tap(shown(guideRoot, "报名指南"));
        waitUntil(() -> showsPage(guideRoot, "完成规定学时的临床实习"));
    }

    /**
     * True when any WebView under the root has loaded a page containing the text.
     */
    private static boolean showsPage(View root, String text) {
        return find(root, WebView.class, 0).stream().anyMatch(w -> loadedPage(w).contains(text));
    }
}
