/*
 * Binds list_item_trials_menu_grid_inner, a LinearLayout root with a single required
 * contentTextView child. inflate creates the views, and bind checks for the child, then stores it
 * with the root.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemTrialsMenuGridInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentTextView;

  /**
   * Same object as rootView; bind passes the cast root in both positions.
   */
  @NonNull
  public final LinearLayout itemTrialsMenuGridInnerRootLayout;

  private ListItemTrialsMenuGridInnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentTextView,
      @NonNull LinearLayout itemTrialsMenuGridInnerRootLayout) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.itemTrialsMenuGridInnerRootLayout = itemTrialsMenuGridInnerRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrialsMenuGridInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrialsMenuGridInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is left to the check below, so the inflater
    // never returns the parent in place of the new root.
    View root = inflater.inflate(R.layout.list_item_trials_menu_grid_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrialsMenuGridInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTextView;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      // A null here sends control past the labeled block, where id still equals
      // R.id.contentTextView and goes into the exception message.
      if (contentTextView == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds; a root of another type throws ClassCastException
      // at this point.
      LinearLayout itemTrialsMenuGridInnerRootLayout = (LinearLayout) rootView;

      return new ListItemTrialsMenuGridInnerBinding((LinearLayout) rootView, contentTextView,
          itemTrialsMenuGridInnerRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
