/*
 * Exposes the two views of the activity_estimate_score_answer_sheet layout, the outer LinearLayout
 * and a RecyclerView, plus a bindable click listener. Static inflate and bind methods pass the
 * layout id to ViewDataBinding, which returns the concrete subclass
 * ActivityEstimateScoreAnswerSheetBindingImpl. That subclass supplies the views through the
 * protected constructor and implements setClickListener.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityEstimateScoreAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Both references are fixed here and cannot be reassigned afterwards.
   */
  protected ActivityEstimateScoreAnswerSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.listRecyclerView = listRecyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component; with attachToRoot false the view gets root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static ActivityEstimateScoreAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateScoreAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEstimateScoreAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_estimate_score_answer_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEstimateScoreAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateScoreAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new view detached.
    return ViewDataBinding.<ActivityEstimateScoreAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_estimate_score_answer_sheet, null, false, component);
  }

  public static ActivityEstimateScoreAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimateScoreAnswerSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from activity_estimate_score_answer_sheet; the cast relies
    // on the library mapping that layout id to this type.
    return (ActivityEstimateScoreAnswerSheetBinding)bind(component, view, R.layout.activity_estimate_score_answer_sheet);
  }
}
