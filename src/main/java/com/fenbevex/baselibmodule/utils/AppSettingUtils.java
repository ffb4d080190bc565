/*
 * Reads display settings stored as strings in MMKV and maps them to the numbers the UI uses, plus
 * a helper that flattens a view tree. Both font-step methods read the same key, which holds "1",
 * "2" or "3" (default "1"), and differ only in increment size.
 */
package com.fenbevex.baselibmodule.utils;

import android.view.View;
import android.view.ViewGroup;

import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import java.util.ArrayList;
import java.util.List;

public class AppSettingUtils {

    /**
     * App标准字体大小步长 0 4 8 分为 1 2 3
     */
    public static float getSettingFontSizeStep() {
        String s = MMKVHelper.getSting("keySettingFontSize", "1");
        float step = 0;
        // Any value other than "1", "2" or "3" falls through and yields 0, the same as the default
        // size.
        if ("1".equals(s)) {
            step = 0;
        } else if ("2".equals(s)) {
            step = 4;
        } else if ("3".equals(s)) {
            step = 8;
        }
        return step;
    }

    /**
     * App小号字体大小步长 0 1.5 3 分为 1 2 3
     */
    public static float getSettingFontSizeStepSmall() {
        String s = MMKVHelper.getSting("keySettingFontSize", "1");
        float step = 0;
        if ("1".equals(s)) {
            step = 0;
        } else if ("2".equals(s)) {
            step = 1.5f;
        } else if ("3".equals(s)) {
            step = 3;
        }
        return step;
    }


    /**
     * 是否黑夜模式
     */
    public static boolean isSettingDarkMode() {
        String s = MMKVHelper.getSting("keySettingDarkMode", "0");
        // Only the stored string "1" means dark mode; missing or unexpected values give false.
        if ("0".equals(s)) {
            return false;
        } else if ("1".equals(s)) {
            return true;
        }
        return false;
    }

    /**
     * 递归遍历所有的子View
     */
    public static List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<>();
        if (view != null && view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                // Pre-order, depth first: each child is added before its own descendants, so a
                // root with children A (holding A1) and B yields [A, A1, B]; the root itself is
                // never included.
                allchildren.add(viewchild);
                //再次 调用本身（递归）
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }



}
