/*
 * Exposes typed, final references to the eighteen views with ids in the
 * activity_buy_creditmall_goods layout: three LinearLayouts, four AppCompatImageViews and eleven
 * AppCompatTextViews. Every inflate and bind overload leads to a ViewDataBinding helper that takes
 * R.layout.activity_buy_creditmall_goods. The data binding library resolves that id to the
 * concrete subclass, which locates each view and passes it to the protected constructor. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), which is null unless the app has
 * registered one. The fields are final and set once, so they always refer to the views of the tree
 * that created this binding.
 */
package com.fenbevex.accountsmodule.databinding;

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
import com.fenbevex.accountsmodule.R;

/**
 * Only the concrete subclass constructs this type. Callers obtain it through inflate or bind.
 */
public abstract class ActivityBuyCreditmallGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AppCompatTextView completeAddressTextView;

  @NonNull
  public final AppCompatTextView defaultTagTextView;

  @NonNull
  public final LinearLayout expressLayout;

  @NonNull
  public final AppCompatTextView expressTextView;

  @NonNull
  public final AppCompatImageView goodsImageView;

  @NonNull
  public final AppCompatTextView goodsNameTextView;

  @NonNull
  public final AppCompatImageView leftCreditsImageView1;

  @NonNull
  public final AppCompatImageView leftCreditsImageView2;

  @NonNull
  public final AppCompatImageView leftCreditsImageView3;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView payMoneyTextView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final AppCompatTextView placeTextView;

  @NonNull
  public final AppCompatTextView proPriceAllTextView;

  @NonNull
  public final AppCompatTextView proPriceTextView;

  @NonNull
  public final AppCompatTextView submitTextView;

  /**
   * The eighteen views arrive in alphabetical order of field name, not layout order. With eleven
   * text views, four image views and three layouts sharing types, the subclass must keep this
   * exact order. For example, proPriceAllTextView and proPriceTextView sit next to each other and
   * are both AppCompatTextView, so swapping them would compile yet show each price in the other's
   * view.
   */
  protected ActivityBuyCreditmallGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAddressLayout,
      LinearLayout addressLayout,
      AppCompatTextView completeAddressTextView,
      AppCompatTextView defaultTagTextView,
      LinearLayout expressLayout,
      AppCompatTextView expressTextView,
      AppCompatImageView goodsImageView,
      AppCompatTextView goodsNameTextView,
      AppCompatImageView leftCreditsImageView1,
      AppCompatImageView leftCreditsImageView2,
      AppCompatImageView leftCreditsImageView3,
      AppCompatTextView nameTextView,
      AppCompatTextView payMoneyTextView,
      AppCompatTextView phoneTextView,
      AppCompatTextView placeTextView,
      AppCompatTextView proPriceAllTextView,
      AppCompatTextView proPriceTextView,
      AppCompatTextView submitTextView) {
    // The base class sizes its table of observed fields from _localFieldCount. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressLayout = addAddressLayout;
    this.addressLayout = addressLayout;
    this.completeAddressTextView = completeAddressTextView;
    this.defaultTagTextView = defaultTagTextView;
    this.expressLayout = expressLayout;
    this.expressTextView = expressTextView;
    this.goodsImageView = goodsImageView;
    this.goodsNameTextView = goodsNameTextView;
    this.leftCreditsImageView1 = leftCreditsImageView1;
    this.leftCreditsImageView2 = leftCreditsImageView2;
    this.leftCreditsImageView3 = leftCreditsImageView3;
    this.nameTextView = nameTextView;
    this.payMoneyTextView = payMoneyTextView;
    this.phoneTextView = phoneTextView;
    this.placeTextView = placeTextView;
    this.proPriceAllTextView = proPriceAllTextView;
    this.proPriceTextView = proPriceTextView;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static ActivityBuyCreditmallGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyCreditmallGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree becomes a child of root. If false, root, which
    // may be null, only supplies layout parameters.
    return ViewDataBinding.<ActivityBuyCreditmallGoodsBinding>inflateInternal(inflater, R.layout.activity_buy_creditmall_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCreditmallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyCreditmallGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityBuyCreditmallGoodsBinding>inflateInternal(inflater, R.layout.activity_buy_creditmall_goods, null, false, component);
  }

  public static ActivityBuyCreditmallGoodsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityBuyCreditmallGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view or creates one from its tree. The cast presumes
    // the view belongs to this layout.
    return (ActivityBuyCreditmallGoodsBinding)bind(component, view, R.layout.activity_buy_creditmall_goods);
  }
}
