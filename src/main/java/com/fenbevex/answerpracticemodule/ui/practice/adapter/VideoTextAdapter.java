/*
 * Binds plain strings to video-link rows, each with a play icon and a label pill whose colours
 * follow the dark-mode rule. Row taps are reported to a single registered callback. convert reads
 * changeDarkMode at bind time, so the flag must be set before binding or be followed by a rebind.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;

public class VideoTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context usedContext;
    private OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;
    /**
     * Dark resources apply only when this flag and AppSettingUtils.isSettingDarkMode() are both
     * true; otherwise the light set is used.
     */
    private boolean changeDarkMode;


    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }


    /**
     * The layout must provide videoTextRootLayout, videoTextView, videoTextViewLayout and
     * videoImageView, which convert looks up by id.
     */
    public VideoTextAdapter(Context context) {
        super(R.layout.list_item_video_text);
        this.usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        LinearLayout videoTextRootLayout = helper.findView(R.id.videoTextRootLayout);
        // The whole row is the tap target. The listener is reset on every bind, so it carries the
        // current string and the bind-time position. Null or empty strings never reach the
        // callback.
        videoTextRootLayout.setOnClickListener(view -> {
            if (onVideoTextItemClickCallBack != null && !TextUtils.isEmpty(item)) {
                onVideoTextItemClickCallBack.onClick(item, position);
            }
        });

        AppCompatTextView videoTextView = helper.findView(R.id.videoTextView);
        LinearLayout videoTextViewLayout = helper.findView(R.id.videoTextViewLayout);
        AppCompatImageView videoImageView = helper.findView(R.id.videoImageView);

        // Dark mode pairs dark text with the darker blue pill and the alternate play icon; both
        // other cases use white text on the brighter blue pill.
        if (changeDarkMode) {
            if (AppSettingUtils.isSettingDarkMode()) {
                videoTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                videoTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue3878dd));
                videoImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_vid_ply_b));
            } else {
                videoTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                videoTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
                videoImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_vid_ply));
            }
        } else {
            videoTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
            videoTextViewLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff));
            videoImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.icon_vid_ply));
        }

    }

    public OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    public void setOnVideoTextItemClickCallBack(OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    /**
     * Receives the tapped non-empty string and the position it was bound at.
     */
    public interface OnVideoTextItemClickCallBack {
        void onClick(String videoMap, int position);
    }
}
