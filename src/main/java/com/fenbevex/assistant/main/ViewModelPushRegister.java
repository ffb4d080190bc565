/*
 * Registers the device with each vendor push service the libraries support, then schedules a
 * delayed background call that lets PushConfig decide which registration id to upload.
 * registerPushReceiver runs the Mi, Huawei, OPPO and vivo steps in that order, each in its own
 * try/catch so a failure in one does not stop the rest. Ids and tokens arrive later on callbacks
 * or a worker thread and are saved to MMKV under per-vendor keys; the OPPO id is also uploaded
 * straight away. The class keeps no fields, so the Activity is passed into every step.
 */
package com.fenbevex.assistant.main;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.push.HmsMessaging;
import com.fenbevex.assistant.utils.honor.HonorUtils;
import com.fenbevex.baselibmodule.push.PushConfig;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ViewModelPushRegister extends ViewModel {

    //region 注册推送通道
    void registerPushReceiver(Activity activity) {
        //小米
        registerMiPush(activity);
        //华为
        getHuaWeiPushToken(activity);
        //OPPO
        registerOppoPush(activity);
        //Vivo
        registerViVoPush(activity);

        // Runs last and unconditionally, whatever the vendor steps did; the registrations before
        // it finish asynchronously.
        uploadRegIdOnceDay();
    }

    private void uploadRegIdOnceDay() {
        try {
            // The single item is emitted on an io thread, which sleeps 5000 ms so the asynchronous
            // registrations above have time to store their ids before
            // judgePlatformUploadRegId(false) runs.
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .doOnNext(s -> {
                        Thread.sleep(5000);
                        PushConfig.judgePlatformUploadRegId(false);
                    })
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //TODO 小米相关
    private void registerMiPush(Activity activity) {
        try {
            // Registration happens only where the library reports that MIUI push should be used.
            if (MiPushClient.shouldUseMIUIPush(activity)) {
                MiPushClient.registerPush(activity, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //TODO 华为相关
    private void getHuaWeiPushToken(Activity activity) {
        try {
            String brand = Build.BRAND;
            //判断华为或荣耀设备，荣耀设备不走华为推送
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().contains("huawei") || brand.toLowerCase().contains("honor"))) {
                if (!HonorUtils.isHonorDevice()) {
                    //华为设备
                    checkIsHuaweiMobileServicesAvailable(activity);
                    // The token is requested on a new thread, so turnOnPush on the next line runs
                    // without waiting for it.
                    setHuaWeiPushToken(activity);
                    HmsMessaging.getInstance(activity).turnOnPush();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkIsHuaweiMobileServicesAvailable(Activity activity) {
        try {
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setHuaWeiPushToken(Activity activity) {
        try {
            new Thread(() -> {
                try {
                    String appId = "YOUR_HUAWEI_APP_ID";
                    String token;
                    // Requests the token for the "HCM" scope; an empty result leaves any
                    // previously stored token untouched.
                    String token1 = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token1)) {
                        token = token1;
                        if (!TextUtils.isEmpty(token)) {
                            MMKVHelper.putString("huaweipushtoken", token);
                        }

                    }

                } catch (Exception e) {
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //TODO vivo相关
    private void registerViVoPush(Activity activity) {
        try {
            // The privacy-statement flag is set to true in the config before initialize is called
            // with it.
            com.vivo.push.PushConfig config = new com.vivo.push.PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build();
            if (PushClient.getInstance(activity).isSupport()) {
                PushClient.getInstance(activity).initialize(config);
                // The callback queries the registration id whatever state value it receives; the
                // state is only logged.
                PushClient.getInstance(activity).turnOnPush(state -> {
                    LogDebug.d("Vivo registerVivoPush != 0 exception  state:" + state);
                    getViVoPushRegId(activity);
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getViVoPushRegId(Activity activity) {
        try {
            PushClient.getInstance(activity).getRegId(new IPushQueryActionListener() {
                @Override
                public void onSuccess(String s) {
                    String viVoPushRegId = s;
                    // Only a non-empty id is saved; a failed query leaves the stored value as it
                    // was.
                    if (!TextUtils.isEmpty(viVoPushRegId)) {
                        LogDebug.d("Vivo registerVivoPush != 0 viVoPushRegId:" + viVoPushRegId);
                        MMKVHelper.putString("vivopushregisterId", viVoPushRegId);
                    }
                }

                @Override
                public void onFail(Integer integer) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //TODO OPPO相关
    private void registerOppoPush(Activity activity) {
        try {
            // init runs before isSupportPush is asked; ConstantValue.IS_OPEN_LOG is passed as the
            // SDK's log switch.
            HeytapPushManager.init(activity, ConstantValue.IS_OPEN_LOG);
            if (!HeytapPushManager.isSupportPush(activity)) {
                //不支持oppo推送
                return;
            }
            HeytapPushManager.register(activity, "YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET", new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s, String s1, String s2) {
                    // A code of 0 is treated as success. The id is saved even when empty,
                    // replacing any stored value; a non-empty id is uploaded with platform "oppo",
                    // while an empty id or any other code falls back to
                    // judgePlatformUploadRegId(false).
                    if (i == 0) {
                        String pushRegisterId = s;
                        MMKVHelper.putString("oppopushregisterId", pushRegisterId);
                        if (!TextUtils.isEmpty(pushRegisterId)) {
                            LogDebug.d("OppoPush-registerId:" + pushRegisterId);
                            //上传
                            PushConfig.uploadRegId(pushRegisterId, "oppo", false);
                        } else {
                            PushConfig.judgePlatformUploadRegId(false);
                        }
                    } else {
                        PushConfig.judgePlatformUploadRegId(false);
                    }
                }

                @Override
                public void onUnRegister(int i, String s, String s1) {
                    // Unregistering also lets PushConfig decide again which id to upload.
                    PushConfig.judgePlatformUploadRegId(false);
                }

                @Override
                public void onGetPushStatus(int i, int i1) {
                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {
                }

                @Override
                public void onSetPushTime(int i, String s) {
                }

                @Override
                public void onError(int i, String s, String s1, String s2) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("registerOppoPush failed");
        }
    }

}
