// Stand-in for OPPO/HeyTap push's message service for older push versions
// (com.heytap.msp.push.service.CompatibleDataMessageCallbackService, not served here):
// a plain Service whose processMessage does nothing unless overridden; no HeyTap push service on this
// device hands it messages, a caller may call it directly.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
