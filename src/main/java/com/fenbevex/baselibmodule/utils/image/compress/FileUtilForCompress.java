/*
 * Converts a byte count held in a string to megabytes with two decimals for display.
 */
package com.fenbevex.baselibmodule.utils.image.compress;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 文件大小显示
 */
public class FileUtilForCompress {

    //字节数显示为 MB, 保留两位小数, 如 "12.35MB"; 不是数字时返回 ""
    public static String formatFileSizeMB(String sizeBytes) {
        if (TextUtils.isEmpty(sizeBytes)) {
            return "";
        }
        try {
            double size = Double.parseDouble(sizeBytes.trim());
            // Example: "1048576" / 1024 / 1024 = 1.0 gives "1.00MB". Locale.CHINA keeps the dot as
            // the decimal separator.
            return String.format(Locale.CHINA, "%.2fMB", size / 1024d / 1024d);
        } catch (NumberFormatException ex) {
            return "";
        }
    }
}
