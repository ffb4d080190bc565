/*
 * Exposes each view with an id in the activity_pay_mixed_commoditydetails layout as a typed final
 * field, plus one bindable clickListener variable, so callers reach views without findViewById. A
 * caller gets an instance from one of the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pay_mixed_commoditydetails and
 * either the default or a given binding component. ActivityPayMixedCommoditydetailsBindingImpl, in
 * the same package, looks up the views and passes them to the protected constructor, which sets
 * every field once. setClickListener is left abstract for that subclass, and getClickListener
 * reads back the stored value.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.widget.viewPager.WrapContentHeightViewPager;
import com.youth.banner.Banner;

/**
 * Abstract, so view lookup and rebind logic live in the subclass while callers depend only on
 * these fields and the static factories.
 */
public abstract class ActivityPayMixedCommoditydetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView afterDiscountTextView;

  /**
   * Banner view from the com.youth.banner library.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView boughtTextView;

  @NonNull
  public final LinearLayout contentTabLayout;

  @NonNull
  public final RecyclerView coverRecyclerView;

  @NonNull
  public final LinearLayout discountPayLayout;

  @NonNull
  public final AppCompatTextView discountPayTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatTextView expireTextView;

  @NonNull
  public final AppCompatTextView hasBoughtTextView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ConstraintLayout lockedLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final LinearLayout oriPriceLayout;

  @NonNull
  public final AppCompatTextView oriPriceTextView;

  @NonNull
  public final LinearLayout paperBookLayout;

  @NonNull
  public final AppCompatTextView paperBookNameTextView;

  @NonNull
  public final AppCompatTextView paperBookNameUpTextView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final AppCompatTextView payTextView;

  @NonNull
  public final AppCompatTextView priceAllTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView saleNumberTextView;

  @NonNull
  public final LinearLayout showContentLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final LinearLayout tabLayoutLinearLayout;

  @NonNull
  public final View tabLineView;

  /**
   * Typed as the module's WrapContentHeightViewPager, while unlockedViewPager is a plain
   * ViewPager, so code must not assume one pager type for both fields.
   */
  @NonNull
  public final WrapContentHeightViewPager tabViewPager;

  @NonNull
  public final LinearLayout unlockedLayout;

  @NonNull
  public final AppCompatTextView unlockedNameTextView;

  @NonNull
  public final SlidingTabLayout unlockedSlidingTabLayout;

  @NonNull
  public final ViewPager unlockedViewPager;

  /**
   * A WebView held directly; nothing in this binding loads content into it.
   */
  @NonNull
  public final WebView webViewFooter;

  @NonNull
  public final LinearLayout webViewLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order. Many share the type
   * AppCompatTextView or LinearLayout, so swapping two would still compile but point the fields at
   * the wrong views. _localFieldCount is passed to ViewDataBinding as the number of observed
   * fields.
   */
  protected ActivityPayMixedCommoditydetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView afterDiscountTextView, Banner banner,
      AppCompatTextView boughtTextView, LinearLayout contentTabLayout,
      RecyclerView coverRecyclerView, LinearLayout discountPayLayout,
      AppCompatTextView discountPayTextView, AppCompatTextView discountTextView,
      AppCompatTextView expireTextView, AppCompatTextView hasBoughtTextView,
      ShapeableImageView iconImageView, ConstraintLayout lockedLayout,
      AppCompatTextView nameTextView, LinearLayout oriPriceLayout,
      AppCompatTextView oriPriceTextView, LinearLayout paperBookLayout,
      AppCompatTextView paperBookNameTextView, AppCompatTextView paperBookNameUpTextView,
      LinearLayout payLayout, AppCompatTextView payTextView, AppCompatTextView priceAllTextView,
      AppCompatTextView priceTextView, AppCompatTextView saleNumberTextView,
      LinearLayout showContentLayout, LinearLayout sortLayout, RecyclerView sortRecyclerView,
      LinearLayout tabLayoutLinearLayout, View tabLineView, WrapContentHeightViewPager tabViewPager,
      LinearLayout unlockedLayout, AppCompatTextView unlockedNameTextView,
      SlidingTabLayout unlockedSlidingTabLayout, ViewPager unlockedViewPager, WebView webViewFooter,
      LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDiscountTextView = afterDiscountTextView;
    this.banner = banner;
    this.boughtTextView = boughtTextView;
    this.contentTabLayout = contentTabLayout;
    this.coverRecyclerView = coverRecyclerView;
    this.discountPayLayout = discountPayLayout;
    this.discountPayTextView = discountPayTextView;
    this.discountTextView = discountTextView;
    this.expireTextView = expireTextView;
    this.hasBoughtTextView = hasBoughtTextView;
    this.iconImageView = iconImageView;
    this.lockedLayout = lockedLayout;
    this.nameTextView = nameTextView;
    this.oriPriceLayout = oriPriceLayout;
    this.oriPriceTextView = oriPriceTextView;
    this.paperBookLayout = paperBookLayout;
    this.paperBookNameTextView = paperBookNameTextView;
    this.paperBookNameUpTextView = paperBookNameUpTextView;
    this.payLayout = payLayout;
    this.payTextView = payTextView;
    this.priceAllTextView = priceAllTextView;
    this.priceTextView = priceTextView;
    this.saleNumberTextView = saleNumberTextView;
    this.showContentLayout = showContentLayout;
    this.sortLayout = sortLayout;
    this.sortRecyclerView = sortRecyclerView;
    this.tabLayoutLinearLayout = tabLayoutLinearLayout;
    this.tabLineView = tabLineView;
    this.tabViewPager = tabViewPager;
    this.unlockedLayout = unlockedLayout;
    this.unlockedNameTextView = unlockedNameTextView;
    this.unlockedSlidingTabLayout = unlockedSlidingTabLayout;
    this.unlockedViewPager = unlockedViewPager;
    this.webViewFooter = webViewFooter;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns null until setClickListener or setVariable stores a listener.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated tree is added to
   * root; a non-null root supplies layout parameters either way.
   */
  @NonNull
  public static ActivityPayMixedCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayMixedCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches the layout through this call or the one below, so changing
    // the layout resource means changing both.
    return ViewDataBinding.<ActivityPayMixedCommoditydetailsBinding>inflateInternal(inflater, R.layout.activity_pay_mixed_commoditydetails, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters come from a container and the result is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPayMixedCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayMixedCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path, with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ActivityPayMixedCommoditydetailsBinding>inflateInternal(inflater, R.layout.activity_pay_mixed_commoditydetails, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using the default component; view is
   * expected to be that tree's root.
   */
  public static ActivityPayMixedCommoditydetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayMixedCommoditydetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // R.layout.activity_pay_mixed_commoditydetails.
    return (ActivityPayMixedCommoditydetailsBinding)bind(component, view, R.layout.activity_pay_mixed_commoditydetails);
  }
}
