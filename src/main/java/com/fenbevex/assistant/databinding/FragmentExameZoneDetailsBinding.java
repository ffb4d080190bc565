/*
 * Exposes the seven views of fragment_exame_zone_details as final fields so fragment code can
 * drive a refresh layout, a scroll view, two recycler lists and a title text view directly.
 * Callers get instances through the static inflate and bind factories. These pass
 * R.layout.fragment_exame_zone_details and a binding component to ViewDataBinding. The subclass
 * then finds the views and fills the protected constructor.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.widget.textview.GradientTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that FragmentExameZoneDetailsBindingImpl supplies view lookup while this type
 * carries the public fields and factories.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentExameZoneDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout knowledgeLayout;

  @NonNull
  public final RecyclerView knowledgePointRecyclerView;

  @NonNull
  public final GradientTextView knowledgeTittleTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView salePackageRecyclerView;

  /**
   * Parameters follow the alphabetical order of the field names. Passing views in another order
   * would store the wrong view in a same-typed field without any error; for example, swapping the
   * two RecyclerView arguments would exchange knowledgePointRecyclerView and
   * salePackageRecyclerView.
   */
  protected FragmentExameZoneDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout knowledgeLayout,
      RecyclerView knowledgePointRecyclerView, GradientTextView knowledgeTittleTextView,
      NestedScrollView nestedScrollView, SmartRefreshLayout refreshLayout,
      RecyclerView salePackageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.knowledgeLayout = knowledgeLayout;
    this.knowledgePointRecyclerView = knowledgePointRecyclerView;
    this.knowledgeTittleTextView = knowledgeTittleTextView;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.salePackageRecyclerView = salePackageRecyclerView;
  }

  @NonNull
  public static FragmentExameZoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExameZoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exame_zone_details; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentExameZoneDetailsBinding>inflateInternal(inflater, R.layout.fragment_exame_zone_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExameZoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExameZoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentExameZoneDetailsBinding>inflateInternal(inflater, R.layout.fragment_exame_zone_details, null, false, component);
  }

  @NonNull
  public static FragmentExameZoneDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExameZoneDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view's tree is the fragment_exame_zone_details layout, since
    // that id selects the binding built.
    return (FragmentExameZoneDetailsBinding)bind(component, view, R.layout.fragment_exame_zone_details);
  }
}
