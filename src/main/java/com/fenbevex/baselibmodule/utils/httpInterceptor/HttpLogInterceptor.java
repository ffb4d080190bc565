/*
 * OkHttp interceptor that logs a request line with its text body, then the reply code, URL, time
 * taken and body through LogDebug. With logging off, the request passes through untouched.
 */
package com.fenbevex.baselibmodule.utils.httpInterceptor;

import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络请求日志 (only while ConstantValue.IS_OPEN_LOG): the request line with its body and the
 * reply code with its body.
 */
public class HttpLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ConstantValue.IS_OPEN_LOG) {
            return chain.proceed(request);
        }
        StringBuilder requestLog = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        // Bodies with no content type and multipart bodies are skipped, so file uploads are not
        // read into the log.
        if (body != null && body.contentType() != null && !"multipart".equals(body.contentType().type())) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer for the log; the request still sends its
            // own body afterwards.
            body.writeTo(buffer);
            requestLog.append('\n').append(buffer.readUtf8());
        }
        LogDebug.d(requestLog.toString());
        long startNs = System.nanoTime();
        Response response;
        try {
            // A failed call is logged and then thrown again, so callers get the same exception.
            response = chain.proceed(request);
        } catch (IOException e) {
            LogDebug.d("<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        // Integer division from nanoseconds: 2,500,000 ns is logged as 2 ms.
        long tookMs = (System.nanoTime() - startNs) / 1000000L;
        LogDebug.d("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(1024L * 1024L).string());
        return response;
    }
}
