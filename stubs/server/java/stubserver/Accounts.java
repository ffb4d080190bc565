package stubserver;

final class Accounts {
    static void register(Api api) {
    }
}
