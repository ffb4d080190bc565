/*
 * Holds typed references to five views of the activity_idphoto layout (two LinearLayouts and three
 * AppCompatTextViews) and offers static factories that inflate that layout or bind to an existing
 * view from it. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads call into the data binding
 * library with R.layout.activity_idphoto. The library creates the concrete subclass, which passes
 * the located views to the protected constructor in its parameter order.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityIdphotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView openPhotoAlbumTextView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatTextView takePhotoTextView;

  @NonNull
  public final AppCompatTextView toolsTextView;

  /**
   * Three parameters share the AppCompatTextView type, so only argument order keeps each field on
   * its intended view.
   */
  protected ActivityIdphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      AppCompatTextView openPhotoAlbumTextView,
      LinearLayout shareLayout,
      AppCompatTextView takePhotoTextView,
      AppCompatTextView toolsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.openPhotoAlbumTextView = openPhotoAlbumTextView;
    this.shareLayout = shareLayout;
    this.takePhotoTextView = takePhotoTextView;
    this.toolsTextView = toolsTextView;
  }

  @NonNull
  public static ActivityIdphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityIdphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null component has to be a DataBindingComponent for the library to accept it.
    return ViewDataBinding.<ActivityIdphotoBinding>inflateInternal(inflater, R.layout.activity_idphoto, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityIdphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityIdphotoBinding>inflateInternal(inflater, R.layout.activity_idphoto, null, false, component);
  }

  public static ActivityIdphotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityIdphotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_idphoto root without inflating; the library decides which binding
    // class to create from the view and this layout id.
    return (ActivityIdphotoBinding)bind(component, view, R.layout.activity_idphoto);
  }
}
