package com.fenbevex.baselibmodule.utils.httpInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 口袋书节点详情加密接口 (q1/course/ndencryp).
 * A reply that is already plain JSON is passed on. No decoder for the encrypted form is in the
 * app, so such a reply ends the request with an IOException and goes to the caller's error path.
 */
public class NodeDetailInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Matches on the path suffix only, so any host or path prefix matches and the query is
        // ignored.
        if (request.url().encodedPath().endsWith("course/ndencryp")) {
            return passPlainJson(response);
        }
        return response;
    }

    static Response passPlainJson(Response response) throws IOException {
        // Error replies and replies without a body pass through to the normal error handling.
        if (!response.isSuccessful() || response.body() == null) {
            return response;
        }
        // Buffers the whole body in memory without consuming it, so a reply that passes can still
        // be read downstream.
        ResponseBody peek = response.peekBody(Long.MAX_VALUE);
        String text = peek.string().trim();
        // Only text that starts with { or [ after trimming counts as plain JSON. A bare string or
        // number is treated as encrypted.
        if (text.startsWith("{") || text.startsWith("[")) {
            return response;
        }
        // Closed before throwing so the connection is released.
        response.close();
        throw new IOException("encrypted reply from " + response.request().url().encodedPath() + " cannot be read");
    }
}
