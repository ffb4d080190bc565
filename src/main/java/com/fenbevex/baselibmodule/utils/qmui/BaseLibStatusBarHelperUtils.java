/*
 * Wraps the QMUIStatusBarHelper light-mode and dark-mode calls. A null activity is ignored.
 */
package com.fenbevex.baselibmodule.utils.qmui;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 状态栏字体颜色
 */
public class BaseLibStatusBarHelperUtils {

    //状态栏黑色字体(浅色背景)
    public static void setStatusBarLightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        // Any exception from the helper is printed and not passed on, so a failed status-bar
        // change does not interrupt the caller.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //状态栏白色字体(深色背景)
    public static void setStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
