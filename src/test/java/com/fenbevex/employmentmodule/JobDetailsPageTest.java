/*
 * Drives the job details page end to end under Robolectric against the server whose data sits
 * under the stub.server.data directory. Each test signs in with its own number, opens pages by
 * routing or by a built Intent, and then builds the started activity itself from the captured
 * intent. It waits for loads with waitUntil, acts by clicks and taps, and reads results back from
 * views, the clipboard, dialogs and toasts. It then checks the server through call(), so each
 * result is confirmed both on screen and in the server's own state.
 */
package com.fenbevex.employmentmodule;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.employmentmodule.ui.JobDetailsPage;
import com.fenbevex.employmentmodule.ui.collection.CollectionListPage;
import com.fenbevex.employmentmodule.ui.dialog.CopyEmailTipDialog;
import com.fenbevex.employmentmodule.ui.notice.NoticeDetailsPage;
import com.fenbevex.testsupport.FileSharing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A job's details (route /needLoginEmployment/jobDetails, as push "recruit" and the job collections open it), its
 * attachment shared, its notice and collecting it; then the collection list and what the details page does with a job
 * the server lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsPageTest {

    @Test
    public void jobDetailsShowAndItsNoticeOpensAndCollectingKeepsIt() throws Exception {
        FileSharing.newProcess();
        signIn("13800004401");
        // openJob returns only after the post title has loaded, so every field asserted below
        // already holds j1's server values.
        JobDetailsPage page = openJob("j1");

        assertEquals("北京市第一人民医院", text(page, R.id.workHospitalTextView));
        assertEquals("本科", text(page, R.id.educationTextView));
        assertEquals("20名", text(page, R.id.workNumberTextView));
        assertEquals("hr@j1.api.example", text(page, R.id.emailTextView));
        assertEquals("时间 2025-03-31", text(page, R.id.timeTextView));
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.flexboxLayout)).getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.attachmentLayout).getVisibility());

        // the attachment is downloaded and shared to WeChat through the app's file provider (storage allowed)
        allowDeclaredPermissions();
        FileSharing.installWechat(app());
        RecyclerView attachments = page.findViewById(R.id.attachmentRecyclerView);
        // The attachment rows are bound only after the details arrive, so getChildAt(0) would be
        // null without this wait.
        waitUntil(() -> attachments.getChildCount() > 0);
        attachments.getChildAt(0).findViewById(R.id.downloadTextView).performClick();
        // The bytes handed to the chat app must equal the file in the server's data directory,
        // which proves the download completed rather than only started.
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("stub.server.data"), "files", "job_notice.pdf")),
                FileSharing.sharedToWechat(app(), nextStartedActivity()));

        // shown searches the whole window for the text, so it finds the email view however deeply
        // it is nested; tapping it both copies the address and raises the tip dialog.
        tap(shown(page.getWindow().getDecorView(), "hr@j1.api.example"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hr@j1.api.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CopyEmailTipDialog);

        tap(shown(page.getWindow().getDecorView(), "查看公告原文"));
        // Robolectric records started activities instead of launching them, so the notice page is
        // built from the captured intent.
        Intent noticeIntent = nextStartedActivity();
        assertEquals(NoticeDetailsPage.class.getName(), noticeIntent.getComponent().getClassName());
        NoticeDetailsPage notice = Robolectric.buildActivity(NoticeDetailsPage.class, noticeIntent).setup().get();
        assertEquals("https://api.example/files/job_j1.html",
                shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());

        AppCompatImageView collect = page.findViewById(R.id.collectImageView);
        collect.performClick();
        // The icon switches to the collected drawable only after the server answers, so the test
        // waits for the resource id rather than checking it at once.
        waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_navcollbtn_sd);
        // Reading the job back from the API shows that the collection was stored by the server and
        // not only drawn on the page.
        assertEquals("1", call("v2/jobs/detail", "id=j1").getAsJsonObject("info").get("is_collection").getAsString());
    }

    @Test
    public void uncollectingFromTheCollectionListEmptiesTheList() throws Exception {
        signIn("13800004402");
        // The job is collected directly through the API ("type=sub"), so the list opens with
        // exactly one row and this test does not depend on the first.
        call("v2/jobs/docollection", "id=j1&type=sub");
        RouteUtils.navigation("/needLoginEmployment/jobCollectionList", app(), false);
        CollectionListPage list = Robolectric.buildActivity(CollectionListPage.class, nextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.employmentRecyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);

        tap(shown(rows, "北京市第一人民医院"));
        Intent details = nextStartedActivity();
        // This source extra is what marks the details page as opened from the collection list.
        assertEquals("SOURCE_COLLECTION_LIST_PAGE", details.getStringExtra("KEY_SOURCE"));
        // The controller is kept so the test can later drive pause, stop and destroy itself.
        ActivityController<JobDetailsPage> controller = Robolectric.buildActivity(JobDetailsPage.class, details).setup();
        JobDetailsPage page = controller.get();
        waitUntil(() -> "临床护士".contentEquals(text(page, R.id.workPostTextView)));
        AppCompatImageView collect = page.findViewById(R.id.collectImageView);
        assertEquals(R.mipmap.icon_navcollbtn_sd, shadowOf(collect.getDrawable()).getCreatedFromResId());

        collect.performClick();
        waitForToast("已取消收藏");
        assertEquals(R.mipmap.icon_navcollbtn, shadowOf(collect.getDrawable()).getCreatedFromResId());
        // The list reloads only once the details page is torn down, which is why the whole
        // lifecycle is run here.
        controller.pause().stop().destroy();

        // leaving the details of a job no longer collected tells the list, which loads again: now empty
        waitUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.employmentRootLayout) == null);
        assertEquals(0, call("v2/jobs/collections4app", "currentPage=1&pageSize=30").getAsJsonArray("info").size());
    }

    @Test
    public void aJobTakenDownClosesWithItsMessageAndNoIdClosesThePage() throws Exception {
        signIn("13800004403");
        // "nope" is an id the server lacks; the page shows the taken-down toast and then finishes.
        JobDetailsPage missing = Robolectric.buildActivity(JobDetailsPage.class, jobIntent("nope")).setup().get();
        waitForToast("该岗位已下架");
        assertTrue(missing.isFinishing());

        // Without KEY_ID the page is already finishing right after setup, so no server round trip
        // is awaited.
        JobDetailsPage noId = Robolectric.buildActivity(JobDetailsPage.class,
                new Intent(app(), JobDetailsPage.class)).setup().get();
        assertTrue(noId.isFinishing());
    }

    private JobDetailsPage openJob(String id) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        RouteUtils.navigation("/needLoginEmployment/jobDetails", app(), bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(JobDetailsPage.class.getName(), intent.getComponent().getClassName());
        JobDetailsPage page = Robolectric.buildActivity(JobDetailsPage.class, intent).setup().get();
        // The wait is on j1's post title, so openJob suits only jobs whose post reads the same.
        waitUntil(() -> "临床护士".contentEquals(text(page, R.id.workPostTextView)));
        return page;
    }

    private Intent jobIntent(String id) {
        // This bypasses the router, for cases where routing itself is not under test.
        return new Intent(app(), JobDetailsPage.class).putExtra("KEY_ID", id);
    }
}
