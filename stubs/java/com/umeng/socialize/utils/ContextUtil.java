// Stand-in for the Umeng share SDK's context holder (com.umeng.socialize.utils.ContextUtil, not served
// here): the application context the share SDK was handed (UMShareAPI.get), else the running app.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }

    public static String getPackageName() {
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }
}
