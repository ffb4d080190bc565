/*
 * Returns the app's own files directory as a path string that ends with the separator.
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 应用自己的文件目录（外部存储可用时用外部的），以分隔符结尾。
     */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
