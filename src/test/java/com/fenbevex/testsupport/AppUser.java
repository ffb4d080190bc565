package com.fenbevex.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.assistant.widget.PagerCommonTabLayout;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

/**
 * A user of the app in the tests: signs in against the backend stand-in as the login page does (token, role and
 * phone in MMKV, privacy consent given), starts the program from the launcher or opens a route as the program does,
 * waits for the screens and dialogs the app opens (ARouter's interceptors and RxHttp run on their own threads), taps
 * and reads what they show.
 */
public final class AppUser {

    private AppUser() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app's host started ({@link AppHost#start()}), screens an earlier test started forgotten, and the router's
     * interceptors (the login guard), which it loads on a thread of its own, in.
     */
    public static void start() {
        AppHost.start();
        forgetStarted();
        CONTROLLERS.clear();
        try {
            Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            waitUntil("the router's interceptors", () -> {
                try {
                    return !((List<?>) interceptors.get(null)).isEmpty();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app's host, signs in with the image code and the SMS code the stand-in sent, stores the login as the
     * login page does, and agrees to the privacy policy; returns the token.
     */
    public static String signIn(String phone) {
        start();
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject info = call("v3/user/login", "type=phone&is_check=1&phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone))
                .getAsJsonObject("info");
        MMKVHelper.putString("UserInfoToken", info.get("token").getAsString());
        MMKVHelper.putString("UserInfoRole", info.has("role") && !info.get("role").isJsonNull() ? info.get("role").getAsString() : "");
        MMKVHelper.putString("UserInfoPhone", phone);
        MMKVHelper.putBoolean("PrivacyProtocolKey", true);
        return info.get("token").getAsString();
    }

    /**
     * Starts the launcher activity from the launcher intent, as the phone does. Once the privacy policy is agreed, the
     * start page asks the backend for the tabs' labels and the newest version and goes on 1.5 s later by its clock,
     * keeping only what has come back by then: its clock stands still until both replies are in (a loaded machine
     * may take longer than a phone's network).
     */
    public static Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            Activity start = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
            for (long end = System.currentTimeMillis() + 30_000; MMKVHelper.getBoolean("PrivacyProtocolKey")
                    && (MMKVHelper.getSting("keyshownavigationlabel") == null || MMKVHelper.getSting("KEY_UPGRADE_VERSION") == null)
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
            }
            return start;
        } catch (ClassNotFoundException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user allows what the app asks for: the phone grants only what the manifest declares. */
    public static void allowDeclaredPermissions() {
        try {
            shadowOf(app()).grantPermissions(app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in, starts the program from the launcher and opens the main tabs it leads to. */
    public static MainTabActivity openMainTabs(String phone) {
        signIn(phone);
        launch();
        return opened(MainTabActivity.class);
    }

    /** Signs in, starts the program, and taps the main tabs' bottom tab with the given title; returns the page it shows. */
    public static View openMainTab(String phone, String title) {
        return selectTab(openMainTabs(phone), title);
    }

    /** Taps the bottom tab with the given title and returns the page it shows. */
    public static View selectTab(MainTabActivity main, String title) {
        PagerCommonTabLayout tabs = find(main.getWindow().getDecorView(), PagerCommonTabLayout.class, 0).get(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTitleView(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                ViewPager pager = main.findViewById(R.id.contentViewPager);
                int index = i;
                waitUntil("the tab " + title, () -> pager.getCurrentItem() == index);
                return main.getSupportFragmentManager().getFragments().get(index).requireView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Opens a route through the app's router and returns the page it starts, as {@link #opened(Class)}. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> page) {
        RouteUtils.navigation(path, app(), extras, false);
        return opened(page);
    }

    private static final List<Intent> seen = new ArrayList<>();
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /**
     * Waits until the app starts the given screen (other screens it starts meanwhile are kept) and opens it, created
     * and resumed, its first loads in (a list's first load that came back after a later reload would bring the old
     * list back).
     */
    public static <T extends Activity> T opened(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, started(screen)).setup();
        CONTROLLERS.put(controller.get(), controller);
        waitUntilSettled(() -> true);
        return controller.get();
    }

    /** The user comes back to the page (the one opened over it closed): it is paused and resumed. */
    public static void backTo(Activity page) {
        CONTROLLERS.get(page).pause().resume();
        idle();
    }

    /** Waits until the app starts the given screen and returns its intent. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName() + " started", () -> (found[0] = take(screen)) != null);
        return found[0];
    }

    /** Waits until the app starts a screen of its own or another app's (intents without one, as the album picker's, passed over) and returns its intent. */
    public static Intent nextStartedActivity() {
        Intent[] found = new Intent[1];
        waitUntil("a screen started", () -> (found[0] = take(null)) != null);
        return found[0];
    }

    /** Whether the app started the given screen (now or before, not yet taken). */
    public static boolean hasStarted(Class<? extends Activity> screen) {
        idle();
        return peek(screen) != null;
    }

    /** The first started screen of this class (of any, for null) not yet taken. */
    private static Intent peek(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            seen.add(next);
        }
        for (Intent intent : seen) {
            if (intent.getComponent() != null && (screen == null || screen.getName().equals(intent.getComponent().getClassName()))) {
                return intent;
            }
        }
        return null;
    }

    private static Intent take(Class<? extends Activity> screen) {
        Intent intent = peek(screen);
        seen.remove(intent);
        return intent;
    }

    public static void forgetStarted() {
        peek(null);
        seen.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("the condition", condition);
    }

    /**
     * Waits up to 30 s of wall clock until the condition holds, the main looper working meanwhile (RxHttp replies and
     * ARouter arrive from other threads).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            // the main thread's time goes on as the wall clock does (delayed posts, debounced taps)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out waiting for " + what + " (last toast: " + lastToast() + ")", condition.getAsBoolean());
    }

    /**
     * Waits until the condition holds while none of the app's requests is on its way, three times in a row with the
     * main thread's work in between (a reply reaches the main thread a moment after its request ends).
     */
    public static void waitUntilSettled(BooleanSupplier condition) {
        int[] settled = {0};
        waitUntil("the app's requests to settle", () -> (condition.getAsBoolean() && AppHost.requests() == 0 ? ++settled[0] : (settled[0] = 0)) >= 3);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /**
     * The dialog of this class the app shows now (the last one shown), or null. Not simply the latest dialog: others
     * come up meanwhile as their requests are answered (the main tabs' advert, progress dialogs).
     */
    public static <D extends Dialog> D showing(Class<D> type) {
        D found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Waits until the app shows a dialog of this class, and returns it (as {@link #showing(Class)}). */
    public static <D extends Dialog> D dialog(Class<D> type) {
        waitUntil(type.getSimpleName() + " shown", () -> showing(type) != null);
        return showing(type);
    }

    /** Taps a view (by id) of the dialog of this class once it shows. */
    public static void tapInDialog(Class<? extends Dialog> type, int id) {
        tap(dialog(type).findViewById(id));
    }

    /** Taps what the dialog of this class shows with this text, once it shows it. */
    public static void tapInDialog(Class<? extends Dialog> type, String text) {
        waitUntil(type.getSimpleName() + " showing " + text,
                () -> showing(type) != null && !withText(showing(type).getWindow().getDecorView(), text).isEmpty());
        tap(withText(showing(type).getWindow().getDecorView(), text).get(0));
    }

    /**
     * Taps a view as a finger does: the nearest view that listens for taps takes it (a finger on a row's text taps the
     * row), some time after the last tap.
     */
    public static void tap(View view) {
        assertTrue("tapped view is not shown: " + view, view != null && view.isShown());
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // a person's taps are some time apart: the app's click listeners drop taps closer than 400 ms of the wall
        // clock (System.currentTimeMillis, which Robolectric leaves running) to the last one, which is forgotten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHost.resetLastClickTime(OnMultiClickListener.class);
        (target.hasOnClickListeners() ? target : view).performClick();
        idle();
    }

    public static void tap(Activity page, int id) {
        tap(page.findViewById(id));
    }

    /** Lays the window out at the size of a 1080x1920 phone, as a frame does, so lists bind their rows. */
    public static void layout(Activity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** Waits until a view under root shows the text, and returns it. */
    public static TextView shown(View root, String text) {
        waitUntil("\"" + text + "\" shown", () -> !withText(root, text).isEmpty());
        return withText(root, text).get(0);
    }

    /** The text views under root showing exactly this text (and shown), in tree order. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        for (TextView view : find(root, TextView.class, 0)) {
            if (text.equals(view.getText().toString()) && view.isShown()) {
                found.add(view);
            }
        }
        return found;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The views under root (itself too) of this class whose id is id (all of them with id 0), in tree order. */
    public static <V extends View> List<V> find(View root, Class<V> type, int id) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root) && (id == 0 || root.getId() == id)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, id));
            }
        }
        return found;
    }

    public static String text(Activity page, int id) {
        return text(page.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The HTML the app last loaded into this web view; empty before it loads any. */
    public static String loadedPage(WebView view) {
        ShadowWebView.LoadDataWithBaseURL last = shadowOf(view).getLastLoadDataWithBaseURL();
        return last == null ? "" : last.data;
    }

    /** A GET request of a web view: a main-frame one as a tapped link sends it (with a gesture), else a part of the page. */
    public static WebResourceRequest webRequest(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return mainFrame; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** A delivery address kept as the user's default (as the address page saves it); returns its id. */
    public static String addAddress() {
        post("v2/store/saveaddress", "name=王护士&phone=13900000000&prov=北京市&city=北京市&area=东城区&addr=长安街1号&is_def=1");
        return post("v2/store/defaultaddress", "x=1").replaceAll("(?s).*\"id\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** A call as the user signed in, answered by the stand-in (to read what it keeps), as JSON. */
    public static JsonObject call(String path, String form) {
        return JsonParser.parseString(post(path, form)).getAsJsonObject();
    }

    /**
     * A form POST to the backend stand-in as the app's requests reach it: the values encoded, the common parameters
     * every app request carries and the signed-in user's token with them; returns the reply's text.
     */
    public static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(NetworkUrl.getServerUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = MMKVHelper.getSting("UserInfoToken");
            StringBuilder body = new StringBuilder("platform_source=xhbs&device=android");
            if (token != null && !token.isEmpty()) {
                body.append("&token=").append(URLEncoder.encode(token, StandardCharsets.UTF_8));
            }
            for (String pair : form.isEmpty() ? new String[0] : form.split("&")) {
                String[] kv = pair.split("=", 2);
                body.append('&').append(kv[0]).append('=').append(URLEncoder.encode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(path, e);
        }
    }
}
