/*
 * Gives typed access to the seventeen views with ids in the activity_exam_estimatescore_report
 * layout. They include plain Views, LinearLayouts, AppCompat text and image views, and a
 * SmartRefreshLayout from the SmartRefreshLayout library. The static inflate and bind methods pass
 * the layout id to the data binding library. The library builds the concrete binding and fills
 * each final field once through the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take a component from the
 * caller. Because the fields are final and set before any caller sees the object, a binding keeps
 * the same view references for its whole life.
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

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_exam_estimatescore_report: its 17 views with ids, no layout variables.
 */
public abstract class ActivityExamEstimatescoreReportBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * backgroundImageViewTwo, topHeightView and waterMarkImageViewInner.
   */
  @NonNull
  public final View backgroundImageViewOne;

  @NonNull
  public final View backgroundImageViewTwo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView numberAllTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final LinearLayout reportContentLayout;

  /**
   * restartLayout and shareLayout are LinearLayouts, so any click handling for them is set on the
   * layouts.
   */
  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final AppCompatTextView rollNameTextView;

  @NonNull
  public final AppCompatTextView scoreAllTextView;

  @NonNull
  public final AppCompatTextView scoreTextView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout showContentLayout;

  /**
   * The layout must declare this exact SmartRefreshLayout class at this id; otherwise the
   * subclass's cast fails while the binding is built.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final View topHeightView;

  @NonNull
  public final View waterMarkImageViewInner;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass reorders its slots
   * to match: titleBackImageView sits in slot 1 but is the fourteenth view argument.
   */
  protected ActivityExamEstimatescoreReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundImageViewOne,
      View backgroundImageViewTwo,
      LinearLayout contentLayout,
      AppCompatTextView numberAllTextView,
      AppCompatTextView numberTextView,
      LinearLayout reportContentLayout,
      LinearLayout restartLayout,
      AppCompatTextView rollNameTextView,
      AppCompatTextView scoreAllTextView,
      AppCompatTextView scoreTextView,
      LinearLayout shareLayout,
      LinearLayout showContentLayout,
      SmartRefreshLayout smartRefreshLayout,
      AppCompatImageView titleBackImageView,
      AppCompatTextView titleCenterTextView,
      View topHeightView,
      View waterMarkImageViewInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageViewOne = backgroundImageViewOne;
    this.backgroundImageViewTwo = backgroundImageViewTwo;
    this.contentLayout = contentLayout;
    this.numberAllTextView = numberAllTextView;
    this.numberTextView = numberTextView;
    this.reportContentLayout = reportContentLayout;
    this.restartLayout = restartLayout;
    this.rollNameTextView = rollNameTextView;
    this.scoreAllTextView = scoreAllTextView;
    this.scoreTextView = scoreTextView;
    this.shareLayout = shareLayout;
    this.showContentLayout = showContentLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
    this.topHeightView = topHeightView;
    this.waterMarkImageViewInner = waterMarkImageViewInner;
  }

  @NonNull
  public static ActivityExamEstimatescoreReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamEstimatescoreReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the binding it returns to this
    // type.
    return ViewDataBinding.<ActivityExamEstimatescoreReportBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamEstimatescoreReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamEstimatescoreReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityExamEstimatescoreReportBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_report, null, false, component);
  }

  public static ActivityExamEstimatescoreReportBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamEstimatescoreReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class by layout id, and the cast assumes the view is the
    // root of activity_exam_estimatescore_report.
    return (ActivityExamEstimatescoreReportBinding)bind(component, view, R.layout.activity_exam_estimatescore_report);
  }
}
