/*
 * Holds typed references into dialog_guide_homepage_sanki, whose root must be a FrameLayout
 * holding a tv_tips AppCompatTextView. The no-parent inflate delegates to the three-argument one,
 * which inflates the layout and calls bind. bind validates the child view, then builds the binding
 * through the private constructor.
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

public final class DialogGuideHomepageSankiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageSankiBinding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageSankiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageSankiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout parameters; with attachToParent true
    // the code adds the view itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_guide_homepage_sanki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageSankiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootView is cast once for the dialogRootLayout field and again for the stored root, so
      // both name the same FrameLayout.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_tips does not return null: control leaves the labeled block and the method
      // throws.
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageSankiBinding((FrameLayout) rootView, dialogRootLayout, tvTips);
    }
    // The resource name of the failed id turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
