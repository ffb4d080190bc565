/*
 * Opens the video course tab, checks a listed course, and taps the free course. Its details page
 * must open with id c1 and the course title shown.
 */
package com.fenbevex.assistant.main.videocourse;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video course tab lists the role's courses; a course opens its details page. */
@RunWith(RobolectricTestRunner.class)
public class VideoCourseTabTest {

    @Test
    public void theCourseTabListsCoursesThatOpenTheirDetails() throws Exception {
        View courses = openMainTab("13800009020", "视频课");

        shown(courses, "内科护理冲刺班");
        tap(shown(courses, "基础护理精讲（免费）"));
        VideoCourseDetailsPage details = opened(VideoCourseDetailsPage.class);
        // The course id comes in the extras under KEY_ID.
        assertEquals("c1", details.getIntent().getExtras().getString("KEY_ID"));
        shown(details.getWindow().getDecorView(), "基础护理精讲（免费）");
    }
}
