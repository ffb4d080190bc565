/*
 * Abstract binding for fragment_examinfo_guidedetails that exposes its WebView and supplies static
 * factories. The inflate overloads build the layout under an optional parent or detached, and the
 * bind overloads wrap an already inflated root. Overloads with no component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_examinfo_guidedetails.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for fragment_examinfo_guidedetails: its 1 views with ids, no layout variables.
 */
public abstract class FragmentExaminfoGuidedetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and annotated non-null.
   */
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the generated subclass supplies 0.
   */
  protected FragmentExaminfoGuidedetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentExaminfoGuidedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExaminfoGuidedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExaminfoGuidedetailsBinding>inflateInternal(inflater, R.layout.fragment_examinfo_guidedetails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExaminfoGuidedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExaminfoGuidedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the caller to attach the returned root.
    return ViewDataBinding.<FragmentExaminfoGuidedetailsBinding>inflateInternal(inflater, R.layout.fragment_examinfo_guidedetails, null, false, component);
  }

  public static FragmentExaminfoGuidedetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExaminfoGuidedetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of fragment_examinfo_guidedetails.
    return (FragmentExaminfoGuidedetailsBinding)bind(component, view, R.layout.fragment_examinfo_guidedetails);
  }
}
