/*
 * Declares typed references to the views of the fragment_homepage_summarize layout and the static
 * entry points that create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_homepage_summarize. Both bind overloads wrap a view tree that already exists,
 * so callers get the concrete subclass without naming it. The fields are final and are set once by
 * the protected constructor, which a subclass calls after locating each view. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.FloatButtonLayout;
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView;
import com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomepageSummarizeBinding extends ViewDataBinding {
  @NonNull
  public final Banner advertisingTopBanner;

  /**
   * In the subclass shown here this is the root FrameLayout from slot 0, not a child of it.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FloatButtonLayout floatButtonLayout;

  @NonNull
  public final AppCompatImageView groupAllImageView;

  @NonNull
  public final LinearLayout groupContentLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final AppCompatImageView leftArrowsImageView;

  @NonNull
  public final ObservableScrollView nestedScrollView;

  @NonNull
  public final Banner noticeBanner;

  @NonNull
  public final RecyclerView questionBankInnerRecyclerView;

  @NonNull
  public final LinearLayout questionBankLayoutInner;

  @NonNull
  public final LinearLayout questionBankToolsLayout;

  @NonNull
  public final LinearLayout redeemCodeLayout;

  @NonNull
  public final AppCompatImageView rightArrowsImageView;

  @NonNull
  public final RecyclerView salePackageRecyclerView;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final NurseSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView toolsInnerRecyclerView;

  @NonNull
  public final LinearLayout toolsLayoutInner;

  @NonNull
  public final View topHeightView;

  @NonNull
  public final LinearLayout topViewLayout;

  /**
   * Parameters after _localFieldCount follow the field names in alphabetical order. A subclass
   * must pass its views in exactly this order, because several share a type (three RecyclerViews,
   * two Banners), so a swap still compiles but wires the wrong view.
   */
  protected FragmentHomepageSummarizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner advertisingTopBanner, FrameLayout contentLayout,
      FloatButtonLayout floatButtonLayout, AppCompatImageView groupAllImageView,
      LinearLayout groupContentLayout, LinearLayout groupLayout, AppCompatTextView groupName,
      LinearLayout groupNameLayout, AppCompatImageView leftArrowsImageView,
      ObservableScrollView nestedScrollView, Banner noticeBanner,
      RecyclerView questionBankInnerRecyclerView, LinearLayout questionBankLayoutInner,
      LinearLayout questionBankToolsLayout, LinearLayout redeemCodeLayout,
      AppCompatImageView rightArrowsImageView, RecyclerView salePackageRecyclerView,
      LinearLayout serviceLayout, NurseSwipeRefreshLayout swipeRefreshLayout,
      RecyclerView toolsInnerRecyclerView, LinearLayout toolsLayoutInner, View topHeightView,
      LinearLayout topViewLayout) {
    // The base constructor runs before any field below is assigned, so every field is still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingTopBanner = advertisingTopBanner;
    this.contentLayout = contentLayout;
    this.floatButtonLayout = floatButtonLayout;
    this.groupAllImageView = groupAllImageView;
    this.groupContentLayout = groupContentLayout;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.leftArrowsImageView = leftArrowsImageView;
    this.nestedScrollView = nestedScrollView;
    this.noticeBanner = noticeBanner;
    this.questionBankInnerRecyclerView = questionBankInnerRecyclerView;
    this.questionBankLayoutInner = questionBankLayoutInner;
    this.questionBankToolsLayout = questionBankToolsLayout;
    this.redeemCodeLayout = redeemCodeLayout;
    this.rightArrowsImageView = rightArrowsImageView;
    this.salePackageRecyclerView = salePackageRecyclerView;
    this.serviceLayout = serviceLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolsInnerRecyclerView = toolsInnerRecyclerView;
    this.toolsLayoutInner = toolsLayoutInner;
    this.topHeightView = topHeightView;
    this.topViewLayout = topViewLayout;
  }

  @NonNull
  public static FragmentHomepageSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageSummarizeBinding>inflateInternal(inflater, R.layout.fragment_homepage_summarize, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageSummarizeBinding>inflateInternal(inflater, R.layout.fragment_homepage_summarize, null, false, component);
  }

  /**
   * Does not inflate; view must already hold the fragment_homepage_summarize tree, whose views the
   * binding reuses.
   */
  public static FragmentHomepageSummarizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageSummarizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this class.
    return (FragmentHomepageSummarizeBinding)bind(component, view, R.layout.fragment_homepage_summarize);
  }
}
