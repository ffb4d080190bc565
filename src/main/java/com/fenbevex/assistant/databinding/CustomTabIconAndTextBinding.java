/*
 * Binds a custom tab view that shows an icon and a text under a RelativeLayout root, together with
 * a Space view whose id is center_anchor. inflate builds the tree and calls bind. bind finds the
 * Space, the image and the text in that order and throws NullPointerException naming the first one
 * that is missing. The three child views then stay reachable as final fields for the binding's
 * lifetime.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * A view binding class for the layout {@code R.layout.custom_tab_icon_and_text}.
 */
public final class CustomTabIconAndTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space centerAnchor;

  @NonNull
  public final AppCompatImageView customTabIcon;

  @NonNull
  public final TextView customTabText;

  private CustomTabIconAndTextBinding(@NonNull RelativeLayout rootView,
      @NonNull Space centerAnchor, @NonNull AppCompatImageView customTabIcon,
      @NonNull TextView customTabText) {
    this.rootView = rootView;
    this.centerAnchor = centerAnchor;
    this.customTabIcon = customTabIcon;
    this.customTabText = customTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabIconAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tab root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabIconAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_icon_and_text, parent, false);
    // The layout is inflated unattached and added here only on request, so bind receives the tab
    // root rather than the parent; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabIconAndTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id center_anchor feeds the field centerAnchor; storing the id before the
      // lookup lets a failure report this id.
      id = R.id.center_anchor;
      Space centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.customTabIcon;
      AppCompatImageView customTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTabIcon == null) {
        break missingId;
      }

      id = R.id.customTabText;
      TextView customTabText = ViewBindings.findChildViewById(rootView, id);
      if (customTabText == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new CustomTabIconAndTextBinding((RelativeLayout) rootView, centerAnchor, customTabIcon,
          customTabText);
    }
    // Reached only through a break; id holds the first absent view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
