package stubserver;

final class Content {
    static void register(Api api) {
    }
}
