package com.fenbevex.answerpracticemodule;

import static com.fenbevex.answerpracticemodule.PracticeUser.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideTabData;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionDialogPage;
import com.fenbevex.answerpracticemodule.ui.errorcorrection.ErrorCorrectionListPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoEntrancePage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoGuideTabPage;
import com.fenbevex.answerpracticemodule.ui.examinfo.ExamInfoNewsDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointDetailsPage;
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.ExamKnowledgePointListPage;
import com.fenbevex.answerpracticemodule.ui.topicpages.TopicPagesLandingPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16 the syllabus landing page, J24 reporting a question's error, J26 key-point articles, J28 exam news. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    @Test
    public void theSyllabusPagesStayLockedUntilShared() throws Exception {
        signIn("13900022001");
        TopicPagesLandingPage page = open("/needLoginExamPractice/topicPagesLandingPage", null, TopicPagesLandingPage.class);
        RecyclerView pics = page.findViewById(R.id.picsRecyclerView);
        waitUntil(() -> pics.getAdapter() != null && pics.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void aReportedErrorShowsInTheCorrectionList() throws Exception {
        signIn("13900022002");
        ErrorCorrectionDialogPage report = open("/needLoginExamPractice/errorCorrectionDialogPage",
                extras("KEY_ID", "1101"), ErrorCorrectionDialogPage.class);
        ((TextView) report.findViewById(R.id.clearEditText)).setText("选项C的温度范围写错了");
        tap(withText(report.getWindow().getDecorView(), "确定").get(0));
        waitUntil(report::isFinishing);

        ErrorCorrectionListPage list = open("/needLoginExamPractice/errorCorrectionListPage", null, ErrorCorrectionListPage.class);
        View root = list.getWindow().getDecorView();
        shown(root, "选项C的温度范围写错了");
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
        assertEquals(View.GONE, details.findViewById(R.id.buttonLayout).getVisibility());

        // an article unlocked by credits shows the start of its text only, in the list and on its page
        layout(list);
        assertTrue(find(root, TextView.class, 0).stream().noneMatch(t -> t.getText().toString().contains("高流量吸氧")));
        tap(shown(root, "内科护理：心力衰竭易错点（积分解锁）"));
        WebView paid = opened(ExamKnowledgePointDetailsPage.class).findViewById(R.id.webView);
        waitUntil(() -> shadowOf(paid).getLastLoadDataWithBaseURL() != null
                && shadowOf(paid).getLastLoadDataWithBaseURL().data.contains("左心衰竭"));
        assertFalse(shadowOf(paid).getLastLoadDataWithBaseURL().data.contains("高流量吸氧"));
    }

    @Test
    public void examNewsOpenFromTheEntranceAndTheGuideShowsItsTabs() throws Exception {
        signIn("13900022004");
        ExamInfoEntrancePage entrance = open("/needLoginExamPractice/examInfoEntrancePage", null, ExamInfoEntrancePage.class);
        View root = entrance.getWindow().getDecorView();
        tap(shown(root, "护士资格考试各科目分值分布"));
        ExamInfoNewsDetailsPage news = opened(ExamInfoNewsDetailsPage.class);
        View newsRoot = news.getWindow().getDecorView();
        try { waitUntil(() -> {
            layout(news);
            return withText(newsRoot, "护士资格考试各科目分值分布").size() == 1;
        }); } catch (AssertionError e) { throw new AssertionError(texts(newsRoot) + lastToast()); }

        ExamGuideTabData data = new ExamGuideTabData();
        data.setCurrentType("guide");
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_DATA", data);
        ExamInfoGuideTabPage guide = open("/needLoginExamPractice/examInfoGuideTabPage", extras, ExamInfoGuideTabPage.class);
        View guideRoot = guide.getWindow().getDecorView();
        shown(guideRoot, "报名指南");
        assertFalse(withText(guideRoot, "考试大纲").isEmpty());
    }
}
