/*
 * Gives typed access to five views of the vertical play-over layout: a back image, two text views
 * and two LinearLayouts. Static factories inflate that layout or wrap a view already inflated from
 * it. Overloads without a component look up DataBindingUtil's default and forward to the ones that
 * pass the fixed layout id to ViewDataBinding. The fields are final and set only through the
 * protected constructor, so a binding always carries the same view references.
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

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.video_layout_play_over_vertical; fields are assigned once in the constructor and never change.
 */
public abstract class VideoLayoutPlayOverVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView overPlayBackImageView;

  /**
   * Named after its view id exactly as written, so the field name changes only if that id does.
   */
  @NonNull
  public final AppCompatTextView overPlayFullNameextView;

  @NonNull
  public final LinearLayout overPlayTopLayout;

  @NonNull
  public final LinearLayout overToPlayerLayout;

  /**
   * Lower-case name because it follows its view id as written.
   */
  @NonNull
  public final AppCompatTextView topshowlayoutreplaytext;

  /**
   * Two text views and two LinearLayouts share types, so only this parameter order keeps, for
   * example, overPlayTopLayout and overToPlayerLayout from being swapped; the compiler would
   * accept a swap.
   */
  protected VideoLayoutPlayOverVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView overPlayBackImageView, AppCompatTextView overPlayFullNameextView, LinearLayout overPlayTopLayout, LinearLayout overToPlayerLayout, AppCompatTextView topshowlayoutreplaytext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overPlayBackImageView = overPlayBackImageView;
    this.overPlayFullNameextView = overPlayFullNameextView;
    this.overPlayTopLayout = overPlayTopLayout;
    this.overToPlayerLayout = overToPlayerLayout;
    this.topshowlayoutreplaytext = topshowlayoutreplaytext;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static VideoLayoutPlayOverVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the layout id is fixed, so the result matches this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static VideoLayoutPlayOverVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLayoutPlayOverVerticalBinding>inflateInternal(inflater, R.layout.video_layout_play_over_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static VideoLayoutPlayOverVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoLayoutPlayOverVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoLayoutPlayOverVerticalBinding>inflateInternal(inflater, R.layout.video_layout_play_over_vertical, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout using the default component.
   */
  public static VideoLayoutPlayOverVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLayoutPlayOverVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.video_layout_play_over_vertical.
    return (VideoLayoutPlayOverVerticalBinding)bind(component, view, R.layout.video_layout_play_over_vertical);
  }
}
