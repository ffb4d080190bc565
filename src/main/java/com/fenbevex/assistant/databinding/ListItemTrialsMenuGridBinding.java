/*
 * Binds list_item_trials_menu_grid, a LinearLayout root holding two text labels, a logo image and
 * a nested RecyclerView. inflate builds the tree from the layout, and bind looks up the four
 * children in the order emptyTextView, innerRecyclerView, logoImageView, nameTextView. It stops at
 * the first absent one, and the root cast comes between the second and third lookups. The
 * resulting binding only holds references and does no further work.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ListItemTrialsMenuGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView emptyTextView;

  /**
   * Nested list; the binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final LinearLayout itemTrialsMenuGridRootLayout;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ListItemTrialsMenuGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView emptyTextView, @NonNull RecyclerView innerRecyclerView,
      @NonNull LinearLayout itemTrialsMenuGridRootLayout, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.innerRecyclerView = innerRecyclerView;
    this.itemTrialsMenuGridRootLayout = itemTrialsMenuGridRootLayout;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrialsMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrialsMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_trials_menu_grid, parent, false);
    // With attachToParent true and parent null, this line throws NullPointerException, so a parent
    // is needed whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrialsMenuGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.innerRecyclerView;
      // The assignment casts to RecyclerView; a view with this ID of another class raises
      // ClassCastException rather than the missing-view error.
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      // Placed mid-sequence: when the first two children exist but the root is not a LinearLayout,
      // ClassCastException comes before the logo and name checks.
      LinearLayout itemTrialsMenuGridRootLayout = (LinearLayout) rootView;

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

      return new ListItemTrialsMenuGridBinding((LinearLayout) rootView, emptyTextView,
          innerRecyclerView, itemTrialsMenuGridRootLayout, logoImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
