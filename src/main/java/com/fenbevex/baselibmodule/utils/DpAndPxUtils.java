/*
 * Converts dp values to pixels with the screen density.
 */
package com.fenbevex.baselibmodule.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DpAndPxUtils {

    public static float dp2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    //四舍五入取整
    public static int dp2pxInt(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds: at density 2.75, 10dp is 27.5px, which becomes 28.
        return (int) (dp2px(context, dpValue) + 0.5f);
    }
}
