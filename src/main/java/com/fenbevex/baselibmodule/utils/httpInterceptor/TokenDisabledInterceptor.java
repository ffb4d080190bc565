package com.fenbevex.baselibmodule.utils.httpInterceptor;

import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 登录失效: when a reply carries code "001006" (token expired or invalid) the EventBus message
 * "001006" is posted, on which the main tab clears the login and opens the login page. The reply
 * itself is passed on unchanged.
 */
public class TokenDisabledInterceptor implements Interceptor {

    public static final String CODE_TOKEN_DISABLED = "001006";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // contentLength() is -1 when the length is unknown (e.g. chunked), so only a body known to
        // be empty is skipped; -1 still goes on to be peeked.
        if (body == null || body.contentLength() == 0) {
            return response;
        }
        try {
            // peekBody copies the bytes without consuming the body, so the caller can still read
            // the whole reply; Long.MAX_VALUE sets no size cap.
            String text = response.peekBody(Long.MAX_VALUE).string().trim();
            if (text.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(text);
                if (CODE_TOKEN_DISABLED.equals(jsonObject.optString("code"))) {
                    EventBus.getDefault().post(new EventBusMsg(CODE_TOKEN_DISABLED));
                }
            }
        } catch (Exception e) {
            // A reply that is not JSON, or fails to parse, is only logged and returned unchanged.
            e.printStackTrace();
        }
        return response;
    }
}
