/*
 * Binds the guide_homepage_zhenggao layout, whose LinearLayout root carries one AppCompatTextView
 * with id tv_tips, into an immutable holder. inflate builds the tree, adds it to a parent when
 * asked and then calls bind. bind can also be used on its own for a view inflated elsewhere, and
 * fails fast if tv_tips is absent.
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

public final class GuideHomepageZhenggaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTips;

  private GuideHomepageZhenggaoBinding(@NonNull LinearLayout rootView,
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
  public static GuideHomepageZhenggaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomepageZhenggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_homepage_zhenggao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomepageZhenggaoBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when tv_tips was found; the root cast fails for any root that is not a
      // LinearLayout.
      return new GuideHomepageZhenggaoBinding((LinearLayout) rootView, tvTips);
    }
    // Names the missing id in full, such as "com.fenbevex.assistant:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
