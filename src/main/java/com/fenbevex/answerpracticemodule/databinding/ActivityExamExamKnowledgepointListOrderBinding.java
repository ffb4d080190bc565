/*
 * Holds typed references to the three views of the activity_exam_exam_knowledgepoint_list_order
 * layout, a RecyclerView, a text view and a SmartRefreshLayout, plus a bindable click listener.
 * The static inflate and bind overloads all resolve to that one layout resource through
 * ViewDataBinding, and the listener is reached through the abstract setter and getClickListener.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExamExamKnowledgepointListOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView knowledgePointRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until a concrete binding's setClickListener stores a listener. getClickListener
   * returns it as is.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Keeps each located view in its final field; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityExamExamKnowledgepointListOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView knowledgePointRecyclerView,
      AppCompatTextView nameTextView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowledgePointRecyclerView = knowledgePointRecyclerView;
    this.nameTextView = nameTextView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left abstract; the concrete binding decides what storing the listener does.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityExamExamKnowledgepointListOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointListOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource, assuming it maps to this binding type.
    return ViewDataBinding.<ActivityExamExamKnowledgepointListOrderBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_list_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamExamKnowledgepointListOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointListOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityExamExamKnowledgepointListOrderBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_list_order, null, false, component);
  }

  public static ActivityExamExamKnowledgepointListOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamExamKnowledgepointListOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the concrete class from the layout id, and the cast narrows the
    // declared type.
    return (ActivityExamExamKnowledgepointListOrderBinding)bind(component, view, R.layout.activity_exam_exam_knowledgepoint_list_order);
  }
}
