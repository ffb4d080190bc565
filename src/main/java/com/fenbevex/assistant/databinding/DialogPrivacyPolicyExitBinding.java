/*
 * Binds the dialog_privacy_policy_exit layout: a LinearLayout root with three required
 * AppCompatTextViews, exposed as exitApp, policyExitText and tvKnown. Callers reach bind through
 * either inflate overload or call it on an existing root. bind checks the views in that order and
 * stops at the first one missing. It throws for that view, so a returned binding never has a null
 * child field.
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

public final class DialogPrivacyPolicyExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView exitApp;

  @NonNull
  public final AppCompatTextView policyExitText;

  @NonNull
  public final AppCompatTextView tvKnown;

  private DialogPrivacyPolicyExitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView exitApp, @NonNull AppCompatTextView policyExitText,
      @NonNull AppCompatTextView tvKnown) {
    this.rootView = rootView;
    this.exitApp = exitApp;
    this.policyExitText = policyExitText;
    this.tvKnown = tvKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives correct layout parameters without attaching;
    // attaching is done below, so attachToParent true depends on a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitApp;
      // Each lookup assigns id first; that id is what the error path reports if this or a later
      // check fails.
      AppCompatTextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.policyExitText;
      AppCompatTextView policyExitText = ViewBindings.findChildViewById(rootView, id);
      if (policyExitText == null) {
        break missingId;
      }

      id = R.id.tvKnown;
      AppCompatTextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        // If only tvKnown is absent, the first two lookups succeed and id is R.id.tvKnown at the
        // break.
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type throws
      // ClassCastException.
      return new DialogPrivacyPolicyExitBinding((LinearLayout) rootView, exitApp, policyExitText,
          tvKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the recorded numeric id into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
