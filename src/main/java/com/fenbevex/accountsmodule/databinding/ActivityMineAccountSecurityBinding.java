/*
 * Typed access to the activity_mine_account_security layout. It exposes logoutLayout and
 * phoneNumberTextView and carries one click-listener variable. The inflate overloads and bind
 * resolve the layout resource and leave creation of the concrete subclass to ViewDataBinding. That
 * subclass passes the found views into the protected constructor. Callers set the listener through
 * the abstract setClickListener and read it back with getClickListener.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public abstract class ActivityMineAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Takes the two views already found in the inflated tree; both fields are final, so they cannot
   * be swapped later.
   */
  protected ActivityMineAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout logoutLayout, AppCompatTextView phoneNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutLayout = logoutLayout;
    this.phoneNumberTextView = phoneNumberTextView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMineAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the caller is responsible for adding the returned root to a
    // parent.
    return ViewDataBinding.<ActivityMineAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_mine_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached.
    return ViewDataBinding.<ActivityMineAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_mine_account_security, null, false, component);
  }

  public static ActivityMineAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_mine_account_security
    // hierarchy.
    return (ActivityMineAccountSecurityBinding)bind(component, view, R.layout.activity_mine_account_security);
  }
}
