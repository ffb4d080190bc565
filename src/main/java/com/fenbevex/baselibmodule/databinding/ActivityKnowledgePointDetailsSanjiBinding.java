/*
 * Data-binding class for the activity_knowledge_point_details_sanji layout. It exposes ten id
 * views as final fields: a WebView, a content LinearLayout, one AppCompatImageView and seven
 * AppCompatTextViews. Each static inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.activity_knowledge_point_details_sanji; fields are assigned once in the constructor and never change.
 */
public abstract class ActivityKnowledgePointDetailsSanjiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allNumberTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final AppCompatTextView openCatalogueTextView;

  @NonNull
  public final AppCompatTextView scrollNextPage;

  @NonNull
  public final AppCompatTextView scrollPrevPage;

  @NonNull
  public final AppCompatTextView sharedTextView;

  @NonNull
  public final AppCompatImageView titleBackImageView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field names alphabetically, which is also the slot order 1 to 10 used by
   * the concrete binding. Reordering one without the other would hand a view to the wrong field or
   * fail its cast.
   */
  protected ActivityKnowledgePointDetailsSanjiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView allNumberTextView, LinearLayout contentLayout, AppCompatTextView numberTextView, AppCompatTextView openCatalogueTextView, AppCompatTextView scrollNextPage, AppCompatTextView scrollPrevPage, AppCompatTextView sharedTextView, AppCompatImageView titleBackImageView, AppCompatTextView titleCenterTextView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNumberTextView = allNumberTextView;
    this.contentLayout = contentLayout;
    this.numberTextView = numberTextView;
    this.openCatalogueTextView = openCatalogueTextView;
    this.scrollNextPage = scrollNextPage;
    this.scrollPrevPage = scrollPrevPage;
    this.sharedTextView = sharedTextView;
    this.titleBackImageView = titleBackImageView;
    this.titleCenterTextView = titleCenterTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityKnowledgePointDetailsSanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, the parent the inflated
    // layout is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgePointDetailsSanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, typed here by
    // the explicit type argument.
    return ViewDataBinding.<ActivityKnowledgePointDetailsSanjiBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_details_sanji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgePointDetailsSanjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached copy of the layout with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgePointDetailsSanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<ActivityKnowledgePointDetailsSanjiBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_details_sanji, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating one, using the default component.
   */
  public static ActivityKnowledgePointDetailsSanjiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgePointDetailsSanjiBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.activity_knowledge_point_details_sanji.
    return (ActivityKnowledgePointDetailsSanjiBinding)bind(component, view, R.layout.activity_knowledge_point_details_sanji);
  }
}
