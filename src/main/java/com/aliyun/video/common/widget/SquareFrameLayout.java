/*
 * A FrameLayout that measures itself as a square by reusing its width constraint as its height
 * constraint.
 */
package com.aliyun.video.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形的 FrameLayout：高度等于宽度。
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice means the parent's height spec is ignored; an exact
        // 300-pixel width yields a 300 × 300 layout whatever height is offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
