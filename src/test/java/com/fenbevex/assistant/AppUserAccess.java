package com.fenbevex.assistant;

public final class AppUserAccess {
    public static void signIn(String p) throws Exception { AppUser.signIn(p); }
    public static android.app.Activity launch() { return AppUser.launch(); }
    public static <T extends android.app.Activity> T opened(Class<T> c) { return AppUser.opened(c); }
    public static void idle() { AppUser.idle(); }
    public static java.util.List<String> texts(android.view.View v) { return AppUser.texts(v); }
    public static <V extends android.view.View> V find(android.view.View r, Class<V> c) { return AppUser.find(r, c); }
}
