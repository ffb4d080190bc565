/*
 * Offers the activity_record_practice layout's refresh layout and data list as final fields,
 * together with static factories that inflate that layout or bind an existing root of it. Each
 * factory reaches inflateInternal or bind with R.layout.activity_record_practice and casts the
 * result. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_record_practice: its 2 views with ids, no layout variables.
 */
public abstract class ActivityRecordPracticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive already found: the data list first, then the refresh layout, regardless of slot
   * numbers.
   */
  protected ActivityRecordPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityRecordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the tree to root; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordPracticeBinding>inflateInternal(inflater, R.layout.activity_record_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays unattached.
    return ViewDataBinding.<ActivityRecordPracticeBinding>inflateInternal(inflater, R.layout.activity_record_practice, null, false, component);
  }

  public static ActivityRecordPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an activity_record_practice tree; the cast assumes the
    // library returns a binding for that layout.
    return (ActivityRecordPracticeBinding)bind(component, view, R.layout.activity_record_practice);
  }
}
