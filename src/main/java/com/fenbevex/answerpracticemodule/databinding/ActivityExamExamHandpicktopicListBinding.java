/*
 * Gives typed access to the four views with ids in the activity_exam_exam_handpicktopic_list
 * layout. They are a SegmentTabLayout from the FlycoTabLayout library, a RecyclerView, a
 * SmartRefreshLayout and a count TextView. Each static inflate and bind method passes the layout
 * id to the data binding library. The library creates the concrete binding and stores the views
 * through the protected constructor into final fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take a component from the caller.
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
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_exam_exam_handpicktopic_list: its 4 views with ids, no layout variables.
 */
public abstract class ActivityExamExamHandpicktopicListBinding extends ViewDataBinding {
  /**
   * A segmented tab control; the layout must declare this exact class, or the subclass's cast
   * fails.
   */
  @NonNull
  public final SegmentTabLayout examKnowledgePointTabLayout;

  /**
   * Nothing here sets an adapter or layout manager on this list; whoever uses the binding must set
   * them.
   */
  @NonNull
  public final RecyclerView handpickTopicRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  /**
   * Views arrive in alphabetical order. The subclass passes slot 1, then 3, 2 and 4 to match.
   */
  protected ActivityExamExamHandpicktopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout examKnowledgePointTabLayout,
      RecyclerView handpickTopicRecyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView totalNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examKnowledgePointTabLayout = examKnowledgePointTabLayout;
    this.handpickTopicRecyclerView = handpickTopicRecyclerView;
    this.refreshLayout = refreshLayout;
    this.totalNumberTextView = totalNumberTextView;
  }

  @NonNull
  public static ActivityExamExamHandpicktopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamExamHandpicktopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the binding it returns to this
    // type.
    return ViewDataBinding.<ActivityExamExamHandpicktopicListBinding>inflateInternal(inflater, R.layout.activity_exam_exam_handpicktopic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamExamHandpicktopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root element's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamExamHandpicktopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityExamExamHandpicktopicListBinding>inflateInternal(inflater, R.layout.activity_exam_exam_handpicktopic_list, null, false, component);
  }

  public static ActivityExamExamHandpicktopicListBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamExamHandpicktopicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by layout id, and the cast assumes the view is the root of
    // activity_exam_exam_handpicktopic_list.
    return (ActivityExamExamHandpicktopicListBinding)bind(component, view, R.layout.activity_exam_exam_handpicktopic_list);
  }
}
