/*
 * Declares a typed handle for each of the 11 id-bearing views in the dark daily-practice calendar
 * layout, including a CalendarView, plus static inflate and bind entry points. Every inflate path
 * ends in inflateInternal with this layout's resource id. The overloads without a component use
 * DataBindingUtil's default one. The subclass passes the views through the protected constructor,
 * which stores each in a final field.
 */
package com.fenbevex.answerpracticemodule.databinding;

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

import com.fenbevex.answerpracticemodule.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for activity_exam_dailypractice_calendar_dark: its 11 views with ids, no layout variables.
 */
public abstract class ActivityExamDailypracticeCalendarDarkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  /**
   * Typed by its own calendar class, so that class's API is reachable without a cast.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView dataTextView;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final AppCompatImageView lastMonthImageView;

  @NonNull
  public final AppCompatImageView nextMonthImageView;

  @NonNull
  public final AppCompatTextView practiceModeTextView;

  @NonNull
  public final AppCompatTextView rightRatetTextView;

  @NonNull
  public final AppCompatTextView topicNumTextView;

  @NonNull
  public final LinearLayout upContentLayout;

  @NonNull
  public final AppCompatTextView usedTimeTextView;

  /**
   * Parameters come in alphabetical field order, and the subclass maps them from layout slots. For
   * example, hintTextView is the fourth parameter but the last slot, 11.
   */
  protected ActivityExamDailypracticeCalendarDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayout,
      CalendarView calendarView,
      AppCompatTextView dataTextView,
      AppCompatTextView hintTextView,
      AppCompatImageView lastMonthImageView,
      AppCompatImageView nextMonthImageView,
      AppCompatTextView practiceModeTextView,
      AppCompatTextView rightRatetTextView,
      AppCompatTextView topicNumTextView,
      LinearLayout upContentLayout,
      AppCompatTextView usedTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.calendarView = calendarView;
    this.dataTextView = dataTextView;
    this.hintTextView = hintTextView;
    this.lastMonthImageView = lastMonthImageView;
    this.nextMonthImageView = nextMonthImageView;
    this.practiceModeTextView = practiceModeTextView;
    this.rightRatetTextView = rightRatetTextView;
    this.topicNumTextView = topicNumTextView;
    this.upContentLayout = upContentLayout;
    this.usedTimeTextView = usedTimeTextView;
  }

  @NonNull
  public static ActivityExamDailypracticeCalendarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeCalendarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns the binding made for its root,
    // cast to this type.
    return ViewDataBinding.<ActivityExamDailypracticeCalendarDarkBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_calendar_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamDailypracticeCalendarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamDailypracticeCalendarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree comes back detached, and the root's XML layout
    // attributes have no parent to be resolved against.
    return ViewDataBinding.<ActivityExamDailypracticeCalendarDarkBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_calendar_dark, null, false, component);
  }

  public static ActivityExamDailypracticeCalendarDarkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticeCalendarDarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from activity_exam_dailypractice_calendar_dark.
    return (ActivityExamDailypracticeCalendarDarkBinding)bind(component, view, R.layout.activity_exam_dailypractice_calendar_dark);
  }
}
