/*
 * Binds list_item_trials_menu, a LinearLayout root holding a logo image and two text labels for a
 * name and a number. The root is cast first and kept twice, as rootView and
 * itemTrialsMenuRootLayout. The three children are then looked up in the order logo, name, number.
 * The first one missing stops the lookup, and its resource name goes into a NullPointerException.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemTrialsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTrialsMenuRootLayout;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  private ListItemTrialsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTrialsMenuRootLayout, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView numberTextView) {
    this.rootView = rootView;
    this.itemTrialsMenuRootLayout = itemTrialsMenuRootLayout;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout instead of View, so callers get the narrower type without a cast.
    return rootView;
  }

  @NonNull
  public static ListItemTrialsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrialsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trials_menu, parent, false);
    // Attachment happens before bind runs, so if a child is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrialsMenuBinding bind(@NonNull View rootView) {
    // Casting outside the labeled block means a wrong root type fails before any child lookup.
    LinearLayout itemTrialsMenuRootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only when logo and name were both found; if this lookup fails, the message names
      // numberTextView.
      id = R.id.numberTextView;
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      return new ListItemTrialsMenuBinding((LinearLayout) rootView, itemTrialsMenuRootLayout,
          logoImageView, nameTextView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
