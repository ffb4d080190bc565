/*
 * Holds typed references to the eight views with ids in the activity_error_correction layout,
 * among them two nested LinearLayouts, an image view and a ClearEditText input. Static inflate
 * methods build the tree through ViewDataBinding.inflateInternal with this layout's id, and the
 * bind methods wrap a tree that is already inflated. The variants without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take one. All fields
 * are final and are set only in the constructor, which the concrete subclass calls with views
 * already looked up.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

/**
 * Binding for activity_error_correction: its 8 views with ids, no layout variables.
 */
public abstract class ActivityErrorCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView recordImageView;

  @NonNull
  public final AppCompatTextView recordTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The eight view parameters follow the alphabetical field order; the subclass supplies them from
   * its slot array in that same order.
   */
  protected ActivityErrorCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelTextView,
      ClearEditText clearEditText,
      AppCompatTextView confirmTextView,
      LinearLayout contentLayout,
      AppCompatImageView recordImageView,
      AppCompatTextView recordTextView,
      AppCompatTextView titleTextView,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.clearEditText = clearEditText;
    this.confirmTextView = confirmTextView;
    this.contentLayout = contentLayout;
    this.recordImageView = recordImageView;
    this.recordTextView = recordTextView;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the tree to root, false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the parent-taking and parent-less inflate paths end here or in the parent-less twin,
    // which differ only in the root and attach arguments.
    return ViewDataBinding.<ActivityErrorCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls with a null root and attachToRoot false, so the returned tree has no parent and no
    // parent-based layout parameters.
    return ViewDataBinding.<ActivityErrorCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_correction, null, false, component);
  }

  public static ActivityErrorCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binding is cast to this class, which holds only when the view was inflated from
    // activity_error_correction.
    return (ActivityErrorCorrectionBinding)bind(component, view, R.layout.activity_error_correction);
  }
}
