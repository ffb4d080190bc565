/*
 * Binds the homepage_advertising_top_banner_item layout, a LinearLayout root holding a
 * ShapeableImageView with id bannerItemImageView. The holder exposes the root twice, as rootView
 * through getRoot and as itemLinearLayout, plus the image view. inflate builds the tree and
 * optionally attaches it. bind then checks for the image view and throws NullPointerException
 * naming it if it is absent.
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

public final class HomepageAdvertisingTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bannerItemImageView;

  @NonNull
  public final LinearLayout itemLinearLayout;

  private HomepageAdvertisingTopBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bannerItemImageView, @NonNull LinearLayout itemLinearLayout) {
    this.rootView = rootView;
    this.bannerItemImageView = bannerItemImageView;
    this.itemLinearLayout = itemLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageAdvertisingTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageAdvertisingTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.homepage_advertising_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageAdvertisingTopBannerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // The image view is the only child looked up by id, so it is the only view whose absence
      // raises the error.
      id = R.id.bannerItemImageView;
      ShapeableImageView bannerItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImageView == null) {
        break missingId;
      }

      // itemLinearLayout is not searched for: it is the root itself, so it and rootView refer to
      // the same object.
      LinearLayout itemLinearLayout = (LinearLayout) rootView;

      return new HomepageAdvertisingTopBannerItemBinding((LinearLayout) rootView, bannerItemImageView,
          itemLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
