/*
 * Gives typed final fields for the six views with ids in the activity_payview layout. It declares
 * no bindable variables, so it only exposes views. Every static inflate or bind factory ends in
 * ViewDataBinding with R.layout.activity_payview. ActivityPayviewBindingImpl looks up the views
 * and passes them to the protected constructor, which sets each field once.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

public abstract class ActivityPayviewBinding extends ViewDataBinding {
  /**
   * contentLayout is a LinearLayout here but a FrameLayout in ActivityPayviewPaperBookBinding,
   * even though both use the same name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView finishImageView;

  @NonNull
  public final RecyclerView payTypeRecyclerView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView showNameTextView;

  /**
   * submitButton is an AppCompatTextView, so code that casts it to Button would fail.
   */
  @NonNull
  public final AppCompatTextView submitButton;

  /**
   * Parameters follow alphabetical field order. Three of them are AppCompatTextView, so a swap
   * among those would compile but assign the wrong views.
   */
  protected ActivityPayviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatImageView finishImageView,
      RecyclerView payTypeRecyclerView, AppCompatTextView priceTextView,
      AppCompatTextView showNameTextView, AppCompatTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.finishImageView = finishImageView;
    this.payTypeRecyclerView = payTypeRecyclerView;
    this.priceTextView = priceTextView;
    this.showNameTextView = showNameTextView;
    this.submitButton = submitButton;
  }

  /**
   * Default-component path. attachToRoot adds the result to root, and a non-null root supplies
   * layout parameters either way.
   */
  @NonNull
  public static ActivityPayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayviewBinding>inflateInternal(inflater, R.layout.activity_payview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityPayviewBinding>inflateInternal(inflater, R.layout.activity_payview, null, false, component);
  }

  /**
   * Wraps the root view of an already inflated activity_payview tree.
   */
  public static ActivityPayviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayviewBinding)bind(component, view, R.layout.activity_payview);
  }
}
