/*
 * Exposes typed handles to the id-bearing views of the video-course details layout and a bindable
 * click-listener variable, so screens reach views without lookups. Every static inflate and bind
 * factory funnels into ViewDataBinding with the same layout resource. The concrete subclass's
 * constructor receives the views it has already located and stores each one once in a final field
 * here. The listener is written only through the abstract setter, which a subclass implements, and
 * is read back from the shared protected field by getClickListener.
 */
package com.fenbevex.baselibmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.R;

/**
 * Abstract so that a subclass can map view ids and implement setClickListener; callers hold this
 * type and never need the subclass.
 */
public abstract class ActivityVideoCourseDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so a reference taken after
   * construction stays valid for the binding's life.
   */
  @NonNull
  public final AppCompatTextView afterDiscountTextView;

  @NonNull
  public final LinearLayout blurryView;

  @NonNull
  public final AppCompatTextView boughtTextView;

  @NonNull
  public final FrameLayout catalogueTextLayout;

  @NonNull
  public final AppCompatTextView chapterSectionTextView;

  @NonNull
  public final AppCompatTextView clickMoreCatalogueTextView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final LinearLayout discountPayLayout;

  @NonNull
  public final AppCompatTextView discountPayTextView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatTextView experienceTextView;

  @NonNull
  public final AppCompatTextView expireTextView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final ConstraintLayout lockedLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout oriPriceLayout;

  @NonNull
  public final AppCompatTextView oriPriceTextView;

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
  public final View tabLineView;

  @NonNull
  public final LinearLayout unlockedLayout;

  @NonNull
  public final AppCompatTextView unlockedNameTextView;

  @NonNull
  public final SlidingTabLayout unlockedSlidingTabLayout;

  @NonNull
  public final ViewPager unlockedViewPager;

  @NonNull
  public final WebView webViewFooter;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Protected so the subclass setter can write it; callers read it through getClickListener.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The view arguments are assigned by position to the fields below, so passing two views of the
   * same type in swapped order would store them in the wrong fields with no error.
   */
  protected ActivityVideoCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView afterDiscountTextView, LinearLayout blurryView,
      AppCompatTextView boughtTextView, FrameLayout catalogueTextLayout,
      AppCompatTextView chapterSectionTextView, AppCompatTextView clickMoreCatalogueTextView,
      AppCompatImageView coverImageView, RecyclerView dataRecyclerView,
      LinearLayout discountPayLayout, AppCompatTextView discountPayTextView,
      AppCompatTextView discountTextView, AppCompatTextView experienceTextView,
      AppCompatTextView expireTextView, ShapeableImageView iconImageView,
      ConstraintLayout lockedLayout, AppCompatTextView nameTextView,
      NestedScrollView nestedScrollView, LinearLayout oriPriceLayout,
      AppCompatTextView oriPriceTextView, LinearLayout payLayout, AppCompatTextView payTextView,
      AppCompatTextView priceTextView, AppCompatTextView saleNumberTextView,
      LinearLayout showContentLayout, View tabLineView, LinearLayout unlockedLayout,
      AppCompatTextView unlockedNameTextView, SlidingTabLayout unlockedSlidingTabLayout,
      ViewPager unlockedViewPager, WebView webViewFooter, LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDiscountTextView = afterDiscountTextView;
    this.blurryView = blurryView;
    this.boughtTextView = boughtTextView;
    this.catalogueTextLayout = catalogueTextLayout;
    this.chapterSectionTextView = chapterSectionTextView;
    this.clickMoreCatalogueTextView = clickMoreCatalogueTextView;
    this.coverImageView = coverImageView;
    this.dataRecyclerView = dataRecyclerView;
    this.discountPayLayout = discountPayLayout;
    this.discountPayTextView = discountPayTextView;
    this.discountTextView = discountTextView;
    this.experienceTextView = experienceTextView;
    this.expireTextView = expireTextView;
    this.iconImageView = iconImageView;
    this.lockedLayout = lockedLayout;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
    this.oriPriceLayout = oriPriceLayout;
    this.oriPriceTextView = oriPriceTextView;
    this.payLayout = payLayout;
    this.payTextView = payTextView;
    this.priceTextView = priceTextView;
    this.saleNumberTextView = saleNumberTextView;
    this.showContentLayout = showContentLayout;
    this.tabLineView = tabLineView;
    this.unlockedLayout = unlockedLayout;
    this.unlockedNameTextView = unlockedNameTextView;
    this.unlockedSlidingTabLayout = unlockedSlidingTabLayout;
    this.unlockedViewPager = unlockedViewPager;
    this.webViewFooter = webViewFooter;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Callers can set the listener here or through setVariable with the clickListener id.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  /**
   * Returns null until a listener is set, or after null is passed to the setter.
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
  public static ActivityVideoCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout resource and explicit component to inflateInternal, which inflates the layout
   * and builds the concrete binding.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_video_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself, for example by
    // passing getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_video_course_details, null, false, component);
  }

  /**
   * The view must already be inflated and must be the root of the activity_video_course_details
   * layout.
   */
  public static ActivityVideoCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast to this type.
    return (ActivityVideoCourseDetailsBinding)bind(component, view, R.layout.activity_video_course_details);
  }
}
