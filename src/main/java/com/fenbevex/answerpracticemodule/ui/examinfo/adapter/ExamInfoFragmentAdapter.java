/*
 * Supplies a ViewPager with pages from a list of fragments through the project's
 * FragmentStatePagerAdapter, passing the behavior flag straight to the base class. The list is
 * held by reference, not copied, so getCount and getItem always reflect its current contents. The
 * instantiate and destroy overrides only delegate to the base class.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ：fragment pager adapter
 */
public class ExamInfoFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;


    public ExamInfoFragmentAdapter(FragmentManager fm,
                                   ArrayList<BaseLibFragment> mFragmentList,
                                   ArrayList<String> titles, int behavior) {
        super(fm, behavior);
        this.fragments = mFragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, or a position at or past the end, yields null instead of throwing.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager shows nothing instead of failing.
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }
}
