/*
 * Handles JPush callbacks and acts only on registration and on taps of a notification. A new
 * registration id is handed to PushConfig. When a notification is tapped, its extras JSON is first
 * reported to the push count endpoint and then routed into the app. Routing needs the privacy flag
 * stored under PrivacyProtocolKey: if the main tab is alive, the JSON is posted on EventBus;
 * otherwise SplashPage is started with it. The remaining callbacks are empty or defer to the base
 * receiver.
 */
package com.fenbevex.assistant.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenbevex.assistant.splash.SplashPage;
import com.fenbevex.assistant.utils.AppExit;
import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.push.JPushMessageInfo;
import com.fenbevex.baselibmodule.push.PushConfig;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.baselibmodule.utils.gson.GsonUtils;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

/**
 * 推送消息接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG="PushMessageReceiver";
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
    //注册成功并获取到极光推送唯一设备号后会调用此接口
    @Override
    public void onRegister(Context context, String registrationId) {
        // Runs on every successful registration and passes the id on with the fixed arguments
        // "other" and false.
        PushConfig.uploadRegId(registrationId,"other", false);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    //通知点击后触发该接口，可以从中拿到通知中设置的附加字段值
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            // The extras JSON may be empty; both helpers below return early in that case, and any
            // exception here is only printed.
            String extras=message.notificationExtras;
            Log.e(TAG,"[onNotifyMessageOpened] "+extras);
            //发送推送统计
            statisticsPush(extras);
            //处理推送点击事件
            handleMessageOpened(extras,context,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //推送统计
    //上传点击推送的点击统计数据
    private static void statisticsPush(String message){
        try {
            if (!TextUtils.isEmpty(message)){
                // Parsing happens before the token check; the request is sent only when a user
                // token exists and the message carries a non-empty push_id.
                JPushMessageInfo jPushMessageInfo=GsonUtils.jsonToClass(message, JPushMessageInfo.class);
                String token=BaseLibApplication.getUserToken();
                if (TextUtils.isEmpty(token)){
                    return;
                }
                if (jPushMessageInfo!=null && !TextUtils.isEmpty(jPushMessageInfo.getPush_id())){
                    // Fire-and-forget: both the response and any error are ignored, so a failed
                    // count is never retried.
                    RxHttp.postForm(NetworkUrl.URL_COMMON_PUSHCOUNT)
                            .add("token",token)
                            .add("push_id",jPushMessageInfo.getPush_id())
                            .asClass(BaseResult.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseResult -> {},throwable -> {});
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理推送消息点击事件
     * @param jsonString 消息内容
     * @param context 上下文对象
     * @param isOutside 是否是通知栏消息
     */
    private void handleMessageOpened(String jsonString, Context context,boolean isOutside) {
        // Nothing is routed until the privacy flag is stored as true, so earlier taps are dropped,
        // though the count above has already been sent.
        if (!MMKVHelper.getBoolean("PrivacyProtocolKey")){
            return;
        }
        if (TextUtils.isEmpty(jsonString)){
            return;
        }
        try {
            // If the main tab is alive, a notification tap first brings the app to the front and
            // then posts the raw JSON under PUSH_DATA_INFO. If it is not, SplashPage gets the same
            // JSON as an intent extra under the same key.
            if (AppExit.containMainTab()) {
                if (isOutside) {
                    launchIntentAppSelfUp(context);
                }
                EventBusMsg msg=new EventBusMsg("PUSH_DATA_INFO");
                msg.setDataInfo(jsonString);
                EventBus.getDefault().post(msg);
            }else {
                Intent intent = new Intent(context, SplashPage.class);
                intent.putExtra("PUSH_DATA_INFO", jsonString);
                // 从接收器上下文启动页面需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //启动app
    private static void launchIntentAppSelfUp(Context context){
        try {
            // Launch intent for the app's package; it is null when the package has no launcher
            // entry, and then nothing is started.
            Intent intent=context.getPackageManager().getLaunchIntentForPackage("com.fenbevex.assistant");
            if (intent!=null){
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //通知被删除时会触发该接口
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    //当用户设置了多按钮通知之后，收到通知跳转时会触发此接口
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
    }

    //SDK连接状态发生变化时回调
    @Override
    public void onConnected(Context context, boolean b) {
    }

    //标签数据操作结果返回（增，删，设置三个操作）
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Defers to JPushMessageReceiver's default handling, as the overrides below also do.
        super.onTagOperatorResult(context, jPushMessage);
    }

    //查询标签数据结果返回
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    //别名数据操作结果返回（设置，删除两个操作）
    @Override
    public void onAliasOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, cn.jpush.android.api.JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
    }
}
