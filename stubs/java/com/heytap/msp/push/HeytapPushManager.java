// Stand-in for OPPO/HeyTap push (com.heytap.msp.push.HeytapPushManager, not served here): this device has
// no HeyTap push service: isSupportPush is false and a register call reports a failed registration (no
// id) to its callback on the main looper.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Registration failed: push is not supported on this device (0 would be success). */
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(NOT_SUPPORTED, null, null, null));
        }
    }

    /**
     * This does nothing in this stub, whereas HeyTap push opens the app's notification settings.
     */
    public static void openNotificationSettings() {
    }
}
