package com.fenbevex.accountsmodule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.testsupport.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.BackendStandIn;

/**
 * The accounts jobs' common steps: the app and the backend stand-in up, a user signed in the way the login page
 * does it (image code, SMS code, login; the token, role and phone kept), routes opened as the program opens them,
 * and waiting while the app's requests run on their threads.
 */
final class AccountsHost {

    private AccountsHost() {
    }

    static void start() {
        CONTROLLERS.clear();
        AppHost.start();
        routerReady();
    }

    /**
     * A user's pause before the next tap: the app's double-tap guard (a static time of the last tap, on the wall clock)
     * ignores taps closer than 400 ms, which a test's taps would be.
     */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            staticField(OnMultiClickListener.class, "lastClickTime").set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The router loads its interceptors (the login guard) on a thread of its own after it starts: waits for them. */
    private static void routerReady() {
        try {
            Field interceptors = staticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "interceptors");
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

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper (its clock along with the wall clock) until the condition holds (the app's replies come back on it). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a route through the app's router and returns the page it starts, created and resumed. */
    static <T extends Activity> T open(String path, Bundle extras, Class<T> page) {
        RouteUtils.navigation(path, RuntimeEnvironment.getApplication(), extras, false);
        return started(page);
    }

    /** The next activity the app starts, which must be of this class, created and resumed, its first loads in. */
    static <T extends Activity> T started(Class<T> page) {
        Intent intent = nextStarted();
        if (!page.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + page.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        // (a list's first load that came back after a later reload would bring the old list back)
        int[] quiet = {0};
        waitUntil("the page's first loads", () -> (AppHost.requests() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 3);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** The user comes back to the page (the one opened over it closed): it is paused and resumed. */
    static void backTo(Activity page) {
        CONTROLLERS.get(page).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the page's window shows this text (lists laid out as on the screen). */
    static boolean shows(Activity page, String text) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text) != null;
    }

    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // (intents for other apps, such as the album picker, are passed over)
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** Taps a view of the dialog the app shows last. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        View view = dialog.findViewById(id);
        assertNotNull(view);
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what the dialog the app shows last shows with this text. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        tapShown(dialog.getWindow().getDecorView(), text);
    }

    /** The code of a reply of the backend to a signed-in call (e.g. "001006" once the token is no longer valid). */
    static String replyCode(String path) {
        return post(path, "x=1").replaceAll("(?s).*\"code\"\\s*:\\s*\"([^\"]*)\".*", "$1");
    }

    /** The app's EventBus messages posted while listening. */
    public static final class Events {
        final List<String> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

        static Events listen() {
            Events events = new Events();
            EventBus.getDefault().register(events);
            return events;
        }

        @Subscribe
        public void onMessage(EventBusMsg msg) {
            messages.add(msg.getMessage());
        }

        boolean has(String message) {
            return messages.contains(message);
        }
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void type(Activity page, int id, String text) {
        TextView view = page.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    /** Taps what the user sees showing this text in a list (the tappable part around it). */
    static void tapRow(RecyclerView list, String text) {
        tapShown(laidOut(list), text);
    }

    /** Taps a view (by id) of the list's row that shows this text. */
    static void tapInRow(RecyclerView list, String rowText, int id) {
        View view = find(laidOut(list), rowText);
        assertNotNull("no row " + rowText, view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        View target = view.findViewById(id);
        assertNotNull(target);
        pause();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what the page shows with this text (a tab, a row, a label; the tappable part around it). */
    static void tapText(Activity page, String text) {
        shows(page, text);
        tapShown(page.getWindow().getDecorView(), text);
    }

    private static void tapShown(View root, String text) {
        View row = find(root, text);
        assertNotNull("nothing shows " + text, row);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View && row != root) {
            row = (View) row.getParent();
        }
        pause();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a row of the list shows this text. */
    static boolean shows(RecyclerView list, String text) {
        return find(laidOut(list), text) != null;
    }

    /** The list with its rows bound, as the screen lays it out. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The shown view under root whose text holds this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity page, int id) {
        View view = page.findViewById(id);
        assertNotNull(view);
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the backend last sent to the phone by SMS (its inbox), or null before any. */
    static String sms(String phone) {
        try {
            return BackendStandIn.smsCode(phone);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Waits for an SMS code to the phone other than the one it had before, and for the page to say so; returns it. */
    static String newSms(String phone, String before) {
        waitUntil("an SMS code to " + phone, () -> sms(phone) != null && !sms(phone).equals(before));
        // (the page's reply may come after the code is kept; its toast would otherwise follow the next step's)
        waitForToast("验证码已发送");
        return sms(phone);
    }

    /** Signs a user in as the login page does against the backend: image code, SMS code, login; keeps the token. */
    static String signIn(String phone) {
        post("v2/common/captcha?phone=" + phone, "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        String reply = post("v3/user/login", "type=phone&is_check=1&phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone));
        String token = reply.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        MMKVHelper.putString("UserInfoToken", token);
        MMKVHelper.putString("UserInfoPhone", phone);
        return token;
    }

    /** A delivery address kept as the user's default (as the address page saves it); returns its id. */
    static String addAddress() {
        post("v2/store/saveaddress", "name=王护士&phone=13900000000&prov=北京市&city=北京市&area=东城区&addr=长安街1号&is_def=1");
        return post("v2/store/defaultaddress", "x=1").replaceAll("(?s).*\"id\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** A form POST to the backend stand-in, with the common parameters every app request carries. */
    static String post(String path, String form) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = MMKVHelper.getSting("UserInfoToken");
            StringBuilder encoded = new StringBuilder();
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                encoded.append(encoded.length() == 0 ? "" : "&").append(kv[0]).append('=')
                        .append(URLEncoder.encode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            String body = encoded + "&platform_source=xhbs&device=android"
                    + (token == null || token.isEmpty() || form.contains("token=") ? "" : "&token=" + URLEncoder.encode(token, "UTF-8"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }
}
