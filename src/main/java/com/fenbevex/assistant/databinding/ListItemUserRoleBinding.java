/*
 * Binds list_item_user_role by checking that its LinearLayout root contains userRoleNameTextView
 * and returning a binding that holds both. The two inflate forms differ only in whether a parent
 * supplies layout params and receives the view.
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

public final class ListItemUserRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView userRoleNameTextView;

  private ListItemUserRoleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView userRoleNameTextView) {
    this.rootView = rootView;
    this.userRoleNameTextView = userRoleNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userRoleNameTextView;
      AppCompatTextView userRoleNameTextView = ViewBindings.findChildViewById(rootView, id);
      // A missing child leads to a NullPointerException naming this ID's resource.
      if (userRoleNameTextView == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ListItemUserRoleBinding((LinearLayout) rootView, userRoleNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
