package com.fenbevex.assistant;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.assistant.widget.PagerCommonTabLayout;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.fenbevex.testsupport.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

/**
 * A user of the app in the tests of the app module: signs in against the backend stand-in as the login page does
 * (token, role and phone in MMKV, privacy consent given), starts the program from the launcher, waits for the
 * screens the program opens (ARouter's interceptors and RxHttp run on their own threads) and reads what they show.
 */
public final class AppUser {

    private AppUser() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in with the SMS code the stand-in sent, stores the login as the login page does, and agrees to the privacy policy. */
    public static String signIn(String phone) throws Exception {
        AppHost.start();
        // screens an earlier test started (kept in the static list) are none of this test's
        forgetStarted();
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject info = post("v3/user/login", "phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone))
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

    private static final List<Intent> seen = new ArrayList<>();

    /** Waits until the app starts the given screen and opens it (other screens it starts meanwhile are kept). */
    public static <T extends Activity> T opened(Class<T> screen) {
        Intent intent = started(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the app starts the given screen and returns its intent. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = take(screen)) != null);
        return found[0];
    }

    /** Whether the app started the given screen (now or before, not yet taken). */
    public static boolean hasStarted(Class<? extends Activity> screen) {
        idle();
        return peek(screen) != null;
    }

    private static Intent peek(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            seen.add(next);
        }
        for (Intent intent : seen) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static Intent take(Class<? extends Activity> screen) {
        Intent intent = peek(screen);
        if (intent != null) {
            seen.remove(intent);
        }
        return intent;
    }

    public static void forgetStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drained
        }
        seen.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (RxHttp replies and ARouter arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            // the main thread's time goes on as the wall clock does (delayed posts, debounced taps)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
        assertTrue("condition not met in 30 s", condition.getAsBoolean());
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

    /** The first visible view under root showing the text. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given type under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in, starts the program from the launcher and opens the main tabs it leads to. */
    public static MainTabActivity openMainTabs(String phone) throws Exception {
        signIn(phone);
        forgetStarted();
        launch();
        return opened(MainTabActivity.class);
    }

    /** Taps the bottom tab with the given title and returns the page it shows. */
    public static View selectTab(MainTabActivity main, String title) {
        PagerCommonTabLayout tabs = find(main.getWindow().getDecorView(), PagerCommonTabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTitleView(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                ViewPager pager = main.findViewById(R.id.contentViewPager);
                int index = i;
                waitUntil(() -> pager.getCurrentItem() == index);
                return main.getSupportFragmentManager().getFragments().get(index).requireView();
            }
        }
        throw new AssertionError("no tab " + title);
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

    /** Waits until a view under root shows the text, and returns it. */
    public static TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = textView(root, text)) != null);
        return found[0];
    }

    /** Taps a view as a finger does: the nearest view that listens for taps takes it. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        // a finger takes its time between taps (the app ignores a tap within 400 ms of the last one)
        AppHost.resetLastClickTime(OnMultiClickListener.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(450));
        target.performClick();
        idle();
    }

    /** A request to the backend stand-in, as the app's requests reach it. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(NetworkUrl.getServerUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        }
    }
}
