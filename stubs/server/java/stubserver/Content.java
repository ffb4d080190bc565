// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What the app shows and users read (data/content.json, data/jobs.json): home page blocks, banners, notices,
 * copywritings, versions and settings, knowledge points and key-point articles, video courses with their play
 * records, the nursing-skills reader and the exam-zone book, jobs with their collections and subscriptions, and the
 * ID-photo host.
 */
final class Content {
    private final Api api;
    private final Data data;
    private final Store store;

    private Content(Api api) {
        this.api = api;
        this.data = api.data;
        this.store = api.store;
    }

    static void register(Api api) {
        new Content(api).routes();
    }

    /** Something priced outside the bank and the mall (courses, articles, books ...), for Mall's orders. */
    static JsonObject priced(Data data, String type, String goodsId) {
        JsonObject item = lockable(data, type, goodsId);
        return item == null ? null : Json.of("title", Json.str(item, "title").isEmpty() ? Json.str(item, "name")
                : Json.str(item, "title"), "price", Json.str(item, "price"), "points", Json.str(item, "points_price"),
                "unlock", type + ":" + goodsId);
    }

    /**
     * The content item of a type that can be locked: a video course, an article, a knowledge point or the 三基 package
     * (both of the type knowledge, as the app orders them), a book.
     */
    static JsonObject lockable(Data data, String type, String id) {
        switch (type) {
            case "course_video":
                return Json.find(data.arr("content", "courses"), "id", id);
            case "article":
                return Json.find(data.arr("content", "articles"), "id", id);
            case "course_xhq":
                return Json.find(data.arr("content", "books"), "file_id", id);
            case "knowledge": {
                JsonObject pack = data.obj("content", "sanki");
                return id.equals(Json.str(pack, "id")) ? pack : Json.find(data.arr("questionbank", "rolls"), "id", id);
            }
            default:
                return null;
        }
    }

    /** Free, unlocked on its own, or listed by a study package the user holds. */
    static boolean unlocked(Data data, Store.User user, String type, JsonObject item, String idKey) {
        return !"1".equals(Json.str(item, "need_pay")) || user.unlocked.contains(type + ":" + Json.str(item, idKey))
                || Mall.held(data, user, type, Json.str(item, idKey));
    }

    private boolean unlocked(Store.User user, String type, JsonObject item, String idKey) {
        return unlocked(data, user, type, item, idKey);
    }

    /** A knowledge order's contents (KnowledgePointOrderListPage): its name and the points it holds, or itself. */
    static JsonObject knowledgeOrder(Data data, Store.User user, String id) {
        JsonObject k = lockable(data, "knowledge", id);
        if (k == null) {
            return Json.of();
        }
        JsonArray childs = new JsonArray();
        for (JsonObject child : Json.objects(data.arr("questionbank", "rolls"))) {
            if (id.equals(Json.str(child, "parent")) && "knowledge".equals(Json.str(child, "type"))) {
                childs.add(Json.of("id", Json.str(child, "id"), "name", Json.str(child, "name")));
            }
        }
        if (childs.size() == 0) {
            childs.add(Json.of("id", id, "name", Json.str(k, "name")));
        }
        return Json.of("name", Json.str(k, "name"), "childs", childs);
    }

    private JsonObject course(Store.User user, String id) {
        JsonObject c = Json.find(data.arr("content", "courses"), "id", id);
        if (c == null) {
            return null;
        }
        int sections = 0;
        int seconds = 0;
        for (JsonObject chapter : Json.objects(Json.arr(c, "chapters"))) {
            for (JsonObject section : Json.objects(Json.arr(chapter, "sections"))) {
                sections++;
                seconds += Json.num(section, "duration");
            }
        }
        c.addProperty("chapter", Json.arr(c, "chapters").size());
        c.addProperty("section", sections);
        c.addProperty("total_time", seconds);
        c.addProperty("unlocked", unlocked(user, "course_video", c, "id") ? "1" : "0");
        c.addProperty("image", Json.str(c, "icon"));
        c.add("history", history(user, id));
        c.remove("chapters");
        return c;
    }

