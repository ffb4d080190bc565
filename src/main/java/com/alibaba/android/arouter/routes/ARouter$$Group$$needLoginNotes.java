/*
 * Fills the routing map with the six activity routes of the needLoginNotes group: note lists, note
 * editing and sending, and topic comment and reply pages. ARouter$$Root$$useraccountsmodule maps
 * the group name to this class, and the router calls loadInto here when a path in this group is
 * first requested. Each entry is keyed by its mixed-case path and carries a lowercased copy of
 * that path and of the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenbevex.accountsmodule.note.TopicNoteListPage;
import com.fenbevex.accountsmodule.note.edit.EditTopicNotePage;
import com.fenbevex.accountsmodule.note.mine.NotesListPage;
import com.fenbevex.accountsmodule.note.send.SendTopicNotePage;
import com.fenbevex.accountsmodule.topicsend.SendTopicCommentNotePage;
import com.fenbevex.accountsmodule.topicsend.SendTopicCommentReplyPage;

import java.util.Map;

public class ARouter$$Group$$needLoginNotes implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so each path must be unique within the
    // map passed in, or the later put wins.
    atlas.put("/needLoginNotes/notesListPage", RouteMeta.build(RouteType.ACTIVITY, NotesListPage.class, "/needloginnotes/noteslistpage", "needloginnotes", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginNotes/sendTopicCommentNotePage", RouteMeta.build(RouteType.ACTIVITY, SendTopicCommentNotePage.class, "/needloginnotes/sendtopiccommentnotepage", "needloginnotes", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginNotes/sendTopicCommentReplyPage", RouteMeta.build(RouteType.ACTIVITY, SendTopicCommentReplyPage.class, "/needloginnotes/sendtopiccommentreplypage", "needloginnotes", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginNotes/topicNoteEditPage", RouteMeta.build(RouteType.ACTIVITY, EditTopicNotePage.class, "/needloginnotes/topicnoteeditpage", "needloginnotes", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginNotes/topicNoteListPage", RouteMeta.build(RouteType.ACTIVITY, TopicNoteListPage.class, "/needloginnotes/topicnotelistpage", "needloginnotes", null, -1, Integer.MIN_VALUE));
    atlas.put("/needLoginNotes/topicNoteSendPage", RouteMeta.build(RouteType.ACTIVITY, SendTopicNotePage.class, "/needloginnotes/topicnotesendpage", "needloginnotes", null, -1, Integer.MIN_VALUE));
  }
}
