// Stand-in for the JPush SDK's message receiver (cn.jpush.android.service.JPushMessageReceiver, not served
// here): a BroadcastReceiver whose callbacks do nothing unless overridden. A JPush broadcast Intent
// (registration, custom message, notification arrived/opened, notification button) handed to it is turned
// into the matching callback, with the message built from JPush's Intent extras.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Dispatches a broadcast Intent to one callback by its action: the registration id, a custom
 * message, a notification arriving or opened (both built by notification from the same extras,
 * with id 0 when absent), or a button click given the raw Intent. A null Intent or action, or any
 * other action, does nothing, and every callback is empty unless overridden.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    private static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                CustomMessage custom = new CustomMessage();
                custom.messageId = intent.getStringExtra(EXTRA_MSG_ID);
                custom.title = intent.getStringExtra("cn.jpush.android.TITLE");
                custom.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                custom.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, custom);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
