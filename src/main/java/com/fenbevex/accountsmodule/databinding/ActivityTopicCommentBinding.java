/*
 * Binds the activity_topic_comment layout to typed fields: six final view references and a
 * bindable click listener, reached through static inflate and bind factories. Every factory ends
 * in a ViewDataBinding helper that inflates or wraps the layout and returns the concrete subclass.
 * That subclass looks up the views, passes them through the protected constructor and implements
 * setClickListener. Callers take an instance from a factory and then use the public view fields
 * directly.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout commentSetLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sendCommentLayout;

  /**
   * Bindable listener slot. The annotation yields the BR.clickListener id that the subclass
   * matches in setVariable, and getClickListener returns whatever was last stored here.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive already resolved by the subclass, ordered alphabetically by field name.
   * _localFieldCount is the number of observable fields tracked, which the subclass passes as
   * zero.
   */
  protected ActivityTopicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImageView, AppCompatTextView commentNumberTextView,
      RecyclerView commentRecyclerView, LinearLayout commentSetLayout,
      SmartRefreshLayout refreshLayout, LinearLayout sendCommentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.commentNumberTextView = commentNumberTextView;
    this.commentRecyclerView = commentRecyclerView;
    this.commentSetLayout = commentSetLayout;
    this.refreshLayout = refreshLayout;
    this.sendCommentLayout = sendCommentLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTopicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was installed through
    // DataBindingUtil, and that value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root whose XML layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<ActivityTopicCommentBinding>inflateInternal(inflater, R.layout.activity_topic_comment, null, false, component);
  }

  public static ActivityTopicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_topic_comment layout, because the library
    // checks its tag against this layout id.
    return (ActivityTopicCommentBinding)bind(component, view, R.layout.activity_topic_comment);
  }
}
