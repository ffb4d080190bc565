/*
 * Sizes a ViewPager to its content in three steps. A normal measure pass runs first. The current
 * page, or every child when the current page cannot be found, is then measured with unbounded
 * height. Finally the pager is measured again with the tallest result plus padding as an exact
 * height.
 */
package com.fenbevex.baselibmodule.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

/**
 * 高度随内容变化的ViewPager：高度取当前页面的高度（无法确定当前页面时取最高的页面），
 * 切换页面后调用requestLayout()重新测量
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create the pages and pick the current one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only pages of the project's FragmentStatePagerAdapter can be identified; other adapters
        // give null, and then all children count.
        View current = findCurrentPage();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (current != null && child != current) {
                continue;
            }
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or with every child measuring zero, the result of the first pass
        // stands.
        if (height > 0) {
            height += getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private View findCurrentPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof FragmentStatePagerAdapter) {
            Fragment fragment = ((FragmentStatePagerAdapter) adapter).getPrimaryItem();
            View view = fragment != null ? fragment.getView() : null;
            // The parent check skips a fragment view that is not yet attached to this pager.
            if (view != null && view.getParent() == this) {
                return view;
            }
        }
        return null;
    }
}
