/*
 * Gives typed access to the four views with ids in fragment_mixed_commodity_catalog: a plain View,
 * two RecyclerViews and a LinearLayout. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root view that already exists.
 * Overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins. Each field is assigned once, through the protected constructor, by a subclass that has
 * picked the views out of the tree.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

/**
 * Binding for R.layout.fragment_mixed_commodity_catalog; fields are assigned once in the constructor and never change.
 */
public abstract class FragmentMixedCommodityCatalogBinding extends ViewDataBinding {
  @NonNull
  public final View blurryView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecyclerView;

  /**
   * The view parameters must keep the order the subclass uses for its casts, because each argument
   * is stored directly in the field of the same name.
   */
  protected FragmentMixedCommodityCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount, View blurryView, RecyclerView recyclerView, LinearLayout sortLayout, RecyclerView sortRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurryView = blurryView;
    this.recyclerView = recyclerView;
    this.sortLayout = sortLayout;
    this.sortRecyclerView = sortRecyclerView;
  }

  @NonNull
  public static FragmentMixedCommodityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one last set through DataBindingUtil.setDefaultComponent, so it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, but the binding still holds the layout's
    // own root view.
    return ViewDataBinding.<FragmentMixedCommodityCatalogBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMixedCommodityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMixedCommodityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the returned root is detached, and its layout params stay
    // unresolved until the caller adds it to a container.
    return ViewDataBinding.<FragmentMixedCommodityCatalogBinding>inflateInternal(inflater, R.layout.fragment_mixed_commodity_catalog, null, false, component);
  }

  public static FragmentMixedCommodityCatalogBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the root of any other layout makes the cast in the
    // overload below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMixedCommodityCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds only for a view inflated from R.layout.fragment_mixed_commodity_catalog.
    return (FragmentMixedCommodityCatalogBinding)bind(component, view, R.layout.fragment_mixed_commodity_catalog);
  }
}
