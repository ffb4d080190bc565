/*
 * Holds the single text view of the privacy-policy settings layout and creates the binding through
 * inflate or bind overloads, all of which reach a library call keyed on
 * R.layout.activity_setting_privacypolicy.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

public abstract class ActivitySettingPrivacypolicyBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so the reference never changes after the binding is
   * built.
   */
  @NonNull
  public final AppCompatTextView policyContentTextView;

  /**
   * The subclass passes the found text view here; _localFieldCount goes straight to the base
   * class.
   */
  protected ActivitySettingPrivacypolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView policyContentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyContentTextView = policyContentTextView;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, where the library inflates the layout and returns its
    // binding.
    return ViewDataBinding.<ActivitySettingPrivacypolicyBinding>inflateInternal(inflater, R.layout.activity_setting_privacypolicy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySettingPrivacypolicyBinding>inflateInternal(inflater, R.layout.activity_setting_privacypolicy, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from this layout.
   */
  public static ActivitySettingPrivacypolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivitySettingPrivacypolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from activity_setting_privacypolicy.
    return (ActivitySettingPrivacypolicyBinding)bind(component, view, R.layout.activity_setting_privacypolicy);
  }
}
