/*
 * Typed binding for the order-information fragment layout. It holds the refresh container and the
 * list view from that layout, plus a click-listener variable whose setter the concrete subclass
 * supplies. Every inflate and bind overload ends in ViewDataBinding with the same layout resource,
 * so the returned object already has both view fields filled.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOrderInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the subclass's setClickListener writes this, and getClickListener returns it as stored,
   * so it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views the subclass has already looked up; both fields are final, so they stay fixed
   * for the binding's lifetime.
   */
  protected FragmentOrderInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderInformationBinding>inflateInternal(inflater, R.layout.fragment_order_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<FragmentOrderInformationBinding>inflateInternal(inflater, R.layout.fragment_order_information, null, false, component);
  }

  public static FragmentOrderInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the library's result to this type.
    return (FragmentOrderInformationBinding)bind(component, view, R.layout.fragment_order_information);
  }
}
