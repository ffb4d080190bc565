/*
 * Exposes the eight views with ids in activity_record_error_summary (two linear layouts, two
 * recycler views, a refresh layout and three text views) and offers factories that inflate the
 * layout or bind an existing root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each path reaches inflateInternal or bind with
 * R.layout.activity_record_error_summary and casts the returned binding to this type.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_record_error_summary: its 8 views with ids, no layout variables.
 */
public abstract class ActivityRecordErrorSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeRoleTextView;

  @NonNull
  public final LinearLayout chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView errorRecordRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  /**
   * Views are handed in by field-name order, so the subclass passes slot 6 before slot 5 to fit
   * errorRecordRecyclerView ahead of refreshLayout.
   */
  protected ActivityRecordErrorSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView changeRoleTextView,
      LinearLayout chooseRoleLayout,
      AppCompatTextView confirmRoleTextView,
      LinearLayout contentLayout,
      RecyclerView errorRecordRecyclerView,
      SmartRefreshLayout refreshLayout,
      RecyclerView roleRecyclerView,
      AppCompatTextView showRoleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.errorRecordRecyclerView = errorRecordRecyclerView;
    this.refreshLayout = refreshLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.showRoleTextView = showRoleTextView;
  }

  @NonNull
  public static ActivityRecordErrorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordErrorSummaryBinding>inflateInternal(inflater, R.layout.activity_record_error_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordErrorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityRecordErrorSummaryBinding>inflateInternal(inflater, R.layout.activity_record_error_summary, null, false, component);
  }

  public static ActivityRecordErrorSummaryBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordErrorSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library hands back a ViewDataBinding, and the cast assumes its layout is
    // activity_record_error_summary.
    return (ActivityRecordErrorSummaryBinding)bind(component, view, R.layout.activity_record_error_summary);
  }
}
