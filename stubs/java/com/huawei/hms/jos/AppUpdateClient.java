// Stand-in for Huawei HMS's app update client (AppUpdateClient from JosApps.getAppUpdateClient, not served
// here): this device has no AppGallery, so an update check reports a store error to its callback on the
// main looper and never an update; there is no update to show a dialog for.
package com.huawei.hms.jos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The update store cannot be reached. */
    private static final int STORE_UNAVAILABLE = 1;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateStoreError(STORE_UNAVAILABLE));
        }
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
