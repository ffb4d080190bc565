/*
 * An abstract binding for the refund-result layout that exposes its two text views as final fields
 * and provides the inflate and bind entry points. Each entry point without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_apply_sales_refund_result. The
 * concrete Impl subclass supplies the views through the protected constructor.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityApplySalesRefundResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backTextView;

  @NonNull
  public final AppCompatTextView showDetailsTextView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityApplySalesRefundResultBindingImpl passes 0.
   */
  protected ActivityApplySalesRefundResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backTextView,
      AppCompatTextView showDetailsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
    this.showDetailsTextView = showDetailsTextView;
  }

  @NonNull
  public static ActivityApplySalesRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout params even when attachToRoot is false; when it is true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityApplySalesRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result be returned without a cast.
    return ViewDataBinding.<ActivityApplySalesRefundResultBinding>inflateInternal(inflater, R.layout.activity_apply_sales_refund_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplySalesRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityApplySalesRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root view gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityApplySalesRefundResultBinding>inflateInternal(inflater, R.layout.activity_apply_sales_refund_result, null, false, component);
  }

  public static ActivityApplySalesRefundResultBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityApplySalesRefundResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this layout's binding type.
    return (ActivityApplySalesRefundResultBinding)bind(component, view, R.layout.activity_apply_sales_refund_result);
  }
}
