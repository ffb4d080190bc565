/*
 * Exposes the five id-bearing views of the redeem-code page as final typed fields. It also
 * provides static factories that inflate that page or wrap a view already inflated from it. The
 * constructor stores the views as given. Overloads without a component take DataBindingUtil's
 * default and delegate to the overloads that pass the fixed layout id to ViewDataBinding. Nothing
 * is bound from data here: the class holds view references only, so any text or click handling
 * belongs to the caller.
 */
package com.fenbevex.baselibmodule.databinding;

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

import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText;

/**
 * Binding for R.layout.page_redeem_code_activate; fields are assigned once in the constructor and never change.
 */
public abstract class PageRedeemCodeActivateBinding extends ViewDataBinding {
  /**
   * Final; the reference never changes after construction, so callers may keep it for the
   * binding's life.
   */
  @NonNull
  public final AppCompatTextView affirmTextView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * Typed as the module's own ClearEditText, so callers reach that widget's methods without a
   * cast.
   */
  @NonNull
  public final ClearEditText redeemCodeEditText;

  /**
   * contentLayout and recordLayout share the LinearLayout type, so only this parameter order,
   * content before record, keeps them apart; the compiler would accept a swap.
   */
  protected PageRedeemCodeActivateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView affirmTextView, AppCompatImageView closeImageView, LinearLayout contentLayout, LinearLayout recordLayout, ClearEditText redeemCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affirmTextView = affirmTextView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.recordLayout = recordLayout;
    this.redeemCodeEditText = redeemCodeEditText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static PageRedeemCodeActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component; the layout id is fixed, so the result matches this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static PageRedeemCodeActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageRedeemCodeActivateBinding>inflateInternal(inflater, R.layout.page_redeem_code_activate, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the XML root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static PageRedeemCodeActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageRedeemCodeActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageRedeemCodeActivateBinding>inflateInternal(inflater, R.layout.page_redeem_code_activate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; a view from any other layout makes the cast in
   * the next overload fail.
   */
  public static PageRedeemCodeActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageRedeemCodeActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.page_redeem_code_activate.
    return (PageRedeemCodeActivateBinding)bind(component, view, R.layout.page_redeem_code_activate);
  }
}
