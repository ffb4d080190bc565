/*
 * Builds and starts the intents a customer-service page uses to take an image from the gallery or
 * the camera, and reads the chosen image's Uri back from the result.
 */
package com.fenbevex.assistant.main.webview.kf.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents of the customer-service web page's image choosing: album and camera.
 */
public class ImageUtil {

    /**
     * 选择图片的 Intent（相册）
     */
    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 打开相机，照片写到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grant flags let the camera app read and write imageUri, which matters when it is a
        // content Uri owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The photo is written to imageUri rather than returned in the result data, so the caller
        // must keep imageUri until the result for requestCode arrives.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册返回的图片 Uri：结果里的 data，没有时取选择 Intent 里带的 data
     */
    public static Uri getPickImageUri(Intent data, Intent pickImageIntent) {
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        // Returns null when neither intent carries a Uri.
        return pickImageIntent != null ? pickImageIntent.getData() : null;
    }
}
