package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.comment.CommentSetPage;
import com.fenbevex.accountsmodule.comment.TopicCommentPage;
import com.fenbevex.accountsmodule.comment.dialog.DeleteCommentDialog;
import com.fenbevex.accountsmodule.topicsend.SendTopicCommentNotePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: comments on a question (post, like, my comments, delete). */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    /**
     * Shared by typing and matching so both use the same text; the fullwidth tilde and ℃ must
     * match exactly.
     */
    private static final String COMMENT = "口温比腋温高0.2～0.3℃";

    @Before
    public void setUp() {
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
        // A way to publish is chosen first; the other test shows that sending without one is
        // refused.
        tapText(send, "发送");
        waitUntil("the comment sent", send::isFinishing);
        // Back on the comments page, whose list refreshes to show the new comment.
        backTo(comments);
        RecyclerView list = comments.findViewById(R.id.commentRecyclerView);
        waitUntil("the comment listed", () -> shows(list, COMMENT));

        // Matches by contains: this taps the first shown text holding 赞, and the check that
        // follows waits for "已赞(1)".
        tapRow(list, "赞");
        waitUntil("the like counted", () -> shows(list, "已赞(1)"));

        tapText(comments, "我的评论");
        CommentSetPage mine = opened(CommentSetPage.class);
        tapText(mine, "我发出的");
        waitUntil("the comment in my comments", () -> shows(mine, COMMENT));

        // The list is still the comments page's; the tap reaches its views directly though my
        // comments is open on top.
        tapRow(list, "删除");
        tapInDialog(DeleteCommentDialog.class, R.id.deleteButton);
        waitUntil("the comment gone", () -> !shows(list, COMMENT));
    }

    @Test
    public void nothingIsSentWithoutAWayToPublish() {
        Bundle topic = new Bundle();
        topic.putString("KEY_ID", "1102");
        SendTopicCommentNotePage send = open("/needLoginNotes/sendTopicCommentNotePage", topic, SendTopicCommentNotePage.class);
        type(send, R.id.contentEditText, COMMENT);
        // No publish way chosen, so nothing is sent and the page says why.
        tapText(send, "发送");
        waitForToast("请至少选择一种发布方式");
    }
}
