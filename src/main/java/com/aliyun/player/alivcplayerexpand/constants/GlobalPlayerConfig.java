/*
 * Holds process-wide static settings that a player page reads before playback: the trial length,
 * buffering and network limits, caching, and decoding and picture options. Every member is static
 * and many are mutable, so a value changed by one page is seen by every later player in the same
 * process.
 */
package com.aliyun.player.alivcplayerexpand.constants;

import com.aliyun.player.IPlayer;

/**
 * 播放器的全局配置：试看时长、缓冲/网络、缓存、解码与画面设置。播放页在开始播放前读取这些值交给播放器。
 */
public class GlobalPlayerConfig {

    /**
     * 试看时长（秒）。未解锁的课程只能播放到这里，由 VidPlayerConfigGen.setPreviewTime 交给播放器。
     */
    public static final int mPreviewTime = 300;

    /**
     * 试看已看完时跳到的位置（秒）：试看的最后一秒。
     */
    public static final int mPreviewTimeLittle = mPreviewTime - 1;

    /**
     * 当前视频是否按试看播放。
     */
    public static boolean IS_TRAILER = false;

    /**
     * 缓存目录，接在 FileUtils.getDir 之后。
     */
    public static final String CACHE_DIR_PATH = "aliyun_player_cache" + java.io.File.separator;

    /**
     * 是否开启硬解码。
     */
    public static boolean mEnableHardDecodeType = true;

    /**
     * 画面镜像模式。
     */
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;

    /**
     * 画面旋转模式。
     */
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;

    /**
     * 多码率时默认选择的码率。
     */
    public static MutiRate mCurrentMutiRate = MutiRate.RATE_AUTO;

    /**
     * Bitrate choices, each carrying an int read through getValue; RATE_AUTO, the only constant,
     * carries -1.
     */
    public enum MutiRate {
        /**
         * 自动切换码率。
         */
        RATE_AUTO(-1);

        private final int value;

        MutiRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 缓冲与网络配置（时间单位：毫秒）。
     */
    public static class PlayConfig {
        /**
         * Buffer durations in milliseconds, declared in rising order: start 500, high 3000, max
         * 50000.
         */
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mNetworkTimeout = 15000;
        public static int mMaxProbeSize = -1;
        public static String mReferrer = "";
        public static String mHttpProxy = "";
        public static int mNetworkRetryCount = 2;
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
    }

    /**
     * 边播边缓存配置。
     */
    public static class PlayCacheConfig {
        /**
         * Caching is off unless a caller turns it on.
         */
        public static boolean mEnableCache = false;
        /**
         * Has no initial value, so it stays null until some caller assigns a directory.
         */
        public static String mDir;
        /** 能够缓存的最长时间（秒） */
        public static long mMaxDurationS = 100;
        /** 最大缓存大小（MB） */
        public static int mMaxSizeMB = 200;
    }
}
