/*
 * Shows a short toast. The three public methods all call showToast and differ only in name.
 */
package com.fenbevex.baselibmodule.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast提示; 空内容不提示
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    //成功提示
    public static void showSucceed(Context context, String message) {
        showToast(context, message);
    }

    //错误提示
    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    private static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        try {
            // The application context is used so the toast holds no reference to an Activity
            // passed in. Exceptions are printed and not passed on.
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
