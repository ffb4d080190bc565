package com.fenbevex.baselibmodule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.fenbevex.testsupport.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

/**
 * A user signed in against the backend stand-in the way the login page leaves one (the token in MMKV), with the
 * waits a test needs while ARouter's interceptors and the app's requests run on their own threads.
 */
final class SignedInUser {
    final Application app;
    final String token;

    private SignedInUser(Application app, String token) {
        this.app = app;
        this.token = token;
    }

    /** Starts the app's host, signs the phone in (image captcha, SMS code, login) and stores the token as the login page does. */
    static SignedInUser signIn(String phone) {
        AppHost.start();
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject login = post("v3/user/login", "phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone));
        String token = login.getAsJsonObject("info").get("token").getAsString();
        MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_TOKEN, token);
        return new SignedInUser(RuntimeEnvironment.getApplication(), token);
    }

    /** The user the app is signed in as now (the token the login page stored). */
    static SignedInUser current() {
        return new SignedInUser(RuntimeEnvironment.getApplication(), MMKVHelper.getSting(MMKVHelper.KEY_USER_INFO_TOKEN));
    }

    /** A call to the stand-in as this user (what another screen of the app would have sent). */
    JsonObject call(String path, String... keyValues) {
        StringBuilder form = new StringBuilder("token=").append(token);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        return post(path, form.toString());
    }

    /** The next activity the app started (through ARouter or an intent). */
    Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            // the app's clock moves with the wait, so layout passes and delayed posts run as on a phone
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
        assertTrue("condition not met in 30 s", condition.getAsBoolean());
    }

    /** A user's tap: some time after the last one (the app ignores taps closer than 400 ms of wall time to it), then the click. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHost.resetLastClickTime(OnMultiClickListener.class);
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity page, int id) {
        return text(page.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static boolean shown(Activity page, int id) {
        View view = page.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static JsonObject post(String path, String form) {
        try {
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
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }
}
