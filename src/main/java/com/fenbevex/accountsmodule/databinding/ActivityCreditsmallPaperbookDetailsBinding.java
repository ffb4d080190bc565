/*
 * Gives typed access to the views of the activity_creditsmall_paperbook_details layout: a scroll
 * container holding a carousel, name and price views, a WebView, and a buy area. The static
 * inflate and bind overloads reach ViewDataBinding with that one layout id, and those without a
 * component use DataBindingUtil's default. A subclass finds the views and hands them to the
 * protected constructor, which fixes the public fields for the life of the binding.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;
import com.youth.banner.Banner;

public abstract class ActivityCreditsmallPaperbookDetailsBinding extends ViewDataBinding {
  /**
   * Image carousel from the layout, assigned once.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final AppCompatTextView buyTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * Container from the layout, exposed as a whole so callers can act on it as one view.
   */
  @NonNull
  public final LinearLayout oriPriceLayout;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * Scrolling container; the subclass maps it to slot 1, which is separate from its position in
   * this constructor's parameter list.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Web content view from the layout.
   */
  @NonNull
  public final WebView webView;

  /**
   * Views must arrive in this parameter order; the subclass casts each one from its mapped slot.
   */
  protected ActivityCreditsmallPaperbookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      LinearLayout buyLayout,
      AppCompatTextView buyTextView,
      AppCompatTextView nameTextView,
      LinearLayout oriPriceLayout,
      AppCompatTextView priceTextView,
      NestedScrollView scrollView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buyLayout = buyLayout;
    this.buyTextView = buyTextView;
    this.nameTextView = nameTextView;
    this.oriPriceLayout = oriPriceLayout;
    this.priceTextView = priceTextView;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCreditsmallPaperbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsmallPaperbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the paperbook details layout; the parent may be null when attachToRoot is false.
    return ViewDataBinding.<ActivityCreditsmallPaperbookDetailsBinding>inflateInternal(inflater, R.layout.activity_creditsmall_paperbook_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditsmallPaperbookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less convenience form, returning a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsmallPaperbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false creates the tree without adding it anywhere.
    return ViewDataBinding.<ActivityCreditsmallPaperbookDetailsBinding>inflateInternal(inflater, R.layout.activity_creditsmall_paperbook_details, null, false, component);
  }

  public static ActivityCreditsmallPaperbookDetailsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout rather than inflating another copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityCreditsmallPaperbookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type for the paperbook details layout id.
    return (ActivityCreditsmallPaperbookDetailsBinding)bind(component, view, R.layout.activity_creditsmall_paperbook_details);
  }
}
