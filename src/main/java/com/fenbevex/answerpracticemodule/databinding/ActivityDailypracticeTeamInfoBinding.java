/*
 * Abstract binding that holds the twelve id'd views of activity_dailypractice_team_info as final
 * non-null fields, among them a SmartRefreshLayout, a RecyclerView and a title bar's back button
 * and title text. The field order differs from the layout order the subclass maps, so the subclass
 * picks slots out of order when passing them in. inflate overloads without a component delegate to
 * the deprecated ones with DataBindingUtil's default component, and bind casts the binding it
 * looks up.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_dailypractice_team_info: its 12 views with ids, no layout variables.
 */
public abstract class ActivityDailypracticeTeamInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final AppCompatTextView rankTextView;

  @NonNull
  public final AppCompatTextView rankingListTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView rightOperationTextView;

  @NonNull
  public final AppCompatTextView rightRateTextView;

  @NonNull
  public final AppCompatTextView rightTopicTextView;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final AppCompatTextView wordsTextView;

  @NonNull
  public final AppCompatTextView wordsTopTextView;

  /**
   * The arguments come in field order, while the subclass supplies them from layout slots: for
   * example, inviteLayout comes from slot 4 and rightOperationTextView from slot 1. If the two
   * orders drift apart, the mistake only fails at the cast when the types differ.
   */
  protected ActivityDailypracticeTeamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inviteLayout,
      AppCompatTextView rankTextView,
      AppCompatTextView rankingListTextView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView rightOperationTextView,
      AppCompatTextView rightRateTextView,
      AppCompatTextView rightTopicTextView,
      AppCompatImageView titleBackImageView,
      AppCompatTextView titleCenterTextView,
      AppCompatTextView wordsTextView,
      AppCompatTextView wordsTopTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteLayout = inviteLayout;
    this.rankTextView = rankTextView;
    this.rankingListTextView = rankingListTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightOperationTextView = rightOperationTextView;
    this.rightRateTextView = rightRateTextView;
    this.rightTopicTextView = rightTopicTextView;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
    this.wordsTextView = wordsTextView;
    this.wordsTopTextView = wordsTopTextView;
  }

  @NonNull
  public static ActivityDailypracticeTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout id, so the returned object is a
    // binding for it. root supplies layout params, and attachToRoot decides whether the view is
    // added.
    return ViewDataBinding.<ActivityDailypracticeTeamInfoBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailypracticeTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the view is returned detached and without a container's layout params.
    return ViewDataBinding.<ActivityDailypracticeTeamInfoBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_info, null, false, component);
  }

  public static ActivityDailypracticeTeamInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailypracticeTeamInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
    return (ActivityDailypracticeTeamInfoBinding)bind(component, view, R.layout.activity_dailypractice_team_info);
  }
}
