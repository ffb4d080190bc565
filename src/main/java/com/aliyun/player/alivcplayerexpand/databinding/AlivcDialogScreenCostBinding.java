/*
 * Holds typed references to the LinearLayout root of the alivc_dialog_screen_cost dialog layout
 * and to six of its child views. inflate builds the layout and hands it to bind, and callers with
 * an already-inflated view can call bind directly. bind looks the children up once, in a fixed
 * order, and throws at the first one it cannot find. So every public field of a returned binding
 * is non-null.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcDialogScreenCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmSearchState;

  @NonNull
  public final ImageView imgSearchState;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvSearchStateName;

  private AlivcDialogScreenCostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmSearchState, @NonNull ImageView imgSearchState,
      @NonNull ImageView ivRefresh, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvActionTitle, @NonNull TextView tvSearchStateName) {
    this.rootView = rootView;
    this.fmSearchState = fmSearchState;
    this.imgSearchState = imgSearchState;
    this.ivRefresh = ivRefresh;
    this.recyclerview = recyclerview;
    this.tvActionTitle = tvActionTitle;
    this.tvSearchStateName = tvSearchStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogScreenCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogScreenCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs. The parent still supplies layout params, and attaching is done by hand below
    // when asked for.
    View root = inflater.inflate(R.layout.alivc_dialog_screen_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogScreenCostBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a layout lacking iv_refresh passes the first two lookups and leaves id at
    // R.id.iv_refresh.
    int id;
    missingId: {
      id = R.id.fm_search_state;
      FrameLayout fmSearchState = ViewBindings.findChildViewById(rootView, id);
      if (fmSearchState == null) {
        break missingId;
      }

      id = R.id.img_search_state;
      ImageView imgSearchState = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchState == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_state_name;
      TextView tvSearchStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStateName == null) {
        break missingId;
      }

      return new AlivcDialogScreenCostBinding((LinearLayout) rootView, fmSearchState, imgSearchState,
          ivRefresh, recyclerview, tvActionTitle, tvSearchStateName);
    }
    // Turns the failing id into its package:id/name resource name so the message says which view
    // is missing. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
