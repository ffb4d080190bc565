/*
 * Holds typed references to the video_resolution layout, a ConstraintLayout root that contains a
 * RadioGroup and five RadioButtons. inflate builds the view tree and hands its root to bind. bind
 * finds each child by id and either returns a complete binding or throws, so no partly filled
 * binding is created. Callers then read the public final fields, which do not change after
 * construction.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class VideoResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup videoResolution;

  @NonNull
  public final RadioButton videoResolutionFhd;

  @NonNull
  public final RadioButton videoResolutionHd;

  @NonNull
  public final RadioButton videoResolutionLd;

  @NonNull
  public final RadioButton videoResolutionSd;

  @NonNull
  public final RadioButton videoResolutionXld;

  private VideoResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup videoResolution, @NonNull RadioButton videoResolutionFhd,
      @NonNull RadioButton videoResolutionHd, @NonNull RadioButton videoResolutionLd,
      @NonNull RadioButton videoResolutionSd, @NonNull RadioButton videoResolutionXld) {
    this.rootView = rootView;
    this.videoResolution = videoResolution;
    this.videoResolutionFhd = videoResolutionFhd;
    this.videoResolutionHd = videoResolutionHd;
    this.videoResolutionLd = videoResolutionLd;
    this.videoResolutionSd = videoResolutionSd;
    this.videoResolutionXld = videoResolutionXld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // false so inflate returns the new root rather than the parent, and attaching is done by hand
    // below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.video_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a search returns null the break
    // leaves id holding that view's id. Lookups run in field order, so only the first missing view
    // is reported: if both hd and sd are absent, the message names video_resolution_hd.
    missingId: {
      id = R.id.video_resolution;
      RadioGroup videoResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoResolution == null) {
        break missingId;
      }

      id = R.id.video_resolution_fhd;
      RadioButton videoResolutionFhd = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionFhd == null) {
        break missingId;
      }

      id = R.id.video_resolution_hd;
      RadioButton videoResolutionHd = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionHd == null) {
        break missingId;
      }

      id = R.id.video_resolution_ld;
      RadioButton videoResolutionLd = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionLd == null) {
        break missingId;
      }

      id = R.id.video_resolution_sd;
      RadioButton videoResolutionSd = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionSd == null) {
        break missingId;
      }

      id = R.id.video_resolution_xld;
      RadioButton videoResolutionXld = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionXld == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new VideoResolutionBinding((ConstraintLayout) rootView, videoResolution,
          videoResolutionFhd, videoResolutionHd, videoResolutionLd, videoResolutionSd,
          videoResolutionXld);
    }
    // getResourceName turns the numeric id left by the failed lookup into package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
