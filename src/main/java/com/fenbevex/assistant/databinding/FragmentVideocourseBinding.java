/*
 * Holds typed references to eleven views of the fragment_videocourse layout and the static entry
 * points that inflate or bind that layout. Factories without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.fragment_videocourse. A subclass supplies each view
 * through the protected constructor, and the final fields never change afterwards.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.viewpage.NoScrollViewPager;

public abstract class FragmentVideocourseBinding extends ViewDataBinding {
    /**
     * Filled from slot 6. contentLayout is a child at slot 9, not the root, so no field of this
     * class refers to the root view.
     */
    @NonNull
    public final NestedScrollView chooseRoleLayout;

    @NonNull
    public final AppCompatTextView confirmRoleTextView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final AppCompatTextView emptyShowTextView;

    @NonNull
    public final RecyclerView roleRecyclerView;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final View topHeightView;

    @NonNull
    public final LinearLayout topViewLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Parameters follow alphabetical field order, so the subclass passes slot 6 first and slot 11
     * last. Adding a view means updating both argument lists in matching positions.
     */
    protected FragmentVideocourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView chooseRoleLayout, AppCompatTextView confirmRoleTextView,
        LinearLayout contentLayout, LinearLayout emptyLayout, AppCompatTextView emptyShowTextView,
        RecyclerView roleRecyclerView, LinearLayout serviceLayout,
        SlidingTabLayout slidingTabLayout, View topHeightView, LinearLayout topViewLayout,
        NoScrollViewPager viewPager) {
        // The subclass passes 0 as the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseRoleLayout = chooseRoleLayout;
        this.confirmRoleTextView = confirmRoleTextView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.emptyShowTextView = emptyShowTextView;
        this.roleRecyclerView = roleRecyclerView;
        this.serviceLayout = serviceLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.topHeightView = topHeightView;
        this.topViewLayout = topViewLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentVideocourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideocourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true; the returned
        // binding wraps the inflated view.
        return ViewDataBinding.<FragmentVideocourseBinding>inflateInternal(inflater, R.layout.fragment_videocourse, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideocourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideocourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<FragmentVideocourseBinding>inflateInternal(inflater, R.layout.fragment_videocourse, null, false, component);
    }

    public static FragmentVideocourseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideocourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result; the cast holds only if view comes from fragment_videocourse.
        return (FragmentVideocourseBinding)bind(component, view, R.layout.fragment_videocourse);
    }
}
