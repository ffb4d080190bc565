/*
 * Binds the views of the activity_exam_estimatescore layout to typed fields so an activity can
 * reach them without looking them up by id. The static inflate and bind methods forward to
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The concrete subclass
 * maps the views and passes each one into the protected constructor, which stores them in final
 * fields. A single bindable variable, a click listener, is kept in mClickListener and read back
 * through getClickListener, while setting it is left to the subclass.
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
import com.youth.banner.Banner;

/**
 * Each view field is final and set once by the constructor, so a view can't be swapped after
 * binding; callers read the fields directly.
 */
public abstract class ActivityExamEstimatescoreBinding extends ViewDataBinding {
  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final AppCompatTextView changeRoleTextView;

  @NonNull
  public final NestedScrollView chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView groupNameTextView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Backing field for the clickListener variable; it is protected so the subclass's setter can
   * write it, and it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in alphabetical field order, not in their slot order in the mapped array, and
   * the subclass casts each one from that array. Reordering the parameters here must be matched
   * there. _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected ActivityExamEstimatescoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bottomBanner, AppCompatTextView changeRoleTextView, NestedScrollView chooseRoleLayout,
      AppCompatTextView confirmRoleTextView, LinearLayout contentLayout,
      AppCompatTextView groupNameTextView, AppCompatTextView labelTextView,
      RecyclerView recyclerView, RecyclerView roleRecyclerView,
      AppCompatTextView showRoleTextView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.groupNameTextView = groupNameTextView;
    this.labelTextView = labelTextView;
    this.recyclerView = recyclerView;
    this.roleRecyclerView = roleRecyclerView;
    this.showRoleTextView = showRoleTextView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
   * registered.
   */
  @NonNull
  public static ActivityExamEstimatescoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_estimatescore, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static ActivityExamEstimatescoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamEstimatescoreBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore, null, false, component);
  }

  /**
   * Expects a view tree already inflated from activity_exam_estimatescore and wraps it instead of
   * inflating a new one.
   */
  public static ActivityExamEstimatescoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamEstimatescoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; it picks the concrete
    // class by layout id.
    return (ActivityExamEstimatescoreBinding)bind(component, view, R.layout.activity_exam_estimatescore);
  }
}
