/*
 * Gives typed access to the views of the activity_creditsmall_commoditydetails layout, either by
 * inflating that layout or by attaching to a view tree already inflated from it. Every factory
 * ends in one of two ViewDataBinding entry points, inflateInternal or bind, and both always name
 * the same layout resource. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, after which the public final fields never change.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.youth.banner.Banner;

public abstract class ActivityCreditsmallCommoditydetailsBinding extends ViewDataBinding {
  /**
   * Image carousel from the layout; like every view field here it is assigned once in the
   * constructor and declared non-null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final AppCompatTextView exchangeTextView;

  @NonNull
  public final AppCompatTextView expressSymbolTextView;

  @NonNull
  public final AppCompatTextView expressTextView;

  @NonNull
  public final AppCompatTextView expressTypeTextView;

  @NonNull
  public final AppCompatImageView leftCreditsImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView placeTextView;

  @NonNull
  public final AppCompatTextView proPriceTextView;

  @NonNull
  public final WebView webView;

  /**
   * Stores views the subclass has already located; the parameter order is fixed, so a subclass
   * must pass views in exactly this sequence whatever their order in the layout.
   */
  protected ActivityCreditsmallCommoditydetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      LinearLayout exchangeLayout,
      AppCompatTextView exchangeTextView,
      AppCompatTextView expressSymbolTextView,
      AppCompatTextView expressTextView,
      AppCompatTextView expressTypeTextView,
      AppCompatImageView leftCreditsImageView,
      AppCompatTextView nameTextView,
      AppCompatTextView placeTextView,
      AppCompatTextView proPriceTextView,
      WebView webView) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.exchangeLayout = exchangeLayout;
    this.exchangeTextView = exchangeTextView;
    this.expressSymbolTextView = expressSymbolTextView;
    this.expressTextView = expressTextView;
    this.expressTypeTextView = expressTypeTextView;
    this.leftCreditsImageView = leftCreditsImageView;
    this.nameTextView = nameTextView;
    this.placeTextView = placeTextView;
    this.proPriceTextView = proPriceTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCreditsmallCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsmallCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which view tree is built; with attachToRoot false the parent
    // only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityCreditsmallCommoditydetailsBinding>inflateInternal(inflater, R.layout.activity_creditsmall_commoditydetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditsmallCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsmallCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view outside any ViewGroup and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityCreditsmallCommoditydetailsBinding>inflateInternal(inflater, R.layout.activity_creditsmall_commoditydetails, null, false, component);
  }

  public static ActivityCreditsmallCommoditydetailsBinding bind(@NonNull View view) {
    // Suited to a view already inflated elsewhere, such as through setContentView, so no second
    // copy of the layout is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityCreditsmallCommoditydetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it; the layout
    // id tells the framework which binding class to create for the view.
    return (ActivityCreditsmallCommoditydetailsBinding)bind(component, view, R.layout.activity_creditsmall_commoditydetails);
  }
}
