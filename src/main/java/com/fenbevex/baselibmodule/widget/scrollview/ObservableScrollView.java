/*
 * Reports scrolling and scroll stop to one listener by debouncing scroll changes. Every
 * scroll-position change calls onScrolling and reschedules the stop callback, so onScrollStop
 * fires only once STOP_DELAY milliseconds pass with no further change. The pending callback is
 * cancelled when the view leaves the window.
 */
package com.fenbevex.baselibmodule.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可以监听滑动中/滑动停止的NestedScrollView
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Time without a scroll change after which scrolling counts as stopped.
     */
    private static final long STOP_DELAY = 100;

    /**
     * Only one listener is held, and while it is null scroll changes schedule nothing.
     */
    private OnScrollStatusListener onScrollStatusListener;

    private final Runnable scrollStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (onScrollStatusListener != null) {
                onScrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolling();
            // Removing the earlier post before posting again restarts the timer. A scroll that
            // changes every 16 ms therefore gets a single stop call 100 ms after its last change.
            removeCallbacks(scrollStopRunnable);
            postDelayed(scrollStopRunnable, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStopRunnable);
        super.onDetachedFromWindow();
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
