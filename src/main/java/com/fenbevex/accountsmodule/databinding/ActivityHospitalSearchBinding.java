/*
 * Exposes four views of the activity_hospital_search layout (two LinearLayouts, an
 * AppCompatEditText and a RecyclerView) as final typed fields, plus static inflate and bind
 * factories. Both kinds of factory route to the data binding library with
 * R.layout.activity_hospital_search. The library builds the concrete subclass, which fills these
 * fields through the protected constructor. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityHospitalSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inputBoxLayout;

  @NonNull
  public final AppCompatEditText inputBoxTextView;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityHospitalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inputBoxLayout,
      AppCompatEditText inputBoxTextView,
      LinearLayout noneLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBoxLayout = inputBoxLayout;
    this.inputBoxTextView = inputBoxTextView;
    this.noneLayout = noneLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityHospitalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root; if false, a non-null root is
    // used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityHospitalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHospitalSearchBinding>inflateInternal(inflater, R.layout.activity_hospital_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHospitalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityHospitalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityHospitalSearchBinding>inflateInternal(inflater, R.layout.activity_hospital_search, null, false, component);
  }

  public static ActivityHospitalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityHospitalSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_hospital_search; a view from another layout
    // does not produce this type.
    return (ActivityHospitalSearchBinding)bind(component, view, R.layout.activity_hospital_search);
  }
}
