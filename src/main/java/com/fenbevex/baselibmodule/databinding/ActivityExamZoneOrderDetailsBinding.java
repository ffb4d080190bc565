/*
 * Gives typed access to the views of the exam-zone order details layout: a root content container,
 * a refresh layout, and a titled list section. The inflate methods build those views from
 * activity_exam_zone_order_details and return the binding. bind wraps a view tree already inflated
 * from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component to the others, so every path ends in inflateInternal or the superclass bind with the
 * same layout id.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.widget.textview.GradientTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExamZoneOrderDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the bindings array, which holds the layout's root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout knowledgeLayout;

  @NonNull
  public final RecyclerView knowledgePointRecyclerView;

  @NonNull
  public final GradientTextView knowledgeTittleTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each field is final and set only here, so a reference never changes for the binding's
   * lifetime; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityExamZoneOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout knowledgeLayout,
      RecyclerView knowledgePointRecyclerView, GradientTextView knowledgeTittleTextView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.knowledgeLayout = knowledgeLayout;
    this.knowledgePointRecyclerView = knowledgePointRecyclerView;
    this.knowledgeTittleTextView = knowledgeTittleTextView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityExamZoneOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamZoneOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExamZoneOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_zone_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamZoneOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamZoneOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views stay detached and the caller must add the root view itself.
    return ViewDataBinding.<ActivityExamZoneOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_zone_order_details, null, false, component);
  }

  public static ActivityExamZoneOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamZoneOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_exam_zone_order_details, since that
    // layout id chooses the binding class returned.
    return (ActivityExamZoneOrderDetailsBinding)bind(component, view, R.layout.activity_exam_zone_order_details);
  }
}
