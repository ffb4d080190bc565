/*
 * Gives typed access to the image view and two text views of the alivc_view_thumbnail layout,
 * whose root must be a LinearLayout. Both inflate overloads create the view tree without attaching
 * it, add it to the parent only on request, and then call bind. bind looks up each child by id in
 * a fixed order and stops at the first miss with a NullPointerException naming that id. Otherwise
 * it casts the root and returns an instance holding only final view references.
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

public final class AlivcViewThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView seekPlayDurationTv;

  @NonNull
  public final TextView seekVideoDurationTv;

  private AlivcViewThumbnailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView seekPlayDurationTv, @NonNull TextView seekVideoDurationTv) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.seekPlayDurationTv = seekPlayDurationTv;
    this.seekVideoDurationTv = seekVideoDurationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no layout params taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by addView below, so the method can still return
    // the layout's own root. Passing a non-null parent lets that parent's layout params apply. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.alivc_view_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcViewThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed; falling through to the return means all
    // three children exist.
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.seek_play_duration_tv;
      TextView seekPlayDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayDurationTv == null) {
        break missingId;
      }

      id = R.id.seek_video_duration_tv;
      TextView seekVideoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoDurationTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new AlivcViewThumbnailBinding((LinearLayout) rootView, ivThumbnail, seekPlayDurationTv,
          seekVideoDurationTv);
    }
    // Only reached after a break; the numeric id is resolved to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
