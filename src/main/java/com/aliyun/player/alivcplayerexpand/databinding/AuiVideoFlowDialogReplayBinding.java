/*
 * Gives typed access to the views of the aui_video_flow_dialog_replay layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the tree detached, add it to the parent only
 * when asked, and pass it to bind. bind looks up five children by id in order, takes replayLayout
 * to be the root itself rather than a looked-up child, and throws on the first missing id. As a
 * result, getRoot and replayLayout return the same object.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AuiVideoFlowDialogReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mAuthorName;

  @NonNull
  public final ImageView mAuthorPortrait;

  @NonNull
  public final TextView mThumbsUp;

  @NonNull
  public final TextView mTvReplay;

  @NonNull
  public final ConstraintLayout replayLayout;

  @NonNull
  public final ImageView videoPlayCompleteBg;

  private AuiVideoFlowDialogReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mAuthorName, @NonNull ImageView mAuthorPortrait,
      @NonNull TextView mThumbsUp, @NonNull TextView mTvReplay,
      @NonNull ConstraintLayout replayLayout, @NonNull ImageView videoPlayCompleteBg) {
    this.rootView = rootView;
    this.mAuthorName = mAuthorName;
    this.mAuthorPortrait = mAuthorPortrait;
    this.mThumbsUp = mThumbsUp;
    this.mTvReplay = mTvReplay;
    this.replayLayout = replayLayout;
    this.videoPlayCompleteBg = videoPlayCompleteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuiVideoFlowDialogReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuiVideoFlowDialogReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested here; it happens through addView below so the layout's root is
    // returned. A true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.aui_video_flow_dialog_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuiVideoFlowDialogReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that lookup, and the code after the block turns
    // it into the error message.
    missingId: {
      id = R.id.mAuthorName;
      TextView mAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (mAuthorName == null) {
        break missingId;
      }

      id = R.id.mAuthorPortrait;
      ImageView mAuthorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.mThumbsUp;
      TextView mThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (mThumbsUp == null) {
        break missingId;
      }

      id = R.id.mTvReplay;
      TextView mTvReplay = ViewBindings.findChildViewById(rootView, id);
      if (mTvReplay == null) {
        break missingId;
      }

      // The root doubles as replayLayout, so no lookup is made and id is not updated. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout replayLayout = (ConstraintLayout) rootView;

      // Checked after the root cast, so a wrong root type is reported before a missing background
      // view is.
      id = R.id.video_play_complete_bg;
      ImageView videoPlayCompleteBg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayCompleteBg == null) {
        break missingId;
      }

      // rootView is cast again and passed as both root and replayLayout, so the two fields hold
      // the same instance.
      return new AuiVideoFlowDialogReplayBinding((ConstraintLayout) rootView, mAuthorName,
          mAuthorPortrait, mThumbsUp, mTvReplay, replayLayout, videoPlayCompleteBg);
    }
    // Only a break reaches here; the failed id is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
