package com.fenbevex.assistant.main.webview.kf.utils;

import android.util.Log;

/**
 * Debug log of the customer-service and reader pages.
 */
public class LogUtil {

    private static final String TAG = "KF";

    public static void d(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
