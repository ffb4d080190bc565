/*
 * Watches connectivity broadcasts and tells one listener when the active network moves between
 * Wi-Fi and mobile data. startWatch records whether Wi-Fi is active and registers a receiver on
 * the application context. Each broadcast compares the new state with the stored mWifi flag, fires
 * at most one callback, then stores the new state. stopWatch unregisters the receiver, and the
 * mWatching flag turns repeated start or stop calls into no-ops.
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络监听：Wi-Fi 与移动网络之间切换时通知。
 */
public class NetWatchdog {

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();
    }

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private boolean mWifi;
    private boolean mWatching;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wifi = isWifiConnectedOn(context);
            boolean mobile = isMobileConnectedOn(context);
            // Wi-Fi-to-mobile fires only when mobile is the connected active network. Losing Wi-Fi
            // with nothing else connected fires nothing, but mWifi still becomes false, so a later
            // return to Wi-Fi fires on4GToWifi.
            if (mWifi && !wifi && mobile) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.onWifiTo4G();
                }
            } else if (!mWifi && wifi) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.on4GToWifi();
                }
            }
            mWifi = wifi;
        }
    };

    public NetWatchdog(Context context) {
        // Keeps the application context, so registering and unregistering always use the same
        // context object whatever context the caller passed.
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void startWatch() {
        if (mWatching) {
            return;
        }
        mWatching = true;
        // Seeds the baseline before registering, so the first broadcast is compared with the real
        // state rather than the default false.
        mWifi = isWifiConnectedOn(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (mWatching) {
            mWatching = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * 当前是否连着 Wi-Fi。
     */
    public static boolean isWifiConnectedOn(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static boolean isMobileConnectedOn(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        // If the service is missing, both checks report not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
