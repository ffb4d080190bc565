/*
 * Returns false from both scroll checks, so the list lays out its rows but never scrolls by
 * itself.
 */
package com.fenbevex.baselibmodule.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不能滑动的LinearLayoutManager（列表放在ScrollView里时由外层滑动）
 */
public class NoScrollLinearlayoutManager extends LinearLayoutManager {

    public NoScrollLinearlayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
