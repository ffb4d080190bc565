/*
 * Declares the typed view holder for the item_subscribe_province layout: three public final fields
 * hold its root and two text views, and only the protected constructor sets them. The static
 * inflate and bind methods pass the work to the data binding framework, which builds the concrete
 * binding. The forms without a component fetch the default one from DataBindingUtil and delegate
 * to the deprecated forms that take it explicitly.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;

/**
 * Binding for a province row; its root is the named view provinceRootLayout.
 */
public abstract class ItemSubscribeProvinceBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout provinceRootLayout;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvProvinceName;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks; the view arguments
   * come from the framework's scan of the inflated layout.
   */
  protected ItemSubscribeProvinceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout provinceRootLayout, AppCompatTextView tvIndex,
      AppCompatTextView tvProvinceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceRootLayout = provinceRootLayout;
    this.tvIndex = tvIndex;
    this.tvProvinceName = tvProvinceName;
  }

  @NonNull
  public static ItemSubscribeProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params for the row's root view.
    return ViewDataBinding.<ItemSubscribeProvinceBinding>inflateInternal(inflater, R.layout.item_subscribe_province, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes on the row's root are not turned into layout
    // params here.
    return ViewDataBinding.<ItemSubscribeProvinceBinding>inflateInternal(inflater, R.layout.item_subscribe_province, null, false, component);
  }

  @NonNull
  public static ItemSubscribeProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_subscribe_province layout; the cast relies on the
    // framework returning this binding type for that layout.
    return (ItemSubscribeProvinceBinding)bind(component, view, R.layout.item_subscribe_province);
  }
}
