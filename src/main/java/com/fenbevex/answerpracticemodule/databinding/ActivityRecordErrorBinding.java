/*
 * Exposes the four views of the activity_record_error layout as final fields, along with one
 * bindable variable: a click listener. Callers read the listener through getClickListener and set
 * it through the abstract setClickListener. The static inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the overloads that pass
 * this layout's resource id to ViewDataBinding.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityRecordErrorBinding extends ViewDataBinding {
  /**
   * Starts null and changes only through setClickListener, either called directly or reached
   * through setVariable in the subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * A subclass supplies the views in this parameter order; the first three arguments go to
   * ViewDataBinding.
   */
  protected ActivityRecordErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout errorLayout, SlidingTabLayout segmentTabLayout,
      ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.segmentTabLayout = segmentTabLayout;
    this.tabViewPager = tabViewPager;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass implements the store. getClickListener returns whatever was stored last, or null
   * if nothing was.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; the view is not added
    // to it.
    return ViewDataBinding.<ActivityRecordErrorBinding>inflateInternal(inflater, R.layout.activity_record_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root comes back detached.
    return ViewDataBinding.<ActivityRecordErrorBinding>inflateInternal(inflater, R.layout.activity_record_error, null, false, component);
  }

  public static ActivityRecordErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (ActivityRecordErrorBinding)bind(component, view, R.layout.activity_record_error);
  }
}
