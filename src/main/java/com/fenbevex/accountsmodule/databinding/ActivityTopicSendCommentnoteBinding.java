/*
 * Binds the activity_topic_send_commentnote layout to fifteen final view fields and offers static
 * inflate and bind factories, with no bindable variables. Each factory passes the layout id to
 * ViewDataBinding, which inflates or wraps the views and returns the concrete subclass. That
 * subclass resolves each view and passes all fifteen through the protected constructor. Because
 * the fields are final and non-null, callers can read them as soon as a factory returns.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public abstract class ActivityTopicSendCommentnoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox addCommentCheckBox;

  @NonNull
  public final AppCompatTextView addCommentTextView;

  /**
   * Typed as LinearLayout. The image views in this layout are addShowImageView and showImageView.
   */
  @NonNull
  public final LinearLayout addImageView;

  @NonNull
  public final AppCompatCheckBox addNoteCheckBox;

  @NonNull
  public final AppCompatTextView addNoteTextView;

  @NonNull
  public final AppCompatImageView addShowImageView;

  /**
   * Despite its name this field is an AppCompatTextView, so only text-view methods are available
   * on it.
   */
  @NonNull
  public final AppCompatTextView closeImageView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final LinearLayout contentEditTextLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout deleteImageView;

  @NonNull
  public final AppCompatTextView sendTextView;

  @NonNull
  public final AppCompatImageView showImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Takes the fifteen views in alphabetical field order. A subclass must keep that order, since
   * each argument is assigned to the field in the same position.
   */
  protected ActivityTopicSendCommentnoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox addCommentCheckBox,
      AppCompatTextView addCommentTextView, LinearLayout addImageView,
      AppCompatCheckBox addNoteCheckBox, AppCompatTextView addNoteTextView,
      AppCompatImageView addShowImageView, AppCompatTextView closeImageView,
      LinearLayout commentLayout, AppCompatEditText contentEditText,
      LinearLayout contentEditTextLayout, LinearLayout contentLayout, LinearLayout deleteImageView,
      AppCompatTextView sendTextView, AppCompatImageView showImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentCheckBox = addCommentCheckBox;
    this.addCommentTextView = addCommentTextView;
    this.addImageView = addImageView;
    this.addNoteCheckBox = addNoteCheckBox;
    this.addNoteTextView = addNoteTextView;
    this.addShowImageView = addShowImageView;
    this.closeImageView = closeImageView;
    this.commentLayout = commentLayout;
    this.contentEditText = contentEditText;
    this.contentEditTextLayout = contentEditTextLayout;
    this.contentLayout = contentLayout;
    this.deleteImageView = deleteImageView;
    this.sendTextView = sendTextView;
    this.showImageView = showImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityTopicSendCommentnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSendCommentnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_send_commentnote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicSendCommentnoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil has one installed, and
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicSendCommentnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicSendCommentnoteBinding>inflateInternal(inflater, R.layout.activity_topic_send_commentnote, null, false, component);
  }

  public static ActivityTopicSendCommentnoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicSendCommentnoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Accepts only the root view of this layout, whose tag the library checks before creating the
    // binding.
    return (ActivityTopicSendCommentnoteBinding)bind(component, view, R.layout.activity_topic_send_commentnote);
  }
}
