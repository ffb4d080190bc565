/*
 * Holds typed references to the send-comment layout's views: four AppCompatImageView, two
 * LinearLayout, an AppCompatEditText and an AppCompatTextView. The inflate overloads inflate
 * R.layout.activity_examinfo_article_send_comment, and the bind overloads wrap a tree already
 * inflated from it. Both end in ViewDataBinding, which selects the concrete subclass and
 * constructs it. Overloads lacking a component argument use DataBindingUtil.getDefaultComponent(),
 * which is null when none has been set.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_examinfo_article_send_comment: its 8 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoArticleSendCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView deleteImageView;

  @NonNull
  public final AppCompatTextView sendTextView;

  @NonNull
  public final AppCompatImageView showImageView;

  /**
   * Called only by a subclass, which passes the found views in this parameter order. The
   * parameters are alphabetical by name, which differs from the slot numbers the subclass reads
   * them from.
   */
  protected ActivityExaminfoArticleSendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addImageView,
      AppCompatImageView closeImageView,
      LinearLayout commentLayout,
      AppCompatEditText contentEditText,
      LinearLayout contentLayout,
      AppCompatImageView deleteImageView,
      AppCompatTextView sendTextView,
      AppCompatImageView showImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageView = addImageView;
    this.closeImageView = closeImageView;
    this.commentLayout = commentLayout;
    this.contentEditText = contentEditText;
    this.contentLayout = contentLayout;
    this.deleteImageView = deleteImageView;
    this.sendTextView = sendTextView;
    this.showImageView = showImageView;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False keeps it detached and uses a
   * non-null root only for layout parameters.
   */
  @NonNull
  public static ActivityExaminfoArticleSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoArticleSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal, which inflates the layout through DataBindingUtil and returns
    // its binding typed as this class.
    return ViewDataBinding.<ActivityExaminfoArticleSendCommentBinding>inflateInternal(inflater, R.layout.activity_examinfo_article_send_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityExaminfoArticleSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoArticleSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoArticleSendCommentBinding>inflateInternal(inflater, R.layout.activity_examinfo_article_send_comment, null, false, component);
  }

  /**
   * Uses the default component for a tree that was inflated from this layout by other means.
   */
  public static ActivityExaminfoArticleSendCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoArticleSendCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag and the layout id choose the implementation, so the view passed must be this
    // layout's root. The cast narrows the returned ViewDataBinding.
    return (ActivityExaminfoArticleSendCommentBinding)bind(component, view, R.layout.activity_examinfo_article_send_comment);
  }
}
