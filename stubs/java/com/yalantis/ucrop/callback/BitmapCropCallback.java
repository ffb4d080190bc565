// Stand-in for uCrop's (com.yalantis.ucrop; the served 2.2.0 has a 3-argument onBitmapCropped) crop result callback:
// the saved output Uri with the crop's offset in the loaded bitmap and the saved image's size.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
