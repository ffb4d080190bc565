/*
 * Builds the shared parameters anew for each request and merges them into it before passing it
 * down the chain. getPublicParameters reads the token, role, version, channel and device fields on
 * every call, so a login change applies from the next request on without rebuilding the client. A
 * FormBody is rebuilt with its own fields first and then the shared fields it lacks. Any other
 * request, including one with a non-form body, gets the shared fields it lacks as query
 * parameters. No state is kept between calls.
 */
package com.fenbevex.baselibmodule.utils.httpInterceptor;

import android.text.TextUtils;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 为每个请求添加公共参数: 登录token、身份、版本号、渠道和机型信息。
 * A parameter the request already carries keeps its own value. Form posts get them in the body,
 * every other request in the query. Requests marked with the KEY_WITHOUT_APPEND_PARAMETER header
 * (downloads from other hosts) are left as they are.
 */
public class PublicParameterInterceptor implements Interceptor {

    public static final String KEY_WITHOUT_APPEND_PARAMETER = "KEY_WITHOUT_APPEND_PARAMETER";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The marker is only read here; this interceptor leaves the header on the request.
        if (request.header(KEY_WITHOUT_APPEND_PARAMETER) != null) {
            return chain.proceed(request);
        }
        Map<String, String> publicParameters = getPublicParameters();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            // Decoded names are collected so they compare against the plain keys of
            // publicParameters, while the pairs are copied in encoded form so existing values are
            // not encoded a second time.
            Set<String> names = new HashSet<>();
            for (int i = 0; i < formBody.size(); i++) {
                names.add(formBody.name(i));
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            // Example: a form carrying token=abc keeps token=abc and gains only the six other
            // keys, which are appended after the original fields.
            for (Map.Entry<String, String> entry : publicParameters.entrySet()) {
                if (!names.contains(entry.getKey())) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            // The same HTTP method is reapplied together with the rebuilt body.
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else {
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> entry : publicParameters.entrySet()) {
                if (url.queryParameter(entry.getKey()) == null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    private Map<String, String> getPublicParameters() {
        Map<String, String> parameters = new LinkedHashMap<>();
        BaseLibApplication application = BaseLibApplication.getInstance();
        parameters.put("token", BaseLibApplication.getUserToken());
        parameters.put("role", valueOf(MMKVHelper.getSting(MMKVHelper.KEY_USER_INFO_ROLE)));
        parameters.put("version", valueOf(application.getVersionName()));
        parameters.put("channel", valueOf(application.getMarketChannelNameByApplicationInfoBase()));
        parameters.put("phone_model", valueOf(application.getPhoneModel()));
        parameters.put("phone_brand", valueOf(application.getPhoneBrand()));
        parameters.put("android_version", valueOf(application.getAndroidBuildVersion()));
        return parameters;
    }

    /**
     * Maps both null and "" to "", so each shared key is sent even when its source has no value.
     */
    private static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
