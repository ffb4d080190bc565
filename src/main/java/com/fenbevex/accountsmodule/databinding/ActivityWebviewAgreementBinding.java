package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

/**
 * Holder for the single WebView of R.layout.activity_webview_agreement. The field is final and
 * non-null.
 */
public abstract class ActivityWebviewAgreementBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount counts the observed fields. The subclass shown passes 0.
   */
  protected ActivityWebviewAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, a non-null
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewAgreementBinding>inflateInternal(inflater, R.layout.activity_webview_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters that depend on a parent are not resolved for the inflated
    // root.
    return ViewDataBinding.<ActivityWebviewAgreementBinding>inflateInternal(inflater, R.layout.activity_webview_agreement, null, false, component);
  }

  public static ActivityWebviewAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityWebviewAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout as inflated, because the result is cast to this binding
    // type.
    return (ActivityWebviewAgreementBinding)bind(component, view, R.layout.activity_webview_agreement);
  }
}
