/*
 * Supplies a pager with a caller-built list of fragments, one page per entry, passing the behavior
 * flag straight to the base state-saving pager adapter.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EstimateScoreFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;

    /**
     * Both lists are kept by reference, so later changes the caller makes to them show up in
     * getCount and getItem.
     */
    public EstimateScoreFragmentAdapter(FragmentManager fm, ArrayList<BaseLibFragment> fragments, ArrayList<String> titles, int behavior) {
        super(fm,behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position past the end returns null instead of throwing; getCount
        // reports 0 for a null list, which matches this guard.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        } else {
            return null;
        }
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
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }
}
