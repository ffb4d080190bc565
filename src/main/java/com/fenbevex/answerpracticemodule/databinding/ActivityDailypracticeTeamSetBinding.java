/*
 * Holds typed references to the four views with ids in the activity_dailypractice_team_set layout:
 * two AppCompatTextViews and two ClearEditText inputs. Static factories either inflate the layout
 * through ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind.
 * Each overload without a component forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once, in the
 * constructor, by the concrete subclass.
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

import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

/**
 * Binding for activity_dailypractice_team_set: its 4 views with ids, no layout variables.
 */
public abstract class ActivityDailypracticeTeamSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView quitTeamButton;

  @NonNull
  public final ClearEditText teamDeclarationEditText;

  @NonNull
  public final ClearEditText teamNameEditText;

  @NonNull
  public final AppCompatTextView teamTitleTextView;

  /**
   * Parameters come in the same order as the fields, not layout order; the subclass must pass each
   * view in the matching position.
   */
  protected ActivityDailypracticeTeamSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView quitTeamButton,
      ClearEditText teamDeclarationEditText,
      ClearEditText teamNameEditText,
      AppCompatTextView teamTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quitTeamButton = quitTeamButton;
    this.teamDeclarationEditText = teamDeclarationEditText;
    this.teamNameEditText = teamNameEditText;
    this.teamTitleTextView = teamTitleTextView;
  }

  @NonNull
  public static ActivityDailypracticeTeamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component; attachToRoot decides whether the new tree is added to root or
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailypracticeTeamSetBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailypracticeTeamSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticeTeamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityDailypracticeTeamSetBinding>inflateInternal(inflater, R.layout.activity_dailypractice_team_set, null, false, component);
  }

  public static ActivityDailypracticeTeamSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailypracticeTeamSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // activity_dailypractice_team_set.
    return (ActivityDailypracticeTeamSetBinding)bind(component, view, R.layout.activity_dailypractice_team_set);
  }
}
