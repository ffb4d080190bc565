/*
 * A frame layout that inflates the download list layout into itself through its generated binding;
 * both constructors end in that inflation.
 */
package com.aliyun.player.alivcplayerexpand.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aliyun.player.alivcplayerexpand.databinding.AlivcDownloadViewLayoutBinding;

/**
 * 下载管理列表（alivc_download_view_layout）。
 */
public class DownloadView extends FrameLayout {

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this layout; the binding object
        // is not kept.
        AlivcDownloadViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
