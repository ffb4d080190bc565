// Stand-in for Xiaomi push's receiver (com.xiaomi.mipush.sdk.PushMessageReceiver, not served here): a
// BroadcastReceiver whose callbacks do nothing unless overridden. No Xiaomi push service on this device
// sends it broadcasts (onReceive ignores them); a caller hands it a message by calling a callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
