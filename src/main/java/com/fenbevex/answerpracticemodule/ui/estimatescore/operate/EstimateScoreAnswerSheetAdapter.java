/*
 * Renders an answer sheet in which each ExamTopicContentItemHolder becomes a numbered circle. The
 * circle's style marks the item as current, answered or unanswered. A tap reports the item, its
 * displayed key and its position to the OnItemClickCallBack. The owner sets currentPosition,
 * notShowIdx_num and the other flags, and convert reads them while binding, so a change only shows
 * on rows bound afterwards. An item counts as answered when its sub_ans is non-empty, as decided
 * by checkIsAnswered.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.operate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils;

public class EstimateScoreAnswerSheetAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    /**
     * -1 matches no row position, so until setCurrentPosition is called no circle gets the
     * current-question style.
     */
    private int currentPosition = -1;
    private Context usedContext;
    private boolean isMemoryModel;
    /**
     * When true, rows show position + 1 even if the item has its own idx_num.
     */
    private boolean notShowIdx_num;
    /**
     * Stored and returned by its accessors only; convert never reads it.
     */
    private boolean changeDarkMode;
    private EstimateScoreAnswerSheetAdapter.OnItemClickCallBack onItemClickCallBack;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public boolean isMemoryModel() {
        return isMemoryModel;
    }

    public void setMemoryModel(boolean memoryModel) {
        isMemoryModel = memoryModel;
    }

    public boolean isNotShowIdx_num() {
        return notShowIdx_num;
    }

    public void setNotShowIdx_num(boolean notShowIdx_num) {
        this.notShowIdx_num = notShowIdx_num;
    }

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public EstimateScoreAnswerSheetAdapter(Context context) {
        super(R.layout.list_item_answer_sheet);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        if (item != null) {
            AppCompatTextView keyTextView = (AppCompatTextView) helper.findView(R.id.keyTextView);
            LinearLayout answerSheetRootLayout = (LinearLayout) helper.findView(R.id.answerSheetRootLayout);
            answerSheetRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    // The key passed to the callback is the item's idx_num when that is non-empty,
                    // otherwise position + 1, e.g. "3" for position 2. Unlike the label, the key
                    // ignores notShowIdx_num.
                    String idx_num = "";
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        idx_num = item.getIdx_num();
                    } else {
                        idx_num = (position + 1) + "";
                    }
                    onItemClickCallBack.onClick(item, idx_num, position);
                }
            });
            if (!notShowIdx_num) {
                if (!TextUtils.isEmpty(item.getIdx_num())) {
                    keyTextView.setText(item.getIdx_num());
                } else {
                    keyTextView.setText((position + 1) + "");
                }
            } else {
                keyTextView.setText((position + 1) + "");
            }
            // Font size depends on the label length after VerifyCheckUtils.replaceBlank. More than
            // two characters, e.g. "100", gets 12dp; two or fewer, or an empty result, gets 15dp.
            String numText = VerifyCheckUtils.replaceBlank(keyTextView.getText().toString());
            if (!TextUtils.isEmpty(numText)) {
                if (numText.length() > 2) {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                } else {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
            } else {
                keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
            // isMemoryModel changes nothing in the row; only the LogDebug.d message differs.
            if (isMemoryModel()) {
                LogDebug.d("isMemoryModel:true");
            } else {
                LogDebug.d("isMemoryModel:false");
            }
            // The current position takes precedence: it gets the orange circle with white bold
            // text whether or not it is answered. Other rows are solid blue with white bold text
            // when answered, and white with a blue outline and normal text when not.
            if (position == currentPosition) {
                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_orange));
                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if (!checkIsAnswered(item.getSub_ans())) {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

    /**
     * True for any non-null, non-empty answer string; TextUtils.isEmpty treats null and "" alike.
     */
    private boolean checkIsAnswered(String ans) {
        if (!TextUtils.isEmpty(ans)) {
            return true;
        }
        return false;
    }

    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder item, String key, int position);
    }

    public EstimateScoreAnswerSheetAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(EstimateScoreAnswerSheetAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
