/*
 * Debug logging gated by the ConstantValue.IS_OPEN_LOG flag: plain messages go to Logcat under one
 * tag, with long text split into numbered chunks, while logger() sends messages through the Logger
 * library's formatted output instead. Empty or null messages are dropped.
 */
package com.fenbevex.baselibmodule.utils;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogDebug {

    public static final String TAG = "FenbeVexLib";

    public static void d(String msg) {
        if (ConstantValue.IS_OPEN_LOG && !TextUtils.isEmpty(msg)) {
            try {
                // Messages up to 3000 characters print in one call; longer ones are chunked
                // because Logcat truncates very long entries.
                if (msg.length() <= MAX_SIZE) {
                    Log.d(TAG, msg);
                } else {
                    splitPrint(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 限制显示字符串的长度
     */
    private static final int MAX_SIZE = 3000;

    private static void splitPrint(String json) {
        if (!ConstantValue.IS_OPEN_LOG) {
            return;
        }
        final int length = json.length();
        int count = 0;  //对json字符串进行分段输出计数部分

        // i advances as count * MAX_SIZE, so a 7000-character message prints chunks 0–3000,
        // 3000–6000 and 6000–7000, labelled 1, 2 and 3.
        for (int i = 0; i < length; i = count * MAX_SIZE) {
            String logstr;
            if (length - i > MAX_SIZE) { //剩余部分超过一段长度时截取一段
                logstr = json.substring(i, MAX_SIZE + i);
            } else {  //分完段的剩余部分
                logstr = json.substring(i, length);
            }
            count++;
            Log.d(TAG, "分段打印" + count + "：" + logstr);
        }
    }


    /**
     * 使用精美打印功能输出日志
     */
    public static void logger(String msg) {
        if (ConstantValue.IS_OPEN_LOG && !TextUtils.isEmpty(msg)) {
            try {
                Logger.d(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
