/*
 * Holds the guide tab layout's SlidingTabLayout and ViewPager and provides the static inflate and
 * bind entry points. Inflate creates R.layout.activity_examinfo_guidetab, and bind wraps a tree
 * already inflated from it. Both go through ViewDataBinding, which constructs the matching
 * subclass, using DataBindingUtil's default component when none is given.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenbevex.answerpracticemodule.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_examinfo_guidetab: its 2 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoGuidetabBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * A subclass passes the two views in this order, and both are stored once in final fields.
   */
  protected ActivityExaminfoGuidetabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabLayout,
      ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.tabViewPager = tabViewPager;
  }

  /**
   * When attachToRoot is true the layout is added to root. Otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityExaminfoGuidetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoGuidetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoGuidetabBinding>inflateInternal(inflater, R.layout.activity_examinfo_guidetab, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attaching, so the caller places the root view.
   */
  @NonNull
  public static ActivityExaminfoGuidetabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoGuidetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoGuidetabBinding>inflateInternal(inflater, R.layout.activity_examinfo_guidetab, null, false, component);
  }

  /**
   * Wraps an already inflated tree of this layout using the default component.
   */
  public static ActivityExaminfoGuidetabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoGuidetabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup checks the view's tag against this layout, so only the layout's root fits. The
    // result is cast to this type.
    return (ActivityExaminfoGuidetabBinding)bind(component, view, R.layout.activity_examinfo_guidetab);
  }
}
