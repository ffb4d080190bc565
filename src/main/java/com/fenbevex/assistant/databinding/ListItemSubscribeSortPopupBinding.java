/*
 * Binds list_item_subscribe_sort_popup to typed fields for a check icon, a name label and the root
 * LinearLayout. Either inflate overload builds the tree and hands the root to bind. bind looks up
 * the children in a fixed order and fails on the first one that is absent.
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

public final class ListItemSubscribeSortPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkedImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * Ends up as the same object as rootView; bind casts the root once for each slot.
   */
  @NonNull
  public final LinearLayout sortPopupRootLayout;

  private ListItemSubscribeSortPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkedImageView, @NonNull AppCompatTextView nameTextView,
      @NonNull LinearLayout sortPopupRootLayout) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
    this.nameTextView = nameTextView;
    this.sortPopupRootLayout = sortPopupRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscribeSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscribeSortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscribe_sort_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscribeSortPopupBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. For example, if checkedImageView is found but nameTextView is not, id equals
    // R.id.nameTextView when the message is built.
    int id;
    missingId: {
      id = R.id.checkedImageView;
      // The generic return type is cast on assignment, so a view with this ID that is not an
      // AppCompatImageView raises ClassCastException here instead of breaking out.
      AppCompatImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      LinearLayout sortPopupRootLayout = (LinearLayout) rootView;

      return new ListItemSubscribeSortPopupBinding((LinearLayout) rootView, checkedImageView,
          nameTextView, sortPopupRootLayout);
    }
    // Turns the numeric ID into its resource name, such as
    // "com.fenbevex.assistant:id/nameTextView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
