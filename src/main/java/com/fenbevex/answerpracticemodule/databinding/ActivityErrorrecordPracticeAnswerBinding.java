/*
 * Declares a typed handle for each of the 29 id-bearing views in the error-record practice answer
 * layout, plus the static entry points that produce the binding. Each inflate overload ends in
 * inflateInternal with this layout's resource id, and bind wraps a view that is already inflated.
 * The overloads without a component argument fill in DataBindingUtil's default component. The
 * concrete subclass supplies the views through the protected constructor, which stores each one
 * once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binding for activity_errorrecord_practice_answer: its 29 views with ids, no layout variables.
 */
public abstract class ActivityErrorrecordPracticeAnswerBinding extends ViewDataBinding {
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

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final AppCompatTextView collectTextView;

  @NonNull
  public final AppCompatImageView commentImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final AppCompatTextView commentTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView noteImageView;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final AppCompatTextView noteTextView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final SegmentTabLayout segmentTabLayout;

  @NonNull
  public final SegmentTabLayout segmentTabLayoutDark;

  @NonNull
  public final AppCompatImageView settingImageView;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingTextView;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  /**
   * Typed as LinearLayout; the subclass casts the view with this id to that type when it builds
   * the binding.
   */
  @NonNull
  public final LinearLayout titleConstraintLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topLine30View;

  /**
   * Views arrive in field order, which is alphabetical and differs from the layout's slot order.
   * The subclass does the reordering, so a new view needs both a parameter here and a matching
   * slot there. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityErrorrecordPracticeAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout,
      AppCompatTextView allPeriodsTextView,
      LinearLayout answerBottomLayout,
      AppCompatImageView answerBottomSheetImageView,
      AppCompatTextView answerBottomSheetTextView,
      LinearLayout answerSheetBottomLayout,
      View bottomLineView,
      AppCompatImageView collectImageView,
      LinearLayout collectLayout,
      AppCompatTextView collectTextView,
      AppCompatImageView commentImageView,
      LinearLayout commentLayout,
      AppCompatTextView commentNumberTextView,
      AppCompatTextView commentTextView,
      RecyclerView listRecyclerView,
      AppCompatTextView nameTextView,
      AppCompatImageView noteImageView,
      LinearLayout noteLayout,
      AppCompatTextView noteTextView,
      AppCompatTextView numberPeriodsTextView,
      SegmentTabLayout segmentTabLayout,
      SegmentTabLayout segmentTabLayoutDark,
      AppCompatImageView settingImageView,
      LinearLayout settingLayout,
      AppCompatTextView settingTextView,
      AppCompatImageView titleBackImageView,
      LinearLayout titleConstraintLayout,
      LinearLayout topLayout,
      View topLine30View) {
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
    this.commentImageView = commentImageView;
    this.commentLayout = commentLayout;
    this.commentNumberTextView = commentNumberTextView;
    this.commentTextView = commentTextView;
    this.listRecyclerView = listRecyclerView;
    this.nameTextView = nameTextView;
    this.noteImageView = noteImageView;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.segmentTabLayout = segmentTabLayout;
    this.segmentTabLayoutDark = segmentTabLayoutDark;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.titleBackImageView = titleBackImageView;
    this.titleConstraintLayout = titleConstraintLayout;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityErrorrecordPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorrecordPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource id and returns the binding created for its
    // root, cast to this type.
    return ViewDataBinding.<ActivityErrorrecordPracticeAnswerBinding>inflateInternal(inflater, R.layout.activity_errorrecord_practice_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorrecordPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorrecordPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The tree comes back detached, and the root's
    // XML layout attributes have no parent to be resolved against.
    return ViewDataBinding.<ActivityErrorrecordPracticeAnswerBinding>inflateInternal(inflater, R.layout.activity_errorrecord_practice_answer, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityErrorrecordPracticeAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorrecordPracticeAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for view under this layout's id, and the result is cast to
    // this type.
    return (ActivityErrorrecordPracticeAnswerBinding)bind(component, view, R.layout.activity_errorrecord_practice_answer);
  }
}
