// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notes on topics, comments on topics and on exam-info articles (with replies and likes), image uploads for them,
 * and the exam-info articles and guides (data/examinfo.json). Notes and comments written come back in their lists.
 */
final class Community {
    private final Api api;
    private final Data data;
    private final Store store;
    private final Practice practice;

    private Community(Api api, Practice practice) {
        this.api = api;
        this.data = api.data;
        this.store = api.store;
        this.practice = practice;
    }

    static void register(Api api, Practice practice) {
        new Community(api, practice).routes();
    }

    private JsonObject author(Store.User user) {
        return Json.of("user_id", user.id, "user_nick", Json.str(user.profile, "nickname"),
                "user_head", Json.str(user.profile, "headimage"));
    }

    private JsonObject comment(Call c, String about, String aboutId) {
        JsonObject comment = author(c.user);
        comment.addProperty("id", store.newId());
        comment.addProperty(about, aboutId);
        comment.addProperty("content", c.p("content").trim());
        comment.addProperty("images", c.p("images"));
        comment.addProperty("created_at", Store.now());
        comment.addProperty("commented_id", c.p("commented_id"));
        comment.add("agrees", new JsonArray());
        return comment;
    }

    private JsonObject find(String id) {
        for (JsonObject comment : store.comments) {
            if (Json.str(comment, "id").equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private List<JsonObject> replies(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : store.comments) {
            if (Json.str(comment, "commented_id").equals(id)) {
                list.add(comment);
            }
        }
        return list;
    }

    /** A comment as the app reads it (TopicCommentItem), seen by viewer. */
    private JsonObject view(Store.User viewer, JsonObject comment, boolean withReplies) {
        JsonObject v = comment.deepCopy();
        JsonArray agrees = Json.arr(comment, "agrees");
        v.remove("agrees");
        v.addProperty("agree_with", agrees.size());
        v.addProperty("self_agree_with", viewer != null && agrees.contains(new com.google.gson.JsonPrimitive(viewer.id)) ? "1" : "0");
        v.addProperty("is_self", viewer != null && viewer.id.equals(Json.str(comment, "user_id")) ? "1" : "0");
        v.addProperty("is_del", "0");
        List<JsonObject> replies = replies(Json.str(comment, "id"));
        v.addProperty("reply_total", replies.size());
        JsonArray list = new JsonArray();
        if (withReplies) {
            for (JsonObject r : replies) {
                list.add(view(viewer, r, false));
            }
        }
        v.add("reply_list", list);
        return v;
    }

    private JsonObject list(Call c, String about, String aboutId) {
        List<JsonObject> top = new ArrayList<>();
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            JsonObject comment = store.comments.get(i);
            if (aboutId.equals(Json.str(comment, about)) && Json.str(comment, "commented_id").isEmpty()) {
                top.add(view(c.user, comment, true));
            }
        }
        return Reply.ok(Json.of("total", top.size(), "list", Store.page(top, c)));
    }

    private JsonObject replyList(Call c) {
        JsonObject comment = find(c.p("comment_id"));
        if (comment == null) {
            return Reply.fail("004001", "评论不存在");
        }
        JsonObject v = view(c.user, comment, false);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : replies(Json.str(comment, "id"))) {
            replies.add(view(c.user, r, false));
        }
        v.add("reply_list", Store.page(replies, c));
        v.add("list", v.get("reply_list").deepCopy());
        return Reply.ok(v);
    }

    private JsonObject agree(Call c, boolean on) {
        JsonObject comment = find(c.p("comment_id"));
        if (comment == null) {
            return Reply.fail("004001", "评论不存在");
        }
        JsonArray agrees = Json.arr(comment, "agrees");
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(c.user.id);
        if (on && !agrees.contains(me)) {
            agrees.add(me);
        } else if (!on) {
            agrees.remove(me);
        }
        comment.add("agrees", agrees);
        return Reply.ok(Json.of("agree_with", agrees.size()));
    }

