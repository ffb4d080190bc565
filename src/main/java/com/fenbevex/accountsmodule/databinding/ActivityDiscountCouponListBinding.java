/*
 * Gives typed access to the two views of the activity_discount_coupon_list layout: a list and the
 * refresh container around it. Each overload calls ViewDataBinding's inflateInternal or bind with
 * that layout id, filling in DataBindingUtil's default component when none is passed. Views arrive
 * once through the protected constructor.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDiscountCouponListBinding extends ViewDataBinding {
  /**
   * Coupon list view from the layout.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Refresh container that wraps the list.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list precedes the refresh layout here, which is the reverse of their slot numbers in the
   * subclass.
   */
  protected ActivityDiscountCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds the coupon list tree; the parent may be null when attachToRoot is false.
    return ViewDataBinding.<ActivityDiscountCouponListBinding>inflateInternal(inflater, R.layout.activity_discount_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag return the root without adding it to any ViewGroup.
    return ViewDataBinding.<ActivityDiscountCouponListBinding>inflateInternal(inflater, R.layout.activity_discount_coupon_list, null, false, component);
  }

  public static ActivityDiscountCouponListBinding bind(@NonNull View view) {
    // Reuses an existing inflated tree instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityDiscountCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding to this type for the coupon list layout id.
    return (ActivityDiscountCouponListBinding)bind(component, view, R.layout.activity_discount_coupon_list);
  }
}
