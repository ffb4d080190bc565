/*
 * Passes each data message from the compatible heytap push service to the superclass, giving it
 * the application context instead of the caller's context.
 */
package com.fenbevex.assistant.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);

    }
}
