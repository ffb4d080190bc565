/*
 * A pager adapter that serves a list of fragments handed in at construction. The list is stored by
 * reference, so the count and items always reflect that same list object. The behavior flag is
 * passed straight to the base FragmentStatePagerAdapter, which creates and destroys the pages
 * itself.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：错题概况Adapter
 */

public class ErrorFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;

    private ArrayList<String> titles;

    /**
     * 构造方法
     *
     * @param fm
     * @param fragments
     * @param titles
     * @param behavior
     */
    public ErrorFragmentAdapter(FragmentManager fm, ArrayList<BaseLibFragment> fragments, ArrayList<String> titles, int behavior) {
        // The behavior value is handed to the base class unchanged.
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list, or a position at or beyond the size (for example 3 in a list of 3),
        // this returns null instead of throwing.
        if (this.fragments != null && position < this.fragments.size()) {
            return this.fragments.get(position);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (this.fragments != null) {
            return this.fragments.size();
        }
        return 0;
    }
}
