/*
 * Typed access to the views of the activity_idphoto_save layout: a content LinearLayout, a save
 * text view and an image view, plus one click-listener variable. The static inflate and bind
 * methods name the layout resource and pass the work to ViewDataBinding, which builds the concrete
 * subclass. That subclass fills the final view fields through the protected constructor. The
 * listener lives in a protected field that the subclass sets through the abstract setClickListener
 * and that anyone can read back with getClickListener.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public abstract class ActivityIdphotoSaveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView savePhotoTextView;

  @NonNull
  public final AppCompatImageView showImageView;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The subclass passes views it has already found in the inflated hierarchy; the fields are
   * final, so these references never change for this binding.
   */
  protected ActivityIdphotoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView savePhotoTextView,
      AppCompatImageView showImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.savePhotoTextView = savePhotoTextView;
    this.showImageView = showImageView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityIdphotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not handle the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdphotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityIdphotoSaveBinding>inflateInternal(inflater, R.layout.activity_idphoto_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdphotoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdphotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityIdphotoSaveBinding>inflateInternal(inflater, R.layout.activity_idphoto_save, null, false, component);
  }

  public static ActivityIdphotoSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdphotoSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_idphoto_save hierarchy, so the returned
    // binding belongs to this layout.
    return (ActivityIdphotoSaveBinding)bind(component, view, R.layout.activity_idphoto_save);
  }
}
