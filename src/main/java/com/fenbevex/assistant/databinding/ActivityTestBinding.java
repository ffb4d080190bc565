/*
 * Gives typed access to the eleven views of activity_test, including a ClearEditText, a CardView,
 * several text views and LinearLayouts, and provides the static inflate and bind entry points for
 * that layout. Each entry point passes R.layout.activity_test to the framework, which creates the
 * concrete subclass and fills these final fields once through the protected constructor. Methods
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView channelTextView;

  @NonNull
  public final ClearEditText localProvinceEditText;

  @NonNull
  public final AppCompatTextView locationCityTextView;

  @NonNull
  public final AppCompatTextView locationInfoTextView;

  @NonNull
  public final AppCompatTextView pushIdTextView;

  @NonNull
  public final LinearLayout testClickLayout;

  @NonNull
  public final AppCompatImageView testImageView;

  @NonNull
  public final LinearLayout testLayoutFirst;

  @NonNull
  public final LinearLayout testLayoutSecond;

  @NonNull
  public final CardView testMaterialCardView;

  @NonNull
  public final AppCompatTextView tokenTextView;

  /**
   * Arguments follow the field names alphabetically; the five AppCompatTextView and three
   * LinearLayout parameters accept each other's views, so a swapped argument still compiles and
   * binds the wrong view.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView channelTextView,
      ClearEditText localProvinceEditText,
      AppCompatTextView locationCityTextView,
      AppCompatTextView locationInfoTextView,
      AppCompatTextView pushIdTextView,
      LinearLayout testClickLayout,
      AppCompatImageView testImageView,
      LinearLayout testLayoutFirst,
      LinearLayout testLayoutSecond,
      CardView testMaterialCardView,
      AppCompatTextView tokenTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTextView = channelTextView;
    this.localProvinceEditText = localProvinceEditText;
    this.locationCityTextView = locationCityTextView;
    this.locationInfoTextView = locationInfoTextView;
    this.pushIdTextView = pushIdTextView;
    this.testClickLayout = testClickLayout;
    this.testImageView = testImageView;
    this.testLayoutFirst = testLayoutFirst;
    this.testLayoutSecond = testLayoutSecond;
    this.testMaterialCardView = testMaterialCardView;
    this.tokenTextView = tokenTextView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent given, the root's XML layout params are applied even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Shared endpoint of the inflate methods; the framework chooses the binding class by the
    // layout id.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null as the parameter allows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root detached, with its root-level layout_ attributes not
    // turned into params.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_test, as the binding is built for
    // the id passed here.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
