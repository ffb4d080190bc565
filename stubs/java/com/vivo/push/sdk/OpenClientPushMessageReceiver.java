// Stand-in for vivo push's receiver (com.vivo.push.sdk.OpenClientPushMessageReceiver, not served here): a
// BroadcastReceiver whose callbacks do nothing unless overridden. No vivo push service on this device
// sends it broadcasts (onReceive ignores them); a caller hands it a message by calling a callback.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
