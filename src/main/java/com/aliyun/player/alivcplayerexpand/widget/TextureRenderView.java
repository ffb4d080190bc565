/*
 * A TextureView subclass with only the code and XML constructors; all texture handling and drawing
 * are inherited unchanged.
 */
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 以 TextureView 渲染视频画面。
 */
public class TextureRenderView extends TextureView {

    public TextureRenderView(Context context) {
        super(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
