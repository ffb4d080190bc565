// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The question bank (data/questionbank.json: topics, tabs, rolls = chapters and papers): the catalogue, answering a
 * roll in its modes, hand-in and report, answer cards, single topics, collections of topics, practice records and the
 * error book. Every answer a user submits is kept in a Store.Session and read back by records, reports and the
 * error book.
 */
final class Practice {
    final Api api;
    final Data data;
    final Store store;

    private Practice(Api api) {
        this.api = api;
        this.data = api.data;
        this.store = api.store;
    }

    static Practice register(Api api) {
        Practice practice = new Practice(api);
        practice.routes();
        return practice;
    }

    // ---- the bank ----

    JsonObject topic(String id) {
        return Json.find(data.arr("questionbank", "topics"), "id", id);
    }

    JsonObject roll(String id) {
        return Json.find(data.arr("questionbank", "rolls"), "id", id);
    }

    static List<String> topicIds(JsonObject roll) {
        List<String> ids = new ArrayList<>();
        Json.arr(roll, "topics").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** A topic as the app's ExamContentItem, with this user's collect flag and the note and comment counts. */
    JsonObject detail(Store.User user, String topicId, String idx) {
        JsonObject t = topic(topicId);
        if (t == null) {
            return null;
        }
        t.addProperty("topic_id", topicId);
        t.addProperty("title", Json.str(t, "show_title"));
        t.addProperty("answer", Json.str(t, "ans"));
        t.addProperty("idx_num", idx);
        t.addProperty("total", "1");
        t.addProperty("hited_flag", false);
        t.add("hited_types", new JsonArray());
        t.addProperty("single_ans", singleAns(t));
        t.addProperty("stem_content", Json.str(t, "stem"));
        for (String empty : new String[]{"notsure_ans", "annex", "eid", "hited_titles", "parse_image", "stem_image",
                "sub_ans", "submit_time", "use_time"}) {
            if (!t.has(empty)) {
                t.addProperty(empty, "");
            }
        }
        JsonObject counts = counts(user, topicId);
        counts.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        return t;
    }

    /** single_ans as the app reads it: "1" a single-choice topic (one answer letter), "0" a multiple-choice one. */
    static String singleAns(JsonObject topic) {
        return Json.str(topic, "ans").contains(",") ? "0" : "1";
    }

    /** comment_total, note_total and collect_total ("1" when this user collected the topic), as trials/attached. */
    JsonObject counts(Store.User user, String topicId) {
        int comments = 0;
        for (JsonObject c : store.comments) {
            if (topicId.equals(Json.str(c, "topic_id"))) {
                comments++;
            }
        }
        int notes = 0;
        if (user != null) {
            for (JsonObject n : user.notes) {
                if (topicId.equals(Json.str(n, "topic_id"))) {
                    notes++;
                }
            }
        }
        return Json.of("comment_total", comments, "note_total", notes,
                "collect_total", user != null && user.collects.containsKey(topicId) ? "1" : "0");
    }

    /** The i-th topic of a session as an ExamTopicContentItemHolder (idx_num counts from 1). */
    JsonObject holder(Store.User user, Store.Session s, int i, boolean withDetail) {
        String topicId = s.topics.get(i);
        JsonObject t = topic(topicId);
        String idx = String.valueOf(i + 1);
        JsonObject h = Json.of("id", topicId, "topic_id", topicId, "idx_num", idx, "ans", Json.str(t, "ans"),
                "sub_ans", s.answers.getOrDefault(topicId, ""), "title", Json.str(t, "show_title"),
                "start_time", "", "end_time", "", "path", "", "kd_id", "", "knowledge_id", "", "hits", "",
                "intime", s.answerTimes.getOrDefault(topicId, ""));
        if (withDetail) {
            JsonObject detail = detail(user, topicId, idx);
            detail.addProperty("sub_ans", s.answers.getOrDefault(topicId, ""));
            h.add("detail", detail);
        }
        return h;
    }

    JsonArray holders(Store.User user, Store.Session s, boolean withDetail) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < s.topics.size(); i++) {
            a.add(holder(user, s, i, withDetail));
        }
        return a;
    }

    boolean right(String topicId, String answer) {
        JsonObject t = topic(topicId);
        return t != null && !answer.isEmpty() && normalise(Json.str(t, "ans")).equals(normalise(answer));
    }

    static String normalise(String answer) {
        String[] parts = answer.replace(" ", "").split(",");
        Arrays.sort(parts);
        return String.join(",", parts);
    }

    int rightCount(Store.Session s) {
        int n = 0;
        for (Map.Entry<String, String> e : s.answers.entrySet()) {
            if (right(e.getKey(), e.getValue())) {
                n++;
            }
        }
        return n;
    }

    int wrongCount(Store.Session s) {
        int n = 0;
        for (Map.Entry<String, String> e : s.answers.entrySet()) {
            if (!e.getValue().isEmpty() && !right(e.getKey(), e.getValue())) {
                n++;
            }
        }
        return n;
    }

    int score(Store.Session s) {
        return s.topics.isEmpty() ? 0 : Math.round(100f * rightCount(s) / s.topics.size());
    }

    static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(100f * part / whole));
    }

    Store.Session latest(Store.User user, String kind, String rollId) {
        Store.Session found = null;
        for (Store.Session s : user.sessions.values()) {
            if (s.kind.equals(kind) && s.rollId.equals(rollId)) {
                found = s;
            }
        }
        return found;
    }

    Store.Session start(Store.User user, String kind, String rollId, List<String> topics) {
        Store.Session s = new Store.Session(store.newId(), kind, rollId, topics);
        user.sessions.put(s.id, s);
        return s;
    }

    /** Whether the user may open this roll: free, or unlocked by credits, a share or a purchase. */
    boolean open(Store.User user, JsonObject roll) {
        // a knowledge point in the catalogue is bought as "knowledge" (Mall's orders, v2/knowledge/detail)
        return Content.unlocked(data, user, "roll", roll, "id")
                || "knowledge".equals(Json.str(roll, "type")) && Content.unlocked(data, user, "knowledge", roll, "id");
    }

    /** The user's statistics for the mine page (count_info): today's and all answers, days practised. */
    static JsonObject countInfo(Store.User user) {
        int today = 0, total = 0;
        java.util.Set<String> days = new java.util.HashSet<>();
        String todayDate = Store.today();
        for (Store.Session s : user.sessions.values()) {
            for (String topicId : s.answers.keySet()) {
                total++;
                String day = s.answerTimes.getOrDefault(topicId, Store.now()).substring(0, 10);
                days.add(day);
                if (day.equals(todayDate)) {
                    today++;
                }
            }
        }
        return Json.of("today_number", today, "total_number", total, "total_day", days.size());
    }

    /** ans_info: counts, time used, the average score of everyone's handed-in goes at this roll and the share beaten. */
    JsonObject answerInfo(Store.Session s) {
        int right = rightCount(s), wrong = wrongCount(s);
        List<Integer> scores = new ArrayList<>();
        for (Store.User u : store.usersByPhone.values()) {
            for (Store.Session o : u.sessions.values()) {
                if (o.done() && o.kind.equals(s.kind) && o.rollId.equals(s.rollId)) {
                    scores.add(score(o));
                }
            }
        }
        int mine = score(s), sum = 0, below = 0;
        for (int sc : scores) {
            sum += sc;
            if (sc < mine) {
                below++;
            }
        }
        long seconds = ((s.done() ? s.handedIn : Store.millis()) - s.started) / 1000;
        return Json.of("total_ans_num", s.topics.size(), "suc_ans_num", right, "err_ans_num", wrong,
                "not_ans_num", s.topics.size() - right - wrong, "exam_times", seconds,
                "ave_score", scores.isEmpty() ? mine : sum / scores.size(),
                "de_scale", rate(below, Math.max(1, scores.size())) + "%");
    }

    /** ExamTopicContentInfo for a session: the running state, or (status "1") the report. */
    JsonObject content(Store.User user, Store.Session s, JsonObject roll) {
        JsonObject info = Json.of("roll_id", s.rollId, "roll_name", Json.str(roll, "name"),
                "total_topic", s.topics.size(), "difficulty", Json.str(roll, "difficulty"),
                "status", s.done() ? "1" : "0", "ans_record_id", s.id, "start_time", Store.date(s.started),
                "end_time", s.done() ? Store.date(s.handedIn) : "", "exam_model", s.model,
                "score", s.done() ? String.valueOf(score(s)) : Json.str(roll, "score"));
        info.addProperty("ans_long_time", remaining(s));
        JsonArray holders = holders(user, s, false);
        info.add("roll_extra", holders);
        info.add("ans_info", answerInfo(s));
        if (s.done()) {
            info.add("ans_report", holders(user, s, true));
            JsonArray errors = new JsonArray();
            for (int i = 0; i < s.topics.size(); i++) {
                String topicId = s.topics.get(i);
                String answer = s.answers.getOrDefault(topicId, "");
                if (!answer.isEmpty() && !right(topicId, answer)) {
                    errors.add(holder(user, s, i, true));
                }
            }
            info.add("error_report", errors);
        } else {
            info.add("ans_report", new JsonArray());
            info.add("error_report", new JsonArray());
        }
        int next = 0;
        while (next < s.topics.size() - 1 && s.answers.containsKey(s.topics.get(next))) {
            next++;
        }
        if (!s.topics.isEmpty()) {
            info.add("next_ans_idx", holder(user, s, next, true));
        }
        return info;
    }

    /** Seconds left on an exam-mode paper (empty when the mode has no clock). */
    static String remaining(Store.Session s) {
        if (!"exam".equals(s.model) || s.limitSeconds <= 0) {
            return "";
        }
        long left = s.limitSeconds - (Store.millis() - s.started) / 1000;
        return String.valueOf(Math.max(0, left));
    }

    JsonObject recordItem(Store.Session s) {
        JsonObject roll = "daily".equals(s.kind) ? Json.of("name", "每日一练 " + Store.date(s.started).substring(0, 10),
                "menu_type", "prac") : roll(s.rollId);
        if (roll == null) {
            roll = Json.of("name", "", "menu_type", "prac");
        }
        int answered = 0;
        for (String a : s.answers.values()) {
            if (!a.isEmpty()) {
                answered++;
            }
        }
        int wrong = wrongNotRemoved(userOf(s), s).size();
        return Json.of("id", s.id, "roll_id", s.rollId, "roll_name", Json.str(roll, "name"),
                "exam_type", s.examType, "ans_num", answered, "score", score(s), "total_topic", s.topics.size(),
                "difficulty", Json.str(roll, "difficulty"), "status", s.done() ? "1" : "0",
                "start_time", Store.date(s.started), "error_num", wrong, "menu_type", Json.str(roll, "menu_type"),
                "quest_type", Json.str(roll, "quest_type"), "tip", wrong * 2 > Math.max(1, answered) ? "错误率达50%以上" : "",
                "cont_time", Store.date(s.started).substring(0, 10), "right_rate", rate(rightCount(s), s.topics.size()));
    }

    private Store.User userOf(Store.Session s) {
        for (Store.User u : store.usersByPhone.values()) {
            if (u.sessions.get(s.id) == s) {
                return u;
            }
        }
        return null;
    }

    /** Topic ids answered wrong in this session and still in the error book. */
    List<String> wrongNotRemoved(Store.User user, Store.Session s) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : s.answers.entrySet()) {
            if (!e.getValue().isEmpty() && !right(e.getKey(), e.getValue())
                    && (user == null || !user.removedWrong.containsKey(e.getKey()))) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    /** The error-book tag a session belongs to: its exam type (daily practice: "exercise"). */
    static String tagOf(Store.Session s) {
        return "daily".equals(s.kind) ? "exercise" : s.examType == null || s.examType.isEmpty() ? "practice" : s.examType;
    }

    List<Store.Session> sessionsWithWrong(Store.User user, String tag) {
        List<Store.Session> list = new ArrayList<>();
        for (Store.Session s : user.sessions.values()) {
            if ((s.kind.equals("roll") || s.kind.equals("daily")) && tagOf(s).equals(tag)
                    && !wrongNotRemoved(user, s).isEmpty()) {
                list.add(0, s);
            }
        }
        return list;
    }

    List<Store.Session> sessionsWithMoved(Store.User user, String tag) {
        List<Store.Session> list = new ArrayList<>();
        for (Store.Session s : user.sessions.values()) {
            if (tag != null && !tagOf(s).equals(tag)) {
                continue;
            }
            if (user.removedWrong.containsValue(s.id)) {
                list.add(0, s);
            }
        }
        return list;
    }

    List<String> movedFrom(Store.User user, Store.Session s) {
        List<String> ids = new ArrayList<>();
        user.removedWrong.forEach((topicId, recordId) -> {
            if (recordId.equals(s.id)) {
                ids.add(topicId);
            }
        });
        return ids;
    }

    JsonArray tags(Store.User user, boolean moved) {
        JsonArray tags = data.arr("questionbank", "error_tags");
        for (JsonObject tag : Json.objects(tags)) {
            int n = 0;
            String key = Json.str(tag, "key");
            for (Store.Session s : moved ? sessionsWithMoved(user, key) : sessionsWithWrong(user, key)) {
                n += moved ? movedFrom(user, s).size() : wrongNotRemoved(user, s).size();
            }
            tag.addProperty("error_num", n);
        }
        return tags;
    }

    Store.Session session(Call c, String param) {
        return c.user.sessions.get(c.p(param));
    }

    JsonObject save(Call c) {
        Store.Session s = session(c, "ans_record_id");
        if (s == null) {
            return Reply.fail("003003", "答题记录不存在");
        }
        if (s.done()) {
            return Reply.fail("003002", "已交卷,请重新答题");
        }
        String topicId = c.p("topic_id");
        if (!s.topics.contains(topicId)) {
            return Reply.fail("003004", "题目不在本卷中");
        }
        s.answers.put(topicId, c.p("sub_ans").trim());
        s.answerTimes.put(topicId, Store.now());
        return Reply.ok(Json.of("is_right", right(topicId, c.p("sub_ans").trim()) ? "1" : "0"));
    }

    // ---- routes ----

    private void routes() {
        api.user("v3/shape/trialstag", c -> Reply.ok(data.get("questionbank", "tabs")));
        api.user("v3/shape/trtopmenu", c -> Reply.ok(data.get("questionbank", "top_menu")));
        api.user("v3/examn/models", c -> Reply.ok(data.get("questionbank", "exam_models")));
        api.user("v4/common/get-exam-type", c -> {
            JsonObject roll = roll(c.p("roll_id"));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            JsonObject tab = Json.find(data.arr("questionbank", "tabs"), "id", tabOf(roll));
            return Reply.ok(tab == null ? "practice" : Json.str(tab, "label"));
        });
        api.user("v3/shape/childdata", c -> {
            String parent = c.p("id");
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject roll : Json.objects(data.arr("questionbank", "rolls"))) {
                if (parent.equals(Json.str(roll, "parent"))) {
                    children.add(catalogueItem(c.user, roll));
                }
            }
            return Reply.ok(Store.page(children, c));
        });
        api.user("v2/trials/mylist4app", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject roll : Json.objects(data.arr("questionbank", "rolls"))) {
                if (!topicIds(roll).isEmpty() && (c.p("type_id").isEmpty() || tabOf(roll).equals(c.p("type_id")))) {
                    list.add(paperItem(c.user, roll));
                }
            }
            return Reply.ok(list);
        });
        api.user("v2/trials/countshare", c -> Reply.ok());
        api.user("v2/trials/unlockroll", c -> {
            JsonObject roll = roll(c.p("roll_id"));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            if (!"share".equals(Json.str(roll, "unlock_type"))) {
                return Reply.fail("003006", "该试卷需购买或积分解锁");
            }
            c.user.unlocked.add("roll:" + Json.str(roll, "id"));
            return Reply.ok();
        });

        // answering a roll
        api.user("v3/examn/begain", c -> {
            JsonObject roll = roll(c.p("roll_id"));
            if (roll == null || topicIds(roll).isEmpty()) {
                return Reply.fail("003005", "试卷不存在");
            }
            if (!open(c.user, roll)) {
                return Reply.fail("003001", "请先解锁该试卷");
            }
            Store.Session s = latest(c.user, "roll", Json.str(roll, "id"));
            if (s == null) {
                s = start(c.user, "roll", Json.str(roll, "id"), topicIds(roll));
                s.model = Json.str(roll, "menu_type");
                s.limitSeconds = 60 * Json.num(roll, "exam_minutes");
            }
            if (!s.done() && "0".equals(remaining(s))) {
                // the exam's time ran out while the user was away: handed in as it stands
                s.handedIn = s.started + s.limitSeconds * 1000L;
            }
            if (!c.p("exam_type").isEmpty()) {
                s.examType = c.p("exam_type");
            } else if (s.examType == null) {
                JsonObject tab = Json.find(data.arr("questionbank", "tabs"), "id", tabOf(roll));
                s.examType = tab == null ? "practice" : Json.str(tab, "label");
            }
            return Reply.ok(content(c.user, s, roll));
        });
        // the earlier form of a roll's content: every topic with the user's answer, and where to go on
        api.user("v2/trials/content", c -> {
            JsonObject roll = roll(c.p("roll_id"));
            if (roll == null || topicIds(roll).isEmpty()) {
                return Reply.fail("003005", "试卷不存在");
            }
            if (!open(c.user, roll)) {
                return Reply.fail("003001", "请先解锁该试卷");
            }
            Store.Session s = latest(c.user, "roll", Json.str(roll, "id"));
            JsonArray content = new JsonArray();
            int current = 0;
            for (int i = 0; i < topicIds(roll).size(); i++) {
                String topicId = topicIds(roll).get(i);
                JsonObject d = detail(c.user, topicId, String.valueOf(i + 1));
                d.addProperty("sub_ans", s == null ? "" : s.answers.getOrDefault(topicId, ""));
                content.add(d);
                if (current == i && s != null && s.answers.containsKey(topicId)) {
                    current = i + 1;
                }
            }
            return Reply.ok(Json.of("content", content, "current_number", Math.min(current + 1, content.size()),
                    "total_number", content.size(), "roll_name", Json.str(roll, "name"),
                    "status", s != null && s.done() ? "1" : "0", "trials_no", s == null ? "" : s.id));
        });
        api.user("v3/examn/subans", c -> save(c));
        api.user("v3/exam/subans", c -> save(c));
        api.user("v3/examn/change-model", c -> {
            Store.Session s = session(c, "ans_record_id");
            if (s == null || Json.find(data.arr("questionbank", "exam_models"), "key", c.p("exam_model")) == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            s.model = c.p("exam_model");
            if ("exam".equals(s.model) && s.limitSeconds <= 0) {
                s.limitSeconds = 60 * Math.max(30, Json.num(roll(s.rollId), "exam_minutes"));
            }
            return Reply.ok();
        });
        api.user("v3/examn/anscard", c -> {
            Store.Session s = session(c, "ans_record_id");
            return s == null ? Reply.fail("003003", "答题记录不存在") : Reply.ok(holders(c.user, s, false));
        });
        api.user("v3/examn/handpaper", c -> {
            Store.Session s = session(c, "ans_record_id");
            if (s == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            if (!s.done()) {
                s.handedIn = Store.millis();
            }
            return Reply.ok(Json.of("score", score(s)));
        });
        api.user("v3/exam/reexam", c -> {
            Store.Session old = session(c, "ans_record_id");
            if (old == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            if (!old.done()) {
                old.handedIn = Store.millis();
            }
            Store.Session s = start(c.user, old.kind, old.rollId, old.topics);
            s.model = old.model;
            s.examType = old.examType;
            s.limitSeconds = old.limitSeconds;
            return Reply.ok(Json.of("ans_record_id", s.id));
        });
        api.user("v3/exam/tdencryp", c -> topicReply(c));
        api.user("v2/trials/topicdetail", c -> topicReply(c));
        api.user("v2/trials/attached", c -> Reply.ok(counts(c.user, c.p("topic_id"))));
        api.user("v2/collect/docollect", c -> {
            if (topic(c.p("topic_id")) == null) {
                return Reply.fail("003007", "题目不存在");
            }
            c.user.collects.put(c.p("topic_id"), Store.now());
            return Reply.done("收藏成功");
        });
        api.user("v2/collect/cancelcollect", c -> {
            c.user.collects.remove(c.p("topic_id"));
            return Reply.done("已取消收藏");
        });
        api.user("v2/collect/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            List<String> ids = new ArrayList<>(c.user.collects.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject d = detail(c.user, ids.get(i), "");
                if (d != null) {
                    d.addProperty("created", c.user.collects.get(ids.get(i)));
                    items.add(d);
                }
            }
            return Reply.ok(Json.of("total", items.size(), "list", Store.page(items, c)));
        });
        // one topic answered on its own (a topic opened from notes, comments or collections)
        api.user("v2/trials/dotopic", c -> {
            String topicId = c.p("topic_id");
            if (topic(topicId) == null) {
                return Reply.fail("003007", "题目不存在");
            }
            Store.Session s = start(c.user, "single", topicId, List.of(topicId));
            s.answers.put(topicId, c.p("answer").trim());
            s.answerTimes.put(topicId, Store.now());
            s.handedIn = Store.millis();
            return Reply.ok(Json.of("is_right", right(topicId, c.p("answer").trim()) ? "1" : "0"));
        });
        // trial questions of a paid roll
        api.user("v3/tastexam/gtasteq", c -> {
            JsonObject roll = roll(c.p("roll_id"));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            List<String> ids = topicIds(roll);
            int trial = Math.min(ids.size(), Math.max(1, Json.num(data.obj("questionbank", "trial"), "topics")));
            JsonArray list = new JsonArray();
            for (int i = 0; i < trial; i++) {
                list.add(detail(c.user, ids.get(i), String.valueOf(i + 1)));
            }
            return Reply.ok(Json.of("total_num", ids.size(), "tastexam_num", trial, "list", list,
                    "roll_name", Json.str(roll, "name"), "exam_model", "prac"));
        });

        // practice records
        api.user("v3/examn/anslog", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (Store.Session s : c.user.sessions.values()) {
                if (s.kind.equals("roll") && !s.answers.isEmpty()) {
                    items.add(0, recordItem(s));
                }
            }
            return Reply.ok(Store.page(items, c));
        });

        // the error book
        api.user("v3/wrongnote/top-static", c -> Reply.ok(Json.of("static", statistics(c.user),
                "config", Json.of("user", condition(c.user), "move_num", c.user.removedWrong.size(),
                        "all", data.get("questionbank", "remove_conditions")))));
        api.user("v3/wrongnote/set", c -> {
            if (Json.find(data.arr("questionbank", "remove_conditions"), "key", c.p("key")) == null) {
                return Reply.fail("003008", "选项不存在");
            }
            c.user.profile.addProperty("remove_condition", c.p("key"));
            return Reply.ok();
        });
        api.user("v3/wrongnote/toptags", c -> Reply.ok(tags(c.user, false)));
        api.user("v3/wrongnote/movedtags", c -> Reply.ok(tags(c.user, true)));
        api.user("v3/ansrecord/errlog", c -> errorLog(c));
        api.user("v3/dayexam/errlog", c -> errorLog(c));
        api.user("v3/exam/errcard", c -> errorCard(c, "ans_record_id"));
        api.user("v3/dayexam/errdetail", c -> errorCard(c, "err_log_id"));
        api.user("v3/wrongnote/tagsnum", c -> {
            int n = 0;
            boolean moved = "rightoutlog".equals(c.p("type"));
            for (Store.Session s : moved ? sessionsWithMoved(c.user, c.p("tag_key")) : sessionsWithWrong(c.user, c.p("tag_key"))) {
                n += moved ? movedFrom(c.user, s).size() : wrongNotRemoved(c.user, s).size();
            }
            return Reply.ok(String.valueOf(n));
        });
        // answering a wrong topic again in the error book: right answers count towards moving it out
        api.user("v3/wrongnote/exersub", c -> {
            String topicId = c.p("topic_id");
            Store.Session from = session(c, "record_id");
            if (from == null || topic(topicId) == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            String answer = c.p("sub_ans").trim();
            boolean right = right(topicId, answer);
            String key = "wrong_right:" + topicId;
            int rights = right ? Json.num(c.user.profile, key) + 1 : 0;
            c.user.profile.addProperty(key, rights);
            int needed = Json.num(condition(c.user), "key");
            boolean move = right && needed > 0 && rights >= needed;
            if (move) {
                c.user.removedWrong.put(topicId, from.id);
                c.user.profile.remove(key);
            }
            return Reply.ok(Json.of("is_move", move ? "1" : "0", "is_right", right ? "1" : "0"));
        });
        api.user("v3/wrongnote/movenum", c -> Reply.ok(Json.of("total", c.user.removedWrong.size())));
        api.user("v3/wrongnote/movelog", c -> {
            List<JsonObject> items = new ArrayList<>();
            String tag = c.p("exam_type").isEmpty() ? null : c.p("exam_type");
            for (Store.Session s : sessionsWithMoved(c.user, tag)) {
                JsonObject item = recordItem(s);
                item.addProperty("ans_num", movedFrom(c.user, s).size());
                items.add(item);
            }
            return Reply.ok(Store.page(items, c));
        });
        api.user("v3/wrongnote/movelogdetail", c -> {
            Store.Session s = session(c, "back_record_id");
            if (s == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            JsonArray report = new JsonArray();
            for (int i = 0; i < s.topics.size(); i++) {
                if (movedFrom(c.user, s).contains(s.topics.get(i))) {
                    report.add(holder(c.user, s, i, true));
                }
            }
            return Reply.ok(Json.of("ans_num", report.size(), "total_number", report.size(), "current_number", "1",
                    "ans_report", report, "roll_extra", report));
        });
        api.user("v3/wrongnote/movewrong", c -> {
            if (c.user.removedWrong.remove(c.p("topic_id")) == null) {
                return Reply.fail("003007", "题目不在已移出列表中");
            }
            return Reply.done("已移回错题本");
        });
        // the older error sets by tag (wrongset)
        api.user("v2/wrongset/toptags", c -> Reply.ok(tags(c.user, false)));
        api.user("v2/wrongset/list4app", c -> {
            JsonArray list = new JsonArray();
            for (Store.Session s : sessionsWithWrong(c.user, c.p("type_id", "practice"))) {
                JsonObject item = recordItem(s);
                item.addProperty("my_topic_wrong_number", wrongNotRemoved(c.user, s).size());
                list.add(item);
            }
            return Reply.ok(list);
        });

        // error reports on a topic (纠错)
        api.user("v2/terror/submit", c -> {
            JsonObject t = topic(c.p("topic_id"));
            if (t == null) {
                return Reply.fail("003007", "题目不存在");
            }
            if (c.p("content").trim().isEmpty()) {
                return Reply.fail("003009", "请填写纠错内容");
            }
            c.user.corrections.add(0, Json.of("id", store.newId(), "topic_id", c.p("topic_id"),
                    "topic_title", Json.str(t, "show_title"), "content", c.p("content").trim(), "feedback", "",
                    "label", Json.str(t, "label"), "status", "0", "status_ch", "待处理",
                    "quest_type", Json.str(t, "quest_type"), "notsure_ans", "", "single_ans", singleAns(t),
                    "created", Store.now()));
            return Reply.done("提交成功,感谢您的反馈");
        });
        api.user("v2/terror/list", c -> Reply.ok(Store.page(c.user.corrections, c)));
        api.user("v2/terror/detail", c -> {
            JsonObject d = detail(c.user, c.p("topic_id"), "1");
            return d == null ? Reply.fail("003007", "题目不存在") : Reply.ok(d);
        });
    }

    private JsonObject topicReply(Call c) {
        String topicId = c.p("topic_id");
        String idx = Daily.dailyIndex(this, c.user, topicId);
        JsonObject d = detail(c.user, topicId, idx);
        if (d == null) {
            return Reply.fail("003007", "题目不存在");
        }
        JsonObject reply = Reply.ok(d);
        if (!idx.isEmpty()) {
            reply.addProperty("localPosition", idx);
        }
        return reply;
    }

    String tabOf(JsonObject roll) {
        String parent = Json.str(roll, "parent");
        while (!parent.isEmpty()) {
            JsonObject p = roll(parent);
            if (p == null) {
                return parent;
            }
            parent = Json.str(p, "parent");
            if (parent.isEmpty()) {
                return Json.str(p, "id");
            }
        }
        return "";
    }

    JsonObject catalogueItem(Store.User user, JsonObject roll) {
        boolean hasChild = false;
        int topics = topicIds(roll).size();
        for (JsonObject r : Json.objects(data.arr("questionbank", "rolls"))) {
            if (Json.str(roll, "id").equals(Json.str(r, "parent"))) {
                hasChild = true;
                topics += topicIds(r).size();
            }
        }
        Store.Session s = latest(user, "roll", Json.str(roll, "id"));
        JsonObject item = Json.of("id", Json.str(roll, "id"), "name", Json.str(roll, "name"),
                "score", Json.str(roll, "score"), "topic_number", topics, "menu_type", Json.str(roll, "menu_type"),
                "need_pay", open(user, roll) ? ("1".equals(Json.str(roll, "need_pay")) ? "2" : "0") : "1",
                "price", Json.str(roll, "price"), "unlock_type", Json.str(roll, "unlock_type"),
                "type", Json.str(roll, "type"), "has_child", hasChild ? "1" : "0",
                "child_type", Json.str(roll, "child_type"), "quest_type", Json.str(roll, "quest_type"),
                "done_number", s == null ? 0 : s.answers.size());
        item.add("secondList", new JsonArray());
        return item;
    }

    JsonObject paperItem(Store.User user, JsonObject roll) {
        Store.Session s = latest(user, "roll", Json.str(roll, "id"));
        return Json.of("id", Json.str(roll, "id"), "roll_name", Json.str(roll, "name"), "type", Json.str(roll, "type"),
                "begin_time", s == null ? "" : Store.date(s.started), "difficulty", Json.str(roll, "difficulty"),
                "done_number", s == null ? 0 : s.answers.size(), "my_topic_number", s == null ? 0 : s.answers.size(),
                "my_topic_wrong_number", s == null ? 0 : wrongCount(s),
                "self_done_status", s != null && s.done() ? "1" : "0", "self_done_score", s == null ? "" : score(s),
                "is_next_level", "0", "need_unlock", open(user, roll) ? "0" : "1",
                "unlock", open(user, roll) ? "1" : "0", "unlock_type", Json.str(roll, "unlock_type"),
                "price", Json.str(roll, "price"), "pid", Json.str(roll, "parent"),
                "total_topic_number", topicIds(roll).size(), "secondList", new JsonArray());
    }

    JsonObject condition(Store.User user) {
        String key = user.profile.has("remove_condition") ? Json.str(user.profile, "remove_condition")
                : Json.str(data.obj("questionbank", "trial"), "default_remove_condition");
        JsonObject found = Json.find(data.arr("questionbank", "remove_conditions"), "key", key);
        return found == null ? Json.of("key", "0", "value", "") : found;
    }

    private JsonObject statistics(Store.User user) {
        String today = Store.today();
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(Store.millis() - 86400000L));
        int[][] counts = new int[3][2];
        for (Store.Session s : user.sessions.values()) {
            for (Map.Entry<String, String> e : s.answers.entrySet()) {
                if (e.getValue().isEmpty()) {
                    continue;
                }
                int r = right(e.getKey(), e.getValue()) ? 1 : 0;
                String day = s.answerTimes.getOrDefault(e.getKey(), Store.now()).substring(0, 10);
                counts[0][r]++;
                if (day.equals(yesterday)) {
                    counts[1][r]++;
                }
                if (day.equals(today)) {
                    counts[2][r]++;
                }
            }
        }
        String[] names = {"累计", "昨日", "今日"};
        JsonObject[] o = new JsonObject[3];
        for (int i = 0; i < 3; i++) {
            o[i] = Json.of("name", names[i], "wrong_num", counts[i][0], "right_num", counts[i][1]);
        }
        return Json.of("total", o[0], "yestoday", o[1], "today", o[2]);
    }

    private JsonObject errorLog(Call c) {
        String tag = c.path.startsWith("v3/dayexam") ? "exercise" : c.p("exam_type", "practice");
        List<JsonObject> items = new ArrayList<>();
        for (Store.Session s : sessionsWithWrong(c.user, tag)) {
            items.add(recordItem(s));
        }
        return Reply.ok(Store.page(items, c));
    }

    private JsonObject errorCard(Call c, String param) {
        Store.Session s = session(c, param);
        if (s == null) {
            return Reply.fail("003003", "答题记录不存在");
        }
        List<String> wrong = wrongNotRemoved(c.user, s);
        JsonArray report = new JsonArray();
        for (int i = 0; i < s.topics.size(); i++) {
            if (wrong.contains(s.topics.get(i))) {
                report.add(holder(c.user, s, i, true));
            }
        }
        return Reply.ok(Json.of("error_num", wrong.size(), "total_topic", s.topics.size(), "error_report", report,
                "cont_time", Store.date(s.started).substring(0, 10), "right_rate", rate(rightCount(s), s.topics.size()),
                "tip", ""));
    }
}
