/*
 * Binds the inner question bank item on the homepage, with the same field set as the menu item
 * binding but built from its own layout. inflate loads the layout and hands the root to bind,
 * which needs the icon, name and top logo views and throws an error naming the first missing id.
 * The ConstraintLayout root is stored both as rootView and as itemMenuRootLayout.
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

public final class ListItemHomepageQuestionbankInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIconImageView;

  /**
   * Refers to the same view as rootView; no child with this id is searched for.
   */
  @NonNull
  public final ConstraintLayout itemMenuRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatImageView topLogoImageView;

  private ListItemHomepageQuestionbankInnerBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemHomepageQuestionbankInnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageQuestionbankInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_homepage_questionbank_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageQuestionbankInnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup. So when itemIconImageView is present but nameTextView is
    // not, the break leaves id equal to R.id.nameTextView, and topLogoImageView is never searched.
    missingId: {
      id = R.id.itemIconImageView;
      AppCompatImageView itemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemIconImageView == null) {
        break missingId;
      }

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

      return new ListItemHomepageQuestionbankInnerBinding((ConstraintLayout) rootView,
          itemIconImageView, itemMenuRootLayout, nameTextView, topLogoImageView);
    }
    // Turns the int id into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
