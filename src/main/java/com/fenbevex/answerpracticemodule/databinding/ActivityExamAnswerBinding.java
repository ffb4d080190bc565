/*
 * Holds typed references to every view of the activity_exam_answer layout, including a
 * SegmentTabLayout from the flyco tab library, plus one bindable click listener. The static
 * inflate and bind methods give the layout id to ViewDataBinding, which constructs a concrete
 * subclass. That subclass passes each view into the protected constructor, which stores them in
 * final fields. After that the view references are fixed, and the listener, set through the
 * abstract setClickListener and read through getClickListener, is the only changing state.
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

public abstract class ActivityExamAnswerBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor like every other view field here; non-null is promised by
   * the annotation, and the constructor does not check it.
   */
  @NonNull
  public final LinearLayout allLayout;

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
   * The only ConstraintLayout field; callers needing its constraint-specific API use this type
   * rather than a plain ViewGroup.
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

  /**
   * The only field typed by a third-party widget class; its import ties this binding to the
   * com.flyco.tablayout library.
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

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives 33 views sorted by field name, after the component, root and local-field count. Many
   * parameters share a type, so a subclass that swaps two of them still compiles and wires the
   * wrong view.
   */
  protected ActivityExamAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout, AppCompatTextView allPeriodsTextView, LinearLayout answerBottomLayout,
      AppCompatImageView answerBottomSheetImageView, AppCompatTextView answerBottomSheetTextView,
      LinearLayout answerSheetBottomLayout, View bottomLineView,
      AppCompatImageView collectImageView, LinearLayout collectLayout,
      AppCompatTextView collectTextView, ConstraintLayout commentAllLayout,
      AppCompatImageView commentImageView, LinearLayout commentLayout,
      AppCompatTextView commentNumberTextView, AppCompatTextView commentTextView,
      AppCompatImageView countDownImageView, LinearLayout countDownLayout,
      AppCompatTextView countDownTextView, View examModelLine, AppCompatTextView examModelTextView,
      LinearLayout examModelsLayout, RecyclerView listRecyclerView, LinearLayout noteAllLayout,
      AppCompatImageView noteImageView, LinearLayout noteLayout, AppCompatTextView noteTextView,
      AppCompatTextView numberPeriodsTextView, SegmentTabLayout segmentTabLayout,
      AppCompatImageView settingImageView, LinearLayout settingLayout,
      AppCompatTextView settingTextView, LinearLayout topLayout, View topLine30View) {
    // The base constructor records the component, root and local-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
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
    this.examModelLine = examModelLine;
    this.examModelTextView = examModelTextView;
    this.examModelsLayout = examModelsLayout;
    this.listRecyclerView = listRecyclerView;
    this.noteAllLayout = noteAllLayout;
    this.noteImageView = noteImageView;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.segmentTabLayout = segmentTabLayout;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  /**
   * Abstract; getClickListener reflects a listener only once the subclass implementation writes
   * mClickListener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Null until a listener has been stored.
   */
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component; with attachToRoot false the inflated view gets layout parameters
   * from root but is not added to it.
   */
  @NonNull
  public static ActivityExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads that take a parent end here, passing R.layout.activity_exam_answer to
    // inflateInternal.
    return ViewDataBinding.<ActivityExamAnswerBinding>inflateInternal(inflater, R.layout.activity_exam_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view starts detached, and root-element layout
    // attributes that need a parent are ignored.
    return ViewDataBinding.<ActivityExamAnswerBinding>inflateInternal(inflater, R.layout.activity_exam_answer, null, false, component);
  }

  /**
   * For a view already inflated from activity_exam_answer, for example via setContentView, using
   * the default component.
   */
  public static ActivityExamAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_exam_answer to this binding type.
    return (ActivityExamAnswerBinding)bind(component, view, R.layout.activity_exam_answer);
  }
}
