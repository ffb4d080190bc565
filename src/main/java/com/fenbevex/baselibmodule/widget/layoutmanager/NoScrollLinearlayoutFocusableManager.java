package com.fenbevex.baselibmodule.widget.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不能滑动的LinearLayoutManager，子View获取焦点（例如输入框）时列表也不滚动
 */
public class NoScrollLinearlayoutFocusableManager extends LinearLayoutManager {

    public NoScrollLinearlayoutFocusableManager(Context context) {
        super(context);
    }

    /**
     * With no scrolling in either direction, drags never move the list. Together with
     * onRequestChildFocus, nothing scrolls it.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * Returning true tells RecyclerView the focus request is handled, so it does not scroll the
     * focused child into view.
     */
    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        return true;
    }
}
