/*
 * Binds the four views of activity_exam_estimatescore_guessed_details to final fields for direct
 * access: a close image, a content layout, a sliding tab strip and a NoScrollViewPager. The static
 * inflate and bind helpers forward to ViewDataBinding with this layout's resource id, and the
 * concrete subclass supplies the mapped views to the constructor. One bindable click listener
 * lives in mClickListener; it can be read here and written only through the subclass's setter.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.widget.viewpage.NoScrollViewPager;

public abstract class ActivityExamEstimatescoreGuessedDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SlidingTabLayout segmentTabLayout;

  @NonNull
  public final NoScrollViewPager tabViewPager;

  /**
   * Null until setClickListener is called; getClickListener returns whatever was last stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow alphabetical field order, and the subclass passes bindings[2], [1], [3] and
   * [4] in that order, so both sides must change together.
   */
  protected ActivityExamEstimatescoreGuessedDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImageView, LinearLayout contentLayout,
      SlidingTabLayout segmentTabLayout, NoScrollViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.segmentTabLayout = segmentTabLayout;
    this.tabViewPager = tabViewPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Passes the default DataBindingComponent, which is null if none was registered.
   */
  @NonNull
  public static ActivityExamEstimatescoreGuessedDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreGuessedDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the tree to root, while false uses root
    // only for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_estimatescore_guessed_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityExamEstimatescoreGuessedDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamEstimatescoreGuessedDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamEstimatescoreGuessedDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_estimatescore_guessed_details, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout instead of inflating a new one.
   */
  public static ActivityExamEstimatescoreGuessedDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamEstimatescoreGuessedDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (ActivityExamEstimatescoreGuessedDetailsBinding)bind(component, view, R.layout.activity_exam_estimatescore_guessed_details);
  }
}
