/*
 * Static helpers for app exit and logout cleanup: one finishes the activities the application
 * object tracks, the others wipe stored user data from the MMKV-backed stores. Each method catches
 * and prints any exception, so a failing step skips only the rest of that method and callers never
 * see an error.
 */
package com.fenbevex.baselibmodule.utils;

import android.app.Activity;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper;

public class AppExitBase {

    /**
     * 退出APP
     */
    public static void exitAppAll() {
        try {
            // Null entries and activities that are already finishing are skipped, so finish() is
            // not called on them again.
            for (Activity activity : BaseLibApplication.getInstance().getActivities()) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清理UserInfo
     */
    public static void clearUserInfo() {
        try {
            //清理Paper数据
            clearPaperData();

            //清除用户信息
            MMKVHelper.removeValue("UserInfoToken");
            MMKVHelper.removeValue("UserInfoRole");
            MMKVHelper.removeValue("UserInfoRoleName");
            MMKVHelper.removeValue("UserInfoPhone");
            MMKVHelper.removeValue("PrivacyProtocolKey");


            MMKVHelper.clearAllValues();
            MMKVHelper.clearAllValuesByKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理Paper数据
     */
    public static void clearPaperData() {
        try {
            MMKVHelperPaper.clearPaperAllValues();
            MMKVHelperPaper.clearPaperAllValuesByKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清理userinfo，保留同意隐私政策
     */
    public static void clearUserInfoKeepAgree() {
        try {
            // The privacy agreement flag is read before the wipe because the removals and clears
            // below delete it; an exception before the put below skips the restore.
            boolean agree = MMKVHelper.getBoolean("PrivacyProtocolKey");

            MMKVHelper.removeValue("UserInfoToken");
            MMKVHelper.removeValue("UserInfoRole");
            MMKVHelper.removeValue("UserInfoRoleName");
            MMKVHelper.removeValue("UserInfoPhone");
            MMKVHelper.removeValue("PrivacyProtocolKey");

            MMKVHelper.clearAllValues();
            MMKVHelper.clearAllValuesByKey();

            // 保留隐私协议状态
            MMKVHelper.putBoolean("PrivacyProtocolKey", agree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
