/*
 * Holds typed references to the four views with ids in the activity_errorrecord_answer_sheet
 * layout: two LinearLayouts, a RecyclerView and a title AppCompatTextView. The inflate methods
 * create the tree through ViewDataBinding.inflateInternal with this layout's id, and the bind
 * methods wrap a tree that is already inflated. Each variant without a component uses
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. All four
 * fields are final and are assigned once, in the constructor the concrete subclass calls.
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

/**
 * Binding for activity_errorrecord_answer_sheet: its 4 views with ids, no layout variables.
 */
public abstract class ActivityErrorrecordAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView titleValueTextView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * View parameters follow the alphabetical field order, and the subclass must pass them in
   * exactly this order.
   */
  protected ActivityErrorrecordAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout,
      RecyclerView listRecyclerView,
      AppCompatTextView titleValueTextView,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.listRecyclerView = listRecyclerView;
    this.titleValueTextView = titleValueTextView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityErrorrecordAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the tree to root, false only applies
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorrecordAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorrecordAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_errorrecord_answer_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorrecordAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorrecordAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityErrorrecordAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_errorrecord_answer_sheet, null, false, component);
  }

  public static ActivityErrorrecordAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorrecordAnswerSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so the view must have been inflated from
    // activity_errorrecord_answer_sheet.
    return (ActivityErrorrecordAnswerSheetBinding)bind(component, view, R.layout.activity_errorrecord_answer_sheet);
  }
}
