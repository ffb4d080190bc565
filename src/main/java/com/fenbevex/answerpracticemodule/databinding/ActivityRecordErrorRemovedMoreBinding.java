/*
 * Holds the four views with ids from activity_record_error_removed_more, a list, its refresh
 * layout and two text views, and supplies factories that inflate that layout or bind an existing
 * root of it. Overloads without a component substitute DataBindingUtil.getDefaultComponent(). All
 * of them reach inflateInternal or bind with R.layout.activity_record_error_removed_more and cast
 * the returned binding to this type.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_record_error_removed_more: its 4 views with ids, no layout variables.
 */
public abstract class ActivityRecordErrorRemovedMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleValueTextView;

  @NonNull
  public final AppCompatTextView totalWrongTextView;

  /**
   * Views come in field-name order; a subclass that resolves them by slot must reorder them to
   * match these parameters.
   */
  protected ActivityRecordErrorRemovedMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView titleValueTextView,
      AppCompatTextView totalWrongTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleValueTextView = titleValueTextView;
    this.totalWrongTextView = totalWrongTextView;
  }

  @NonNull
  public static ActivityRecordErrorRemovedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorRemovedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the inflated tree to it; with false, the parent
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityRecordErrorRemovedMoreBinding>inflateInternal(inflater, R.layout.activity_record_error_removed_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordErrorRemovedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorRemovedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false are fixed here, so the root is not attached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityRecordErrorRemovedMoreBinding>inflateInternal(inflater, R.layout.activity_record_error_removed_more, null, false, component);
  }

  public static ActivityRecordErrorRemovedMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordErrorRemovedMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a tree inflated from this layout.
    return (ActivityRecordErrorRemovedMoreBinding)bind(component, view, R.layout.activity_record_error_removed_more);
  }
}
