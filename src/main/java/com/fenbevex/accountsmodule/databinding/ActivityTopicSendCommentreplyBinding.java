/*
 * Binds the activity_topic_send_commentreply layout to eight final view fields through static
 * inflate and bind factories, with no bindable variables. The factories without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The library builds the concrete subclass, which resolves the views
 * and hands them to the protected constructor. Callers then use the view fields directly.
 */
package com.fenbevex.accountsmodule.databinding;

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

import com.fenbevex.accountsmodule.R;

public abstract class ActivityTopicSendCommentreplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addImageView;

  /**
   * An AppCompatTextView under this name, the same type as closeImageView in the note layout
   * binding.
   */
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
   * Views come in alphabetical field order, and _localFieldCount reports how many observable
   * fields the subclass tracks.
   */
  protected ActivityTopicSendCommentreplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addImageView, AppCompatTextView closeImageView,
      LinearLayout commentLayout, AppCompatEditText contentEditText, LinearLayout contentLayout,
      LinearLayout deleteImageView, AppCompatTextView sendTextView,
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

  @NonNull
  public static ActivityTopicSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout joins root. Either way, a non-null root
    // supplies its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_send_commentreply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSendCommentreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout parameters
    // are not resolved.
    return ViewDataBinding.<ActivityTopicSendCommentreplyBinding>inflateInternal(inflater, R.layout.activity_topic_send_commentreply, null, false, component);
  }

  public static ActivityTopicSendCommentreplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicSendCommentreplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of this layout, whose tag the library checks before building
    // the binding.
    return (ActivityTopicSendCommentreplyBinding)bind(component, view, R.layout.activity_topic_send_commentreply);
  }
}
