/*
 * Holds typed references to the views with ids in the daily-practice setting layout, plus one
 * bindable click listener, and offers static inflate and bind factories for that layout. The
 * layout holds two scroll areas: chooseRoleLayout with a role list and a confirm button, and
 * settingLayout with a day list and summary texts. The concrete subclass resolves all 14 views and
 * passes them to the constructor in declaration order. The factories use ViewDataBinding to create
 * that subclass for R.layout.activity_exam_dailypractice_setting.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and assigned once in the constructor, so the references never change
 * after binding.
 */
public abstract class ActivityExamDailypracticeSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeRoleTextView;

  /**
   * NestedScrollView wrapping roleRecyclerView and confirmRoleTextView; it is a separate scroll
   * area from settingLayout.
   */
  @NonNull
  public final NestedScrollView chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  /**
   * Root of the inflated tree; the subclass takes it from slot 0 of its mapped views instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView dailyAccuracyTextView;

  @NonNull
  public final AppCompatTextView dailyPracticePlan;

  @NonNull
  public final AppCompatTextView dailyTotalNumberTextView;

  /**
   * Neither this list nor roleRecyclerView gets an adapter here, so the screen must attach both.
   */
  @NonNull
  public final RecyclerView dayListRecyclerView;

  @NonNull
  public final AppCompatTextView myTeamInfoTextView;

  @NonNull
  public final AppCompatTextView openDailyPracticeTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final NestedScrollView settingLayout;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  /**
   * Observable binding property; stays null until setClickListener or setVariable supplies a
   * listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order must match the casts in the concrete subclass. Same-typed neighbours such as
   * the two RecyclerViews or the two NestedScrollViews would compile if swapped and wire the wrong
   * views.
   */
  protected ActivityExamDailypracticeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView changeRoleTextView,
      NestedScrollView chooseRoleLayout, AppCompatTextView confirmRoleTextView,
      LinearLayout contentLayout, AppCompatTextView dailyAccuracyTextView,
      AppCompatTextView dailyPracticePlan, AppCompatTextView dailyTotalNumberTextView,
      RecyclerView dayListRecyclerView, AppCompatTextView myTeamInfoTextView,
      AppCompatTextView openDailyPracticeTextView, SmartRefreshLayout refreshLayout,
      RecyclerView roleRecyclerView, NestedScrollView settingLayout,
      AppCompatTextView showRoleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.dailyAccuracyTextView = dailyAccuracyTextView;
    this.dailyPracticePlan = dailyPracticePlan;
    this.dailyTotalNumberTextView = dailyTotalNumberTextView;
    this.dayListRecyclerView = dayListRecyclerView;
    this.myTeamInfoTextView = myTeamInfoTextView;
    this.openDailyPracticeTextView = openDailyPracticeTextView;
    this.refreshLayout = refreshLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.settingLayout = settingLayout;
    this.showRoleTextView = showRoleTextView;
  }

  /**
   * Implemented by the subclass, whose setVariable also forwards the clickListener variable id
   * here.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with a null root, the top view's
   * layout params are not resolved against a parent.
   */
  @NonNull
  public static ActivityExamDailypracticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeSettingBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamDailypracticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attachment: the caller must place the returned root into a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeSettingBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_setting, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout without creating views.
   */
  @NonNull
  public static ActivityExamDailypracticeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the helper's ViewDataBinding result to this layout's binding type.
    return (ActivityExamDailypracticeSettingBinding)bind(component, view, R.layout.activity_exam_dailypractice_setting);
  }
}
