/*
 * Binds one circular, numbered cell per ExamContentItem for an answer-sheet grid, inflating
 * list_item_answer_sheet for each row. convert labels the cell with the item's idx_num, or with
 * its 1-based position when idx_num is empty. It shrinks the text for labels longer than two
 * characters and picks a filled or an outlined circle depending on whether the item's answer is
 * non-empty. Dark styling is used only when the changeDarkMode flag is set and AppSettingUtils
 * also reports dark mode. Taps on the row go to the registered OnItemClickCallBack with the same
 * label the cell shows.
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
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils;

public class AnswerSheetExamAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {
    private Context usedContext;//上下文
    /**
     * When false, convert applies the light drawables and colours whatever the app-wide dark-mode
     * setting says. Set it before binding, because cells that are already bound keep their styling
     * until convert runs for them again.
     */
    private boolean changeDarkMode;
    /**
     * Optional listener; while it is null, taps on a cell do nothing.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public AnswerSheetExamAdapter(Context usedContext) {
        super(R.layout.list_item_answer_sheet);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamContentItem item, int position) {
        if (item != null) {
            AppCompatTextView keyTextView = helper.findView(R.id.keyTextView);
            LinearLayout answerSheetRootLayout=helper.findView(R.id.answerSheetRootLayout);

            // The listener is reattached on every bind because holders are recycled, so the lambda
            // must capture the current item and position rather than the item the view showed
            // before.
            answerSheetRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack!=null){
                    String mIdxNum="";
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        mIdxNum=item.getIdx_num();
                    } else {
                        // This fallback matches the label shown in the cell: position 0 becomes
                        // "1" and position 9 becomes "10".
                        mIdxNum=(position+1)+"";
                    }
                    onItemClickCallBack.onClick(item,mIdxNum,position);
                }
            });
            if (!TextUtils.isEmpty(item.getIdx_num())) {
                keyTextView.setText(item.getIdx_num());
            } else {
                keyTextView.setText((position+1)+"");
            }
            // Sizing follows the label after VerifyCheckUtils.replaceBlank: "100" is longer than
            // two characters and gets 12dip, while "99" or an empty result gets 15dip. Every
            // branch sets a size, so a recycled view never keeps the size from its previous item.
            String indexNumStr = VerifyCheckUtils.replaceBlank(keyTextView.getText().toString());
            if (!TextUtils.isEmpty(indexNumStr)) {
                if (indexNumStr.length() > 2) {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
            }else {
                keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
            // Answered cells get the filled circle drawables, and unanswered cells in the else
            // branch get the outlined circle with blue text. Both branches set both background and
            // text colour, which stops recycled cells from showing a previous item's state.
            if (checkIsAnswered(item.getAnswer())){
                if (changeDarkMode){
                    if (AppSettingUtils.isSettingDarkMode()){
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    }else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }else {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                }
            }else {
                if (changeDarkMode){
                    if (AppSettingUtils.isSettingDarkMode()){
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                    }else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }else {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }

            }



        }
    }

    //判断是否已经做
    //true 已经做
    //false 未作
    private boolean checkIsAnswered(String answer){
        // Any non-empty answer string counts as answered; null and "" both count as not answered.
        return !TextUtils.isEmpty(answer);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack  {
        /**
         * keyFor receives the label displayed in the cell, not necessarily idx_num, and
         * adapterPosition is the position captured when the cell was bound.
         */
        void onClick(ExamContentItem mData, String keyFor, int adapterPosition);
    }
}
