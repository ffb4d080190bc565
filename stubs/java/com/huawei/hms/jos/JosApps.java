// Stand-in for Huawei HMS's app services entry (com.huawei.hms.jos.JosApps, not served here): hands out the
// update client.
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
