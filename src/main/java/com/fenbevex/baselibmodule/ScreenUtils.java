/*
 * Reads the full physical screen width in pixels through the window manager's real display
 * metrics, and falls back to the resource display metrics when no window manager is available.
 */
package com.fenbevex.baselibmodule;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    //屏幕真实宽度(包含系统装饰), 单位px
    public static int getScreenWidthReal(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
