/*
 * Provides typed handles to the video-course play layout's views, including a player view and two
 * fields typed with other binding classes, together with a bindable click-listener variable. Every
 * static inflate and bind factory passes the activity_video_course_play resource to
 * ViewDataBinding, which creates the concrete subclass. That subclass hands the views and
 * sub-bindings it has located to this constructor, which stores each in a final field. The
 * listener is written only through the abstract setter and is read through getClickListener.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alivcplayertools.widget.AliyunVodPlayerView;
import com.fenbevex.baselibmodule.R;

/**
 * Callers hold this abstract type; a subclass supplies the view lookup and setClickListener.
 */
public abstract class ActivityVideoCoursePlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView afterDiscountTextView;

  @NonNull
  public final AppCompatTextView boughtTextView;

  @NonNull
  public final FrameLayout catalogueTextLayout;

  @NonNull
  public final AppCompatTextView chapterSectionTextView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final LinearLayout discountPayLayout;

  @NonNull
  public final AppCompatTextView discountPayTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final ConstraintLayout downContentLayout;

  @NonNull
  public final AppCompatTextView experienceTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as a binding object rather than a view, so the views inside it are reached through that
   * object's own fields; overPlayLayout works the same way.
   */
  @NonNull
  public final VideoLayoutNowifiBinding noWifiLayout;

  @NonNull
  public final LinearLayout oriPriceLayout;

  @NonNull
  public final AppCompatTextView oriPriceTextView;

  @NonNull
  public final VideoLayoutPlayOverVerticalBinding overPlayLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final AppCompatTextView payTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView saleNumberTextView;

  @NonNull
  public final LinearLayout showContentLayout;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View verticalTitleLayout;

  @NonNull
  public final FrameLayout videoContainerLayout;

  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  /**
   * Protected so the subclass setter can write it; it is null until a listener is set.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Arguments are assigned by position in field order, so two same-typed arguments passed in
   * swapped order would be stored in the wrong fields with no error.
   */
  protected ActivityVideoCoursePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView afterDiscountTextView,
      AppCompatTextView boughtTextView, FrameLayout catalogueTextLayout,
      AppCompatTextView chapterSectionTextView, RecyclerView dataRecyclerView,
      LinearLayout discountPayLayout, AppCompatTextView discountPayTextView,
      AppCompatTextView discountTextView, ConstraintLayout downContentLayout,
      AppCompatTextView experienceTextView, AppCompatTextView nameTextView,
      NestedScrollView nestedScrollView, VideoLayoutNowifiBinding noWifiLayout,
      LinearLayout oriPriceLayout, AppCompatTextView oriPriceTextView,
      VideoLayoutPlayOverVerticalBinding overPlayLayout, LinearLayout payLayout,
      AppCompatTextView payTextView, AppCompatTextView priceTextView,
      AppCompatTextView saleNumberTextView, LinearLayout showContentLayout, View verticalTitleLayout,
      FrameLayout videoContainerLayout, AliyunVodPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDiscountTextView = afterDiscountTextView;
    this.boughtTextView = boughtTextView;
    this.catalogueTextLayout = catalogueTextLayout;
    this.chapterSectionTextView = chapterSectionTextView;
    this.dataRecyclerView = dataRecyclerView;
    this.discountPayLayout = discountPayLayout;
    this.discountPayTextView = discountPayTextView;
    this.discountTextView = discountTextView;
    this.downContentLayout = downContentLayout;
    this.experienceTextView = experienceTextView;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
    this.noWifiLayout = noWifiLayout;
    this.oriPriceLayout = oriPriceLayout;
    this.oriPriceTextView = oriPriceTextView;
    this.overPlayLayout = overPlayLayout;
    this.payLayout = payLayout;
    this.payTextView = payTextView;
    this.priceTextView = priceTextView;
    this.saleNumberTextView = saleNumberTextView;
    this.showContentLayout = showContentLayout;
    this.verticalTitleLayout = verticalTitleLayout;
    this.videoContainerLayout = videoContainerLayout;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The subclass decides whether setting the listener also schedules a rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  /**
   * Returns whatever the setter last stored, which may be null.
   */
  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated views are added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the explicit component and the layout resource to inflateInternal, which inflates the
   * layout and builds the concrete binding.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCoursePlayBinding>inflateInternal(inflater, R.layout.activity_video_course_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCoursePlayBinding>inflateInternal(inflater, R.layout.activity_video_course_play, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_course_play; the view must be that layout's
   * root.
   */
  public static ActivityVideoCoursePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCoursePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast to this type.
    return (ActivityVideoCoursePlayBinding)bind(component, view, R.layout.activity_video_course_play);
  }
}
