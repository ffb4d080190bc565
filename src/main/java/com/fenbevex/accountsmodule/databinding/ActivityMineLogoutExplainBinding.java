/*
 * Typed access to the activity_mine_logout_explain layout. It exposes an explanation text view, a
 * protocol text view and a next-step MaterialButton, and carries one click-listener variable. The
 * static inflate and bind methods resolve the layout resource and delegate to ViewDataBinding,
 * which builds a concrete subclass. That subclass supplies the three views to the protected
 * constructor. The listener is written through the abstract setClickListener and read through
 * getClickListener.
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

public abstract class ActivityMineLogoutExplainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView explainTextView;

  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final AppCompatTextView protocolTextView;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The views passed in are already found in the inflated tree, and their final fields keep them
   * fixed.
   */
  protected ActivityMineLogoutExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView explainTextView, MaterialButton nextStepButton,
      AppCompatTextView protocolTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainTextView = explainTextView;
    this.nextStepButton = nextStepButton;
    this.protocolTextView = protocolTextView;
  }

  /**
   * A subclass decides how the listener is stored and whether setting it triggers any rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMineLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller attaches
    // the returned root.
    return ViewDataBinding.<ActivityMineLogoutExplainBinding>inflateInternal(inflater, R.layout.activity_mine_logout_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineLogoutExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<ActivityMineLogoutExplainBinding>inflateInternal(inflater, R.layout.activity_mine_logout_explain, null, false, component);
  }

  public static ActivityMineLogoutExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineLogoutExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_mine_logout_explain hierarchy.
    return (ActivityMineLogoutExplainBinding)bind(component, view, R.layout.activity_mine_logout_explain);
  }
}
