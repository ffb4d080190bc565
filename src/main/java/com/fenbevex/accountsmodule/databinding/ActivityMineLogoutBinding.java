/*
 * Typed access to the activity_mine_logout layout. It exposes a MaterialButton, a ClearEditText, a
 * CheckCodeTextView and a phone text view, plus one click-listener variable. Static inflate and
 * bind methods supply the layout resource and delegate to ViewDataBinding, which creates the
 * concrete subclass. That subclass hands the found views to the protected constructor. The
 * listener is set through the abstract setClickListener and read through getClickListener.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.widget.checkcode.CheckCodeTextView;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

public abstract class ActivityMineLogoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton affirmButton;

  @NonNull
  public final ClearEditText authCodeEditText;

  @NonNull
  public final CheckCodeTextView checkCodeView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The four views arrive already located in the inflated tree and are stored in final fields, so
   * they stay the same for this binding's life.
   */
  protected ActivityMineLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton affirmButton, ClearEditText authCodeEditText, CheckCodeTextView checkCodeView,
      AppCompatTextView phoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affirmButton = affirmButton;
    this.authCodeEditText = authCodeEditText;
    this.checkCodeView = checkCodeView;
    this.phoneTextView = phoneTextView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMineLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and passes through the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller must
    // add the returned root itself.
    return ViewDataBinding.<ActivityMineLogoutBinding>inflateInternal(inflater, R.layout.activity_mine_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMineLogoutBinding>inflateInternal(inflater, R.layout.activity_mine_logout, null, false, component);
  }

  public static ActivityMineLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an activity_mine_logout hierarchy, which the cast
    // assumes.
    return (ActivityMineLogoutBinding)bind(component, view, R.layout.activity_mine_logout);
  }
}
