/*
 * Binds the layout_video_dot_layout tree, rooted at a ConstraintLayout, to fields for its content
 * text, content container, time text and VideoDotsView. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the four ids in order and throws for the first one that is
 * missing, so a binding is built only when all four are present.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.view.dot.VideoDotsView;

public final class LayoutVideoDotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDotContent;

  @NonNull
  public final LinearLayout videoDotContentLayout;

  @NonNull
  public final TextView videoDotTime;

  /**
   * Typed as the project's VideoDotsView, so the view under video_dots_view must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final VideoDotsView videoDotsView;

  private LayoutVideoDotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDotContent, @NonNull LinearLayout videoDotContentLayout,
      @NonNull TextView videoDotTime, @NonNull VideoDotsView videoDotsView) {
    this.rootView = rootView;
    this.videoDotContent = videoDotContent;
    this.videoDotContentLayout = videoDotContentLayout;
    this.videoDotTime = videoDotTime;
    this.videoDotsView = videoDotsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the failing view; for example, a
    // layout lacking video_dot_time passes the first two lookups and reports that id.
    missingId: {
      id = R.id.video_dot_content;
      TextView videoDotContent = ViewBindings.findChildViewById(rootView, id);
      if (videoDotContent == null) {
        break missingId;
      }

      id = R.id.video_dot_content_layout;
      LinearLayout videoDotContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDotContentLayout == null) {
        break missingId;
      }

      id = R.id.video_dot_time;
      TextView videoDotTime = ViewBindings.findChildViewById(rootView, id);
      if (videoDotTime == null) {
        break missingId;
      }

      id = R.id.video_dots_view;
      VideoDotsView videoDotsView = ViewBindings.findChildViewById(rootView, id);
      if (videoDotsView == null) {
        break missingId;
      }

      return new LayoutVideoDotLayoutBinding((ConstraintLayout) rootView, videoDotContent,
          videoDotContentLayout, videoDotTime, videoDotsView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
