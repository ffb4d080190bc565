package com.fenbevex.baselibmodule.widget.adapter.pageradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * ViewPager的Fragment适配器基类（页面离开时保存状态并销毁Fragment），记录当前显示的Fragment
 */
public abstract class FragmentStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    @Nullable
    private Fragment primaryItem;

    /**
     * @param behavior {@link #BEHAVIOR_SET_USER_VISIBLE_HINT} or
     *                 {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT}
     */
    public FragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is RESUMED and the
        // others stay STARTED.
        super(fm, behavior);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // super runs first so the base class updates the fragments' state before the page is
        // recorded.
        super.setPrimaryItem(container, position, object);
        // The object comes from instantiateItem. Anything other than a Fragment is recorded as
        // null.
        primaryItem = object instanceof Fragment ? (Fragment) object : null;
    }

    /**
     * The fragment of the page the ViewPager shows now (null before the first layout).
     */
    @Nullable
    public Fragment getPrimaryItem() {
        return primaryItem;
    }
}
