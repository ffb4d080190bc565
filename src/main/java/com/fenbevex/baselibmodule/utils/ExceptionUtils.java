/*
 * Maps a request failure to an ErrorBean that holds a code and a message for the user. The checks
 * run in order and the first match wins. Anything unmatched, including a null throwable, for which
 * every instanceof is false, falls through to CODE_UNKNOWN.
 */
package com.fenbevex.baselibmodule.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * 请求异常转换为错误码和提示文字
 */
public class ExceptionUtils {

    /**
     * Codes are negative strings, which keeps these local failures apart from codes the server
     * sends.
     */
    public static final String CODE_UNKNOWN = "-1000";
    public static final String CODE_NETWORK = "-1001";
    public static final String CODE_TIMEOUT = "-1002";
    public static final String CODE_PARSE = "-1003";

    public static ErrorBean handleException(Throwable throwable) {
        LogDebug.d("handleException:" + throwable);
        if (throwable instanceof SocketTimeoutException) {
            return new ErrorBean(CODE_TIMEOUT, "网络连接超时,请稍后再试！");
        }
        // SSL failures are reported as a network failure, the same as an unknown host or a refused
        // connection.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException
                || throwable instanceof SSLException) {
            return new ErrorBean(CODE_NETWORK, "网络连接失败,请检查网络后再试！");
        }
        // Any IllegalStateException is reported as a parse error, including one that comes from
        // outside JSON handling.
        if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof IllegalStateException) {
            return new ErrorBean(CODE_PARSE, "数据解析错误,请稍后再试！");
        }
        return new ErrorBean(CODE_UNKNOWN, "服务器开小差了,请稍后再试！");
    }

    /**
     * Immutable pair of code and message; both are fixed when it is built.
     */
    public static class ErrorBean {
        private final String errorCode;
        private final String errorMessage;

        public ErrorBean(String errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
