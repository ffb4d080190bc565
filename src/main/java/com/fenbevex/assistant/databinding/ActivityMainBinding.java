/*
 * Exposes the nine views of the activity_main layout, among them a ViewPager, a
 * PagerCommonTabLayout and a ShadowLayout, as final typed fields, and provides the static inflate
 * and bind entry points for that layout. All inflate variants and both bind variants converge on
 * the framework with R.layout.activity_main, which builds the concrete subclass and routes the
 * found views into the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.PagerCommonTabLayout;
import com.lihang.ShadowLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final AppCompatTextView courseTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final LinearLayout hideVideoRecordLayout;

  @NonNull
  public final AppCompatTextView sectionTextView;

  @NonNull
  public final AppCompatImageView showCatalogueImageView;

  @NonNull
  public final PagerCommonTabLayout slidingTabLayout;

  @NonNull
  public final ShadowLayout videoRecordShadowLayout;

  /**
   * Arguments follow the alphabetical order of the field names; a subclass must match each by
   * name, since the two LinearLayout and the two AppCompatImageView parameters accept each other's
   * views without a type error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      ViewPager contentViewPager,
      AppCompatTextView courseTextView,
      AppCompatImageView coverImageView,
      LinearLayout hideVideoRecordLayout,
      AppCompatTextView sectionTextView,
      AppCompatImageView showCatalogueImageView,
      PagerCommonTabLayout slidingTabLayout,
      ShadowLayout videoRecordShadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentViewPager = contentViewPager;
    this.courseTextView = courseTextView;
    this.coverImageView = coverImageView;
    this.hideVideoRecordLayout = hideVideoRecordLayout;
    this.sectionTextView = sectionTextView;
    this.showCatalogueImageView = showCatalogueImageView;
    this.slidingTabLayout = slidingTabLayout;
    this.videoRecordShadowLayout = videoRecordShadowLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying root lets its layout params apply to the inflated root even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call; the layout id decides which binding class the
    // framework instantiates.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and its root-level layout_ attributes are
    // not turned into layout params here.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_main, because the framework builds the
    // binding class matching the id given here.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
