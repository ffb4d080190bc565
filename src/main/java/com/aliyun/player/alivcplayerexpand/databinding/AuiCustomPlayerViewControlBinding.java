/*
 * Maps the player control-overlay layout to typed fields, so callers can reach every control
 * without calling findViewById themselves. A caller either uses inflate, which adds the layout's
 * views under a parent and then binds against that parent, or calls bind on a view tree that
 * already holds them. bind looks up every required id in a fixed order, and the first id it can't
 * find ends the lookup with an exception naming that id. Only when all lookups succeed is the
 * private constructor called, and it stores each view in a final field. After that the binding
 * holds those references and does not look them up again.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.view.dot.VideoDotLayout;
import com.aliyun.player.alivcplayerexpand.view.function.MutiSeekBarView;

/**
 * Holds one final reference per control found in the layout, plus the view the lookup started
 * from. Every field is set once in the constructor and never changes, so the references stay valid
 * for as long as the view tree they came from does.
 */
public final class AuiCustomPlayerViewControlBinding implements ViewBinding {
  /**
   * The view that bind searched from; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * This and every public field below is marked non-null because the constructor only runs after
   * bind has found each of these views.
   */
  @NonNull
  public final ImageView alivcAudioMode;

  /**
   * Declared as ConstraintLayout while alivcInfoSmallBar is a RelativeLayout, so the two bars need
   * different layout params if code adds children to them.
   */
  @NonNull
  public final ConstraintLayout alivcInfoLargeBar;

  @NonNull
  public final TextView alivcInfoLargeDuration;

  /**
   * A MutiSeekBarView, a custom view type, so the layout must use that class under this id or the
   * typed lookup in bind fails.
   */
  @NonNull
  public final MutiSeekBarView alivcInfoLargeMutiseekbar;

  @NonNull
  public final TextView alivcInfoLargePosition;

  @NonNull
  public final Button alivcInfoLargeRateBtn;

  @NonNull
  public final SeekBar alivcInfoLargeSeekbar;

  @NonNull
  public final RelativeLayout alivcInfoSmallBar;

  @NonNull
  public final TextView alivcInfoSmallDuration;

  @NonNull
  public final MutiSeekBarView alivcInfoSmallMutiseekbar;

  @NonNull
  public final TextView alivcInfoSmallPosition;

  @NonNull
  public final SeekBar alivcInfoSmallSeekbar;

  @NonNull
  public final ImageView alivcScreenCost;

  @NonNull
  public final ImageView alivcScreenLargeMode;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final ImageView alivcScreenRecoder;

  @NonNull
  public final ImageView alivcScreenShot;

  @NonNull
  public final ImageView alivcTitleBack;

  @NonNull
  public final ImageView alivcTitleMore;

  @NonNull
  public final View audioModeBg;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatTextView catalogueTextView;

  @NonNull
  public final RelativeLayout controlbar;

  /**
   * A CheckBox, so its on or off state lives in the widget itself and can be read back from this
   * field.
   */
  @NonNull
  public final CheckBox danmakuBtn;

  @NonNull
  public final LinearLayout fl;

  @NonNull
  public final ImageView fullFloatVideo;

  @NonNull
  public final AppCompatTextView fullNameTextView;

  @NonNull
  public final ConstraintLayout fullScreenBottomFunctionLayout;

  @NonNull
  public final ImageView halfFloatVideo;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView ivInputDanmaku;

  /**
   * A ConstraintLayout Group, which lays out nothing itself; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group llTrack;

  @NonNull
  public final ImageView nextVideo;

  @NonNull
  public final FrameLayout screenCostFl;

  @NonNull
  public final ConstraintLayout seekDurationTipLayout;

  @NonNull
  public final TextView seekPlayDuration;

  /**
   * A ProgressBar, unlike the two seek bars, so it only shows a value and takes no drag input.
   */
  @NonNull
  public final ProgressBar seekProgressPlayDuration;

