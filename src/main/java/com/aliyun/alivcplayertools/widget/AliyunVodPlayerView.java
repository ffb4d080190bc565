/*
 * Wraps one AliPlayer in a FrameLayout that stacks several layers in this order: the picture's
 * TextureView, a cover image, the control layer, the trailer layer and the network prompt, so each
 * later layer draws over the earlier ones. The constructor builds the layers, wires the controls,
 * player callbacks and gestures, then paints the first play-state, screen-mode and progress views.
 * Position flows from the player's CurrentPosition info into mVideoPosition and on to
 * updateProgressViews, while the duration comes only from setVideoDuration, so the bar's range
 * stays 0 until that is called. Callers set a source with setAuthInfo, start it with
 * goContinuePlay or seekTo, pause in onStop, and must call onDestroy to stop the watchdog and
 * release the player.
 */
package com.aliyun.alivcplayertools.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.databinding.AlivcDialogNetchangeBinding;
import com.aliyun.player.alivcplayerexpand.databinding.AuiCustomPlayerViewControlBinding;
import com.aliyun.player.alivcplayerexpand.databinding.LayoutListPlayerTextureViewBinding;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.util.NetWatchdog;
import com.aliyun.player.alivcplayerexpand.view.trailers.TrailersView;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * 点播播放器视图：画面（TextureRenderView）、封面、控制栏（播放/暂停、进度、倍速、全屏、全屏时的标题栏和目录）、
 * 试看层（TrailersView）和网络切换提示，底下是 AliPlayer。
 * <p>
 * 视频源由 setAuthInfo 给出后即准备好，是否开始播放由 goContinuePlay / seekTo 决定；带试看时长的视频源只能播放到
 * 试看时长，到头后显示试看结束层并回调 onTrailerEnd，而不是播放完成。
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * Receives the position in milliseconds taken before a seek-bar drag or a horizontal swipe,
     * before the new position is applied.
     */
    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    /**
     * from carries the fromPort argument given to changeScreenMode, and currentMode is the mode
     * just switched to.
     */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /**
     * Fires on every ACTION_UP or ACTION_CANCEL that reaches onTouchEvent, whether or not a seek
     * swipe happened.
     */
    public interface OnGestureEndListener {
        void onGestureEnd();
    }

    /**
     * The view only notifies this listener; picking a speed and applying it through
     * setCurrentSpeed is left to the listener.
     */
    public interface OnVideoSpeedClickListener {
        void onVideoSpeedClick();
    }

    /**
     * Created once per view from the application context and released only in onDestroy.
     */
    private final AliPlayer mAliyunVodPlayer;
    private final ImageView mCoverView;
    private final AuiCustomPlayerViewControlBinding mControlView;
    private final TrailersView mTrailersView;
    private final AlivcDialogNetchangeBinding mNetChangeView;
    private final GestureDetector mGestureDetector;
    private NetWatchdog mNetWatchdog;
    /**
     * Wraps the TextureView's SurfaceTexture while one exists, and is null before the texture is
     * available and after it is destroyed.
     */
    private Surface mSurface;

    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    private boolean mNeedOnlyFullScreen;
    /**
     * Gates both the seek bar's enabled state and horizontal swipe seeking, and is true by
     * default.
     */
    private boolean mSeekBarDrag = true;
    /**
     * True from the first accepted horizontal scroll until the finger lifts, so onTouchEvent
     * commits mGestureSeekPosition exactly once per swipe.
     */
    private boolean mInSeekGesture;
    /**
     * While true, player updates still set mVideoPosition but don't move the bar under the user's
     * finger.
     */
    private boolean mSeekBarTracking;
    /**
     * The swipe target in milliseconds, kept between 0 and mVideoDurationMs.
     */
    private long mGestureSeekPosition;
    private String mVideoOwnerId;
    /**
     * Keeps the raw text given to setVideoDuration, returned unchanged even when it did not parse.
     */
    private String mVideoDuration;
    /** 视频时长（毫秒），进度条与试看判断用；未知时为 0 */
    private long mVideoDurationMs;
    /** 当前播放位置（毫秒） */
    private long mVideoPosition;

    private IPlayer.OnCompletionListener mOutCompletionListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnGestureEndListener mOnGestureEndListener;
    private OnVideoSpeedClickListener mOnVideoSpeedClickListener;
    private TrailersView.OnTrailerViewClickListener mOutTrailerViewClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());

        // 画面
        LayoutListPlayerTextureViewBinding renderView = LayoutListPlayerTextureViewBinding.inflate(inflater, this, true);
        renderView.listPlayerSurfaceview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Each time the texture becomes available, for example after the view is
                // reattached, a new Surface is made and handed to the player.
                mSurface = new Surface(surface);
                mAliyunVodPlayer.setSurface(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is detached before the Surface is released, so it is never left
                // holding a released surface; returning true lets the TextureView release the
                // SurfaceTexture.
                mAliyunVodPlayer.setSurface(null);
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });

        // 封面
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverView.setVisibility(GONE);
        // Added after the picture, so it covers the picture until updatePlayStateViews hides it.
        addView(mCoverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 控制栏
        ConstraintLayout controlLayer = new ConstraintLayout(context);
        addView(controlLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The controls are inflated into their own ConstraintLayout, which sits over the cover.
        mControlView = AuiCustomPlayerViewControlBinding.inflate(inflater, controlLayer);

        // 试看层
        mTrailersView = new TrailersView(context);
        // Added after the controls, so while shown the trailer layer draws above them.
        addView(mTrailersView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTrailersView.setOnTrailerViewClickListener(new TrailersView.OnTrailerViewClickListener() {
            @Override
            public void onOpenVipClick() {
                if (mOutTrailerViewClickListener != null) {
                    mOutTrailerViewClickListener.onOpenVipClick();
                }
            }

            @Override
            public void onTrailerPlayAgainClick() {
                // Replay restarts at 0 through the preview clamp, and seekTo switches the layer
                // back to its tips before resuming.
                seekToTrailer(0);
                if (mOutTrailerViewClickListener != null) {
                    mOutTrailerViewClickListener.onTrailerPlayAgainClick();
                }
            }

            @Override
            public void onTrailerEnd() {
                if (mOutTrailerViewClickListener != null) {
                    mOutTrailerViewClickListener.onTrailerEnd();
                }
            }
        });

        // 网络切换提示
        mNetChangeView = AlivcDialogNetchangeBinding.inflate(inflater, this, true);
        mNetChangeView.getRoot().setVisibility(GONE);
        // Continue hides the prompt and resumes, while stop only hides it and leaves the player
        // paused by the watchdog callback.
        mNetChangeView.continuePlay.setOnClickListener(v -> {
            mNetChangeView.getRoot().setVisibility(GONE);
            goContinuePlay();
        });
        mNetChangeView.stopPlay.setOnClickListener(v -> mNetChangeView.getRoot().setVisibility(GONE));

        // The control and player listeners need the views built above, and the three updates then
        // paint the play button, the full-screen icon and 00:00 for both times.
        initControlView();
        initPlayerListeners();
        mGestureDetector = new GestureDetector(context, new PlayerGestureListener());
        updateScreenModeViews();
        updatePlayStateViews();
        updateProgressViews(0);
    }

    private void initControlView() {
        // Shared by the centre and bar buttons: a started player is paused, and any other state
        // goes through goContinuePlay.
        OnClickListener playClick = v -> {
            if (isPlaying()) {
                mAliyunVodPlayer.pause();
            } else {
                goContinuePlay();
            }
        };
        mControlView.videoPlayStateIcon.setOnClickListener(playClick);
        mControlView.videoPlayStateIconSmall.setOnClickListener(playClick);
        // Toggles between Full and Small, and button presses pass fromPort as true.
        mControlView.alivcScreenMode.setOnClickListener(v -> changeScreenMode(
                mCurrentScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, true));
        mControlView.alivcTitleBack.setOnClickListener(v -> changedToPortrait(true));
        mControlView.videoSpeed.setOnClickListener(v -> {
            if (mOnVideoSpeedClickListener != null) {
                mOnVideoSpeedClickListener.onVideoSpeedClick();
            }
        });
        mControlView.alivcInfoSmallSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rewrite the position text here, because updateProgressViews
                // already sets it for programmatic changes.
                if (fromUser) {
                    mControlView.alivcInfoSmallPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarTracking = true;
                if (mOnSeekStartListener != null) {
                    // Reports the position before the drag, taken from mVideoPosition rather than
                    // from the bar.
                    mOnSeekStartListener.onSeekStart((int) mVideoPosition);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTracking = false;
                // The bar's max is mVideoDurationMs, so its progress is in milliseconds and goes
                // straight to seekTo.
                seekTo(seekBar.getProgress());
            }
        });
    }

    private void initPlayerListeners() {
        // Once prepared, progress is redrawn at the remembered position.
        mAliyunVodPlayer.setOnPreparedListener(() -> updateProgressViews(mVideoPosition));
        // Every state change refreshes the play icons and, once the player has started, hides the
        // cover.
        mAliyunVodPlayer.setOnStateChangedListener(newState -> updatePlayStateViews());
        mAliyunVodPlayer.setOnInfoListener(infoBean -> {
            // Only CurrentPosition info is used, and its extra value is the position in
            // milliseconds.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                mVideoPosition = infoBean.getExtraValue();
                if (!mSeekBarTracking) {
                    updateProgressViews(mVideoPosition);
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(() -> {
            // The final position is read from the player, so at a preview limit the bar shows
            // where playback stopped.
            mVideoPosition = mAliyunVodPlayer.getCurrentPosition();
            updateProgressViews(mVideoPosition);
            // When the preview is shorter than the known duration, reaching the end means the
            // preview ran out, so the trailer-end layer shows and the outer completion listener is
            // skipped.
            if (isTrailer()) {
                // 试看到头：盖住画面，只能购买或重新试看
                mTrailersView.showTrailerEnd();
            } else if (mOutCompletionListener != null) {
                mOutCompletionListener.onCompletion();
            }
        });
    }

    // ---------------------------------------------------------------- 视频源与播放

    /**
     * 设置视频源（vid + playAuth，可带试看时长），并准备播放。
     */
    public void setAuthInfo(VidAuth vidAuth) {
        // The previous source is stopped and the position reset, so progress and
        // getVideoPlayedDurationValue start from 0 for the new one.
        mAliyunVodPlayer.stop();
        mVideoPosition = 0;
        mNetChangeView.getRoot().setVisibility(GONE);
        mAliyunVodPlayer.setDataSource(vidAuth);
        // Reads the preview time back from the data source just set, so the tips match the new
        // VidAuth.
        int previewTime = getPreviewTime();
        if (previewTime > 0) {
            mTrailersView.showTrailerTips(previewTime);
        } else {
            mTrailersView.hideAll();
        }
        // Prepares at once; whether playback then begins by itself follows setAutoPlay.
        mAliyunVodPlayer.prepare();
        updateProgressViews(0);
    }

    /**
     * 从当前位置继续播放（未准备好时先准备）。
     */
    public void goContinuePlay() {
        // Does nothing without a source or while the trailer-end layer is showing, so the play
        // buttons and the network prompt can't restart a finished preview.
        if (mAliyunVodPlayer.getDataSource() == null || mTrailersView.isTrailerEndShowing()) {
            return;
        }
        int state = mAliyunVodPlayer.getState();
        // A player that is initialized or stopped is prepared before start, and other states go
        // straight to start.
        if (state == IPlayer.initalized || state == IPlayer.stopped) {
            mAliyunVodPlayer.prepare();
        }
        mAliyunVodPlayer.start();
    }

    /**
     * 跳到 position（毫秒）并继续播放。
     */
    public void seekTo(int position) {
        if (mAliyunVodPlayer.getDataSource() == null) {
            return;
        }
        // The tips are restored or the layer hidden before resuming, because goContinuePlay won't
        // run while the end layer is showing.
        if (getPreviewTime() > 0) {
            mTrailersView.showTrailerTips(getPreviewTime());
        } else {
            mTrailersView.hideAll();
        }
        goContinuePlay();
        // Position and bar update right away, before the player reports its new position.
        mVideoPosition = position;
        updateProgressViews(position);
        mAliyunVodPlayer.seekTo(position);
    }

    /**
     * 试看时跳到 position（毫秒），不超过试看时长。
     */
    public void seekToTrailer(int position) {
        // The preview time is in seconds; for example, 30 s gives 30000 ms, so a request for 45000
        // seeks to 30000, and without a preview the position passes unchanged.
        int previewMs = getPreviewTime() * 1000;
        seekTo(previewMs > 0 ? Math.min(position, previewMs) : position);
    }

    public void onStop() {
        // Only a started player is paused, and nothing here resumes it.
        if (isPlaying()) {
            mAliyunVodPlayer.pause();
        }
    }

    public void onDestroy() {
        // Network watching stops before the player is stopped and released.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    private boolean isPlaying() {
        // Only the started state counts as playing; paused, prepared and every other state return
        // false.
        return mAliyunVodPlayer.getState() == IPlayer.started;
    }

    /** 视频源的试看时长（秒），0 为不试看 */
    private int getPreviewTime() {
        VidAuth source = mAliyunVodPlayer.getDataSource();
        // Without a source or a play config this returns 0, meaning no preview.
        return source == null || source.getPlayConfig() == null ? 0 : source.getPlayConfig().getPreviewTime();
    }

    /** 是否在试看：有试看时长且比视频短 */
    private boolean isTrailer() {
        long previewMs = getPreviewTime() * 1000L;
        // With an unknown duration any preview time counts as a trailer; with a known duration, a
        // 600 s preview on a 300 s video does not, because 600000 is not less than 300000.
        return previewMs > 0 && (mVideoDurationMs <= 0 || previewMs < mVideoDurationMs);
    }

    // ---------------------------------------------------------------- 播放页记录的信息

    public void setVideoOwnerId(String videoOwnerId) {
        mVideoOwnerId = videoOwnerId;
    }

    public String getVideoOwnerId() {
        return mVideoOwnerId;
    }

    /**
     * 视频时长（秒，文本）。
     */
    public void setVideoDuration(String videoDuration) {
        mVideoDuration = videoDuration;
        long seconds = 0;
        if (!TextUtils.isEmpty(videoDuration)) {
            try {
                // Whole seconds are parsed after trimming, so " 125 " gives 125000 ms, and
                // unparsable text is logged and leaves 0.
                seconds = Long.parseLong(videoDuration.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A negative value clamps to 0 ms.
        mVideoDurationMs = Math.max(0, seconds * 1000);
        // Redraws so the bar's max and the total time show the new duration.
        updateProgressViews(mVideoPosition);
    }

    public String getVideoDuration() {
        return mVideoDuration;
    }

    /**
     * 已播放到的位置（秒，文本）；没有视频源时为空。
     */
    public String getVideoPlayedDurationValue() {
        if (mAliyunVodPlayer.getDataSource() == null) {
            // Returns an empty string when there is no source, and otherwise whole seconds rounded
            // down, so 61999 ms gives "61".
            return "";
        }
        return String.valueOf(mVideoPosition / 1000);
    }

    /**
     * 当前位置（毫秒），显示在进度上。
     */
    public void setVideoPosition(int position) {
        // Only the display moves; the player itself is not sought.
        mVideoPosition = position;
        updateProgressViews(position);
    }

    public void setCoverUri(String uri) {
        // 开始播放后隐藏（updatePlayStateViews）
        Glide.with(this).load(uri).into(mCoverView);
        // Glide fills the cover and it is shown at once, and updatePlayStateViews hides it once
        // playback starts.
        mCoverView.setVisibility(VISIBLE);
    }

    public void setShowFullNameText(String name) {
        mControlView.fullNameTextView.setText(name);
    }

    // ---------------------------------------------------------------- 播放设置

    public void setCurrentSpeed(float speed) {
        mAliyunVodPlayer.setSpeed(speed);
        // At 1.0 the label shows the plain speed string, and otherwise the speed is formatted in,
        // so 1.5f shows as "1.5".
        mControlView.videoSpeed.setText(speed == 1.0f ? getResources().getString(R.string.alivc_speed)
                : getResources().getString(R.string.alivc_speed_value, String.valueOf(speed)));
    }

    public void changeSpeed(float speed) {
        setCurrentSpeed(speed);
    }

    public float getCurrentSpeed() {
        return mAliyunVodPlayer.getSpeed();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    public void setSeekBarDrag(boolean seekBarDrag) {
        mSeekBarDrag = seekBarDrag;
        // Disabling stops bar drags, and onScroll checks the same flag for swipes.
        mControlView.alivcInfoSmallSeekbar.setEnabled(seekBarDrag);
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mAliyunVodPlayer.setScaleMode(scaleMode);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode) {
        mAliyunVodPlayer.setMirrorMode(mirrorMode);
    }

    public void setRenderRotate(IPlayer.RotateMode rotateMode) {
        mAliyunVodPlayer.setRotateMode(rotateMode);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        mAliyunVodPlayer.enableHardwareDecoder(enable);
    }

    public void setDefaultBandWidth(int bandWidth) {
        mAliyunVodPlayer.setDefaultBandWidth(bandWidth);
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mAliyunVodPlayer.setConfig(playerConfig);
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        mAliyunVodPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * 主题色用在进度条上（现只有 Theme.Blue）。
     */
    public void setTheme(Theme theme) {
        int color = ContextCompat.getColor(getContext(), R.color.alivc_blue);
        // Tints the small bar's progress and thumb, and the swipe tip's bar, with alivc_blue.
        mControlView.alivcInfoSmallSeekbar.setProgressTintList(ColorStateList.valueOf(color));
        mControlView.alivcInfoSmallSeekbar.setThumbTintList(ColorStateList.valueOf(color));
        mControlView.seekProgressPlayDuration.setProgressTintList(ColorStateList.valueOf(color));
    }

    // ---------------------------------------------------------------- 屏幕模式

    /**
     * 全屏时只用横屏（不随传感器翻转）。
     */
    public void needOnlyFullScreenPlay(boolean needOnlyFullScreen) {
        // Read only when switching to Full: true requests fixed landscape, false requests sensor
        // landscape.
        mNeedOnlyFullScreen = needOnlyFullScreen;
    }

    public void changedToPortrait(boolean fromPort) {
        changeScreenMode(AliyunScreenMode.Small, fromPort);
    }

    private void changeScreenMode(AliyunScreenMode mode, boolean fromPort) {
        // Asking for the current mode does nothing and doesn't notify the listener.
        if (mode == mCurrentScreenMode) {
            return;
        }
        mCurrentScreenMode = mode;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Without an Activity in the context chain the orientation is left alone, but the
            // views and the listener still update.
            activity.setRequestedOrientation(mode == AliyunScreenMode.Small ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : mNeedOnlyFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        updateScreenModeViews();
        if (mOrientationChangeListener != null) {
            mOrientationChangeListener.orientationChange(fromPort, mode);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up, and returns null once a
        // context is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------- 网络

    /**
     * 开始监听网络：从 Wi-Fi 切到移动网络时暂停并提示，切回 Wi-Fi 时收起提示。
     */
    public void startNetWatch() {
        // The watchdog is created and wired only once, and later calls just start it again.
        if (mNetWatchdog == null) {
            mNetWatchdog = new NetWatchdog(getContext());
            mNetWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
                @Override
                public void onWifiTo4G() {
                    // Only a playing video is paused and prompted, so a paused one gets no prompt.
                    if (isPlaying()) {
                        mAliyunVodPlayer.pause();
                        mNetChangeView.getRoot().setVisibility(VISIBLE);
                    }
                }

                @Override
                public void on4GToWifi() {
                    // The prompt hides, but playback is not resumed.
                    mNetChangeView.getRoot().setVisibility(GONE);
                }
            });
        }
        mNetWatchdog.startWatch();
    }

    // ---------------------------------------------------------------- 监听

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOutCompletionListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnGestureEndListener(OnGestureEndListener listener) {
        mOnGestureEndListener = listener;
    }

    public void setOnVideoSpeedClickListener(OnVideoSpeedClickListener listener) {
        mOnVideoSpeedClickListener = listener;
    }

    public void setOnTrailerViewClickListener(TrailersView.OnTrailerViewClickListener listener) {
        mOutTrailerViewClickListener = listener;
    }

    public void setCatalogueOnClickListener(OnClickListener listener) {
        mControlView.catalogueTextView.setOnClickListener(listener);
    }

    // ---------------------------------------------------------------- 手势：单击显示/隐藏控制栏，横向滑动调进度

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the up and cancel handling below runs whatever
        // it returns.
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A finished swipe hides the tip and seeks once to the swiped target.
            if (mInSeekGesture) {
                mInSeekGesture = false;
                mControlView.seekDurationTipLayout.setVisibility(GONE);
                seekTo((int) mGestureSeekPosition);
            }
            if (mOnGestureEndListener != null) {
                mOnGestureEndListener.onGestureEnd();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming ACTION_DOWN is what lets the later scroll and tap events reach this
            // listener.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Toggles the control bar, and the title bar follows it only in Full mode.
            boolean show = mControlView.controlbar.getVisibility() != VISIBLE;
            mControlView.controlbar.setVisibility(show ? VISIBLE : GONE);
            mControlView.titlebar.setVisibility(show && mCurrentScreenMode == AliyunScreenMode.Full ? VISIBLE : GONE);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            long duration = mVideoDurationMs;
            // Declines when there is no down event, dragging is off, the duration is unknown,
            // there is no source, or the move is more vertical than horizontal.
            if (e1 == null || !mSeekBarDrag || duration <= 0 || mAliyunVodPlayer.getDataSource() == null
                    || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                return false;
            }
            if (!mInSeekGesture) {
                mInSeekGesture = true;
                // The first accepted scroll starts from the current position and reports it.
                mGestureSeekPosition = mVideoPosition;
                if (mOnSeekStartListener != null) {
                    mOnSeekStartListener.onSeekStart((int) mVideoPosition);
                }
            }
            // 滑过整个视图宽度 = 整个视频时长
            long delta = (long) (-distanceX / Math.max(1, getWidth()) * duration);
            // distanceX is the last step and is positive when moving left, so negating it lets a
            // right swipe add time; for example, at a width of 1000 px and 600000 ms, a 10 px step
            // right adds 6000 ms before clamping.
            mGestureSeekPosition = Math.max(0, Math.min(duration, mGestureSeekPosition + delta));
            mControlView.seekDurationTipLayout.setVisibility(VISIBLE);
            mControlView.seekPlayDuration.setText(formatTime(mGestureSeekPosition));
            mControlView.seekVideoDuration.setText(formatTime(duration));
            // The tip's bar works in milliseconds, so its max and progress are the duration and
            // the target.
            mControlView.seekProgressPlayDuration.setMax((int) duration);
            mControlView.seekProgressPlayDuration.setProgress((int) mGestureSeekPosition);
            return true;
        }
    }

    // ---------------------------------------------------------------- 界面

    private void updatePlayStateViews() {
        boolean playing = isPlaying();
        int icon = playing ? R.drawable.alivc_player_pause : R.drawable.alivc_player_play;
        String desc = getResources().getString(playing ? R.string.alivc_player_pause : R.string.alivc_player_play);
        mControlView.videoPlayStateIconSmall.setImageResource(icon);
        mControlView.videoPlayStateIconSmall.setContentDescription(desc);
        // The centre button shows only when not playing, and the cover is hidden once playing but
        // never shown again here.
        mControlView.videoPlayStateIcon.setVisibility(playing ? GONE : VISIBLE);
        if (playing) {
            mCoverView.setVisibility(GONE);
        }
    }

    private void updateScreenModeViews() {
        boolean full = mCurrentScreenMode == AliyunScreenMode.Full;
        // The title bar shows only in Full mode while the control bar is visible.
        mControlView.titlebar.setVisibility(full && mControlView.controlbar.getVisibility() == VISIBLE ? VISIBLE : GONE);
        mControlView.alivcScreenMode.setImageResource(full ? R.drawable.alivc_player_screen_small
                : R.drawable.alivc_player_screen_full);
        mControlView.alivcScreenMode.setContentDescription(getResources().getString(
                full ? R.string.alivc_player_small_screen : R.string.alivc_player_full_screen));
    }

    private void updateProgressViews(long position) {
        long duration = mVideoDurationMs;
        SeekBar seekBar = mControlView.alivcInfoSmallSeekbar;
        // The max stays 0 until a duration is set, so the progress set next clamps to 0.
        seekBar.setMax((int) Math.max(0, duration));
        seekBar.setProgress((int) position);
        mControlView.alivcInfoSmallPosition.setText(formatTime(position));
        mControlView.alivcInfoSmallDuration.setText(formatTime(duration));
    }

    private static String formatTime(long ms) {
        // Converts to whole seconds with negatives treated as 0, so 3725000 ms gives "1:02:05" and
        // 65000 ms gives "01:05"; Locale.US keeps the digits ASCII.
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