    private JsonObject delete(Call c) {
        JsonObject comment = find(c.p("id"));
        if (comment == null || !c.user.id.equals(Json.str(comment, "user_id"))) {
            return Reply.fail("004002", "只能删除自己的评论");
        }
        store.comments.remove(comment);
        store.comments.removeIf(r -> Json.str(r, "commented_id").equals(Json.str(comment, "id")));
        return Reply.done("删除成功");
    }

    private JsonObject publishComment(Call c) {
        String topicId = c.p("topic_id");
        if (c.p("content").trim().isEmpty() && c.p("images").isEmpty()) {
            return Reply.fail("004003", "请输入内容");
        }
        if (!c.p("commented_id").isEmpty()) {
            JsonObject parent = find(c.p("commented_id"));
            if (parent == null) {
                return Reply.fail("004001", "评论不存在");
            }
            topicId = Json.str(parent, "topic_id");
        } else if (practice.topic(topicId) == null) {
            return Reply.fail("003007", "题目不存在");
        }
        store.comments.add(comment(c, "topic_id", topicId));
        // syn_type "note": also kept as the user's note (SendTopicCommentNotePage with both boxes ticked)
        if ("note".equals(c.p("syn_type")) && c.p("commented_id").isEmpty()) {
            addNote(c.user, topicId, c.p("content").trim(), c.p("images"));
        }
        return Reply.done("发布成功");
    }

    private JsonObject addNote(Store.User user, String topicId, String content, String images) {
        JsonObject note = Json.of("id", store.newId(), "topic_id", topicId, "content", content, "images", images,
                "created_at", Store.now());
        user.notes.add(0, note);
        return note;
    }

    private void routes() {
        // ---- notes ----
        api.user("v2/note/publish", c -> {
            if (practice.topic(c.p("topic_id")) == null) {
                return Reply.fail("003007", "题目不存在");
            }
            if (c.p("content").trim().isEmpty() && c.p("images").isEmpty()) {
                return Reply.fail("004003", "请输入笔记内容");
            }
            addNote(c.user, c.p("topic_id"), c.p("content").trim(), c.p("images"));
            // syn_type "comment": also published as a comment on the question
            if ("comment".equals(c.p("syn_type"))) {
                store.comments.add(comment(c, "topic_id", c.p("topic_id")));
            }
            return Reply.done("保存成功");
        });
        api.user("v2/note/save", c -> {
            JsonObject note = Json.find(c.user.notes, "id", c.p("id"));
            if (note == null) {
                return Reply.fail("004004", "笔记不存在");
            }
            note.addProperty("content", c.p("content").trim());
            note.addProperty("images", c.p("images"));
            if ("comment".equals(c.p("syn_type"))) {
                store.comments.add(comment(c, "topic_id", Json.str(note, "topic_id")));
            }
            return Reply.done("保存成功");
        });
        api.user("v2/note/del", c -> {
            JsonObject note = Json.find(c.user.notes, "id", c.p("id"));
            if (note == null) {
                return Reply.fail("004004", "笔记不存在");
            }
            c.user.notes.remove(note);
            return Reply.done("删除成功");
        });
        api.user("v2/note/detail", c -> {
            JsonObject note = Json.find(c.user.notes, "id", c.p("id"));
            return note == null ? Reply.fail("004004", "笔记不存在") : Reply.ok(note);
        });
        api.user("v2/note/list", c -> {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject note : c.user.notes) {
                if (c.p("topic_id").equals(Json.str(note, "topic_id"))) {
                    notes.add(note);
                }
            }
            return Reply.ok(Json.of("total", notes.size(), "list", Store.page(notes, c)));
        });
        // my notes, one row per topic with its number of notes
        api.user("v2/note/listall", c -> {
            Map<String, Integer> byTopic = new LinkedHashMap<>();
            for (JsonObject note : c.user.notes) {
                byTopic.merge(Json.str(note, "topic_id"), 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            byTopic.forEach((topicId, n) -> {
                JsonObject t = practice.topic(topicId);
                if (t != null) {
                    rows.add(Json.of("topic_id", topicId, "id", topicId, "show_title", Json.str(t, "show_title"),
                            "label", Json.str(t, "label"), "total", n, "notsure_ans", "", "quest_type",
                            Json.str(t, "quest_type"), "single_ans", Practice.singleAns(t)));
                }
            });
            return Reply.ok(Store.page(rows, c));
        });

        // ---- comments on topics ----
        api.user("v2/comment/list", c -> list(c, "topic_id", c.p("topic_id")));
        api.user("v2/comment/replys", c -> replyList(c));
        api.user("v2/comment/publish", c -> publishComment(c));
        api.user("v2/comment/agree", c -> agree(c, true));
        api.user("v2/comment/cancelagree", c -> agree(c, false));
        api.user("v2/comment/del", c -> delete(c));
        api.user("v2/comment/mylist", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = store.comments.size() - 1; i >= 0; i--) {
                JsonObject comment = store.comments.get(i);
                if (Json.str(comment, "topic_id").isEmpty()) {
                    continue;
                }
                if ("my_write".equals(c.p("type")) && c.user.id.equals(Json.str(comment, "user_id"))) {
                    rows.add(view(c.user, comment, false));
                } else if ("reply_me".equals(c.p("type")) && !c.user.id.equals(Json.str(comment, "user_id"))) {
                    JsonObject target = find(Json.str(comment, "commented_id"));
                    if (target != null && c.user.id.equals(Json.str(target, "user_id"))) {
                        JsonObject row = view(c.user, comment, false);
                        row.add("reply_target", Json.of("id", Json.str(target, "id"), "user_nick", Json.str(target, "user_nick"),
                                "content", Json.str(target, "content"), "is_del", "0"));
                        rows.add(row);
                    }
                }
            }
            return Reply.ok(Store.page(rows, c));
        });
        api.user("v2/comment/upload", c -> {
            byte[] file = c.files.get("file");
            if (file == null || file.length == 0) {
                return Reply.fail("004005", "请选择图片");
            }
            String key = "comment/" + c.user.id + "/" + store.newId() + ".png";
            store.uploads.put(key, file);
            return Reply.ok("https://api.example/files/upload/" + key);
        });

