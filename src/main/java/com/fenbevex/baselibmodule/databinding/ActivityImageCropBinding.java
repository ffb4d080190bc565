/*
 * Data-binding class for the image crop layout, exposing its cancel and complete text views and
 * the UCropView as fields. The static inflate overloads all end in ViewDataBinding.inflateInternal
 * with the layout id, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding for R.layout.activity_image_crop; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatTextView completeTextView;

  @NonNull
  public final UCropView ucrop;

  /**
   * The view arguments arrive in the same order as the slots that the concrete binding fills from
   * its id map.
   */
  protected ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancelTextView, AppCompatTextView completeTextView, UCropView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.completeTextView = completeTextView;
    this.ucrop = ucrop;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and the layout root's layout parameters are
    // not applied.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated elsewhere instead of inflating a new one.
   */
  public static ActivityImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_image_crop.
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }
}
