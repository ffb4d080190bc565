/*
 * Gives typed access to the dialog_guide_homepage_tiku layout: a FrameLayout root, which also
 * serves as dialogRootLayout, and a required tv_tips text view. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the child and either returns a complete binding
 * or throws.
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

public final class DialogGuideHomepageTikuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageTikuBinding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageTikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the root is attached by the explicit addView when
    // attachToParent is true, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide_homepage_tiku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageTikuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same FrameLayout is stored twice, as the private root and as the public
      // dialogRootLayout field.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_tips jumps past the return to the throw after the labeled block.
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageTikuBinding((FrameLayout) rootView, dialogRootLayout, tvTips);
    }
    // The last id tried is the one that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
