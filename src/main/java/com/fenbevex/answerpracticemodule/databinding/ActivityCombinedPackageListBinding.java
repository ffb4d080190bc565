/*
 * Abstract binding that holds the id'd views of activity_combined_package_list as final fields and
 * offers inflate and bind factories. The concrete subclass fills the fields from its mapped view
 * array. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work with this layout id.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenbevex.answerpracticemodule.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_combined_package_list: its 4 views with ids, no layout variables.
 */
public abstract class ActivityCombinedPackageListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * Stores the views the subclass found. _localFieldCount sizes ViewDataBinding's table of
   * observed fields, and the subclass passes 0.
   */
  protected ActivityCombinedPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      RecyclerView recyclerView,
      SlidingTabLayout slidingTabLayout,
      ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.slidingTabLayout = slidingTabLayout;
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static ActivityCombinedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCombinedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout so the result is a binding rather than a bare view.
    // root supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ActivityCombinedPackageListBinding>inflateInternal(inflater, R.layout.activity_combined_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCombinedPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCombinedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout params apply and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityCombinedPackageListBinding>inflateInternal(inflater, R.layout.activity_combined_package_list, null, false, component);
  }

  public static ActivityCombinedPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCombinedPackageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the static ViewDataBinding.bind with this layout id and casts the binding it
    // returns.
    return (ActivityCombinedPackageListBinding)bind(component, view, R.layout.activity_combined_package_list);
  }
}
