/*
 * Gives typed access to the views of the hospital real-questions details screen and holds a
 * click-listener variable. The views are a logo image, text views for the hospital name, roll
 * name, number, experience and start, a progress row with its text and progress bar, a banner, and
 * the root content layout. The implementation supplies setClickListener, and getClickListener
 * returns what it stored. inflate builds the views from activity_hospital_real_questions_details,
 * while bind wraps an already inflated tree. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.baselibmodule.R;
import com.youth.banner.Banner;

public abstract class ActivityHospitalRealQuestionsDetailsBinding extends ViewDataBinding {
  /**
   * Banner from the com.youth.banner library; in the implementation it comes from the highest
   * slot, 10.
   */
  @NonNull
  public final Banner bottomBanner;

  /**
   * The layout's root view, filled from slot 0.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView experienceTextView;

  @NonNull
  public final AppCompatTextView hospitalNameTextView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView numberTextView;

  /**
   * A ContentLoadingProgressBar that sits inside progressLayout together with progressTextView.
   */
  @NonNull
  public final ContentLoadingProgressBar paperProgressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final AppCompatTextView rollNameTextView;

  @NonNull
  public final AppCompatTextView startTextView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The eleven view parameters are in alphabetical order of field name, so the implementation must
   * reorder its slot numbers to fit.
   */
  protected ActivityHospitalRealQuestionsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bottomBanner, LinearLayout contentLayout,
      AppCompatTextView experienceTextView, AppCompatTextView hospitalNameTextView,
      AppCompatImageView logoImageView, AppCompatTextView numberTextView,
      ContentLoadingProgressBar paperProgressBar, LinearLayout progressLayout,
      AppCompatTextView progressTextView, AppCompatTextView rollNameTextView,
      AppCompatTextView startTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.contentLayout = contentLayout;
    this.experienceTextView = experienceTextView;
    this.hospitalNameTextView = hospitalNameTextView;
    this.logoImageView = logoImageView;
    this.numberTextView = numberTextView;
    this.paperProgressBar = paperProgressBar;
    this.progressLayout = progressLayout;
    this.progressTextView = progressTextView;
    this.rollNameTextView = rollNameTextView;
    this.startTextView = startTextView;
  }

  /**
   * Abstract, so the implementation decides whether storing a listener also schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Null until setClickListener or setVariable has stored a listener.
    return mClickListener;
  }

  @NonNull
  public static ActivityHospitalRealQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalRealQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityHospitalRealQuestionsDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_real_questions_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHospitalRealQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalRealQuestionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityHospitalRealQuestionsDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_real_questions_details, null, false, component);
  }

  public static ActivityHospitalRealQuestionsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHospitalRealQuestionsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_hospital_real_questions_details.
    return (ActivityHospitalRealQuestionsDetailsBinding)bind(component, view, R.layout.activity_hospital_real_questions_details);
  }
}
