/*
 * Wraps the view_empty_to_subscribeview layout, whose root LinearLayout holds one required nested
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds that nested layout
 * by id and constructs the object, or throws naming the missing id.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

public final class ViewEmptyToSubscribeviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addSubscribeLayoutInner;

  private ViewEmptyToSubscribeviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addSubscribeLayoutInner) {
    this.rootView = rootView;
    this.addSubscribeLayoutInner = addSubscribeLayoutInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyToSubscribeviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout_ attributes yield no
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyToSubscribeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields fitting LayoutParams; attaching by hand keeps the inflated
    // root as bind's argument.
    View root = inflater.inflate(R.layout.view_empty_to_subscribeview, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyToSubscribeviewBinding bind(@NonNull View rootView) {
    // Set before the only lookup, so a failed lookup leaves R.id.addSubscribeLayoutInner here for
    // the message.
    int id;
    missingId: {
      id = R.id.addSubscribeLayoutInner;
      LinearLayout addSubscribeLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (addSubscribeLayoutInner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewEmptyToSubscribeviewBinding((LinearLayout) rootView, addSubscribeLayoutInner);
    }
    // Maps the id to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
