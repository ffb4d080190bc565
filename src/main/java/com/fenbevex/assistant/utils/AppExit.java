/*
 * Static helpers over the activity list kept by BaseLibApplication. One finishes every activity
 * except MainTabActivity, and one reports whether a live MainTabActivity exists. Two more hand
 * user-info clearing to AppExitBase.
 */
package com.fenbevex.assistant.utils;

import android.app.Activity;

import com.fenbevex.assistant.main.MainTabActivity;
import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.AppExitBase;

public class AppExit {
    /**
     * 关闭页面
     * 需要保留主页
     */
    public static void exitAppKeepMain() {
        try {
            for (Activity activity:BaseLibApplication.getInstance().getActivities()) {
                // Null and already-finishing entries are skipped; every other activity that is not
                // a MainTabActivity is finished.
                if (activity!=null && !activity.isFinishing() && !(activity instanceof MainTabActivity)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否包含主页
     *
     * @return 是否包含主页
     */
    public static boolean containMainTab() {
        boolean contain = false;
        // Stops at the first MainTabActivity that is not finishing. If the list is empty or
        // reading it throws, the result stays false.
        try {
            for (Activity activity:BaseLibApplication.getInstance().getActivities()) {
                if (activity!=null && !activity.isFinishing()) {
                    if (activity instanceof MainTabActivity) {
                        contain = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contain;
    }

    /**
     * 清理用户信息
     */
    public static void clearUserInfo() {
        AppExitBase.clearUserInfo();
    }

    /**
     * 清理用户信息 保留同意
     */
    public static void clearUserInfoKeepAgree() {
        AppExitBase.clearUserInfoKeepAgree();
    }
}
