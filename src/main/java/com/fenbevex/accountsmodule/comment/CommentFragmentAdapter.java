/*
 * Pages a fixed, caller-supplied list of BaseLibFragment instances through a state-saving fragment
 * pager, passing the behavior flag to the parent. Both the list and the titles are held by
 * reference, so changes the caller makes later are seen by this adapter.
 */
package com.fenbevex.accountsmodule.comment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;

    public CommentFragmentAdapter(FragmentManager fm, ArrayList<BaseLibFragment> lst, ArrayList<String> titles, int behavior) {
        super(fm, behavior);
        fragments = lst;
        this.titles = titles;
    }

    /**
     * Returns null for a null list or for a position past the end, instead of throwing.
     */
    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            if (position < fragments.size()) {
                return fragments.get(position);
            }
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
        if (fragments != null) {
            return fragments.size();
        } else {
            return 0;
        }
    }
}
