/*
 * Typed access to the activity_licences_view layout. It holds four LinearLayouts (licencesLayout,
 * rlzyLayout, yyzhLayout and zzdxLayout) and one click-listener variable. Static inflate and bind
 * methods name the layout resource and delegate to ViewDataBinding, which creates the concrete
 * subclass. That subclass passes the found views into the protected constructor. The listener is
 * set only through the abstract setClickListener and read back with getClickListener.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.accountsmodule.R;

public abstract class ActivityLicencesViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout licencesLayout;

  @NonNull
  public final LinearLayout rlzyLayout;

  @NonNull
  public final LinearLayout yyzhLayout;

  @NonNull
  public final LinearLayout zzdxLayout;

  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The four layouts arrive already found in the inflated tree and stay fixed because the fields
   * are final; the layout root itself is not among them.
   */
  protected ActivityLicencesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licencesLayout, LinearLayout rlzyLayout, LinearLayout yyzhLayout,
      LinearLayout zzdxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licencesLayout = licencesLayout;
    this.rlzyLayout = rlzyLayout;
    this.yyzhLayout = yyzhLayout;
    this.zzdxLayout = zzdxLayout;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityLicencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the attachToRoot flag decides whether the inflated root
    // is added to the parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters and the caller adds
    // the returned root.
    return ViewDataBinding.<ActivityLicencesViewBinding>inflateInternal(inflater, R.layout.activity_licences_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLicencesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLicencesViewBinding>inflateInternal(inflater, R.layout.activity_licences_view, null, false, component);
  }

  public static ActivityLicencesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicencesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_licences_view hierarchy.
    return (ActivityLicencesViewBinding)bind(component, view, R.layout.activity_licences_view);
  }
}
