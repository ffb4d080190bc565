/*
 * Exposes the views of the fragment_homepage_less layout as public final fields, with the same
 * inflate and bind entry points as FragmentHomepageBinding, here tied to
 * R.layout.fragment_homepage_less. Several field names match that class, such as refreshLayout,
 * roleCheckBox and the daily practice text views. The two types share no parent besides
 * ViewDataBinding, though, so code serving both layouts cannot treat one as the other. A concrete
 * subclass fills the fields through the constructor, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomepageLessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dailyAccuracyTextView;

  @NonNull
  public final AppCompatTextView dailyPracticePlan;

  @NonNull
  public final AppCompatTextView dailyPracticeTextView;

  @NonNull
  public final AppCompatTextView dailyTotalNumberTextView;

  @NonNull
  public final LinearLayout examKnowledgePointLayout;

  @NonNull
  public final RecyclerView examKnowledgePointRecyclerView;

  /**
   * This field, the today and total counters and trialsMenuGridRecyclerView have no namesake in
   * FragmentHomepageBinding; the remaining fields reuse its names.
   */
  @NonNull
  public final AppCompatImageView homePageShareImageView;

  @NonNull
  public final AppCompatTextView keepDailyTotalDayTextView;

  @NonNull
  public final AppCompatTextView moreExamKnowledgePoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatCheckBox roleCheckBox;

  @NonNull
  public final AppCompatTextView roleTextView;

  @NonNull
  public final AppCompatTextView todayNumberTextView;

  @NonNull
  public final AppCompatTextView totalDayTextView;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  @NonNull
  public final RecyclerView trialsMenuGridRecyclerView;

  /**
   * After the three superclass arguments, the parameters follow alphabetical field order. A
   * subclass must keep that order: most of them are AppCompatTextView, so a swap would still
   * compile.
   */
  protected FragmentHomepageLessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dailyAccuracyTextView,
      AppCompatTextView dailyPracticePlan, AppCompatTextView dailyPracticeTextView,
      AppCompatTextView dailyTotalNumberTextView, LinearLayout examKnowledgePointLayout,
      RecyclerView examKnowledgePointRecyclerView, AppCompatImageView homePageShareImageView,
      AppCompatTextView keepDailyTotalDayTextView, AppCompatTextView moreExamKnowledgePoint,
      SmartRefreshLayout refreshLayout, AppCompatCheckBox roleCheckBox,
      AppCompatTextView roleTextView, AppCompatTextView todayNumberTextView,
      AppCompatTextView totalDayTextView, AppCompatTextView totalNumberTextView,
      RecyclerView trialsMenuGridRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyAccuracyTextView = dailyAccuracyTextView;
    this.dailyPracticePlan = dailyPracticePlan;
    this.dailyPracticeTextView = dailyPracticeTextView;
    this.dailyTotalNumberTextView = dailyTotalNumberTextView;
    this.examKnowledgePointLayout = examKnowledgePointLayout;
    this.examKnowledgePointRecyclerView = examKnowledgePointRecyclerView;
    this.homePageShareImageView = homePageShareImageView;
    this.keepDailyTotalDayTextView = keepDailyTotalDayTextView;
    this.moreExamKnowledgePoint = moreExamKnowledgePoint;
    this.refreshLayout = refreshLayout;
    this.roleCheckBox = roleCheckBox;
    this.roleTextView = roleTextView;
    this.todayNumberTextView = todayNumberTextView;
    this.totalDayTextView = totalDayTextView;
    this.totalNumberTextView = totalNumberTextView;
    this.trialsMenuGridRecyclerView = trialsMenuGridRecyclerView;
  }

  /**
   * Inflates a new tree with the default component; root gives the layout parameters, and
   * attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static FragmentHomepageLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageLessBinding>inflateInternal(inflater, R.layout.fragment_homepage_less, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static FragmentHomepageLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageLessBinding>inflateInternal(inflater, R.layout.fragment_homepage_less, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated fragment_homepage_less tree.
   */
  @NonNull
  public static FragmentHomepageLessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageLessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the static bind returns the base ViewDataBinding.
    return (FragmentHomepageLessBinding)bind(component, view, R.layout.fragment_homepage_less);
  }
}
