/*
 * Gives typed, final references to the eight views that have ids in the
 * activity_apply_sales_service layout, along with static factories that inflate or bind that
 * layout. Every factory ends in a ViewDataBinding helper that receives
 * R.layout.activity_apply_sales_service. The data binding library resolves that id to the concrete
 * subclass. That subclass's constructor finds the views and passes them to the protected
 * constructor here. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default.
 */
package com.fenbevex.accountsmodule.databinding;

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
import com.fenbevex.accountsmodule.R;

/**
 * Abstract so that only the concrete subclass, which locates the views in the inflated tree, can
 * create it. Callers obtain instances only through inflate or bind.
 */
public abstract class ActivityApplySalesServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView qrCodeImageView;

  @NonNull
  public final AppCompatTextView refundDescriptionTextView;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final AppCompatTextView refundTitleTextView;

  @NonNull
  public final AppCompatTextView saveQrcodeTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameters follow the field names in alphabetical order, not the layout's order, so the
   * subclass must pass each view in exactly this order. Swapping two views of the same type, such
   * as two of the five text views, would still compile but wire the wrong widget.
   */
  protected ActivityApplySalesServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      AppCompatTextView descriptionTextView,
      AppCompatImageView qrCodeImageView,
      AppCompatTextView refundDescriptionTextView,
      LinearLayout refundLayout,
      AppCompatTextView refundTitleTextView,
      AppCompatTextView saveQrcodeTextView,
      AppCompatTextView titleTextView) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.refundDescriptionTextView = refundDescriptionTextView;
    this.refundLayout = refundLayout;
    this.refundTitleTextView = refundTitleTextView;
    this.saveQrcodeTextView = saveQrcodeTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityApplySalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityApplySalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ActivityApplySalesServiceBinding>inflateInternal(inflater, R.layout.activity_apply_sales_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplySalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityApplySalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityApplySalesServiceBinding>inflateInternal(inflater, R.layout.activity_apply_sales_service, null, false, component);
  }

  public static ActivityApplySalesServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityApplySalesServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view or builds one from its tree. The cast assumes
    // the view was inflated from this layout.
    return (ActivityApplySalesServiceBinding)bind(component, view, R.layout.activity_apply_sales_service);
  }
}
