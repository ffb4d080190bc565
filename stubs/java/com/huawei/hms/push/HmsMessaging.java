// Stand-in for Huawei HMS push's switch (com.huawei.hms.push.HmsMessaging, not served here): this device
// has no HMS Core, so turning push on does nothing.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    /**
     * This returns nothing in this stub, whereas HMS returns a Task that reports whether turning
     * push on succeeded.
     */
    public void turnOnPush() {
    }
}
