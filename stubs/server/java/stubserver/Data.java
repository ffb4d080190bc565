// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The seed data: every NAME.json in the data folder, read once. Callers get copies, so replies never change the
 * seed. A file a data folder lacks reads as an empty object.
 */
final class Data {
    final Path dir;
    private final Map<String, JsonElement> files = new HashMap<>();

    Data(Path dir) {
        this.dir = dir;
        if (!Files.isDirectory(dir)) {
            throw new IllegalArgumentException("stub server: no data folder " + dir);
        }
    }

    synchronized JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            Path path = dir.resolve(n + ".json");
            if (!Files.exists(path)) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot read " + path, e);
            }
        }).deepCopy();
    }

    /** file(name).key, copied; an empty object when absent. */
    JsonElement get(String name, String key) {
        JsonElement file = file(name);
        JsonElement value = file.isJsonObject() ? file.getAsJsonObject().get(key) : null;
        return value == null ? new JsonObject() : value;
    }

    JsonObject obj(String name, String key) {
        JsonElement e = get(name, key);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String name, String key) {
        JsonElement e = get(name, key);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A file under the data folder's files/ (images, PDFs the data links to), or null. */
    byte[] asset(String relative) {
        Path path = dir.resolve("files").resolve(relative).normalize();
        if (!path.startsWith(dir.resolve("files")) || !Files.isRegularFile(path)) {
            return null;
        }
        try {
            return Files.readAllBytes(path);
        } catch (IOException e) {
            return null;
        }
    }
}
