/*
 * Exposes typed, final references to the eight views with ids in the activity_authcode_login
 * layout, among them two ClearEditText inputs, a CheckCodeTextView, a MaterialButton and a check
 * box. The static inflate and bind overloads all reach a ViewDataBinding helper with
 * R.layout.activity_authcode_login. The data binding library turns that id into the concrete
 * subclass, which locates the views and calls the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), which stays null unless the app sets one.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.widget.checkcode.CheckCodeTextView;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Only the concrete subclass can construct this type, so instances come from inflate or bind.
 */
public abstract class ActivityAuthcodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText authCodeEditText;

  @NonNull
  public final LinearLayout authCodeLayout;

  @NonNull
  public final CheckCodeTextView checkCodeView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  @NonNull
  public final AppCompatTextView policyCheckBoxText;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  /**
   * Views arrive in alphabetical order of field name. authCodeEditText and phoneEditText are both
   * ClearEditText, and authCodeLayout and wechatLoginLayout are both LinearLayout, so swapping
   * either pair in the subclass would compile yet bind the wrong view.
   */
  protected ActivityAuthcodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText authCodeEditText,
      LinearLayout authCodeLayout,
      CheckCodeTextView checkCodeView,
      MaterialButton loginButton,
      ClearEditText phoneEditText,
      AppCompatCheckBox policyCheckBox,
      AppCompatTextView policyCheckBoxText,
      LinearLayout wechatLoginLayout) {
    // The local field count is how many observed fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeEditText = authCodeEditText;
    this.authCodeLayout = authCodeLayout;
    this.checkCodeView = checkCodeView;
    this.loginButton = loginButton;
    this.phoneEditText = phoneEditText;
    this.policyCheckBox = policyCheckBox;
    this.policyCheckBoxText = policyCheckBoxText;
    this.wechatLoginLayout = wechatLoginLayout;
  }

  @NonNull
  public static ActivityAuthcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root. Otherwise
    // root only provides layout parameters.
    return ViewDataBinding.<ActivityAuthcodeLoginBinding>inflateInternal(inflater, R.layout.activity_authcode_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ActivityAuthcodeLoginBinding>inflateInternal(inflater, R.layout.activity_authcode_login, null, false, component);
  }

  public static ActivityAuthcodeLoginBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityAuthcodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already attached to the view, or builds one from its tree. The cast
    // expects a view from this layout.
    return (ActivityAuthcodeLoginBinding)bind(component, view, R.layout.activity_authcode_login);
  }
}
