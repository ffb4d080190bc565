/*
 * Exposes the two views with ids in the activity_examinfo_newslist layout as final fields and
 * offers static factories that either inflate that layout or attach to a tree already inflated
 * from it. Each factory ends in the library's inflateInternal or bind with
 * R.layout.activity_examinfo_newslist, and the result is cast to this type. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_examinfo_newslist: its 2 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoNewslistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses hand in views already resolved from the inflated tree, list first and refresh
   * layout second, whatever their slot numbers.
   */
  protected ActivityExaminfoNewslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityExaminfoNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoNewslistBinding>inflateInternal(inflater, R.layout.activity_examinfo_newslist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExaminfoNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityExaminfoNewslistBinding>inflateInternal(inflater, R.layout.activity_examinfo_newslist, null, false, component);
  }

  public static ActivityExaminfoNewslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoNewslistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from this layout; the library returns
    // a ViewDataBinding that is cast here.
    return (ActivityExaminfoNewslistBinding)bind(component, view, R.layout.activity_examinfo_newslist);
  }
}
