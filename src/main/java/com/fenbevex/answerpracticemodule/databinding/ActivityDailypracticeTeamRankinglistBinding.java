/*
 * Holds typed references to the four views with ids in the activity_dailypractice_team_rankinglist
 * layout and offers static factories that create or attach a binding for it. The inflate overloads
 * pass an inflater, an optional parent and an attach flag to ViewDataBinding.inflateInternal with
 * this layout's resource id. The bind overloads wrap a view that was already inflated from that
 * layout. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so each path ends in one of two library calls.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_dailypractice_team_rankinglist: its 4 views with ids, no layout variables.
 */
public abstract class ActivityDailypracticeTeamRankinglistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView doneTimeTextView;

  @NonNull
  public final AppCompatTextView rankNumberTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Only the concrete subclass calls this, passing the views it looked up by slot; it passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityDailypracticeTeamRankinglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView doneTimeTextView,
      AppCompatTextView rankNumberTextView,
      RecyclerView recyclerView,
      AppCompatTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneTimeTextView = doneTimeTextView;
    this.rankNumberTextView = rankNumberTextView;
    this.recyclerView = recyclerView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static ActivityDailypracticeTeamRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailypracticeTeamRankinglistBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_rankinglist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailypracticeTeamRankinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamRankinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and receives
    // no layout parameters from a parent.
    return ViewDataBinding.<ActivityDailypracticeTeamRankinglistBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_rankinglist, null, false, component);
  }

  public static ActivityDailypracticeTeamRankinglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailypracticeTeamRankinglistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_dailypractice_team_rankinglist, because the
    // library result is cast to this type.
    return (ActivityDailypracticeTeamRankinglistBinding)bind(component, view, R.layout.activity_dailypractice_team_rankinglist);
  }
}
