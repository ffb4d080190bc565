/*
 * Adds two switches that can block scrolling in either direction, both on by default; the
 * orientation check of LinearLayoutManager still applies.
 */
package com.fenbevex.baselibmodule.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以开关横向/纵向滑动的LinearLayoutManager（默认两个方向都可以滑动）
 */
public class RecyclerViewLinearlayoutManager extends LinearLayoutManager {

    private boolean canScrollVertical = true;
    private boolean canScrollHorizontal = true;

    public RecyclerViewLinearlayoutManager(Context context) {
        super(context);
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public boolean getCanScrollHorizontal() {
        return canScrollHorizontal;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only turn scrolling off: a horizontal manager still cannot scroll
        // vertically even with the flag true.
        return canScrollVertical && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && super.canScrollHorizontally();
    }
}
