/*
 * Keeps typed references to the eighteen views of the daily practice answer layout and one
 * bindable click listener. The views include a progress bar, a RecyclerView, an error layout,
 * setting and collect controls and several plain divider views. The static inflate and bind
 * methods build an instance for this layout's resource id through the data binding library.
 * ActivityExamDailypracticeAnswerBindingImpl fills the fields from the mapped view array and
 * implements setClickListener. Code for the screen reads these final fields instead of searching
 * views by id.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;

public abstract class ActivityExamDailypracticeAnswerBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0 of the mapped array. It has no entry in the subclass's
   * id table.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatTextView allPeriodsTextView;

  /**
   * Typed as a plain View, so its cast accepts any view class. The subclass takes it from slot 11.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView collectImageView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final AppCompatTextView collectTextView;

  @NonNull
  public final LinearLayout dailyPracticeBottomLayout;

  @NonNull
  public final LinearLayout detailsErrorLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppCompatTextView numberPeriodsTextView;

  /**
   * Taken from slot 3, so it is among the first views mapped after the top divider and the top
   * frame.
   */
  @NonNull
  public final ContentLoadingProgressBar paperProgressBar;

  @NonNull
  public final AppCompatTextView roleNameTextView;

  @NonNull
  public final AppCompatImageView settingImageView;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingTextView;

  /**
   * The FrameLayout from slot 2. The role-name and period text views come from slots 4 to 6.
   */
  @NonNull
  public final FrameLayout topLayout;

  /**
   * Both divider fields are plain Views. topLine10View comes from slot 7 and topLine30View from
   * slot 1.
   */
  @NonNull
  public final View topLine10View;

  @NonNull
  public final View topLine30View;

  /**
   * Listener for layout expressions. It stays null until setClickListener stores it, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow field order, which is alphabetical by name rather than layout order. The
   * subclass reorders its mapped slots to fit. _localFieldCount counts observed fields and is 0
   * here.
   */
  protected ActivityExamDailypracticeAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, AppCompatTextView allPeriodsTextView,
      View bottomLineView, AppCompatImageView collectImageView, LinearLayout collectLayout,
      AppCompatTextView collectTextView, LinearLayout dailyPracticeBottomLayout,
      LinearLayout detailsErrorLayout, RecyclerView listRecyclerView,
      AppCompatTextView numberPeriodsTextView, ContentLoadingProgressBar paperProgressBar,
      AppCompatTextView roleNameTextView, AppCompatImageView settingImageView,
      LinearLayout settingLayout, AppCompatTextView settingTextView, FrameLayout topLayout,
      View topLine10View, View topLine30View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.allPeriodsTextView = allPeriodsTextView;
    this.bottomLineView = bottomLineView;
    this.collectImageView = collectImageView;
    this.collectLayout = collectLayout;
    this.collectTextView = collectTextView;
    this.dailyPracticeBottomLayout = dailyPracticeBottomLayout;
    this.detailsErrorLayout = detailsErrorLayout;
    this.listRecyclerView = listRecyclerView;
    this.numberPeriodsTextView = numberPeriodsTextView;
    this.paperProgressBar = paperProgressBar;
    this.roleNameTextView = roleNameTextView;
    this.settingImageView = settingImageView;
    this.settingLayout = settingLayout;
    this.settingTextView = settingTextView;
    this.topLayout = topLayout;
    this.topLine10View = topLine10View;
    this.topLine30View = topLine30View;
  }

  /**
   * The subclass only assigns the field, so null clears the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. With attachToRoot true,
   * root must be a parent for the layout to be added to.
   */
  @NonNull
  public static ActivityExamDailypracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next deprecated one, always with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeAnswerBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_answer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ActivityExamDailypracticeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamDailypracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamDailypracticeAnswerBinding>inflateInternal(inflater, R.layout.activity_exam_dailypractice_answer, null, false, component);
  }

  /**
   * For a root view of this layout that is already inflated.
   */
  public static ActivityExamDailypracticeAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamDailypracticeAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (ActivityExamDailypracticeAnswerBinding)bind(component, view, R.layout.activity_exam_dailypractice_answer);
  }
}
