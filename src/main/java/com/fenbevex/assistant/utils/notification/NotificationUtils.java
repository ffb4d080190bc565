/*
 * Checks whether the app may post notifications and opens the system application-details settings
 * page for this app's package so the user can change that. checkNotifySettingOpen reports false on
 * any error. jumpNotifySettingPage builds the settings intent itself and calls jumpSettingPage if
 * building it throws.
 */
package com.fenbevex.assistant.utils.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.socialize.utils.ContextUtil;

public class NotificationUtils {
    /**
     * 检测通知权限是否打开
     *
     * @return true 打开 false 关闭
     */
    public static boolean checkNotifySettingOpen(Context context) {
        boolean isSettingOpen = false;
        try {
            // Reads the app-level notification switch through the AndroidX compat wrapper.
            isSettingOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSettingOpen;
    }

    /**
     * 跳转通知权限设置
     */
    public static void jumpNotifySettingPage(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a non-Activity context
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback opens the same settings page through a separately built intent that has
            // no new-task flag.
            jumpSettingPage(context);
        }
        // This call sits outside the try, so an exception from startActivity reaches the caller.
        context.startActivity(intent);
    }

    /**
     * 直接跳转到设置页
     *
     * @param context 上下文对象
     */
    public static void jumpSettingPage(Context context) {
        // Every failure here, including a null context, is caught and printed, so this method
        // never throws.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
