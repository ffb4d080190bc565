package stubserver;

import java.util.HashMap;
import java.util.Map;

final class Store {
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchaCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    String uploadToken;

    static final class User {
    }

    Store(Data data) {
    }

    User userByToken(String token) {
        return null;
    }
}
