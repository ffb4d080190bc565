/*
 * Declares the data-binding holder for the layout_policy_tip layout, with seven final view fields.
 * These are the ConstraintLayout layoutPrivacyPolicy, the title and content text views, the scroll
 * view, bottomAgreeLayout and two MaterialButtons. The class is abstract; its static inflate and
 * bind methods pass the layout id to the data binding library, which creates the concrete
 * subclass. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * before delegating.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenbevex.assistant.R;

public abstract class LayoutPolicyTipBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreeTextView;

  @NonNull
  public final LinearLayout bottomAgreeLayout;

  @NonNull
  public final MaterialButton disagreeTextView;

  @NonNull
  public final ConstraintLayout layoutPrivacyPolicy;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView policyContentTextView;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected LayoutPolicyTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreeTextView, LinearLayout bottomAgreeLayout,
      MaterialButton disagreeTextView, ConstraintLayout layoutPrivacyPolicy,
      NestedScrollView nestedScrollView, AppCompatTextView policyContentTextView,
      AppCompatTextView tvPolicyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTextView = agreeTextView;
    this.bottomAgreeLayout = bottomAgreeLayout;
    this.disagreeTextView = disagreeTextView;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.nestedScrollView = nestedScrollView;
    this.policyContentTextView = policyContentTextView;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  @NonNull
  public static LayoutPolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static LayoutPolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view binding classes, attaching to parent is handled inside inflateInternal, so
    // attachToParent is passed straight through.
    return ViewDataBinding.<LayoutPolicyTipBinding>inflateInternal(inflater, R.layout.layout_policy_tip, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPolicyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static LayoutPolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root starts detached.
    return ViewDataBinding.<LayoutPolicyTipBinding>inflateInternal(inflater, R.layout.layout_policy_tip, null, false, component);
  }

  @NonNull
  public static LayoutPolicyTipBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component as the other overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static LayoutPolicyTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping layout_policy_tip to a subclass of this
    // type.
    return (LayoutPolicyTipBinding)bind(component, view, R.layout.layout_policy_tip);
  }
}
