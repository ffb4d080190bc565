/*
 * Gives typed access to the single list view of the course-detail layout, and offers static ways
 * to get that access by inflating the layout or by wrapping a view already inflated from it. Each
 * inflate and bind overload without a component fetches DataBindingUtil's default component and
 * forwards to its component-taking twin. That twin hands the fixed layout id to ViewDataBinding,
 * which builds the binding.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.fragment_video_course_detail_list; fields are assigned once in the constructor and never change.
 */
public abstract class FragmentVideoCourseDetailListBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it points at the same RecyclerView for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView dataRecyclerView;

  /**
   * Protected, so instances come only through a subclass; the view is stored as given, and the
   * local field count goes unchanged to ViewDataBinding.
   */
  protected FragmentVideoCourseDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dataRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentVideoCourseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component; the layout id is fixed here, so the result
   * always fits this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoCourseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCourseDetailListBinding>inflateInternal(inflater, R.layout.fragment_video_course_detail_list, root, attachToRoot, component);
  }

  /**
   * For callers with no parent at hand; the root is inflated detached.
   */
  @NonNull
  public static FragmentVideoCourseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCourseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the XML root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentVideoCourseDetailListBinding>inflateInternal(inflater, R.layout.fragment_video_course_detail_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, reusing the default component.
   */
  public static FragmentVideoCourseDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCourseDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.fragment_video_course_detail_list.
    return (FragmentVideoCourseDetailListBinding)bind(component, view, R.layout.fragment_video_course_detail_list);
  }
}
