// Stand-in for the JPush SDK's long-lived service (cn.jpush.android.service.JCommonService, not served
// here): a plain Service; no JPush connection runs on this device.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
