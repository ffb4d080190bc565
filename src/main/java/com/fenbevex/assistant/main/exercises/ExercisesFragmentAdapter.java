/*
 * Pages a caller-supplied list of library fragments through a state-saving pager. The page count
 * comes from the list size, and each page index maps straight to the fragment at that index, while
 * creating and removing pages is left to the base class.
 */
package com.fenbevex.assistant.main.exercises;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.widget.adapter.pageradapter.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExercisesFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseLibFragment> fragments;
    private ArrayList<String> titles;

    /**
     * Stores the given lists by reference, so later changes to them are seen by getItem and
     * getCount; behavior is passed unchanged to the base pager.
     */
    public ExercisesFragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseLibFragment> fragments, ArrayList<String> mTitles,int behavior) {
        super(fm,behavior);
        this.fragments = fragments;
        this.titles = mTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list, or an index at or past the end, yields null rather than a fragment.
        if(fragments!=null&&position<fragments.size()){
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
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if(fragments!=null){
            return fragments.size();
        }
        return 0;
    }

}
