/*
 * Opens for a push deep link and hands its pushExtra string extra to
 * JPushMessageReceiver.onNotificationClicked. It finishes inside onCreate without setting any
 * content of its own.
 */
package com.fenbevex.assistant.push.huawei;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenbevex.assistant.push.JPushMessageReceiver;
import com.fenbevex.baselibmodule.base.BaseLibActivity;
import com.fenbevex.baselibmodule.utils.LogDebug;

public class HuaWeiPushDeepLinkActivity extends BaseLibActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();
        // finish() runs right after parsing, so the activity lasts only as long as the hand-off.
        finish();
    }

    private void parseData() {
        if (getIntent() != null) {
            String pushExtra = getIntent().getStringExtra("pushExtra");
            LogDebug.d("Push_HuaWeiPushDeepLinkActivity:" + pushExtra);
            if (TextUtils.isEmpty(pushExtra)) return;
            JPushMessageReceiver.onNotificationClicked(this,pushExtra,false);
        }
    }
}
