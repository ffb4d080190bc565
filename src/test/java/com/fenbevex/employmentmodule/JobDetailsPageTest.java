package com.fenbevex.employmentmodule;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.fenbevex.employmentmodule.ui.JobDetailsPage;
import com.fenbevex.employmentmodule.ui.notice.NoticeDetailsPage;
import com.fenbevex.testsupport.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J44: a job's details (route /needLoginEmployment/jobDetails, as a push "recruit" or a job collection opens it),
 * its notice, collecting it; against the backend stand-in, signed in as a user would be.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsPageTest {
    private Application app;
    private String token;

    @Before
    public void signIn() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        String phone = "13800000044";
        post("v2/common/captcha", "phone=" + phone);
        post("v2/common/checkcaptcha", "phone=" + phone + "&code=" + BackendStandIn.captchaCode(phone));
        post("v2/user/sendloginsms", "phone=" + phone);
        JsonObject login = post("v3/user/login", "phone=" + phone + "&sms_code=" + BackendStandIn.smsCode(phone));
        token = login.getAsJsonObject("info").get("token").getAsString();
        MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_TOKEN, token);
    }

    @Test
    public void jobDetailsShowNoticeOpensAndCollecting() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "j1");
        RouteUtils.navigation("/needLoginEmployment/jobDetails", app, bundle, false);
        Intent intent = nextStartedActivity();
        assertEquals(JobDetailsPage.class.getName(), intent.getComponent().getClassName());
        JobDetailsPage page = Robolectric.buildActivity(JobDetailsPage.class, intent).setup().get();

        waitUntil(() -> "临床护士".contentEquals(text(page, R.id.workPostTextView)));
        assertEquals("北京市第一人民医院", text(page, R.id.workHospitalTextView));
        assertEquals("本科", text(page, R.id.educationTextView));
        assertEquals("hr@j1.api.example", text(page, R.id.emailTextView));
        assertEquals("时间 2025-03-31", text(page, R.id.timeTextView));

        // the notice: its page loads the job's url
        page.findViewById(R.id.openDetailsUrlTextView).performClick();
        Intent noticeIntent = nextStartedActivity();
        assertEquals(NoticeDetailsPage.class.getName(), noticeIntent.getComponent().getClassName());
        NoticeDetailsPage notice = Robolectric.buildActivity(NoticeDetailsPage.class, noticeIntent).setup().get();
        assertEquals("https://api.example/files/job_j1.html",
                shadowOf((android.webkit.WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());

        // collecting it: the star turns on and the server keeps it
        AppCompatImageView collect = page.findViewById(R.id.collectImageView);
        collect.performClick();
        waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_navcollbtn_sd);
        assertEquals("1", detail("j1").get("is_collection").getAsString());
    }

    private JsonObject detail(String id) {
        try {
            return post("v2/jobs/detail", "token=" + token + "&id=" + id).getAsJsonObject("info");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JobDetailsPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent nextStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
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
