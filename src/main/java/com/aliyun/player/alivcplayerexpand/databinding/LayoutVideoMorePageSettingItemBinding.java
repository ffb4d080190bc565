/*
 * Binds the layout_video_more_page_setting_item layout, whose root is a SquareFrameLayout, to its
 * single itemName TextView. With only one child to find, bind checks it directly instead of using
 * a labeled block. The inflate overloads delegate to bind.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.video.common.widget.SquareFrameLayout;

public final class LayoutVideoMorePageSettingItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView itemName;

  private LayoutVideoMorePageSettingItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @NonNull
  @Override
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoMorePageSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoMorePageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached by the inflater; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_more_page_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoMorePageSettingItemBinding bind(@NonNull View rootView) {
    // A missing item_name aborts with a NullPointerException carrying the id's resource name, so
    // no binding is built without it.
    int id = R.id.item_name;
    TextView itemName = ViewBindings.findChildViewById(rootView, id);
    if (itemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a SquareFrameLayout; any other root type throws
    // ClassCastException here.
    return new LayoutVideoMorePageSettingItemBinding((SquareFrameLayout) rootView, itemName);
  }
}
