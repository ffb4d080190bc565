/*
 * Binds team member rows for the daily practice team ranking. convert sets a medal or rank number
 * from the list position, then the nickname, an optional workplace line, right topic count and
 * rate, and a captain tag for members whose type is "cap". It also loads the avatar through
 * ImageLoaderUtils with a shared RequestOptions. The dark palette needs two switches at once: this
 * adapter's isShowDarkMode flag, set by the owner through setShowDarkMode, and the app-wide dark
 * mode setting. The flag is read only while binding, so changing it affects rows bound afterwards.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankInfo;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class DailyPracticeTeamRankAdapter extends BaseQuickAdapter<DailyPracticeTeamRankInfo, BaseViewHolder> {

    private Context usedContext;
    /**
     * False by default, so a new adapter uses no dark colors until setShowDarkMode(true) is called
     * and rows are bound again.
     */
    private boolean isShowDarkMode;

    /**
     * Built once per adapter and reused for every avatar load. It center-crops into the image
     * view, shows the same grey circle drawable while loading and on error, and lets Glide pick
     * the disk cache strategy automatically.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_circle_dddddd_40)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_dddddd_40);

    public boolean isShowDarkMode() {
        return isShowDarkMode;
    }

    /**
     * Only stores the flag and triggers no rebind; rows already on screen keep their colors until
     * they are bound again.
     */
    public void setShowDarkMode(boolean showDarkMode) {
        isShowDarkMode = showDarkMode;
    }

    public DailyPracticeTeamRankAdapter(Context context) {
        // The unqualified R in this class is the base resource module's, so this module's layout
        // and view ids are written with their full package name.
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_dailypractice_team_rank);

        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPracticeTeamRankInfo item, int position) {
        if (item != null) {
            LinearLayout itemLayout = (LinearLayout) helper.findView(com.fenbevex.answerpracticemodule.R.id.dailyRankItemLayout);
            AppCompatTextView numberImageText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberImageTextView);
            AppCompatTextView nickNameText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.nickNameTextView);
            AppCompatTextView usedTimeText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.usedTimeTextView);
            AppCompatTextView numberText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberTextView);
            AppCompatTextView rightRateText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.rightRateTextView);
            AppCompatImageView numberImage = (AppCompatImageView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberImageView);

            // Positions 0 to 2 get medal images; later positions show position + 1 as text, so
            // position 4 shows "5". Both visibilities are set on every bind because row views are
            // recycled.
            if (position == 0) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(R.mipmap.icon_num_o);
            } else if (position == 1) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(R.mipmap.icon_num_tw);
            } else if (position == 2) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(R.mipmap.icon_num_tr);
            } else {
                numberImage.setVisibility(View.GONE);
                numberImageText.setVisibility(View.VISIBLE);
                numberImageText.setText(position + 1 + "");
            }

            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.nickNameTextView, item.getNickname());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.nickNameTextView, "");
            }

            // The workplace line is collapsed with GONE when empty, so the row reserves no space
            // for it.
            AppCompatTextView workplaceText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.workplaceTextView);
            if (!TextUtils.isEmpty(item.getWorkplace())) {
                workplaceText.setVisibility(View.VISIBLE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.workplaceTextView, item.getWorkplace());
            } else {
                workplaceText.setVisibility(View.GONE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.workplaceTextView, "");
            }

            // Missing counts and rates show "-" rather than a blank, unlike the nickname and
            // workplace.
            if (!TextUtils.isEmpty(item.getRight_topic())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.numberTextView, item.getRight_topic());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.numberTextView, "-");
            }
            if (!TextUtils.isEmpty(item.getRight_rate())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rightRateTextView, item.getRight_rate());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rightRateTextView, "-");
            }
            AppCompatTextView captainText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.captainTextView);
            // Calling equals on the literal means a null type just hides the captain tag, with no
            // null check needed.
            if ("cap".equals(item.getType())) {
                captainText.setVisibility(View.VISIBLE);
            } else {
                captainText.setVisibility(View.GONE);
            }

            ShapeableImageView headImage = (ShapeableImageView) helper.findView(com.fenbevex.answerpracticemodule.R.id.headImageView);
            // Called on every bind, not only when the head image value is non-empty, so each
            // recycled image view gets a new request built with these options.
            ImageLoaderUtils.loadImage(item.getHeadimage(),options, this.usedContext, headImage);

            // Requires both the adapter flag and the app setting; with either off, no color is
            // changed in code.
            if (isShowDarkMode && AppSettingUtils.isSettingDarkMode()) {
                itemLayout.setBackgroundColor(ContextCompat.getColor(usedContext, R.color.colorBlack1A1A1A));
                numberImageText.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                nickNameText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                usedTimeText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                numberText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                rightRateText.setTextColor(ContextCompat.getColor(usedContext, R.color.blueColour3878DDF));
                numberImageText.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.mipmap.iconnt_num_bg));
            }
        }
    }
}
