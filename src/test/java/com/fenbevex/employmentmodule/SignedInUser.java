package com.fenbevex.employmentmodule;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started on the phone with a user signed in at the backend stand-in (image code, SMS code, login), the token
 * kept where the app's login keeps it; and the waits a test needs while the app's requests run.
 */
final class SignedInUser {
    final Application app;
    final String token;

    SignedInUser(String phone) throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject login = post("v3/user/login", "phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone));
        token = login.getAsJsonObject("info").get("token").getAsString();
        MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_TOKEN, token);
    }

    /** A call as this user, answered by the stand-in (to read what it keeps). */
    JsonObject call(String path, String form) throws Exception {
        return post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form));
    }

    Intent nextStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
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
