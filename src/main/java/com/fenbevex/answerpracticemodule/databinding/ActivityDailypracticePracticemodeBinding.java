/*
 * Abstract binding that holds the id'd views of activity_dailypractice_practicemode as final
 * non-null fields, among them a RecyclerView list, a ProgressBar and a plain View. The concrete
 * subclass passes them to the protected constructor in declaration order. Callers get an instance
 * through the inflate or bind factories, which all resolve to this layout id, and overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_dailypractice_practicemode: its 8 views with ids, no layout variables.
 */
public abstract class ActivityDailypracticePracticemodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  @NonNull
  public final ProgressBar paperProgressBar;

  @NonNull
  public final AppCompatTextView roleNameTextView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View topLine30View;

  /**
   * Parameter order must match the casts in the subclass constructor. Swapping two
   * AppCompatTextView slots would still compile but bind the wrong views.
   */
  protected ActivityDailypracticePracticemodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout,
      AppCompatTextView allPeriodsTextView,
      RecyclerView listRecyclerView,
      AppCompatTextView numberPeriodsTextView,
      ProgressBar paperProgressBar,
      AppCompatTextView roleNameTextView,
      LinearLayout topLayout,
      View topLine30View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.allPeriodsTextView = allPeriodsTextView;
    this.listRecyclerView = listRecyclerView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.paperProgressBar = paperProgressBar;
    this.roleNameTextView = roleNameTextView;
    this.topLayout = topLayout;
    this.topLine30View = topLine30View;
  }

  @NonNull
  public static ActivityDailypracticePracticemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticePracticemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout so the result is the binding, not just the view. root,
    // if given, supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ActivityDailypracticePracticemodeBinding>inflateInternal(inflater, R.layout.activity_dailypractice_practicemode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailypracticePracticemodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailypracticePracticemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is left unattached.
    return ViewDataBinding.<ActivityDailypracticePracticemodeBinding>inflateInternal(inflater, R.layout.activity_dailypractice_practicemode, null, false, component);
  }

  public static ActivityDailypracticePracticemodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailypracticePracticemodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDailypracticePracticemodeBinding)bind(component, view, R.layout.activity_dailypractice_practicemode);
  }
}
