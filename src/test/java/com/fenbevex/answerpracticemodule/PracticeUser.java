package com.fenbevex.answerpracticemodule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

/**
 * The app on the phone with a user signed in at the backend stand-in (image code, SMS code, login; the token kept
 * where the login page keeps it), its routes opened as the program opens them, taps, and the waits a test needs while
 * the app's requests run.
 */
final class PracticeUser {
    final String token;

    PracticeUser(String phone) throws Exception {
        AppHost.start();
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject login = post("v3/user/login", "phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone));
        token = login.getAsJsonObject("info").get("token").getAsString();
        MMKVHelper.putString("UserInfoToken", token);
        MMKVHelper.putString("UserInfoPhone", phone);
    }

    /** A call as this user, answered by the stand-in (to read what it keeps). */
    JsonObject call(String path, String form) throws Exception {
        return post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form));
    }

    /** Opens a route through the app's router and returns the page it starts, created and resumed. */
    <T extends Activity> T open(String path, Bundle extras, Class<T> page) throws InterruptedException {
        RouteUtils.navigation(path, RuntimeEnvironment.getApplication(), extras, false);
        return started(page);
    }

    /** The next page the app starts, which must be of this class, created and resumed. */
    <T extends Activity> T started(Class<T> page) throws InterruptedException {
        Intent intent = nextStarted();
        assertTrue("started " + intent.getComponent().getClassName(),
                page.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the view, or the row around it that takes the tap (a finger on a row's text taps the row). */
    static void tap(View view) {
        assertNotNull(view);
        // a person's taps are some time apart: the app's click listeners drop taps closer than 400 ms of the
        // wall clock (System.currentTimeMillis, which Robolectric leaves running) to the last one, which is forgotten
        AppHost.resetLastClickTime(OnMultiClickListener.class);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        idle();
    }

    static void tap(Activity page, int id) {
        tap(page.findViewById(id));
    }

    /** Taps a view of the dialog the app shows last. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        tap(dialog.findViewById(id));
    }

    /** The views under root of this class whose id is id (all of them with id 0), in tree order. */
    static <V extends View> java.util.List<V> find(View root, Class<V> type, int id) {
        java.util.List<V> found = new java.util.ArrayList<>();
        collect(root, type, id, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, int id, java.util.List<V> found) {
        if (type.isInstance(view) && (id == 0 || view.getId() == id)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, id, found);
            }
        }
    }

    /** The text views under root showing exactly this text (and shown). */
    static java.util.List<android.widget.TextView> withText(View root, String text) {
        java.util.List<android.widget.TextView> out = new java.util.ArrayList<>();
        for (android.widget.TextView t : find(root, android.widget.TextView.class, 0)) {
            if (text.equals(t.getText().toString()) && t.isShown()) {
                out.add(t);
            }
        }
        return out;
    }

    /** Lays the window out at the screen's size, as a frame does, so lists bind their rows. */
    static void layout(Activity page) {
        View root = page.getWindow().getDecorView();
        android.util.DisplayMetrics screen = page.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        idle();
    }

    /** The texts the window shows, for a failing test's message. */
    static String texts(Activity page) {
        StringBuilder out = new StringBuilder();
        for (android.widget.TextView t : find(page.getWindow().getDecorView(), android.widget.TextView.class, 0)) {
            if (t.getText().length() > 0) {
                out.append('[').append(t.getText()).append(']');
            }
        }
        return out.toString();
    }

    /** What the page holds in a field of its own (loaded, but not on the screen yet). */
    static Object field(Object page, String name) {
        try {
            java.lang.reflect.Field field = page.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the app's requests run, its main thread working as the time goes on (frames, delayed posts). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in 30 s", condition.getAsBoolean());
    }

    /**
     * Waits until the condition holds while none of the app's requests is on its way, twice in a row with the main
     * thread's work in between (a reply reaches the main thread a moment after its request ends).
     */
    static void waitUntilSettled(BooleanSupplier condition) throws InterruptedException {
        int[] settled = {0};
        waitUntil(() -> (condition.getAsBoolean() && AppHost.requests() == 0 ? ++settled[0] : (settled[0] = 0)) >= 2);
    }

    private static JsonObject post(String path, String form) throws Exception {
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
