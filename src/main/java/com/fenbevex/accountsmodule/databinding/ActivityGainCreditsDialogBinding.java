/*
 * Gives typed access to three views of the activity_gain_credits_dialog layout (a close icon, a
 * content LinearLayout and a task RecyclerView) and supplies static factories that either inflate
 * that layout or bind to a view already inflated from it. Every factory ends in the data binding
 * library's inflateInternal or bind call with this layout id. The library creates the concrete
 * subclass, which finds the views and passes them to the protected constructor. The fields are
 * final and set once there, so they keep pointing at the same views for the binding's lifetime.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityGainCreditsDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * Only subclasses call this, passing views they have already located in the inflated tree;
   * _localFieldCount sizes the library's table of observed fields.
   */
  protected ActivityGainCreditsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImageView,
      LinearLayout contentLayout,
      RecyclerView taskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.taskRecyclerView = taskRecyclerView;
  }

  @NonNull
  public static ActivityGainCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last installed through DataBindingUtil and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityGainCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGainCreditsDialogBinding>inflateInternal(inflater, R.layout.activity_gain_credits_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGainCreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityGainCreditsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new hierarchy stays detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityGainCreditsDialogBinding>inflateInternal(inflater, R.layout.activity_gain_credits_dialog, null, false, component);
  }

  public static ActivityGainCreditsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityGainCreditsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hierarchy inflated from activity_gain_credits_dialog, otherwise
    // the library cannot produce this binding type.
    return (ActivityGainCreditsDialogBinding)bind(component, view, R.layout.activity_gain_credits_dialog);
  }
}
