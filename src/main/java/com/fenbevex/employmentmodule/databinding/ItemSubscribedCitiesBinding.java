/*
 * Binding for the item_subscribed_cities layout: it exposes the remove icon view and a bindable
 * CityInfo bean. The static inflate and bind factories all end in ViewDataBinding.inflateInternal
 * or bind with that layout id, and the overloads without a component pass DataBindingUtil's
 * default component. setBean is abstract, so the concrete subclass decides how storing a bean
 * marks the binding dirty and schedules a rebind.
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

import com.fenbevex.baselibmodule.javabeen.emloyment.CityInfo;
import com.fenbevex.employmentmodule.R;

public abstract class ItemSubscribedCitiesBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView removeImageView;

  /**
   * Holds the city last passed to setBean; getBean returns it as stored and is null until a bean
   * is set.
   */
  @Bindable
  protected CityInfo mBean;

  protected ItemSubscribedCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView removeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeImageView = removeImageView;
  }

  /**
   * Implementations must store the bean in mBean so getBean and the binding pass see the same
   * value.
   */
  public abstract void setBean(@Nullable CityInfo Bean);

  @Nullable
  public CityInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSubscribedCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribedCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSubscribedCitiesBinding>inflateInternal(inflater, R.layout.item_subscribed_cities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribedCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribedCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ItemSubscribedCitiesBinding>inflateInternal(inflater, R.layout.item_subscribed_cities, null, false, component);
  }

  @NonNull
  public static ItemSubscribedCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribedCitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from item_subscribed_cities; another layout
    // makes bind fail.
    return (ItemSubscribedCitiesBinding)bind(component, view, R.layout.item_subscribed_cities);
  }
}
