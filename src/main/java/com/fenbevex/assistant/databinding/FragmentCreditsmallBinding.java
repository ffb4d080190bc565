/*
 * Base data binding class for the fragment_creditsmall layout, exposing its recycler view and its
 * SmartRefreshLayout as final fields. The static inflate and bind factories all end in
 * ViewDataBinding, which builds the concrete binding for the layout id. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCreditsmallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mallRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentCreditsmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mallRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mallRecyclerView = mallRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true; root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditsmallBinding>inflateInternal(inflater, R.layout.fragment_creditsmall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentCreditsmallBinding>inflateInternal(inflater, R.layout.fragment_creditsmall, null, false, component);
  }

  public static FragmentCreditsmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditsmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and checks it against the fragment_creditsmall layout
    // id; the cast assumes that layout produced it.
    return (FragmentCreditsmallBinding)bind(component, view, R.layout.fragment_creditsmall);
  }
}
