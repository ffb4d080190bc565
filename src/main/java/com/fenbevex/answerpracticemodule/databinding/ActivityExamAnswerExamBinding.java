/*
 * Gives typed access to the views of the activity_exam_answer_exam layout and to one bindable
 * click-listener variable. A concrete subclass supplies the views through the constructor and
 * implements setClickListener. Callers get an instance from the static inflate or bind methods,
 * which pass the layout id to ViewDataBinding and cast the binding it returns. Each view reference
 * is final, so it is fixed once the constructor runs; only the listener can change afterwards.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

/**
 * Left abstract because setClickListener has no body here, so a subclass must supply it along with
 * the views passed to the constructor.
 */
public abstract class ActivityExamAnswerExamBinding extends ViewDataBinding {
  /**
   * Root of the layout; ActivityExamAnswerExamBindingImpl passes the view from its bindings slot 0
   * here.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final AppCompatImageView answerBottomSheetImageView;

  @NonNull
  public final LinearLayout answerBottomSheetLayout;

  @NonNull
  public final AppCompatTextView answerBottomSheetTextView;

  @NonNull
  public final LinearLayout answerExamBottomLayout;

  @NonNull
  public final LinearLayout answerSheetLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final AppCompatTextView collectTextView;

  @NonNull
  public final AppCompatImageView countDownImageView;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final AppCompatImageView settingImageView;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingTextView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topLine30View;

  /**
   * Backs the bindable clickListener variable that setVariable matches through BR.clickListener;
   * it stays null until a subclass's setClickListener stores a value.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so a subclass
   * must pass them in exactly this sequence; two LinearLayout or two AppCompatTextView arguments
   * could be swapped without a compile error.
   */
  protected ActivityExamAnswerExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout, AppCompatTextView allPeriodsTextView,
      AppCompatImageView answerBottomSheetImageView, LinearLayout answerBottomSheetLayout,
      AppCompatTextView answerBottomSheetTextView, LinearLayout answerExamBottomLayout,
      LinearLayout answerSheetLayout, View bottomLineView, AppCompatImageView collectImageView,
      LinearLayout collectLayout, AppCompatTextView collectTextView,
      AppCompatImageView countDownImageView, LinearLayout countDownLayout,
      AppCompatTextView countDownTextView, RecyclerView listRecyclerView,
      AppCompatTextView numberPeriodsTextView, AppCompatImageView settingImageView,
      LinearLayout settingLayout, AppCompatTextView settingTextView, LinearLayout topLayout,
      View topLine30View) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityExamAnswerExamBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.allPeriodsTextView = allPeriodsTextView;
    this.answerBottomSheetImageView = answerBottomSheetImageView;
    this.answerBottomSheetLayout = answerBottomSheetLayout;
    this.answerBottomSheetTextView = answerBottomSheetTextView;
    this.answerExamBottomLayout = answerExamBottomLayout;
    this.answerSheetLayout = answerSheetLayout;
    this.bottomLineView = bottomLineView;
    this.collectImageView = collectImageView;
    this.collectLayout = collectLayout;
    this.collectTextView = collectTextView;
    this.countDownImageView = countDownImageView;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.listRecyclerView = listRecyclerView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  /**
   * Implemented by the subclass, which only stores the value; passing null clears it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns whatever setClickListener last stored, or null if it was never called.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters and receives the
   * inflated view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityExamAnswerExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exam_answer_exam and returns the binding created
    // for it; the type argument assumes that layout maps to this class.
    return ViewDataBinding.<ActivityExamAnswerExamBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the view
   * tree itself, for example through setContentView.
   */
  @NonNull
  public static ActivityExamAnswerExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamAnswerExamBinding>inflateInternal(inflater, R.layout.activity_exam_answer_exam, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityExamAnswerExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamAnswerExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the given view and narrows it to
    // this class.
    return (ActivityExamAnswerExamBinding)bind(component, view, R.layout.activity_exam_answer_exam);
  }
}
