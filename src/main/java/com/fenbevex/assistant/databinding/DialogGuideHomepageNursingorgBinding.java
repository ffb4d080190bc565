/*
 * Binds a layout whose root is a FrameLayout and which must contain an AppCompatTextView with id
 * tv_tips. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind finds the text view or throws, and only then does the private constructor store
 * the references.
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

public final class DialogGuideHomepageNursingorgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageNursingorgBinding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageNursingorgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageNursingorgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters, and the view is
    // attached by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_homepage_nursingorg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageNursingorgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as dialogRootLayout, so both fields hold the same object; a root that
      // is not a FrameLayout fails here with ClassCastException.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        // The labeled block gives one shared error exit: breaking out skips the return and falls
        // through to the throw.
        break missingId;
      }

      return new DialogGuideHomepageNursingorgBinding((FrameLayout) rootView, dialogRootLayout,
          tvTips);
    }
    // id still holds the lookup that failed, so the message names the missing view, for example
    // the tv_tips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
