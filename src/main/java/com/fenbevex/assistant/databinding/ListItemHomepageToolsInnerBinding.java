/*
 * Gives typed access to three views of the list_item_homepage_tools_inner layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind must find
 * itemMenuRootLayout, nameTextView and tagImageView below the root, in that order, or it throws a
 * NullPointerException naming the first one absent; only a complete set reaches the private
 * constructor.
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

public final class ListItemHomepageToolsInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup among the root's descendants, so it is a separate view from getRoot(), not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout itemMenuRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView tagImageView;

  private ListItemHomepageToolsInnerBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemHomepageToolsInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageToolsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. With attachToParent true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.list_item_homepage_tools_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageToolsInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps past the return straight to the throw below, with id left at the id
    // that was not found.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three lookups have succeeded.
      return new ListItemHomepageToolsInnerBinding((ConstraintLayout) rootView,
          itemMenuRootLayout, nameTextView, tagImageView);
    }
    // Turns the id into its resource name, so a missing tagImageView is reported as
    // "…:id/tagImageView" rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
