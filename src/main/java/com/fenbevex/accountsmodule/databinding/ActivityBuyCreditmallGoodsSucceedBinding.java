/*
 * Gives typed access to the views of the goods-purchase success layout. The inflate and bind
 * overloads without a component argument fetch the default binding component and forward to the
 * deprecated overloads. Those pass this layout's resource id to ViewDataBinding, and the concrete
 * subclass finds the views and hands them to the protected constructor. Callers then reach the
 * button through orderListButton instead of looking it up by id.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBuyCreditmallGoodsSucceedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found in the inflated tree; being
   * final, it points at that same button for the binding's whole lifetime.
   */
  @NonNull
  public final MaterialButton orderListButton;

  protected ActivityBuyCreditmallGoodsSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton orderListButton) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass for this layout passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListButton = orderListButton;
  }

  @NonNull
  public static ActivityBuyCreditmallGoodsSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyCreditmallGoodsSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout parameters for the inflated root,
    // and the root is not added to it.
    return ViewDataBinding.<ActivityBuyCreditmallGoodsSucceedBinding>inflateInternal(inflater, R.layout.activity_buy_creditmall_goods_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCreditmallGoodsSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyCreditmallGoodsSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach means the returned root belongs to no container, so the caller
    // must add it, for example as an activity's content view.
    return ViewDataBinding.<ActivityBuyCreditmallGoodsSucceedBinding>inflateInternal(inflater, R.layout.activity_buy_creditmall_goods_succeed, null, false, component);
  }

  public static ActivityBuyCreditmallGoodsSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityBuyCreditmallGoodsSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuyCreditmallGoodsSucceedBinding)bind(component, view, R.layout.activity_buy_creditmall_goods_succeed);
  }
}
