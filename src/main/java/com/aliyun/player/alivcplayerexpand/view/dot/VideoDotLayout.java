/*
 * A frame layout that inflates the dot-layer layout into itself through its generated binding;
 * both constructors end in that inflation.
 */
package com.aliyun.player.alivcplayerexpand.view.dot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aliyun.player.alivcplayerexpand.databinding.LayoutVideoDotLayoutBinding;

/**
 * 进度条上的打点层：打点（VideoDotsView）和打点的时间与内容。
 */
public class VideoDotLayout extends FrameLayout {

    public VideoDotLayout(Context context) {
        this(context, null);
    }

    public VideoDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this layout; the binding object
        // is not kept.
        LayoutVideoDotLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
