/*
 * Holds typed references to the entrance layout's views, among them three RecyclerViews, a
 * SmartRefreshLayout, two LinearLayouts and five AppCompatTextViews. The inflate overloads inflate
 * R.layout.activity_examinfo_entrance, and the bind overloads wrap a tree already inflated from
 * it. Both reach ViewDataBinding, which builds the matching subclass. Overloads without a
 * component argument use DataBindingUtil's default component, which is null unless set. All fields
 * are final and assigned once in the constructor.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_examinfo_entrance: its 11 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoEntranceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView articleMoreTextView;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final AppCompatTextView changeRoleTextView;

  @NonNull
  public final LinearLayout chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final AppCompatTextView guideTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  /**
   * Receives the views in this parameter order from a subclass and passes the binding component,
   * root and observed-field count up unchanged.
   */
  protected ActivityExaminfoEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView articleMoreTextView,
      RecyclerView articleRecyclerView,
      AppCompatTextView changeRoleTextView,
      LinearLayout chooseRoleLayout,
      AppCompatTextView confirmRoleTextView,
      LinearLayout contentLayout,
      RecyclerView guideRecyclerView,
      AppCompatTextView guideTextView,
      SmartRefreshLayout refreshLayout,
      RecyclerView roleRecyclerView,
      AppCompatTextView showRoleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleMoreTextView = articleMoreTextView;
    this.articleRecyclerView = articleRecyclerView;
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.guideRecyclerView = guideRecyclerView;
    this.guideTextView = guideTextView;
    this.refreshLayout = refreshLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.showRoleTextView = showRoleTextView;
  }

  /**
   * attachToRoot decides whether root becomes the parent. A null root with false leaves the
   * inflated view without parent layout parameters.
   */
  @NonNull
  public static ActivityExaminfoEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation through DataBindingUtil and returns the binding typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityExaminfoEntranceBinding>inflateInternal(inflater, R.layout.activity_examinfo_entrance, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach or set the returned root view.
   */
  @NonNull
  public static ActivityExaminfoEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoEntranceBinding>inflateInternal(inflater, R.layout.activity_examinfo_entrance, null, false, component);
  }

  /**
   * Wraps a view tree inflated from this layout outside these methods, using the default
   * component.
   */
  public static ActivityExaminfoEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout because the lookup checks its tag. The cast narrows
    // the result to this type.
    return (ActivityExaminfoEntranceBinding)bind(component, view, R.layout.activity_examinfo_entrance);
  }
}
