/*
 * Receives WeChat SDK payment callbacks, turns the result code into a toast and an EventBus
 * message for the rest of the app, then closes itself. onCreate and onNewIntent both hand the
 * incoming intent to the IWXAPI instance, which calls back onResp on this same activity.
 */
package com.fenbevex.assistant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which depends on onCreate having run first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this newer intent instead of the one the
        // activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Runs for every response, and whatever the type, even for null, the activity finishes at the
     * end.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            // 5 is the response type of a WeChat payment
            if (baseResp.getType() == 5) {
                if (baseResp.errCode == 0) {//微信返回支付成功
                    ToastUtils.show(this, "支付成功");
                    EventBusMsg eventBusMsg = new EventBusMsg(ConstantValue.PAY_SUCCESS_WECHAT);
                    EventBus.getDefault().post(eventBusMsg);
                } else if (baseResp.errCode == -2) {
                    EventBusMsg eventBusMsg = new EventBusMsg(ConstantValue.PAY_ERROR_WECHAT);
                    EventBus.getDefault().post(eventBusMsg);
                    ToastUtils.show(this, "支付已取消");
                } else {
                    EventBusMsg eventBusMsg = new EventBusMsg(ConstantValue.PAY_ERROR_WECHAT);
                    EventBus.getDefault().post(eventBusMsg);
                    ToastUtils.show(this, "支付失败");
                }
            }
        }
        if (!WXPayEntryActivity.this.isFinishing()) {
            WXPayEntryActivity.this.finish();
        }
    }

}
