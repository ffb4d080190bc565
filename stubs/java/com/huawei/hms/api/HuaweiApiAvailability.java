// Stand-in for Huawei HMS's availability check (com.huawei.hms.api.HuaweiApiAvailability, not served here):
// HMS Core is missing on this device.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** HMS's ConnectionResult.SERVICE_MISSING; success would be 0. */
    private static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
