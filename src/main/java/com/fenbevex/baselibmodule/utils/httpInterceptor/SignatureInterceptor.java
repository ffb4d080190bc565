package com.fenbevex.baselibmodule.utils.httpInterceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求签名: adds "timestamp" and "sign", the MD5 hex of all parameters sorted by name
 * (name=value joined by "&") followed by the timestamp. The app holds no signing key, so the sign
 * covers the parameters only. Requests marked KEY_WITHOUT_APPEND_PARAMETER go out unsigned, with
 * the marker header removed.
 */
public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(PublicParameterInterceptor.KEY_WITHOUT_APPEND_PARAMETER) != null) {
            return chain.proceed(request.newBuilder()
                    .removeHeader(PublicParameterInterceptor.KEY_WITHOUT_APPEND_PARAMETER).build());
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> parameters = new TreeMap<>();
        HttpUrl url = request.url();
        for (String name : url.queryParameterNames()) {
            parameters.put(name, url.queryParameter(name));
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                parameters.put(formBody.name(i), formBody.value(i));
            }
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < formBody.size(); i++) {
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            builder.add("timestamp", timestamp);
            builder.add("sign", sign(parameters, timestamp));
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else {
            HttpUrl signedUrl = url.newBuilder()
                    .addQueryParameter("timestamp", timestamp)
                    .addQueryParameter("sign", sign(parameters, timestamp))
                    .build();
            request = request.newBuilder().url(signedUrl).build();
        }
        return chain.proceed(request);
    }

    static String sign(TreeMap<String, String> parameters, String timestamp) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        builder.append(timestamp);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
