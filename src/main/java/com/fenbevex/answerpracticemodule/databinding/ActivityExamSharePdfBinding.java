/*
 * Holds the two views with ids in the PDF share layout: a title TextView and a share label. Static
 * factories either inflate R.layout.activity_exam_share_pdf or bind a tree that already exists.
 * The overloads without a component look up DataBindingUtil's default one before delegating to the
 * deprecated overloads.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_exam_share_pdf: its 2 views with ids, no layout variables.
 */
public abstract class ActivityExamSharePdfBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final AppCompatTextView sharePdfTextView;

  /**
   * Stores the two views a subclass mapped. The local field count goes to ViewDataBinding for
   * observable-field tracking.
   */
  protected ActivityExamSharePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleTitle,
      AppCompatTextView sharePdfTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.sharePdfTextView = sharePdfTextView;
  }

  /**
   * attachToRoot decides whether the tree is added to root or only takes its layout parameters.
   */
  @NonNull
  public static ActivityExamSharePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamSharePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding typed as this
    // class.
    return ViewDataBinding.<ActivityExamSharePdfBinding>inflateInternal(inflater, R.layout.activity_exam_share_pdf, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the global default component, which may be null.
   */
  @NonNull
  public static ActivityExamSharePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamSharePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamSharePdfBinding>inflateInternal(inflater, R.layout.activity_exam_share_pdf, null, false, component);
  }

  /**
   * Maps an already inflated tree of this layout.
   */
  public static ActivityExamSharePdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamSharePdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from activity_exam_share_pdf.
    return (ActivityExamSharePdfBinding)bind(component, view, R.layout.activity_exam_share_pdf);
  }
}
