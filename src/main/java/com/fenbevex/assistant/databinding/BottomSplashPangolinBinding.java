/*
 * Gives typed access to an image view and a text view in the bottom_splash_pangolin layout under a
 * ConstraintLayout root. Inflation through either overload ends in bind. bind looks the two views
 * up by id, iv first, and throws with the resource name of the first id not found.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * A view binding class for the layout {@code R.layout.bottom_splash_pangolin}.
 */
public final class BottomSplashPangolinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tv;

  private BottomSplashPangolinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSplashPangolinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSplashPangolinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_splash_pangolin, parent, false);
    // The inflater is told not to attach so that it returns this layout's root; attaching then
    // happens here, and a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSplashPangolinBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, a break leaves it pointing at the failed
    // lookup: R.id.iv if iv is absent, R.id.tv if only tv is.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new BottomSplashPangolinBinding((ConstraintLayout) rootView, iv, tv);
    }
    // The message carries the entry name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
