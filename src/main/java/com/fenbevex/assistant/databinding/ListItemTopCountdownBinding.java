/*
 * Binds list_item_top_countdown, whose root LinearLayout must hold a numberTextView child; inflate
 * creates the tree, and bind checks for that child before building the binding.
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

public final class ListItemTopCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView numberTextView;

  private ListItemTopCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView numberTextView) {
    this.rootView = rootView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_top_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberTextView;
      // A null result means the ID is absent below rootView, and control jumps past the block to
      // the exception.
      AppCompatTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until here, so a root that is not a LinearLayout throws
      // ClassCastException only after the child was found.
      return new ListItemTopCountdownBinding((LinearLayout) rootView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
