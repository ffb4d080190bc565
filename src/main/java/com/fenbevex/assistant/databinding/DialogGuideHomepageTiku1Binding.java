/*
 * Binds dialog_guide_homepage_tiku1, exposing its FrameLayout root as dialogRootLayout and its
 * tv_tips text view as tvTips. Callers use an inflate overload or call bind on an existing root.
 * Each inflate overload ends in bind, which throws unless the text view is present.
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

public final class DialogGuideHomepageTiku1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final AppCompatTextView tvTips;

  private DialogGuideHomepageTiku1Binding(@NonNull FrameLayout rootView,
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
  public static DialogGuideHomepageTiku1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomepageTiku1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the parent's layout parameters
    // without attaching; attachment happens only through the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_homepage_tiku1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomepageTiku1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root makes the layout contract explicit: a root of any other type throws
      // ClassCastException before the child lookup.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks to the shared error path instead of returning a partly filled
      // binding.
      if (tvTips == null) {
        break missingId;
      }

      return new DialogGuideHomepageTiku1Binding((FrameLayout) rootView, dialogRootLayout, tvTips);
    }
    // id equals R.id.tv_tips here, so the error reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
