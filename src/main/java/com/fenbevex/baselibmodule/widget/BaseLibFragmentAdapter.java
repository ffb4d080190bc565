/*
 * Supplies a view pager with a fixed list of fragments and their titles through a state-saving
 * pager adapter. The adapter keeps the caller's list references rather than copies, so changes to
 * those lists change the pages, count and titles it reports.
 */
package com.fenbevex.baselibmodule.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseLibFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;

    /**
     * type is passed unchanged to the superclass constructor. titles needs at least as many
     * entries as fragments, because getPageTitle indexes it without a bounds check.
     */
    public BaseLibFragmentAdapter(FragmentManager fm, ArrayList<BaseLibFragment> fragments, ArrayList<String> titles, int type) {
        super(fm, type);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is null or the position is past the end, for example position
        // 3 with three fragments.
        if (fragments == null || position >= fragments.size()) {
            return null;
        }

        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        } else {
            return fragments.size();
        }
    }
}
