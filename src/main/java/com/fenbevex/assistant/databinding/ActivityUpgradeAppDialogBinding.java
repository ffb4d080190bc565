/*
 * Gives typed access to the views of the activity_upgrade_app_dialog layout: a close image and two
 * text views, one to upgrade and one to ignore. Callers get an instance in one of two ways: they
 * inflate the layout through an inflate overload, or they wrap a view that is already inflated
 * with bind. The overloads without a component argument pass DataBindingUtil's default component
 * and delegate to the deprecated overloads, which do the work. A concrete subclass supplies the
 * views through the protected constructor.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.assistant.R;

public abstract class ActivityUpgradeAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeUpgradeImageView;

  @NonNull
  public final AppCompatTextView ignoreTextView;

  @NonNull
  public final AppCompatTextView upgradeTextView;

  /**
   * The views arrive in the order close image, ignore text, upgrade text, and a subclass must
   * follow that order when it reads them out of its slot array.
   */
  protected ActivityUpgradeAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeUpgradeImageView,
      AppCompatTextView ignoreTextView,
      AppCompatTextView upgradeTextView) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ActivityUpgradeAppDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeUpgradeImageView = closeUpgradeImageView;
    this.ignoreTextView = ignoreTextView;
    this.upgradeTextView = upgradeTextView;
  }

  @NonNull
  public static ActivityUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityUpgradeAppDialogBinding>inflateInternal(inflater, R.layout.activity_upgrade_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the views are inflated unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityUpgradeAppDialogBinding>inflateInternal(inflater, R.layout.activity_upgrade_app_dialog, null, false, component);
  }

  public static ActivityUpgradeAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityUpgradeAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_upgrade_app_dialog; the layout id is
    // what selects the matching binding class.
    return (ActivityUpgradeAppDialogBinding)bind(component, view, R.layout.activity_upgrade_app_dialog);
  }
}
