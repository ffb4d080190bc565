/*
 * Holds typed references to six id'd views of
 * R.layout.fragment_mixed_commodity_catalog_course_video. Static entry points build the binding
 * either from a LayoutInflater or from an existing root view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand this layout's id
 * to ViewDataBinding.inflateInternal or bind. The concrete subclass's constructor then supplies
 * the views through the protected constructor.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.fragment_mixed_commodity_catalog_course_video; fields are assigned once in the constructor and never change.
 */
public abstract class FragmentMixedCommodityCatalogCourseVideoBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers get only View methods here without casting.
   */
  @NonNull
  public final View blurryView;

  @NonNull
  public final AppCompatTextView chapterSectionTextView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView seeMoreTextView;

  /**
   * The argument order must match the order the subclass passes. chapterSectionTextView,
   * nameTextView and seeMoreTextView share a type, so swapping any two compiles and silently binds
   * the wrong views.
   */
  protected FragmentMixedCommodityCatalogCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View blurryView, AppCompatTextView chapterSectionTextView, RecyclerView dataRecyclerView, AppCompatTextView nameTextView, NestedScrollView nestedScrollView, AppCompatTextView seeMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurryView = blurryView;
    this.chapterSectionTextView = chapterSectionTextView;
    this.dataRecyclerView = dataRecyclerView;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
    this.seeMoreTextView = seeMoreTextView;
  }

  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view. With
    // true, the view is added to root during inflation.
    return ViewDataBinding.<FragmentMixedCommodityCatalogCourseVideoBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes on the layout's root are not turned into
    // LayoutParams. The container the caller later adds the view to decides its size.
    return ViewDataBinding.<FragmentMixedCommodityCatalogCourseVideoBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog_course_video, null, false, component);
  }

  public static FragmentMixedCommodityCatalogCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMixedCommodityCatalogCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.fragment_mixed_commodity_catalog_course_video.
    return (FragmentMixedCommodityCatalogCourseVideoBinding)bind(component, view, R.layout.fragment_mixed_commodity_catalog_course_video);
  }
}
