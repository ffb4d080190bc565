package stubserver;

final class Mall {
    static void register(Api api) {
    }
}
