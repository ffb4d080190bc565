/*
 * Wraps the activity_mine_setting layout: five LinearLayouts and a MaterialButton are exposed as
 * final typed fields, and static factories either inflate the layout or bind to a view already
 * inflated from it. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones. Those call the data binding library with
 * R.layout.activity_mine_setting. The library instantiates the concrete subclass, whose
 * constructor locates the six views and passes them to the protected constructor here.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMineSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSecurityLayout;

  @NonNull
  public final LinearLayout checkUpgradeLayout;

  @NonNull
  public final MaterialButton exitAppButton;

  @NonNull
  public final LinearLayout licencesLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  /**
   * Five arguments share the LinearLayout type, so argument order alone decides which field gets
   * which view.
   */
  protected ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSecurityLayout,
      LinearLayout checkUpgradeLayout,
      MaterialButton exitAppButton,
      LinearLayout licencesLayout,
      LinearLayout notificationLayout,
      LinearLayout privacyPolicyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSecurityLayout = accountSecurityLayout;
    this.checkUpgradeLayout = checkUpgradeLayout;
    this.exitAppButton = exitAppButton;
    this.licencesLayout = licencesLayout;
    this.notificationLayout = notificationLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root gives correct layout params without adding
    // the view to root yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), since both reach inflateInternal with a null
    // parent, false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, null, false, component);
  }

  public static ActivityMineSettingBinding bind(@NonNull View view) {
    // Nothing is inflated; view must come from activity_mine_setting for the returned binding to
    // be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; a non-null one must be a DataBindingComponent.
    return (ActivityMineSettingBinding)bind(component, view, R.layout.activity_mine_setting);
  }
}
