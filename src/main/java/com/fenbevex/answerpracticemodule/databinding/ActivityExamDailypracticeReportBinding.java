/*
 * Holds typed references to every view with an id in the daily-practice report layout, plus one
 * bindable click listener, and offers static inflate and bind factories for that layout. The
 * abstract class declares the view fields and a constructor that receives them already resolved. A
 * concrete subclass does the view lookup and passes the views in, in constructor order. The
 * factories go through ViewDataBinding, which picks that subclass for
 * R.layout.activity_exam_dailypractice_report. Callers inflate or bind first, then hand over a
 * listener with setClickListener, which getClickListener returns.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.widget.textview.GradientTextView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExamDailypracticeReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adviseTextView;

  @NonNull
  public final LinearLayout adviseTextViewLayout;

  /**
   * allLayout is the root of the inflated tree. In the concrete subclass it is slot 0 of the
   * mapped views rather than a view found by id.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView analystDailyPracticeTextView;

  @NonNull
  public final AppCompatImageView calendarImageView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final AppCompatTextView calendarTextView;

  @NonNull
  public final AppCompatTextView dailyPracticeAddTextView;

  @NonNull
  public final AppCompatTextView doneTimePersonalTextView;

  @NonNull
  public final LinearLayout inviteTeamLayout;

  @NonNull
  public final AppCompatTextView inviteTeamPreTextView;

  @NonNull
  public final AppCompatTextView inviteTeamTextView;

  @NonNull
  public final AppCompatTextView nameOutTextView;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final AppCompatTextView rankNumberTextView;

  @NonNull
  public final AppCompatImageView rankingFirstImageView;

  @NonNull
  public final LinearLayout rankingFirstLayout;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final AppCompatTextView rankingTextView;

  /**
   * The list shown inside refreshLayout; no adapter or layout manager is set here, so the screen
   * must supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView rightNumberFrontTextView;

  @NonNull
  public final AppCompatTextView rightNumberTextView;

  @NonNull
  public final AppCompatTextView rightRateOutTextView;

  @NonNull
  public final AppCompatTextView rightRateTextUpView;

  @NonNull
  public final AppCompatTextView rightRateTextView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView topicNumberOutTextView;

  @NonNull
  public final AppCompatTextView totalNumberMiddleTextView;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  @NonNull
  public final AppCompatTextView useTimeFrontTextView;

  @NonNull
  public final AppCompatTextView useTimeTextView;

  @NonNull
  public final ShapeableImageView userHeadImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final GradientTextView wordsTextView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0. The parameters must keep the order the subclass uses when casting its mapped views.
   * Many share a type, for example most are AppCompatTextView, so swapping two would compile and
   * silently wire the wrong view.
   */
  protected ActivityExamDailypracticeReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView adviseTextView, LinearLayout adviseTextViewLayout,
      LinearLayout allLayout, AppCompatTextView analystDailyPracticeTextView,
      AppCompatImageView calendarImageView, LinearLayout calendarLayout,
      AppCompatTextView calendarTextView, AppCompatTextView dailyPracticeAddTextView,
      AppCompatTextView doneTimePersonalTextView, LinearLayout inviteTeamLayout,
      AppCompatTextView inviteTeamPreTextView, AppCompatTextView inviteTeamTextView,
      AppCompatTextView nameOutTextView, QMUIProgressBar progressBar,
      AppCompatTextView rankNumberTextView, AppCompatImageView rankingFirstImageView,
      LinearLayout rankingFirstLayout, LinearLayout rankingLayout,
      AppCompatTextView rankingTextView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView rightNumberFrontTextView,
      AppCompatTextView rightNumberTextView, AppCompatTextView rightRateOutTextView,
      AppCompatTextView rightRateTextUpView, AppCompatTextView rightRateTextView,
      LinearLayout topLayout, AppCompatTextView topicNumberOutTextView,
      AppCompatTextView totalNumberMiddleTextView, AppCompatTextView totalNumberTextView,
      AppCompatTextView useTimeFrontTextView, AppCompatTextView useTimeTextView,
      ShapeableImageView userHeadImageView, AppCompatTextView userNameTextView,
      GradientTextView wordsTextView) {
    // Java requires the super call first; it records the binding component, the root view and the
    // field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adviseTextView = adviseTextView;
    this.adviseTextViewLayout = adviseTextViewLayout;
    this.allLayout = allLayout;
    this.analystDailyPracticeTextView = analystDailyPracticeTextView;
    this.calendarImageView = calendarImageView;
    this.calendarLayout = calendarLayout;
    this.calendarTextView = calendarTextView;
    this.dailyPracticeAddTextView = dailyPracticeAddTextView;
    this.doneTimePersonalTextView = doneTimePersonalTextView;
    this.inviteTeamLayout = inviteTeamLayout;
    this.inviteTeamPreTextView = inviteTeamPreTextView;
    this.inviteTeamTextView = inviteTeamTextView;
    this.nameOutTextView = nameOutTextView;
    this.progressBar = progressBar;
    this.rankNumberTextView = rankNumberTextView;
    this.rankingFirstImageView = rankingFirstImageView;
    this.rankingFirstLayout = rankingFirstLayout;
    this.rankingLayout = rankingLayout;
    this.rankingTextView = rankingTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightNumberFrontTextView = rightNumberFrontTextView;
    this.rightNumberTextView = rightNumberTextView;
    this.rightRateOutTextView = rightRateOutTextView;
    this.rightRateTextUpView = rightRateTextUpView;
    this.rightRateTextView = rightRateTextView;
    this.topLayout = topLayout;
    this.topicNumberOutTextView = topicNumberOutTextView;
    this.totalNumberMiddleTextView = totalNumberMiddleTextView;
    this.totalNumberTextView = totalNumberTextView;
    this.useTimeFrontTextView = useTimeFrontTextView;
    this.useTimeTextView = useTimeTextView;
    this.userHeadImageView = userHeadImageView;
    this.userNameTextView = userNameTextView;
    this.wordsTextView = wordsTextView;
  }

  /**
   * Abstract so the concrete subclass decides how to store the listener; setVariable in that
   * subclass also routes the clickListener variable id here.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
   * root; when root is null, the layout params of the layout's top view are not resolved against a
   * parent.
   */
  @NonNull
  public static ActivityExamDailypracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. inflateInternal inflates the layout
   * and returns the binding created for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeReportBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for screens that set the returned root as their
   * content themselves.
   */
  @NonNull
  public static ActivityExamDailypracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityExamDailypracticeReportBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_report, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example one set as content elsewhere;
   * no new views are created.
   */
  @NonNull
  public static ActivityExamDailypracticeReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns a ViewDataBinding, so the cast narrows it to this layout's binding type.
    return (ActivityExamDailypracticeReportBinding)bind(component, view, R.layout.activity_exam_dailypractice_report);
  }
}
