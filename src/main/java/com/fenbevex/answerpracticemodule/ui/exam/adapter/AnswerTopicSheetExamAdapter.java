/*
 * Renders each exam question as a numbered circle on an answer sheet and reports taps to a
 * registered callback. For each bound item, convert takes the label from the item's idx_num or,
 * when that is empty, from the 1-based position. It then sizes the text by label length and picks
 * background and text colour by whether sub_ans is non-empty. Dark resources are used only when
 * both the changeDarkMode flag and AppSettingUtils.isSettingDarkMode() are true; either one alone
 * falls back to the light look. The flag is read at bind time, so set it before items are bound or
 * refresh the list afterwards.
 */
package com.fenbevex.answerpracticemodule.ui.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils;

public class AnswerTopicSheetExamAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {

    /**
     * Context used only to resolve drawables and colours while binding rows.
     */
    private Context usedContext;
    private AnswerTopicSheetExamAdapter.OnItemClickCallBack onItemClickCallBack;

    /**
     * Opt-in switch; while false the app's dark-mode setting is ignored and the light resources
     * are always used.
     */
    private boolean changeDarkMode; //修改夜间模式

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public AnswerTopicSheetExamAdapter(Context usedContext) {
        // Every row inflates list_item_answer_sheet, and convert expects keyTextView and
        // answerSheetRootLayout inside it.
        super(R.layout.list_item_answer_sheet);

        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamTopicContentItemHolder item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound with.
        if (item != null) {
            AppCompatTextView keyTextView = holder.findView(R.id.keyTextView);
            LinearLayout answerSheetRootLayout = holder.findView(R.id.answerSheetRootLayout);

            // The listener is replaced on each bind and checks the callback only at tap time, so a
            // callback registered after binding still fires; position is the value captured for
            // this bind.
            answerSheetRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    String key = "";

                    // Same label rule as the displayed text below, so the key handed to onClick
                    // always matches the circle, e.g. an empty idx_num at position 4 gives "5".
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        key = item.getIdx_num();
                    } else {
                        key = key + (position + 1);
                    }
                    onItemClickCallBack.onClick(item, key, position);
                }
            });

            String key = "";
            if (!TextUtils.isEmpty(item.getIdx_num())) {
                key = item.getIdx_num();
                keyTextView.setText(key);
            } else {
                key = key + (position + 1);
                keyTextView.setText(key);
            }

            // Size is judged on the label after replaceBlank: anything longer than two characters,
            // e.g. "100", drops to 12dip, while "99" or an empty result stays at 15dip.
            String value = VerifyCheckUtils.replaceBlank(keyTextView.getText().toString());
            if (!TextUtils.isEmpty(value)) {
                if (value.length() > 2) {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                } else {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
            } else {
                keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }

            //判断是否答题，改变颜色
            if (checkIsAnswered(item.getSub_ans())) {
                // Answered: a filled blue circle, using the darker blue shape with near-black text
                // in dark mode and white text otherwise.
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                }
            } else {
                // Unanswered: a blue-stroked circle with blue text, filled black in dark mode and
                // white otherwise.
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                } else {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }
            }
        }
    }

    /**
     * 检查是否已经作答了
     */
    private boolean checkIsAnswered(String answer) {
        // Null and empty strings count as unanswered; any other text, even a single space, counts
        // as answered.
        if (!TextUtils.isEmpty(answer)) {
            return true;
        } else {
            return false;
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives the tapped item, the label shown on its circle and its adapter position.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder item, String key, int position);
    }


}
