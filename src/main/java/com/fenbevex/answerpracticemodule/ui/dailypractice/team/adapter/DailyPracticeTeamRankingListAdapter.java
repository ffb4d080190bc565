/*
 * Binds rows of the daily practice team ranking list from DailyPracticeTeamRankInfo items. convert
 * shows a medal or rank number from the list position, then a prefix, a reward written as "+value"
 * unless isZero treats it as zero, the nickname, an optional completion time, and the right topic
 * count and rate. The dark palette, which includes an orange reward color, is used only when the
 * owner has called setShowDarkMode(true) and the app-wide dark mode setting is on. isZero is the
 * only helper, and it decides the reward's visibility from the raw reward string.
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
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankInfo;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baseresmodule.R;

public class DailyPracticeTeamRankingListAdapter extends BaseQuickAdapter<DailyPracticeTeamRankInfo, BaseViewHolder> {

    private Context usedContext;
    /**
     * False by default, so a new adapter keeps the layout's colors until setShowDarkMode(true) is
     * called and rows are bound again.
     */
    private boolean isShowDarkMode;

    /**
     * Center-crop, with the grey circle drawable as both placeholder and error image, and
     * automatic disk caching.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_circle_dddddd_40)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_dddddd_40);

    public boolean isShowDarkMode() {
        return isShowDarkMode;
    }

    public void setShowDarkMode(boolean showDarkMode) {
        // Only stores the flag and does not rebind; rows already on screen change only when they
        // are bound again.
        isShowDarkMode = showDarkMode;
    }

    public DailyPracticeTeamRankingListAdapter(Context context) {
        // The unqualified R here is the base resource module's, so this module's layout and view
        // ids carry their full package name.
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_dailypractice_team_rankinglist);

        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPracticeTeamRankInfo item, int position) {
        if (item != null) {
            LinearLayout itemLayout = (LinearLayout) helper.findView(com.fenbevex.answerpracticemodule.R.id.dailyRankItemLayout);
            AppCompatTextView numberImageText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberImageTextView);
            AppCompatTextView prefixText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.prefixTextView);
            AppCompatTextView nickNameText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.nickNameTextView);
            AppCompatTextView doneTimeText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.doneTimeTextView);
            AppCompatTextView numberText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberTextView);
            AppCompatTextView rightRateText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.rightRateTextView);
            AppCompatTextView rewardText = (AppCompatTextView) helper.findView(com.fenbevex.answerpracticemodule.R.id.rewardTextView);
            AppCompatImageView numberImage = (AppCompatImageView) helper.findView(com.fenbevex.answerpracticemodule.R.id.numberImageView);

            // Positions 0 to 2 use medal images; from position 3 on, the text shows position + 1,
            // so position 7 shows "8". Both views' visibility is set on every bind for recycled
            // rows.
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

            // The prefix is always visible and falls back to an empty string, so a recycled row
            // does not keep the previous prefix.
            if (!TextUtils.isEmpty(item.getPrefix())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.prefixTextView, item.getPrefix());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.prefixTextView, "");
            }

            // The reward is first shown as "+" plus the raw value, then hidden again if isZero
            // returns true. "5" shows "+5" and "0" is hidden, while "0.0" does not parse as an
            // int, so it shows "+0.0".
            if (!TextUtils.isEmpty(item.getReward())) {
                rewardText.setVisibility(View.VISIBLE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rewardTextView, "+" + item.getReward());
                if (isZero(item.getReward())) {
                    rewardText.setVisibility(View.GONE);
                    helper.setText(com.fenbevex.answerpracticemodule.R.id.rewardTextView, "");
                }
            } else {
                rewardText.setVisibility(View.GONE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.rewardTextView, "");
            }

            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.nickNameTextView, item.getNickname());
            } else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.nickNameTextView, "");
            }
            // The completion time is shown after a fixed label and collapsed with GONE when
            // absent, so no empty label line remains.
            if (!TextUtils.isEmpty(item.getDone_time())) {
                doneTimeText.setVisibility(View.VISIBLE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.doneTimeTextView, "完成时间" + item.getDone_time());
            } else {
                doneTimeText.setVisibility(View.GONE);
                helper.setText(com.fenbevex.answerpracticemodule.R.id.doneTimeTextView, "");
            }
            // Missing counts and rates show "-", so these columns never look empty.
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

            // Both switches are needed, or no color changes. The reward gets its own orange color,
            // separate from the grey used for the other texts.
            if (isShowDarkMode && AppSettingUtils.isSettingDarkMode()) {
                itemLayout.setBackgroundColor(ContextCompat.getColor(usedContext, R.color.colorBlack1A1A1A));
                numberImageText.setTextColor(ContextCompat.getColor(usedContext, R.color.whiteColour));
                prefixText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                nickNameText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                doneTimeText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                numberText.setTextColor(ContextCompat.getColor(usedContext, R.color.greyColour999999));
                rightRateText.setTextColor(ContextCompat.getColor(usedContext, R.color.blueColour3878DDF));
                numberImageText.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.mipmap.iconnt_num_bg));
                rewardText.setTextColor(ContextCompat.getColor(usedContext, R.color.orangeColourC4831B));
            }
        }
    }

    // True only when the reward parses as the integer 0; unparsable values count as non-zero.
    private boolean isZero(String reward) {
        // Integer.parseInt also accepts "00", "-0" and "+0" as 0, so those hide the reward too.
        // Text with spaces or a decimal point throws and falls through to false.
        try {
            if (Integer.parseInt(reward) == 0) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }
}
