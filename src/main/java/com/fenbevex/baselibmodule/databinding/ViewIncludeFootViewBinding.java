/*
 * Wraps the footer layout's single LinearLayout in a typed field and provides static factories
 * that inflate the footer or wrap a view already inflated from it. Overloads without a component
 * fetch DataBindingUtil's default and forward to the component-taking ones, which pass the fixed
 * layout id to ViewDataBinding.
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
 * Binding for R.layout.view_include_foot_view; fields are assigned once in the constructor and never change.
 */
public abstract class ViewIncludeFootViewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same view for the binding's life.
   */
  @NonNull
  public final LinearLayout footerLayout;

  protected ViewIncludeFootViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ViewIncludeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the layout id is fixed, so the result matches this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static ViewIncludeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIncludeFootViewBinding>inflateInternal(inflater, R.layout.view_include_foot_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the footer root's XML layout params are then not resolved.
   */
  @NonNull
  public static ViewIncludeFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIncludeFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewIncludeFootViewBinding>inflateInternal(inflater, R.layout.view_include_foot_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewIncludeFootViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIncludeFootViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.view_include_foot_view.
    return (ViewIncludeFootViewBinding)bind(component, view, R.layout.view_include_foot_view);
  }
}
