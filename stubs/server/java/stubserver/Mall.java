package stubserver;

import java.util.ArrayList;
import java.util.List;

final class Mall {
    static void register(Api api, Practice practice) {
    }

    static List<com.google.gson.JsonObject> coupons(Data data, Store.User user) {
        return new ArrayList<>();
    }
}
