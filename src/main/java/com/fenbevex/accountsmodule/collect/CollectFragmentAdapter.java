/*
 * Pages a caller-built list of BaseLibFragment instances through a FragmentStatePagerAdapter, one
 * page per list entry. The lists are held by reference, not copied, so the page count follows the
 * caller's list.
 */
package com.fenbevex.accountsmodule.collect;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectFragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;

    public CollectFragmentAdapter(FragmentManager fm, ArrayList<BaseLibFragment> fragments, ArrayList<String> titles, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an index past the end yields null instead of throwing.
        if (fragments == null || position >= fragments.size()) {
            return  null;
        }
        return fragments.get(position);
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
        return fragments != null ? fragments.size() : 0;
    }
}
