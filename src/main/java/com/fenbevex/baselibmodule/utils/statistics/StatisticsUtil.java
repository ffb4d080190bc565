/*
 * Sends click statistics in two ways. onEvent records a Umeng event, with a label only when one is
 * given. report posts the token and an id as a form to a server address. Neither lets a failure
 * reach the caller: onEvent prints exceptions, and report subscribes with empty handlers that drop
 * both results and errors.
 */
package com.fenbevex.baselibmodule.utils.statistics;

import android.text.TextUtils;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.umeng.analytics.MobclickAgent;

import rxhttp.RxHttp;

/**
 * 点击统计: 友盟自定义事件, 广告点击和岗位分享次数上报给服务器(结果不处理)
 */
public class StatisticsUtil {

    /**
     * @param eventId 友盟事件id, 为空时不记录事件
     * @param adId    广告id, 不为空时上报广告点击
     */
    public static void clickStatistics(String eventId, String adId) {
        // Example: eventId "e1" with adId "12" records event e1 labelled "12" and then posts id=12
        // to the ad-click address. With an empty adId, only the unlabelled event is recorded.
        if (!TextUtils.isEmpty(eventId)) {
            onEvent(eventId, adId);
        }
        if (!TextUtils.isEmpty(adId)) {
            report(NetworkUrl.URL_COMMON_ADCLICK, adId);
        }
    }

    public static void clickStatisticsByTag(String eventId) {
        onEvent(eventId, null);
    }

    //错题本
    public static void wrongNoteStatistics(String eventId) {
        onEvent(eventId, null);
    }

    //岗位分享
    public static void clickJobShareHit(String jobId) {
        if (!TextUtils.isEmpty(jobId)) {
            report(NetworkUrl.URL_JOBS_SHAREHIT, jobId);
        }
    }

    /**
     * An empty eventId records nothing. An empty label selects the overload without a label.
     */
    static void onEvent(String eventId, String label) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        try {
            if (TextUtils.isEmpty(label)) {
                MobclickAgent.onEvent(BaseLibApplication.getInstance(), eventId);
            } else {
                MobclickAgent.onEvent(BaseLibApplication.getInstance(), eventId, label);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void report(String url, String id) {
        try {
            // The request is sent only when subscribe is called. The catch covers errors thrown
            // while the call is being built, not network failures.
            RxHttp.postForm(url)
                    .add("token", BaseLibApplication.getUserToken())
                    .add("id", id)
                    .toObservable(BaseResult.class)
                    .subscribe(result -> {
                    }, throwable -> {
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
