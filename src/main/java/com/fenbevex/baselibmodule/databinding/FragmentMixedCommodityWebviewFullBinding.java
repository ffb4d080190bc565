/*
 * Exposes the single WebView of R.layout.fragment_mixed_commodity_webview_full and provides static
 * inflate and bind methods for creating the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.fragment_mixed_commodity_webview_full; fields are assigned once in the constructor and never change.
 */
public abstract class FragmentMixedCommodityWebviewFullBinding extends ViewDataBinding {
  /**
   * Fixed for the binding's life; nothing here loads content into it.
   */
  @NonNull
  public final WebView webView;

  protected FragmentMixedCommodityWebviewFullBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentMixedCommodityWebviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityWebviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False uses root only for layout params and leaves
    // adding the view to the caller.
    return ViewDataBinding.<FragmentMixedCommodityWebviewFullBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_webview_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMixedCommodityWebviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityWebviewFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until a container is
    // given.
    return ViewDataBinding.<FragmentMixedCommodityWebviewFullBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_webview_full, null, false, component);
  }

  public static FragmentMixedCommodityWebviewFullBinding bind(@NonNull View view) {
    // view must be the root of this layout, not the WebView itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMixedCommodityWebviewFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.fragment_mixed_commodity_webview_full.
    return (FragmentMixedCommodityWebviewFullBinding)bind(component, view, R.layout.fragment_mixed_commodity_webview_full);
  }
}
