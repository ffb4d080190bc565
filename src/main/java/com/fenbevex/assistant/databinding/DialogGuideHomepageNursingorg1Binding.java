/*
 * Binds the first nursing-org guide dialog layout on the home page, with a FrameLayout root that
 * holds a tips text view. Inflation through either overload passes the root to bind. bind exposes
 * the root again as dialogRootLayout and requires the tv_tips child, throwing NullPointerException
 * with that id's name when it is absent.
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
 * A view binding class for the layout {@code R.layout.dialog_guide_homepage_nursingorg1}.
 */
public final class DialogGuideHomepageNursingorg1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageNursingorg1Binding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageNursingorg1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageNursingorg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_homepage_nursingorg1, parent, false);
    // The inflater does not attach, so bind gets the dialog root; attaching happens here, and a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageNursingorg1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as dialogRootLayout directly, because findChildViewById never matches the
      // root itself; the cast throws ClassCastException for a non-FrameLayout root.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      // tv_tips feeds tvTips and is the only lookup in this block, so it is the only possible
      // cause of a break.
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageNursingorg1Binding((FrameLayout) rootView, dialogRootLayout,
          tvTips);
    }
    // With tv_tips the only checked id, this message always names it, in its resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
