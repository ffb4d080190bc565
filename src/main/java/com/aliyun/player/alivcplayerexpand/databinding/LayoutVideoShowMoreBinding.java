/*
 * Binds the layout_video_show_more tree, rooted at a ScrollView, to final fields for its titles,
 * dividers, check boxes, radio groups and radio buttons. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each id in a fixed order inside a labeled block and
 * builds the binding only when every lookup succeeds. The first absent id ends the lookups and is
 * reported by name in a NullPointerException. Fields are set once in the private constructor and
 * never reassigned; radio and check state lives in the views themselves, not in this class.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class LayoutVideoShowMoreBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind's cast means the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView backgroundPlaySettingTitle;

  @NonNull
  public final RadioButton danmakuBottom;

  /**
   * danmakuDivider, diverAutoListPlay, diverBackgroundPlay and diverDecoder are typed plain View,
   * so any view type under those ids is accepted.
   */
  @NonNull
  public final View danmakuDivider;

  /**
   * danmakuRg, videoDecoder and videoScale are RadioGroups bound separately from their
   * RadioButtons; the binding itself records no link between a group and its buttons.
   */
  @NonNull
  public final RadioGroup danmakuRg;

  @NonNull
  public final RadioButton danmakuTop;

  @NonNull
  public final RadioButton danmakuUnlimit;

  @NonNull
  public final View diverAutoListPlay;

  @NonNull
  public final View diverBackgroundPlay;

  @NonNull
  public final View diverDecoder;

  @NonNull
  public final TextView listPlaySettingTitle;

  @NonNull
  public final TextView videoDanmakuTitle;

  @NonNull
  public final RadioGroup videoDecoder;

  @NonNull
  public final TextView videoDecoderTitle;

  @NonNull
  public final RadioButton videoHardDecoder;

  /**
   * The two setting buttons are CheckBoxes; a view of another type under their ids makes bind fail
   * with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CheckBox videoMoreBackgroundPlaySettingBtn;

  @NonNull
  public final CheckBox videoMoreListPlaySettingBtn;

  @NonNull
  public final RadioGroup videoScale;

  @NonNull
  public final RadioButton videoScaleAuto;

  @NonNull
  public final RadioButton videoScaleTensile;

  @NonNull
  public final RadioButton videoScaleZoom;

  @NonNull
  public final RadioButton videoSoftDecoder;

  /**
   * Private so that instances come only from bind after every argument has been checked for null;
   * the parameter order must match the constructor call at the end of bind.
   */
  private LayoutVideoShowMoreBinding(@NonNull ScrollView rootView, @NonNull TextView audioTitle,
      @NonNull TextView backgroundPlaySettingTitle, @NonNull RadioButton danmakuBottom,
      @NonNull View danmakuDivider, @NonNull RadioGroup danmakuRg, @NonNull RadioButton danmakuTop,
      @NonNull RadioButton danmakuUnlimit, @NonNull View diverAutoListPlay,
      @NonNull View diverBackgroundPlay, @NonNull View diverDecoder,
      @NonNull TextView listPlaySettingTitle, @NonNull TextView videoDanmakuTitle,
      @NonNull RadioGroup videoDecoder, @NonNull TextView videoDecoderTitle,
      @NonNull RadioButton videoHardDecoder, @NonNull CheckBox videoMoreBackgroundPlaySettingBtn,
      @NonNull CheckBox videoMoreListPlaySettingBtn, @NonNull RadioGroup videoScale,
      @NonNull RadioButton videoScaleAuto, @NonNull RadioButton videoScaleTensile,
      @NonNull RadioButton videoScaleZoom, @NonNull RadioButton videoSoftDecoder) {
    this.rootView = rootView;
    this.audioTitle = audioTitle;
    this.backgroundPlaySettingTitle = backgroundPlaySettingTitle;
    this.danmakuBottom = danmakuBottom;
    this.danmakuDivider = danmakuDivider;
    this.danmakuRg = danmakuRg;
    this.danmakuTop = danmakuTop;
    this.danmakuUnlimit = danmakuUnlimit;
    this.diverAutoListPlay = diverAutoListPlay;
    this.diverBackgroundPlay = diverBackgroundPlay;
    this.diverDecoder = diverDecoder;
    this.listPlaySettingTitle = listPlaySettingTitle;
    this.videoDanmakuTitle = videoDanmakuTitle;
    this.videoDecoder = videoDecoder;
    this.videoDecoderTitle = videoDecoderTitle;
    this.videoHardDecoder = videoHardDecoder;
    this.videoMoreBackgroundPlaySettingBtn = videoMoreBackgroundPlaySettingBtn;
    this.videoMoreListPlaySettingBtn = videoMoreListPlaySettingBtn;
    this.videoScale = videoScale;
    this.videoScaleAuto = videoScaleAuto;
    this.videoScaleTensile = videoScaleTensile;
    this.videoScaleZoom = videoScaleZoom;
    this.videoSoftDecoder = videoSoftDecoder;
  }

  /**
   * Returns the ScrollView bind received, unchanged for the binding's life.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutVideoShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives parent-derived LayoutParams yet
    // returns the layout's own root, which bind requires; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_video_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout and either returns a fully populated binding or
   * throws, never null.
   */
  @NonNull
  public static LayoutVideoShowMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so a break leaves id on the failing view.
    // Example: if the layout had no video_scale_zoom, the first twenty lookups succeed, id becomes
    // R.id.video_scale_zoom on the twenty-first, and video_soft_decoder is never checked.
    missingId: {
      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.background_play_setting_title;
      TextView backgroundPlaySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlaySettingTitle == null) {
        break missingId;
      }

      id = R.id.danmaku_bottom;
      RadioButton danmakuBottom = ViewBindings.findChildViewById(rootView, id);
      if (danmakuBottom == null) {
        break missingId;
      }

      id = R.id.danmaku_divider;
      View danmakuDivider = ViewBindings.findChildViewById(rootView, id);
      if (danmakuDivider == null) {
        break missingId;
      }

      id = R.id.danmaku_rg;
      RadioGroup danmakuRg = ViewBindings.findChildViewById(rootView, id);
      if (danmakuRg == null) {
        break missingId;
      }

      id = R.id.danmaku_top;
      RadioButton danmakuTop = ViewBindings.findChildViewById(rootView, id);
      if (danmakuTop == null) {
        break missingId;
      }

      id = R.id.danmaku_unlimit;
      RadioButton danmakuUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (danmakuUnlimit == null) {
        break missingId;
      }

      id = R.id.diver_auto_list_play;
      View diverAutoListPlay = ViewBindings.findChildViewById(rootView, id);
      if (diverAutoListPlay == null) {
        break missingId;
      }

      id = R.id.diver_background_play;
      View diverBackgroundPlay = ViewBindings.findChildViewById(rootView, id);
      if (diverBackgroundPlay == null) {
        break missingId;
      }

      id = R.id.diver_decoder;
      View diverDecoder = ViewBindings.findChildViewById(rootView, id);
      if (diverDecoder == null) {
        break missingId;
      }

      id = R.id.list_play_setting_title;
      TextView listPlaySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listPlaySettingTitle == null) {
        break missingId;
      }

      id = R.id.video_danmaku_title;
      TextView videoDanmakuTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDanmakuTitle == null) {
        break missingId;
      }

      id = R.id.video_decoder;
      RadioGroup videoDecoder = ViewBindings.findChildViewById(rootView, id);
      if (videoDecoder == null) {
        break missingId;
      }

      id = R.id.video_decoder_title;
      TextView videoDecoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDecoderTitle == null) {
        break missingId;
      }

      id = R.id.video_hard_decoder;
      RadioButton videoHardDecoder = ViewBindings.findChildViewById(rootView, id);
      if (videoHardDecoder == null) {
        break missingId;
      }

      id = R.id.video_more_background_play_setting_btn;
      CheckBox videoMoreBackgroundPlaySettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreBackgroundPlaySettingBtn == null) {
        break missingId;
      }

      // The lookup uses this exact id, so the layout must declare
      // video_more_list_play__setting_btn spelled the same way for the field to bind.
      id = R.id.video_more_list_play__setting_btn;
      CheckBox videoMoreListPlaySettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreListPlaySettingBtn == null) {
        break missingId;
      }

      id = R.id.video_scale;
      RadioGroup videoScale = ViewBindings.findChildViewById(rootView, id);
      if (videoScale == null) {
        break missingId;
      }

      id = R.id.video_scale_auto;
      RadioButton videoScaleAuto = ViewBindings.findChildViewById(rootView, id);
      if (videoScaleAuto == null) {
        break missingId;
      }

      id = R.id.video_scale_tensile;
      RadioButton videoScaleTensile = ViewBindings.findChildViewById(rootView, id);
      if (videoScaleTensile == null) {
        break missingId;
      }

      id = R.id.video_scale_zoom;
      RadioButton videoScaleZoom = ViewBindings.findChildViewById(rootView, id);
      if (videoScaleZoom == null) {
        break missingId;
      }

      id = R.id.video_soft_decoder;
      RadioButton videoSoftDecoder = ViewBindings.findChildViewById(rootView, id);
      if (videoSoftDecoder == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException for a root
      // that is not a ScrollView.
      return new LayoutVideoShowMoreBinding((ScrollView) rootView, audioTitle,
          backgroundPlaySettingTitle, danmakuBottom, danmakuDivider, danmakuRg, danmakuTop,
          danmakuUnlimit, diverAutoListPlay, diverBackgroundPlay, diverDecoder, listPlaySettingTitle,
          videoDanmakuTitle, videoDecoder, videoDecoderTitle, videoHardDecoder,
          videoMoreBackgroundPlaySettingBtn, videoMoreListPlaySettingBtn, videoScale,
          videoScaleAuto, videoScaleTensile, videoScaleZoom, videoSoftDecoder);
    }
    // Reached only through a break; the resource name makes the message identify the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned instance
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
