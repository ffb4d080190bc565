/*
 * Abstract binding for the activity_webview_notice layout that exposes its two views as final
 * fields. The static inflate overloads create that layout through ViewDataBinding.inflateInternal,
 * and bind attaches to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. The concrete
 * subclass supplies the view references it finds in the layout.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.employmentmodule.R;

/**
 * Binding for activity_webview_notice: the notice web page and the open-in-browser button below it.
 */
public abstract class ActivityWebviewNoticeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView openBrowserTextView;

  @NonNull
  public final WebView webView;

  /**
   * Both view references come from the subclass, which looks them up by id in the inflated layout.
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityWebviewNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView openBrowserTextView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openBrowserTextView = openBrowserTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityWebviewNoticeBinding>inflateInternal(inflater, R.layout.activity_webview_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityWebviewNoticeBinding>inflateInternal(inflater, R.layout.activity_webview_notice, null, false, component);
  }

  @NonNull
  public static ActivityWebviewNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_webview_notice layout.
    return (ActivityWebviewNoticeBinding)bind(component, view, R.layout.activity_webview_notice);
  }
}
