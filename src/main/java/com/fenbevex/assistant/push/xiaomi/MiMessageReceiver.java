/*
 * Handles MiPush callbacks, and each handler calls the superclass first. A clicked notification's
 * PUSH_EXTRA_KEY extra goes to JPushMessageReceiver as the payload. After a successful register
 * command, its first argument is stored under mipushpushregisterId as the registration id and
 * PushConfig is asked to upload ids. The two registration callbacks run the same checks, differ
 * only in the flag passed to judgePlatformUploadRegId, and, like the click handler, swallow any
 * exception silently.
 */
package com.fenbevex.assistant.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.fenbevex.assistant.push.JPushMessageReceiver;
import com.fenbevex.baselibmodule.push.PushConfig;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 接收小米推送
 */

public class MiMessageReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        try {

            // If the map lacks PUSH_EXTRA_KEY, get returns null and onNotificationClicked drops it
            // through its empty check.
            Map<String, String> extra = message.getExtra();
            if (extra != null) {
                LogDebug.d("Push_MiMessageReceiver:" + extra.get("PUSH_EXTRA_KEY"));
                JPushMessageReceiver.onNotificationClicked(context, extra.get("PUSH_EXTRA_KEY"), false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        try {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            // The registration id is the first command argument; a null or empty list leaves it
            // null, which the empty check below skips.
            String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
            if ("register".equals(command)) {
                // A result code of 0 is taken as success; any other code stores and uploads
                // nothing.
                if (message.getResultCode() == 0L) {
                    if (!TextUtils.isEmpty(regId)) {
                        MMKVHelper.putString("mipushpushregisterId", regId);
                        PushConfig.judgePlatformUploadRegId(false);
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        try {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            String regId = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
            if ("register".equals(command)) {
                if (message.getResultCode() == 0L) {
                    if (!TextUtils.isEmpty(regId)) {
                        MMKVHelper.putString("mipushpushregisterId", regId);
                        // Same path as onCommandResult, except that true is passed to
                        // judgePlatformUploadRegId.
                        PushConfig.judgePlatformUploadRegId(true);
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
