/*
 * Gives typed access to the views of the item_screen_cost layout, whose root must be a
 * FrameLayout. Both inflate overloads create the tree unattached, optionally add it to a parent,
 * and call bind. bind looks up three children by id and uses the root itself as llDfmItem. It
 * throws a NullPointerException naming the first missing id, so llDfmItem and getRoot always refer
 * to the same FrameLayout.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ItemScreenCostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgConnectState;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout llDfmItem;

  @NonNull
  public final TextView tvDeviceName;

  private ItemScreenCostBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgConnectState, @NonNull ImageView imgIcon,
      @NonNull FrameLayout llDfmItem, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imgConnectState = imgConnectState;
    this.imgIcon = imgIcon;
    this.llDfmItem = llDfmItem;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and false, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below so this
    // method returns the item's own root. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_screen_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id set to that lookup; reaching the return means all three
    // looked-up children exist.
    missingId: {
      id = R.id.img_connect_state;
      ImageView imgConnectState = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectState == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // llDfmItem is the root itself rather than a child lookup, so id is left as img_icon. A
      // non-FrameLayout root throws ClassCastException here, before tv_device_name is checked.
      FrameLayout llDfmItem = (FrameLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llDfmItem.
      return new ItemScreenCostBinding((FrameLayout) rootView, imgConnectState, imgIcon, llDfmItem,
          tvDeviceName);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
