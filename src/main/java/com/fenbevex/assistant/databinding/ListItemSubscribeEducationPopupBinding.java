/*
 * Binds the list_item_subscribe_education_popup layout to typed fields. An inflate overload builds
 * the view tree and hands its root to bind, which casts the root to LinearLayout and looks up the
 * one required child, nameTextView. The returned binding's final fields hold these views.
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

public final class ListItemSubscribeEducationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the cast root in both
   * slots.
   */
  @NonNull
  public final LinearLayout educationRootLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  private ListItemSubscribeEducationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout educationRootLayout, @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.educationRootLayout = educationRootLayout;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscribeEducationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscribeEducationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed at false lets the inflater take layout params from
    // parent without adding the view. The add is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_subscribe_education_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscribeEducationPopupBinding bind(@NonNull View rootView) {
    // The cast runs before any ID lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view message.
    LinearLayout educationRootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ListItemSubscribeEducationPopupBinding((LinearLayout) rootView, educationRootLayout,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
