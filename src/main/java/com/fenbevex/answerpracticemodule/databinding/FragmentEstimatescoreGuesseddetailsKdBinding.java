/*
 * Declares the five id views of fragment_estimatescore_guesseddetails_kd as final fields filled by
 * the protected constructor: a back image, a WebView, a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout. It also provides static inflate and bind entry points. inflate creates the
 * view tree from the layout, bind takes an existing root, and the component-free overloads forward
 * with DataBindingUtil's default component.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_estimatescore_guesseddetails_kd: its 5 views with ids, no layout variables.
 */
public abstract class FragmentEstimatescoreGuesseddetailsKdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemDetailBackImageView;

  /**
   * The WebView is exposed directly; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView itemDetailWebView;

  @NonNull
  public final LinearLayout itemDetailWebViewLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is alphabetical by field name, which is the order a subclass passes views in.
   * _localFieldCount is the count of observable fields.
   */
  protected FragmentEstimatescoreGuesseddetailsKdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemDetailBackImageView,
      WebView itemDetailWebView,
      LinearLayout itemDetailWebViewLayout,
      RecyclerView listRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailBackImageView = itemDetailBackImageView;
    this.itemDetailWebView = itemDetailWebView;
    this.itemDetailWebViewLayout = itemDetailWebViewLayout;
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentEstimatescoreGuesseddetailsKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEstimatescoreGuesseddetailsKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to the base class with this layout's resource id.
    return ViewDataBinding.<FragmentEstimatescoreGuesseddetailsKdBinding>inflateInternal(inflater, R.layout.fragment_estimatescore_guesseddetails_kd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEstimatescoreGuesseddetailsKdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEstimatescoreGuesseddetailsKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the tree is inflated standalone.
    return ViewDataBinding.<FragmentEstimatescoreGuesseddetailsKdBinding>inflateInternal(inflater, R.layout.fragment_estimatescore_guesseddetails_kd, null, false, component);
  }

  public static FragmentEstimatescoreGuesseddetailsKdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEstimatescoreGuesseddetailsKdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout. The library's result is cast to this class.
    return (FragmentEstimatescoreGuesseddetailsKdBinding)bind(component, view, R.layout.fragment_estimatescore_guesseddetails_kd);
  }
}
