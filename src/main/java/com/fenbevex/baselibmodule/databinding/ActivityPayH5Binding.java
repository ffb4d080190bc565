/*
 * Data-binding class for the activity_pay_h5 layout, whose only id view is a LinearLayout exposed
 * as contentLayout. The static inflate overloads load this layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree already inflated from it,
 * filling in DataBindingUtil's default component when none is given.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.activity_pay_h5; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityPayH5Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * contentLayout is the view from slot 1 of the id map in the concrete binding.
   */
  protected ActivityPayH5Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overloads do the actual inflation; the others only supply the
    // default component.
    return ViewDataBinding.<ActivityPayH5Binding>inflateInternal(inflater, R.layout.activity_pay_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityPayH5Binding>inflateInternal(inflater, R.layout.activity_pay_h5, null, false, component);
  }

  public static ActivityPayH5Binding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayH5Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_pay_h5.
    return (ActivityPayH5Binding)bind(component, view, R.layout.activity_pay_h5);
  }
}
