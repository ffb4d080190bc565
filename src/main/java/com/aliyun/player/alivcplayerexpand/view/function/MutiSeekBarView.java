/*
 * An AppCompatSeekBar subclass with only the code and XML constructors; all seek bar behaviour is
 * inherited unchanged.
 */
package com.aliyun.player.alivcplayerexpand.view.function;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 分段进度条（多码率/打点时用）。
 */
public class MutiSeekBarView extends AppCompatSeekBar {

    public MutiSeekBarView(Context context) {
        super(context);
    }

    public MutiSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
