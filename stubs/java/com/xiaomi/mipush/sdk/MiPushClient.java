// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient, not served here): this device is not
// MIUI: shouldUseMIUIPush is false and registering does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
