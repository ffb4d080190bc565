/*
 * Declares the player's one colour theme, Blue.
 */
package com.aliyun.player.alivcplayerexpand.theme;

/**
 * 播放器主题：决定进度条和选中项的颜色。
 */
public enum Theme {
    Blue
}
