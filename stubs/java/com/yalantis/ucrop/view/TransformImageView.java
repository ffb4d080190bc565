// Stand-in for uCrop's (com.yalantis.ucrop; the served 2.2.0 has another API) TransformImageView: an ImageView that
// decodes the image to crop from a Uri (down-sampled to the max bitmap size) and reports load success or failure.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        /**
         * Never called in this stub, which neither rotates nor scales; uCrop calls these during
         * gestures.
         */
        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected TransformImageListener transformImageListener;
    private int maxBitmapSize;
    private Bitmap bitmap;
    private Uri imageOutputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /** Largest side of the decoded bitmap in pixels; 0 or less: twice the larger screen side. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        if (maxBitmapSize <= 0) {
            return 2 * Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
        }
        return maxBitmapSize;
    }

    /** Decodes the image at imageUri; the crop is later saved to outputUri. Load failures go to the listener. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        imageOutputUri = outputUri;
        Bitmap decoded;
        try {
            // Decodes on the calling thread before returning, unlike uCrop, which loads the image
            // in a background task.
            decoded = decode(imageUri);
        } catch (IOException | RuntimeException e) {
            loadFailed(e);
            return;
        }
        if (decoded == null) {
            loadFailed(new IllegalArgumentException("Bitmap could not be decoded from " + imageUri));
            return;
        }
        bitmap = decoded;
        setImageBitmap(decoded);
        onImageLaidOut();
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int maxSize = getMaxBitmapSize();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > maxSize || bounds.outHeight / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void loadFailed(Exception e) {
        bitmap = null;
        if (transformImageListener != null) {
            transformImageListener.onLoadFailure(e);
        }
    }

    /** Called when a new image is shown; subclasses fit their crop bounds to it. */
    protected void onImageLaidOut() {
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    public Uri getImageOutputUri() {
        return imageOutputUri;
    }
}