  @NonNull
  public final TextView seekVideoDuration;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBackDetail;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvScreenCostChangeDevice;

  @NonNull
  public final TextView tvScreenCostState;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Another custom view type; bind expects exactly VideoDotLayout under this id.
   */
  @NonNull
  public final VideoDotLayout videoDotsLayout;

  @NonNull
  public final ImageView videoPlayStateFullIcon;

  @NonNull
  public final ImageView videoPlayStateIcon;

  @NonNull
  public final ImageView videoPlayStateIconSmall;

  @NonNull
  public final TextView videoSeriesSelectTv;

  @NonNull
  public final TextView videoSpeed;

  @NonNull
  public final TextView videoSpeedLarge;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view. The arguments follow the same order as the fields, so any
   * change to the layout's ids must change the field list, this parameter list and the call in
   * bind together.
   */
  private AuiCustomPlayerViewControlBinding(@NonNull View rootView, @NonNull ImageView alivcAudioMode,
      @NonNull ConstraintLayout alivcInfoLargeBar, @NonNull TextView alivcInfoLargeDuration,
      @NonNull MutiSeekBarView alivcInfoLargeMutiseekbar, @NonNull TextView alivcInfoLargePosition,
      @NonNull Button alivcInfoLargeRateBtn, @NonNull SeekBar alivcInfoLargeSeekbar,
      @NonNull RelativeLayout alivcInfoSmallBar, @NonNull TextView alivcInfoSmallDuration,
      @NonNull MutiSeekBarView alivcInfoSmallMutiseekbar, @NonNull TextView alivcInfoSmallPosition,
      @NonNull SeekBar alivcInfoSmallSeekbar, @NonNull ImageView alivcScreenCost,
      @NonNull ImageView alivcScreenLargeMode, @NonNull ImageView alivcScreenLock,
      @NonNull ImageView alivcScreenMode, @NonNull ImageView alivcScreenRecoder,
      @NonNull ImageView alivcScreenShot, @NonNull ImageView alivcTitleBack,
      @NonNull ImageView alivcTitleMore, @NonNull View audioModeBg, @NonNull View bottomShadow,
      @NonNull AppCompatTextView catalogueTextView, @NonNull RelativeLayout controlbar,
      @NonNull CheckBox danmakuBtn, @NonNull LinearLayout fl, @NonNull ImageView fullFloatVideo,
      @NonNull AppCompatTextView fullNameTextView,
      @NonNull ConstraintLayout fullScreenBottomFunctionLayout, @NonNull ImageView halfFloatVideo,
      @NonNull ImageView ivBackground, @NonNull TextView ivInputDanmaku, @NonNull Group llTrack,
      @NonNull ImageView nextVideo, @NonNull FrameLayout screenCostFl,
      @NonNull ConstraintLayout seekDurationTipLayout, @NonNull TextView seekPlayDuration,
      @NonNull ProgressBar seekProgressPlayDuration, @NonNull TextView seekVideoDuration,
      @NonNull ConstraintLayout titlebar, @NonNull View topShadow, @NonNull TextView tvAudio,
      @NonNull TextView tvBackDetail, @NonNull TextView tvBitrate, @NonNull TextView tvDefinition,
      @NonNull TextView tvExit, @NonNull TextView tvRestart,
      @NonNull TextView tvScreenCostChangeDevice, @NonNull TextView tvScreenCostState,
      @NonNull TextView tvSubtitle, @NonNull VideoDotLayout videoDotsLayout,
      @NonNull ImageView videoPlayStateFullIcon, @NonNull ImageView videoPlayStateIcon,
      @NonNull ImageView videoPlayStateIconSmall, @NonNull TextView videoSeriesSelectTv,
      @NonNull TextView videoSpeed, @NonNull TextView videoSpeedLarge) {
    // Plain assignments with no checks; the nulls were already ruled out by bind before this
    // point.
    this.rootView = rootView;
    this.alivcAudioMode = alivcAudioMode;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoLargeDuration = alivcInfoLargeDuration;
    this.alivcInfoLargeMutiseekbar = alivcInfoLargeMutiseekbar;
    this.alivcInfoLargePosition = alivcInfoLargePosition;
    this.alivcInfoLargeRateBtn = alivcInfoLargeRateBtn;
    this.alivcInfoLargeSeekbar = alivcInfoLargeSeekbar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcInfoSmallDuration = alivcInfoSmallDuration;
    this.alivcInfoSmallMutiseekbar = alivcInfoSmallMutiseekbar;
    this.alivcInfoSmallPosition = alivcInfoSmallPosition;
    this.alivcInfoSmallSeekbar = alivcInfoSmallSeekbar;
    this.alivcScreenCost = alivcScreenCost;
    this.alivcScreenLargeMode = alivcScreenLargeMode;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcScreenMode = alivcScreenMode;
    this.alivcScreenRecoder = alivcScreenRecoder;
    this.alivcScreenShot = alivcScreenShot;
    this.alivcTitleBack = alivcTitleBack;
    this.alivcTitleMore = alivcTitleMore;
    this.audioModeBg = audioModeBg;
    this.bottomShadow = bottomShadow;
    this.catalogueTextView = catalogueTextView;
    this.controlbar = controlbar;
    this.danmakuBtn = danmakuBtn;
    this.fl = fl;
    this.fullFloatVideo = fullFloatVideo;
    this.fullNameTextView = fullNameTextView;
    this.fullScreenBottomFunctionLayout = fullScreenBottomFunctionLayout;
    this.halfFloatVideo = halfFloatVideo;
    this.ivBackground = ivBackground;
    this.ivInputDanmaku = ivInputDanmaku;
    this.llTrack = llTrack;
    this.nextVideo = nextVideo;
    this.screenCostFl = screenCostFl;
    this.seekDurationTipLayout = seekDurationTipLayout;
    this.seekPlayDuration = seekPlayDuration;
    this.seekProgressPlayDuration = seekProgressPlayDuration;
    this.seekVideoDuration = seekVideoDuration;
    this.titlebar = titlebar;
    this.topShadow = topShadow;
    this.tvAudio = tvAudio;
    this.tvBackDetail = tvBackDetail;
    this.tvBitrate = tvBitrate;
    this.tvDefinition = tvDefinition;
    this.tvExit = tvExit;
    this.tvRestart = tvRestart;
    this.tvScreenCostChangeDevice = tvScreenCostChangeDevice;
    this.tvScreenCostState = tvScreenCostState;
    this.tvSubtitle = tvSubtitle;
    this.videoDotsLayout = videoDotsLayout;
    this.videoPlayStateFullIcon = videoPlayStateFullIcon;
    this.videoPlayStateIcon = videoPlayStateIcon;
    this.videoPlayStateIconSmall = videoPlayStateIconSmall;
    this.videoSeriesSelectTv = videoSeriesSelectTv;
    this.videoSpeed = videoSpeed;
    this.videoSpeedLarge = videoSpeedLarge;
  }

