/*
 * Gives typed access to the refresh layout and the error record list in
 * activity_record_error_removed_list, and builds instances by inflating that layout or binding an
 * existing root of it. Each public factory defaults the component to
 * DataBindingUtil.getDefaultComponent() and routes to the library's inflateInternal or bind with
 * R.layout.activity_record_error_removed_list, casting the ViewDataBinding it returns.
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
 * Binding for activity_record_error_removed_list: its 2 views with ids, no layout variables.
 */
public abstract class ActivityRecordErrorRemovedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView errorRecordRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the views arrive already found,
   * recycler first and refresh layout second.
   */
  protected ActivityRecordErrorRemovedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView errorRecordRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRecordRecyclerView = errorRecordRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityRecordErrorRemovedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorRemovedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot matters only when it is not, deciding whether the tree is
    // added to root or only sized by root's layout parameters.
    return ViewDataBinding.<ActivityRecordErrorRemovedListBinding>inflateInternal(inflater, R.layout.activity_record_error_removed_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordErrorRemovedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorRemovedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<ActivityRecordErrorRemovedListBinding>inflateInternal(inflater, R.layout.activity_record_error_removed_list, null, false, component);
  }

  public static ActivityRecordErrorRemovedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordErrorRemovedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Pass the root view of a tree inflated from activity_record_error_removed_list; the cast
    // assumes the library returns a binding for that layout.
    return (ActivityRecordErrorRemovedListBinding)bind(component, view, R.layout.activity_record_error_removed_list);
  }
}
