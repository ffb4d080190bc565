// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Daily practice (a set of topics a day from the bank, answered, reported, shown in a calendar), the study plan, the
 * practice team, estimate-score papers, hospital papers and the subject landing page (data/daily.json and
 * data/questionbank.json).
 */
final class Daily {
    private final Api api;
    private final Data data;
    private final Store store;
    private final Practice practice;

    private Daily(Api api, Practice practice) {
        this.api = api;
        this.data = api.data;
        this.store = api.store;
        this.practice = practice;
    }

    static void register(Api api, Practice practice) {
        new Daily(api, practice).routes();
    }

    /**
     * Today's daily set of the user: with create the one answered, the last begun (the first made on first use);
     * without, the one the day shows.
     */
    static Store.Session today(Practice practice, Store.User user, boolean create) {
        String date = Store.today();
        if (!create) {
            return day(practice, user, date);
        }
        Store.Session found = practice.latest(user, "daily", date);
        return found != null ? found : begin(practice, user, date);
    }

    /**
     * The daily set a day shows (report, analysis, ranking, calendar, figures): the last handed in that day, else the
     * last begun; a set begun after one was handed in hides nothing.
     */
    private static Store.Session day(Practice practice, Store.User user, String date) {
        Store.Session found = null;
        for (Store.Session s : user.sessions.values()) {
            if (s.kind.equals("daily") && s.rollId.equals(date) && (s.done() || found == null || !found.done())) {
                found = s;
            }
        }
        return found;
    }

