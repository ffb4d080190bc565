/*
 * Scroll container whose child is measured with the scroll view's own width and height specs.
 */
package com.fenbevex.baselibmodule.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 测量子View时直接使用父布局的测量规格，忽略边距和已用空间
 */
public class MeasureScrollView extends NestedScrollView {
    public MeasureScrollView(Context context) {
        super(context);
    }

    public MeasureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // NestedScrollView's own version gives the child an UNSPECIFIED height; passing the parent
        // spec keeps the limit, e.g. an AT_MOST 800 px spec caps the child at 800 px.
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }
}
