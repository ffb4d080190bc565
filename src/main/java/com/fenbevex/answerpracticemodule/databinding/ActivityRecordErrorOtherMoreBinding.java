/*
 * Exposes the four views of the activity_record_error_other_more layout as final fields: a
 * RecyclerView, a SmartRefreshLayout and two text views. It also holds a bindable click listener.
 * getClickListener returns the stored listener, and a subclass implements setClickListener to
 * store it. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to those that pass this layout's resource id to ViewDataBinding.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRecordErrorOtherMoreBinding extends ViewDataBinding {
  /**
   * Holds the clickListener variable; it is null until a subclass stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleValueTextView;

  @NonNull
  public final AppCompatTextView totalWrongTextView;

  /**
   * A subclass passes the views in this order; the first three arguments are forwarded to
   * ViewDataBinding.
   */
  protected ActivityRecordErrorOtherMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataRecyclerView, SmartRefreshLayout refreshLayout,
      AppCompatTextView titleValueTextView, AppCompatTextView totalWrongTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleValueTextView = titleValueTextView;
    this.totalWrongTextView = totalWrongTextView;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by a subclass. Whatever it stores is what getClickListener returns.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityRecordErrorOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root contributes only layout parameters.
    return ViewDataBinding.<ActivityRecordErrorOtherMoreBinding>inflateInternal(inflater, R.layout.activity_record_error_other_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordErrorOtherMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordErrorOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root has no parent.
    return ViewDataBinding.<ActivityRecordErrorOtherMoreBinding>inflateInternal(inflater, R.layout.activity_record_error_other_more, null, false, component);
  }

  public static ActivityRecordErrorOtherMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordErrorOtherMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout, then casts it to this
    // type.
    return (ActivityRecordErrorOtherMoreBinding)bind(component, view, R.layout.activity_record_error_other_more);
  }
}
