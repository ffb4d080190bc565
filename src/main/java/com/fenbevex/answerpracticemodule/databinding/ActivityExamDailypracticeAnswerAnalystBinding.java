/*
 * Keeps typed references to the ten views of the answer-analysis layout and one bindable click
 * listener. The views include the root LinearLayout, a SmartRefreshLayout, a RecyclerView, a
 * checkbox and several text views. The static inflate and bind methods build an instance for this
 * layout's resource id through the data binding library.
 * ActivityExamDailypracticeAnswerAnalystBindingImpl fills the fields and implements
 * setClickListener. Callers keep the returned object and read its final fields instead of looking
 * views up by id.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExamDailypracticeAnswerAnalystBinding extends ViewDataBinding {
  /**
   * Root of the layout. The subclass takes it from slot 0 of the mapped view array, and it is the
   * only field with no entry in the subclass's id table.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout bottomHeadLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView dailyPracticeAdd;

  @NonNull
  public final AppCompatTextView dailyPracticeRest;

  @NonNull
  public final AppCompatTextView exerciseDayTextViewDown;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Taken from slot 5 of the mapped array, and listRecyclerView from slot 6.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatCheckBox wrongReportCheckBoxDown;

  @NonNull
  public final AppCompatTextView wrongReportTextViewDown;

  /**
   * Listener that layout expressions can read. It stays null until setClickListener stores a
   * value, and getClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only stores the view references after the base setup. The parameters follow alphabetical field
   * order, not layout order. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  protected ActivityExamDailypracticeAnswerAnalystBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, LinearLayout bottomHeadLayout,
      LinearLayout bottomLayout, AppCompatTextView dailyPracticeAdd,
      AppCompatTextView dailyPracticeRest, AppCompatTextView exerciseDayTextViewDown,
      RecyclerView listRecyclerView, SmartRefreshLayout refreshLayout,
      AppCompatCheckBox wrongReportCheckBoxDown, AppCompatTextView wrongReportTextViewDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.bottomHeadLayout = bottomHeadLayout;
    this.bottomLayout = bottomLayout;
    this.dailyPracticeAdd = dailyPracticeAdd;
    this.dailyPracticeRest = dailyPracticeRest;
    this.exerciseDayTextViewDown = exerciseDayTextViewDown;
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
    this.wrongReportCheckBoxDown = wrongReportCheckBoxDown;
    this.wrongReportTextViewDown = wrongReportTextViewDown;
  }

  /**
   * The subclass only stores the value, so passing null clears the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which may be null. When attachToRoot is
   * true, root must be a real parent for the inflated layout to be added to.
   */
  @NonNull
  public static ActivityExamDailypracticeAnswerAnalystBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in this method or the next deprecated one, always with this
   * screen's layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeAnswerAnalystBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeAnswerAnalystBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_answer_analyst, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no parent layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static ActivityExamDailypracticeAnswerAnalystBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeAnswerAnalystBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeAnswerAnalystBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_answer_analyst, null, false, component);
  }

  /**
   * For a view that is already inflated. The view must be the root of this layout.
   */
  public static ActivityExamDailypracticeAnswerAnalystBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticeAnswerAnalystBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id and returns a general ViewDataBinding, which the
    // cast narrows to this type.
    return (ActivityExamDailypracticeAnswerAnalystBinding)bind(component, view, R.layout.activity_exam_dailypractice_answer_analyst);
  }
}
