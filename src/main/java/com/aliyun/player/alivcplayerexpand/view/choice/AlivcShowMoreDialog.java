/*
 * Builds a dialog that closes on an outside touch and whose window is placed by screen mode. In
 * Full mode it is a right-edge panel a third of the screen wide and full height; otherwise it is a
 * full-width strip at the bottom, sized to its content.
 */
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;

/**
 * 播放器的“更多”弹窗（如倍速选择）：全屏时贴在屏幕右侧，小屏时贴在底部。内容由调用方 setContentView 放入。
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context, AliyunScreenMode screenMode) {
        super(context, R.style.AlivcShowMoreDialog);
        Window window = getWindow();
        if (window != null) {
            if (screenMode == AliyunScreenMode.Full) {
                window.setGravity(Gravity.END);
                // On a 1920-pixel-wide display the panel is 640 pixels wide; integer division
                // drops any remainder.
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels / 3,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        setCanceledOnTouchOutside(true);
    }
}
