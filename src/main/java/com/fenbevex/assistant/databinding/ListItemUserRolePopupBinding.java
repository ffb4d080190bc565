/*
 * Binds list_item_user_role_popup: the LinearLayout root, kept as both rootView and
 * roleRootLayout, plus a top icon image and a role name label. bind casts the root first, then
 * looks up the icon and the label in that order. A missing one ends the search and is reported by
 * resource name in a NullPointerException.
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

public final class ListItemUserRolePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roleRootLayout;

  /**
   * Public final references that the binding never replaces, so holding the binding keeps these
   * views reachable.
   */
  @NonNull
  public final AppCompatImageView topIconImageView;

  @NonNull
  public final AppCompatTextView userRoleNameTextView;

  private ListItemUserRolePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roleRootLayout, @NonNull AppCompatImageView topIconImageView,
      @NonNull AppCompatTextView userRoleNameTextView) {
    this.rootView = rootView;
    this.roleRootLayout = roleRootLayout;
    this.topIconImageView = topIconImageView;
    this.userRoleNameTextView = userRoleNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserRolePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserRolePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_role_popup, parent, false);
    // parent.addView runs before bind, so the root stays attached even if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserRolePopupBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a wrong root type fails with ClassCastException
    // before either child is searched.
    LinearLayout roleRootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.topIconImageView;
      AppCompatImageView topIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (topIconImageView == null) {
        break missingId;
      }

      // Only reached after topIconImageView was found; if this child is missing, id already names
      // it when the block breaks.
      id = R.id.userRoleNameTextView;
      AppCompatTextView userRoleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRoleNameTextView == null) {
        break missingId;
      }

      return new ListItemUserRolePopupBinding((LinearLayout) rootView, roleRootLayout, topIconImageView,
          userRoleNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
