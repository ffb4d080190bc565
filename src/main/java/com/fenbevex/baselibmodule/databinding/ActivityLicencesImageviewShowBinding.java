/*
 * Data-binding class for the activity_licences_imageview_show layout, exposing two
 * AppCompatImageViews and one AppCompatTextView as final fields. Its inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and its bind overloads wrap a view tree
 * inflated from it. Without a component argument, DataBindingUtil's default component is used.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.activity_licences_imageview_show; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityLicencesImageviewShowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  /**
   * The argument order photoView, titleBackImageView, titleCenterTextView must stay aligned with
   * slots 1, 2 and 3 in the concrete binding.
   */
  protected ActivityLicencesImageviewShowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView photoView, AppCompatImageView titleBackImageView, AppCompatTextView titleCenterTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
  }

  @NonNull
  public static ActivityLicencesImageviewShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated four-argument form does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicencesImageviewShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true with a non-null root adds the inflated tree to that root.
    return ViewDataBinding.<ActivityLicencesImageviewShowBinding>inflateInternal(inflater, R.layout.activity_licences_imageview_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLicencesImageviewShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicencesImageviewShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result is detached.
    return ViewDataBinding.<ActivityLicencesImageviewShowBinding>inflateInternal(inflater, R.layout.activity_licences_imageview_show, null, false, component);
  }

  public static ActivityLicencesImageviewShowBinding bind(@NonNull View view) {
    // Wraps an already inflated tree with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicencesImageviewShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_licences_imageview_show.
    return (ActivityLicencesImageviewShowBinding)bind(component, view, R.layout.activity_licences_imageview_show);
  }
}
