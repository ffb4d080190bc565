/*
 * Runs video courses c1 and c2 from their detail pages through the catalogue to the play page, and
 * checks the player and what the server records. Play pages are built from the intent that a
 * section tap or the route started. On mobile data, playback waits for 继续播放, and playing() reads
 * the play button's content description. drag() moves the seek bar with touch events, browseTime()
 * reads how far a section is recorded as watched, and the last test pauses and resumes one page to
 * see it reload. All tests sign in one user in @Before, and one test signs in another user on top
 * of it.
 */
package com.fenbevex.baselibmodule;

import static com.fenbevex.baselibmodule.PageViews.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.alivcplayertools.widget.AliyunVodPlayerView;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder;
import com.fenbevex.baselibmodule.pay.PayViewPage;
import com.fenbevex.baselibmodule.pay.videocourse.catalogue.VideoCourseCataloguePage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.VideoCourseDetailsPage;
import com.fenbevex.baselibmodule.pay.videocourse.detail.play.VideoCoursePlayPage;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.testsupport.AppUser;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A video course's detail page (as the course list opens it), its catalogue, and the play page a section opens;
 * the player on mobile data, its speed and seeking; a lesson played to its end is saved and the next one comes up;
 * a course not bought plays only its trial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoCourseTest {

    @Before
    public void signIn() {
        AppUser.signIn("13800000041");
    }

    @Test
    public void freeCourseFromDetailToPlayWithSpeedAndSeek() {
        // c1 is the free course, so the unlocked layout shows.
        VideoCourseDetailsPage details = openDetails("c1");
        waitUntil(() -> "基础护理精讲（免费）".equals(text(details, R.id.unlockedNameTextView)));
        assertTrue(shown(details, R.id.unlockedLayout));
        assertFalse(shown(details, R.id.lockedLayout));

        // the course catalogue tab: open the first chapter, play its second section
        ViewPager pager = details.findViewById(R.id.unlockedViewPager);
        // The pager's pages are added after the load, and page 0 is the catalogue.
        waitUntil(() -> pager.getChildCount() > 0);
        RecyclerView chapters = pager.getChildAt(0).findViewById(R.id.dataRecyclerView);
        waitUntil(() -> chapters.getChildCount() == 2);
        // Tapping a chapter row opens its sections inside that row.
        tap(chapters.getChildAt(0));
        RecyclerView sections = chapters.getChildAt(0).findViewById(R.id.innerRecyclerView);
        waitUntil(() -> sections.getChildCount() == 2);
        assertEquals("血压的测量", text(sections.getChildAt(1).findViewById(R.id.titleTextView)));
        tap(sections.getChildAt(1));
        // The section tap must start the play page for cs112, carried under KEY_SECTION_ID.
        VideoCoursePlayPage play = startedPlayPage("cs112");

        // on mobile data the page asks first; going on plays the section from its start
        AliyunVodPlayerView player = play.findViewById(R.id.videoPlayer);
        // 09:00 is the section's length, 540 s, and the seeking below is worked out from it.
        waitUntil(() -> "09:00".equals(text(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_duration))));
        assertEquals("正在使用非wifi网络，播完预计消耗1.00MB流量", text(play, R.id.notWifiTipTextView));
        // Nothing plays until the mobile-data tip is answered.
        assertFalse(playing(player));
        tap(shown(play.getWindow().getDecorView(), "继续播放"));
        waitUntil(() -> playing(player));
        assertFalse(shown(play, R.id.noWifiLayout));
        // c1 is free, so there are no trial tips.
        assertFalse(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.trailer_tips).isShown());

        // speed: the speed button offers the speeds, 1.5X is taken
        tap(shown(player, "倍速"));
        Dialog speeds = dialog(AlivcShowMoreDialog.class);
        assertTrue(speeds.isShowing());
        tap(shown(speeds.getWindow().getDecorView(), "1.5X"));
        assertFalse(speeds.isShowing());
        // Delta 0: the speed must be exactly 1.5.
        assertEquals(1.5f, player.getCurrentSpeed(), 0f);
        assertEquals("1.5X", text(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.video_speed)));

        // seeking: dragging the bar to its middle plays on from there
        SeekBar bar = player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_seekbar);
        // Half the track of the 540 s section is 270 s, shown as 04:30.
        drag(bar, 0.5f);
        waitUntil(() -> "04:30".equals(text(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_position))));
        assertTrue(playing(player));
        // Progress is in milliseconds: 270,000 within 2,000, which leaves room for where the touch
        // lands on the track.
        assertEquals(270_000, bar.getProgress(), 2_000);

        // played to its end: the app saves the lesson as learnt (its whole length) and goes on to the next one
        drag(bar, 1f);
        // Dragging to the end finishes cs112, and the second chapter's cs121 comes up next.
        waitUntil(() -> "cs121".equals(player.getVideoOwnerId()));
        // The server records 540, the section's full length as the duration showed.
        waitUntil(() -> "540".equals(browseTime("cs112")));

        // the main tabs' continue bar opens the course alone: the play page goes on with the lesson seen last
        waitUntil(() -> call("v4/course/get-history", "").get("info").toString().contains("\"id\":\"cs112\""));
        // Only the course id is passed, so the page itself must pick cs112, the lesson the history
        // lists.
        VideoCoursePlayPage again = openPlayPage("c1");
        AliyunVodPlayerView continued = again.findViewById(R.id.videoPlayer);
        waitUntil(() -> "cs112".equals(continued.getVideoOwnerId()));
    }

    @Test
    public void lockedCourseFromCatalogueStopsAtTheTrialLimitAndOffersTheCourse() {
        VideoCourseDetailsPage details = openDetails("c2");
        // c2 is not bought, so its title sits in nameTextView, not in unlockedNameTextView.
        waitUntil(() -> "内科护理冲刺班".equals(text(details, R.id.nameTextView)));
        assertTrue(shown(details, R.id.lockedLayout));
        assertFalse(shown(details, R.id.unlockedLayout));
        // The buy button carries the 99 yuan price.
        assertEquals("99元 立即抢购", text(details, R.id.payTextView));

        tap(shown(details.getWindow().getDecorView(), "查看更多目录"));
        // 查看更多目录 opens the separate catalogue page.
        Intent catalogueIntent = nextStartedActivity();
        assertEquals(VideoCourseCataloguePage.class.getName(), catalogueIntent.getComponent().getClassName());
        VideoCourseCataloguePage catalogue = Robolectric.buildActivity(VideoCourseCataloguePage.class, catalogueIntent).setup().get();
        RecyclerView chapters = catalogue.findViewById(R.id.dataRecyclerView);
        // At least two chapters, since more may fit on the screen.
        waitUntil(() -> chapters.getChildCount() >= 2);
        tap(chapters.getChildAt(0));
        RecyclerView sections = chapters.getChildAt(0).findViewById(R.id.innerRecyclerView);
        waitUntil(() -> sections.getChildCount() == 2);
        assertEquals("心力衰竭（试看）", text(sections.getChildAt(0).findViewById(R.id.titleTextView)));
        tap(sections.getChildAt(0));
        // The trial section cs211 still starts the play page although the course is locked.
        VideoCoursePlayPage play = startedPlayPage("cs211");

        // The tip must name 1.00MB before 继续播放 is tapped.
        waitUntil(() -> text(play, R.id.notWifiTipTextView).contains("1.00MB"));
        tap(shown(play.getWindow().getDecorView(), "继续播放"));
        AliyunVodPlayerView player = play.findViewById(R.id.videoPlayer);
        waitUntil(() -> playing(player));
        // a trial: 300 s of the 700 s section, the bar can't be dragged
        assertEquals("可免费试看300秒，购买后观看完整课程", text(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.trailer_tips)));
        assertFalse(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_seekbar).isEnabled());

        // playback goes on past the trial's end: the player stops at 300 s and offers the course
        player.seekTo(420_000);
        waitUntil(() -> player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.trailer_end_layout).isShown());
        assertEquals("05:00", text(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_position)));
        assertFalse(playing(player));
        // Only 300 s is recorded as watched, the trial's end, not the 420 s the seek asked for.
        waitUntil(() -> "300".equals(browseTime("cs211")));

        // The trial's end layout offers 购买课程, which leads to the course's checkout.
        tap(shown(player, "购买课程"));
        Intent pay = nextStartedActivity();
        assertEquals(PayViewPage.class.getName(), pay.getComponent().getClassName());
        PayHolder holder = (PayHolder) pay.getSerializableExtra("payParametersInfo");
        assertEquals("course_video", holder.getParameters().get("type"));
        // Type course_video with goods c2: the whole course, not the section.
        assertEquals("c2", holder.getParameters().get("goods_id"));
    }

    @Test
    public void aLessonPlayedToItsEndGoesOnInItsOwnChapterWhileTheUserLooksIntoAnother() {
        // a user new to the course opens it to play: its first lesson comes up
        AppUser.signIn("13800041002");
        // Only the course id is passed, so a user with no history gets cs111, the first lesson.
        VideoCoursePlayPage play = openPlayPage("c1");
        AliyunVodPlayerView player = play.findViewById(R.id.videoPlayer);
        waitUntil(() -> "cs111".equals(player.getVideoOwnerId()));
        waitUntil(() -> text(play, R.id.notWifiTipTextView).contains("MB"));
        tap(shown(play.getWindow().getDecorView(), "继续播放"));
        waitUntil(() -> playing(player));

        // while the first chapter's first lesson plays, the second chapter is opened in the play page's catalogue
        RecyclerView chapters = play.findViewById(R.id.dataRecyclerView);
        // The play page's own catalogue lists the course's two chapters.
        waitUntil(() -> chapters.getChildCount() == 2);
        tap(chapters.getChildAt(1));
        RecyclerView opened = chapters.getChildAt(1).findViewById(R.id.innerRecyclerView);
        // The second chapter has one lesson; opening it changes what is shown, not what plays.
        waitUntil(() -> opened.getChildCount() == 1);

        // played to its end: the next lesson of the first chapter comes up, not the second chapter's
        drag(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.alivc_info_small_seekbar), 1f);
        // Waits for any change and then checks for cs112, so a jump into the second chapter fails
        // the assert instead of timing out.
        waitUntil(() -> !"cs111".equals(player.getVideoOwnerId()));
        assertEquals("cs112", player.getVideoOwnerId());
    }

    @Test
    public void anUnlockedCourseReloadedAfterAPaymentKeepsItsTwoTabs() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "c1");
        RouteUtils.navigation("/needLoginVideoCourse/videoCourseDetailsPage", app(), bundle, false);
        // The controller is kept, not just the activity, so this page can be paused and resumed.
        ActivityController<VideoCourseDetailsPage> page = Robolectric.buildActivity(VideoCourseDetailsPage.class, nextStartedActivity()).setup();
        VideoCourseDetailsPage details = page.get();
        ViewPager pager = details.findViewById(R.id.unlockedViewPager);
        waitUntil(() -> pager.getAdapter() != null);
        // The first adapter is kept so the reload can be detected by reference: a new adapter
        // means the page rebuilt its tabs.
        PagerAdapter first = pager.getAdapter();

        // something else is bought meanwhile (the pay page's event once the server confirms it); back on the page it reloads
        page.pause();
        // Posted while the page is paused, as the pay page's event would arrive.
        EventBus.getDefault().post(new EventBusMsg("PAY_CHECKED_SUCCEED"));
        page.resume();
        waitUntil(() -> pager.getAdapter() != first);
        // Still two pages and two tabs after the reload, neither doubled nor dropped.
        assertEquals(2, pager.getAdapter().getCount());
        SlidingTabLayout tabs = details.findViewById(R.id.unlockedSlidingTabLayout);
        assertEquals(2, tabs.getTabCount());
    }

    private String browseTime(String sectionId) {
        // Reads info.browse_time from the section's video-url reply, a string of seconds.
        return call("v4/course/video-url", "section_id=" + sectionId).getAsJsonObject("info").get("browse_time").getAsString();
    }

    private static boolean playing(AliyunVodPlayerView player) {
        // The small play-state icon's description must read 暂停 for the player to count as playing.
        return "暂停".contentEquals(player.findViewById(com.aliyun.player.alivcplayerexpand.R.id.video_play_state_icon_small).getContentDescription());
    }

    /** A finger put on the bar's thumb at the start, moved to the fraction of its width, and lifted. */
    private static void drag(SeekBar bar, float fraction) {
        // One down time serves all three events, with event times 0, 100 and 200 ms after it, so
        // the seek bar sees them as one gesture.
        long down = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float from = bar.getPaddingLeft();
        // x runs from the track's left edge to that edge plus the fraction of the width between
        // the paddings: width 1000, paddings 40 and 40, fraction 0.5 gives 40 + 920 × 0.5 = 500.
        float to = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        // Down at the track start, then one move and the lift, both at the target point.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, to, y, 0));
    }

    private VideoCoursePlayPage startedPlayPage(String sectionId) {
        Intent playIntent = nextStartedActivity();
        assertEquals(VideoCoursePlayPage.class.getName(), playIntent.getComponent().getClassName());
        // The intent must carry the section that was tapped.
        assertEquals(sectionId, playIntent.getStringExtra("KEY_SECTION_ID"));
        return Robolectric.buildActivity(VideoCoursePlayPage.class, playIntent).setup().get();
    }

    /** The play page of a course alone, as the main tabs' continue bar opens it. */
    private VideoCoursePlayPage openPlayPage(String courseId) {
        Bundle course = new Bundle();
        course.putString("KEY_ID", courseId);
        // No KEY_SECTION_ID is passed, so the page chooses the lesson itself: the first for a new
        // user, otherwise the one the history lists.
        RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", app(), course, false);
        return Robolectric.buildActivity(VideoCoursePlayPage.class, nextStartedActivity()).setup().get();
    }

    private VideoCourseDetailsPage openDetails(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", courseId);
        RouteUtils.navigation("/needLoginVideoCourse/videoCourseDetailsPage", app(), bundle, false);
        Intent intent = nextStartedActivity();
        // The route must start the detail page, which is then built from that same intent.
        assertEquals(VideoCourseDetailsPage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoCourseDetailsPage.class, intent).setup().get();
    }
}
