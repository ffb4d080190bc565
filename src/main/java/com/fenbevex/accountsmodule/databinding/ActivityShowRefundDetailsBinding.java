/*
 * Holds typed references to the twelve id-bearing views of the refund-details layout and creates
 * the binding by inflating activity_show_refund_details or by binding an existing tree. Each
 * inflate overload reaches inflateInternal and each bind overload reaches ViewDataBinding.bind,
 * and the overloads without a component fill in DataBindingUtil's default. A subclass supplies
 * every view through the protected constructor, which stores them in final fields. centerLine is
 * typed as a plain View, so only View methods are available on it without a cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;

/**
 * Callers obtain instances from the static factories, since the class is abstract.
 */
public abstract class ActivityShowRefundDetailsBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so the same views stay bound for the
   * binding's whole life.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView leftImageView;

  @NonNull
  public final AppCompatTextView leftTextView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  /**
   * Only the RecyclerView reference is held here; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final LinearLayout picRecyclerViewLayout;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final LinearLayout refuseReasonLayout;

  @NonNull
  public final AppCompatTextView refuseReasonTextView;

  @NonNull
  public final AppCompatImageView rightImageView;

  @NonNull
  public final AppCompatTextView rightTextView;

  /**
   * Parameters are in alphabetical field order; the subclass must match that order when it passes
   * views from its slot array.
   */
  protected ActivityShowRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerLine,
      ConstraintLayout constraintLayout,
      AppCompatImageView leftImageView,
      AppCompatTextView leftTextView,
      AppCompatTextView phoneTextView,
      RecyclerView picRecyclerView,
      LinearLayout picRecyclerViewLayout,
      AppCompatTextView reasonTextView,
      LinearLayout refuseReasonLayout,
      AppCompatTextView refuseReasonTextView,
      AppCompatImageView rightImageView,
      AppCompatTextView rightTextView) {
    // The base class is initialised with the component, root and field count before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLine = centerLine;
    this.constraintLayout = constraintLayout;
    this.leftImageView = leftImageView;
    this.leftTextView = leftTextView;
    this.phoneTextView = phoneTextView;
    this.picRecyclerView = picRecyclerView;
    this.picRecyclerViewLayout = picRecyclerViewLayout;
    this.reasonTextView = reasonTextView;
    this.refuseReasonLayout = refuseReasonLayout;
    this.refuseReasonTextView = refuseReasonTextView;
    this.rightImageView = rightImageView;
    this.rightTextView = rightTextView;
  }

  /**
   * With attachToRoot true, the tree joins root; with false, root only supplies layout parameters,
   * and it may be null.
   */
  @NonNull
  public static ActivityShowRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityShowRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths meet here: the library inflates the layout and returns its binding, typed
    // by the type argument.
    return ViewDataBinding.<ActivityShowRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_show_refund_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityShowRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so getRoot() must be attached by the caller.
    return ViewDataBinding.<ActivityShowRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_show_refund_details, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from this layout.
   */
  public static ActivityShowRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityShowRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from activity_show_refund_details.
    return (ActivityShowRefundDetailsBinding)bind(component, view, R.layout.activity_show_refund_details);
  }
}
