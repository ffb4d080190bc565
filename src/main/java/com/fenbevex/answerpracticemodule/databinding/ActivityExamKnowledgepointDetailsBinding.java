/*
 * Keeps direct references to the views with ids in the knowledge-point details layout. It also
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding's inflateInternal or bind, with the layout
 * resource as the key. The overloads without a component argument first fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. A subclass supplies
 * the views once through the protected constructor, and the final fields never change afterwards.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_exam_knowledgepoint_details: its 9 views with ids, no layout variables.
 */
public abstract class ActivityExamKnowledgepointDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fromTextView;

  @NonNull
  public final LinearLayout lastStepLayout;

  @NonNull
  public final AppCompatTextView lastStepTextView;

  @NonNull
  public final LinearLayout nextStepLayout;

  @NonNull
  public final AppCompatTextView nextStepTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sharePrintLayout;

  @NonNull
  public final TextView titleTextViewDetails;

  @NonNull
  public final WebView webView;

  /**
   * Receives views that a subclass has already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track; the subclass passes 0.
   */
  protected ActivityExamKnowledgepointDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fromTextView,
      LinearLayout lastStepLayout,
      AppCompatTextView lastStepTextView,
      LinearLayout nextStepLayout,
      AppCompatTextView nextStepTextView,
      SmartRefreshLayout refreshLayout,
      LinearLayout sharePrintLayout,
      TextView titleTextViewDetails,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromTextView = fromTextView;
    this.lastStepLayout = lastStepLayout;
    this.lastStepTextView = lastStepTextView;
    this.nextStepLayout = nextStepLayout;
    this.nextStepTextView = nextStepTextView;
    this.refreshLayout = refreshLayout;
    this.sharePrintLayout = sharePrintLayout;
    this.titleTextViewDetails = titleTextViewDetails;
    this.webView = webView;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the returned binding's root stays detached.
   */
  @NonNull
  public static ActivityExamKnowledgepointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally on DataBindingUtil, which
    // may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamKnowledgepointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, typed as this class.
    return ViewDataBinding.<ActivityExamKnowledgepointDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_knowledgepoint_details, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityExamKnowledgepointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamKnowledgepointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamKnowledgepointDetailsBinding>inflateInternal(inflater, R.layout.activity_exam_knowledgepoint_details, null, false, component);
  }

  /**
   * Binds to a tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityExamKnowledgepointDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamKnowledgepointDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The R.layout id tells DataBindingUtil which binding to build. The cast assumes the view
    // really came from activity_exam_knowledgepoint_details.
    return (ActivityExamKnowledgepointDetailsBinding)bind(component, view, R.layout.activity_exam_knowledgepoint_details);
  }
}
