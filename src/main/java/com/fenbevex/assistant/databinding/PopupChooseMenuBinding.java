/*
 * Binds popup_choose_menu, a LinearLayout root with a background view and a RecyclerView under it.
 * bind finds layoutBackground first, casts the root, then finds roleRecyclerView, throwing a
 * NullPointerException that names the first missing ID. The binding exposes the root twice, as
 * rootView and popWindowLayout.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class PopupChooseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View layoutBackground;

  @NonNull
  public final LinearLayout popWindowLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  private PopupChooseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutBackground, @NonNull LinearLayout popWindowLayout,
      @NonNull RecyclerView roleRecyclerView) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.popWindowLayout = popWindowLayout;
    this.roleRecyclerView = roleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so the returned View is
    // always the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.popup_choose_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBackground;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // Sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after layoutBackground is found.
      LinearLayout popWindowLayout = (LinearLayout) rootView;

      id = R.id.roleRecyclerView;
      RecyclerView roleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerView == null) {
        break missingId;
      }

      return new PopupChooseMenuBinding((LinearLayout) rootView, layoutBackground, popWindowLayout,
          roleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
