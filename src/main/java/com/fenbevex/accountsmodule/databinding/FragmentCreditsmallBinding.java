/*
 * Typed access to the views of the fragment_creditsmall layout: a RecyclerView, a
 * SmartRefreshLayout and a LinearLayout, each held in a public final field. Every static inflate
 * and bind overload ends in ViewDataBinding with R.layout.fragment_creditsmall. The inflate
 * overloads build the layout, and the bind overloads attach to a view that already exists. Both
 * return the subclass that the data binding runtime maps to that layout id. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(), so callers normally use
 * those.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCreditsmallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mallRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topTitleLayout;

  /**
   * Subclasses pass in views they have already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track for change listeners.
   */
  protected FragmentCreditsmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mallRecyclerView,
      SmartRefreshLayout refreshLayout,
      LinearLayout topTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mallRecyclerView = mallRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topTitleLayout = topTitleLayout;
  }

  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates, so every inflation that attaches to a
    // parent goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditsmallBinding>inflateInternal(inflater, R.layout.fragment_creditsmall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentCreditsmallBinding>inflateInternal(inflater, R.layout.fragment_creditsmall, null, false, component);
  }

  public static FragmentCreditsmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static FragmentCreditsmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_creditsmall, because the layout id
    // decides which binding class is built.
    return (FragmentCreditsmallBinding)bind(component, view, R.layout.fragment_creditsmall);
  }
}
