// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Small helpers for reading and building Gson trees. */
final class Json {
    private Json() {
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An object from alternating keys and values (String, Number, Boolean, JsonElement, or null). */
    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) {
            o.add(key, com.google.gson.JsonNull.INSTANCE);
        } else if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The first object in a with a[key] equal to value, or null. */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : objects(a)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject find(List<JsonObject> a, String key, String value) {
        for (JsonObject o : a) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
