/*
 * Checks and requests Android runtime permissions for the customer-service page.
 */
package com.fenbevex.assistant.main.webview.kf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the customer-service web page.
 */
public class PermissionUtil {

    /**
     * 是否已获得全部权限
     */
    public static boolean isPermissionValid(Context context, String... permissions) {
        // With no permissions passed, the loop never runs and the result is true.
        for (String permission : permissions) {
            // Stops at the first permission that is not granted, so one denial among several gives
            // false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // Returns at once; the user's answer arrives later through the activity callback.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
