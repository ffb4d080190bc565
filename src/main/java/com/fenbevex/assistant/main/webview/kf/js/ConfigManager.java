/*
 * Keeps one lazily created instance that reads and writes string values in the app's default
 * SharedPreferences, holding only the application context.
 */
package com.fenbevex.assistant.main.webview.kf.js;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigManager {
    // 单例模式
    private static ConfigManager configManger;
    private static Context mContext;

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static ConfigManager getInstance(Context context) {
        if (configManger == null) {
            configManger = new ConfigManager(context);
        }
        return configManger;
    }

    private ConfigManager(Context context) {
        // 避免内存泄漏
        mContext = context.getApplicationContext();
    }

    /**
     * 获取SharedPreferences
     */
    private SharedPreferences getMySharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * 保存数据
     */
    public boolean saveData(String key, String data) {
        // 返回值是一个boolean类型的值，若提交成功则返回true,提交失败则返回false
        return getMySharedPreferences().edit().putString(key, data).commit();
    }

    /**
     * 获取数据
     */
    public String getData(String key) {
        // A key that was never saved yields an empty string, not null.
        return getMySharedPreferences().getString(key, "");

    }

}
