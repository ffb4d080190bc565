/*
 * View binding for the header_maintab_mall layout. It inflates a root LinearLayout, or takes one
 * already inflated, and resolves four child views by id into final fields. Every lookup must
 * succeed, and the first missing id is named in a NullPointerException.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class HeaderMaintabMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView creditsTextView;

  @NonNull
  public final LinearLayout getCreditsLayout;

  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private HeaderMaintabMallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView creditsTextView, @NonNull LinearLayout getCreditsLayout,
      @NonNull RecyclerView headerRecyclerView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.creditsTextView = creditsTextView;
    this.getCreditsLayout = getCreditsLayout;
    this.headerRecyclerView = headerRecyclerView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMaintabMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMaintabMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the new root, not the parent, is what gets bound;
    // the root is then added by hand. Passing true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.header_maintab_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMaintabMallBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the view that was
    // absent: if creditsTextView is found but getCreditsLayout is missing, the message names
    // getCreditsLayout.
    missingId: {
      id = R.id.creditsTextView;
      AppCompatTextView creditsTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsTextView == null) {
        break missingId;
      }

      id = R.id.getCreditsLayout;
      LinearLayout getCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCreditsLayout == null) {
        break missingId;
      }

      id = R.id.headerRecyclerView;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new HeaderMaintabMallBinding((LinearLayout) rootView, creditsTextView,
          getCreditsLayout, headerRecyclerView, userNameTextView);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
