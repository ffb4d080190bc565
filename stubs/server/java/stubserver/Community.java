package stubserver;

final class Community {
    static void register(Api api) {
    }
}
