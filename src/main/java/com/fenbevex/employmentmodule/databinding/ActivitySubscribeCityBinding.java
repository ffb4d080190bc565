/*
 * Declares the typed view holder for the activity_subscribe_city layout. It has nine public final
 * view references, including a DrawerLayout, an IndexableLayout from the base library, two
 * RecyclerViews and the root LinearLayout, plus one bindable click-listener variable. Unlike
 * ActivityJobCollectionListBinding and ActivityJobDetailsBinding, the root view is exposed here as
 * a field, containerLayout, instead of being kept private in the subclass. The static factories
 * pass the layout id to ViewDataBinding, which builds the concrete subclass; overloads without a
 * component use DataBindingUtil.getDefaultComponent(). setClickListener is implemented by the
 * subclass, and getClickListener returns its stored value.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.widget.indexablerv.IndexableLayout;
import com.fenbevex.employmentmodule.R;

public abstract class ActivitySubscribeCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView affirmTextView;

  @NonNull
  public final LinearLayout cityLayout;

  /**
   * This is the layout's root view, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final RecyclerView rvChoseCities;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final IndexableLayout rvProvince;

  @NonNull
  public final AppCompatTextView tvChoseCities;

  /**
   * Written only through the subclass's setClickListener. It may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameters are in alphabetical field order. The subclass must pass each cast slot in
   * exactly this order, or a cast fails or a field receives the wrong view.
   */
  protected ActivitySubscribeCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView affirmTextView, LinearLayout cityLayout, LinearLayout containerLayout,
      DrawerLayout drawerLayout, LinearLayout hintLayout, RecyclerView rvChoseCities,
      RecyclerView rvCity, IndexableLayout rvProvince, AppCompatTextView tvChoseCities) {
    // The observable-field count passed here is 0 from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.affirmTextView = affirmTextView;
    this.cityLayout = cityLayout;
    this.containerLayout = containerLayout;
    this.drawerLayout = drawerLayout;
    this.hintLayout = hintLayout;
    this.rvChoseCities = rvChoseCities;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvChoseCities = tvChoseCities;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the binding is
    // returned.
    return ViewDataBinding.<ActivitySubscribeCityBinding>inflateInternal(inflater, R.layout.activity_subscribe_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySubscribeCityBinding>inflateInternal(inflater, R.layout.activity_subscribe_city, null, false, component);
  }

  public static ActivitySubscribeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_subscribe_city, since the
    // result is cast to this type.
    return (ActivitySubscribeCityBinding)bind(component, view, R.layout.activity_subscribe_city);
  }
}
