/*
 * Declares the typed view holder for the activity_job_collection_list layout: a RecyclerView and a
 * SmartRefreshLayout found by id, plus one bindable click-listener variable. Every static inflate
 * and bind factory ends in ViewDataBinding, which builds the concrete subclass for this layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setClickListener is abstract; the subclass stores the value, and getClickListener reads it back.
 */
package com.fenbevex.employmentmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.employmentmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityJobCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView employmentRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds whatever the last setClickListener call passed, null included. The subclass writes this
   * field; this class only reads it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected ActivityJobCollectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView employmentRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employmentRecyclerView = employmentRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityJobCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the binding is
    // returned rather than the parent.
    return ViewDataBinding.<ActivityJobCollectionListBinding>inflateInternal(inflater, R.layout.activity_job_collection_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityJobCollectionListBinding>inflateInternal(inflater, R.layout.activity_job_collection_list, null, false, component);
  }

  public static ActivityJobCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobCollectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_job_collection_list, since the
    // result is cast to this type.
    return (ActivityJobCollectionListBinding)bind(component, view, R.layout.activity_job_collection_list);
  }
}
