/*
 * Gives typed access to the views of the item_select_series layout, whose root must be a
 * LinearLayout. Both inflate overloads create the tree without attaching it, add it to the parent
 * only on request, and pass it to bind. bind looks up four children by id and uses the root itself
 * as llDfmItem. It throws on the first missing child, so llDfmItem and getRoot always hold the
 * same LinearLayout.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class ItemSelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llDfmItem;

  @NonNull
  public final TextView tvCurrentVideo;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemSelectSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull LinearLayout llDfmItem, @NonNull TextView tvCurrentVideo,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llDfmItem = llDfmItem;
    this.tvCurrentVideo = tvCurrentVideo;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so this returns the item root itself, and a non-null
    // parent still supplies layout params. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If img_cover exists but tv_video_info and tv_video_title do
    // not, the message names tv_video_info.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root serves as llDfmItem, so no lookup is made and id keeps img_cover. A
      // non-LinearLayout root throws ClassCastException here, before the text views are checked.
      LinearLayout llDfmItem = (LinearLayout) rootView;

      id = R.id.tv_current_video;
      TextView tvCurrentVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and llDfmItem, so both fields refer to
      // the same view.
      return new ItemSelectSeriesBinding((LinearLayout) rootView, imgCover, llDfmItem,
          tvCurrentVideo, tvVideoInfo, tvVideoTitle);
    }
    // Only a break reaches here; getResourceName makes the failed id readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
