/*
 * Binds an inflated layout_video_developer_mode_more_item view tree, rooted at a NestedScrollView,
 * to one public final field per child view so callers do not repeat findViewById calls. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up every child id in
 * a fixed order and only then calls the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first missing resource, so a binding object never exists with a
 * null field. Instances hold nothing but these references and never reassign them.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class LayoutVideoDeveloperModeMoreItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * NestedScrollView, so the layout root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and assigned once by the constructor, so a binding keeps
   * pointing at the same view objects for its whole life.
   */
  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final CheckBox checkboxAudioHardware;

  @NonNull
  public final CheckBox checkboxVideoHardware;

  /**
   * Declared as plain View, so bind accepts whatever view type carries the diver_decoder id.
   */
  @NonNull
  public final View diverDecoder;

  /**
   * Typed EditText: bind assigns the looked-up view to an EditText local, so a view of another
   * type under this id fails there with a ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final EditText etAudioBitrate;

  @NonNull
  public final EditText etVideoBitrate;

  /**
   * Typed TextView, so the view under et_video_color_standard may be a TextView or any subclass of
   * it, EditText included.
   */
  @NonNull
  public final TextView etVideoColorStandard;

  @NonNull
  public final TextView etVideoResolution;

  @NonNull
  public final TextView tvAudioBitrateTitle;

  @NonNull
  public final TextView tvAudioDecoder;

  @NonNull
  public final TextView tvAudioDecoderTitle;

  @NonNull
  public final TextView tvAudioHardwareTitle;

  @NonNull
  public final TextView tvVideoBitrateTitle;

  @NonNull
  public final TextView tvVideoColorStandardTitle;

  @NonNull
  public final TextView tvVideoDecoder;

  @NonNull
  public final TextView tvVideoDecoderTitle;

  @NonNull
  public final TextView tvVideoDropFrame;

  @NonNull
  public final TextView tvVideoDropFrameTitle;

  @NonNull
  public final TextView tvVideoFps;

  @NonNull
  public final TextView tvVideoFramerateTitle;

  @NonNull
  public final TextView tvVideoHardwareTitle;

  @NonNull
  public final TextView tvVideoResolutionTitle;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the call at the end of bind.
   */
  private LayoutVideoDeveloperModeMoreItemBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView audioTitle, @NonNull CheckBox checkboxAudioHardware,
      @NonNull CheckBox checkboxVideoHardware, @NonNull View diverDecoder,
      @NonNull EditText etAudioBitrate, @NonNull EditText etVideoBitrate,
      @NonNull TextView etVideoColorStandard, @NonNull TextView etVideoResolution,
      @NonNull TextView tvAudioBitrateTitle, @NonNull TextView tvAudioDecoder,
      @NonNull TextView tvAudioDecoderTitle, @NonNull TextView tvAudioHardwareTitle,
      @NonNull TextView tvVideoBitrateTitle, @NonNull TextView tvVideoColorStandardTitle,
      @NonNull TextView tvVideoDecoder, @NonNull TextView tvVideoDecoderTitle,
      @NonNull TextView tvVideoDropFrame, @NonNull TextView tvVideoDropFrameTitle,
      @NonNull TextView tvVideoFps, @NonNull TextView tvVideoFramerateTitle,
      @NonNull TextView tvVideoHardwareTitle, @NonNull TextView tvVideoResolutionTitle,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.checkboxAudioHardware = checkboxAudioHardware;
    this.checkboxVideoHardware = checkboxVideoHardware;
    this.diverDecoder = diverDecoder;
    this.etAudioBitrate = etAudioBitrate;
    this.etVideoBitrate = etVideoBitrate;
    this.etVideoColorStandard = etVideoColorStandard;
    this.etVideoResolution = etVideoResolution;
    this.tvAudioBitrateTitle = tvAudioBitrateTitle;
    this.tvAudioDecoder = tvAudioDecoder;
    this.tvAudioDecoderTitle = tvAudioDecoderTitle;
    this.tvAudioHardwareTitle = tvAudioHardwareTitle;
    this.tvVideoBitrateTitle = tvVideoBitrateTitle;
    this.tvVideoColorStandardTitle = tvVideoColorStandardTitle;
    this.tvVideoDecoder = tvVideoDecoder;
    this.tvVideoDecoderTitle = tvVideoDecoderTitle;
    this.tvVideoDropFrame = tvVideoDropFrame;
    this.tvVideoDropFrameTitle = tvVideoDropFrameTitle;
    this.tvVideoFps = tvVideoFps;
    this.tvVideoFramerateTitle = tvVideoFramerateTitle;
    this.tvVideoHardwareTitle = tvVideoHardwareTitle;
    this.tvVideoResolutionTitle = tvVideoResolutionTitle;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the same root view bind received, typed as NestedScrollView, which narrows the return
   * type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static LayoutVideoDeveloperModeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDeveloperModeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent while still returning the layout's own root instead of parent, which bind needs in
    // order to look up the children.
    View root = inflater.inflate(R.layout.layout_video_developer_mode_more_item, parent, false);
    // Attachment is done here by hand after inflation, so attachToParent true needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, whether through inflate or elsewhere, and
   * checks each required child before building the binding.
   */
  @NonNull
  public static LayoutVideoDeveloperModeMoreItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id first, looks it up under rootView, and breaks out on null, so the
    // lookup order decides which id is reported when several are missing. Example: if only
    // et_video_bitrate and tv_video_fps are absent, the first five lookups succeed, the sixth sets
    // id to R.id.et_video_bitrate and breaks, and tv_video_fps is never checked.
    missingId: {
      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_audio_hardware;
      CheckBox checkboxAudioHardware = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudioHardware == null) {
        break missingId;
      }

      id = R.id.checkbox_video_hardware;
      CheckBox checkboxVideoHardware = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVideoHardware == null) {
        break missingId;
      }

      id = R.id.diver_decoder;
      View diverDecoder = ViewBindings.findChildViewById(rootView, id);
      if (diverDecoder == null) {
        break missingId;
      }

      id = R.id.et_audio_bitrate;
      EditText etAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (etAudioBitrate == null) {
        break missingId;
      }

      id = R.id.et_video_bitrate;
      EditText etVideoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (etVideoBitrate == null) {
        break missingId;
      }

      id = R.id.et_video_color_standard;
      TextView etVideoColorStandard = ViewBindings.findChildViewById(rootView, id);
      if (etVideoColorStandard == null) {
        break missingId;
      }

      id = R.id.et_video_resolution;
      TextView etVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (etVideoResolution == null) {
        break missingId;
      }

      id = R.id.tv_audio_bitrate_title;
      TextView tvAudioBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBitrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_decoder;
      TextView tvAudioDecoder = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDecoder == null) {
        break missingId;
      }

      id = R.id.tv_audio_decoder_title;
      TextView tvAudioDecoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDecoderTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_hardware_title;
      TextView tvAudioHardwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioHardwareTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_title;
      TextView tvVideoBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBitrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_color_standard_title;
      TextView tvVideoColorStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoColorStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_decoder;
      TextView tvVideoDecoder = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDecoder == null) {
        break missingId;
      }

      id = R.id.tv_video_decoder_title;
      TextView tvVideoDecoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDecoderTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_drop_frame;
      TextView tvVideoDropFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDropFrame == null) {
        break missingId;
      }

      id = R.id.tv_video_drop_frame_title;
      TextView tvVideoDropFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDropFrameTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_fps;
      TextView tvVideoFps = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFps == null) {
        break missingId;
      }

      id = R.id.tv_video_framerate_title;
      TextView tvVideoFramerateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFramerateTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_hardware_title;
      TextView tvVideoHardwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHardwareTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_title;
      TextView tvVideoResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionTitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new LayoutVideoDeveloperModeMoreItemBinding((NestedScrollView) rootView, audioTitle,
          checkboxAudioHardware, checkboxVideoHardware, diverDecoder, etAudioBitrate,
          etVideoBitrate, etVideoColorStandard, etVideoResolution, tvAudioBitrateTitle,
          tvAudioDecoder, tvAudioDecoderTitle, tvAudioHardwareTitle, tvVideoBitrateTitle,
          tvVideoColorStandardTitle, tvVideoDecoder, tvVideoDecoderTitle, tvVideoDropFrame,
          tvVideoDropFrameTitle, tvVideoFps, tvVideoFramerateTitle, tvVideoHardwareTitle,
          tvVideoResolutionTitle, videoTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers of bind and
    // inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
