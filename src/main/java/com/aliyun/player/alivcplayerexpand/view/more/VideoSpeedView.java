/*
 * Inflates six speed items, marks the one that equals the current speed, and forwards a tap on any
 * item to the registered listener. The constructor wires every item through bindSpeed. The
 * listener is read at click time, not at wiring time, so setMOnVideoSpeedSelected works even when
 * called after construction.
 */
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.player.alivcplayerexpand.R;
import com.aliyun.player.alivcplayerexpand.databinding.VideoSpeedBinding;

/**
 * 倍速选择：0.5X 到 2.0X，当前倍速高亮，点选后通知 OnVideoSpeedSelected。全屏时竖排，小屏时横排。
 */
public class VideoSpeedView extends FrameLayout {

    public interface OnVideoSpeedSelected {
        void onVideoSpeedSelected(float speed);
    }

    private OnVideoSpeedSelected mOnVideoSpeedSelected;

    public VideoSpeedView(Context context, AttributeSet attrs, int defStyleAttr, float currentSpeed,
                          boolean isFullScreen) {
        super(context, attrs, defStyleAttr);
        VideoSpeedBinding binding = VideoSpeedBinding.inflate(LayoutInflater.from(context), this, true);
        // For small screens the list is laid out in a row and the root height wraps its content;
        // full screen keeps the layout's own settings.
        if (!isFullScreen) {
            binding.videoSpeed.setOrientation(LinearLayout.HORIZONTAL);
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bindSpeed(binding.videoSpeedHalf, 0.5f, currentSpeed);
        bindSpeed(binding.videoSpeedThreeFourths, 0.75f, currentSpeed);
        bindSpeed(binding.videoSpeedOriginal, 1.0f, currentSpeed);
        bindSpeed(binding.videoSpeedPointTwoFive, 1.25f, currentSpeed);
        bindSpeed(binding.videoSpeedPointFive, 1.5f, currentSpeed);
        bindSpeed(binding.videoSpeedTwo, 2.0f, currentSpeed);
    }

    private void bindSpeed(TextView item, float speed, float currentSpeed) {
        // This is an exact float comparison, so only a currentSpeed of exactly 0.5, 0.75, 1.0,
        // 1.25, 1.5 or 2.0 highlights an item. A speed of 1.3, for example, highlights none.
        item.setSelected(speed == currentSpeed);
        if (speed == currentSpeed) {
            // Unselected items keep the text colour given in the layout.
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_blue));
        }
        // Each lambda captures its own speed, so a tap reports that item's value, such as 1.25 for
        // the fourth item.
        item.setOnClickListener(v -> {
            if (mOnVideoSpeedSelected != null) {
                mOnVideoSpeedSelected.onVideoSpeedSelected(speed);
            }
        });
    }

    public void setMOnVideoSpeedSelected(OnVideoSpeedSelected onVideoSpeedSelected) {
        mOnVideoSpeedSelected = onVideoSpeedSelected;
    }
}
