package com.fenbevex.baselibmodule.utils.httpInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 题目详情加密接口 (v3/exam/tdencryp, v3/dayexam/gdtencryp).
 * A reply that is already plain JSON is passed on. No decoder for the encrypted form is in the
 * app, so such a reply ends the request with an IOException and goes to the caller's error path.
 */
public class TopicDetailInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String path = request.url().encodedPath();
        // encodedPath holds no query string, and endsWith matches any prefix such as "v3/". Every
        // other path is returned untouched.
        if (path.endsWith("exam/tdencryp") || path.endsWith("dayexam/gdtencryp")) {
            return NodeDetailInterceptor.passPlainJson(response);
        }
        return response;
    }
}
