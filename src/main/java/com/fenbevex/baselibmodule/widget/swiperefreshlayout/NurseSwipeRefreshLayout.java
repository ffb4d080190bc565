/*
 * Lets a pull-to-refresh container hand a gesture to horizontally scrolling children. While
 * intercepting, it tracks the touch from its down point. Once the finger has moved mostly sideways
 * past the touch slop, it stops intercepting for the rest of that gesture; otherwise the parent
 * class decides.
 */
package com.fenbevex.baselibmodule.widget.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新：横向滑动（例如里面的横向列表、轮播图）时不拦截事件
 */
public class NurseSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture is judged horizontal and kept until the next down, up or cancel, so later
     * vertical drift in the same gesture cannot start a refresh.
     */
    private boolean draggingHorizontally;

    public NurseSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NurseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                draggingHorizontally = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingHorizontally) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, with a slop of 8, moving 12 px sideways and 5 px down gives 12 > 8
                // and 12 > 5, so the gesture counts as horizontal.
                if (dx > touchSlop && dx > dy) {
                    draggingHorizontally = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingHorizontally = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
