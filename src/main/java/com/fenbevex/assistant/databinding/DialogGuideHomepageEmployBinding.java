/*
 * Binds the home-page employ guide dialog layout, whose FrameLayout root holds a tips text view.
 * inflate builds the tree and calls bind. bind exposes the root a second time as dialogRootLayout
 * and looks up only tv_tips, throwing NullPointerException with that id's name if it is absent.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevex.assistant.R;

/**
 * A view binding class for the layout {@code R.layout.dialog_guide_homepage_employ}.
 */
public final class DialogGuideHomepageEmployBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageEmployBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogRootLayout, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.dialogRootLayout = dialogRootLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideHomepageEmployBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialog root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageEmployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_homepage_employ, parent, false);
    // Inflating with false and adding here keeps bind working on the dialog root; a null parent
    // with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageEmployBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself dialogRootLayout; findChildViewById only searches below the root, so no
      // lookup or null check applies, though a non-FrameLayout root throws ClassCastException.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      // The resource id tv_tips maps to the field tvTips and is the only lookup that can fail.
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageEmployBinding((FrameLayout) rootView, dialogRootLayout, tvTips);
    }
    // Reached only when tv_tips is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
