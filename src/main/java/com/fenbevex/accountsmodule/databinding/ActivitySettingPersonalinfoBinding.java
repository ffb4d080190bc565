/*
 * Holds typed references to the views of the personal-info settings layout, and creates them
 * either by inflating that layout or by binding a view tree that already exists. Every inflate
 * overload ends in inflateInternal and every bind overload ends in ViewDataBinding.bind, and all
 * of them are keyed on R.layout.activity_setting_personalinfo. Overloads that take no component
 * argument supply DataBindingUtil's default component. A subclass fills the twelve final view
 * fields once through the protected constructor, so they are never reassigned.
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
 * Abstract, so callers obtain instances from the static factories rather than from a constructor.
 */
public abstract class ActivitySettingPersonalinfoBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so a binding keeps the same view objects
   * for as long as it lives.
   */
  @NonNull
  public final LinearLayout chooseEducationLayout;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final AppCompatTextView departmentTextView;

  @NonNull
  public final AppCompatTextView educationTextView;

  @NonNull
  public final LinearLayout headImageLayout;

  @NonNull
  public final AppCompatImageView headImageView;

  @NonNull
  public final LinearLayout hospitalLayout;

  @NonNull
  public final AppCompatTextView hospitalTextView;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final AppCompatTextView nickNameTextView;

  @NonNull
  public final LinearLayout universityLayout;

  @NonNull
  public final AppCompatTextView universityTextView;

  /**
   * _localFieldCount goes to the base class unchanged. The view parameters follow the alphabetical
   * field order, not the slot order the subclass uses when it finds the views.
   */
  protected ActivitySettingPersonalinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseEducationLayout,
      LinearLayout departmentLayout,
      AppCompatTextView departmentTextView,
      AppCompatTextView educationTextView,
      LinearLayout headImageLayout,
      AppCompatImageView headImageView,
      LinearLayout hospitalLayout,
      AppCompatTextView hospitalTextView,
      LinearLayout nickNameLayout,
      AppCompatTextView nickNameTextView,
      LinearLayout universityLayout,
      AppCompatTextView universityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseEducationLayout = chooseEducationLayout;
    this.departmentLayout = departmentLayout;
    this.departmentTextView = departmentTextView;
    this.educationTextView = educationTextView;
    this.headImageLayout = headImageLayout;
    this.headImageView = headImageView;
    this.hospitalLayout = hospitalLayout;
    this.hospitalTextView = hospitalTextView;
    this.nickNameLayout = nickNameLayout;
    this.nickNameTextView = nickNameTextView;
    this.universityLayout = universityLayout;
    this.universityTextView = universityTextView;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters, and it may be null.
   */
  @NonNull
  public static ActivitySettingPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here: the library inflates the layout and returns the binding made
    // for it, typed through the explicit type argument.
    return ViewDataBinding.<ActivitySettingPersonalinfoBinding>inflateInternal(inflater, R.layout.activity_setting_personalinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters;
    // the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPersonalinfoBinding>inflateInternal(inflater, R.layout.activity_setting_personalinfo, null, false, component);
  }

  /**
   * Takes views that were already inflated from this layout; view should be the layout's root.
   */
  public static ActivitySettingPersonalinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivitySettingPersonalinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so this cast relies on view having come from
    // activity_setting_personalinfo.
    return (ActivitySettingPersonalinfoBinding)bind(component, view, R.layout.activity_setting_personalinfo);
  }
}
