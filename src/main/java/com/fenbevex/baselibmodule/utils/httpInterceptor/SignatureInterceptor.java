package com.fenbevex.baselibmodule.utils.httpInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求签名: runs after PublicParameterInterceptor. Requests marked KEY_WITHOUT_APPEND_PARAMETER go
 * out without the marker header; no signing scheme is known, so other requests pass unchanged.
 */
public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Must run after PublicParameterInterceptor. If the header were removed first, marked
        // downloads would get the public parameters, and the server never sees the marker.
        if (request.header(PublicParameterInterceptor.KEY_WITHOUT_APPEND_PARAMETER) != null) {
            request = request.newBuilder()
                    .removeHeader(PublicParameterInterceptor.KEY_WITHOUT_APPEND_PARAMETER).build();
        }
        return chain.proceed(request);
    }
}