    /** The user's last viewing of a course (VideoCourseHistoryInfo), or an empty object. */
    private JsonObject history(Store.User user, String courseId) {
        JsonObject h = user == null ? null : user.courseHistory.get(courseId);
        return h == null ? Json.of("last_saw", "") : h.deepCopy();
    }

    /** {course, chapter, section} of the section with this id (or this video id), or null. */
    private JsonObject[] section(String key, String value) {
        for (JsonObject c : Json.objects(data.arr("content", "courses"))) {
            for (JsonObject chapter : Json.objects(Json.arr(c, "chapters"))) {
                for (JsonObject section : Json.objects(Json.arr(chapter, "sections"))) {
                    if (!value.isEmpty() && Json.str(section, key).equals(value)) {
                        return new JsonObject[]{c, chapter, section};
                    }
                }
            }
        }
        return null;
    }

    /** A section the user may play (free, or of an unlocked course), or a refusal. */
    private Object playable(Store.User user, JsonObject[] found) {
        if (found == null) {
            return Reply.fail("006002", "课程不存在");
        }
        boolean free = "1".equals(Json.str(found[2], "is_free"));
        if (!free && !unlocked(user, "course_video", found[0], "id")) {
            return Reply.fail("006001", "请先购买课程");
        }
        return found;
    }

