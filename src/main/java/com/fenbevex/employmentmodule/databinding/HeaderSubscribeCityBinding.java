/*
 * Abstract binding for header_subscribe_city, which exposes no views or variables as fields, so
 * callers reach the header view through the binding's root. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;

/**
 * Binding for the header row of the city list; the root text view is the select-all button.
 */
public abstract class HeaderSubscribeCityBinding extends ViewDataBinding {

  protected HeaderSubscribeCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSubscribeCityBinding>inflateInternal(inflater, R.layout.header_subscribe_city, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSubscribeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view gets no layout parameters from a container.
    return ViewDataBinding.<HeaderSubscribeCityBinding>inflateInternal(inflater, R.layout.header_subscribe_city, null, false, component);
  }

  @NonNull
  public static HeaderSubscribeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSubscribeCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a header_subscribe_city layout.
    return (HeaderSubscribeCityBinding)bind(component, view, R.layout.header_subscribe_city);
  }
}
