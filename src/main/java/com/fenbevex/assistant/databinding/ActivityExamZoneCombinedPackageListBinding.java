/*
 * Data-binding base class for the exam-zone combined package list layout. It exposes a count text
 * view, a RecyclerView and the SmartRefreshLayout around it, plus a bindable click listener. Every
 * inflate and bind overload resolves to R.layout.activity_exam_zone_combined_package_list. The two
 * non-deprecated forms supply DataBindingUtil's default component. The generated subclass
 * implements setClickListener and does the view lookup.
 */
package com.fenbevex.assistant.databinding;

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

import com.fenbevex.assistant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExamZoneCombinedPackageListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the listener given to setClickListener. getClickListener returns it, or null until one
   * is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityExamZoneCombinedPackageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView numberTextView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTextView = numberTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * ActivityExamZoneCombinedPackageListBindingImpl implements this by storing the listener in
   * mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityExamZoneCombinedPackageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload, which
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamZoneCombinedPackageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal receives root and attachToRoot, so the caller decides whether the new layout
    // is attached to root.
    return ViewDataBinding.<ActivityExamZoneCombinedPackageListBinding>inflateInternal(inflater, R.layout.activity_exam_zone_combined_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamZoneCombinedPackageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamZoneCombinedPackageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamZoneCombinedPackageListBinding>inflateInternal(inflater, R.layout.activity_exam_zone_combined_package_list, null, false, component);
  }

  @NonNull
  public static ActivityExamZoneCombinedPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamZoneCombinedPackageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding builds this layout's binding class for a view from
    // activity_exam_zone_combined_package_list.
    return (ActivityExamZoneCombinedPackageListBinding)bind(component, view, R.layout.activity_exam_zone_combined_package_list);
  }
}
