/*
 * Keeps typed references to the twelve views of the daily practice calendar layout and one
 * bindable click listener. The views include a CalendarView, previous and next month image views,
 * and text views for date, completion, accuracy, topic count, time, mode and a hint. The static
 * inflate and bind methods build an instance for this layout's resource id through the data
 * binding library. ActivityExamDailypracticeCalendarBindingImpl fills the fields and implements
 * setClickListener. Callers read the final fields instead of finding views by id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamDailypracticeCalendarBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 of the mapped array and absent from the subclass's id
   * table.
   */
  @NonNull
  public final LinearLayout allLayout;

  /**
   * Taken from slot 5, after the header row views in slots 1 to 4.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView dataTextView;

  @NonNull
  public final AppCompatTextView hasDoneTextView;

  @NonNull
  public final AppCompatTextView hintTextView;

  /**
   * Taken from slot 3, and nextMonthImageView from slot 4.
   */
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
   * Listener for layout expressions. It stays null until setClickListener stores it, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow alphabetical field order, from allLayout to usedTimeTextView, not layout
   * order. The subclass reorders slots to match, and it passes 0 observed fields.
   */
  protected ActivityExamDailypracticeCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, CalendarView calendarView,
      AppCompatTextView dataTextView, AppCompatTextView hasDoneTextView,
      AppCompatTextView hintTextView, AppCompatImageView lastMonthImageView,
      AppCompatImageView nextMonthImageView, AppCompatTextView practiceModeTextView,
      AppCompatTextView rightRatetTextView, AppCompatTextView topicNumTextView,
      LinearLayout upContentLayout, AppCompatTextView usedTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.calendarView = calendarView;
    this.dataTextView = dataTextView;
    this.hasDoneTextView = hasDoneTextView;
    this.hintTextView = hintTextView;
    this.lastMonthImageView = lastMonthImageView;
    this.nextMonthImageView = nextMonthImageView;
    this.practiceModeTextView = practiceModeTextView;
    this.rightRatetTextView = rightRatetTextView;
    this.topicNumTextView = topicNumTextView;
    this.upContentLayout = upContentLayout;
    this.usedTimeTextView = usedTimeTextView;
  }

  /**
   * The subclass only assigns the field, so null clears it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. When attachToRoot is true,
   * root must be a parent for the layout to be attached to.
   */
  @NonNull
  public static ActivityExamDailypracticeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate overloads finish here or in the other deprecated overload, both with the calendar
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeCalendarBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_calendar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params apply.
   */
  @NonNull
  public static ActivityExamDailypracticeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeCalendarBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_calendar, null, false, component);
  }

  /**
   * For an already inflated root view of the calendar layout.
   */
  public static ActivityExamDailypracticeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticeCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, and the cast narrows it.
    return (ActivityExamDailypracticeCalendarBinding)bind(component, view, R.layout.activity_exam_dailypractice_calendar);
  }
}