    private void routes() {
        // ---- home, banners, notices, settings ----
        api.open("v4/common/gadvert", c -> Reply.ok(adverts(c.p("position"))));
        api.open("v2/common/gadvert", c -> Reply.ok(adverts(c.p("position"))));
        api.user("v4/home/gn", c -> Reply.ok(Json.of("group", data.get("content", "group"),
                "notice", data.get("content", "notices"))));
        api.user("v4/home/blocks", c -> Reply.ok(blocks(c.user, "home_blocks")));
        api.user("v4/exampro/blocks", c -> Reply.ok(blocks(c.user, "exam_zone_blocks")));
        api.user("v4/home/icons", c -> Reply.ok(data.get("content", "home_icons")));
        api.user("v4/sanki/icons", c -> Reply.ok(data.get("content", "sanki_icons")));
        api.user("v3/shape/home", c -> Reply.ok(homeInfo(c.user)));
        api.user("v2/user/home", c -> Reply.ok(homeResult(c)));
        api.user("v2/user/home-android", c -> Reply.ok(homeResult(c)));
        api.open("v4/common/xhbs-nav", c -> Reply.ok(data.get("content", "navigation")));
        // whether the comment and note entries show ("1") or not ("0")
        api.open("v2/common/syscom", c -> Reply.ok(Json.str(data.file("content").getAsJsonObject(), "comment_note_switch")));
        api.open("v3/common/check-update", c -> Reply.ok(data.get("content", "version")));
        api.open("v3/common/sysparam", c -> {
            JsonObject params = data.obj("content", "sysparams");
            return Reply.ok(params.has(c.p("aliasname")) ? Json.obj(params, c.p("aliasname"))
                    : Json.of("name", c.p("aliasname"), "bovalue", "0", "numvalue", "0"));
        });
        api.user("v2/common/copywritauth", c -> {
            JsonObject all = data.obj("content", "copywritings");
            if (!all.has(c.p("type"))) {
                return Reply.fail("007001", "暂无内容");
            }
            JsonObject info = Json.obj(all, c.p("type"));
            info.addProperty("data_id", c.p("data_id"));
            return Reply.ok(info);
        });
        api.user("v2/common/wxqrnd", c -> Reply.ok(Json.obj(data.obj("content", "wechat_accounts"),
                data.obj("content", "wechat_accounts").has(c.p("tag")) ? c.p("tag") : "default")));
        api.user("v2/integral/images", c -> Reply.ok(data.get("content", "invite_images")));
        api.open("q1/common/hits", c -> Reply.ok());
        api.open("v3/common/hits", c -> Reply.ok());
        api.open("v2/common/adclick", c -> Reply.ok());
        api.user("v3/common/synshareurl", c -> {
            JsonObject share = data.obj("content", "share");
            JsonObject item = lockable(data, c.p("type"), c.p("data_id"));
            if (item != null) {
                share.addProperty("extend", Json.str(item, "name").isEmpty() ? Json.str(item, "title") : Json.str(item, "name"));
            }
            share.addProperty("url", Json.str(share, "url") + "?type=" + c.p("type") + "&id=" + c.p("data_id"));
            return Reply.ok(share);
        });
        api.user("v3/common/sharepdf", c -> {
            JsonObject k = lockable(data, c.p("type"), c.p("data_id"));
            if (k == null || Json.str(k, "pdf").isEmpty()) {
                return Reply.fail("007002", "暂无可分享的文件");
            }
            // a point marked need_share gives its file only after a share reported done (never, with no share app)
            boolean needShare = "1".equals(Json.str(k, "need_share"))
                    && !c.user.doneTasks.contains("share:" + c.p("type") + ":" + c.p("data_id"));
            return Reply.ok(Json.of("need_share", needShare ? "1" : "0", "pdf", needShare ? "" : Json.str(k, "pdf"),
                    "title", Json.str(k, "name")));
        });

        // ---- knowledge points (a catalogue in the bank's rolls of type "knowledge") ----
        api.user("v3/knowledge/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject k : Json.objects(data.arr("questionbank", "rolls"))) {
                if ("knowledge".equals(Json.str(k, "parent"))) {
                    items.add(knowledgeItem(c.user, k));
                }
            }
            return Reply.ok(Store.page(items, c));
        });
        api.user("v2/knowledge/detail", c -> {
            JsonObject k = lockable(data, "knowledge", c.p("id"));
            if (k == null || !"knowledge".equals(Json.str(k, "type"))) {
                return Reply.fail("007003", "考点不存在");
            }
            // a point unlocked by sharing opens at once (KnowledgePointListPage); its PDF waits for the share
            if (!unlocked(c.user, "knowledge", k, "id") && !"share".equals(Json.str(k, "unlock_type"))) {
                return Reply.fail("007004", "请先解锁该考点");
            }
            JsonArray siblings = new JsonArray();
            for (JsonObject o : Json.objects(data.arr("questionbank", "rolls"))) {
                if (Json.str(o, "parent").equals(Json.str(k, "parent"))) {
                    siblings.add(o);
                }
            }
            int at = -1;
            for (int i = 0; i < siblings.size(); i++) {
                if (Json.str(siblings.get(i).getAsJsonObject(), "id").equals(c.p("id"))) {
                    at = i;
                }
            }
            k.addProperty("title", Json.str(k, "name"));
            k.add("prev", neighbour(siblings, at - 1));
            k.add("next", neighbour(siblings, at + 1));
            c.user.readHistory.put("knowledge:" + c.p("id"), Store.now());
            return Reply.ok(k);
        });

        // ---- key-point articles ----
        api.user("v2/article/types", c -> Reply.ok(data.get("content", "article_types")));
        api.user("v2/article/listpage", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : Json.objects(data.arr("content", "articles"))) {
                if (c.p("type").isEmpty() || c.p("type").equals(Json.str(a, "type"))) {
                    items.add(articleItem(c.user, a));
                }
            }
            // "readed": the most read first (ExamKnowledgePointListPage tabs: all, new, readed)
            if ("readed".equals(c.p("sort"))) {
                items.sort((x, y) -> Json.num(y, "hits") - Json.num(x, "hits"));
            }
            return Reply.ok(Json.of("total", items.size(), "list", Store.page(items, c)));
        });
        api.user("v2/article/list", c -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : Json.objects(data.arr("content", "articles"))) {
                items.add(articleItem(c.user, a));
            }
            return Reply.ok(Store.page(items, c));
        });
        api.user("v2/article/detail", c -> {
            JsonObject a = Json.find(data.arr("content", "articles"), "id", c.p("id"));
            if (a == null) {
                return Reply.fail("007005", "文章不存在");
            }
            boolean open = unlocked(c.user, "article", a, "id");
            a.addProperty("need_lock", open ? "0" : "1");
            a.addProperty("readed", c.user.readHistory.containsKey("article:" + c.p("id")) ? "1" : "0");
            a.addProperty("enough_point", c.user.credits >= Json.num(a, "points_price") ? "1" : "0");
            if ("acc_points".equals(Json.str(a, "unlock_type"))) {
                // as ExamKnowledgePointDetailsInfo reads it: unlock_type "1" credits, price the credits it takes
                a.addProperty("unlock_type", "1");
                a.addProperty("price", Json.str(a, "points_price"));
            }
            if (!open) {
                a.addProperty("content", preview(Json.str(a, "content"), 60));
            } else {
                c.user.readHistory.put("article:" + c.p("id"), Store.now());
            }
            JsonArray recommend = new JsonArray();
            for (JsonObject o : Json.objects(data.arr("content", "articles"))) {
                if (!Json.str(o, "id").equals(c.p("id")) && recommend.size() < 3) {
                    recommend.add(articleItem(c.user, o));
                }
            }
            a.add("recommend", recommend);
            return Reply.ok(a);
        });
        api.user("v2/article/unlock", c -> {
            JsonObject a = Json.find(data.arr("content", "articles"), "id", c.p("id"));
            if (a == null) {
                return Reply.fail("007005", "文章不存在");
            }
            if (unlocked(c.user, "article", a, "id")) {
                return Reply.done("已解锁");
            }
            int cost = Json.num(a, "points_price");
            if (cost <= 0 || c.user.credits < cost) {
                return Reply.fail("005001", "积分不足");
            }
            store.credit(c.user, -cost, "解锁" + Json.str(a, "title"), true);
            c.user.unlocked.add("article:" + c.p("id"));
            return Reply.done("解锁成功");
        });

        // ---- video courses ----
        api.user("v4/course/top-tab", c -> Reply.ok(data.get("content", "course_tabs")));
        api.user("v4/course/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject course : Json.objects(data.arr("content", "courses"))) {
                items.add(course(c.user, Json.str(course, "id")));
            }
            return Reply.ok(Store.page(items, c));
        });
        api.user("v4/course/detail", c -> {
            JsonObject course = course(c.user, c.p("id"));
            return course == null ? Reply.fail("006002", "课程不存在") : Reply.ok(course);
        });
        api.user("v4/course/list-chapter", c -> {
            JsonObject course = Json.find(data.arr("content", "courses"), "id", c.p("id"));
            if (course == null) {
                return Reply.fail("006002", "课程不存在");
            }
            JsonArray chapters = new JsonArray();
            JsonObject seen = history(c.user, c.p("id"));
            for (JsonObject chapter : Json.objects(Json.arr(course, "chapters"))) {
                JsonArray sections = Json.arr(chapter, "sections");
                chapter.remove("sections");
                chapter.addProperty("section", sections.size());
                // last_saw "1": the chapter of the lesson the user saw last
                boolean last = Json.str(Json.obj(seen, "chapter"), "id").equals(Json.str(chapter, "id"));
                chapter.add("history", last ? seen : Json.of("last_saw", ""));
                chapters.add(chapter);
            }
            return Reply.ok(chapters);
        });
        api.user("v4/course/list-section", c -> {
            for (JsonObject course : Json.objects(data.arr("content", "courses"))) {
                for (JsonObject chapter : Json.objects(Json.arr(course, "chapters"))) {
                    if (Json.str(chapter, "id").equals(c.p("id"))) {
                        JsonArray sections = new JsonArray();
                        JsonObject seen = history(c.user, Json.str(course, "id"));
                        for (JsonObject section : Json.objects(Json.arr(chapter, "sections"))) {
                            section.addProperty("total_time", Json.str(section, "duration"));
                            // the lesson seen last carries the course's history (last_saw "1")
                            boolean last = Json.str(Json.obj(seen, "section"), "id").equals(Json.str(section, "id"));
                            section.add("history", last ? seen : Json.of("video", Json.of("browse_time",
                                    c.user.readHistory.getOrDefault("section:" + Json.str(section, "id"), "0"))));
                            sections.add(section);
                        }
                        return Reply.ok(sections);
                    }
                }
            }
            return Reply.fail("006002", "章节不存在");
        });
        api.user("v4/course/video-url", c -> {
            JsonObject[] found = section("id", c.p("section_id"));
            if (found == null) {
                found = section("id", c.p("id"));
            }
            if (found != null) {
                c.user.profile.addProperty("video_url_section", Json.str(found[2], "id"));
            }
            Object ok = playable(c.user, found);
            if (!(ok instanceof JsonObject[])) {
                return ok;
            }
            JsonObject section = found[2];
            return Reply.ok(Json.of("id", Json.str(section, "id"), "fileId", Json.str(section, "video_id"),
                    "video_id", Json.str(section, "video_id"), "title", Json.str(section, "title"),
                    "duration", Json.str(section, "duration"), "cover", Json.str(section, "cover"),
                    "size", Json.str(section, "size"), "url", Json.str(section, "url"),
                    "browse_time", c.user.readHistory.getOrDefault("section:" + Json.str(section, "id"), "0")));
        });
        api.user("v4/course/vid-auth", c -> {
            // asked even after the url reply refused a lesson, then with no video id: the lesson asked for last
            String lastAsked = Json.str(c.user.profile, "video_url_section");
            Object ok = playable(c.user, c.p("video_id").isEmpty()
                    ? section("id", lastAsked) : section("video_id", c.p("video_id")));
            if (!(ok instanceof JsonObject[])) {
                return ok;
            }
            JsonObject section = ((JsonObject[]) ok)[2];
            JsonObject meta = Json.of("Status", "Normal", "VideoId", Json.str(section, "video_id"),
                    "Title", Json.str(section, "title"), "Duration", Json.str(section, "duration"),
                    "CoverURL", Json.str(section, "cover"));
            // the play auth names the video's meta in plain JSON, from which the player stand-in reads its length
            return Reply.ok(Json.of("PlayAuth", Json.of("AuthInfo", store.newToken(), "VideoMeta", meta).toString(),
                    "RequestId", store.newToken(), "sectionId", Json.str(section, "id"), "VideoMeta", meta));
        });
        api.user("v4/course/save-history", c -> {
            JsonObject[] found = section("id", c.p("id"));
            if (found == null) {
                return Reply.fail("006002", "课程不存在");
            }
            JsonObject course = found[0], chapter = found[1], section = found[2];
            c.user.readHistory.put("section:" + c.p("id"), c.p("browse_time", "0"));
            c.user.courseHistory.remove(Json.str(course, "id"));
            c.user.courseHistory.put(Json.str(course, "id"), Json.of("last_saw", "1",
                    "course", Json.of("id", Json.str(course, "id"), "title", Json.str(course, "title"),
                            "cover", Json.str(course, "icon")),
                    "chapter", Json.of("id", Json.str(chapter, "id"), "title", Json.str(chapter, "title")),
                    "section", Json.of("id", Json.str(section, "id"), "title", Json.str(section, "title")),
                    "video", Json.of("id", Json.str(section, "video_id"), "browse_time", c.p("browse_time", "0"),
                            "duration", Json.str(section, "duration"), "cover", Json.str(section, "cover"))));
            return Reply.ok();
        });
        api.user("v4/course/get-history", c -> {
            JsonObject last = null;
            for (JsonObject h : c.user.courseHistory.values()) {
                last = h;
            }
            return Reply.ok(last == null ? Json.of() : last);
        });

        // ---- nursing basic skills reader ----
        api.user("v4/sanki/group", c -> Reply.ok(Json.of("group", data.get("content", "group"))));
        // one package of points: unlocked, every point opens; locked, the list holds a locked point's preview only
        api.user("v4/sanki/knowledge", c -> {
            JsonObject pack = data.obj("content", "sanki");
            boolean open = unlocked(c.user, "knowledge", pack, "id");
            JsonArray list = Json.arr(pack, "list");
            for (JsonObject k : Json.objects(list)) {
                boolean pointOpen = open || !"1".equals(Json.str(k, "need_pay"));
                k.addProperty("unlocked", pointOpen ? "1" : "0");
                if (!pointOpen) {
                    k.addProperty("content", preview(Json.str(k, "content"), 80));
                }
            }
            return Reply.ok(Json.of("id", Json.str(pack, "id"), "name", Json.str(pack, "name"),
                    "price", Json.str(pack, "price"), "unlocked", open ? "1" : "0", "list", list, "total", list.size(),
                    "history", Json.str(c.user.profile, "sanki_history")));
        });
        api.user("v4/sanki/knowledge-detail", c -> {
            JsonObject pack = data.obj("content", "sanki");
            JsonArray all = Json.arr(pack, "list");
            JsonObject k = Json.find(all, "id", c.p("id"));
            if (k == null) {
                return Reply.fail("007003", "考点不存在");
            }
            boolean open = unlocked(c.user, "knowledge", pack, "id") || !"1".equals(Json.str(k, "need_pay"));
            k.addProperty("unlocked", open ? "1" : "0");
            if (!open) {
                k.addProperty("content", preview(Json.str(k, "content"), 80));
            }
            int at = -1;
            for (int i = 0; i < all.size(); i++) {
                if (Json.str(all.get(i).getAsJsonObject(), "id").equals(c.p("id"))) {
                    at = i;
                }
            }
            JsonObject prev = neighbour(all, at - 1), next = neighbour(all, at + 1);
            k.add("prev", prev);
            k.add("next", next);
            k.addProperty("title", Json.str(k, "name"));
            k.addProperty("current_page", at + 1);
            k.addProperty("all_page", all.size());
            k.addProperty("total", all.size());
            k.addProperty("last_page_menu_id", Json.str(prev, "id"));
            k.addProperty("next_page_menu_id", Json.str(next, "id"));
            k.addProperty("price", Json.str(pack, "price"));
            k.addProperty("program_id", "");
            k.addProperty("path", "");
            k.add("group", data.get("content", "group"));
            k.add("user_role", Accounts.role(data, c.user));
            return Reply.ok(k);
        });
        api.user("v4/sanki/save-history", c -> {
            c.user.profile.addProperty("sanki_history", c.p("id"));
            return Reply.ok();
        });

        // ---- exam-zone book (pocket book): its menus and pages; pages past the free ones need the book ----
        api.user("q1/course/base", c -> {
            // the exam zone asks for its role's book (no file_id); the reader asks for a file
            JsonObject book = c.p("file_id").isEmpty() ? Json.find(data.arr("content", "books"), "role", c.p("role"))
                    : Json.find(data.arr("content", "books"), "file_id", c.p("file_id"));
            if (book == null) {
                return Reply.fail("007006", "教材不存在");
            }
            book.addProperty("need_buy", unlocked(c.user, "course_xhq", book, "file_id") ? "0" : Json.str(book, "need_pay"));
            String last = Json.str(c.user.profile, "book_history:" + c.p("file_id"));
            book.add("history", Json.of("menu_id", last, "id", last));
            for (JsonObject menu : Json.objects(Json.arr(book, "menus"))) {
                for (JsonObject node : Json.objects(Json.arr(menu, "nodes"))) {
                    node.remove("content");
                }
            }
            return Reply.ok(book);
        });
        api.user("q1/course/ndencryp", c -> {
            JsonObject book = Json.find(data.arr("content", "books"), "file_id", c.p("file_id"));
            if (book == null) {
                return Reply.fail("007006", "教材不存在");
            }
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject menu : Json.objects(Json.arr(book, "menus"))) {
                pages.addAll(Json.objects(Json.arr(menu, "nodes")));
            }
            for (int i = 0; i < pages.size(); i++) {
                JsonObject page = pages.get(i);
                if (Json.str(page, "id").equals(c.p("menu_id"))) {
                    boolean open = "1".equals(Json.str(page, "is_free")) || unlocked(c.user, "course_xhq", book, "file_id");
                    if (!open) {
                        return Reply.fail("008888", "请先购买教材"); // the code the reader opens its pay dialog on
                    }
                    page.addProperty("title", Json.str(page, "name"));
                    page.addProperty("current_page", i + 1);
                    page.addProperty("all_page", pages.size());
                    page.addProperty("next_page_menu_id", i + 1 < pages.size() ? Json.str(pages.get(i + 1), "id") : "");
                    page.addProperty("last_page_menu_id", i > 0 ? Json.str(pages.get(i - 1), "id") : "");
                    page.add("prev", Json.of("id", i > 0 ? Json.str(pages.get(i - 1), "id") : ""));
                    page.add("next", Json.of("id", i + 1 < pages.size() ? Json.str(pages.get(i + 1), "id") : ""));
                    page.addProperty("total", pages.size());
                    page.addProperty("program_id", "");
                    page.addProperty("path", "");
                    page.addProperty("file_id", Json.str(book, "file_id"));
                    page.addProperty("file_name", Json.str(book, "file_name"));
                    page.addProperty("need_buy", open ? "0" : "1");
                    page.add("share", data.get("content", "share"));
                    return Reply.ok(page);
                }
            }
            return Reply.fail("007008", "页面不存在");
        });
        api.user("q1/course/save-history", c -> {
            c.user.profile.addProperty("book_history:" + c.p("file_id"), c.p("menu_id"));
            return Reply.ok();
        });

        // ---- jobs ----
        Jobs.register(api);

        // ---- ID photo host: crop to the ID ratio, and lay the photo over a background colour ----
        api.open("idphoto:idphoto", c -> {
            BufferedImage image = read(c.files.get("input_image"));
            if (image == null) {
                return Json.of("status", false);
            }
            BufferedImage hd = crop(image, 600, 800);
            BufferedImage standard = crop(image, 295, 413);
            return Json.of("status", true, "image_base64_hd", dataUri(hd), "image_base64_standard", dataUri(standard));
        });
        api.open("idphoto:add_background", c -> {
            String b64 = c.p("input_image_base64");
            BufferedImage image = read(decode(b64));
            if (image == null) {
                return Json.of("status", false);
            }
            Color color = new Color(Integer.parseInt(c.p("color", "FFFFFF").replace("#", ""), 16));
            BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, out.getWidth(), out.getHeight());
            g.drawImage(image, 0, 0, null);
            g.dispose();
            String uri = dataUri(out);
            return Json.of("status", true, "image_base64", uri, "image_base64_hd", uri);
        });
    }

    private static JsonObject neighbour(JsonArray list, int i) {
        if (i < 0 || i >= list.size()) {
            return Json.of("id", "", "name", "");
        }
        JsonObject o = list.get(i).getAsJsonObject();
        return Json.of("id", Json.str(o, "id"), "name", Json.str(o, "name"));
    }

    private JsonObject knowledgeItem(Store.User user, JsonObject k) {
        boolean hasChild = false;
        for (JsonObject o : Json.objects(data.arr("questionbank", "rolls"))) {
            if (Json.str(k, "id").equals(Json.str(o, "parent"))) {
                hasChild = true;
            }
        }
        boolean open = unlocked(user, "knowledge", k, "id");
        JsonObject item = Json.of("id", Json.str(k, "id"), "name", Json.str(k, "name"), "type", "knowledge",
                "has_child", hasChild ? "1" : "0", "child_type", "knowledge", "menu_type", "", "quest_type", "",
                "need_pay", open ? ("1".equals(Json.str(k, "need_pay")) ? "2" : "0") : "1", "price", Json.str(k, "price"),
                "unlock_type", Json.str(k, "unlock_type"), "topic_number", "0", "score", "", "done_number", "0");
        item.add("secondList", new JsonArray());
        return item;
    }

    /** A locked item's preview: the start of its text without markup, always shorter than the text. */
    private static String preview(String html, int max) {
        String text = html.replaceAll("<[^>]*>", "");
        return text.substring(0, Math.min(max, text.length() / 2)) + "……";
    }

    private JsonObject articleItem(Store.User user, JsonObject a) {
        String content = Json.str(a, "content").replaceAll("<[^>]*>", "");
        // a locked article's entry in a list holds its preview only
        String shown = !unlocked(user, "article", a, "id") ? preview(content, 60)
                : content.substring(0, Math.min(60, content.length()));
        return Json.of("id", Json.str(a, "id"), "title", Json.str(a, "title"),
                "content", shown, "front_tag", Json.str(a, "front_tag"),
                "front_icon", Json.str(a, "front_icon"), "is_hot", Json.str(a, "is_hot"), "hits", Json.str(a, "hits"),
                "type", Json.str(a, "type"));
    }

    private JsonArray adverts(String position) {
        JsonObject all = data.obj("content", "adverts");
        return all.has(position) ? Json.arr(all, position) : new JsonArray();
    }

    private JsonArray blocks(Store.User user, String key) {
        JsonArray blocks = data.arr("content", key);
        for (JsonObject block : Json.objects(blocks)) {
            block.addProperty("role", user.role);
            for (JsonObject item : Json.objects(Json.arr(block, "list"))) {
                String type = Json.str(item, "type");
                item.addProperty("data_type", type);
                JsonObject target = lockable(data, type, Json.str(item, "id"));
                if (target != null) {
                    item.addProperty("unlocked", unlocked(user, type, target, type.equals("course_xhq") ? "file_id" : "id") ? "1" : "0");
                }
                if ("course_video".equals(type)) {
                    item.add("history", history(user, Json.str(item, "id")));
                }
            }
        }
        return blocks;
    }

    private JsonObject homeInfo(Store.User user) {
        JsonObject home = data.obj("content", "home");
        JsonObject role = Accounts.role(data, user);
        home.add("role", Accounts.userInfo(data, user));
        home.add("group_info", data.get("content", "group"));
        home.add("countdown", countdown());
        home.addProperty("kf", Json.str(data.obj("accounts", "service"), "kf"));
        return home;
    }

    private JsonObject homeResult(Call c) {
        JsonObject home = homeInfo(c.user);
        return Json.of("user_info", Accounts.userInfo(data, c.user), "is_sub", "0", "count_info", Practice.countInfo(c.user),
                "role_info", data.get("accounts", "roles"), "group_info", home.get("group_info"),
                "countdown", home.get("countdown"), "kf", Json.str(home, "kf"), "53kf", Json.str(home, "kf"),
                "trials_menu", Json.arr(home, "menu"), "exercise_info", Json.obj(home, "exercise"),
                "job_info", Store.page(Jobs.list(data, c.user), c));
    }

    private JsonObject countdown() {
        JsonObject cd = data.obj("content", "countdown");
        try {
            long target = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(Json.str(cd, "exam_date")).getTime();
            long seconds = Math.max(0, (target - Store.millis()) / 1000);
            cd.addProperty("left_time_sec", seconds);
            cd.addProperty("left_time", seconds / 86400 + 1);
        } catch (java.text.ParseException e) {
            cd.addProperty("left_time_sec", "0");
            cd.addProperty("left_time", "0");
        }
        return cd;
    }

    private static JsonObject firstSection(JsonObject course) {
        for (JsonObject chapter : Json.objects(Json.arr(course, "chapters"))) {
            for (JsonObject section : Json.objects(Json.arr(chapter, "sections"))) {
                return section;
            }
        }
        return Json.of();
    }

    private static byte[] decode(String b64) {
        if (b64 == null || b64.isEmpty()) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(b64.startsWith("data") ? b64.substring(b64.indexOf(',') + 1) : b64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The largest centred region of the ID ratio, scaled to w x h. */
    private static BufferedImage crop(BufferedImage image, int w, int h) {
        int sw = image.getWidth(), sh = image.getHeight();
        int cw = Math.min(sw, sh * w / h), ch = Math.min(sh, sw * h / w);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, w, h, (sw - cw) / 2, (sh - ch) / 2, (sw + cw) / 2, (sh + ch) / 2, null);
        g.dispose();
        return out;
    }

    private static String dataUri(BufferedImage image) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
