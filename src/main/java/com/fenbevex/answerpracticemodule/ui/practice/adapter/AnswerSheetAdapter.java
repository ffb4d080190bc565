/*
 * Renders an answer sheet as numbered keys, one per ExamContentItem, in the list_item_answer_sheet
 * layout. convert labels each key, sizes its text by label length and styles it in one of three
 * states: unanswered, answered and equal to the item's ans, or answered otherwise. The
 * changeDarkMode flag and the global dark-mode setting together choose between light and dark
 * resources. A tap on a row goes to the registered OnItemClickCallBack with the item, the key's
 * label and the adapter position.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils;

public class AnswerSheetAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {

    /**
     * Opts into dark styling; when false the light resources are used even if the app setting is
     * dark. convert reads it on every bind, so a change affects only rows bound afterwards.
     */
    private boolean changeDarkMode;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * The context is kept in usedContext because convert resolves every drawable and colour
     * through it.
     */
    public AnswerSheetAdapter(Context mContext) {
        super(R.layout.list_item_answer_sheet);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamContentItem item, int position) {
        if (item != null) {
            AppCompatTextView tvKey = helper.findView(R.id.keyTextView);
            LinearLayout rootLayout = helper.findView(R.id.answerSheetRootLayout);

            // The listener is replaced on every bind and captures this binding's item and
            // position; with no callback registered a tap does nothing.
            rootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {

                    String marketText = "";
                    // Same rule as the displayed key: a non-empty idx_num wins, otherwise the
                    // 1-based position, so position 4 gives "5".
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        marketText = item.getIdx_num();
                    } else {
                        marketText = position + 1 + "";
                    }

                    onItemClickCallBack.onClick(item, marketText, position);
                }
            });

            if (!TextUtils.isEmpty(item.getIdx_num())) {
                tvKey.setText(item.getIdx_num());
            } else {
                tvKey.setText(position + 1 + "");
            }

            // The size depends on the label after VerifyCheckUtils.replaceBlank: more than two
            // characters, such as "123", gives 12dip; "12" or an empty result stays at 15dip.
            String str = VerifyCheckUtils.replaceBlank(tvKey.getText().toString());
            if (!TextUtils.isEmpty(str)) {
                if (str.length() > 2) {
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                } else {
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
            } else {
                tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }

            // Answered means getAnswer() is non-empty; answered items then split on exact equality
            // with getAns(), so "A" against "A" takes the matching branch, and "B" against "A" or
            // against a null ans takes the other.
            boolean isAnswered = checkIsAnswered(item.getAnswer());

            if (isAnswered) {

                if (!TextUtils.isEmpty(item.getAnswer())
                        && TextUtils.equals(item.getAns(), item.getAnswer())) {

                    // AppSettingUtils.isSettingDarkMode() is consulted only here, under
                    // changeDarkMode; dark gives shape_circle_blue3878dd with colorBlack1A1A1A
                    // text instead of shape_circle_green with white text.
                    if (changeDarkMode) {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    if (changeDarkMode) {

                        if (AppSettingUtils.isSettingDarkMode()) {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                            tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    } else {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }


            } else {

                // Unanswered keys get a stroked circle and blue text, with the black1a variant
                // only in dark mode.
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R
                                .drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                    } else {
                        tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R
                                .drawable.shape_circle_solid_white_stroke0_5_blue));
                        tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                } else {
                    tvKey.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R
                            .drawable.shape_circle_solid_white_stroke0_5_blue));
                    tvKey.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color
                            .blueColour478EFF));
                }
            }
        }
    }

    private Context usedContext;

    /**
     * True for any non-empty string; null and "" both count as unanswered.
     */
    private boolean checkIsAnswered(String myAnswer) {
        if (!TextUtils.isEmpty(myAnswer)) {
            return true;
        } else {
            return false;
        }
    }

    private AnswerSheetAdapter.OnItemClickCallBack onItemClickCallBack;

    public AnswerSheetAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(AnswerSheetAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * keyNb receives the key's label and position the adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamContentItem item, String keyNb, int position);
    }
}
