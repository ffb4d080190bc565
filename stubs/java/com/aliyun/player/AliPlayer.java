// Stand-in for the Aliyun player SDK's VOD player (com.aliyun.player.AliPlayer; native SDK, not served
// here). The native player is a decoder and renderer, which this host lacks, so this player decodes
// nothing and shows no picture: it keeps its source, state, position and speed and reports to its
// listeners on the main looper: prepare() -> prepared (then started when auto-play is on), start()/
// pause()/stop() -> the new state, seekTo -> position (info CurrentPosition) and seek complete. No stream
// is read: the media's length is what the video service tells for the vid, here the VideoMeta's Duration
// (seconds) that the backend stand-in's play auth names in plain JSON, known once prepared (getDuration(),
// else 0). Playback ends at that length, or at a trial's (preview) length when the source sets one, as the
// SDK enforces the trial: a completion once the position is at its end.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPlayer implements IPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());

    private VidAuth source;
    private int state = idle;
    private long position;
    private long duration;
    private float speed = 1f;
    private boolean autoPlay;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private OnStateChangedListener onStateChanged;
    private OnSeekCompleteListener onSeekComplete;

    AliPlayer() {
    }

    public void setDataSource(VidAuth source) {
        this.source = source;
        position = 0;
        duration = 0;
        setState(initalized);
    }

    public VidAuth getDataSource() {
        return source;
    }

    /** The media's length in ms, known once prepared: 0 before. */
    @Override
    public long getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    /**
     * The position changes only on seekTo and on restarting after completion; it does not advance
     * while started, unlike the SDK's player.
     */
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public void prepare() {
        if (source == null) {
            return;
        }
        try {
            // A Duration of 12.5 seconds gives 12500 ms; a play auth without this JSON leaves the
            // length 0, and seeks are then unbounded.
            duration = (long) (new JSONObject(source.getPlayAuth()).getJSONObject("VideoMeta").getDouble("Duration") * 1000);
        } catch (JSONException e) {
            duration = 0;
        }
        setState(prepared);
        main.post(() -> {
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
        });
        if (autoPlay) {
            start();
        }
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == completion) {
            if (state == completion) {
                position = 0;
            }
            setState(started);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle) {
            setState(stopped);
        }
    }

    @Override
    public void release() {
        main.removeCallbacksAndMessages(null);
        onPrepared = null;
        onCompletion = null;
        onInfo = null;
        onStateChanged = null;
        onSeekComplete = null;
        source = null;
        state = idle;
    }

    @Override
    public void seekTo(long target) {
        long end = playableEnd();
        position = end > 0 ? Math.min(Math.max(0, target), end) : Math.max(0, target);
        long reached = position;
        main.post(() -> {
            if (onInfo != null) {
                InfoBean info = new InfoBean();
                info.setCode(InfoCode.CurrentPosition);
                info.setExtraValue(reached);
                onInfo.onInfo(info);
            }
            if (onSeekComplete != null) {
                onSeekComplete.onSeekComplete();
            }
        });
        // Completion comes only from a seek that reaches the end, since playback itself never
        // moves the position here.
        if (end > 0 && position >= end && (state == started || state == paused)) {
            setState(completion);
            main.post(() -> {
                if (onCompletion != null) {
                    onCompletion.onCompletion();
                }
            });
        }
    }

    /** Where playback ends: the trial (preview) length when the source sets one, else the length (0: unknown). */
    private long playableEnd() {
        VidPlayerConfigGen playConfig = source == null ? null : source.getPlayConfig();
        return playConfig == null ? duration : playConfig.getPreviewTime() * 1000L;
    }

    private void setState(int newState) {
        state = newState;
        main.post(() -> {
            if (onStateChanged != null) {
                onStateChanged.onStateChanged(newState);
            }
        });
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setMirrorMode(MirrorMode mode) {
        mirrorMode = mode;
    }

    @Override
    public MirrorMode getMirrorMode() {
        return mirrorMode;
    }

    @Override
    public void setRotateMode(RotateMode mode) {
        rotateMode = mode;
    }

    @Override
    public RotateMode getRotateMode() {
        return rotateMode;
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setDefaultBandWidth(int bandWidth) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        cacheConfig = config;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }
}
