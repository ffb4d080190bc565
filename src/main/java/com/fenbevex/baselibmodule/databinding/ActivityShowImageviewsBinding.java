/*
 * Gives typed access to the four views with ids in activity_show_imageviews: a back image, a
 * Banner and two text views. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Each overload that takes no component fills in DataBindingUtil's default component
 * and forwards to its deprecated twin. The protected constructor is reached only through a
 * subclass, which picks the views out of the tree and passes them in.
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
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_show_imageviews; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityShowImageviewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView currentNumberTextView;

  @NonNull
  public final AppCompatTextView maxNumberTextView;

  /**
   * The base class gets the local field count, which is the number of observable fields it tracks;
   * the concrete subclass passes 0.
   */
  protected ActivityShowImageviewsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImageView, Banner banner, AppCompatTextView currentNumberTextView, AppCompatTextView maxNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.banner = banner;
    this.currentNumberTextView = currentNumberTextView;
    this.maxNumberTextView = maxNumberTextView;
  }

  @NonNull
  public static ActivityShowImageviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, so
    // it can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<ActivityShowImageviewsBinding>inflateInternal(inflater, R.layout.activity_show_imageviews, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the returned
    // root to a container.
    return ViewDataBinding.<ActivityShowImageviewsBinding>inflateInternal(inflater, R.layout.activity_show_imageviews, null, false, component);
  }

  public static ActivityShowImageviewsBinding bind(@NonNull View view) {
    // The view must be the root of this layout; any other view makes the cast in the overload
    // below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_show_imageviews.
    return (ActivityShowImageviewsBinding)bind(component, view, R.layout.activity_show_imageviews);
  }
}
