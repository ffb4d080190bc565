/*
 * Holds the four views with ids in the answer-error record layout, including the list
 * RecyclerView. It also provides static ways to create or attach the binding. The inflate
 * overloads create a new tree from R.layout.activity_exam_record_answer_error_show, while bind
 * attaches to a tree that already exists. The overloads without a component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads that take it.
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
 * Binding for activity_exam_record_answer_error_show: its 4 views with ids, no layout variables.
 */
public abstract class ActivityExamRecordAnswerErrorShowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final LinearLayout answerSheetLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  /**
   * The subclass hands over the views it mapped, and they are stored once in final fields.
   * _localFieldCount goes to ViewDataBinding for observable-field tracking.
   */
  protected ActivityExamRecordAnswerErrorShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allPeriodsTextView,
      LinearLayout answerSheetLayout,
      RecyclerView listRecyclerView,
      AppCompatTextView numberPeriodsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPeriodsTextView = allPeriodsTextView;
    this.answerSheetLayout = answerSheetLayout;
    this.listRecyclerView = listRecyclerView;
    this.numberPeriodsTextView = numberPeriodsTextView;
  }

  /**
   * With attachToRoot true the new tree joins root; with false it only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ActivityExamRecordAnswerErrorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordAnswerErrorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates via DataBindingUtil and returns the matching binding typed as this
    // class.
    return ViewDataBinding.<ActivityExamRecordAnswerErrorShowBinding>inflateInternal(inflater, R.layout.activity_exam_record_answer_error_show, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the global default component, which may be
   * null.
   */
  @NonNull
  public static ActivityExamRecordAnswerErrorShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordAnswerErrorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamRecordAnswerErrorShowBinding>inflateInternal(inflater, R.layout.activity_exam_record_answer_error_show, null, false, component);
  }

  /**
   * Maps an already inflated tree of this layout instead of inflating again.
   */
  public static ActivityExamRecordAnswerErrorShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamRecordAnswerErrorShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil uses the layout id to choose the binding. The cast assumes the view belongs
    // to this layout.
    return (ActivityExamRecordAnswerErrorShowBinding)bind(component, view, R.layout.activity_exam_record_answer_error_show);
  }
}
