/*
 * Binds the daily practice report ranking rows into list_item_daily_rank. For each RankBean,
 * convert shows a medal image for the first three positions and a numeric rank after that. It then
 * fills the nickname, total time, topic count and right rate, and repaints the row in a dark
 * palette when the app-wide setting reports dark mode. The rank comes from the position handed to
 * convert, not from any bean field, so the displayed order is exactly the list order. The
 * constructor's Context is kept only for color and drawable lookups during binding.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeReport;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;

public class DailyRankAdapter extends BaseQuickAdapter<DailyPracticeReport.InfoBean.RankBean, BaseViewHolder> {
    /**
     * Read only inside convert, through ContextCompat, to resolve the dark-mode colors and the
     * rank-number background drawable; inflation is left to the superclass.
     */
    private Context usedContext;

    public DailyRankAdapter(Context context) {
        // BaseQuickAdapter inflates this layout for each row, so every view id looked up in
        // convert must exist in list_item_daily_rank.
        super(R.layout.list_item_daily_rank);

        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPracticeReport.InfoBean.RankBean item, int position) {
        // A null item skips all binding, so a recycled row keeps whatever an earlier bind left in
        // it.
        if (item != null) {
            // Each view is cast to a concrete widget class; changing a widget's type in the layout
            // would make the cast throw ClassCastException.
            LinearLayout itemLayout = (LinearLayout) helper.findView(R.id.dailyRankItemLayout);
            AppCompatTextView numberImageText = (AppCompatTextView) helper.findView(R.id.numberImageTextView);
            AppCompatTextView nickNameText = (AppCompatTextView) helper.findView(R.id.nickNameTextView);
            AppCompatTextView usedTimeText = (AppCompatTextView) helper.findView(R.id.usedTimeTextView);
            AppCompatTextView numberText = (AppCompatTextView) helper.findView(R.id.numberTextView);
            AppCompatTextView rightRateText = (AppCompatTextView) helper.findView(R.id.rightRateTextView);
            AppCompatImageView numberImage = (AppCompatImageView) helper.findView(R.id.numberImageView);

            // Every branch sets the visibility of both the image and the text, because row views
            // are recycled. A view first bound at position 0 and reused at position 5 must hide
            // its medal image again.
            if (position == 0) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_num_o);
            } else if (position == 1) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_num_tw);
            } else if (position == 2) {
                numberImage.setVisibility(View.VISIBLE);
                numberImageText.setVisibility(View.GONE);
                numberImage.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_num_tr);
            } else {
                numberImage.setVisibility(View.GONE);
                numberImageText.setVisibility(View.VISIBLE);
                // The int addition runs before the string concatenation, so position 3 shows "4",
                // not "31".
                numberImageText.setText(position + 1 + "");
            }

            // Each text falls back to an empty string when null or empty, so a recycled row never
            // keeps the previous item's text.
            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.nickNameTextView, item.getNickname());
            } else {
                helper.setText(R.id.nickNameTextView, "");
            }
            if (!TextUtils.isEmpty(item.getTotal_time())) {
                // The time appears after a fixed label only when a value exists; an empty value
                // blanks the whole field instead of showing the label alone.
                helper.setText(R.id.usedTimeTextView, "总用时" + item.getTotal_time());
            } else {
                helper.setText(R.id.usedTimeTextView, "");
            }
            if (!TextUtils.isEmpty(item.getTotal_topic())) {
                helper.setText(R.id.numberTextView, item.getTotal_topic());
            } else {
                helper.setText(R.id.numberTextView, "");
            }
            if (!TextUtils.isEmpty(item.getRight_rate())) {
                helper.setText(R.id.rightRateTextView, item.getRight_rate());
            } else {
                helper.setText(R.id.rightRateTextView, "");
            }
            // Colors change only when the app setting reports dark mode; otherwise this block is
            // skipped and no color is set in code.
            if (AppSettingUtils.isSettingDarkMode()) {
                itemLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                numberImageText.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                nickNameText.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                usedTimeText.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                numberText.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                rightRateText.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                numberImageText.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_num_bg));
            }
        }
    }
}
