/*
 * Gives typed, named access to the views of the fragment_homepage layout through one public final
 * field per exposed view. A subclass such as FragmentHomepageBindingImpl reads the views out of
 * the inflated tree and hands them to the constructor once. Callers get an instance in one of two
 * ways: the static inflate overloads build a new tree from R.layout.fragment_homepage, and bind
 * wraps a tree that was already inflated. The overloads without a component argument forward to
 * the ones that take one, passing DataBindingUtil's default component, so every path ends in
 * either ViewDataBinding.inflateInternal or the static ViewDataBinding.bind.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.FloatButtonLayout;
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView;
import com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout;
import com.fenbevex.baselibmodule.widget.viewPager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Declares no bound expressions of its own, so the concrete subclass supplies the update cycle
 * ViewDataBinding requires: invalidateAll, hasPendingBindings, setVariable, onFieldChange and
 * executeBindings.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addSubscribeMoreInfoTextView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The layout's root view: the subclass fills it from binding slot 0, the slot that holds the
   * root, and it is typed as a FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView countDownRecyclerView;

  @NonNull
  public final AppCompatTextView countDownTextView;

  @NonNull
  public final AppCompatTextView dailyAccuracyTextView;

  @NonNull
  public final LinearLayout dailyPracticeLayout;

  @NonNull
  public final AppCompatTextView dailyPracticePlan;

  @NonNull
  public final AppCompatTextView dailyPracticeTextView;

  @NonNull
  public final AppCompatTextView dailyTotalNumberTextView;

  @NonNull
  public final AppCompatTextView employmentMoreTextView;

  @NonNull
  public final RecyclerView employmentRecyclerView;

  @NonNull
  public final LinearLayout examKnowledgePointLayout;

  @NonNull
  public final RecyclerView examKnowledgePointRecyclerView;

  @NonNull
  public final FloatButtonLayout floatButtonLayout;

  @NonNull
  public final AppCompatImageView groupAllImageView;

  @NonNull
  public final LinearLayout groupContentLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final LinearLayout handpickTopicLayout;

  @NonNull
  public final RecyclerView handpickTopicRecyclerView;

  @NonNull
  public final LinearLayout homePageTabLayout;

  @NonNull
  public final LinearLayout jobLayout;

  @NonNull
  public final AppCompatTextView keepDailyTotalDayTextView;

  @NonNull
  public final AppCompatImageView leftArrowsImageView;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final AppCompatTextView moreExamKnowledgePoint;

  @NonNull
  public final AppCompatTextView moreExamKnowledgePointTextView;

  @NonNull
  public final AppCompatTextView moreHandpickTopic;

  @NonNull
  public final AppCompatTextView moreHandpickTopicTextView;

  @NonNull
  public final AppCompatTextView moreSingleTabTextView;

  @NonNull
  public final AppCompatTextView myTeamInfoTextView;

  @NonNull
  public final ObservableScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView provinceTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView rightArrowsImageView;

  @NonNull
  public final AppCompatCheckBox roleCheckBox;

  @NonNull
  public final LinearLayout roleTextLayout;

  @NonNull
  public final LinearLayout roleTextLeftLayout;

  @NonNull
  public final LinearLayout roleTextLeftLayoutOut;

  @NonNull
  public final AppCompatTextView roleTextView;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout singleTabLayout;

  @NonNull
  public final AppCompatTextView singleTabTextView;

  @NonNull
  public final NurseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabLayoutLinearLayout;

  @NonNull
  public final WrapContentHeightViewPager tabViewPager;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final LinearLayout topBannerLayout;

  @NonNull
  public final RecyclerView topBannerRecyclerView;

  @NonNull
  public final LinearLayout topCountDownLayout;

  /**
   * Typed only as View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View topHeightView;

  @NonNull
  public final RecyclerView trialsMenuRecyclerView;

  /**
   * After the three superclass arguments, the parameters run in alphabetical order of the field
   * names, not in layout order, so a subclass must pass each view in exactly this position. A
   * mismatched type fails to compile, but swapping two views of the same type, such as two
   * AppCompatTextView arguments, compiles and silently binds the wrong view. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its table of observed local fields from it.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addSubscribeMoreInfoTextView, LinearLayout bottomLayout,
      FrameLayout contentLayout, RecyclerView countDownRecyclerView,
      AppCompatTextView countDownTextView, AppCompatTextView dailyAccuracyTextView,
      LinearLayout dailyPracticeLayout, AppCompatTextView dailyPracticePlan,
      AppCompatTextView dailyPracticeTextView, AppCompatTextView dailyTotalNumberTextView,
      AppCompatTextView employmentMoreTextView, RecyclerView employmentRecyclerView,
      LinearLayout examKnowledgePointLayout, RecyclerView examKnowledgePointRecyclerView,
      FloatButtonLayout floatButtonLayout, AppCompatImageView groupAllImageView,
      LinearLayout groupContentLayout, LinearLayout groupLayout, AppCompatTextView groupName,
      LinearLayout groupNameLayout, LinearLayout handpickTopicLayout,
      RecyclerView handpickTopicRecyclerView, LinearLayout homePageTabLayout,
      LinearLayout jobLayout, AppCompatTextView keepDailyTotalDayTextView,
      AppCompatImageView leftArrowsImageView, ShadowLayout mShadowLayout,
      AppCompatTextView moreExamKnowledgePoint, AppCompatTextView moreExamKnowledgePointTextView,
      AppCompatTextView moreHandpickTopic, AppCompatTextView moreHandpickTopicTextView,
      AppCompatTextView moreSingleTabTextView, AppCompatTextView myTeamInfoTextView,
      ObservableScrollView nestedScrollView, AppCompatTextView provinceTextView,
      SmartRefreshLayout refreshLayout, AppCompatImageView rightArrowsImageView,
      AppCompatCheckBox roleCheckBox, LinearLayout roleTextLayout, LinearLayout roleTextLeftLayout,
      LinearLayout roleTextLeftLayoutOut, AppCompatTextView roleTextView,
      LinearLayout serviceLayout, LinearLayout singleTabLayout,
      AppCompatTextView singleTabTextView, NurseSwipeRefreshLayout swipeRefreshLayout,
      LinearLayout tabLayoutLinearLayout, WrapContentHeightViewPager tabViewPager, Banner topBanner,
      LinearLayout topBannerLayout, RecyclerView topBannerRecyclerView,
      LinearLayout topCountDownLayout, View topHeightView, RecyclerView trialsMenuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies: nothing is looked up, inflated or validated here, so the subclass is
    // responsible for passing the right views.
    this.addSubscribeMoreInfoTextView = addSubscribeMoreInfoTextView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.countDownRecyclerView = countDownRecyclerView;
    this.countDownTextView = countDownTextView;
    this.dailyAccuracyTextView = dailyAccuracyTextView;
    this.dailyPracticeLayout = dailyPracticeLayout;
    this.dailyPracticePlan = dailyPracticePlan;
    this.dailyPracticeTextView = dailyPracticeTextView;
    this.dailyTotalNumberTextView = dailyTotalNumberTextView;
    this.employmentMoreTextView = employmentMoreTextView;
    this.employmentRecyclerView = employmentRecyclerView;
    this.examKnowledgePointLayout = examKnowledgePointLayout;
    this.examKnowledgePointRecyclerView = examKnowledgePointRecyclerView;
    this.floatButtonLayout = floatButtonLayout;
    this.groupAllImageView = groupAllImageView;
    this.groupContentLayout = groupContentLayout;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.handpickTopicLayout = handpickTopicLayout;
    this.handpickTopicRecyclerView = handpickTopicRecyclerView;
    this.homePageTabLayout = homePageTabLayout;
    this.jobLayout = jobLayout;
    this.keepDailyTotalDayTextView = keepDailyTotalDayTextView;
    this.leftArrowsImageView = leftArrowsImageView;
    this.mShadowLayout = mShadowLayout;
    this.moreExamKnowledgePoint = moreExamKnowledgePoint;
    this.moreExamKnowledgePointTextView = moreExamKnowledgePointTextView;
    this.moreHandpickTopic = moreHandpickTopic;
    this.moreHandpickTopicTextView = moreHandpickTopicTextView;
    this.moreSingleTabTextView = moreSingleTabTextView;
    this.myTeamInfoTextView = myTeamInfoTextView;
    this.nestedScrollView = nestedScrollView;
    this.provinceTextView = provinceTextView;
    this.refreshLayout = refreshLayout;
    this.rightArrowsImageView = rightArrowsImageView;
    this.roleCheckBox = roleCheckBox;
    this.roleTextLayout = roleTextLayout;
    this.roleTextLeftLayout = roleTextLeftLayout;
    this.roleTextLeftLayoutOut = roleTextLeftLayoutOut;
    this.roleTextView = roleTextView;
    this.serviceLayout = serviceLayout;
    this.singleTabLayout = singleTabLayout;
    this.singleTabTextView = singleTabTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayoutLinearLayout = tabLayoutLinearLayout;
    this.tabViewPager = tabViewPager;
    this.topBanner = topBanner;
    this.topBannerLayout = topBannerLayout;
    this.topBannerRecyclerView = topBannerRecyclerView;
    this.topCountDownLayout = topCountDownLayout;
    this.topHeightView = topHeightView;
    this.trialsMenuRecyclerView = trialsMenuRecyclerView;
  }

  /**
   * Builds a fresh tree from fragment_homepage with the default component. root supplies the
   * layout parameters for the top view, and attachToRoot decides whether the tree is also added to
   * root; from Fragment.onCreateView it is passed false because the fragment system adds the
   * returned view itself.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null when nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and the root's layout_ attributes have no
   * parent to apply to; the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false, which is why this path never attaches
    // the tree.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated instead of inflating one; view is expected to be the
   * root of a fragment_homepage layout.
   */
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for the given layout id and returns the
    // base type, hence the cast to this class.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
