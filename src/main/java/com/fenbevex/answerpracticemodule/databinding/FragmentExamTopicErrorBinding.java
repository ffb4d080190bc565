/*
 * Abstract binding for fragment_exam_topic_error that holds a RecyclerView and a
 * SmartRefreshLayout and offers static factories. The inflate overloads create the hierarchy under
 * an optional parent or detached from any parent, and the bind overloads wrap an existing root
 * view. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, and those call ViewDataBinding with R.layout.fragment_exam_topic_error.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_exam_topic_error: its 2 views with ids, no layout variables.
 */
public abstract class FragmentExamTopicErrorBinding extends ViewDataBinding {
  /**
   * Final and non-null by annotation; set only in the constructor.
   */
  @NonNull
  public final RecyclerView dataRecyclerView;

  /**
   * Also set once in the constructor, from the second view argument.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view parameters come in a fixed order that the subclass must match; the local field count
   * is forwarded unchanged.
   */
  protected FragmentExamTopicErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentExamTopicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamTopicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamTopicErrorBinding>inflateInternal(inflater, R.layout.fragment_exam_topic_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamTopicErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExamTopicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller places the returned root.
    return ViewDataBinding.<FragmentExamTopicErrorBinding>inflateInternal(inflater, R.layout.fragment_exam_topic_error, null, false, component);
  }

  public static FragmentExamTopicErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamTopicErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_exam_topic_error.
    return (FragmentExamTopicErrorBinding)bind(component, view, R.layout.fragment_exam_topic_error);
  }
}
