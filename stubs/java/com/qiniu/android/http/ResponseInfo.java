// Stand-in for the Qiniu Android SDK's upload outcome (com.qiniu.android.http.ResponseInfo; 8.x is not served
// here): the HTTP status of the upload (-1 when no reply came) and the error message, if any.
package com.qiniu.android.http;

public final class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
