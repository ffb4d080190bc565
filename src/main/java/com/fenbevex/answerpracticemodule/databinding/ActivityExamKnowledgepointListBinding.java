/*
 * Keeps direct references to the views with ids in the knowledge-point list layout, including two
 * RecyclerViews and a SmartRefreshLayout. Static factories either inflate the layout or bind an
 * existing tree from it. The short overloads look up DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_exam_knowledgepoint_list. Views arrive once through the protected
 * constructor, so each final field refers to the same view for the binding's whole life.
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
 * Binding for activity_exam_knowledgepoint_list: its 9 views with ids, no layout variables.
 */
public abstract class ActivityExamKnowledgepointListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeRoleTextView;

  @NonNull
  public final LinearLayout chooseRoleLayout;

  @NonNull
  public final AppCompatTextView confirmRoleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView knowledgePointRecyclerView;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final LinearLayout showContentLayout;

  @NonNull
  public final AppCompatTextView showRoleTextView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A subclass passes the views it found in the tree. ViewDataBinding uses _localFieldCount to
   * size its observable-field tracking, and the subclass passes 0.
   */
  protected ActivityExamKnowledgepointListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView changeRoleTextView,
      LinearLayout chooseRoleLayout,
      AppCompatTextView confirmRoleTextView,
      LinearLayout contentLayout,
      RecyclerView knowledgePointRecyclerView,
      RecyclerView roleRecyclerView,
      LinearLayout showContentLayout,
      AppCompatTextView showRoleTextView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRoleTextView = changeRoleTextView;
    this.chooseRoleLayout = chooseRoleLayout;
    this.confirmRoleTextView = confirmRoleTextView;
    this.contentLayout = contentLayout;
    this.knowledgePointRecyclerView = knowledgePointRecyclerView;
    this.roleRecyclerView = roleRecyclerView;
    this.showContentLayout = showContentLayout;
    this.showRoleTextView = showRoleTextView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only provides layout
   * parameters and the result stays detached.
   */
  @NonNull
  public static ActivityExamKnowledgepointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil's global setting and may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamKnowledgepointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding for this layout,
    // typed as this class.
    return ViewDataBinding.<ActivityExamKnowledgepointListBinding>inflateInternal(inflater, R.layout.activity_exam_knowledgepoint_list, root, attachToRoot, component);
  }

  /**
   * The root is inflated with no parent, so it has no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityExamKnowledgepointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamKnowledgepointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the same as inflating a free-standing tree.
    return ViewDataBinding.<ActivityExamKnowledgepointListBinding>inflateInternal(inflater, R.layout.activity_exam_knowledgepoint_list, null, false, component);
  }

  /**
   * For a tree already inflated from this layout, this maps the existing views instead of creating
   * new ones.
   */
  public static ActivityExamKnowledgepointListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamKnowledgepointListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil picks the binding by the layout id. The cast relies on the view actually
    // belonging to activity_exam_knowledgepoint_list.
    return (ActivityExamKnowledgepointListBinding)bind(component, view, R.layout.activity_exam_knowledgepoint_list);
  }
}
