/*
 * Binds the homepage menu list item, whose root is a ConstraintLayout also exposed as
 * itemMenuRootLayout. The one-argument inflate delegates with no parent, and the three-argument
 * one inflates and optionally attaches. Both end in bind, which requires the icon, name and top
 * logo views and fails with the resource name of the first one that is missing.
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

public final class ListItemHomepageMenuBinding implements ViewBinding {
  /**
   * getRoot returns this field with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIconImageView;

  @NonNull
  public final ConstraintLayout itemMenuRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView topLogoImageView;

  private ListItemHomepageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIconImageView,
      @NonNull ConstraintLayout itemMenuRootLayout, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatImageView topLogoImageView) {
    this.rootView = rootView;
    this.itemIconImageView = itemIconImageView;
    this.itemMenuRootLayout = itemMenuRootLayout;
    this.nameTextView = nameTextView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomepageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only attach, and bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.list_item_homepage_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful run returns from inside the block. Falling out of it happens only through a
    // break, with id holding the absent view's id.
    missingId: {
      id = R.id.itemIconImageView;
      AppCompatImageView itemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImageView == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so the layout's root must be a
      // ConstraintLayout.
      ConstraintLayout itemMenuRootLayout = (ConstraintLayout) rootView;

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      AppCompatImageView topLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      return new ListItemHomepageMenuBinding((ConstraintLayout) rootView, itemIconImageView,
          itemMenuRootLayout, nameTextView, topLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
