/*
 * Gives typed access to the fragment_comment_send layout's SmartRefreshLayout and RecyclerView,
 * stored in two final fields that the protected constructor sets once. Each inflate overload leads
 * to inflateInternal with this layout resource. The shorter overloads only add the default
 * DataBindingUtil component, plus a null parent and attachToRoot false when no parent is given.
 * bind builds the binding over a tree that already exists.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommentSendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views found by the concrete subclass, which passes 0 for _localFieldCount since
   * it observes no fields.
   */
  protected FragmentCommentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCommentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default component; the parent and attachToRoot go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentCommentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentSendBinding>inflateInternal(inflater, R.layout.fragment_comment_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static FragmentCommentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentSendBinding>inflateInternal(inflater, R.layout.fragment_comment_send, null, false, component);
  }

  public static FragmentCommentSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static FragmentCommentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for views already inflated from fragment_comment_send; the cast depends on
    // this layout id.
    return (FragmentCommentSendBinding)bind(component, view, R.layout.fragment_comment_send);
  }
}
