/*
 * Holds the push-service keys, storage keys and push-type labels, and sends this device's push
 * registration ID to the server. judgePlatformUploadRegId reads the IDs saved in MMKV and picks
 * one in a fixed order: Huawei, then Xiaomi, vivo, OPPO, and finally JPush. uploadRegId checks its
 * inputs and can wait one second on a new thread before it calls uploadRegIdAction on the main
 * thread. uploadRegIdAction stores a timestamp in MMKV under "uploadregisterIdTime", and that key
 * is shared by every push type. Nothing is sent when the user token, the ID or the type is empty,
 * and every failure is caught and printed.
 */
package com.fenbevex.baselibmodule.push;

import android.text.TextUtils;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import rxhttp.RxHttp;

/**
 * 推送相关信息配置
 */
public class PushConfig {
    //此处为推送账号专用小米推送ID，请勿更改
    public static final String PUSH_MI_APP_ID = "YOUR_MI_APP_ID";
    //此处为推送账号专用小米推送KEY，请勿更改
    public static final String PUSH_MI_APP_KEY = "YOUR_MI_APP_KEY";
    public static final String PUSH_EXTRA_KEY = "PUSH_EXTRA_KEY";
    public static final String PUSH_PUSH_EXTRA_KEY = "pushExtra";
    //存储存储小米推送注册ID
    public static final String KEY_MIPUSH_REGISTERID = "mipushpushregisterId";
    //存储华为推送注册ID
    public static final String KEY_HUAWEI_PUSHTOKEN = "huaweipushtoken";
    //存储VIVO推送注册ID
    public static final String KEY_VIVOPUSH_REGISTERID = "vivopushregisterId";
    //存储OPPO推送注册ID
    public static final String KEY_OPPOPUSH_REGISTERID = "oppopushregisterId";
    public static final String KEY_UPLOAD_REGISTERID = "uploadregisterId";
    //此处为推送账号专用华为推送Key，请勿更改
    public static final String HW_CLIENT_APP_ID = "YOUR_HW_CLIENT_APP_ID";
    //此处为推送账号专用OPPO推送Key，请勿更改
    public static final String PUSH_OPPO_APP_ID = "YOUR_OPPO_APP_ID";
    //此处为推送账号专用OPPO推送Key，请勿更改
    public static final String PUSH_OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    //此处为推送账号专用OPPO推送Key，请勿更改
    public static final String OPPO_PUSH_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    //推送类型
    public static final String PUSH_TYPE_XM = "mi";
    //推送类型
    public static final String PUSH_TYPE_HW = "huawei";
    //推送类型
    public static final String PUSH_TYPE_VIVO = "vivo";
    //推送类型
    public static final String PUSH_TYPE_OPPO = "oppo";
    //推送类型
    public static final String PUSH_TYPE_OTHER = "jpush";
    //推送类型
    public static final String PUSH_TYPE_HONOR = "honor";


    /**
     * 判断当前厂商推送类型并上传推送注册ID
     */
    public static void judgePlatformUploadRegId(boolean isDelay) {
        String HWPushToken = MMKVHelper.getSting(KEY_HUAWEI_PUSHTOKEN);
        String XMPushRegisterId = MMKVHelper.getSting(KEY_MIPUSH_REGISTERID);
        String VIVOPushRegisterId = MMKVHelper.getSting(KEY_VIVOPUSH_REGISTERID);
        String OPPOPushRegisterId = MMKVHelper.getSting(KEY_OPPOPUSH_REGISTERID);

        // Only one ID is sent per call. If both a Huawei token and a Xiaomi ID are stored, only
        // the Huawei token goes out, with type "huawei".
        if (!TextUtils.isEmpty(HWPushToken)) {
            uploadRegId(HWPushToken, PUSH_TYPE_HW, isDelay);
        } else if (!TextUtils.isEmpty(XMPushRegisterId)) {
            uploadRegId(XMPushRegisterId, PUSH_TYPE_XM, isDelay);
        } else if (!TextUtils.isEmpty(VIVOPushRegisterId)) {
            uploadRegId(VIVOPushRegisterId, PUSH_TYPE_VIVO, isDelay);
        } else if (!TextUtils.isEmpty(OPPOPushRegisterId)) {
            uploadRegId(OPPOPushRegisterId, PUSH_TYPE_OPPO, isDelay);
        } else {
            String JPushRegisterId = getJPushRegId();
            if (!TextUtils.isEmpty(JPushRegisterId)) {
                uploadRegId(JPushRegisterId, PUSH_TYPE_OTHER, isDelay);
            }
        }
    }


    /**
     * 获取极光推送的注册ID
     */
    public static String getJPushRegId() {
        return "";
    }


    /**
     * 上传推送注册ID
     */
    public static void uploadRegId(String regId, String pushType, boolean isDelay) {
        // Any exception from the token lookup or from scheduling is caught and printed here, so
        // callers never see a failure.
        try {
            String userToken = BaseLibApplication.getUserToken();
            // These checks run again in uploadRegIdAction, because with isDelay the token is read
            // again after the one-second wait.
            if (TextUtils.isEmpty(userToken)) {
                return;
            }
            if (TextUtils.isEmpty(regId)) {
                return;
            }
            if (TextUtils.isEmpty(pushType)) {
                return;
            }
            if (isDelay) {
                // The single item sleeps 1000 ms on a new thread, then the upload runs on the main
                // thread. An error during the wait is printed rather than thrown.
                Observable.just("")
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext(s -> Thread.sleep(1000))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> uploadRegIdAction(regId, pushType), Throwable::printStackTrace);
            } else {
                uploadRegIdAction(regId, pushType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传推送注册ID
     */
    private static void uploadRegIdAction(String regId, String pushType) {
        try {
            String userToken = BaseLibApplication.getUserToken();
            if (TextUtils.isEmpty(userToken)) {
                return;
            }
            if (TextUtils.isEmpty(regId)) {
                return;
            }
            if (TextUtils.isEmpty(pushType)) {
                return;
            }
            // The upload is throttled across all push types. If the last upload was at 100000 ms,
            // a call at 103000 ms is skipped because the gap is 3000. A call at 105000 ms goes
            // through because 5000 >= 5000. Math.abs also lets an upload through when the clock
            // has moved backwards by 5 s or more.
            long uploadregisterIdTime = MMKVHelper.getLong("uploadregisterIdTime");
            if (Math.abs(System.currentTimeMillis() - uploadregisterIdTime) >= 5 * 1000) {
                // The timestamp is written before the request starts. A request that fails
                // therefore still blocks further uploads for the next 5 seconds.
                MMKVHelper.putLong("uploadregisterIdTime", System.currentTimeMillis());

                // The form posts the token, the fixed app type "android", the registration ID and
                // the push type label chosen by the caller.
                RxHttp.postForm(NetworkUrl.URL_EXTDCOM_REGISTRATION)
                        .add("token", BaseLibApplication.getUserToken())
                        .add("app_type", "android")
                        .add("reg_id", regId)
                        .add("push_type", pushType)
                        .toObservable(BaseResult.class)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(baseResult -> {
                        }, throwable -> {
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
