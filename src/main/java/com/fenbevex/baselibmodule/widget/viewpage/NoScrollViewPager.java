/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called, since isScroll starts
 * false. While paging is off, touches are never intercepted, so child views still receive them.
 * Exceptions thrown by the parent handlers are printed and treated as unhandled.
 */
package com.fenbevex.baselibmodule.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (isScroll) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (isScroll) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Returning true consumes the event while paging is off, so it does not pass on to parent
        // views, and the pages do not move.
        return true;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
