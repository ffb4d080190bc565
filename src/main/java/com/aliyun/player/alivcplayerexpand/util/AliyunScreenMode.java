/*
 * AlivcShowMoreDialog lays its window out differently when given Full.
 */
package com.aliyun.player.alivcplayerexpand.util;

/**
 * 播放器的屏幕模式：小屏（竖屏）或全屏（横屏）。
 */
public enum AliyunScreenMode {
    Small, Full
}
