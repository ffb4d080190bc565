/*
 * Binds the activity_topic_comment_replylist layout to four final view fields and a bindable click
 * listener, and offers static inflate and bind factories. The factories without a component
 * argument forward to the deprecated overloads, using DataBindingUtil's default component. Those
 * overloads hand the layout id to ViewDataBinding, which builds the concrete subclass. The
 * subclass resolves the views, passes them to the protected constructor and supplies
 * setClickListener.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicCommentReplylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView replyHintTextView;

  @NonNull
  public final LinearLayout sendCommentLayout;

  /**
   * Written only by the subclass setter, so getClickListener returns null until a listener has
   * been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass each looked-up view in the
   * matching position.
   */
  protected ActivityTopicCommentReplylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commentRecyclerView, SmartRefreshLayout refreshLayout,
      AppCompatTextView replyHintTextView, LinearLayout sendCommentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.replyHintTextView = replyHintTextView;
    this.sendCommentLayout = sendCommentLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTopicCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only
    // contributes layout parameters, and a null root gives neither.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_comment_replylist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicCommentReplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicCommentReplylistBinding>inflateInternal(inflater, R.layout.activity_topic_comment_replylist, null, false, component);
  }

  public static ActivityTopicCommentReplylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicCommentReplylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, whose tag the library checks
    // before building the binding.
    return (ActivityTopicCommentReplylistBinding)bind(component, view, R.layout.activity_topic_comment_replylist);
  }
}
