/*
 * Gives typed, non-null handles to the id views of activity_topicpages_landingpage, plus the
 * static entry points that produce them. The inflate overloads go through inflateInternal with
 * that layout resource, while the bind overloads wrap an already inflated root. Each overload
 * without a component argument fills in DataBindingUtil's default component and delegates to its
 * deprecated counterpart. The protected constructor receives the views a concrete subclass has
 * located.
 */
package com.fenbevex.answerpracticemodule.databinding;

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

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_topicpages_landingpage: its 6 views with ids, no layout variables.
 */
public abstract class ActivityTopicpagesLandingpageBinding extends ViewDataBinding {
  /**
   * Public final view fields are set once in the constructor, so callers reach views directly
   * without findViewById.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView picsRecyclerView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final LinearLayout unfoldLayout;

  /**
   * The parameter list fixes the order in which a subclass must pass views. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected ActivityTopicpagesLandingpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      RecyclerView picsRecyclerView,
      LinearLayout shareLayout,
      AppCompatImageView titleBackImageView,
      AppCompatTextView titleCenterTextView,
      LinearLayout unfoldLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.picsRecyclerView = picsRecyclerView;
    this.shareLayout = shareLayout;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
    this.unfoldLayout = unfoldLayout;
  }

  @NonNull
  public static ActivityTopicpagesLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicpagesLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_topicpages_landingpage and returns the binding the library creates for it.
    return ViewDataBinding.<ActivityTopicpagesLandingpageBinding>inflateInternal(inflater, R.layout.activity_topicpages_landingpage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicpagesLandingpageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicpagesLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicpagesLandingpageBinding>inflateInternal(inflater, R.layout.activity_topicpages_landingpage, null, false, component);
  }

  public static ActivityTopicpagesLandingpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicpagesLandingpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_topicpages_landingpage. The base bind result
    // is cast to this type.
    return (ActivityTopicpagesLandingpageBinding)bind(component, view, R.layout.activity_topicpages_landingpage);
  }
}
