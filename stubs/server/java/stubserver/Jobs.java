// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Nursing jobs (data/jobs.json): the list and its filters, job details, collected jobs and the job subscription. */
final class Jobs {
    private Jobs() {
    }

    /** Job list items (JobListItem), each with the user's collection flag. */
    static List<JsonObject> list(Data data, Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject job : Json.objects(data.arr("jobs", "jobs"))) {
            list.add(item(job, user));
        }
        return list;
    }

    private static JsonObject item(JsonObject job, Store.User user) {
        JsonObject item = job.deepCopy();
        item.remove("words");
        item.remove("annex");
        item.addProperty("is_collection", user != null && user.jobCollects.contains(Json.str(job, "id")) ? "1" : "2");
        return item;
    }

    private static boolean matches(JsonObject job, String field, String wanted) {
        if (wanted.isEmpty()) {
            return true;
        }
        List<String> options = Arrays.asList(wanted.split(","));
        return options.contains(Json.str(job, field));
    }

    static void register(Api api) {
        Data data = api.data;
        // provinces grouped by initial, each city flagged is_sub when the user subscribed to it; sub: those cities
        api.user("v2/jobs/provinces", c -> {
            List<String> chosen = Arrays.asList(Json.str(subscription(c.user), "cities").split(","));
            java.util.Map<String, JsonArray> byInitial = new java.util.TreeMap<>();
            JsonArray sub = new JsonArray();
            for (JsonObject prov : Json.objects(data.arr("jobs", "provinces"))) {
                for (JsonObject city : Json.objects(Json.arr(prov, "children"))) {
                    boolean on = chosen.contains(Json.str(city, "id"));
                    city.addProperty("is_sub", on ? "1" : "0");
                    if (on) {
                        sub.add(city.deepCopy());
                    }
                }
                byInitial.computeIfAbsent(Json.str(prov, "initial"), k -> new JsonArray()).add(prov);
            }
            JsonArray groups = new JsonArray();
            byInitial.forEach((initial, content) -> groups.add(Json.of("initial", initial, "content", content)));
            return Reply.ok(Json.of("prov", groups, "sub", sub));
        });
        api.user("v2/jobs/sub", c -> {
            JsonObject sub = subscription(c.user);
            sub.addProperty("cities", c.p("city_id"));
            c.user.jobSubscription = sub;
            return Reply.done("订阅成功");
        });
        api.user("v2/jobs/list4app", c -> {
            List<JsonObject> jobs = list(data, c.user);
            JsonArray subscribe = subscribed(c.user);
            return Reply.ok(Json.of("subscribe_num", subscribe.size(), "subscribe", subscribe,
                    "job_list", Store.page(jobs, c)));
        });
        api.user("v3/job/list", c -> {
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject job : Json.objects(data.arr("jobs", "jobs"))) {
                if (matches(job, "city_id", c.p("cities")) && matches(job, "education_id", c.p("education"))
                        && matches(job, "hospital_level_id", c.p("hospital_level"))
                        && (c.p("prov_name").isEmpty() || c.p("prov_name").equals(Json.str(job, "prov_name")))) {
                    jobs.add(item(job, c.user));
                }
            }
            // "1" 最新: the latest posted first, "2" 最早: the earliest first
            if ("1".equals(c.p("sort")) || "2".equals(c.p("sort"))) {
                int order = "1".equals(c.p("sort")) ? -1 : 1;
                jobs.sort((a, b) -> order * Json.str(a, "work_date").compareTo(Json.str(b, "work_date")));
            }
            return Reply.ok(Store.page(jobs, c));
        });
        api.user("v2/jobs/detail", c -> {
            JsonObject job = Json.find(data.arr("jobs", "jobs"), "id", c.p("id"));
            if (job == null) {
                // "999999": gone; the detail page drops it from the lists and closes
                return Reply.fail("999999", "该岗位已下架");
            }
            job.addProperty("is_collection", c.user.jobCollects.contains(c.p("id")) ? "1" : "2");
            job.addProperty("title", Json.str(job, "work_post"));
            job.add("province", Json.of("id", Json.str(job, "prov_id"), "name", Json.str(job, "prov_name")));
            return Reply.ok(job);
        });
        api.user("v2/jobs/clinks", c -> {
            JsonObject job = Json.find(data.arr("jobs", "jobs"), "id", c.p("id"));
            return job == null ? Reply.fail("008001", "岗位不存在") : Reply.ok(Json.str(job, "work_url"));
        });
        api.user("v2/jobs/sharehit", c -> Reply.ok());
        api.user("v2/jobs/docollection", c -> {
            String id = c.p("id");
            if (Json.find(data.arr("jobs", "jobs"), "id", id) == null) {
                return Reply.fail("008001", "岗位不存在");
            }
            boolean sub = "sub".equals(c.p("type"));
            if (sub) {
                c.user.jobCollects.add(id);
            } else {
                c.user.jobCollects.remove(id);
            }
            JsonObject reply = Reply.done(sub ? "收藏成功" : "已取消收藏");
            reply.addProperty("collectionType", c.p("type"));
            return reply;
        });
        api.user("v2/jobs/collections4app", c -> {
            List<JsonObject> jobs = new ArrayList<>();
            List<String> ids = new ArrayList<>(c.user.jobCollects);
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject job = Json.find(data.arr("jobs", "jobs"), "id", ids.get(i));
                if (job != null) {
                    jobs.add(item(job, c.user));
                }
            }
            return Reply.ok(Store.page(jobs, c));
        });
        api.user("v3/job/subinfo", c -> {
            JsonObject sub = subscription(c.user);
            JsonArray cities = data.arr("jobs", "provinces");
            List<String> chosen = Arrays.asList(Json.str(sub, "cities").split(","));
            JsonObject current = null;
            for (JsonObject prov : Json.objects(cities)) {
                for (JsonObject city : Json.objects(Json.arr(prov, "children"))) {
                    city.addProperty("selected", chosen.contains(Json.str(city, "id")) ? "1" : "0");
                    if (Json.str(city, "name").equals(c.p("city_name")) && current == null) {
                        current = city.deepCopy();
                    }
                }
            }
            return Reply.ok(Json.of("user_sub_sta", Json.str(sub, "status"), "city", cities,
                    "hospital_level", selected(data.arr("jobs", "hospital_levels"), Json.str(sub, "hospital_level")),
                    "education", selected(data.arr("jobs", "educations"), Json.str(sub, "education")),
                    "current_city", current == null ? Json.of("id", "", "name", c.p("city_name")) : current));
        });
        api.user("v3/job/subsave", c -> {
            JsonObject sub = subscription(c.user);
            for (String key : new String[]{"cities", "education", "hospital_level", "status"}) {
                if (c.params.containsKey(key)) {
                    sub.addProperty(key, c.p(key));
                }
            }
            c.user.jobSubscription = sub;
            return Reply.done("保存成功");
        });
    }

    private static JsonObject subscription(Store.User user) {
        return user.jobSubscription == null ? Json.of("cities", "", "education", "", "hospital_level", "", "status", "0")
                : user.jobSubscription;
    }

    private static JsonArray subscribed(Store.User user) {
        JsonArray a = new JsonArray();
        for (String id : Json.str(subscription(user), "cities").split(",")) {
            if (!id.isEmpty()) {
                a.add(id);
            }
        }
        return a;
    }

    private static JsonArray selected(JsonArray options, String chosen) {
        List<String> ids = Arrays.asList(chosen.split(","));
        for (JsonObject o : Json.objects(options)) {
            o.addProperty("selected", ids.contains(Json.str(o, "id")) ? "1" : "0");
        }
        return options;
    }
}
