/*
 * Binds activity_splash: two image views plus layoutPrivacyPolicy, the nested binding of an
 * included layout_policy_tip layout, exposed as final fields. The static inflate and bind methods
 * pass R.layout.activity_splash to the framework, which builds the concrete subclass and supplies
 * the nested binding along with the views.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.assistant.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; its own fields give the included layout's views, and the
   * splash binding forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutPolicyTipBinding layoutPrivacyPolicy;

  @NonNull
  public final AppCompatImageView splashImageView;

  @NonNull
  public final AppCompatImageView splashLogoImageView;

  /**
   * The included binding comes first because its field name sorts before the two image views.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPolicyTipBinding layoutPrivacyPolicy,
      AppCompatImageView splashImageView,
      AppCompatImageView splashLogoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.splashImageView = splashImageView;
    this.splashLogoImageView = splashLogoImageView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the root's XML layout params apply even without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here with the splash layout id.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
