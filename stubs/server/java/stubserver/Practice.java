package stubserver;

final class Practice {
    static void register(Api api) {
    }
}
