/*
 * Opens the home tab after sign-in and checks its notices, packages and menus. It then taps one
 * entry of each kind. started is used where only the launched intent matters. opened is used where
 * the test reads the new screen's views.
 */
package com.fenbevex.assistant.main.homepage;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenbevex.accountsmodule.creditsmall.CreditsMallPage;
import com.fenbevex.answerpracticemodule.ui.errorrecord.ErrorRecordSummaryPage;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.homepage.notice.BannerNoticeDetailsPage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab (HomePageSummarizeFragment) as the program opens it after sign-in: notices, sale packages and
 * menus from the backend stand-in, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void homeShowsNoticesPackagesAndMenusThatOpenTheirScreens() throws Exception {
        View home = openMainTab("13800009001", "首页");

        shown(home, "2025年护士执业资格考试报名时间公布");
        shown(home, "内科护理冲刺班");
        // the menus come with a request of their own
        shown(home, "护士资格考试全科通关包");
        shown(home, "章节练习");

        // a menu opens its screen by its key (points_shop: the credits mall)
        tap(shown(home, "积分商城"));
        // Only the intent is checked; the home tab is tapped again right after.
        started(CreditsMallPage.class);
        // 错题本 goes by its label (its target page is cleared): the error book
        tap(shown(home, "错题本"));
        started(ErrorRecordSummaryPage.class);

        // a course of the sale packages opens its details
        tap(shown(home, "基础护理精讲（免费）"));
        Intent course = started(VideoCourseDetailsPage.class);
        // The course id reaches the details page as KEY_ID, here c1.
        assertEquals("c1", course.getExtras().getString("KEY_ID"));

        // a notice opens its details page with its text
        tap(shown(home, "2025年护士执业资格考试报名时间公布"));
        BannerNoticeDetailsPage notice = opened(BannerNoticeDetailsPage.class);
        shown(notice.getWindow().getDecorView(), "2025年护士执业资格考试报名时间公布");
        // shown as plain text, as the page writes it
        assertEquals("报名时间以各地卫健委通知为准，请及时关注。", texts(notice.findViewById(R.id.contentTextView)).get(0));
    }
}
