/*
 * Gives typed access to the view_empty_addsubscribelayout layout: a root LinearLayout and two
 * nested LinearLayouts. inflate builds the tree and passes the root to bind. bind requires both
 * nested layouts to be found by id before it calls the private constructor, so a built instance
 * never holds a null field.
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

public final class ViewEmptyAddsubscribelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addSubscribeLayout;

  @NonNull
  public final LinearLayout addSubscribeLayoutInner;

  private ViewEmptyAddsubscribelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addSubscribeLayout, @NonNull LinearLayout addSubscribeLayoutInner) {
    this.rootView = rootView;
    this.addSubscribeLayout = addSubscribeLayout;
    this.addSubscribeLayoutInner = addSubscribeLayoutInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAddsubscribelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes produce no LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAddsubscribelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attaching separately keeps the inflated root, not
    // parent, as bind's input.
    View root = inflater.inflate(R.layout.view_empty_addsubscribelayout, parent, false);
    // A true flag with a null parent fails in addView, so callers pass a parent whenever they ask
    // for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAddsubscribelayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If addSubscribeLayout is missing, id is R.id.addSubscribeLayout at the break and
    // addSubscribeLayoutInner is never looked up.
    missingId: {
      id = R.id.addSubscribeLayout;
      LinearLayout addSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.addSubscribeLayoutInner;
      LinearLayout addSubscribeLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (addSubscribeLayoutInner == null) {
        break missingId;
      }

      // Reached when both inner layouts exist; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ViewEmptyAddsubscribelayoutBinding((LinearLayout) rootView, addSubscribeLayout,
          addSubscribeLayoutInner);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
