/*
 * Gives typed access to the seven views with ids in activity_video_course_catalogue: three text
 * views, a RecyclerView, an image view and two LinearLayouts. Callers obtain an instance through
 * the static inflate overloads, which create the layout via ViewDataBinding.inflateInternal. An
 * instance can also come from the bind overloads, which wrap a root view that already exists. The
 * overloads that take no component add DataBindingUtil's default component and delegate to the
 * deprecated versions. Only a subclass can call the protected constructor, which stores each view
 * once in a final field.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.activity_video_course_catalogue; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityVideoCourseCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chapterSectionTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final AppCompatTextView experienceTextView;

  @NonNull
  public final AppCompatImageView finishImageView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final AppCompatTextView payTextView;

  /**
   * The parameters after _localFieldCount arrive in the same order as the fields; the subclass
   * casts each from its own slot, so the two orders must match.
   */
  protected ActivityVideoCourseCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView chapterSectionTextView, LinearLayout contentLayout, RecyclerView dataRecyclerView, AppCompatTextView experienceTextView, AppCompatImageView finishImageView, LinearLayout payLayout, AppCompatTextView payTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterSectionTextView = chapterSectionTextView;
    this.contentLayout = contentLayout;
    this.dataRecyclerView = dataRecyclerView;
    this.experienceTextView = experienceTextView;
    this.finishImageView = finishImageView;
    this.payLayout = payLayout;
    this.payTextView = payTextView;
  }

  @NonNull
  public static ActivityVideoCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent, and it is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root, while the binding still holds the
    // layout's root view and not root itself.
    return ViewDataBinding.<ActivityVideoCourseCatalogueBinding>inflateInternal(inflater, R.layout.activity_video_course_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root is detached and its layout params remain unresolved
    // until it is added to a container.
    return ViewDataBinding.<ActivityVideoCourseCatalogueBinding>inflateInternal(inflater, R.layout.activity_video_course_catalogue, null, false, component);
  }

  public static ActivityVideoCourseCatalogueBinding bind(@NonNull View view) {
    // The view has to be the root of this layout; a root from another layout fails the cast in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCourseCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_video_course_catalogue.
    return (ActivityVideoCourseCatalogueBinding)bind(component, view, R.layout.activity_video_course_catalogue);
  }
}
