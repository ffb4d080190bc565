// Stand-in for the Qiniu Android SDK's per-upload options (com.qiniu.android.storage.UploadOptions; 8.x is not
// served here). The app always passes null, so the stand-in has no options.
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
