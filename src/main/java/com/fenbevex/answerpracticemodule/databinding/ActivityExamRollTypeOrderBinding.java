/*
 * Exposes the three views with ids in the roll-type order layout: a list, a name label and a
 * refresh container. Static factories build the binding by inflating
 * R.layout.activity_exam_roll_type_order or by binding an existing tree. The short overloads fetch
 * DataBindingUtil's default component and hand it to the deprecated overloads. Those overloads end
 * in ViewDataBinding's inflateInternal or bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_exam_roll_type_order: its 3 views with ids, no layout variables.
 */
public abstract class ActivityExamRollTypeOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView knowledgePointRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views come from a subclass that already located them. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityExamRollTypeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView knowledgePointRecyclerView,
      AppCompatTextView nameTextView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowledgePointRecyclerView = knowledgePointRecyclerView;
    this.nameTextView = nameTextView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityExamRollTypeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRollTypeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding typed as this
    // class.
    return ViewDataBinding.<ActivityExamRollTypeOrderBinding>inflateInternal(inflater, R.layout.activity_exam_roll_type_order, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the component is the global default, which may be null.
   */
  @NonNull
  public static ActivityExamRollTypeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRollTypeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamRollTypeOrderBinding>inflateInternal(inflater, R.layout.activity_exam_roll_type_order, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from this layout.
   */
  public static ActivityExamRollTypeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamRollTypeOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding in DataBindingUtil. The cast assumes the view is from this
    // layout.
    return (ActivityExamRollTypeOrderBinding)bind(component, view, R.layout.activity_exam_roll_type_order);
  }
}
