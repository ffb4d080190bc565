/*
 * Declares typed handles for the 7 id-bearing views of the daily-practice error list layout, among
 * them a RecyclerView and a progress bar. It also provides the static inflate and bind entry
 * points that build the binding. The overloads without a component argument supply
 * DataBindingUtil's default component. All inflate paths end in inflateInternal with this layout's
 * resource id.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Binding for activity_exam_dailypractice_error_list: its 7 views with ids, no layout variables.
 */
public abstract class ActivityExamDailypracticeErrorListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView currentDateTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Typed by its own progress-bar class, so its methods need no cast.
   */
  @NonNull
  public final QMUIProgressBar rateProgressBar;

  @NonNull
  public final AppCompatTextView remarkTextView;

  @NonNull
  public final AppCompatTextView rightNumberTextView;

  @NonNull
  public final AppCompatTextView rightRateTextView;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  /**
   * Parameters are in field order, which here matches layout slots 1 to 7, so the subclass passes
   * the slots straight through.
   */
  protected ActivityExamDailypracticeErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView currentDateTextView,
      RecyclerView listRecyclerView,
      QMUIProgressBar rateProgressBar,
      AppCompatTextView remarkTextView,
      AppCompatTextView rightNumberTextView,
      AppCompatTextView rightRateTextView,
      AppCompatTextView totalNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDateTextView = currentDateTextView;
    this.listRecyclerView = listRecyclerView;
    this.rateProgressBar = rateProgressBar;
    this.remarkTextView = remarkTextView;
    this.rightNumberTextView = rightNumberTextView;
    this.rightRateTextView = rightRateTextView;
    this.totalNumberTextView = totalNumberTextView;
  }

  @NonNull
  public static ActivityExamDailypracticeErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding made for its root, cast to this
    // type.
    return ViewDataBinding.<ActivityExamDailypracticeErrorListBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_error_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamDailypracticeErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<ActivityExamDailypracticeErrorListBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_error_list, null, false, component);
  }

  public static ActivityExamDailypracticeErrorListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticeErrorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from activity_exam_dailypractice_error_list.
    return (ActivityExamDailypracticeErrorListBinding)bind(component, view, R.layout.activity_exam_dailypractice_error_list);
  }
}
