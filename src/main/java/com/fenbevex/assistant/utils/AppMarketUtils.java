/*
 * Answers channel and timing questions. Three methods compare the market channel name from
 * BaseLibApplication against fixed names. canHuaWeiUpgrade checks a stored timestamp against a
 * four-hour window.
 */
package com.fenbevex.assistant.utils;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

public class AppMarketUtils {

    public static boolean isHuaWeiMarketChannel() {
        String marketChannelName = BaseLibApplication.getInstance().getMarketChannelNameByApplicationInfoBase();
        boolean isHuaWei;
        try {
            // Calling equals on the literal makes a null channel name give false instead of
            // throwing.
            isHuaWei = "huaweiMarket".equals(marketChannelName);
        } catch (Exception e) {
            e.printStackTrace();
            isHuaWei = false;
        }
        return isHuaWei;
    }


    public static boolean isXiaomiMarketChannel() {
        String marketChannelName = BaseLibApplication.getInstance().getMarketChannelNameByApplicationInfoBase();
        boolean isXiaoMi;
        try {
            isXiaoMi = "xiaomiMarket".equals(marketChannelName);
        } catch (Exception e) {
            e.printStackTrace();
            isXiaoMi = false;
        }
        return isXiaoMi;
    }

    public static boolean isViVoMarketChannel() {
        String marketChannelName = BaseLibApplication.getInstance().getMarketChannelNameByApplicationInfoBase();
        boolean isViVo;
        try {
            isViVo = "vivoMarket".equals(marketChannelName);
        } catch (Exception e) {
            e.printStackTrace();
            isViVo = false;
        }
        return isViVo;
    }

    public static boolean canHuaWeiUpgrade(){
        long huaweifourhourskey = MMKVHelper.getLong("huaweifourhourskey");
       // 1000*60*60*4 is 14,400,000 ms, four hours, which fits in an int. For a stored value of 0
       // the difference is the whole current epoch time, so the result is true.
       return System.currentTimeMillis()-huaweifourhourskey >=1000*60*60*4;
    }

    /**
     * Returns true in every case.
     */
    public static boolean showEmployment() {
        return true;
    }
}
