/*
 * Holds typed references to the views of the article details layout and gives the static entry
 * points that produce them. The inflate overloads inflate
 * R.layout.activity_examinfo_article_details first. The bind overloads wrap a tree that was
 * already inflated from it. Both paths go through ViewDataBinding, which picks the concrete
 * subclass for the layout and runs its constructor. The overloads without a component argument
 * pass DataBindingUtil's default component, which stays null unless the app has set one. Each
 * field is assigned once in the constructor and cannot be reassigned afterwards.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_examinfo_article_details: its 9 views with ids, no layout variables.
 */
public abstract class ActivityExaminfoArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentNumberLayout;

  @NonNull
  public final AppCompatTextView commentNumberTextView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final AppCompatTextView createdTimeTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sendCommentLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final WebView webView;

  /**
   * Only a subclass calls this, handing over views already found in the inflated tree in the order
   * of these parameters. _localFieldCount goes straight to ViewDataBinding as the number of
   * observed fields the binding tracks.
   */
  protected ActivityExaminfoArticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commentNumberLayout,
      AppCompatTextView commentNumberTextView,
      RecyclerView commentRecyclerView,
      AppCompatTextView createdTimeTextView,
      NestedScrollView nestedScrollView,
      SmartRefreshLayout refreshLayout,
      LinearLayout sendCommentLayout,
      AppCompatTextView titleTextView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentNumberLayout = commentNumberLayout;
    this.commentNumberTextView = commentNumberTextView;
    this.commentRecyclerView = commentRecyclerView;
    this.createdTimeTextView = createdTimeTextView;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.sendCommentLayout = sendCommentLayout;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root as a child. When it is false, a
   * non-null root only supplies layout parameters for the layout's root view.
   */
  @NonNull
  public static ActivityExaminfoArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityExaminfoArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_examinfo_article_details, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root has no parent layout
   * parameters until the caller adds it to a container or sets it as content.
   */
  @NonNull
  public static ActivityExaminfoArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExaminfoArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExaminfoArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_examinfo_article_details, null, false, component);
  }

  /**
   * Wraps a tree that was inflated from this layout without going through inflate, using the
   * default component.
   */
  public static ActivityExaminfoArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExaminfoArticleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id and the root view's tag to choose the implementation, so the
    // view must be the root of this layout. The cast then narrows the shared ViewDataBinding
    // result to this type.
    return (ActivityExaminfoArticleDetailsBinding)bind(component, view, R.layout.activity_examinfo_article_details);
  }
}
