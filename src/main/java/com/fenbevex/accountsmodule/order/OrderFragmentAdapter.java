/*
 * Feeds a pager a fixed list of prebuilt fragments through a state-saving pager adapter base. The
 * fragment and title lists are stored by reference, so changes the caller makes to them show up
 * here. getCount and getItem agree on that list.
 */
package com.fenbevex.accountsmodule.order;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titles;
    private List<BaseLibFragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm,
                                ArrayList<BaseLibFragment> fragments,
                                ArrayList<String> titles, int behavior){
        super(fm, behavior);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a missing list or an out-of-range position such as 3 in a three-item
        // list.
        Fragment fragment=null;
        if(fragments!=null){
            if(position<(fragments.size())){
                fragment=fragments.get(position);
            }
        }
        return fragment;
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
        // A null list reports zero pages, so the pager never asks getItem for one.
        int count=0;
        if(fragments!=null){
            count=fragments.size();
        }
        return count;
    }
}