    /**
     * A new daily set from the bank: the day's topics (the same for everyone each day), past those of the day's sets
     * handed in (再练一组) while the bank holds enough.
     */
    private static Store.Session begin(Practice practice, Store.User user, String date) {
        JsonArray topics = practice.data.arr("questionbank", "topics");
        int perDay = Math.max(1, Json.num(practice.data.obj("daily", "settings"), "topics_per_day"));
        Set<String> handedIn = new HashSet<>();
        for (Store.Session s : user.sessions.values()) {
            if (s.kind.equals("daily") && s.rollId.equals(date) && s.done()) {
                handedIn.addAll(s.topics);
            }
        }
        List<String> ids = new ArrayList<>();
        int start = Math.floorMod(date.hashCode(), Math.max(1, topics.size()));
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < topics.size() && ids.size() < perDay; i++) {
                String id = Json.str(topics.get((start + i) % topics.size()).getAsJsonObject(), "id");
                if (!ids.contains(id) && (pass == 1 || !handedIn.contains(id))) {
                    ids.add(id);
                }
            }
        }
        Store.Session s = practice.start(user, "daily", date, ids);
        s.examType = "exercise";
        s.model = "prac";
        return s;
    }

    /** The slot ("0", "1" ...) of a topic in the daily set answered today, or "" when it is not in it. */
    static String dailyIndex(Practice practice, Store.User user, String topicId) {
        Store.Session s = user == null ? null : practice.latest(user, "daily", Store.today());
        int i = s == null ? -1 : s.topics.indexOf(topicId);
        return i < 0 ? "" : String.valueOf(i);
    }

    private JsonObject dailyData(Store.User user, Store.Session s) {
        JsonObject info = Json.of("exercise_day", exerciseDays(user));
        if (s == null) {
            info.add("data", Json.of("id", "", "ans_report", new JsonArray(), "error_report", new JsonArray()));
            info.addProperty("status", "0");
            return info;
        }
        JsonArray report = new JsonArray(), errors = new JsonArray();
        for (int i = 0; i < s.topics.size(); i++) {
            JsonObject h = practice.holder(user, s, i, true);
            h.addProperty("localPosition", String.valueOf(i));
            report.add(h);
            String answer = s.answers.getOrDefault(s.topics.get(i), "");
            if (!answer.isEmpty() && !practice.right(s.topics.get(i), answer)) {
                errors.add(h.deepCopy());
            }
        }
        info.addProperty("status", s.done() ? "1" : "0");
        info.add("data", Json.of("id", s.id, "user_id", user.id, "cont_time", s.rollId, "user_role", user.role,
                "total_topic", s.topics.size(), "score", practice.score(s), "error_num", errors.size(),
                "total_time", totalTime(s), "right_rate", Practice.rate(practice.rightCount(s), s.topics.size()),
                "ans_report", report, "error_report", errors));
        return info;
    }

    private static int totalTime(Store.Session s) {
        return s.limitSeconds > 0 ? s.limitSeconds : (int) ((s.handedIn - s.started) / 1000);
    }

    private int exerciseDays(Store.User user) {
        return doneDays(user).size();
    }

    /** The set each day practised shows (one a day), in the order begun. */
    private List<Store.Session> doneDays(Store.User user) {
        List<Store.Session> days = new ArrayList<>();
        for (Store.Session s : user.sessions.values()) {
            if (s.kind.equals("daily") && s.done() && s == day(practice, user, s.rollId)) {
                days.add(s);
            }
        }
        return days;
    }

    private JsonObject team() {
        return data.obj("daily", "team");
    }

    /** Today's ranking of the user's team: the seed members and the user, by right answers then time. */
    private JsonArray ranking(Store.User user) {
        List<JsonObject> rows = Json.objects(Json.arr(team(), "members"));
        Store.Session s = today(practice, user, false);
        if (s != null && s.done()) {
            rows.add(Json.of("nickname", Json.str(user.profile, "nickname"), "headimage", Json.str(user.profile, "headimage"),
                    "right_topic", practice.rightCount(s), "right_rate", Practice.rate(practice.rightCount(s), s.topics.size()) + "%",
                    "done_time", totalTime(s), "total_time", totalTime(s) + "秒", "total_topic", s.topics.size(),
                    "workplace", "", "reward", "", "prefix", "", "type", "self", "uid", user.id));
        }
        rows.sort((a, b) -> Json.num(b, "right_topic") != Json.num(a, "right_topic")
                ? Json.num(b, "right_topic") - Json.num(a, "right_topic") : Json.num(a, "done_time") - Json.num(b, "done_time"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("prefix", String.valueOf(i + 1));
            out.add(rows.get(i));
        }
        return out;
    }

    private String selfRank(Store.User user) {
        JsonArray rank = ranking(user);
        for (int i = 0; i < rank.size(); i++) {
            if (user.id.equals(Json.str(rank.get(i).getAsJsonObject(), "uid"))) {
                return String.valueOf(i + 1);
            }
        }
        return "0";
    }

    private void routes() {
        // ---- daily practice ----
        api.user("v3/dayexam/start", c -> {
            Store.Session s = today(practice, c.user, false);
            return Reply.ok(dailyData(c.user, s));
        });
        api.user("v3/dayexam/gdtencryp", c -> {
            Store.Session s = today(practice, c.user, true);
            if (s.done()) {
                // another group (再练一组) once the last is handed in
                s = begin(practice, c.user, s.rollId);
            }
            String key = "daily_served:" + s.id;
            int next = Json.num(c.user.profile, key) % s.topics.size();
            c.user.profile.addProperty(key, next + 1);
            JsonObject reply = Reply.ok(practice.detail(c.user, s.topics.get(next), String.valueOf(next)));
            reply.addProperty("localPosition", String.valueOf(next));
            return reply;
        });
        api.user("v3/dayexam/daysub", c -> {
            Store.Session s = today(practice, c.user, true);
            if (s.done()) {
                return Reply.fail("003009", "今日练习已完成");
            }
            JsonElement report;
            try {
                report = com.google.gson.JsonParser.parseString(c.p("ans_report"));
            } catch (RuntimeException e) {
                return Reply.fail("003010", "答题数据有误");
            }
            if (!report.isJsonArray()) {
                return Reply.fail("003010", "答题数据有误");
            }
            for (JsonObject item : Json.objects(report.getAsJsonArray())) {
                String topicId = Json.str(item, "id");
                if (s.topics.contains(topicId)) {
                    s.answers.put(topicId, Json.str(item, "sub_ans").trim());
                    s.answerTimes.put(topicId, Store.now());
                }
            }
            // the day's task (完成每日一练) pays once, for the first set handed in
            boolean firstOfDay = !today(practice, c.user, false).done();
            s.handedIn = Store.millis();
            s.limitSeconds = Math.max(1, c.i("total_time", 15));
            int reward = Json.num(data.obj("daily", "settings"), "reward_credits");
            if (reward > 0 && firstOfDay) {
                store.credit(c.user, reward, "完成每日一练", true);
            }
            return Reply.ok();
        });
        api.user("v3/dayexam/report", c -> {
            Store.Session s = today(practice, c.user, false);
            if (s == null || !s.done()) {
                return Reply.fail("003011", "今日练习尚未完成");
            }
            int right = practice.rightCount(s);
            int rate = Integer.parseInt(Practice.rate(right, s.topics.size()));
            JsonObject settings = data.obj("daily", "settings");
            // right_rate_number a fraction (0.3 for 30%), which the report's bar takes times 100
            JsonObject report = Json.of("nickname", Json.str(c.user.profile, "nickname"),
                    "headimage", Json.str(c.user.profile, "headimage"), "right_number", right,
                    "total_number", s.topics.size(), "right_rate", rate + "%", "right_rate_number", rate / 100.0,
                    "use_time", totalTime(s), "done_time", totalTime(s), "self_rank", selfRank(c.user),
                    "words", Json.str(settings, rate >= 60 ? "words_good" : "words_low"),
                    "advise", Json.str(settings, rate >= 60 ? "advise_good" : "advise_low"));
            String reward = Json.str(settings, "reward_credits");
            return Reply.ok(Json.of("report", report, "rank", ranking(c.user),
                    "express_point", reward.isEmpty() || reward.equals("0") ? "" : reward));
        });
        api.user("v3/dayexam/calendar", c -> {
            String month = c.p("date");
            JsonArray days = new JsonArray();
            for (Store.Session s : doneDays(c.user)) {
                if (s.rollId.startsWith(month)) {
                    days.add(Json.of("cont_time", s.rollId, "total_topic", s.topics.size(), "total_time", totalTime(s),
                            "right_rate", Practice.rate(practice.rightCount(s), s.topics.size())));
                }
            }
            return Reply.ok(days);
        });
        api.user("v3/dayexam/history", c -> {
            String date = c.p("date", Store.today());
            return Reply.ok(dailyData(c.user, day(practice, c.user, date)));
        });
        api.user("v3/dayexam/reload", c -> {
            // the set shown is begun again in place of the day's sets, so that none shows handed in
            Store.Session old = today(practice, c.user, false);
            if (old != null) {
                c.user.sessions.values().removeIf(s -> s.kind.equals("daily") && s.rollId.equals(old.rollId));
                Store.Session s = practice.start(c.user, "daily", old.rollId, old.topics);
                s.examType = "exercise";
                s.model = "prac";
            }
            return Reply.ok();
        });
        // practice mode over a past day's set
        api.user("v3/dayexam/exersub", c -> {
            Store.Session s = c.user.sessions.get(c.p("record_id"));
            if (s == null || !s.topics.contains(c.p("topic_id"))) {
                return Reply.fail("003003", "答题记录不存在");
            }
            Store.Session again = practice.latest(c.user, "daily-again", s.id);
            if (again == null) {
                again = practice.start(c.user, "daily-again", s.id, s.topics);
            }
            again.answers.put(c.p("topic_id"), c.p("sub_ans").trim());
            again.answerTimes.put(c.p("topic_id"), Store.now());
            return Reply.ok(Json.of("is_right", practice.right(c.p("topic_id"), c.p("sub_ans").trim()) ? "1" : "0"));
        });
        // the earlier form of the daily set (content list with the next position)
        api.user("v2/exercise/content", c -> exerciseContent(c));
        api.user("v2/exercise/getmore", c -> exerciseContent(c));
        api.user("v2/exercise/dotopic", c -> {
            Store.Session s = today(practice, c.user, true);
            if (!s.topics.contains(c.p("topic_id"))) {
                return Reply.fail("003004", "题目不在今日练习中");
            }
            s.answers.put(c.p("topic_id"), c.p("answer").trim());
            s.answerTimes.put(c.p("topic_id"), Store.now());
            return Reply.ok();
        });
        api.user("v2/exercise/isshowreport", c -> {
            Store.Session s = today(practice, c.user, false);
            return Reply.ok(s != null && s.done() ? "1" : "0");
        });
        api.user("v4/exercise/info", c -> {
            int topics = 0, right = 0;
            for (Store.Session s : c.user.sessions.values()) {
                if (s.kind.equals("daily") && s.done()) {
                    topics += s.topics.size();
                    right += practice.rightCount(s);
                }
            }
            return Reply.ok(Json.of("total_day", exerciseDays(c.user), "total_number", topics,
                    "right_rate", Practice.rate(right, topics), "is_exercise_conf", c.user.plan == null ? "0" : "1"));
        });

        // ---- study plan ----
        api.user("v2/exercise/newplanrolls", c -> {
            JsonArray list = planRolls();
            return Reply.ok(Json.of("all_number", list.size(), "list", list));
        });
        api.user("v2/exercise/newplan", c -> {
            JsonObject settings = data.obj("daily", "plan");
            JsonArray chosen = new JsonArray();
            JsonObject plan = c.user.plan == null ? Json.of("type_ids", "", "remind_time",
                    Json.str(settings, "remind_time"), "remind_yes", "0") : c.user.plan;
            for (JsonObject roll : Json.objects(planRolls())) {
                if (("," + Json.str(plan, "type_ids") + ",").contains("," + Json.str(roll, "id") + ",")) {
                    chosen.add(Json.of("id", Json.str(roll, "id"), "name", Json.str(roll, "name")));
                }
            }
            return Reply.ok(Json.of("all_number", planRolls().size(), "choose_roll", chosen, "list", chosen.deepCopy(),
                    "remind_info", Json.of("remind_time", Json.str(plan, "remind_time"), "remind_yes", Json.str(plan, "remind_yes")),
                    "title_info", Json.of("year", Json.str(settings, "exam_year"), "day", daysTo(Json.str(settings, "exam_date")),
                            "text", Json.str(settings, "text"))));
        });
        api.user("v2/exercise/newplanset", c -> {
            for (String id : c.p("type_ids").split(",")) {
                if (!id.isEmpty() && Json.find(planRolls(), "id", id) == null) {
                    return Reply.fail("003012", "所选章节不存在");
                }
            }
            c.user.plan = Json.of("type_ids", c.p("type_ids"), "remind_time", c.p("remind_time"),
                    "remind_yes", c.p("remind_yes"));
            return Reply.done("计划已保存");
        });

        // ---- practice team ----
        api.user("v3/examteam/teaminfo", c -> {
            JsonObject t = team();
            boolean member = t.size() > 0 && !"1".equals(Json.str(c.user.profile, "team_left"));
            return Reply.ok(Json.of("status", member ? "1" : "0",
                    "member_number", Json.arr(t, "members").size() + 1, "team_rank", selfRank(c.user),
                    "text", Json.str(t, "text"), "team_name", teamField(c.user, "team_name")));
        });
        api.user("v3/examteam/detail", c -> {
            Store.Session s = today(practice, c.user, false);
            int right = s != null && s.done() ? practice.rightCount(s) : 0;
            return Reply.ok(Json.of("team_info", Json.of("team_name", teamField(c.user, "team_name"),
                            "team_decl", teamField(c.user, "team_decl"), "words", Json.str(team(), "words")),
                    "statis_info", Json.of("right_topic", right, "right_rate", s != null && s.done()
                            ? Practice.rate(right, s.topics.size()) + "%" : "0%", "rank", selfRank(c.user)),
                    "rank_info", ranking(c.user)));
        });
        // the seed members are all members: the user leads the team until leaving it
        api.user("v3/examteam/info", c -> "1".equals(Json.str(c.user.profile, "team_left"))
                ? Reply.fail("003015", "你不在小队中") : Reply.ok(Json.of("cap", "1", "is_cap", "1", "team_role", "cap",
                "team_role_ch", "队长", "team_name", teamField(c.user, "team_name"),
                "team_decl", teamField(c.user, "team_decl"))));
        api.user("v3/examteam/editinfo", c -> {
            if (c.p("team_name").trim().isEmpty()) {
                return Reply.fail("003013", "请输入队名");
            }
            c.user.team = Json.of("team_name", c.p("team_name").trim(), "team_decl", c.p("team_decl").trim());
            return Reply.done("保存成功");
        });
        api.user("v3/examteam/leaveteam", c -> {
            if ("1".equals(Json.str(c.user.profile, "team_left"))) {
                return Reply.fail("003015", "你不在小队中");
            }
            c.user.profile.addProperty("team_left", "1");
            return Reply.done("已退出小队");
        });
        api.user("v3/examteam/rank", c -> Reply.ok(Json.of("nickname", Json.str(c.user.profile, "nickname"),
                "self_rank", selfRank(c.user), "done_time", doneTime(c.user), "rank", ranking(c.user))));

        // ---- estimate score ----
        api.user("v3/examscore/list", c -> {
            JsonObject group = Json.find(data.arr("daily", "estimate_groups"), "id", c.p("group_id"));
            if (group == null) {
                return Reply.fail("003014", "分组不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.arr(group, "list"))) {
                Store.Session s = practice.latest(c.user, "rg", Json.str(item, "roll_id"));
                item.addProperty("topic_num", practice.topicIds(practice.roll(Json.str(item, "roll_id"))).size());
                item.addProperty("has_record", s == null ? "0" : "1");
                item.addProperty("is_sub", s != null && s.done() ? "1" : "0");
                list.add(item);
            }
            group.add("list", list);
            return Reply.ok(group);
        });
        api.user("v3/examscore/detail", c -> {
            JsonObject roll = practice.roll(c.p("roll_id", c.p("gue_id")));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            List<JsonObject> topics = new ArrayList<>();
            List<String> ids = Practice.topicIds(roll);
            for (int i = 0; i < ids.size(); i++) {
                if (c.p("id").isEmpty() || c.p("id").equals(ids.get(i))) {
                    topics.add(practice.detail(c.user, ids.get(i), String.valueOf(i + 1)));
                }
            }
            return Reply.ok(Store.page(topics, c));
        });
        api.user("v4/rgsub/begain", c -> {
            JsonObject roll = practice.roll(c.p("roll_id"));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            Store.Session s = practice.latest(c.user, "rg", Json.str(roll, "id"));
            if (s == null) {
                s = practice.start(c.user, "rg", Json.str(roll, "id"), Practice.topicIds(roll));
                s.model = "exam";
                s.examType = "rollguess";
            }
            return Reply.ok(practice.content(c.user, s, roll));
        });
        api.user("v4/rgsub/subans", c -> practice.save(c));
        api.user("v4/rgsub/anscard", c -> {
            Store.Session s = c.user.sessions.get(c.p("ans_record_id"));
            return s == null ? Reply.fail("003003", "答题记录不存在") : Reply.ok(practice.holders(c.user, s, false));
        });
        api.user("v4/rgsub/handpaper", c -> {
            Store.Session s = c.user.sessions.get(c.p("ans_record_id"));
            if (s == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            if (!s.done()) {
                s.handedIn = Store.millis();
            }
            return Reply.ok();
        });
        api.user("v4/rgsub/reexam", c -> {
            Store.Session old = c.user.sessions.get(c.p("ans_record_id"));
            if (old == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            Store.Session s = practice.start(c.user, "rg", old.rollId, old.topics);
            s.model = "exam";
            s.examType = "rollguess";
            return Reply.ok(Json.of("ans_record_id", s.id));
        });
        api.user("v4/rgsub/report", c -> {
            Store.Session s = practice.latest(c.user, "rg", c.p("roll_id"));
            if (s == null) {
                return Reply.fail("003003", "答题记录不存在");
            }
            int perTopic = Math.max(1, Json.num(data.obj("daily", "settings"), "estimate_points_per_topic"));
            // the user tells each topic of an estimate paper right ("2"), wrong ("1") or not done ("0")
            int right = java.util.Collections.frequency(s.answers.values(), "2");
            return Reply.ok(Json.of("total_topic", s.topics.size(), "ans_num", s.answers.size(),
                    "total_score", right * perTopic, "ans_record_id", s.id, "right_num", right));
        });
        api.user("v3/examscore/hitdetail", c -> {
            JsonObject roll = practice.roll(c.p("gue_id"));
            JsonArray list = new JsonArray();
            if (roll != null) {
                Store.Session s = practice.latest(c.user, "rg", Json.str(roll, "id"));
                if (s == null) {
                    s = new Store.Session("", "rg", Json.str(roll, "id"), Practice.topicIds(roll));
                }
                for (int i = 0; i < s.topics.size(); i++) {
                    if (c.p("topic_id").isEmpty() || c.p("topic_id").equals(s.topics.get(i))) {
                        list.add(practice.holder(c.user, s, i, true));
                    }
                }
            }
            return Reply.ok(list);
        });

        // ---- hospital papers ----
        api.user("v4/hosstrials/rolls", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject roll : Json.objects(data.arr("questionbank", "rolls"))) {
                JsonObject hospital = Json.obj(roll, "hospital");
                // the chosen province's hospitals (all of them while none is chosen)
                if (!Json.str(roll, "hospital").isEmpty()
                        && (c.p("province_id").isEmpty() || c.p("province_id").equals(Json.str(hospital, "province_id")))) {
                    list.add(Json.of("id", Json.str(roll, "id"), "roll_name", Json.str(roll, "name"),
                            "hospital", Json.str(hospital, "name"), "logo", Json.str(hospital, "logo"),
                            "price", Json.str(roll, "price"), "unlocked", practice.open(c.user, roll) ? "1" : "0"));
                }
            }
            return Reply.ok(Store.page(list, c));
        });
        api.user("v3/trials/paymid", c -> {
            JsonObject roll = practice.roll(c.p("roll_id"));
            if (roll == null) {
                return Reply.fail("003005", "试卷不存在");
            }
            Store.Session s = practice.latest(c.user, "roll", Json.str(roll, "id"));
            JsonObject tab = Json.find(data.arr("questionbank", "tabs"), "id", practice.tabOf(roll));
            return Reply.ok(Json.of("hos_info", Json.obj(roll, "hospital"),
                    "roll_info", Json.of("id", Json.str(roll, "id"), "roll_name", Json.str(roll, "name"),
                            "exam_type", tab == null ? "yearstrials" : Json.str(tab, "label"), "price", Json.str(roll, "price"),
                            "total_topic", Practice.topicIds(roll).size()),
                    "need_pay", practice.open(c.user, roll) ? "0" : "1",
                    "progress", Json.of("done_number", s == null ? 0 : s.answers.size(),
                            "topic_number", Practice.topicIds(roll).size())));
        });

        // ---- subject landing page: content unlocks after following the official account and sharing ----
        api.user("v3/subject/act1128", c -> {
            JsonObject page = data.obj("daily", "subject_page");
            boolean followed = "1".equals(Json.str(c.user.profile, "subject_followed"));
            boolean shared = "1".equals(Json.str(c.user.profile, "subject_shared"));
            page.addProperty("user_sub", followed ? "1" : "0");
            page.addProperty("user_share", shared ? "1" : "0");
            page.addProperty("content_unlock", followed && shared ? "1" : "0");
            return Reply.ok(page);
        });
        api.user("v3/subject/sharedone", c -> {
            c.user.profile.addProperty("subject_shared", "1");
            return Reply.ok();
        });
    }

    private JsonObject exerciseContent(Call c) {
        Store.Session s = today(practice, c.user, true);
        JsonArray content = new JsonArray();
        int current = 0;
        for (int i = 0; i < s.topics.size(); i++) {
            JsonObject d = practice.detail(c.user, s.topics.get(i), String.valueOf(i));
            d.addProperty("sub_ans", s.answers.getOrDefault(s.topics.get(i), ""));
            content.add(d);
            if (current == i && s.answers.containsKey(s.topics.get(i))) {
                current = i + 1;
            }
        }
        return Reply.ok(Json.of("content", content, "current_number", Math.min(current + 1, s.topics.size()),
                "total_number", s.topics.size(), "status", s.done() ? "1" : "0", "roll_id", s.id));
    }

    private JsonArray planRolls() {
        JsonArray list = new JsonArray();
        for (JsonObject roll : Json.objects(data.arr("questionbank", "rolls"))) {
            if ("chapter".equals(Json.str(roll, "type")) && !Practice.topicIds(roll).isEmpty()
                    && !"1".equals(Json.str(roll, "need_pay"))) {
                list.add(Json.of("id", Json.str(roll, "id"), "name", Json.str(roll, "name"),
                        "total_topic_number", Practice.topicIds(roll).size()));
            }
        }
        return list;
    }

    private String teamField(Store.User user, String key) {
        return user.team != null ? Json.str(user.team, key) : Json.str(team(), key);
    }

    private String doneTime(Store.User user) {
        Store.Session s = today(practice, user, false);
        return s != null && s.done() ? String.valueOf(totalTime(s)) : "";
    }

    private static String daysTo(String date) {
        try {
            long target = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            return String.valueOf(Math.max(0, (target - Store.millis()) / 86400000L + 1));
        } catch (java.text.ParseException e) {
            return "";
        }
    }
}