  /**
   * Satisfies the ViewBinding contract, so generic code that only knows ViewBinding can still
   * reach the view tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind searched from. After inflate(inflater, parent) this is parent itself,
    // so removing getRoot() from its own parent would take along any other children parent already
    // had.
    return rootView;
  }

  /**
   * Adds the layout's views to parent and binds against parent, rather than returning a detached
   * view as other inflate helpers do. No separate attach step is needed, but parent must be a
   * container that can take the inflated children.
   */
  @NonNull
  public static AuiCustomPlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time when the caller is Java, so this
    // check fails fast with the parameter's name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to a non-null root. Calling
    // inflate twice on the same parent therefore adds a second copy of the controls, and the
    // lookups in bind then match whichever copy they reach first.
    inflater.inflate(R.layout.aui_custom_player_view_control, parent);
    // The search starts at parent, so views parent already held are searched too, and one of those
    // with a matching id can be found ahead of the inflated one.
    return bind(parent);
  }

  /**
   * Looks up each required control by id under rootView and wraps them all in a new binding. If
   * any lookup returns null, no binding is built and the method throws. It does the same work on
   * every call, so callers that need the views more than once should keep the returned binding
   * rather than binding again.
   */
  @NonNull
  public static AuiCustomPlayerViewControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed.
    int id;
    // Each break leaves this block early and skips the return at its end. The only way out of the
    // block is a break or that return, so the code after the block runs exactly when an id was not
    // found.
    missingId: {
      id = R.id.alivc_audio_mode;
      // findChildViewById is generic, so this assignment has an implicit cast. A view found under
      // this id but of another class throws ClassCastException here instead of taking the
      // missing-id path.
      ImageView alivcAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcAudioMode == null) {
        break missingId;
      }

      // Example: if the layout lacks this id, the lookup below returns null and the break leaves
      // id equal to R.id.alivc_info_large_bar. The message then ends with that id's full resource
      // name, in the form package:id/alivc_info_large_bar.
      id = R.id.alivc_info_large_bar;
      ConstraintLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_duration;
      TextView alivcInfoLargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_mutiseekbar;
      // The custom type must match exactly or the cast fails, as noted above.
      MutiSeekBarView alivcInfoLargeMutiseekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeMutiseekbar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_position;
      TextView alivcInfoLargePosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargePosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_rate_btn;
      Button alivcInfoLargeRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeRateBtn == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_seekbar;
      SeekBar alivcInfoLargeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeSeekbar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_bar;
      RelativeLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_duration;
      TextView alivcInfoSmallDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_mutiseekbar;
      MutiSeekBarView alivcInfoSmallMutiseekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallMutiseekbar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_position;
      TextView alivcInfoSmallPosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallPosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_seekbar;
      SeekBar alivcInfoSmallSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallSeekbar == null) {
        break missingId;
      }

      id = R.id.alivc_screen_cost;
      ImageView alivcScreenCost = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenCost == null) {
        break missingId;
      }

      id = R.id.alivc_screen_large_mode;
      ImageView alivcScreenLargeMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLargeMode == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
        break missingId;
      }

      id = R.id.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
        break missingId;
      }

      id = R.id.alivc_screen_recoder;
      ImageView alivcScreenRecoder = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenRecoder == null) {
        break missingId;
      }

      id = R.id.alivc_screen_shot;
      ImageView alivcScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenShot == null) {
        break missingId;
      }

      id = R.id.alivc_title_back;
      ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleBack == null) {
        break missingId;
      }

      id = R.id.alivc_title_more;
      ImageView alivcTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleMore == null) {
        break missingId;
      }

      id = R.id.audio_mode_bg;
      // Typed as plain View, so any widget class under this id passes; only its absence stops the
      // bind.
      View audioModeBg = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBg == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.catalogueTextView;
      // AppCompatTextView is required here, so a plain TextView under this id would fail the cast.
      AppCompatTextView catalogueTextView = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTextView == null) {
        break missingId;
      }

      id = R.id.controlbar;
      RelativeLayout controlbar = ViewBindings.findChildViewById(rootView, id);
      if (controlbar == null) {
        break missingId;
      }

      id = R.id.danmaku_btn;
      // A CheckBox is also a Button and a TextView, but the lookup needs a CheckBox or a subclass
      // of it.
      CheckBox danmakuBtn = ViewBindings.findChildViewById(rootView, id);
      if (danmakuBtn == null) {
        break missingId;
      }

      id = R.id.fl;
      LinearLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.full_float_video;
      ImageView fullFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullFloatVideo == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      AppCompatTextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.full_screen_bottom_function_layout;
      ConstraintLayout fullScreenBottomFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBottomFunctionLayout == null) {
        break missingId;
      }

      id = R.id.half_float_video;
      ImageView halfFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (halfFloatVideo == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_input_danmaku;
      TextView ivInputDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDanmaku == null) {
        break missingId;
      }

      id = R.id.ll_track;
      // A Group is found like any other view, so it too must be inside rootView's tree for the
      // bind to succeed.
      Group llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.next_video;
      ImageView nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.screen_cost_fl;
      FrameLayout screenCostFl = ViewBindings.findChildViewById(rootView, id);
      if (screenCostFl == null) {
        break missingId;
      }

      id = R.id.seek_duration_tip_layout;
      ConstraintLayout seekDurationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekDurationTipLayout == null) {
        break missingId;
      }

      id = R.id.seek_play_duration;
      TextView seekPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayDuration == null) {
        break missingId;
      }

      id = R.id.seek_progress_play_duration;
      ProgressBar seekProgressPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekProgressPlayDuration == null) {
        break missingId;
      }

      id = R.id.seek_video_duration;
      TextView seekVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoDuration == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_back_detail;
      TextView tvBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDetail == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_screen_cost_change_device;
      TextView tvScreenCostChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenCostChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_screen_cost_state;
      TextView tvScreenCostState = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenCostState == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.video_dots_layout;
      // Another custom-type lookup; a renamed or moved VideoDotLayout class breaks this cast.
      VideoDotLayout videoDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDotsLayout == null) {
        break missingId;
      }

      id = R.id.video_play_state_full_icon;
      ImageView videoPlayStateFullIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStateFullIcon == null) {
        break missingId;
      }

      id = R.id.video_play_state_icon;
      ImageView videoPlayStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStateIcon == null) {
        break missingId;
      }

      id = R.id.video_play_state_icon_small;
      ImageView videoPlayStateIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStateIconSmall == null) {
        break missingId;
      }

      id = R.id.video_series_select_tv;
      TextView videoSeriesSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSeriesSelectTv == null) {
        break missingId;
      }

      id = R.id.video_speed;
      TextView videoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed == null) {
        break missingId;
      }

      id = R.id.video_speed_large;
      // This is the last of the 57 lookups; reaching the line after its check means every required
      // view was found.
      TextView videoSpeedLarge = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedLarge == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor's parameters; several of them
      // share a type, so a swap would still compile but would put the wrong view in a field.
      return new AuiCustomPlayerViewControlBinding(rootView, alivcAudioMode, alivcInfoLargeBar,
          alivcInfoLargeDuration, alivcInfoLargeMutiseekbar, alivcInfoLargePosition,
          alivcInfoLargeRateBtn, alivcInfoLargeSeekbar, alivcInfoSmallBar, alivcInfoSmallDuration,
          alivcInfoSmallMutiseekbar, alivcInfoSmallPosition, alivcInfoSmallSeekbar, alivcScreenCost,
          alivcScreenLargeMode, alivcScreenLock, alivcScreenMode, alivcScreenRecoder,
          alivcScreenShot, alivcTitleBack, alivcTitleMore, audioModeBg, bottomShadow,
          catalogueTextView, controlbar, danmakuBtn, fl, fullFloatVideo, fullNameTextView,
          fullScreenBottomFunctionLayout, halfFloatVideo, ivBackground, ivInputDanmaku, llTrack,
          nextVideo, screenCostFl, seekDurationTipLayout, seekPlayDuration, seekProgressPlayDuration,
          seekVideoDuration, titlebar, topShadow, tvAudio, tvBackDetail, tvBitrate, tvDefinition,
          tvExit, tvRestart, tvScreenCostChangeDevice, tvScreenCostState, tvSubtitle,
          videoDotsLayout, videoPlayStateFullIcon, videoPlayStateIcon, videoPlayStateIconSmall,
          videoSeriesSelectTv, videoSpeed, videoSpeedLarge);
    }
    // Reached only through a break, so id names the first control in lookup order that was
    // missing. getResourceName turns the number into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with a message, so callers that catch this
    // must catch that type; nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
