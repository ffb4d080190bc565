/*
 * Binds the homepage banner list item. inflate loads the layout and passes its root to bind, which
 * finds the banner image and the two side views by id and throws an error naming the first one it
 * cannot find. The root LinearLayout is also stored as itemLinearLayout, so both fields refer to
 * one view.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.assistant.R;

public final class ListItemHomepageBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bannerItemImageView;

  /**
   * Always the same view as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  private ListItemHomepageBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bannerItemImageView, @NonNull LinearLayout itemLinearLayout,
      @NonNull View leftView, @NonNull View rightView) {
    this.rootView = rootView;
    this.bannerItemImageView = bannerItemImageView;
    this.itemLinearLayout = itemLinearLayout;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomepageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomepageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_homepage_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomepageBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup so that a break carries the missing view's id out of
    // the block. The order bannerItemImageView, leftView, rightView decides which one is reported
    // when several are absent.
    missingId: {
      id = R.id.bannerItemImageView;
      ShapeableImageView bannerItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImageView == null) {
        break missingId;
      }

      // Cast without a lookup, so the root must be a LinearLayout.
      LinearLayout itemLinearLayout = (LinearLayout) rootView;

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new ListItemHomepageBannerBinding((LinearLayout) rootView, bannerItemImageView,
          itemLinearLayout, leftView, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
