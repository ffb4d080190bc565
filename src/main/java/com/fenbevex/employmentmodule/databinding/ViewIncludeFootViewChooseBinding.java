/*
 * Binding for the view_include_foot_view_choose layout, exposing the footer ConstraintLayout and
 * textView2 with no bindable variables. Each static factory resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;

public abstract class ViewIncludeFootViewChooseBinding extends ViewDataBinding {

  /**
   * The layout's root, passed in by the subclass from index 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView textView2;

  protected ViewIncludeFootViewChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout footerLayout, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.textView2 = textView2;
  }

  @NonNull
  public static ViewIncludeFootViewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIncludeFootViewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewIncludeFootViewChooseBinding>inflateInternal(inflater, R.layout.view_include_foot_view_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIncludeFootViewChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIncludeFootViewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters are not resolved against a container.
    return ViewDataBinding.<ViewIncludeFootViewChooseBinding>inflateInternal(inflater, R.layout.view_include_foot_view_choose, null, false, component);
  }

  @NonNull
  public static ViewIncludeFootViewChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIncludeFootViewChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from view_include_foot_view_choose.
    return (ViewIncludeFootViewChooseBinding)bind(component, view, R.layout.view_include_foot_view_choose);
  }
}
