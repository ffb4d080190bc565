/*
 * Receives HMS push token updates and stores each non-empty token under huaweipushtoken. It then
 * asks PushConfig to upload registration ids when the device brand matches. Incoming messages get
 * only the SDK's default handling.
 */
package com.fenbevex.assistant.push.huawei;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.fenbevex.baselibmodule.push.PushConfig;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

public class HmsPushMessageService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        uploadToken(token);
    }

    @Override
    public void onNewToken(String token, Bundle extras) {
        super.onNewToken(token, extras);
        uploadToken(token);
    }

    /**
     * The token is stored before the brand check, so it is kept even when Build.BRAND is empty or
     * does not match. If the brand check throws, the catch branch still requests the upload.
     */
    private void uploadToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            MMKVHelper.putString("huaweipushtoken", token);
            try {
                String brandName = Build.BRAND;
                if (TextUtils.isEmpty(brandName)) {
                    return;
                }
                if (brandName.toLowerCase().contains("huawei")
                        || brandName.toLowerCase().contains("honor")) {
                    PushConfig.judgePlatformUploadRegId(false);
                }
            } catch (Exception e) {
                PushConfig.judgePlatformUploadRegId(false);
            }

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }
}
