/*
 * Gives typed access to the alivc_dialog_more layout, whose root is a ScrollView holding three
 * RadioGroups, nine RadioButtons, two AppCompatSeekBars and five TextViews. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up all nineteen views by id in a fixed
 * order and throws NullPointerException naming the first one it misses. A returned instance
 * therefore has every final field set, and callers reach the views through these public fields and
 * the root through getRoot.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcDialogMoreBinding implements ViewBinding {
  /**
   * Private, so the only access to the root is getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the alphabetical order of the ids,
   * from alivc_rg_loop to tv_scale_model_title. Groups and buttons are separate fields, each found
   * by its own id under the root.
   */
  @NonNull
  public final RadioGroup alivcRgLoop;

  @NonNull
  public final RadioGroup alivcRgScaleModel;

  @NonNull
  public final RadioGroup alivcRgSpeed;

  @NonNull
  public final RadioButton rbLoopClose;

  @NonNull
  public final RadioButton rbLoopOpen;

  @NonNull
  public final RadioButton rbScaleAspectFill;

  @NonNull
  public final RadioButton rbScaleAspectFit;

  @NonNull
  public final RadioButton rbScaleToFill;

  @NonNull
  public final RadioButton rbSpeedNormal;

  @NonNull
  public final RadioButton rbSpeedOnehalf;

  @NonNull
  public final RadioButton rbSpeedOnequartern;

  @NonNull
  public final RadioButton rbSpeedTwice;

  @NonNull
  public final AppCompatSeekBar seekLight;

  @NonNull
  public final AppCompatSeekBar seekVoice;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final TextView tvCastScreen;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvScaleModelTitle;

  /**
   * Private, so instances come only from bind, which passes nineteen views it has already checked
   * for null. Many parameters share a type, so swapping two would still compile yet bind the wrong
   * view to a field.
   */
  private AlivcDialogMoreBinding(@NonNull ScrollView rootView, @NonNull RadioGroup alivcRgLoop,
      @NonNull RadioGroup alivcRgScaleModel, @NonNull RadioGroup alivcRgSpeed,
      @NonNull RadioButton rbLoopClose, @NonNull RadioButton rbLoopOpen,
      @NonNull RadioButton rbScaleAspectFill, @NonNull RadioButton rbScaleAspectFit,
      @NonNull RadioButton rbScaleToFill, @NonNull RadioButton rbSpeedNormal,
      @NonNull RadioButton rbSpeedOnehalf, @NonNull RadioButton rbSpeedOnequartern,
      @NonNull RadioButton rbSpeedTwice, @NonNull AppCompatSeekBar seekLight,
      @NonNull AppCompatSeekBar seekVoice, @NonNull TextView tvActionTitle,
      @NonNull TextView tvBarrage, @NonNull TextView tvCastScreen, @NonNull TextView tvDownload,
      @NonNull TextView tvScaleModelTitle) {
    this.rootView = rootView;
    this.alivcRgLoop = alivcRgLoop;
    this.alivcRgScaleModel = alivcRgScaleModel;
    this.alivcRgSpeed = alivcRgSpeed;
    this.rbLoopClose = rbLoopClose;
    this.rbLoopOpen = rbLoopOpen;
    this.rbScaleAspectFill = rbScaleAspectFill;
    this.rbScaleAspectFit = rbScaleAspectFit;
    this.rbScaleToFill = rbScaleToFill;
    this.rbSpeedNormal = rbSpeedNormal;
    this.rbSpeedOnehalf = rbSpeedOnehalf;
    this.rbSpeedOnequartern = rbSpeedOnequartern;
    this.rbSpeedTwice = rbSpeedTwice;
    this.seekLight = seekLight;
    this.seekVoice = seekVoice;
    this.tvActionTitle = tvActionTitle;
    this.tvBarrage = tvBarrage;
    this.tvCastScreen = tvCastScreen;
    this.tvDownload = tvDownload;
    this.tvScaleModelTitle = tvScaleModelTitle;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ScrollView by the cast made at
   * construction.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the ScrollView root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alivc_dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if every view up to rb_speed_onequartern resolves but rb_speed_twice is absent,
      // id holds R.id.rb_speed_twice at the break. In that case seek_light through
      // tv_scale_model_title are never searched.
      id = R.id.alivc_rg_loop;
      RadioGroup alivcRgLoop = ViewBindings.findChildViewById(rootView, id);
      if (alivcRgLoop == null) {
        break missingId;
      }

      id = R.id.alivc_rg_scale_model;
      RadioGroup alivcRgScaleModel = ViewBindings.findChildViewById(rootView, id);
      if (alivcRgScaleModel == null) {
        break missingId;
      }

      id = R.id.alivc_rg_speed;
      RadioGroup alivcRgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (alivcRgSpeed == null) {
        break missingId;
      }

      // Each button lookup is independent of the group lookups above; all nine buttons must be
      // present even though the groups were already found.
      id = R.id.rb_loop_close;
      RadioButton rbLoopClose = ViewBindings.findChildViewById(rootView, id);
      if (rbLoopClose == null) {
        break missingId;
      }

      id = R.id.rb_loop_open;
      RadioButton rbLoopOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbLoopOpen == null) {
        break missingId;
      }

      id = R.id.rb_scale_aspect_fill;
      RadioButton rbScaleAspectFill = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleAspectFill == null) {
        break missingId;
      }

      id = R.id.rb_scale_aspect_fit;
      RadioButton rbScaleAspectFit = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleAspectFit == null) {
        break missingId;
      }

      id = R.id.rb_scale_to_fill;
      RadioButton rbScaleToFill = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleToFill == null) {
        break missingId;
      }

      id = R.id.rb_speed_normal;
      RadioButton rbSpeedNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedNormal == null) {
        break missingId;
      }

      id = R.id.rb_speed_onehalf;
      RadioButton rbSpeedOnehalf = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedOnehalf == null) {
        break missingId;
      }

      id = R.id.rb_speed_onequartern;
      RadioButton rbSpeedOnequartern = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedOnequartern == null) {
        break missingId;
      }

      id = R.id.rb_speed_twice;
      RadioButton rbSpeedTwice = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeedTwice == null) {
        break missingId;
      }

      // The lookup result is cast to AppCompatSeekBar at this assignment, so a view of another
      // type under this id throws ClassCastException rather than reaching the null check.
      id = R.id.seek_light;
      AppCompatSeekBar seekLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLight == null) {
        break missingId;
      }

      id = R.id.seek_voice;
      AppCompatSeekBar seekVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekVoice == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tv_cast_screen;
      TextView tvCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCastScreen == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // tv_scale_model_title is the last lookup, so its absence is reported only when all eighteen
      // earlier views were found.
      id = R.id.tv_scale_model_title;
      TextView tvScaleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleModelTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException unless
      // the root is a ScrollView.
      return new AlivcDialogMoreBinding((ScrollView) rootView, alivcRgLoop, alivcRgScaleModel,
          alivcRgSpeed, rbLoopClose, rbLoopOpen, rbScaleAspectFill, rbScaleAspectFit,
          rbScaleToFill, rbSpeedNormal, rbSpeedOnehalf, rbSpeedOnequartern, rbSpeedTwice, seekLight,
          seekVoice, tvActionTitle, tvBarrage, tvCastScreen, tvDownload, tvScaleModelTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
