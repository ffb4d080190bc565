/*
 * Abstract binding for item_subscribe_city that gives callers the row's city text view and its
 * checked text view as final fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing row view. The overloads without a
 * component hand DataBindingUtil's default component to the deprecated overloads. The subclass
 * finds both views by id and passes them to the protected constructor.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;

/**
 * Binding for a city row: its name and a check mark for the subscribed state.
 */
public abstract class ItemSubscribeCityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckedTextView ctIsSelected;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * The argument order is the checked view first, then the city text view; the subclass passes
   * slots 2 and 1 of its mapped array in that order.
   */
  protected ItemSubscribeCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView ctIsSelected, AppCompatTextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctIsSelected = ctIsSelected;
    this.tvCity = tvCity;
  }

  @NonNull
  public static ItemSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root with attachToRoot false. The row then gets the parent's
    // layout parameters, and the list adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeCityBinding>inflateInternal(inflater, R.layout.item_subscribe_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeCityBinding>inflateInternal(inflater, R.layout.item_subscribe_city, null, false, component);
  }

  @NonNull
  public static ItemSubscribeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscribeCityBinding)bind(component, view, R.layout.item_subscribe_city);
  }
}
