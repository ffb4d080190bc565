/*
 * Binds the guide_homepage_layout2 layout, a LinearLayout root holding an AppCompatTextView with
 * id tv_tips, to two final fields. Inflation and binding share one path: inflate builds the view
 * tree, optionally attaches it to the parent, then hands it to bind. bind locates the child or
 * throws NullPointerException naming the missing id.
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

public final class GuideHomepageLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTips;

  private GuideHomepageLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_homepage_layout2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the root then keeps the layout params built from
      // parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomepageLayout2Binding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Holds the root and the found child; both fields are final, so the holder cannot later
      // point at other views.
      return new GuideHomepageLayout2Binding((LinearLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
