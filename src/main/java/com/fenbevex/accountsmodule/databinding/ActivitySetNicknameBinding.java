/*
 * Gives typed access to the views of the activity_set_nickname layout: a LinearLayout, a
 * ClearEditText from com.fenbevex.baselibmodule, and an AppCompatTextView. The inflate overloads
 * go through ViewDataBinding.inflateInternal with that layout, and the bind overloads wrap an
 * inflated view. The short forms add DataBindingUtil.getDefaultComponent().
 * ActivitySetNicknameBindingImpl finds the views and gives them to the protected constructor,
 * which stores them in final public fields.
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
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

public abstract class ActivitySetNicknameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inputBoxLayout;

  /**
   * ClearEditText comes from com.fenbevex.baselibmodule, so this module needs that library on its
   * compile path.
   */
  @NonNull
  public final ClearEditText nickNameEditText;

  @NonNull
  public final AppCompatTextView saveNickNameTextView;

  /**
   * View arguments come in the fields' alphabetical order: the layout, then the edit text, then
   * the text view. A subclass must keep to this order.
   */
  protected ActivitySetNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inputBoxLayout,
      ClearEditText nickNameEditText,
      AppCompatTextView saveNickNameTextView) {
    // The super call must come first, so the component and root are set in the base class before
    // any view field.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBoxLayout = inputBoxLayout;
    this.nickNameEditText = nickNameEditText;
    this.saveNickNameTextView = saveNickNameTextView;
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component. root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here for every inflate path of this class.
    return ViewDataBinding.<ActivitySetNicknameBinding>inflateInternal(inflater, R.layout.activity_set_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached root whose XML layout parameters are not resolved.
    return ViewDataBinding.<ActivitySetNicknameBinding>inflateInternal(inflater, R.layout.activity_set_nickname, null, false, component);
  }

  public static ActivitySetNicknameBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivitySetNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this binding class.
    return (ActivitySetNicknameBinding)bind(component, view, R.layout.activity_set_nickname);
  }
}
