// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** What the stand-in sends back, and the app's reply envelope: {"code": "000000", "msg": ..., "info": ...}. */
final class Reply {
    static final String OK = "000000";
    /** The code the app handles as "token expired: log in again" (MainTabActivity, EventBus "001006"). */
    static final String TOKEN_EXPIRED = "001006";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** A success envelope around info (a JsonElement, or anything Gson can write; null leaves info out). */
    static JsonObject ok(Object info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "成功");
        if (info != null) {
            o.add("info", info instanceof JsonElement ? (JsonElement) info : GSON.toJsonTree(info));
        }
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    /** A success envelope with a message the app shows (and no info). */
    static JsonObject done(String msg) {
        JsonObject o = ok();
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("info", JsonNull.INSTANCE);
        return o;
    }
}
