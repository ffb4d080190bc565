/*
 * Gives typed access to the views of the activity_exam_answer_experience layout and to one
 * bindable click-listener variable. A concrete subclass passes every view to the constructor and
 * implements setClickListener. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the binding it returns. Apart from the listener, nothing here changes
 * after construction, since each view field is final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.fenbevex.answerpracticemodule.R;

/**
 * Holds 37 view references, more than the other two bindings in this package.
 */
public abstract class ActivityExamAnswerExperienceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView allNumberTextView;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final LinearLayout answerBottomLayout;

  @NonNull
  public final AppCompatImageView answerBottomSheetImageView;

  @NonNull
  public final AppCompatTextView answerBottomSheetTextView;

  @NonNull
  public final LinearLayout answerSheetBottomLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final AppCompatTextView collectTextView;

  /**
   * The only ConstraintLayout field; every other container here is a LinearLayout, so
   * constraint-specific calls apply only to this one.
   */
  @NonNull
  public final ConstraintLayout commentAllLayout;

  @NonNull
  public final AppCompatImageView commentImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final AppCompatImageView countDownImageView;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final AppCompatTextView currentNumberTextView;

  /**
   * Typed as plain View, like bottomLineView and topLine30View, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View examModelLine;

  @NonNull
  public final AppCompatTextView examModelTextView;

  @NonNull
  public final LinearLayout examModelsLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LinearLayout noteAllLayout;

  @NonNull
  public final AppCompatImageView noteImageView;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteTextView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * The only field whose type comes from outside the platform and AndroidX; it is imported from
   * com.flyco.tablayout.
   */
  @NonNull
  public final SegmentTabLayout segmentTabLayout;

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
   * Backs the bindable clickListener variable; null until a subclass's setClickListener stores a
   * value.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * All 37 views arrive in alphabetical order of their field names, so a subclass must pass them
   * in exactly this sequence; many arguments share a type, for example the AppCompatTextView ones,
   * and a swap among them would still compile.
   */
  protected ActivityExamAnswerExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, AppCompatTextView allNumberTextView,
      AppCompatTextView allPeriodsTextView, LinearLayout answerBottomLayout,
      AppCompatImageView answerBottomSheetImageView, AppCompatTextView answerBottomSheetTextView,
      LinearLayout answerSheetBottomLayout, View bottomLineView,
      AppCompatImageView collectImageView, LinearLayout collectLayout,
      AppCompatTextView collectTextView, ConstraintLayout commentAllLayout,
      AppCompatImageView commentImageView, LinearLayout commentLayout,
      AppCompatTextView commentNumberTextView, AppCompatTextView commentTextView,
      AppCompatImageView countDownImageView, LinearLayout countDownLayout,
      AppCompatTextView countDownTextView, AppCompatTextView currentNumberTextView,
      View examModelLine, AppCompatTextView examModelTextView, LinearLayout examModelsLayout,
      RecyclerView listRecyclerView, LinearLayout noteAllLayout,
      AppCompatImageView noteImageView, LinearLayout noteLayout, AppCompatTextView noteTextView,
      AppCompatTextView numberPeriodsTextView, LinearLayout priceLayout,
      AppCompatTextView priceTextView, SegmentTabLayout segmentTabLayout,
      AppCompatImageView settingImageView, LinearLayout settingLayout,
      AppCompatTextView settingTextView, LinearLayout topLayout, View topLine30View) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its final field; after this the references cannot
    // be replaced.
    this.allLayout = allLayout;
    this.allNumberTextView = allNumberTextView;
    this.allPeriodsTextView = allPeriodsTextView;
    this.answerBottomLayout = answerBottomLayout;
    this.answerBottomSheetImageView = answerBottomSheetImageView;
    this.answerBottomSheetTextView = answerBottomSheetTextView;
    this.answerSheetBottomLayout = answerSheetBottomLayout;
    this.bottomLineView = bottomLineView;
    this.collectImageView = collectImageView;
    this.collectLayout = collectLayout;
    this.collectTextView = collectTextView;
    this.commentAllLayout = commentAllLayout;
    this.commentImageView = commentImageView;
    this.commentLayout = commentLayout;
    this.commentNumberTextView = commentNumberTextView;
    this.commentTextView = commentTextView;
    this.countDownImageView = countDownImageView;
    this.countDownLayout = countDownLayout;
    this.countDownTextView = countDownTextView;
    this.currentNumberTextView = currentNumberTextView;
    this.examModelLine = examModelLine;
    this.examModelTextView = examModelTextView;
    this.examModelsLayout = examModelsLayout;
    this.listRecyclerView = listRecyclerView;
    this.noteAllLayout = noteAllLayout;
    this.noteImageView = noteImageView;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.segmentTabLayout = segmentTabLayout;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  /**
   * Abstract here; the subclass decides what is kept, and null is allowed.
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
   * view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityExamAnswerExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_exam_answer_experience and returns the binding
    // created for it, typed through the explicit type argument.
    return ViewDataBinding.<ActivityExamAnswerExperienceBinding>inflateInternal(inflater, R.layout.activity_exam_answer_experience, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to the view tree
   * itself.
   */
  @NonNull
  public static ActivityExamAnswerExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with root null and attachToRoot false, but with a
    // caller-supplied component.
    return ViewDataBinding.<ActivityExamAnswerExperienceBinding>inflateInternal(inflater, R.layout.activity_exam_answer_experience, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityExamAnswerExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamAnswerExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on view and narrows it to this class.
    return (ActivityExamAnswerExperienceBinding)bind(component, view, R.layout.activity_exam_answer_experience);
  }
}