        // ---- exam information ----
        api.user("v3/examinfo/land", c -> {
            JsonObject land = Json.of("articles", top(data.arr("examinfo", "articles"), 3),
                    "guide", data.get("examinfo", "guide"));
            return Reply.ok(land);
        });
        api.user("v3/examinfo/infos", c -> Reply.ok(Store.page(summaries(data.arr("examinfo", "articles")), c)));
        api.user("v3/examinfo/guidetype", c -> Reply.ok(data.get("examinfo", "guide")));
        api.user("v3/examinfo/detail", c -> {
            JsonObject article = Json.find(data.arr("examinfo", "articles"), "id", c.p("id"));
            if (article == null) {
                article = Json.find(data.arr("examinfo", "guide"), "id", c.p("id"));
            }
            return article == null ? Reply.fail("004006", "文章不存在") : Reply.ok(article);
        });
        api.user("v3/examinfo/comments", c -> list(c, "article_id", c.p("article_id")));
        api.user("v3/examinfo/replys", c -> replyList(c));
        api.user("v3/examinfo/publish", c -> {
            String articleId = c.p("article_id");
            if (!c.p("commented_id").isEmpty()) {
                JsonObject parent = find(c.p("commented_id"));
                if (parent == null) {
                    return Reply.fail("004001", "评论不存在");
                }
                articleId = Json.str(parent, "article_id");
            } else if (Json.find(data.arr("examinfo", "articles"), "id", articleId) == null) {
                return Reply.fail("004006", "文章不存在");
            }
            if (c.p("content").trim().isEmpty() && c.p("images").isEmpty()) {
                return Reply.fail("004003", "请输入内容");
            }
            store.comments.add(comment(c, "article_id", articleId));
            return Reply.done("发布成功");
        });
        api.user("v3/examinfo/delcomment", c -> delete(c));
    }

    private static JsonArray summaries(JsonArray articles) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objects(articles)) {
            a.remove("content");
            out.add(a);
        }
        return out;
    }

    private static JsonArray top(JsonArray articles, int n) {
        JsonArray out = new JsonArray();
        for (JsonElement e : summaries(articles)) {
            if (out.size() < n) {
                out.add(e);
            }
        }
        return out;
    }
}
