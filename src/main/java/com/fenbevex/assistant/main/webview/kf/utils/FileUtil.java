/*
 * Builds the absolute path of the folder for camera photos of the customer-service page, under the
 * app's cache directory.
 */
package com.fenbevex.assistant.main.webview.kf.utils;

import android.content.Context;

import com.fenbevex.assistant.main.webview.kf.Configs;

import java.io.File;

/**
 * Folders of the customer-service web page's files.
 */
public class FileUtil {

    /**
     * 拍照图片的存放目录：应用缓存目录下的 53H5/images（外部缓存不可用时用内部缓存）
     */
    public static String getImageCachePath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Only the path is built here; the folders are not created, so a caller must create them
        // before writing.
        return new File(new File(cacheDir, Configs.APP_DIR), Configs.IMAGES_DIR).getAbsolutePath();
    }
}
