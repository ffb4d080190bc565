/*
 * Drives the comment pages of topic 1102 under Robolectric as one signed-in user: posting, liking,
 * finding and deleting a comment, refusing a send that has no way to publish, keeping loaded
 * replies when loading more fails, and sending a reply with a picture. Some tests seed comments
 * straight through the server calls before opening a page. They then read the server's lists back
 * to check what the page sent. The failing-connection test swaps the RxHttp client for one whose
 * requests all throw, and puts the saved client back in a finally block.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.comment.CommentSetPage;
import com.fenbevex.accountsmodule.comment.TopicCommentPage;
import com.fenbevex.accountsmodule.comment.dialog.DeleteCommentDialog;
import com.fenbevex.accountsmodule.comment.reply.TopicCommentReplyListPage;
import com.fenbevex.accountsmodule.topicsend.SendTopicCommentNotePage;
import com.fenbevex.accountsmodule.topicsend.SendTopicCommentReplyPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comments on a question (post, like, my comments, delete, a reply with a picture). */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    /**
     * The text each test posts and then looks for in the lists, matched as this exact string.
     */
    private static final String COMMENT = "口温比腋温高0.2～0.3℃";

    @Before
    public void setUp() {
        // Every test here runs as this one user, signed in again before each test.
        signIn("13900040001");
    }

    @Test
    public void postACommentLikeItSeeItInMyCommentsThenDeleteIt() {
        Bundle topic = new Bundle();
        topic.putString("KEY_ID", "1102");
        TopicCommentPage comments = open("/needLoginAccounts/topicCommentPage", topic, TopicCommentPage.class);
        tapText(comments, "写评论");
        SendTopicCommentNotePage send = opened(SendTopicCommentNotePage.class);
        type(send, R.id.contentEditText, COMMENT);
        tapText(send, "发布评论");
        tapText(send, "发送");
        // The send page finishes once the comment has gone out, so the list check below only runs
        // after the post exists.
        waitUntil("the comment sent", send::isFinishing);
        backTo(comments);
        RecyclerView list = comments.findViewById(R.id.commentRecyclerView);
        waitUntil("the comment listed", () -> shows(list, COMMENT));

        tapRow(list, "赞");
        // One like from this user turns the row's label into 已赞(1).
        waitUntil("the like counted", () -> shows(list, "已赞(1)"));

        tapText(comments, "我的评论");
        CommentSetPage mine = opened(CommentSetPage.class);
        // The 我发出的 tab lists the comments this user sent.
        tapText(mine, "我发出的");
        waitUntil("the comment in my comments", () -> shows(mine, COMMENT));

        // The deletion is made from the topic's comment list, confirmed with the dialog's delete
        // button, and the comment must then leave that list.
        tapRow(list, "删除");
        tapInDialog(DeleteCommentDialog.class, R.id.deleteButton);
        waitUntil("the comment gone", () -> !shows(list, COMMENT));
    }

    @Test
    public void nothingIsSentWithoutAWayToPublish() {
        Bundle topic = new Bundle();
        topic.putString("KEY_ID", "1102");
        // Opened straight by its route, so no publish option has been picked, and sending must
        // show the toast asking for at least one.
        SendTopicCommentNotePage send = open("/needLoginNotes/sendTopicCommentNotePage", topic, SendTopicCommentNotePage.class);
        type(send, R.id.contentEditText, COMMENT);
        tapText(send, "发送");
        waitForToast("请至少选择一种发布方式");
    }

    @Test
    public void repliesShownStayWhenTheConnectionDropsWhileLoadingMore() throws Exception {
        // Seeds the topic with a root comment through the server rather than the pages.
        post("v2/comment/publish", "topic_id=1102&content=" + COMMENT);
        String root = call("v2/comment/list", "topic_id=1102&currentPage=1&pageSize=30").getAsJsonObject("info")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // 31 replies is more than a page of 30, so a load-more has a further page to ask for.
        for (int i = 1; i <= 31; i++) {
            post("v2/comment/publish", "topic_id=1102&commented_id=" + root + "&content=第" + i + "条回复");
        }
        Bundle args = new Bundle();
        args.putString("KEY_ID", "1102");
        // Both ids point at the root comment, so the page lists the replies posted to it above.
        args.putString("KEY_COMMENT_ID_ROOT", root);
        args.putString("KEY_COMMENT_ID", root);
        TopicCommentReplyListPage replies = open("/needLoginAccounts/topicCommentReplyListPage", args, TopicCommentReplyListPage.class);
        RecyclerView list = replies.findViewById(R.id.commentRecyclerView);
        waitUntil("the first page of replies", () -> shows(list, "第1条回复"));

        // From here every request fails; the finally block restores the saved client even when the
        // toast never comes, so other tests keep their connection.
        OkHttpClient connected = offline();
        try {
            ((SmartRefreshLayout) replies.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitForToast("服务器开小差了,请稍后再试！");
        } finally {
            RxHttpPlugins.init(connected);
        }
        // The first reply, loaded before the failure, is still in the list after the failed
        // load-more.
        assertTrue(shows(list, "第1条回复"));
    }

    @Test
    public void aReplyWithAPictureIsSentWithIt() throws Exception {
        post("v2/comment/publish", "topic_id=1102&content=" + COMMENT);
        String root = call("v2/comment/list", "topic_id=1102&currentPage=1&pageSize=30").getAsJsonObject("info")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // Grants the app's declared permissions before the image picker is reached.
        allowDeclaredPermissions();
        Bundle args = new Bundle();
        args.putString("KEY_ID", "1102");
        args.putString("KEY_COMMENT_ID", root);
        SendTopicCommentReplyPage send = open("/needLoginNotes/sendTopicCommentReplyPage", args, SendTopicCommentReplyPage.class);
        tap(send, R.id.addImageView);
        // Tapping add-image starts an activity for a result; its intent is kept so the result
        // below answers that same request.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        File album = new File(send.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(album)) {
            // A 40 by 40 PNG in the cache dir gives the picked Uri a real image file behind it.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        // The preview turns visible once the picture has been uploaded; the text and the send come
        // only after that.
        waitUntil("the picture uploaded", () -> send.findViewById(R.id.showImageView).getVisibility() == View.VISIBLE);
        type(send, R.id.contentEditText, "看图");
        tapText(send, "发送");
        waitUntil("the reply sent", send::isFinishing);
        String images = call("v2/comment/replys", "comment_id=" + root + "&currentPage=1&pageSize=30").getAsJsonObject("info")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("images").getAsString();
        // The stored images field must sit under the comment upload path; the assertion message
        // shows the value actually stored.
        assertTrue(images, images.startsWith("https://api.example/files/upload/comment/"));
    }

    /** The phone loses its connection: the app's requests fail as they go out. Returns the client to connect again with. */
    private static OkHttpClient offline() throws ReflectiveOperationException {
        // getOkHttpClient is not public, so it is reached by reflection; invoke takes null as its
        // target because the method is static.
        Method client = RxHttpPlugins.class.getDeclaredMethod("getOkHttpClient");
        client.setAccessible(true);
        OkHttpClient connected = (OkHttpClient) client.invoke(null);
        // The added interceptor throws on every call before any network I/O, which the app sees as
        // a dropped connection.
        RxHttpPlugins.init(connected.newBuilder().addInterceptor(chain -> {
            throw new IOException("no connection");
        }).build());
        // The caller hands this back to RxHttpPlugins.init to connect again.
        return connected;
    }
}
