/*
 * Declares the data-binding type for the fragment_employment layout: typed fields for its image
 * views, toggle, text views, subscription filter rows, refresh container and list. The static
 * inflate and bind methods route through ViewDataBinding with that layout id. The library then
 * builds the concrete subclass, such as FragmentEmploymentBindingImpl, which casts the mapped
 * views and passes them to the protected constructor. The overloads without a component argument
 * fetch the default component from DataBindingUtil, then defer to the deprecated overloads that
 * take one.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentEmploymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView collectionsImageView;

  @NonNull
  public final RecyclerView employmentRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout subscribeCityLayout;

  @NonNull
  public final AppCompatTextView subscribeCityTextView;

  @NonNull
  public final LinearLayout subscribeEducationLayout;

  @NonNull
  public final AppCompatTextView subscribeEducationTextView;

  @NonNull
  public final LinearLayout subscribeHospitalLayout;

  @NonNull
  public final AppCompatTextView subscribeHospitalTextView;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final AppCompatImageView subscribeSortImageView;

  @NonNull
  public final LinearLayout subscribeSortLayout;

  @NonNull
  public final AppCompatTextView subscribeSortTextView;

  @NonNull
  public final AppCompatToggleButton subscribeToggleButton;

  protected FragmentEmploymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView collectionsImageView, RecyclerView employmentRecyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout subscribeCityLayout,
      AppCompatTextView subscribeCityTextView, LinearLayout subscribeEducationLayout,
      AppCompatTextView subscribeEducationTextView, LinearLayout subscribeHospitalLayout,
      AppCompatTextView subscribeHospitalTextView, LinearLayout subscribeLayout,
      AppCompatImageView subscribeSortImageView, LinearLayout subscribeSortLayout,
      AppCompatTextView subscribeSortTextView, AppCompatToggleButton subscribeToggleButton) {
    // The superclass receives the root view and the number of observable local fields; the
    // subclass passes 0 for that count, so no field changes are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsImageView = collectionsImageView;
    this.employmentRecyclerView = employmentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.subscribeCityLayout = subscribeCityLayout;
    this.subscribeCityTextView = subscribeCityTextView;
    this.subscribeEducationLayout = subscribeEducationLayout;
    this.subscribeEducationTextView = subscribeEducationTextView;
    this.subscribeHospitalLayout = subscribeHospitalLayout;
    this.subscribeHospitalTextView = subscribeHospitalTextView;
    this.subscribeLayout = subscribeLayout;
    this.subscribeSortImageView = subscribeSortImageView;
    this.subscribeSortLayout = subscribeSortLayout;
    this.subscribeSortTextView = subscribeSortTextView;
    this.subscribeToggleButton = subscribeToggleButton;
  }

  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method if you don't need to provide any custom component.
   */
  @Deprecated
  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_employment into root, honoring attachToRoot, and
    // returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentEmploymentBinding>inflateInternal(inflater, R.layout.fragment_employment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form but with no parent, so the result is detached and the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method if you don't need to provide any custom component.
   */
  @Deprecated
  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent and no layout parameters from one.
    return ViewDataBinding.<FragmentEmploymentBinding>inflateInternal(inflater, R.layout.fragment_employment, null, false, component);
  }

  @NonNull
  public static FragmentEmploymentBinding bind(@NonNull View view) {
    // For a view inflated without this class; the default component is looked up as in the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other bind method if you don't need to provide any custom component.
   */
  @Deprecated
  @NonNull
  public static FragmentEmploymentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding for the given layout id, and the cast relies on
    // that layout mapping to this type.
    return (FragmentEmploymentBinding)bind(component, view, R.layout.fragment_employment);
  }
}
