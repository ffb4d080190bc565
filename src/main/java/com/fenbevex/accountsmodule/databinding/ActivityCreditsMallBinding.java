package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.accountsmodule.R;

/**
 * Exposes the single FrameLayout container of activity_credits_mall. The field is final and is
 * assigned only in the constructor.
 */
public abstract class ActivityCreditsMallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  protected ActivityCreditsMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ActivityCreditsMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityCreditsMallBinding>inflateInternal(inflater, R.layout.activity_credits_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityCreditsMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view's layout_ attributes are not applied against a
    // parent.
    return ViewDataBinding.<ActivityCreditsMallBinding>inflateInternal(inflater, R.layout.activity_credits_mall, null, false, component);
  }

  public static ActivityCreditsMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityCreditsMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_credits_mall.
    return (ActivityCreditsMallBinding)bind(component, view, R.layout.activity_credits_mall);
  }
}
