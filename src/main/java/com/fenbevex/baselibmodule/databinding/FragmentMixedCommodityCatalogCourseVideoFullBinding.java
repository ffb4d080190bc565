/*
 * Exposes four id'd views of R.layout.fragment_mixed_commodity_catalog_course_video_full as public
 * fields and offers static inflate and bind methods to create the binding. Short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass this
 * layout's id to ViewDataBinding.inflateInternal or bind. The views then reach this class through
 * the protected constructor, called by the concrete subclass.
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
 * Binding for R.layout.fragment_mixed_commodity_catalog_course_video_full; fields are assigned once in the constructor and never change.
 */
public abstract class FragmentMixedCommodityCatalogCourseVideoFullBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chapterSectionTextView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * chapterSectionTextView and nameTextView share a type, so swapping their arguments compiles and
   * quietly exchanges the two fields.
   */
  protected FragmentMixedCommodityCatalogCourseVideoFullBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView chapterSectionTextView, RecyclerView dataRecyclerView, AppCompatTextView nameTextView, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterSectionTextView = chapterSectionTextView;
    this.dataRecyclerView = dataRecyclerView;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time and may be null; it is
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout params and
    // leaves the caller to add the view.
    return ViewDataBinding.<FragmentMixedCommodityCatalogCourseVideoFullBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog_course_video_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogCourseVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With neither parent nor attach, the root's layout_ attributes produce no LayoutParams until
    // the view is placed in a container.
    return ViewDataBinding.<FragmentMixedCommodityCatalogCourseVideoFullBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog_course_video_full, null, false, component);
  }

  public static FragmentMixedCommodityCatalogCourseVideoFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMixedCommodityCatalogCourseVideoFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.fragment_mixed_commodity_catalog_course_video_full.
    return (FragmentMixedCommodityCatalogCourseVideoFullBinding)bind(component, view, R.layout.fragment_mixed_commodity_catalog_course_video_full);
  }
}
