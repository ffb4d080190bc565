/*
 * Gives typed access to the views of the activity_department_choose layout: a content area with
 * two lists and a separate empty-state container. Every inflate and bind overload uses that one
 * layout id through ViewDataBinding, and overloads without a component use the default component.
 * The protected constructor receives the four views from a subclass and stores them in final
 * fields.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;

public abstract class ActivityDepartmentChooseBinding extends ViewDataBinding {
  /**
   * Container holding the two lists.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Empty-state container from the layout, separate from contentLayout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * First of the two lists held inside contentLayout.
   */
  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  /**
   * Parameter order is alphabetical rather than slot order, and a subclass must pass views in
   * exactly this sequence.
   */
  protected ActivityDepartmentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      LinearLayout emptyLayout,
      RecyclerView leftRecyclerView,
      RecyclerView rightRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the department choice layout; attachToRoot decides whether the root is added to the
    // parent.
    return ViewDataBinding.<ActivityDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_department_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach flag mean the root is returned detached.
    return ViewDataBinding.<ActivityDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_department_choose, null, false, component);
  }

  public static ActivityDepartmentChooseBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, so no second copy is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityDepartmentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base return type; the layout id selects the binding class.
    return (ActivityDepartmentChooseBinding)bind(component, view, R.layout.activity_department_choose);
  }
}
