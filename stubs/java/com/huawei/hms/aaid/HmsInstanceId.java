// Stand-in for Huawei HMS's push token source (com.huawei.hms.aaid.HmsInstanceId, not served here): this
// device has no HMS Core, so there is no token (null).
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static HmsInstanceId instance;

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
