/*
 * Debounces clicks by forwarding to onMultiClick only when at least 400 ms have passed since the
 * last forwarded click.
 */
package com.fenbevex.baselibmodule.utils.clicklistener;

import android.view.View;

/**
 * 对View点击的防抖处理：在一个单位时间内只响应一次点击操作。
 */

public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于400毫秒
    private static final int MIN_CLICK_DELAY_TIME = 400;

    /**
     * Static, so all listeners of this class share one window, and a click on one view can swallow
     * a click on another.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }


    public abstract void onMultiClick(View v);
}
