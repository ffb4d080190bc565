/*
 * Chooses where a download is written when images are saved to the photo collection. From Android
 * 10 it inserts a MediaStore image row and returns its content Uri. Below that it returns a file
 * Uri in the public Pictures directory. A failure at either step throws IOException, so the
 * download fails instead of going to an unusable target.
 */
package com.fenbevex.baselibmodule.utils.http;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.callback.UriFactory;

/**
 * 图片下载到相册: Android 10 及以上写入媒体库的 Pictures 目录, 以下写入公共 Pictures 目录的文件
 */
public class Android10DownloadFactory extends UriFactory {

    private final String fileName;

    public Android10DownloadFactory(Context context, String fileName) {
        super(context);
        this.fileName = fileName;
    }

    @Override
    public Uri insert(Response response) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // Every file is labeled image/png, whatever the bytes are.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // The row is named only by fileName; MediaStore decides how to handle a name that
            // already exists.
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("media store insert failed: " + fileName);
            }
            return uri;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the directory is missing, and its failure is reported as an
        // IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return Uri.fromFile(new File(dir, fileName));
    }
}
