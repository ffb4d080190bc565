// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The route table: which host and path a call is for, whether it needs a signed-in user, and who answers it. */
final class Api {
    interface Route {
        /** A JsonElement (sent as JSON) or a Reply. */
        Object handle(Call call) throws Exception;
    }

    static final java.util.Set<String> API_HOSTS = java.util.Set.of("api.example", "test-api.example");
    static final String ID_PHOTO_HOST = "idphoto-api.example";
    static final String IP_HOST = "apps.game.qq.com";

    final Data data;
    final Store store;
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> signedIn = new HashMap<>();

    Api(Data data) {
        this.data = data;
        this.store = new Store(data);
        Accounts.register(this);
        Practice practice = Practice.register(this);
        Daily.register(this, practice);
        Community.register(this, practice);
        Mall.register(this, practice);
        Content.register(this);
    }

    /** A path anyone may call. */
    void open(String path, Route route) {
        open.put(path, route);
    }

    /** A path that needs a signed-in user: an unknown or logged-out token gets the token-expired reply. */
    void user(String path, Route route) {
        signedIn.put(path, route);
    }

    Reply handle(Call call) throws Exception {
        if (call.path.startsWith("stub-admin/")) {
            return admin(call);
        }
        if (API_HOSTS.contains(call.host)) {
            if (call.path.startsWith("files/")) {
                return file(call.path.substring("files/".length()));
            }
            return route(call, call.path);
        }
        if (ID_PHOTO_HOST.equals(call.host)) {
            return route(call, "idphoto:" + call.path);
        }
        if (IP_HOST.equals(call.host) && call.path.equals("comm-htdocs/ip/get_ip.php")) {
            return ipLookup(call);
        }
        if (qiniuHost().equals(call.host)) {
            return qiniuUpload(call);
        }
        return notFound(call);
    }

    private Reply route(Call call, String path) throws Exception {
        Route route = open.get(path);
        if (route == null) {
            route = signedIn.get(path);
            if (route == null) {
                return notFound(call);
            }
            call.user = store.userByToken(call.token());
            if (call.user == null) {
                return Reply.json(200, Reply.fail(Reply.TOKEN_EXPIRED, "登录已失效,请重新登录"));
            }
        } else {
            call.user = store.userByToken(call.token());
        }
        Object result;
        synchronized (store) {
            result = route.handle(call);
        }
        return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
    }

    private static Reply notFound(Call call) {
        return Reply.json(404, Reply.fail("404000", "stub server: no endpoint " + call.host + "/" + call.path));
    }

    /**
     * A test's own stand-in for WeChat, which tells the server that the user with this phone follows the official
     * account (what the syllabus page waits for). Nothing in the app calls it.
     */
    private Reply adminFollow(Call call) {
        synchronized (store) {
            Store.User user = store.usersByPhone.get(call.p("phone"));
            if (user != null) {
                user.profile.addProperty("subject_followed", "1");
                return Reply.json(200, Reply.done("followed"));
            }
        }
        return notFound(call);
    }

    private Reply admin(Call call) {
        if (call.path.equals("stub-admin/pay")) {
            return adminPay(call);
        }
        if (call.path.equals("stub-admin/follow")) {
            return adminFollow(call);
        }
        String phone = call.p("phone");
        String code;
        synchronized (store) {
            code = call.path.equals("stub-admin/sms") ? store.smsCodes.get(phone)
                    : call.path.equals("stub-admin/captcha") ? store.captchaCodes.get(phone) : null;
        }
        if (code == null) {
            return notFound(call);
        }
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", code);
        return Reply.json(200, o);
    }

    /**
     * A test's own stand-in for a payment that no payment app can make here: marks the order with this nid paid and
     * opens what it bought (what the after-sales refund and the pay status need). Nothing in the app calls it.
     */
    private Reply adminPay(Call call) {
        synchronized (store) {
            for (Store.User user : store.usersByPhone.values()) {
                JsonObject order = Json.find(user.payOrders, "nid", call.p("order"));
                if (order != null) {
                    order.addProperty("status", "1");
                    Json.obj(Json.obj(order, "extends"), "roll_info").addProperty("pay_status", "1");
                    if (!Json.str(order, "unlock").isEmpty()) {
                        user.unlocked.add(Json.str(order, "unlock"));
                    }
                    return Reply.json(200, Reply.done("paid"));
                }
            }
        }
        return notFound(call);
    }

    /** Files the seed data links to (data/files/...), and files uploaded through the Qiniu stand-in (upload/...). */
    private Reply file(String relative) {
        byte[] bytes = relative.startsWith("upload/") ? store.uploads.get(relative.substring("upload/".length()))
                : data.asset(relative);
        if (bytes == null) {
            return Reply.json(404, Reply.fail("404000", "stub server: no file " + relative));
        }
        return Reply.bytes(contentType(relative), bytes);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** The IP lookup: the caller's address as this server sees it, in the field the app's IpInfo reads. */
    private static Reply ipLookup(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("ip_address", call.remoteAddress);
        return Reply.json(200, o);
    }

    static String qiniuHost() {
        return URI.create(System.getProperty("qiniu.upload.url", "https://upload.qiniup.com")).getHost();
    }

    /** Qiniu form upload: multipart "file" stored under "key"; the reply carries hash and key as Qiniu's does. */
    private Reply qiniuUpload(Call call) {
        byte[] file = call.files.get("file");
        if (file == null || store.uploadToken == null || !store.uploadToken.equals(call.p("token"))) {
            JsonObject o = new JsonObject();
            o.addProperty("error", file == null ? "file not specified" : "bad token");
            return Reply.json(file == null ? 400 : 401, o);
        }
        // Without a key the file is stored as "upload-" plus the number of uploads so far (the
        // first is upload-0), unlike Qiniu, which uses the file's hash as the key.
        String key = call.p("key", "upload-" + store.uploads.size());
        synchronized (store) {
            store.uploads.put(key, file);
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // This hash is the hex form of Java's array hash code, unlike Qiniu, which returns its own
        // content etag; two different files can share it.
        o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return Reply.json(200, o);
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
