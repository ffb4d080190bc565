/*
 * Gives typed access to the root and five other views of the activity_exam_answer_exam_report
 * layout, and to one bindable click-listener variable. The static inflate and bind methods pass
 * the layout id to ViewDataBinding and cast the binding it returns. A subclass supplies the views
 * through the constructor and implements setClickListener; only the listener can change after
 * construction.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamAnswerExamReportBinding extends ViewDataBinding {
  /**
   * Root view; ActivityExamAnswerExamReportBindingImpl fills it from bindings slot 0.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView analystErrorExamTextView;

  @NonNull
  public final AppCompatTextView analystExamTextView;

  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Backs the bindable clickListener variable; null until a subclass's setClickListener stores a
   * value.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow alphabetical field order, and a subclass must match it: the two LinearLayout
   * and two AppCompatTextView arguments could be swapped without a compile error.
   */
  protected ActivityExamAnswerExamReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, AppCompatTextView analystErrorExamTextView,
      AppCompatTextView analystExamTextView, LinearLayout bottomActionLayout,
      ConstraintLayout contentLayout, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.analystErrorExamTextView = analystErrorExamTextView;
    this.analystExamTextView = analystExamTextView;
    this.bottomActionLayout = bottomActionLayout;
    this.contentLayout = contentLayout;
    this.listRecyclerView = listRecyclerView;
  }

  /**
   * The subclass only stores the value; null clears it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters and receives the
   * view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityExamAnswerExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamAnswerExamReportBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to the view tree
   * itself.
   */
  @NonNull
  public static ActivityExamAnswerExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamAnswerExamReportBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam_report, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityExamAnswerExamReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamAnswerExamReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on view and narrows it to this class.
    return (ActivityExamAnswerExamReportBinding)bind(component, view, R.layout.activity_exam_answer_exam_report);
  }
}
