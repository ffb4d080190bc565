/*
 * Holds typed references to the views of the activity_exam_exam_knowledgepoint_list layout,
 * including a SegmentTabLayout, three RecyclerViews and a SmartRefreshLayout, plus a bindable
 * click listener. Its static inflate and bind overloads all resolve to the same layout resource
 * through ViewDataBinding, so they return the concrete binding mapped to that layout. Views are
 * fixed in the constructor. The listener is available only through the abstract setter and
 * getClickListener.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A subclass must provide setClickListener and pass every view, all declared non-null, to the
 * constructor.
 */
public abstract class ActivityExamExamKnowledgepointListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeRoleTextView;

  @NonNull
  public final NestedScrollView chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView examKnowledgePointRecyclerView;

  @NonNull
  public final SegmentTabLayout examKnowledgePointTabLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final LinearLayout showContentLayout;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Null until setClickListener or the subclass's setVariable stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each located view in its final field. The subclass shown passes 0 as _localFieldCount,
   * so no observable fields are tracked.
   */
  protected ActivityExamExamKnowledgepointListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView changeRoleTextView, NestedScrollView chooseRoleLayout,
      AppCompatTextView confirmRoleTextView, LinearLayout contentLayout,
      RecyclerView examKnowledgePointRecyclerView, SegmentTabLayout examKnowledgePointTabLayout,
      RecyclerView roleRecyclerView, LinearLayout showContentLayout,
      AppCompatTextView showRoleTextView, SmartRefreshLayout smartRefreshLayout,
      RecyclerView tagRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.examKnowledgePointRecyclerView = examKnowledgePointRecyclerView;
    this.examKnowledgePointTabLayout = examKnowledgePointTabLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.showContentLayout = showContentLayout;
    this.showRoleTextView = showRoleTextView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tagRecyclerView = tagRecyclerView;
  }

  /**
   * Abstract so the concrete binding controls what storing the listener does.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last listener stored, or null.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new hierarchy is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  public static ActivityExamExamKnowledgepointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout and relies on it mapping to this binding type.
    return ViewDataBinding.<ActivityExamExamKnowledgepointListBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, ending in the overload below with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityExamExamKnowledgepointListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamExamKnowledgepointListBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_list, null, false, component);
  }

  /**
   * Expects the root view of this layout and uses the default component.
   */
  public static ActivityExamExamKnowledgepointListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamExamKnowledgepointListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the concrete class from the layout id, and the cast narrows the return
    // type.
    return (ActivityExamExamKnowledgepointListBinding)bind(component, view, R.layout.activity_exam_exam_knowledgepoint_list);
  }
}
