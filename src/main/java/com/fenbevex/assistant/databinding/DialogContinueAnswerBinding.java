/*
 * Binds the continue-answer dialog layout, a LinearLayout with a cancel view and a continue view,
 * both AppCompatTextView. Either inflate overload inflates the layout and calls bind. bind looks
 * up cancelButton first and continueAnswerButton second, and throws NullPointerException with the
 * first missing id's resource name. The found views are kept as final fields next to the root
 * returned by getRoot().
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

/**
 * A view binding class for the layout {@code R.layout.dialog_continue_answer}.
 */
public final class DialogContinueAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView continueAnswerButton;

  private DialogContinueAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView continueAnswerButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueAnswerButton = continueAnswerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_continue_answer, parent, false);
    // The layout is inflated unattached and added to the parent only when asked, so bind always
    // receives the dialog root; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned right before its lookup, so after a break it names the view that came
    // back null; cancelButton is reported when both are absent.
    missingId: {
      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueAnswerButton;
      AppCompatTextView continueAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAnswerButton == null) {
        break missingId;
      }

      // Both buttons were found here; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new DialogContinueAnswerBinding((LinearLayout) rootView, cancelButton,
          continueAnswerButton);
    }
    // The thrown message uses the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
