/*
 * Binds the home-page kaodian guide dialog layout, a FrameLayout root that contains a tips text
 * view. Both inflate overloads end in bind. bind reuses the root as dialogRootLayout and finds
 * tv_tips by id, throwing NullPointerException with its resource name when the view is absent.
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
 * A view binding class for the layout {@code R.layout.dialog_guide_homepage_kaodian}.
 */
public final class DialogGuideHomepageKaodianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageKaodianBinding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageKaodianBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageKaodianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_homepage_kaodian, parent, false);
    // Attachment is done by hand after inflating unattached, so the returned binding wraps the
    // dialog root; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageKaodianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogRootLayout is the root view itself, not a child, so it needs no lookup; a root of
      // another type throws ClassCastException here.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      // tv_tips is the single required child; its id is stored first so the failure path can name
      // it.
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageKaodianBinding((FrameLayout) rootView, dialogRootLayout, tvTips);
    }
    // Only a missing tv_tips leads here, so this message always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
