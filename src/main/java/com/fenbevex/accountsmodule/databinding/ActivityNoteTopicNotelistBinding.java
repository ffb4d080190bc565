/*
 * Holds typed references to the seven views of the activity_note_topic_notelist layout and offers
 * static factories that inflate that layout or attach to an already inflated view. Each overload
 * without a component argument fetches DataBindingUtil's default component and delegates to the
 * deprecated overload that takes an Object component. That overload hands the layout id to
 * ViewDataBinding.inflateInternal, and bind reaches ViewDataBinding.bind the same way.
 * ActivityNoteTopicNotelistBindingImpl extends this class and passes the mapped views to the
 * protected constructor, which stores each one in a final field.
 */
package com.fenbevex.accountsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbevex.accountsmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNoteTopicNotelistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final AppCompatTextView noteNumberTextView;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final LinearLayout publishNoteLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ActivityNoteTopicNotelistBindingImpl passes 0. The views are assigned once here, so the fields
   * refer to the same views for the binding's whole life.
   */
  protected ActivityNoteTopicNotelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImageView,
      LinearLayout contentLayout,
      AppCompatTextView hintTextView,
      AppCompatTextView noteNumberTextView,
      RecyclerView noteRecyclerView,
      LinearLayout publishNoteLayout,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.hintTextView = hintTextView;
    this.noteNumberTextView = noteNumberTextView;
    this.noteRecyclerView = noteRecyclerView;
    this.publishNoteLayout = publishNoteLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityNoteTopicNotelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component. root supplies
    // layout parameters to the inflated view and, when attachToRoot is true, also receives it as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityNoteTopicNotelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteTopicNotelistBinding>inflateInternal(inflater, R.layout.activity_note_topic_notelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteTopicNotelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityNoteTopicNotelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned binding's root
    // to a view hierarchy.
    return ViewDataBinding.<ActivityNoteTopicNotelistBinding>inflateInternal(inflater, R.layout.activity_note_topic_notelist, null, false, component);
  }

  public static ActivityNoteTopicNotelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityNoteTopicNotelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and this layout id.
    return (ActivityNoteTopicNotelistBinding)bind(component, view, R.layout.activity_note_topic_notelist);
  }
}
