/*
 * Gives fragment code typed access to the seventeen views of the fragment_exercises layout. These
 * include the root FrameLayout as contentLayout, two ViewPagers, a SlidingTabLayout, a role
 * RecyclerView with its check box and text view, and an empty-state layout. Instances come from
 * the static inflate and bind factories, which pass R.layout.fragment_exercises and a binding
 * component to ViewDataBinding helpers. FragmentExercisesBindingImpl then locates each view and
 * passes it to the protected constructor, which stores the views in final fields.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.assistant.R;

/**
 * Abstract so that the fields and factories are the public surface, while the subclass does the
 * view lookup and tracks dirty state.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentExercisesBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyShowTextView;

  @NonNull
  public final AppCompatCheckBox roleCheckBox;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView roleTextView;

  @NonNull
  public final LinearLayout showContentLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayoutFirst;

  @NonNull
  public final LinearLayout tabLayoutLinearLayout;

  /**
   * tabViewPager and viewPager share the ViewPager type, so only the argument position in the
   * constructor keeps them apart.
   */
  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final View topHeightView;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * topMenuCloseImageView and topMenuImageView are both AppCompatImageView, so their constructor
   * order matters in the same way.
   */
  @NonNull
  public final AppCompatImageView topMenuCloseImageView;

  @NonNull
  public final AppCompatImageView topMenuImageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. Many
   * arguments share a type (four LinearLayouts, three AppCompatTextViews, two FrameLayouts, two
   * ViewPagers), so a subclass that misorders them compiles but binds the wrong views.
   */
  protected FragmentExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView chooseRoleLayout, AppCompatTextView confirmRoleTextView,
      FrameLayout contentLayout, LinearLayout emptyLayout, AppCompatTextView emptyShowTextView,
      AppCompatCheckBox roleCheckBox, RecyclerView roleRecyclerView, AppCompatTextView roleTextView,
      LinearLayout showContentLayout, SlidingTabLayout slidingTabLayoutFirst,
      LinearLayout tabLayoutLinearLayout, ViewPager tabViewPager, View topHeightView,
      FrameLayout topLayout, AppCompatImageView topMenuCloseImageView,
      AppCompatImageView topMenuImageView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyShowTextView = emptyShowTextView;
    this.roleCheckBox = roleCheckBox;
    this.roleRecyclerView = roleRecyclerView;
    this.roleTextView = roleTextView;
    this.showContentLayout = showContentLayout;
    this.slidingTabLayoutFirst = slidingTabLayoutFirst;
    this.tabLayoutLinearLayout = tabLayoutLinearLayout;
    this.tabViewPager = tabViewPager;
    this.topHeightView = topHeightView;
    this.topLayout = topLayout;
    this.topMenuCloseImageView = topMenuCloseImageView;
    this.topMenuImageView = topMenuImageView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exercises; when attachToRoot is false, root only supplies layout
    // parameters and the tree is not added to it.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the tree is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, null, false, component);
  }

  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that ViewDataBinding builds; the cast succeeds only when
    // view's tree is the fragment_exercises layout.
    return (FragmentExercisesBinding)bind(component, view, R.layout.fragment_exercises);
  }
}
