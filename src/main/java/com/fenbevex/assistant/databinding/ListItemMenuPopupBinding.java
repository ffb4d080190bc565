/*
 * Wraps the list_item_menu_popup layout, exposing its root LinearLayout under two names along with
 * one text view. inflate builds the tree and hands its root to bind. bind needs only
 * userRoleNameTextView to exist below the root, while roleRootLayout is the root itself, taken by
 * cast.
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

public final class ListItemMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and getRoot(), not a child view.
   */
  @NonNull
  public final LinearLayout roleRootLayout;

  @NonNull
  public final AppCompatTextView userRoleNameTextView;

  private ListItemMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roleRootLayout, @NonNull AppCompatTextView userRoleNameTextView) {
    this.rootView = rootView;
    this.roleRootLayout = roleRootLayout;
    this.userRoleNameTextView = userRoleNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the text view is present.
      LinearLayout roleRootLayout = (LinearLayout) rootView;

      id = R.id.userRoleNameTextView;
      AppCompatTextView userRoleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRoleNameTextView == null) {
        break missingId;
      }

      return new ListItemMenuPopupBinding((LinearLayout) rootView, roleRootLayout,
          userRoleNameTextView);
    }
    // Reached only through the single break above, so this message can name only
    // userRoleNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
