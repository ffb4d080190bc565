/*
 * Declares the typed view holder for the activity_job_details layout. It has twenty-two public
 * final references to views found by id, covering text views, image views, a ShapeableImageView,
 * three LinearLayouts, a RecyclerView, a FlexboxLayout, a SmartRefreshLayout and a Banner. It also
 * has one bindable click-listener variable. The concrete subclass fills every field once in its
 * constructor from its bindings array, so the references stay fixed for the life of the binding.
 * The static inflate and bind factories hand the layout id to ViewDataBinding, which creates that
 * subclass; overloads without a component use DataBindingUtil.getDefaultComponent(). Nothing in
 * this class attaches the listener to a view.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.employmentmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityJobDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final AppCompatTextView educationTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ShapeableImageView logoImageView;

  @NonNull
  public final AppCompatTextView openDetailsUrlTextView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView shareImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final AppCompatTextView workAddressTextView;

  @NonNull
  public final LinearLayout workFirstLayout;

  @NonNull
  public final AppCompatTextView workHospitalTextView;

  @NonNull
  public final AppCompatTextView workNameTextView;

  @NonNull
  public final AppCompatTextView workNumberTextView;

  @NonNull
  public final AppCompatTextView workPostTextView;

  @NonNull
  public final LinearLayout workSecondLayout;

  /**
   * Written by the subclass's setClickListener and read by getClickListener. It may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the layout's
   * slots. A view passed in the wrong position either fails its cast in the subclass or lands in
   * the wrong field.
   */
  protected ActivityJobDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachmentLayout, RecyclerView attachmentRecyclerView, Banner bottomBanner,
      AppCompatImageView collectImageView, AppCompatTextView educationTextView,
      AppCompatTextView emailTextView, FlexboxLayout flexboxLayout,
      ShapeableImageView logoImageView, AppCompatTextView openDetailsUrlTextView,
      AppCompatTextView phoneTextView, SmartRefreshLayout refreshLayout,
      AppCompatImageView shareImageView, AppCompatTextView timeTextView,
      AppCompatImageView titleBackImageView, AppCompatTextView titleCenterTextView,
      AppCompatTextView workAddressTextView, LinearLayout workFirstLayout,
      AppCompatTextView workHospitalTextView, AppCompatTextView workNameTextView,
      AppCompatTextView workNumberTextView, AppCompatTextView workPostTextView,
      LinearLayout workSecondLayout) {
    // super receives the binding component, the root view and the observable-field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLayout = attachmentLayout;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bottomBanner = bottomBanner;
    this.collectImageView = collectImageView;
    this.educationTextView = educationTextView;
    this.emailTextView = emailTextView;
    this.flexboxLayout = flexboxLayout;
    this.logoImageView = logoImageView;
    this.openDetailsUrlTextView = openDetailsUrlTextView;
    this.phoneTextView = phoneTextView;
    this.refreshLayout = refreshLayout;
    this.shareImageView = shareImageView;
    this.timeTextView = timeTextView;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
    this.workAddressTextView = workAddressTextView;
    this.workFirstLayout = workFirstLayout;
    this.workHospitalTextView = workHospitalTextView;
    this.workNameTextView = workNameTextView;
    this.workNumberTextView = workNumberTextView;
    this.workPostTextView = workPostTextView;
    this.workSecondLayout = workSecondLayout;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that set none get the same behaviour as the
    // deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, this binding is
    // returned rather than the parent.
    return ViewDataBinding.<ActivityJobDetailsBinding>inflateInternal(inflater, R.layout.activity_job_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityJobDetailsBinding>inflateInternal(inflater, R.layout.activity_job_details, null, false, component);
  }

  public static ActivityJobDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_job_details, since the result
    // is cast to this type.
    return (ActivityJobDetailsBinding)bind(component, view, R.layout.activity_job_details);
  }
}
