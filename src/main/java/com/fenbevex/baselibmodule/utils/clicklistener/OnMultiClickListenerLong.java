/*
 * Applies the same debounce as the 400 ms listener but with an 800 ms window; subclasses put their
 * click handling in onMultiClick.
 */
package com.fenbevex.baselibmodule.utils.clicklistener;

import android.view.View;

public abstract class OnMultiClickListenerLong implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于800毫秒
    private static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * Shared by every instance of this class, but separate from the 400 ms listener's timestamp.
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
