// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in keeps in memory while it runs: the codes it sent, the users and their tokens, and what each user
 * wrote (answers, notes, collections, addresses, orders, credits ...). Nothing is written to disk; Api serialises
 * every call on this object.
 */
final class Store {
    final Data data;
    final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchaCodes = new HashMap<>();
    final Set<String> captchaPassed = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    /** Accounts a WeChat identity (unionid) was bound to, by the bind-phone login. */
    final Map<String, User> usersByUnionId = new HashMap<>();
    /** Comments on questions and on exam-info articles, everyone's (TopicComment items, with "replies"). */
    final List<JsonObject> comments = new ArrayList<>();
    String uploadToken;
    private int lastId = 5000;

    /** One signed-up user and what the user wrote. */
    static final class User {
        final String id;
        final String phone;
        String token;
        String role;
        final JsonObject profile = new JsonObject();
        int credits;
        final List<String> signDays = new ArrayList<>();
        /** CreditsRecordListItem-shaped entries, newest first. */
        final List<JsonObject> creditLog = new ArrayList<>();
        /** Answer sessions by ans_record_id, in the order started. */
        final Map<String, Session> sessions = new LinkedHashMap<>();
        /** Topic ids the user collected, with the time collected. */
        final Map<String, String> collects = new LinkedHashMap<>();
        /** Wrong topics the user moved out of the error book ("mastered"): topic id -> record it came from. */
        final Map<String, String> removedWrong = new LinkedHashMap<>();
        final Set<String> wrongNoteTags = new HashSet<>();
        final List<JsonObject> notes = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> mallOrders = new ArrayList<>();
        final List<JsonObject> payOrders = new ArrayList<>();
        final List<JsonObject> corrections = new ArrayList<>();
        final List<JsonObject> refunds = new ArrayList<>();
        final Set<String> jobCollects = new LinkedHashSet<>();
        final Set<String> unlocked = new HashSet<>();
        final Set<String> doneTasks = new HashSet<>();
        JsonObject jobSubscription;
        JsonObject team;
        JsonObject plan;
        final Map<String, JsonObject> courseHistory = new LinkedHashMap<>();
        final Map<String, String> readHistory = new HashMap<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** One go at a paper, a chapter, an estimate-score paper, a day's practice or an error-book practice. */
    static final class Session {
        final String id;
        final String kind;
        final String rollId;
        String examType;
        String model;
        final List<String> topics;
        final Map<String, String> answers = new LinkedHashMap<>();
        final Map<String, String> answerTimes = new HashMap<>();
        final long started = millis();
        long handedIn;
        int limitSeconds;

        Session(String id, String kind, String rollId, List<String> topics) {
            this.id = id;
            this.kind = kind;
            this.rollId = rollId;
            this.topics = topics;
        }

        boolean done() {
            return handedIn > 0;
        }
    }

    Store(Data data) {
        this.data = data;
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    /** The user with this phone, signed up on first login with the seed data's new-user profile. */
    User signUp(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(newId(), phone);
            JsonObject seed = data.obj("accounts", "new_user");
            user.role = Json.str(seed, "role");
            user.credits = Json.num(seed, "credits");
            user.profile.addProperty("nickname", Json.str(seed, "nickname_prefix") + phone.substring(Math.max(0, phone.length() - 4)));
            user.profile.addProperty("headimage", Json.str(seed, "headimage"));
            for (JsonElement a : Json.arr(seed, "addresses")) {
                JsonObject address = a.getAsJsonObject();
                address.addProperty("id", newId());
                user.addresses.add(address);
            }
            if (user.credits > 0) {
                credit(user, user.credits, "新用户注册奖励", false);
            }
            usersByPhone.put(phone, user);
        }
        return user;
    }

    void signIn(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = newToken();
        usersByToken.put(user.token, user);
    }

    void signOut(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
            user.token = null;
        }
    }

    void delete(User user) {
        signOut(user);
        usersByPhone.remove(user.phone);
    }

    /** Adds (or with a negative amount takes) credits and logs the change; adjust=false only logs the seed grant. */
    void credit(User user, int amount, String title, boolean adjust) {
        if (adjust) {
            user.credits += amount;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", newId());
        entry.addProperty("title", title);
        entry.addProperty("name", title);
        entry.addProperty("point", (amount > 0 ? "+" : "") + amount);
        entry.addProperty("integral", String.valueOf(amount));
        entry.addProperty("type", amount >= 0 ? "1" : "2");
        entry.addProperty("created", now());
        entry.addProperty("created_at", now());
        user.creditLog.add(0, entry);
    }

    /**
     * The time now. Through java.time rather than System.currentTimeMillis: under Robolectric the stand-in's classes
     * are instrumented, and their System.currentTimeMillis calls would read the test's simulated clock.
     */
    static long millis() {
        return java.time.Instant.now().toEpochMilli();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis()));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static JsonArray page(List<? extends JsonElement> all, Call call) {
        int page = Math.max(1, call.i("currentPage", call.i("page", 1)));
        int size = Math.max(1, call.i("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    static JsonArray page(JsonArray all, Call call) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        return page(list, call);
    }
}
