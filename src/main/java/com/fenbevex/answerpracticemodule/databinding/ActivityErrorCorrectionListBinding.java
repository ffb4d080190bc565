/*
 * Holds typed references to the two views with ids in the activity_error_correction_list layout: a
 * SmartRefreshLayout and a RecyclerView. Inflate methods create the tree through
 * ViewDataBinding.inflateInternal with this layout's id, while bind methods wrap an already
 * inflated tree and cast the library's result. The variants without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that accept one. Both fields
 * are final and are assigned once, from arguments the concrete subclass supplies.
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
 * Binding for activity_error_correction_list: its 2 views with ids, no layout variables.
 */
public abstract class ActivityErrorCorrectionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list comes before the refresh layout here because parameters follow field order; the
   * subclass reorders its slots to match.
   */
  protected ActivityErrorCorrectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityErrorCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorCorrectionListBinding>inflateInternal(inflater, R.layout.activity_error_correction_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorCorrectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCorrectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for adding the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityErrorCorrectionListBinding>inflateInternal(inflater, R.layout.activity_error_correction_list, null, false, component);
  }

  public static ActivityErrorCorrectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorCorrectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_error_correction_list, since the result is cast
    // to this type.
    return (ActivityErrorCorrectionListBinding)bind(component, view, R.layout.activity_error_correction_list);
  }
}
