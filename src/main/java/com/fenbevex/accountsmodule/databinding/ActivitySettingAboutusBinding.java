/*
 * Gives typed access to the views of the activity_setting_aboutus layout: a SmartRefreshLayout,
 * one LinearLayout and seven AppCompatTextView fields named for version, about text, web address,
 * WeChat, email, telephone and record number. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap an inflated view.
 * The short forms add DataBindingUtil.getDefaultComponent(). ActivitySettingAboutusBindingImpl
 * collects the views and hands them to the protected constructor, which fills the final public
 * fields once.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySettingAboutusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutUsTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  /**
   * recordNumberLayout and recordNumberTextView are separate fields, so the container and its text
   * can be reached independently.
   */
  @NonNull
  public final LinearLayout recordNumberLayout;

  @NonNull
  public final AppCompatTextView recordNumberTextView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView telTextView;

  @NonNull
  public final AppCompatTextView versionTextView;

  @NonNull
  public final AppCompatTextView webAddressTextView;

  @NonNull
  public final AppCompatTextView wechatTextView;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. Seven of the nine are
   * AppCompatTextView, so a swapped pair would still compile and would bind the wrong text view.
   */
  protected ActivitySettingAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutUsTextView,
      AppCompatTextView emailTextView,
      LinearLayout recordNumberLayout,
      AppCompatTextView recordNumberTextView,
      SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView telTextView,
      AppCompatTextView versionTextView,
      AppCompatTextView webAddressTextView,
      AppCompatTextView wechatTextView) {
    // The super call precedes the assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsTextView = aboutUsTextView;
    this.emailTextView = emailTextView;
    this.recordNumberLayout = recordNumberLayout;
    this.recordNumberTextView = recordNumberTextView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.telTextView = telTextView;
    this.versionTextView = versionTextView;
    this.webAddressTextView = webAddressTextView;
    this.wechatTextView = wechatTextView;
  }

  @NonNull
  public static ActivitySettingAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivitySettingAboutusBinding>inflateInternal(inflater, R.layout.activity_setting_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root.
    return ViewDataBinding.<ActivitySettingAboutusBinding>inflateInternal(inflater, R.layout.activity_setting_aboutus, null, false, component);
  }

  public static ActivitySettingAboutusBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivitySettingAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed alongside.
    return (ActivitySettingAboutusBinding)bind(component, view, R.layout.activity_setting_aboutus);
  }
}
