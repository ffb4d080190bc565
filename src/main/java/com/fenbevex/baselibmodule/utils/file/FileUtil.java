/*
 * Creates files in the app's storage and copies images into the shared photo collection. Cache
 * files go to the external cache directory, or to internal cache when that is missing, and are
 * named from the current millis plus a 0-99 random suffix. Download files go to the app's external
 * Downloads directory or a cache fallback. saveFileToLocal copies a file into MediaStore and can
 * ask the media scanner to index the new entry.
 */
package com.fenbevex.baselibmodule.utils.file;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fenbevex.baselibmodule.base.BaseLibApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * 文件工具: 应用缓存目录下创建文件, 保存到相册, 通知媒体库
 */
public class FileUtil {

    /**
     * One shared Random for all file names.
     */
    private static final Random RANDOM = new Random();

    //0-99 的随机数, 用于文件名
    public static String getRandom100() {
        // Gives "0" to "99", so the suffix is one or two characters long.
        return String.valueOf(RANDOM.nextInt(100));
    }

    //缓存目录下以毫秒命名的 png 文件
    public static File createPngFileByMillis() {
        return createPngFileByMillis("");
    }

    public static File createPngFileByMillis(String dirName) {
        File dir = getCacheDir(BaseLibApplication.getInstance(), dirName);
        // Names can repeat: millis 10004 with suffix "2" and millis 1000 with suffix "42" both
        // give "100042.png". createFile then returns the existing file unchanged.
        return createFile(dir, System.currentTimeMillis() + getRandom100() + ".png");
    }

    /**
     * 下载目录下的文件
     *
     * @param fileName   文件名
     * @param deleteOld  已存在时是否删除后重新创建
     */
    public static File createFileCheck(String fileName, boolean deleteOld) {
        Context context = BaseLibApplication.getInstance();
        // Null when external storage is unavailable; the fallback is the cache's "download"
        // folder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir(context, "download");
        }
        File file = new File(dir, fileName);
        // With deleteOld the old file is removed and an empty one created; without it an existing
        // file is returned with its content.
        if (file.exists() && deleteOld) {
            file.delete();
        }
        if (!file.exists()) {
            return createFile(dir, fileName);
        }
        return file;
    }

    public static File createImageFileCacheCheck(Context context) {
        return createFile(getCacheDir(context, "imageCache"), System.currentTimeMillis() + getRandom100() + ".jpg");
    }

    public static File createImageFileCacheJpeg(Context context) {
        return createFile(getCacheDir(context, "imageCache"), System.currentTimeMillis() + getRandom100() + ".jpeg");
    }

    //链接中文件的后缀, 如 ".png"; 没有后缀时返回 ""
    public static String getUrlFileNameEnd(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // For "/img/cover.png?v=1" the last segment is "cover.png", giving ".png"; the query is
        // ignored, and "a.tar.gz" gives only ".gz".
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path) || !path.contains(".")) {
            return "";
        }
        return path.substring(path.lastIndexOf('.'));
    }

    //通知媒体库扫描文件
    public static void scanFile(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        // Uses the application context and passes no MIME types and no callback.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }

    public static void scanFileBySendBroadcast(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * 图片保存到相册
     *
     * @param scan 保存后是否通知媒体库扫描
     * @return 已保存时为 false, 没有保存 (文件不存在、写入失败) 时为 true; 调用方 IdPhotoSavePage 在 false 时提示保存成功
     */
    public static boolean saveFileToLocal(Context context, File file, boolean scan) {
        if (context == null || file == null || !file.exists()) {
            return true;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // Only a ".png" name gets image/png; ".jpg", ".jpeg" and any other name are labeled
            // image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
            // RELATIVE_PATH exists only from Android 10, so older versions rely on MediaStore's
            // default folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return true;
            }
            // try-with-resources closes both streams even when the copy throws; the catch below
            // then returns true.
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return true;
                }
                // Copies in 8 KiB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (scan) {
                scanFileBySendBroadcast(context, uri);
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    private static File getCacheDir(Context context, String dirName) {
        // Null when external storage is unavailable, and then internal cache is used.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        // An empty dirName means the root itself.
        File dir = TextUtils.isEmpty(dirName) ? root : new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File createFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // If createNewFile fails, the IOException is only printed and the File is still
            // returned, possibly without a file behind it.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return file;
    }
}
