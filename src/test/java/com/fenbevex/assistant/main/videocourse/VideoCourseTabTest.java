package com.fenbevex.assistant.main.videocourse;

import static com.fenbevex.assistant.AppUser.opened;
import static com.fenbevex.assistant.AppUser.openMainTabs;
import static com.fenbevex.assistant.AppUser.selectTab;
import static com.fenbevex.assistant.AppUser.shown;
import static com.fenbevex.assistant.AppUser.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41's tab: the video course tab lists the role's courses; a course opens its details page. */
@RunWith(RobolectricTestRunner.class)
public class VideoCourseTabTest {

    @Test
    public void theCourseTabListsCoursesThatOpenTheirDetails() throws Exception {
        MainTabActivity main = openMainTabs("13800009020");
        View courses = selectTab(main, "视频课");

        shown(courses, "内科护理冲刺班");
        tap(shown(courses, "基础护理精讲（免费）"));
        VideoCourseDetailsPage details = opened(VideoCourseDetailsPage.class);
        assertEquals("c1", details.getIntent().getExtras().getString("KEY_ID"));
        shown(details.getWindow().getDecorView(), "基础护理精讲（免费）");
    }
}
