/*
 * Feeds a ViewPager2 from a fixed list of fragments supplied by the activity, with position n
 * mapped to list entry n.
 */
package com.fenbevex.assistant.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenbevex.baselibmodule.base.BaseLibFragment;

import java.util.List;

/**
 * description:适配器
 */
public class MainActivityFragmentAdapter extends FragmentStateAdapter {

    //data
    private List<BaseLibFragment> fragments = null;

    public MainActivityFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseLibFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 pages, so createFragment is then never called.
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        } else {
            return 0;
        }
    }
}
