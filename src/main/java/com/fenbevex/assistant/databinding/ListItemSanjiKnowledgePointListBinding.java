/*
 * Binds the nineteen views of the list_item_sanji_knowledge_point_list layout to typed fields:
 * text views, image views, a WebView and the LinearLayouts that group them. inflate builds the
 * view tree and passes the root to bind. bind looks up seventeen children in a fixed order and
 * takes the root itself as knowledgePointListRootLayout. It throws on the first missing id, so the
 * private constructor only ever receives a complete, non-null set. The root must be a
 * LinearLayout.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * 三基知识点列表页列表布局使用
 */
public final class ListItemSanjiKnowledgePointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView allNumberTextView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final LinearLayout contentWebViewLayout;

  @NonNull
  public final AppCompatTextView historyTextView;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns it by casting the root rather
   * than searching for it.
   */
  @NonNull
  public final LinearLayout knowledgePointListRootLayout;

  @NonNull
  public final AppCompatImageView leftImageView;

  @NonNull
  public final LinearLayout leftImageViewLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView lockImageView;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView nextPageTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final LinearLayout pagingLayout;

  @NonNull
  public final AppCompatTextView previousPageTextView;

  @NonNull
  public final AppCompatTextView unlockTextView;

  @NonNull
  public final LinearLayout unlockTextViewLayout;

  /**
   * Private, so instances come only from bind, after every one of the seventeen lookups has
   * succeeded.
   */
  private ListItemSanjiKnowledgePointListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView allNumberTextView, @NonNull WebView contentWebView,
      @NonNull LinearLayout contentWebViewLayout, @NonNull AppCompatTextView historyTextView,
      @NonNull LinearLayout knowledgePointListRootLayout, @NonNull AppCompatImageView leftImageView,
      @NonNull LinearLayout leftImageViewLayout, @NonNull View lineView,
      @NonNull AppCompatImageView lockImageView, @NonNull LinearLayout lockLayout,
      @NonNull AppCompatImageView moreImageView, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView nextPageTextView, @NonNull AppCompatTextView numberTextView,
      @NonNull LinearLayout pagingLayout, @NonNull AppCompatTextView previousPageTextView,
      @NonNull AppCompatTextView unlockTextView, @NonNull LinearLayout unlockTextViewLayout) {
    this.rootView = rootView;
    this.allNumberTextView = allNumberTextView;
    this.contentWebView = contentWebView;
    this.contentWebViewLayout = contentWebViewLayout;
    this.historyTextView = historyTextView;
    this.knowledgePointListRootLayout = knowledgePointListRootLayout;
    this.leftImageView = leftImageView;
    this.leftImageViewLayout = leftImageViewLayout;
    this.lineView = lineView;
    this.lockImageView = lockImageView;
    this.lockLayout = lockLayout;
    this.moreImageView = moreImageView;
    this.nameTextView = nameTextView;
    this.nextPageTextView = nextPageTextView;
    this.numberTextView = numberTextView;
    this.pagingLayout = pagingLayout;
    this.previousPageTextView = previousPageTextView;
    this.unlockTextView = unlockTextView;
    this.unlockTextViewLayout = unlockTextViewLayout;
  }

  /**
   * Returns the same object as knowledgePointListRootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSanjiKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSanjiKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root but is not attached to here. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_sanji_knowledge_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSanjiKnowledgePointListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup below follows one pattern: set id, search, and break out on null. After a
    // break, id holds the id that was missing, and the throw at the end reports it.
    missingId: {
      id = R.id.allNumberTextView;
      // findChildViewById searches only the root's descendants and returns null on no match. The
      // order matters for the message: if both lockLayout and pagingLayout are absent, lockLayout
      // is reported.
      AppCompatTextView allNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (allNumberTextView == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      // findChildViewById is generic, so the cast to WebView happens at this assignment; a view
      // with this id but of another type throws ClassCastException here instead of yielding null.
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.contentWebViewLayout;
      LinearLayout contentWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentWebViewLayout == null) {
        break missingId;
      }

      id = R.id.historyTextView;
      AppCompatTextView historyTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, since findChildViewById never matches the root; a root of
      // another type throws ClassCastException at this step, after the first four lookups have
      // succeeded.
      LinearLayout knowledgePointListRootLayout = (LinearLayout) rootView;

      id = R.id.leftImageView;
      AppCompatImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftImageViewLayout;
      LinearLayout leftImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftImageViewLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      AppCompatImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nextPageTextView;
      AppCompatTextView nextPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextPageTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.pagingLayout;
      LinearLayout pagingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagingLayout == null) {
        break missingId;
      }

      id = R.id.previousPageTextView;
      AppCompatTextView previousPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousPageTextView == null) {
        break missingId;
      }

      id = R.id.unlockTextView;
      AppCompatTextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      id = R.id.unlockTextViewLayout;
      LinearLayout unlockTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextViewLayout == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in
      // knowledgePointListRootLayout, so both constructor arguments refer to one view.
      return new ListItemSanjiKnowledgePointListBinding((LinearLayout) rootView, allNumberTextView,
          contentWebView, contentWebViewLayout, historyTextView, knowledgePointListRootLayout,
          leftImageView, leftImageViewLayout, lineView, lockImageView, lockLayout, moreImageView,
          nameTextView, nextPageTextView, numberTextView, pagingLayout, previousPageTextView,
          unlockTextView, unlockTextViewLayout);
    }
    // getResourceName gives the id's full resource name, so the message reads "Missing required
    // view with ID: " followed by a name ending in something like ":id/unlockTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
