/*
 * Throttles permission prompts: a request is allowed only when at least two days (172,800,000 ms)
 * have passed since the timestamp stored under this MMKV key.
 */
package com.fenbevex.baselibmodule.utils;

import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import java.util.concurrent.TimeUnit;

public class PrivacyPermissionUtil {


    public static boolean canRequestPermissions() {
        //获取上次获取时的时间戳
        long lastTime = MMKVHelper.getLong("fortyeighthourskey");
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastTime) >= TimeUnit.DAYS.toMillis(2)) {
            return true;
        } else {
            return false;
        }

    }

}
