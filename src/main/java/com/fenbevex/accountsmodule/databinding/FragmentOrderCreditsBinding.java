/*
 * Typed access to the views of the fragment_order_credits layout: listRecyclerView holds a
 * RecyclerView and refreshLayout a SmartRefreshLayout, both public final and non-null. Every
 * static inflate and bind overload ends in ViewDataBinding with R.layout.fragment_order_credits.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * runtime returns the subclass registered for that layout id, and this constructor only stores the
 * views that the subclass has already found.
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

public abstract class FragmentOrderCreditsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentOrderCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOrderCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates, so the four-argument overload is the one place
    // where this layout is inflated into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCreditsBinding>inflateInternal(inflater, R.layout.fragment_order_credits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentOrderCreditsBinding>inflateInternal(inflater, R.layout.fragment_order_credits, null, false, component);
  }

  public static FragmentOrderCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static FragmentOrderCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_order_credits, because the layout id
    // selects which binding class is built.
    return (FragmentOrderCreditsBinding)bind(component, view, R.layout.fragment_order_credits);
  }
}
