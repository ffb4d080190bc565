/*
 * Exposes the views of the activity_examinfo_send_commentreply layout as eight final fields, and
 * offers static ways to get a binding for that layout. Every inflate and bind path ends in
 * ViewDataBinding. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the overload that passes this layout's resource id to inflateInternal or bind. A
 * subclass finds the views and hands them to the protected constructor, so the fields are set once
 * and never reassigned.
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

public abstract class ActivityExaminfoSendCommentreplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addImageView;

  @NonNull
  public final AppCompatTextView closeImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout deleteImageView;

  @NonNull
  public final AppCompatTextView sendTextView;

  @NonNull
  public final AppCompatImageView showImageView;

  /**
   * Parameter order fixes which view lands in which field, so a subclass must pass the views in
   * exactly this order. The component, the root and the count of observed local fields go up to
   * ViewDataBinding.
   */
  protected ActivityExaminfoSendCommentreplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addImageView, AppCompatTextView closeImageView,
      LinearLayout commentLayout, AppCompatEditText contentEditText, LinearLayout contentLayout,
      LinearLayout deleteImageView, AppCompatTextView sendTextView,
      AppCompatImageView showImageView) {
    // The parent must be set up before the view fields, because a constructor's first statement
    // has to be the super call.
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

  @NonNull
  public static ActivityExaminfoSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), so callers don't have to
    // pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only for layout
    // parameters and does not add the view to it.
    return ViewDataBinding.<ActivityExaminfoSendCommentreplyBinding>inflateInternal(inflater, R.layout.activity_examinfo_send_commentreply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExaminfoSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityExaminfoSendCommentreplyBinding>inflateInternal(inflater, R.layout.activity_examinfo_send_commentreply, null, false, component);
  }

  public static ActivityExaminfoSendCommentreplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoSendCommentreplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout, using the layout's
    // resource id, and casts the result to this type.
    return (ActivityExaminfoSendCommentreplyBinding)bind(component, view, R.layout.activity_examinfo_send_commentreply);
  }
}
