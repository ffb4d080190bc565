// Stand-in for Huawei HMS push's message service (com.huawei.hms.push.HmsMessageService, not served here):
// a plain Service whose token and message callbacks do nothing unless overridden; no HMS Core on this
// device hands it anything, a caller may call them directly.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
