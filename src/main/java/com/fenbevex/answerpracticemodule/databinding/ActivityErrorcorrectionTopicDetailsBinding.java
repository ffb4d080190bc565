/*
 * Holds a typed reference to the single view with an id in the
 * activity_errorcorrection_topic_details layout, a RecyclerView. Static inflate methods produce
 * the tree through ViewDataBinding.inflateInternal, and static bind methods wrap an existing tree
 * and cast the result. Overloads without a component forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(). The field is final and is set once by the constructor
 * that the concrete subclass calls.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_errorcorrection_topic_details: its 1 views with ids, no layout variables.
 */
public abstract class ActivityErrorcorrectionTopicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * The subclass passes the list it found in slot 1 of its mapped view array.
   */
  protected ActivityErrorcorrectionTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
  }

  @NonNull
  public static ActivityErrorcorrectionTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the tree joins root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorcorrectionTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorcorrectionTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_errorcorrection_topic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorcorrectionTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorcorrectionTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned on its own.
    return ViewDataBinding.<ActivityErrorcorrectionTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_errorcorrection_topic_details, null, false, component);
  }

  public static ActivityErrorcorrectionTopicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorcorrectionTopicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_errorcorrection_topic_details.
    return (ActivityErrorcorrectionTopicDetailsBinding)bind(component, view, R.layout.activity_errorcorrection_topic_details);
  }
}
