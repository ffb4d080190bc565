/*
 * An overlay for trial playback with two states: a tips line, and an end panel that covers the
 * video. showTrailerTips and showTrailerEnd each leave exactly one of them visible, and hideAll
 * hides both. The end panel's buy and replay buttons and the end event go to one optional
 * listener. That listener is read when each event happens, so it may be set at any time.
 */
package com.aliyun.player.alivcplayerexpand.view.trailers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.R;

/**
 * 试看层：试看中显示可试看时长的提示；试看到头后盖住画面，只能去购买或重新试看。
 */
public class TrailersView extends FrameLayout {

    public interface OnTrailerViewClickListener {
        /** 点击购买 */
        void onOpenVipClick();

        /** 点击重新试看 */
        void onTrailerPlayAgainClick();

        /** 试看播放到头 */
        void onTrailerEnd();
    }

    private final TextView mTipsView;
    private final View mEndLayout;
    private OnTrailerViewClickListener mOnTrailerViewClickListener;

    public TrailersView(Context context) {
        this(context, null);
    }

    public TrailersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.alivc_view_trailers, this);
        mTipsView = findViewById(R.id.trailer_tips);
        mEndLayout = findViewById(R.id.trailer_end_layout);
        findViewById(R.id.trailer_open_vip).setOnClickListener(v -> {
            if (mOnTrailerViewClickListener != null) {
                mOnTrailerViewClickListener.onOpenVipClick();
            }
        });
        findViewById(R.id.trailer_play_again).setOnClickListener(v -> {
            if (mOnTrailerViewClickListener != null) {
                mOnTrailerViewClickListener.onTrailerPlayAgainClick();
            }
        });
    }

    public void setOnTrailerViewClickListener(OnTrailerViewClickListener listener) {
        mOnTrailerViewClickListener = listener;
    }

    /**
     * 试看中：提示可试看的秒数。
     */
    public void showTrailerTips(int previewSeconds) {
        // The seconds fill the placeholder in the tips string; passing
        // GlobalPlayerConfig.mPreviewTime puts 300 there.
        mTipsView.setText(getResources().getString(R.string.alivc_tips_trailer, previewSeconds));
        mTipsView.setVisibility(VISIBLE);
        mEndLayout.setVisibility(GONE);
    }

    /**
     * 试看结束：盖住画面，并通知 onTrailerEnd。
     */
    public void showTrailerEnd() {
        mTipsView.setVisibility(GONE);
        mEndLayout.setVisibility(VISIBLE);
        // The listener is called after the panel is shown, so inside the callback
        // isTrailerEndShowing already returns true.
        if (mOnTrailerViewClickListener != null) {
            mOnTrailerViewClickListener.onTrailerEnd();
        }
    }

    public boolean isTrailerEndShowing() {
        // Reflects only the end panel, so it returns false after showTrailerTips or hideAll.
        return mEndLayout.getVisibility() == VISIBLE;
    }

    public void hideAll() {
        mTipsView.setVisibility(GONE);
        mEndLayout.setVisibility(GONE);
    }
}
