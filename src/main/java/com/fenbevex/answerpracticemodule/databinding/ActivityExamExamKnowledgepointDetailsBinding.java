/*
 * Holds typed references to the views of the activity_exam_exam_knowledgepoint_details layout,
 * plus a bindable click listener, and offers static entry points that build an instance by
 * inflating that layout or by binding a view that is already inflated. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout resource, and both bind overloads end in
 * ViewDataBinding.bind with it. The object returned is therefore the concrete subclass the data
 * binding library maps to that layout. The view fields are assigned once in the constructor and
 * can be read directly after inflation. The listener is reached only through the abstract setter
 * and getClickListener.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclasses supply setClickListener. Every view field here is final and declared non-null, so a
 * subclass must hand each view to the constructor.
 */
public abstract class ActivityExamExamKnowledgepointDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout enoughPointLayout;

  @NonNull
  public final AppCompatTextView enoughPointTextView;

  @NonNull
  public final RecyclerView examKnowledgePointRecyclerView;

  @NonNull
  public final AppCompatTextView fromTextView;

  @NonNull
  public final AppCompatImageView hotImageViewDetails;

  @NonNull
  public final View lineTopView;

  @NonNull
  public final AppCompatTextView newCheckEnoughPointButton;

  @NonNull
  public final LinearLayout newCheckEnoughPointLayout;

  @NonNull
  public final AppCompatTextView newCheckEnoughPointTextView;

  @NonNull
  public final LinearLayout newCheckLayout;

  @NonNull
  public final AppCompatTextView newCheckNotEnoughPointButton;

  @NonNull
  public final LinearLayout newCheckNotEnoughPointLayout;

  @NonNull
  public final AppCompatTextView newCheckNotEnoughPointTextView;

  @NonNull
  public final AppCompatTextView newCheckPayButton;

  @NonNull
  public final LinearLayout newCheckPayLayout;

  @NonNull
  public final AppCompatTextView newCheckPayTextView;

  @NonNull
  public final LinearLayout notEnoughPointLayout;

  @NonNull
  public final AppCompatTextView notEnoughPointTextView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final AppCompatTextView payMoneyTextView;

  @NonNull
  public final AppCompatTextView payShowTextView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatTextView shareLayoutTextView;

  @NonNull
  public final LinearLayout sharePrintLayout;

  @NonNull
  public final AppCompatTextView titleTextViewDetails;

  @NonNull
  public final WebView webView;

  /**
   * Backing field for the bindable clickListener variable. It stays null until setClickListener,
   * directly or through setVariable in the subclass, stores a value.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already located in the inflated hierarchy and keeps each in its matching final
   * field. _localFieldCount tells ViewDataBinding how many observable fields to track; the
   * subclass shown passes 0.
   */
  protected ActivityExamExamKnowledgepointDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonLayout, LinearLayout enoughPointLayout,
      AppCompatTextView enoughPointTextView, RecyclerView examKnowledgePointRecyclerView,
      AppCompatTextView fromTextView, AppCompatImageView hotImageViewDetails, View lineTopView,
      AppCompatTextView newCheckEnoughPointButton, LinearLayout newCheckEnoughPointLayout,
      AppCompatTextView newCheckEnoughPointTextView, LinearLayout newCheckLayout,
      AppCompatTextView newCheckNotEnoughPointButton, LinearLayout newCheckNotEnoughPointLayout,
      AppCompatTextView newCheckNotEnoughPointTextView, AppCompatTextView newCheckPayButton,
      LinearLayout newCheckPayLayout, AppCompatTextView newCheckPayTextView,
      LinearLayout notEnoughPointLayout, AppCompatTextView notEnoughPointTextView,
      LinearLayout payLayout, AppCompatTextView payMoneyTextView, AppCompatTextView payShowTextView,
      LinearLayout recommendLayout, SmartRefreshLayout refreshLayout, LinearLayout shareLayout,
      AppCompatTextView shareLayoutTextView, LinearLayout sharePrintLayout,
      AppCompatTextView titleTextViewDetails, WebView webView) {
    // ViewDataBinding records the binding component and root view; only the individual views are
    // stored by this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.enoughPointLayout = enoughPointLayout;
    this.enoughPointTextView = enoughPointTextView;
    this.examKnowledgePointRecyclerView = examKnowledgePointRecyclerView;
    this.fromTextView = fromTextView;
    this.hotImageViewDetails = hotImageViewDetails;
    this.lineTopView = lineTopView;
    this.newCheckEnoughPointButton = newCheckEnoughPointButton;
    this.newCheckEnoughPointLayout = newCheckEnoughPointLayout;
    this.newCheckEnoughPointTextView = newCheckEnoughPointTextView;
    this.newCheckLayout = newCheckLayout;
    this.newCheckNotEnoughPointButton = newCheckNotEnoughPointButton;
    this.newCheckNotEnoughPointLayout = newCheckNotEnoughPointLayout;
    this.newCheckNotEnoughPointTextView = newCheckNotEnoughPointTextView;
    this.newCheckPayButton = newCheckPayButton;
    this.newCheckPayLayout = newCheckPayLayout;
    this.newCheckPayTextView = newCheckPayTextView;
    this.notEnoughPointLayout = notEnoughPointLayout;
    this.notEnoughPointTextView = notEnoughPointTextView;
    this.payLayout = payLayout;
    this.payMoneyTextView = payMoneyTextView;
    this.payShowTextView = payShowTextView;
    this.recommendLayout = recommendLayout;
    this.refreshLayout = refreshLayout;
    this.shareLayout = shareLayout;
    this.shareLayoutTextView = shareLayoutTextView;
    this.sharePrintLayout = sharePrintLayout;
    this.titleTextViewDetails = titleTextViewDetails;
    this.webView = webView;
  }

  /**
   * Left abstract so the concrete binding decides what storing the listener does. The subclass's
   * setVariable routes the clickListener variable here.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last value passed to setClickListener, or null if none was stored.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new hierarchy is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityExamExamKnowledgepointDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding. The type
    // argument assumes that layout maps to this class.
    return ViewDataBinding.<ActivityExamExamKnowledgepointDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_details, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent. It goes through the two-argument overload below, which passes
   * a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityExamExamKnowledgepointDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamExamKnowledgepointDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because root is null, the inflated root view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityExamExamKnowledgepointDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_exam_knowledgepoint_details, null, false, component);
  }

  /**
   * Expects the root view of this layout and resolves it with the default component.
   */
  public static ActivityExamExamKnowledgepointDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamExamKnowledgepointDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's mapper picks the concrete class from the layout id; the cast only narrows the
    // declared return type.
    return (ActivityExamExamKnowledgepointDetailsBinding)bind(component, view, R.layout.activity_exam_exam_knowledgepoint_details);
  }
}
