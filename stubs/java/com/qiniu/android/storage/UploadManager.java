// Stand-in for the Qiniu Android SDK 8.x uploader (com.qiniu.android.storage.UploadManager; the registry here
// serves only 7.x, which lacks put(Uri, ContentResolver, ...)): sends the data with OkHttp as one multipart form
// (token, key, file) to the upload host, taken from the system property "qiniu.upload.url" (default
// https://upload.qiniup.com), and reads the JSON reply ({"key":..., "hash":...} on success, {"error":...} if not).
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "qiniu-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Uploads file in the background; handler is called on the main thread. */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        // The options argument is ignored in this stub, while the Qiniu SDK reads UploadOptions
        // for extra parameters, MIME type, progress and cancellation.
        executor.execute(() -> deliver(handler, key, upload(key, token, () -> RequestBody.create(file, OCTET_STREAM),
                file.getName())));
    }

    /** Uploads the content at uri in the background; handler is called on the main thread. */
    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler,
                    UploadOptions options) {
        executor.execute(() -> deliver(handler, key, upload(key, token, () -> read(uri, resolver), key)));
    }

    /** Uploads the content at uri on the calling thread. */
    public ResponseInfo syncPut(Uri uri, ContentResolver resolver, String key, String token, UploadOptions options) {
        return upload(key, token, () -> read(uri, resolver), key).info;
    }

    private static RequestBody read(Uri uri, ContentResolver resolver) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            return RequestBody.create(in.readAllBytes(), OCTET_STREAM);
        }
    }

    private interface Body {
        RequestBody get() throws IOException;
    }

    private static final class Result {
        final ResponseInfo info;
        final JSONObject response;

        Result(ResponseInfo info, JSONObject response) {
            this.info = info;
            this.response = response;
        }
    }

    private Result upload(String key, String token, Body body, String fileName) {
        if (token == null || token.isEmpty()) {
            // A missing token gives status -1 here, the same code as any other failure, whereas
            // the Qiniu SDK reports it with its own InvalidToken code (-5).
            return new Result(new ResponseInfo(-1, "invalid token"), null);
        }
        try {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token);
            if (key != null) {
                form.addFormDataPart("key", key);
            }
            form.addFormDataPart("file", fileName == null ? "file" : fileName, body.get());
            Request request = new Request.Builder().url(uploadUrl()).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                String error = null;
                try {
                    json = new JSONObject(text);
                    error = json.has("error") ? json.optString("error") : null;
                } catch (JSONException e) {
                    error = "bad reply: " + text;
                }
                if (!response.isSuccessful() && error == null) {
                    error = "HTTP " + response.code();
                }
                return new Result(new ResponseInfo(response.code(), error), json);
            }
        } catch (IOException | RuntimeException e) {
            return new Result(new ResponseInfo(-1, e.toString()), null);
        }
    }

    private String uploadUrl() {
        String url = System.getProperty("qiniu.upload.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        // The host is fixed here, while the Qiniu SDK by default looks up the upload region for
        // the token's bucket and chooses its hosts.
        return (configuration == null || configuration.useHttps ? "https" : "http") + "://upload.qiniup.com";
    }

    private static void deliver(UpCompletionHandler handler, String key, Result result) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, result.info, result.response));
        }
    }
}
