/*
 * Covers notes on question 1101. The first test writes a note that is also synced to the comments,
 * finds it in the question's notes, in My Notes and among the comments, and then deletes it. The
 * second checks that the send button stays disabled until there is text. topic builds the KEY_ID
 * extras both tests pass to the note pages.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.comment.TopicCommentPage;
import com.fenbevex.accountsmodule.note.TopicNoteListPage;
import com.fenbevex.accountsmodule.note.dialog.DeleteNoteDialog;
import com.fenbevex.accountsmodule.note.mine.NotesListPage;
import com.fenbevex.accountsmodule.note.send.SendTopicNotePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notes on a question (write, also as a comment, list, delete; my notes). */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {

    private static final String NOTE = "腋温正常36～37℃";

    @Before
    public void setUp() {
        signIn("13900030001");
    }

    @Test
    public void writeANoteOnAQuestionSeeItInMyNotesThenDeleteIt() {
        TopicNoteListPage notes = open("/needLoginNotes/topicNoteListPage", topic("1101"), TopicNoteListPage.class);
        tapText(notes, "写笔记");
        SendTopicNotePage send = opened(SendTopicNotePage.class);
        type(send, R.id.contentEditText, NOTE);
        // 同步到评论 also posts the note as a comment on the question, which the comment list checks
        // further down.
        tapText(send, "同步到评论");
        tapText(send, "发送");
        waitUntil("the note sent", send::isFinishing);
        RecyclerView list = notes.findViewById(R.id.noteRecyclerView);
        waitUntil("the note listed", () -> shows(list, NOTE));

        NotesListPage mine = open("/needLoginNotes/notesListPage", null, NotesListPage.class);
        RecyclerView mineList = mine.findViewById(R.id.listRecyclerView);
        // 共1条笔记 holds only because this user has written exactly one note.
        waitUntil("the question in my notes", () -> shows(mineList, "共1条笔记"));
        assertTrue(shows(mineList, "(单选题)成人测量腋温的正常范围是"));

        // synced to the question's comments too
        TopicCommentPage comments = open("/needLoginAccounts/topicCommentPage", topic("1101"), TopicCommentPage.class);
        RecyclerView commentList = comments.findViewById(R.id.commentRecyclerView);
        waitUntil("the note among the comments", () -> shows(commentList, NOTE));

        // The delete runs on the question's note list held in list, not on the pages opened after
        // it, and only happens once the dialog's delete button is tapped.
        tapRow(list, "删除");
        tapInDialog(DeleteNoteDialog.class, R.id.deleteButton);
        waitUntil("the note gone", () -> !shows(list, NOTE));
    }

    @Test
    public void aNoteWithoutTextOrImageCannotBeSent() {
        SendTopicNotePage send = open("/needLoginNotes/topicNoteSendPage", topic("1101"), SendTopicNotePage.class);
        assertFalse(send.findViewById(R.id.sendTextView).isEnabled());
        type(send, R.id.contentEditText, NOTE);
        // Typing text alone is enough to enable sending; no image is needed.
        assertEquals(true, send.findViewById(R.id.sendTextView).isEnabled());
    }

    private static Bundle topic(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        return bundle;
    }
}
