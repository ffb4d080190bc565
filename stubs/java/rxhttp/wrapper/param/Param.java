// Stand-in for RxHttp 2.x's request parameters (rxhttp.wrapper.param.Param; RxHttp is not served here): url,
// headers, key/value params and files of one request, built into an OkHttp Request: GET puts the params in the
// query, a form POST in a form body (multipart when files are added), a JSON POST in a JSON object body.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param<P extends Param<P>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    final List<Map.Entry<String, Object>> params = new ArrayList<>();
    final List<Map.Entry<String, File>> files = new ArrayList<>();

    Param(String url) {
        this.url = url;
    }

    public static Param<?> get(String url) {
        return new NoBodyParam(url);
    }

    public static Param<?> postForm(String url) {
        return new FormParam(url);
    }

    public static Param<?> postJson(String url) {
        return new JsonParam(url);
    }

    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }

    public String getUrl() {
        return url;
    }

    public P add(String key, Object value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value));
        return self();
    }

    public P addAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                add(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    /** Adds each member of a JSON object given as text. */
    public P addAll(String jsonObject) {
        if (jsonObject != null) {
            JsonObject object = JsonParser.parseString(jsonObject).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                add(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public P addFile(String key, File file) {
        files.add(new AbstractMap.SimpleEntry<>(key, file));
        return self();
    }

    public Request buildRequest() {
        return new Request.Builder().url(buildUrl()).headers(headers.build()).method(method(), buildBody()).build();
    }

    HttpUrl buildUrl() {
        return HttpUrl.get(url);
    }

    abstract String method();

    abstract RequestBody buildBody();

    static String text(Object value) {
        if (value == null || (value instanceof JsonElement && ((JsonElement) value).isJsonNull())) {
            return "";
        }
        if (value instanceof JsonPrimitive) {
            return ((JsonPrimitive) value).getAsString();
        }
        return value.toString();
    }

    static final class NoBodyParam extends Param<NoBodyParam> {
        NoBodyParam(String url) {
            super(url);
        }

        @Override
        String method() {
            return "GET";
        }

        @Override
        HttpUrl buildUrl() {
            HttpUrl.Builder builder = super.buildUrl().newBuilder();
            for (Map.Entry<String, Object> e : params) {
                builder.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            return builder.build();
        }

        @Override
        RequestBody buildBody() {
            return null;
        }
    }

    static final class FormParam extends Param<FormParam> {
        FormParam(String url) {
            super(url);
        }

        @Override
        String method() {
            return "POST";
        }

        @Override
        RequestBody buildBody() {
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params) {
                    form.add(e.getKey(), text(e.getValue()));
                }
                return form.build();
            }
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params) {
                multipart.addFormDataPart(e.getKey(), text(e.getValue()));
            }
            for (Map.Entry<String, File> e : files) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = type == null ? OCTET_STREAM : MediaType.get(type);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
            return multipart.build();
        }
    }

    static final class JsonParam extends Param<JsonParam> {
        JsonParam(String url) {
            super(url);
        }

        @Override
        String method() {
            return "POST";
        }

        @Override
        RequestBody buildBody() {
            Map<String, Object> object = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : params) {
                object.put(e.getKey(), e.getValue());
            }
            return RequestBody.create(new Gson().toJson(object), JSON);
        }
    }
}
