/*
 * Gives typed access to the back image view and the photo view in activity_show_one_picture. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout. Each overload without a component forwards to its
 * deprecated twin with DataBindingUtil's default component. The fields are filled only by a
 * subclass calling the protected constructor.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.activity_show_one_picture; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityShowOnePictureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView photoView;

  /**
   * The local field count goes to ViewDataBinding as the number of observable fields it tracks;
   * the concrete binding passes 0.
   */
  protected ActivityShowOnePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImageView, AppCompatImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityShowOnePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOnePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root, and the binding keeps the layout's own
    // root view.
    return ViewDataBinding.<ActivityShowOnePictureBinding>inflateInternal(inflater, R.layout.activity_show_one_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowOnePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOnePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached and its
    // layout params are not resolved.
    return ViewDataBinding.<ActivityShowOnePictureBinding>inflateInternal(inflater, R.layout.activity_show_one_picture, null, false, component);
  }

  public static ActivityShowOnePictureBinding bind(@NonNull View view) {
    // Only the root view of this layout is valid here; other views break the cast in the overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowOnePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_show_one_picture.
    return (ActivityShowOnePictureBinding)bind(component, view, R.layout.activity_show_one_picture);
  }
}
