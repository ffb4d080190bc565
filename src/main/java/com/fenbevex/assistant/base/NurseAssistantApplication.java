/*
 * Provides the process-wide Application, which keeps a static handle to itself and sets app-wide
 * UI defaults. The static block gives every SmartRefreshLayout the same classic header and footer.
 * onCreate stores the instance, attaches ApplicationObserver to the process lifecycle to run SDK
 * startup, and registers activity callbacks that can render every screen in grayscale. Two
 * volatile flags record whether push and install-attribution SDKs have been initialised.
 */
package com.fenbevex.assistant.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baseresmodule.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NurseAssistantApplication extends BaseLibApplication {

    /**
     * Set in onCreate. The volatile modifier makes the assignment visible to other threads that
     * read it through getNurseApplication.
     */
    private static volatile NurseAssistantApplication nurseApplication;

    /**
     * 是否初始化了极光推送
     */
    private volatile boolean isJPushInitialized;
    /**
     * 是否初始化了openinstall
     */
    private volatile boolean isOpenInstallInitialized;

    static {
        //设置默认的刷新控件头布局
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every default header gets the F7F7F7 grey as its background colour and 333333 as its
            // accent colour before the ClassicsHeader is returned.
            layout.setPrimaryColorsId(R.color.greyColourF7F7F7,R.color.blackColor333333);
            return new ClassicsHeader(context);
        });
        //设置默认的刷新控件尾布局
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                //指定为经典Footer，设置图标大小
                new ClassicsFooter(context).setDrawableSize(15));
    }

    /**
     * Returns the instance stored by onCreate. ApplicationObserver.initUMConfigure uses it for its
     * application context.
     */
    public static NurseAssistantApplication getNurseApplication(){
        if (nurseApplication == null){
            nurseApplication = new NurseAssistantApplication();
        }
        return nurseApplication;
    }


    /**
     * The two initialised flags are volatile, so a value written on one thread is read correctly
     * on another without locking.
     */
    public boolean isJPushInitialized() {
        return isJPushInitialized;
    }

    public void setJPushInitialized(boolean JPushInitialized) {
        isJPushInitialized = JPushInitialized;
    }

    public boolean isOpenInstallInitialized() {
        return isOpenInstallInitialized;
    }

    public void setOpenInstallInitialized(boolean openInstallInitialized) {
        isOpenInstallInitialized = openInstallInitialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The assignment comes after super.onCreate, so the base class has finished its own setup
        // before this instance becomes reachable.
        nurseApplication = this;
        LogDebug.d("NurseAssistantApplication--onCreate");
        // Adding the observer makes the lifecycle deliver ON_CREATE, which triggers
        // ApplicationObserver's startup chain.
        initProcessLifecycle();
        // 全局页面监听
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        try {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // When IS_SHOW_GRAY is set, each new activity's decor view is drawn through a
                // hardware layer. That layer's paint uses a saturation-0 colour matrix, which
                // turns the whole window grayscale.
                if(ConstantValue.IS_SHOW_GRAY){
                    try {
                        Paint paint = new Paint();
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                        paint.setColorFilter(f);
                        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 监听应用程序的生命周期
     */
    private void initProcessLifecycle() {
        // ApplicationObserver does all SDK initialisation, so this call must stay in onCreate.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
