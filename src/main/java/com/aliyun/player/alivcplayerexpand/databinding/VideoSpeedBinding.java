/*
 * Exposes typed references to the video_speed layout, a ConstraintLayout root holding a
 * LinearLayout and six TextViews. inflate creates the tree and passes its root to bind. bind looks
 * up each child by id in a fixed order and returns a full binding, or throws on the first id it
 * cannot find. The root is exposed twice, through getRoot and videoSpeedViewConstraintLayout, and
 * both return the same object.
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

public final class VideoSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout videoSpeed;

  @NonNull
  public final TextView videoSpeedHalf;

  @NonNull
  public final TextView videoSpeedOriginal;

  @NonNull
  public final TextView videoSpeedPointFive;

  @NonNull
  public final TextView videoSpeedPointTwoFive;

  @NonNull
  public final TextView videoSpeedThreeFourths;

  @NonNull
  public final TextView videoSpeedTwo;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout videoSpeedViewConstraintLayout;

  private VideoSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout videoSpeed,
      @NonNull TextView videoSpeedHalf, @NonNull TextView videoSpeedOriginal,
      @NonNull TextView videoSpeedPointFive, @NonNull TextView videoSpeedPointTwoFive,
      @NonNull TextView videoSpeedThreeFourths, @NonNull TextView videoSpeedTwo,
      @NonNull ConstraintLayout videoSpeedViewConstraintLayout) {
    this.rootView = rootView;
    this.videoSpeed = videoSpeed;
    this.videoSpeedHalf = videoSpeedHalf;
    this.videoSpeedOriginal = videoSpeedOriginal;
    this.videoSpeedPointFive = videoSpeedPointFive;
    this.videoSpeedPointTwoFive = videoSpeedPointTwoFive;
    this.videoSpeedThreeFourths = videoSpeedThreeFourths;
    this.videoSpeedTwo = videoSpeedTwo;
    this.videoSpeedViewConstraintLayout = videoSpeedViewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so nothing is attached and no parent-based layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the id just searched. For example, a missing video_speed_two leaves id equal to
    // R.id.video_speed_two, and the five earlier views found are discarded.
    missingId: {
      id = R.id.video_speed;
      LinearLayout videoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed == null) {
        break missingId;
      }

      id = R.id.video_speed_half;
      TextView videoSpeedHalf = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedHalf == null) {
        break missingId;
      }

      id = R.id.video_speed_original;
      TextView videoSpeedOriginal = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedOriginal == null) {
        break missingId;
      }

      id = R.id.video_speed_point_five;
      TextView videoSpeedPointFive = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedPointFive == null) {
        break missingId;
      }

      id = R.id.video_speed_point_two_five;
      TextView videoSpeedPointTwoFive = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedPointTwoFive == null) {
        break missingId;
      }

      id = R.id.video_speed_three_fourths;
      TextView videoSpeedThreeFourths = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedThreeFourths == null) {
        break missingId;
      }

      id = R.id.video_speed_two;
      TextView videoSpeedTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedTwo == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up, because the child search covers only
      // views below rootView. The cast throws ClassCastException if the layout root is another
      // view type.
      ConstraintLayout videoSpeedViewConstraintLayout = (ConstraintLayout) rootView;

      return new VideoSpeedBinding((ConstraintLayout) rootView, videoSpeed, videoSpeedHalf,
          videoSpeedOriginal, videoSpeedPointFive, videoSpeedPointTwoFive, videoSpeedThreeFourths,
          videoSpeedTwo, videoSpeedViewConstraintLayout);
    }
    // Converts the id of the first missing view into its package:id/name form and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
