/*
 * Builds a crop request. of stores the source and destination Uris in a Bundle. The with methods
 * add the aspect ratio, the maximum size and an Options bundle to that same Bundle. start passes
 * the Bundle to ARouter as extras of the crop page route and starts it for a result with
 * REQUEST_CROP. The caller then reads the destination back from the result Intent through
 * getOutput. Every key starts with EXTRA_PREFIX, and a later put replaces an earlier value under
 * the same key.
 */
package com.fenbevex.baselibmodule.utils.image.urcop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenbevex.baselibmodule.utils.arouter.RoutePath;

/**
 * 图片裁剪: 打开 ImageCropPage (/needLoginShowImages/imageCropPage), 结果在 onActivityResult 中
 * 以 REQUEST_CROP 返回, 裁剪后的图片地址由 getOutput 取出. The extras are the ones ImageCropPage
 * reads.
 */
public class UCropUtil {

    /**
     * The caller's onActivityResult must match this request code before it calls getOutput.
     */
    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_PREFIX = "com.fenbevex.baselibmodule";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    /**
     * Holds every extra for the crop page. start hands over this Bundle itself, so all with calls
     * must come before start.
     */
    private final Bundle cropOptionsBundle = new Bundle();

    private UCropUtil(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCropUtil of(Uri source, Uri destination) {
        return new UCropUtil(source, destination);
    }

    public UCropUtil withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCropUtil withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /**
     * The option values are copied at the time of this call, so setters called on the Options
     * afterwards do not reach this builder. Options keys never match the Uri, ratio or size keys,
     * so the order of these calls does not matter.
     */
    public UCropUtil withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        // navigation with a request code starts the page from the given activity for a result, so
        // the reply arrives in that activity's onActivityResult.
        ARouter.getInstance().build(RoutePath.ROUTER_PATH_IMAGECROPPAGE)
                .with(cropOptionsBundle)
                .navigation(activity, REQUEST_CROP);
    }

    //裁剪结果, 没有时为 null
    public static Uri getOutput(Intent intent) {
        // Looks up the result under the same key that the request used for the destination. The
        // result is null when there is no intent or the key is absent.
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * 裁剪页面的选项
     */
    public static class Options {

        /**
         * Kept apart from the builder, so one Options can be passed to several builders through
         * withOptions.
         */
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            // The enum is stored by its name, for example "PNG", not as the enum value itself.
            optionBundle.putString(EXTRA_PREFIX + ".CompressionFormatName", format.name());
        }

        public void setCompressionQuality(int compressQuality) {
            optionBundle.putInt(EXTRA_PREFIX + ".CompressionQuality", compressQuality);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".FreeStyleCrop", enabled);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".CircleDimmedLayer", isCircle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".ShowCropGrid", show);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_PREFIX + ".ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_PREFIX + ".StatusBarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            // Unlike its siblings, this key carries "Ucrop" in its name, so the exact string must
            // match on the reading side.
            optionBundle.putInt(EXTRA_PREFIX + ".UcropToolbarWidgetColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_PREFIX + ".HideBottomControls", hide);
        }
    }
}
