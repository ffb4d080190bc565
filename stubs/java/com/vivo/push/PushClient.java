// Stand-in for vivo push (com.vivo.push.PushClient, not served here): this device has no vivo push
// service: isSupport is false, turning push on reports a failed state (non-zero) and a reg-id query
// reports failure, each to its listener on the main looper.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    /** Push is not supported on this device (0 would be success). */
    private static final int NOT_SUPPORTED = 101;

    private static PushClient instance;

    private PushConfig config;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(NOT_SUPPORTED));
        }
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFail(NOT_SUPPORTED));
        }
    }
}
