/*
 * Gives typed access to the three views of the list_item_sanji_tools_inner layout, rooted at a
 * ConstraintLayout. Either inflate overload builds the tree and hands the root to bind. bind
 * searches the root's descendants for itemMenuRootLayout, nameTextView and tagImageView in that
 * order. It fails on the first one absent, so the private constructor receives only non-null
 * views.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemSanjiToolsInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a descendant of the root, so it is not the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout itemMenuRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView tagImageView;

  private ListItemSanjiToolsInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMenuRootLayout, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatImageView tagImageView) {
    this.rootView = rootView;
    this.itemMenuRootLayout = itemMenuRootLayout;
    this.nameTextView = nameTextView;
    this.tagImageView = tagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSanjiToolsInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSanjiToolsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; when attachToParent is true it must not be
    // null, since addView is called on it next.
    View root = inflater.inflate(R.layout.list_item_sanji_tools_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSanjiToolsInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup breaks out of this block on null, leaving id at the failed id so that the single
    // throw below can report it.
    missingId: {
      id = R.id.itemMenuRootLayout;
      ConstraintLayout itemMenuRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuRootLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tagImageView;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException after the lookups have passed.
      return new ListItemSanjiToolsInnerBinding((ConstraintLayout) rootView, itemMenuRootLayout,
          nameTextView, tagImageView);
    }
    // Turns the numeric id into a name such as "…:id/tagImageView", so the exception shows which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
