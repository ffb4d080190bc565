/*
 * Exposes the nine views with ids in activity_topic_single (four linear layouts, two image views,
 * a text view, a recycler view and a plain View) and provides factories that inflate the layout or
 * bind an already inflated root of it. Every factory path ends in the library's inflateInternal or
 * bind with R.layout.activity_topic_single and casts the returned ViewDataBinding to this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_topic_single: its 9 views with ids, no layout variables.
 */
public abstract class ActivityTopicSingleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatImageView noteImageView;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLine30View;

  /**
   * A subclass passes the nine views already resolved from the inflated tree, in the order of
   * these parameters.
   */
  protected ActivityTopicSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout,
      AppCompatImageView collectImageView,
      LinearLayout collectLayout,
      LinearLayout commentLayout,
      AppCompatTextView commentNumberTextView,
      RecyclerView listRecyclerView,
      AppCompatImageView noteImageView,
      LinearLayout noteLayout,
      View topLine30View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.collectImageView = collectImageView;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.commentNumberTextView = commentNumberTextView;
    this.listRecyclerView = listRecyclerView;
    this.noteImageView = noteImageView;
    this.noteLayout = noteLayout;
    this.topLine30View = topLine30View;
  }

  @NonNull
  public static ActivityTopicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true gets the inflated tree added to it; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicSingleBinding>inflateInternal(inflater, R.layout.activity_topic_single, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is not attached and has no parent layout parameters.
    return ViewDataBinding.<ActivityTopicSingleBinding>inflateInternal(inflater, R.layout.activity_topic_single, null, false, component);
  }

  public static ActivityTopicSingleBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_topic_single;
    // DataBindingUtil.getDefaultComponent() fills in the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTopicSingleBinding)bind(component, view, R.layout.activity_topic_single);
  }
}
