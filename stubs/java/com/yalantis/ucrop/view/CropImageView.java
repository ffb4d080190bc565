// Stand-in for uCrop's (com.yalantis.ucrop; the served 2.2.0 has another API) CropImageView: shows the image with the
// crop area of the target aspect ratio centred on it, and crops that area into the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    /** 0: the max bitmap size follows the screen size. */
    public static final int DEFAULT_MAX_BITMAP_SIZE = 0;
    public static final int DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = 500;
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    /** Target aspect ratio that keeps the source image's own proportions. */
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    /** Tells UCropView's overlay where the crop area is, in view coordinates. */
    interface CropBoundsChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float maxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    private long imageToWrapCropBoundsAnimDuration = DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private CropBoundsChangeListener cropBoundsChangeListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateCropBounds();
    }

    /** How far a user may zoom in, as a multiple of the smallest scale (kept for the gesture view). */
    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        // Only stored: this stub never zooms, unlike uCrop, which caps the zoom by this multiple.
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    /** Duration of the animation that brings a moved image back over the crop area (kept for the gesture view). */
    public void setImageToWrapCropBoundsAnimDuration(long imageToWrapCropBoundsAnimDuration) {
        // Only stored: nothing here animates, unlike uCrop, which animates for this duration.
        this.imageToWrapCropBoundsAnimDuration = imageToWrapCropBoundsAnimDuration;
    }

    /** Largest width of the saved image; larger crops are scaled down (with the height limit, keeping the ratio). */
    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public void cancelAllAnimations() {
        animate().cancel();
        clearAnimation();
    }

    void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        this.cropBoundsChangeListener = cropBoundsChangeListener;
        updateCropBounds();
    }

    /** The centred crop area of the target ratio in the loaded bitmap, or null before an image is loaded. */
    private Rect cropRectInBitmap() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : (float) width / height;
        int cropWidth = width;
        int cropHeight = height;
        if ((float) width / height > ratio) {
            cropWidth = Math.round(height * ratio);
        } else {
            cropHeight = Math.round(width / ratio);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    @Override
    protected void onImageLaidOut() {
        updateCropBounds();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateCropBounds();
    }

    private void updateCropBounds() {
        Rect crop = cropRectInBitmap();
        if (cropBoundsChangeListener == null || crop == null || getWidth() == 0) {
            return;
        }
        RectF rect = new RectF(crop);
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        cropBoundsChangeListener.onCropRectUpdated(rect);
    }

    /**
     * Crops the centred area of the target aspect ratio, scales it down to the max result size if one is set,
     * saves it to the output Uri in the given format and reports the Uri, the area's offset in the loaded bitmap
     * and the saved size.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback callback) {
        // Runs on the calling thread and calls the callback before returning, unlike uCrop, which
        // crops in a background task and reports later.
        try {
            Rect crop = cropRectInBitmap();
            Uri outputUri = getImageOutputUri();
            if (crop == null || outputUri == null) {
                throw new IllegalStateException("No image to crop");
            }
            Bitmap result = Bitmap.createBitmap(getViewBitmap(), crop.left, crop.top, crop.width(), crop.height());
            if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0
                    && (result.getWidth() > maxResultImageSizeX || result.getHeight() > maxResultImageSizeY)) {
                float scale = Math.min((float) maxResultImageSizeX / result.getWidth(),
                        (float) maxResultImageSizeY / result.getHeight());
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                        Math.max(1, Math.round(result.getHeight() * scale)), true);
            }
            try (OutputStream out = openOutput(outputUri)) {
                if (!result.compress(compressFormat, compressQuality, out)) {
                    throw new IOException("Image could not be written to " + outputUri);
                }
            }
            callback.onBitmapCropped(outputUri, crop.left, crop.top, result.getWidth(), result.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write to " + uri);
        }
        return out;
    }
}
