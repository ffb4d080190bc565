/*
 * Turns the extra payload of a clicked push notification into an in-app action.
 * onNotificationClicked goes on only when the stored PrivacyProtocolKey flag is true and the
 * payload is not empty. handleMessageOpened then checks for a live MainTabActivity: if there is
 * one, the payload is posted on EventBus as PUSH_DATA_INFO, otherwise SplashPage is started with
 * the payload as an extra.
 */
package com.fenbevex.assistant.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenbevex.assistant.splash.SplashPage;
import com.fenbevex.assistant.utils.AppExit;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;

import org.greenrobot.eventbus.EventBus;

public class JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * handleMessageOpened is called with pushData true whatever is passed in, so the launch intent
     * fires whenever the main tab is alive.
     */
    public static void onNotificationClicked(Context context, String pushExtra, boolean pushData) {
        try {
            if (MMKVHelper.getBoolean("PrivacyProtocolKey") && !TextUtils.isEmpty(pushExtra)) {
                handleMessageOpened(context, pushExtra, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void launchIntentAppSelfUp(Context context) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, and
            // then nothing is started.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.fenbevex.assistant");
            if (null != launchIntent) {
                context.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void handleMessageOpened(Context context, String message, boolean pushData) {
        if (TextUtils.isEmpty(message)) return;
        try {
            if (AppExit.containMainTab()) {
                if (pushData) {
                    launchIntentAppSelfUp(context);
                }
                EventBusMsg eventBusMsg = new EventBusMsg("PUSH_DATA_INFO");
                eventBusMsg.setDataInfo(message);
                EventBus.getDefault().post(eventBusMsg);
            } else {
                // NEW_TASK is needed because the context may not be an activity. CLEAR_TOP drops
                // the activities above an existing SplashPage in that task.
                Intent intent = new Intent(context, SplashPage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PUSH_DATA_INFO", message);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
