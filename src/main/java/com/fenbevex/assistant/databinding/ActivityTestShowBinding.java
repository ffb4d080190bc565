package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.assistant.R;

/**
 * Typed holder for R.layout.activity_test_show. It exposes only the RecyclerView; adapter and
 * layout manager are not set here.
 */
public abstract class ActivityTestShowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView trialsMenuRecyclerView;

  /**
   * The single view is passed in from slot 1 by the subclass.
   */
  protected ActivityTestShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView trialsMenuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trialsMenuRecyclerView = trialsMenuRecyclerView;
  }

  @NonNull
  public static ActivityTestShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root is only attached to when attachToRoot is true and root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityTestShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestShowBinding>inflateInternal(inflater, R.layout.activity_test_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityTestShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached.
    return ViewDataBinding.<ActivityTestShowBinding>inflateInternal(inflater, R.layout.activity_test_show, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_test_show layout.
   */
  public static ActivityTestShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityTestShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestShowBinding)bind(component, view, R.layout.activity_test_show);
  }
}
