/*
 * Gives typed access to the twenty views of activity_exam_estimatescore_operate. These include the
 * score and periods text views, listRecyclerView, the scrollPrevPage and scrollNextPage text
 * views, the answer-sheet and submit-over groups, a bottom banner and a watermark image. As in the
 * other bindings, static inflate and bind helpers forward to ViewDataBinding with the layout id.
 * The concrete subclass maps the views and passes them in, and the constructor stores each one in
 * a final field. A single bindable click listener is held so it can be read back.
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

import com.fenbevex.answerpracticemodule.R;
import com.youth.banner.Banner;

/**
 * Every view field is a non-null final set once in the constructor, so references can be cached by
 * callers for the binding's lifetime.
 */
public abstract class ActivityExamEstimatescoreOperateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allNumberTextView;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final AppCompatImageView answerBottomSheetImageView;

  @NonNull
  public final AppCompatTextView answerBottomSheetTextView;

  @NonNull
  public final LinearLayout answerSheetLayout;

  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final AppCompatTextView numberTextView1;

  @NonNull
  public final AppCompatTextView scoreTextView;

  @NonNull
  public final AppCompatTextView scrollNextPage;

  @NonNull
  public final AppCompatTextView scrollPrevPage;

  @NonNull
  public final AppCompatImageView submitOverImageView;

  @NonNull
  public final LinearLayout submitOverLayout;

  @NonNull
  public final AppCompatTextView submitOverTextView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatImageView waterMarkImageView;

  /**
   * Holds the listener given to setClickListener; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The twenty view parameters come in alphabetical order, unrelated to their slots in the mapped
   * array; for example, the subclass passes bindings[16] first, for allNumberTextView. Adding a
   * view means updating both this signature and that call.
   */
  protected ActivityExamEstimatescoreOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView allNumberTextView,
      AppCompatTextView allPeriodsTextView, AppCompatImageView answerBottomSheetImageView,
      AppCompatTextView answerBottomSheetTextView, LinearLayout answerSheetLayout, Banner bottomBanner,
      LinearLayout bottomLayout, View bottomLineView, LinearLayout contentLayout,
      RecyclerView listRecyclerView, AppCompatTextView numberPeriodsTextView,
      AppCompatTextView numberTextView1, AppCompatTextView scoreTextView,
      AppCompatTextView scrollNextPage, AppCompatTextView scrollPrevPage,
      AppCompatImageView submitOverImageView, LinearLayout submitOverLayout,
      AppCompatTextView submitOverTextView, ConstraintLayout topLayout,
      AppCompatImageView waterMarkImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNumberTextView = allNumberTextView;
    this.allPeriodsTextView = allPeriodsTextView;
    this.answerBottomSheetImageView = answerBottomSheetImageView;
    this.answerBottomSheetTextView = answerBottomSheetTextView;
    this.answerSheetLayout = answerSheetLayout;
    this.bottomBanner = bottomBanner;
    this.bottomLayout = bottomLayout;
    this.bottomLineView = bottomLineView;
    this.contentLayout = contentLayout;
    this.listRecyclerView = listRecyclerView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.numberTextView1 = numberTextView1;
    this.scoreTextView = scoreTextView;
    this.scrollNextPage = scrollNextPage;
    this.scrollPrevPage = scrollPrevPage;
    this.submitOverImageView = submitOverImageView;
    this.submitOverLayout = submitOverLayout;
    this.submitOverTextView = submitOverTextView;
    this.topLayout = topLayout;
    this.waterMarkImageView = waterMarkImageView;
  }

  /**
   * Left to the subclass, which writes mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static ActivityExamEstimatescoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_exam_estimatescore_operate; with attachToRoot false, the parent
    // only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_estimatescore_operate, root, attachToRoot, component);
  }

  /**
   * Detached inflation: with no parent, the root's layout_ attributes have nothing to resolve
   * against.
   */
  @NonNull
  public static ActivityExamEstimatescoreOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic return to this binding class.
    return ViewDataBinding.<ActivityExamEstimatescoreOperateBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_operate, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout.
   */
  public static ActivityExamEstimatescoreOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamEstimatescoreOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A cast from the base ViewDataBinding that bind returns.
    return (ActivityExamEstimatescoreOperateBinding)bind(component, view, R.layout.activity_exam_estimatescore_operate);
  }
}
