// Stand-in for RxHttp 2.x (library and its generated rxhttp.RxHttp class; not served here): builds a request
// (GET with query params, form POST, JSON POST), sends it through the OkHttpClient given to RxHttpPlugins.init
// when the returned Observable is subscribed to (on an IO thread, as RxHttp does by default), parses the JSON reply
// with Gson (String.class: the body as it is) or writes it to a file / content Uri. An HTTP error status goes to
// onError.
package rxhttp;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.UriFactory;
import rxhttp.wrapper.param.Param;

public class RxHttp {

    private static final Gson GSON = new Gson();

    private Param<?> param;
    private boolean assembled;
    private long connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis;

    private RxHttp(Param<?> param) {
        this.param = param;
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(Param.get(format(url, formatArgs)));
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(Param.postForm(format(url, formatArgs)));
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(Param.postJson(format(url, formatArgs)));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    /** Adds the members of a JSON object given as text. */
    public RxHttp addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttp connectTimeout(long millis) {
        connectTimeoutMillis = millis;
        return this;
    }

    public RxHttp readTimeout(long millis) {
        readTimeoutMillis = millis;
        return this;
    }

    public RxHttp writeTimeout(long millis) {
        writeTimeoutMillis = millis;
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                String body = response.body().string();
                T result = type == String.class ? type.cast(body) : GSON.fromJson(body, type);
                if (result == null) {
                    throw new IOException("empty reply from " + response.request().url());
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return asClass(type);
    }

    /** Writes the reply body to the file at destPath and emits that path. */
    public Observable<String> toDownloadObservable(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            try (Response response = execute()) {
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(response.body(), out);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    /** Writes the reply body to the content Uri the factory creates and emits that Uri. */
    public Observable<Uri> toDownloadObservable(UriFactory factory) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                Uri uri = factory.insert(response);
                Context context = factory.getContext();
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out == null) {
                        throw new IOException("cannot write " + uri);
                    }
                    copy(response.body(), out);
                }
                return uri;
            }
        }).subscribeOn(Schedulers.io());
    }

    private static void copy(ResponseBody body, OutputStream out) throws IOException {
        try (InputStream in = body.byteStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Runs the request; the returned response has a 2xx status. */
    private Response execute() throws Exception {
        Request request;
        synchronized (this) {
            if (!assembled) {
                param = RxHttpPlugins.onParamAssembly(param);
                assembled = true;
            }
            request = param.buildRequest();
        }
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis > 0 || readTimeoutMillis > 0 || writeTimeoutMillis > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeoutMillis > 0) {
                builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (readTimeoutMillis > 0) {
                builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (writeTimeoutMillis > 0) {
                builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        RxHttpPlugins.log(request.method() + " " + request.url());
        Response response = client.newCall(request).execute();
        RxHttpPlugins.log(response.code() + " " + request.url());
        if (!response.isSuccessful()) {
            response.close();
            // In this stub a non-2xx reply fails as a plain IOException, while RxHttp throws its
            // HttpStatusCodeException, which also carries the status code.
            throw new IOException("HTTP " + response.code() + " " + response.message() + " from " + request.url());
        }
        return response;
    }
}
