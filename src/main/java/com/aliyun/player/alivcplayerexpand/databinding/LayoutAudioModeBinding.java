/*
 * Gives typed access to the eleven child views of the layout_audio_mode layout, whose root must be
 * a ConstraintLayout. Both inflate overloads create the view tree detached, add it to the parent
 * only when asked, and pass it to bind. bind looks up every child by id in a fixed order, and the
 * first miss ends with a NullPointerException naming that id. Only after all lookups succeed is
 * the root cast and an instance built that holds final references to the root and children. The
 * class keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class LayoutAudioModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioModeBackIcon;

  @NonNull
  public final TextView audioModeBackTv;

  @NonNull
  public final LinearLayout audioModeBackVideo;

  @NonNull
  public final ImageView audioModeBackVideoClick;

  /**
   * Declared as a plain View, so the lookup accepts any view type under that id.
   */
  @NonNull
  public final View audioModeBg;

  @NonNull
  public final ImageView audioModePlayStateIcon;

  @NonNull
  public final ImageView audioModePortrait;

  @NonNull
  public final LinearLayout audioModeReplay;

  @NonNull
  public final TextView audioModeTitle;

  @NonNull
  public final ImageView audioMoreReplayIcon;

  @NonNull
  public final TextView audioMoreReplayTv;

  private LayoutAudioModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioModeBackIcon, @NonNull TextView audioModeBackTv,
      @NonNull LinearLayout audioModeBackVideo, @NonNull ImageView audioModeBackVideoClick,
      @NonNull View audioModeBg, @NonNull ImageView audioModePlayStateIcon,
      @NonNull ImageView audioModePortrait, @NonNull LinearLayout audioModeReplay,
      @NonNull TextView audioModeTitle, @NonNull ImageView audioMoreReplayIcon,
      @NonNull TextView audioMoreReplayTv) {
    this.rootView = rootView;
    this.audioModeBackIcon = audioModeBackIcon;
    this.audioModeBackTv = audioModeBackTv;
    this.audioModeBackVideo = audioModeBackVideo;
    this.audioModeBackVideoClick = audioModeBackVideoClick;
    this.audioModeBg = audioModeBg;
    this.audioModePlayStateIcon = audioModePlayStateIcon;
    this.audioModePortrait = audioModePortrait;
    this.audioModeReplay = audioModeReplay;
    this.audioModeTitle = audioModeTitle;
    this.audioMoreReplayIcon = audioMoreReplayIcon;
    this.audioMoreReplayTv = audioMoreReplayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so the layout's own root is returned, while a non-null
    // parent still supplies layout params. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_audio_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first miss. If audio_mode_title and
    // audio_more_replay_tv are both absent, eight lookups succeed, the ninth fails, and the
    // message names audio_mode_title.
    missingId: {
      id = R.id.audio_mode_back_icon;
      ImageView audioModeBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBackIcon == null) {
        break missingId;
      }

      id = R.id.audio_mode_back_tv;
      TextView audioModeBackTv = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBackTv == null) {
        break missingId;
      }

      id = R.id.audio_mode_back_video;
      LinearLayout audioModeBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBackVideo == null) {
        break missingId;
      }

      id = R.id.audio_mode_back_video_click;
      ImageView audioModeBackVideoClick = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBackVideoClick == null) {
        break missingId;
      }

      id = R.id.audio_mode_bg;
      // Typed as View rather than a subclass, so this check fails only when no view with the id
      // exists.
      View audioModeBg = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBg == null) {
        break missingId;
      }

      id = R.id.audio_mode_play_state_icon;
      ImageView audioModePlayStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioModePlayStateIcon == null) {
        break missingId;
      }

      id = R.id.audio_mode_portrait;
      ImageView audioModePortrait = ViewBindings.findChildViewById(rootView, id);
      if (audioModePortrait == null) {
        break missingId;
      }

      id = R.id.audio_mode_replay;
      LinearLayout audioModeReplay = ViewBindings.findChildViewById(rootView, id);
      if (audioModeReplay == null) {
        break missingId;
      }

      id = R.id.audio_mode_title;
      TextView audioModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioModeTitle == null) {
        break missingId;
      }

      id = R.id.audio_more_replay_icon;
      ImageView audioMoreReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioMoreReplayIcon == null) {
        break missingId;
      }

      id = R.id.audio_more_replay_tv;
      TextView audioMoreReplayTv = ViewBindings.findChildViewById(rootView, id);
      if (audioMoreReplayTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutAudioModeBinding((ConstraintLayout) rootView, audioModeBackIcon,
          audioModeBackTv, audioModeBackVideo, audioModeBackVideoClick, audioModeBg,
          audioModePlayStateIcon, audioModePortrait, audioModeReplay, audioModeTitle,
          audioMoreReplayIcon, audioMoreReplayTv);
    }
    // Only a break gets here; id still holds the failed lookup, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
