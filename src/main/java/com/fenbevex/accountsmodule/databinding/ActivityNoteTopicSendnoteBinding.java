/*
 * Holds typed references to the thirteen views of the activity_note_topic_sendnote layout and
 * gives callers two ways to get a binding: inflate the layout, or bind to a view that already
 * holds it. Each convenience overload fills in DataBindingUtil's default component and forwards to
 * a deprecated overload taking the component as an Object. That overload passes
 * R.layout.activity_note_topic_sendnote to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityNoteTopicSendnoteBindingImpl extends this class and supplies the
 * views, read from its bindings array, to the protected constructor. The constructor stores them
 * in final fields that never change afterwards.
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

public abstract class ActivityNoteTopicSendnoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox addCommentCheckBox;

  @NonNull
  public final AppCompatTextView addCommentTextView;

  @NonNull
  public final LinearLayout addImageView;

  @NonNull
  public final AppCompatImageView addShowImageView;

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
   * The parameters come in alphabetical field order, and the subclass's casts must match it one
   * for one. ActivityNoteTopicSendnoteBindingImpl, for example, passes its slot 11 as
   * addCommentCheckBox and its slot 0, the root, as contentLayout.
   */
  protected ActivityNoteTopicSendnoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox addCommentCheckBox,
      AppCompatTextView addCommentTextView,
      LinearLayout addImageView,
      AppCompatImageView addShowImageView,
      AppCompatTextView closeImageView,
      LinearLayout commentLayout,
      AppCompatEditText contentEditText,
      LinearLayout contentEditTextLayout,
      LinearLayout contentLayout,
      LinearLayout deleteImageView,
      AppCompatTextView sendTextView,
      AppCompatImageView showImageView,
      AppCompatTextView titleTextView) {
    // The superclass must be set up before the view fields are assigned; _localFieldCount sizes
    // its table of observed fields, and 0 from the subclass means none are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentCheckBox = addCommentCheckBox;
    this.addCommentTextView = addCommentTextView;
    this.addImageView = addImageView;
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
  public static ActivityNoteTopicSendnoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides the layout parameters for the inflated tree, and attachToRoot decides whether
    // the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityNoteTopicSendnoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the single-argument version below, so both always inflate
    // R.layout.activity_note_topic_sendnote.
    return ViewDataBinding.<ActivityNoteTopicSendnoteBinding>inflateInternal(inflater, R.layout.activity_note_topic_sendnote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteTopicSendnoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityNoteTopicSendnoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the returned root is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<ActivityNoteTopicSendnoteBinding>inflateInternal(inflater, R.layout.activity_note_topic_sendnote, null, false, component);
  }

  public static ActivityNoteTopicSendnoteBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityNoteTopicSendnoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to the sendnote layout.
    return (ActivityNoteTopicSendnoteBinding)bind(component, view, R.layout.activity_note_topic_sendnote);
  }
}
