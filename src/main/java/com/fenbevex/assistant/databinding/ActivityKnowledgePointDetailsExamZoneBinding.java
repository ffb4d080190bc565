/*
 * Holds typed references to the ten views of the activity_knowledge_point_details_exam_zone layout
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or the protected bind with this layout
 * id, and the data binding framework returns the concrete subclass, which fills these final fields
 * through the protected constructor. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The fields are set once, so callers can read them as soon
 * as inflate or bind returns.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenbevex.assistant.R;

public abstract class ActivityKnowledgePointDetailsExamZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allNumberTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final AppCompatTextView openCatalogueTextView;

  @NonNull
  public final AppCompatTextView scrollNextPage;

  @NonNull
  public final AppCompatTextView scrollPrevPage;

  @NonNull
  public final AppCompatTextView sharedTextView;

  @NonNull
  public final AppCompatTextView titleCenterTextView;

  @NonNull
  public final LinearLayout unlockHintLayout;

  @NonNull
  public final WebView webView;

  /**
   * Parameters arrive in alphabetical order of the field names, not in layout order, so a subclass
   * must pass each view from its matching slot; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActivityKnowledgePointDetailsExamZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allNumberTextView,
      LinearLayout contentLayout,
      AppCompatTextView numberTextView,
      AppCompatTextView openCatalogueTextView,
      AppCompatTextView scrollNextPage,
      AppCompatTextView scrollPrevPage,
      AppCompatTextView sharedTextView,
      AppCompatTextView titleCenterTextView,
      LinearLayout unlockHintLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNumberTextView = allNumberTextView;
    this.contentLayout = contentLayout;
    this.numberTextView = numberTextView;
    this.openCatalogueTextView = openCatalogueTextView;
    this.scrollNextPage = scrollNextPage;
    this.scrollPrevPage = scrollPrevPage;
    this.sharedTextView = sharedTextView;
    this.titleCenterTextView = titleCenterTextView;
    this.unlockHintLayout = unlockHintLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityKnowledgePointDetailsExamZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when root is null no parent
    // layout params are applied and there is nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityKnowledgePointDetailsExamZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The framework looks up the binding class registered for this layout id, so the object
    // returned is the subclass built for this layout.
    return ViewDataBinding.<ActivityKnowledgePointDetailsExamZoneBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_details_exam_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgePointDetailsExamZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  @NonNull
  public static ActivityKnowledgePointDetailsExamZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // place getRoot() into a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityKnowledgePointDetailsExamZoneBinding>inflateInternal(inflater, R.layout.activity_knowledge_point_details_exam_zone, null, false, component);
  }

  public static ActivityKnowledgePointDetailsExamZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object and is used by the databinding
   * framework.
   */
  @Deprecated
  public static ActivityKnowledgePointDetailsExamZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this same layout; the framework resolves the binding
    // from the layout id given here, and the cast relies on that match.
    return (ActivityKnowledgePointDetailsExamZoneBinding)bind(component, view, R.layout.activity_knowledge_point_details_exam_zone);
  }
}
