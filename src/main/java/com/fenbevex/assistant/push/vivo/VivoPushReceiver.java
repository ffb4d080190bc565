/*
 * Bridges the vivo push SDK into the app. The skip content of a clicked notification goes to
 * JPushMessageReceiver as the payload. A new registration id is stored under vivopushregisterId
 * and uploaded through PushConfig tagged "vivo".
 */
package com.fenbevex.assistant.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.fenbevex.assistant.push.JPushMessageReceiver;
import com.fenbevex.baselibmodule.push.PushConfig;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 接收VIVO Push推送
 */

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        LogDebug.d("Push_VivoPushReceiver:onNotificationMessageClicked");
        // A null message or empty skip content is dropped here, before the payload is logged or
        // forwarded.
        if (message == null || TextUtils.isEmpty(message.getSkipContent())) return;
        // 获取推送消息的参数。
        LogDebug.d("Push_VivoPushReceiver:onNotificationMessageClicked:" + message.getSkipContent());
        JPushMessageReceiver.onNotificationClicked(context, message.getSkipContent(), false);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        MMKVHelper.putString("vivopushregisterId", regId);
        PushConfig.uploadRegId(regId, "vivo", false);
        LogDebug.d("Vivo onReceiveRegId" + regId);
    }
}
