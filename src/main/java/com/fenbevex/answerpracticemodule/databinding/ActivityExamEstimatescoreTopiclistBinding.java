/*
 * Gives typed access to the eight views with ids in the activity_exam_estimatescore_topiclist
 * layout. These include a RecyclerView inside a SmartRefreshLayout, plus the text, check-box and
 * layout views around them. The static inflate and bind methods pass the layout id to the data
 * binding library. The library creates the concrete binding, whose protected constructor stores
 * each view once in a final field. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the deprecated ones let the caller supply one. Callers
 * then work with the views directly, for example setting an adapter on listRecyclerView.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_exam_estimatescore_topiclist: its 8 views with ids, no layout variables.
 */
public abstract class ActivityExamEstimatescoreTopiclistBinding extends ViewDataBinding {
  /**
   * An AppCompatCheckBox sits inside guessedCheckBoxLayout, which is declared as its own
   * LinearLayout field.
   */
  @NonNull
  public final AppCompatCheckBox guessedCheckBox;

  @NonNull
  public final LinearLayout guessedCheckBoxLayout;

  @NonNull
  public final LinearLayout guessedRatioLayout;

  @NonNull
  public final AppCompatTextView guessedRatioTextView;

  @NonNull
  public final AppCompatTextView headerTitleTextView;

  /**
   * The RecyclerView gets no adapter or layout manager here; whoever uses the binding must set
   * them before items can show.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * A SmartRefreshLayout; its type must match the class in the layout, or the subclass's cast
   * fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView showTestNumberTextView;

  /**
   * Parameters are in alphabetical order. The subclass maps its layout-order slots onto them; for
   * example, guessedCheckBox comes from slot 6.
   */
  protected ActivityExamEstimatescoreTopiclistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox guessedCheckBox,
      LinearLayout guessedCheckBoxLayout,
      LinearLayout guessedRatioLayout,
      AppCompatTextView guessedRatioTextView,
      AppCompatTextView headerTitleTextView,
      RecyclerView listRecyclerView,
      SmartRefreshLayout refreshLayout,
      AppCompatTextView showTestNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessedCheckBox = guessedCheckBox;
    this.guessedCheckBoxLayout = guessedCheckBoxLayout;
    this.guessedRatioLayout = guessedRatioLayout;
    this.guessedRatioTextView = guessedRatioTextView;
    this.headerTitleTextView = headerTitleTextView;
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
    this.showTestNumberTextView = showTestNumberTextView;
  }

  @NonNull
  public static ActivityExamEstimatescoreTopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamEstimatescoreTopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the binding it returns to this
    // type.
    return ViewDataBinding.<ActivityExamEstimatescoreTopiclistBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_topiclist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamEstimatescoreTopiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root element's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamEstimatescoreTopiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityExamEstimatescoreTopiclistBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_topiclist, null, false, component);
  }

  public static ActivityExamEstimatescoreTopiclistBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamEstimatescoreTopiclistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library selects the binding class by layout id, and the cast assumes the view is the
    // root of activity_exam_estimatescore_topiclist.
    return (ActivityExamEstimatescoreTopiclistBinding)bind(component, view, R.layout.activity_exam_estimatescore_topiclist);
  }
}
