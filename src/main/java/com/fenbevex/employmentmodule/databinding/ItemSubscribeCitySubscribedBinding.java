/*
 * Abstract binding for item_subscribe_city_subscribed that holds one bindable CityItemBean and
 * exposes the remove image view as a field. Callers set the bean through setBean, which the
 * subclass implements, and read it back with getBean. The inflate overloads and bind create or
 * wrap the layout, defaulting to DataBindingUtil's default component.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;
import com.fenbevex.employmentmodule.javabeen.CityItemBean;

/**
 * Binding for a chosen-city chip; the Impl writes the bound city's name into the chip text.
 */
public abstract class ItemSubscribeCitySubscribedBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView removeImageView;

  @Bindable
  protected CityItemBean mBean;

  protected ItemSubscribeCitySubscribedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView removeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeImageView = removeImageView;
  }

  /**
   * Null is accepted, and the subclass then writes null as the chip text.
   */
  public abstract void setBean(@Nullable CityItemBean Bean);

  @Nullable
  public CityItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSubscribeCitySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCitySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemSubscribeCitySubscribedBinding>inflateInternal(inflater, R.layout.item_subscribe_city_subscribed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeCitySubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCitySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeCitySubscribedBinding>inflateInternal(inflater, R.layout.item_subscribe_city_subscribed, null, false, component);
  }

  @NonNull
  public static ItemSubscribeCitySubscribedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCitySubscribedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_subscribe_city_subscribed layout.
    return (ItemSubscribeCitySubscribedBinding)bind(component, view, R.layout.item_subscribe_city_subscribed);
  }
}
