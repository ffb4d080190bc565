/*
 * Holds typed references to the comment reply list layout's views: a SmartRefreshLayout, a
 * RecyclerView, an AppCompatTextView and a LinearLayout. Inflate overloads create
 * R.layout.activity_examinfo_comment_replylist, and bind overloads wrap an existing tree from it.
 * Both go through ViewDataBinding, which constructs the matching subclass. Where no component is
 * passed, DataBindingUtil's default component is used.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_examinfo_comment_replylist: its 4 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoCommentReplylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView replyHintTextView;

  @NonNull
  public final LinearLayout sendCommentLayout;

  /**
   * Takes the views from the subclass in parameter order and stores each in its final field.
   */
  protected ActivityExaminfoCommentReplylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRecyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView replyHintTextView,
      LinearLayout sendCommentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.replyHintTextView = replyHintTextView;
    this.sendCommentLayout = sendCommentLayout;
  }

  /**
   * root is the intended parent: it receives the layout when attachToRoot is true, and otherwise
   * only provides layout parameters if non-null.
   */
  @NonNull
  public static ActivityExaminfoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoCommentReplylistBinding>inflateInternal(inflater, R.layout.activity_examinfo_comment_replylist, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places the returned root view.
   */
  @NonNull
  public static ActivityExaminfoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with parent null and attachToRoot false, using the given component.
    return ViewDataBinding.<ActivityExaminfoCommentReplylistBinding>inflateInternal(inflater, R.layout.activity_examinfo_comment_replylist, null, false, component);
  }

  public static ActivityExaminfoCommentReplylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoCommentReplylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup matches the view's tag against this layout id, so only this layout's root view
    // fits. The result is cast to this type.
    return (ActivityExaminfoCommentReplylistBinding)bind(component, view, R.layout.activity_examinfo_comment_replylist);
  }
}
