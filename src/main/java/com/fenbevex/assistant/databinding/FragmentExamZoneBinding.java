/*
 * Holds typed references to the eleven views of the fragment_exam_zone layout that carry ids, so
 * fragment code can reach them without looking them up by id. Callers get an instance through the
 * static inflate or bind factories. Each factory hands R.layout.fragment_exam_zone and a binding
 * component to ViewDataBinding helpers. The concrete subclass then locates the views and passes
 * them to the protected constructor, which stores each one in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.viewpage.NoScrollViewPager;

/**
 * Kept abstract so the view fields and factories form the shared API, while
 * FragmentExamZoneBindingImpl supplies view lookup and dirty-state tracking.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentExamZoneBinding extends ViewDataBinding {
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
   * Parameters follow the alphabetical order of the field names, not the layout order. A subclass
   * must pass each view at the matching position, because several arguments share a type and a
   * swap would store the wrong view without an error. _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentExamZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView chooseRoleLayout, AppCompatTextView confirmRoleTextView,
      LinearLayout contentLayout, LinearLayout emptyLayout, AppCompatTextView emptyShowTextView,
      RecyclerView roleRecyclerView, LinearLayout serviceLayout, SlidingTabLayout slidingTabLayout,
      View topHeightView, LinearLayout topViewLayout, NoScrollViewPager viewPager) {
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
  public static FragmentExamZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exam_zone; when attachToRoot is false, root only supplies layout
    // parameters and the tree is not added to it, following LayoutInflater's usual rules.
    return ViewDataBinding.<FragmentExamZoneBinding>inflateInternal(inflater, R.layout.fragment_exam_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and has no
    // parent layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentExamZoneBinding>inflateInternal(inflater, R.layout.fragment_exam_zone, null, false, component);
  }

  @NonNull
  public static FragmentExamZoneBinding bind(@NonNull View view) {
    // For a view tree that was inflated elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast to this type
    // holds only when view's tree is the fragment_exam_zone layout.
    return (FragmentExamZoneBinding)bind(component, view, R.layout.fragment_exam_zone);
  }
}
