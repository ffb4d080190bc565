/*
 * A RelativeLayout whose intercept flag, set through setIntercept, decides whether it takes touch
 * events away from its child views.
 */
package com.fenbevex.assistant.widget.advertising;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TencentAdRelativeLayout extends RelativeLayout {
    private boolean intercept;

    public TencentAdRelativeLayout(Context context) {
        super(context);
    }

    public TencentAdRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentAdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentAdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // While intercept is true every event is claimed here, so the gesture goes to this
            // layout's own onTouchEvent and children get none; otherwise RelativeLayout's default
            // decision applies.
            if (intercept) {
                return true;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            // If the default check throws, the event is not intercepted and the children still
            // receive it.
            e.printStackTrace();
            return false;
        }
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
