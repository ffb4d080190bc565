/*
 * Gives typed access to the six views with ids in the activity_exam_dailypractice_plan layout. A
 * binding is made either by inflating the layout or by wrapping a view already inflated from it.
 * Each static inflate and bind method hands the layout resource id to the data binding library.
 * The library builds the concrete binding, and its protected constructor stores each view once in
 * a final field. The overloads that take a component are deprecated; the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;

/**
 * Binding for activity_exam_dailypractice_plan: its 6 views with ids, no layout variables.
 */
public abstract class ActivityExamDailypracticePlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chooseRollTextView;

  @NonNull
  public final AppCompatTextView remindTimeTextView;

  /**
   * The submit control is a LinearLayout, not a Button, so any click handling is attached to the
   * layout itself.
   */
  @NonNull
  public final LinearLayout submitLayout;

  /**
   * The toggle is a CheckBox, and the wording beside it is in the separate timeToggleButtonText
   * view that follows.
   */
  @NonNull
  public final CheckBox timeToggleButton;

  @NonNull
  public final TextView timeToggleButtonText;

  @NonNull
  public final AppCompatTextView titlePlanTextView;

  /**
   * _localFieldCount is how many observable objects the binding tracks; the concrete class passes
   * 0. The view parameters come in alphabetical order, so a subclass must reorder its layout-order
   * slots to match.
   */
  protected ActivityExamDailypracticePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chooseRollTextView,
      AppCompatTextView remindTimeTextView,
      LinearLayout submitLayout,
      CheckBox timeToggleButton,
      TextView timeToggleButtonText,
      AppCompatTextView titlePlanTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRollTextView = chooseRollTextView;
    this.remindTimeTextView = remindTimeTextView;
    this.submitLayout = submitLayout;
    this.timeToggleButton = timeToggleButton;
    this.timeToggleButtonText = timeToggleButtonText;
    this.titlePlanTextView = titlePlanTextView;
  }

  @NonNull
  public static ActivityExamDailypracticePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding it returns
    // to this type.
    return ViewDataBinding.<ActivityExamDailypracticePlanBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamDailypracticePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root element's layout_ attributes are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticePlanBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_plan, null, false, component);
  }

  public static ActivityExamDailypracticePlanBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticePlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by the layout id, and the cast assumes the view is the
    // root of activity_exam_dailypractice_plan.
    return (ActivityExamDailypracticePlanBinding)bind(component, view, R.layout.activity_exam_dailypractice_plan);
  }
}
