/*
 * A plain View with only the code and XML constructors; it adds no drawing or behaviour of its
 * own.
 */
package com.aliyun.player.alivcplayerexpand.view.dot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条上的打点。
 */
public class VideoDotsView extends View {

    public VideoDotsView(Context context) {
        super(context);
    }

    public VideoDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
