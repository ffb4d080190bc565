/*
 * Runs the app's one-time startup setup when the process lifecycle reports ON_CREATE. It
 * configures routing, key-value storage, analytics pre-initialisation, logging, the shared HTTP
 * client, deferred analytics init, install attribution and player logging, in that order. Each
 * init step catches and prints its own exceptions, so a failing SDK does not stop the steps after
 * it. Full Umeng initialisation waits until the stored privacy-consent flag is true; until then
 * only its pre-init runs.
 */
package com.fenbevex.assistant.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cicada.player.utils.Logger;
import com.fm.openinstall.OpenInstall;
import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.httpInterceptor.HttpLogInterceptor;
import com.fenbevex.baselibmodule.utils.httpInterceptor.NodeDetailInterceptor;
import com.fenbevex.baselibmodule.utils.httpInterceptor.PublicParameterInterceptor;
import com.fenbevex.baselibmodule.utils.httpInterceptor.SignatureInterceptor;
import com.fenbevex.baselibmodule.utils.httpInterceptor.TokenDisabledInterceptor;
import com.fenbevex.baselibmodule.utils.httpInterceptor.TopicDetailInterceptor;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.Param;

public class ApplicationObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ProcessLifecycleOwner dispatches ON_CREATE once per process, so this block runs once.
        // initMMKV comes before checkIsAgreePrivacy, which reads the consent flag through
        // MMKVHelper. preInitUMConfigure comes before the full init that checkIsAgreePrivacy may
        // trigger.
        if (Lifecycle.Event.ON_CREATE == event && event != null) {
            LogDebug.d("NurseAssistantApplication--onCreate_ON_CREATE");
            //初始化ARouter
            initARouter();
            initMMKV();
            preInitUMConfigure();
            initLogger();
            initRxHttp();
            checkIsAgreePrivacy();
            initOpenInstallPre();
            initAliYunPlayerLogger();
        }
    }

    // 阿里云播放器日志级别设置
    private void initAliYunPlayerLogger(){
        try {
            // Turns off console output, sets the level to none and passes 0 for the frame-level
            // logging option, so the player writes no logs.
            com.cicada.player.utils.Logger.getInstance(BaseLibApplication.getInstance()).enableConsoleLog(false);
            com.cicada.player.utils.Logger.getInstance(BaseLibApplication.getInstance()).setLogLevel(com.cicada.player.utils.Logger.LogLevel.AF_LOG_LEVEL_NONE);
            com.cicada.player.utils.Logger.getInstance(BaseLibApplication.getInstance()).setLogOption(com.cicada.player.utils.Logger.LogOption.FRAME_LEVEL_LOGGING_ENABLED, 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //预初始化OpenInstall
    private void initOpenInstallPre(){
        try {
            OpenInstall.preInit(BaseLibApplication.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initRxHttp(){
        try {
            // OkHttp runs application interceptors in the order they are added. Each request
            // therefore gets public parameters before signing, and the log interceptor, added only
            // when IS_OPEN_LOG is true, sees the request last.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new PublicParameterInterceptor());
            httpClient.addInterceptor(new SignatureInterceptor());
            httpClient.addInterceptor(new NodeDetailInterceptor());
            httpClient.addInterceptor(new TopicDetailInterceptor());
            httpClient.addInterceptor(new TokenDisabledInterceptor());
            if (ConstantValue.IS_OPEN_LOG){
                httpClient.addInterceptor(new HttpLogInterceptor());
            }
            // Read, write and connect timeouts are each 60 seconds.
            httpClient.readTimeout(60L,TimeUnit.SECONDS);
            httpClient.writeTimeout(60L,TimeUnit.SECONDS);
            httpClient.connectTimeout(60L,TimeUnit.SECONDS);
            // Proxy.NO_PROXY makes the client connect directly and ignore any system proxy
            // setting.
            httpClient.proxy(Proxy.NO_PROXY);
            //为每个请求添加公共参数
            RxHttpPlugins.init(httpClient.build())
                    .setDebug(false)
                    .setOnParamAssembly(p -> {
                        // Every RxHttp request gets platform_source and device parameters before
                        // it is sent.
                        Param<?> tParam = p.add("platform_source","xhbs")
                                .add("device", "android");
                        return tParam;
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //检测是否同意了隐私协议，决定是否初始化友盟
    private void checkIsAgreePrivacy(){
        try {
            // Full Umeng init happens only when this flag is true. Any exception here, including
            // one from unboxing a null Boolean, is printed and leaves Umeng not initialised.
            Boolean isAgree = MMKVHelper.getBoolean("PrivacyProtocolKey");
            if (isAgree){
                initUMConfigure();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //初始化友盟
    private void initUMConfigure(){
        try {
            setUMConfigureEnableIccidCollection();
            // The UMConfigure.isInit guard stops a second call from running init and the
            // share-platform setup again.
            if (!UMConfigure.isInit){
                UMConfigure.init(NurseAssistantApplication.getNurseApplication().getApplicationContext(),
                        "YOUR_UMENG_APP_KEY",getMarketChannelName(), UMConfigure.DEVICE_TYPE_PHONE,"");
                //设置是否打印日志
                UMConfigure.setLogEnabled(ConstantValue.IS_OPEN_LOG);

                //设置微信Id和Secret
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                //设置微信用FileProvider
                PlatformConfig.setWXFileProvider("com.fenbevex.assistant.umengfileprovider");
                //设置QQ的appId和appKey
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                //设置QQ用FileProvider
                PlatformConfig.setQQFileProvider("com.fenbevex.assistant.umengfileprovider");

                //捕获未捕获的异常
                MobclickAgent.setCatchUncaughtExceptions(true);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void preInitUMConfigure(){
        try {
            // ICCID collection is disabled here, before preInit, and again in initUMConfigure
            // before init.
            setUMConfigureEnableIccidCollection();
            UMConfigure.preInit(BaseLibApplication.getInstance(),"YOUR_UMENG_APP_KEY",getMarketChannelName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setUMConfigureEnableIccidCollection(){
        try {
            UMConfigure.enableIccidCollection(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String getMarketChannelName(){
        String name = BaseLibApplication.getInstance().getMarketChannelNameByApplicationInfoBase();
        // An empty or null channel name from the manifest metadata falls back to "tencentMarket".
        // For example, "" becomes "tencentMarket", and "huawei" is returned unchanged.
        return TextUtils.isEmpty(name)?"tencentMarket":name;
    }

    private void initLogger(){
        try {
            com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initMMKV(){
        try {
            MMKV.initialize(BaseLibApplication.getInstance());
            // MMKV logging is silenced outside debug builds. In debug builds it keeps its default
            // level.
            if (!ConstantValue.IS_DEBUG) {
                MMKV.setLogLevel(MMKVLogLevel.LevelNone);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initARouter(){
        try {
            // openLog and openDebug take effect only when they are called before ARouter.init, so
            // in debug builds they come first.
            if (ConstantValue.IS_DEBUG){
                //dev环境
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(BaseLibApplication.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
