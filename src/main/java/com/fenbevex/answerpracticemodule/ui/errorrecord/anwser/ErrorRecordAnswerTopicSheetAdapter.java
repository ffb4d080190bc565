/*
 * Turns each exam topic holder into one numbered circle of an answer sheet, colored by whether the
 * topic is unanswered, answered correctly or answered wrongly. convert picks the label from
 * idx_num or position+1 and shrinks the text for long labels. It then picks a background and text
 * color, using the dark palette only when changeDarkMode is on and the app setting is dark.
 * Tapping a row forwards the item, a label and the position to the callback set through
 * setOnItemClickCallBack. Both flags are read at bind time, so changing them only affects rows
 * bound afterwards.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser;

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

/**
 * 用Recyclerview的形式显示题目索引
 */

public class ErrorRecordAnswerTopicSheetAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {

    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;
    /**
     * When true the circle always shows position+1, even if the item has an idx_num.
     */
    private boolean notShowIdx_num; //是否隐藏idx显示
    public boolean isNotShowIdx_num() {
        return notShowIdx_num;
    }
    public void setNotShowIdx_num(boolean notShowIdx_num) {
        this.notShowIdx_num = notShowIdx_num;
    }

    /**
     * When false the light palette is used even if the app setting is dark.
     */
    private boolean changeDarkMode;//是否跟随夜间模式设置

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * The stored context is the one used to resolve every drawable and color in convert.
     */
    public ErrorRecordAnswerTopicSheetAdapter(Context mContext) {
        super(R.layout.list_item_answer_sheet);
        usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {

        if (item != null ){
            AppCompatTextView keyTextView = (AppCompatTextView) helper.findView(R.id.keyTextView);
            LinearLayout rootLayout = (LinearLayout) helper.findView(R.id.answerSheetRootLayout);
            // The listener is set again on every bind, so a recycled row always reports the item
            // and position it was last bound with.
            rootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    String idx;
                    // The click label ignores notShowIdx_num, so it can differ from the shown
                    // label. For example, with the flag on and idx_num "A1" at position 0, the
                    // circle shows "1" but the callback gets "A1".
                    if(!TextUtils.isEmpty(item.getIdx_num())){
                        idx = item.getIdx_num();
                    } else {
                        // Positions are zero-based, so position 0 becomes "1".
                        idx = ""+(position+1);
                    }
                    onItemClickCallBack.onClick(item, idx, position);
                }
            });

            if(!notShowIdx_num){
                if(!TextUtils.isEmpty(item.getIdx_num())){
                    keyTextView.setText(item.getIdx_num());
                } else {
                    keyTextView.setText(""+(position+1));
                }
            } else {
                keyTextView.setText(""+(position+1));
            }

            //如果字符数多于两个，则字体减小
            String replaceBlankStr = VerifyCheckUtils.replaceBlank(keyTextView.getText().toString());
            // The size is chosen from the length of the replaceBlank result. "12" gives 15dip,
            // "123" gives 12dip, and an empty result falls back to 15dip.
            if(!TextUtils.isEmpty(replaceBlankStr)){
                if(replaceBlankStr.length() > 2){
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                } else {
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                }
            } else {
                keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            }

            //判断是否已作答
            boolean isAnswered = checkIsAnswered(item.getLocalAnswer());
            // "Correct" means the local answer equals getAns() exactly, as a case-sensitive
            // string. Any mismatch, including a null ans, takes the red branch.
            if(isAnswered){
                if(!TextUtils.isEmpty(item.getLocalAnswer()) && TextUtils.equals(item.getAns(),item.getLocalAnswer()))
                {
                    //做对了
                    if(changeDarkMode){
                        // In dark mode a correct answer is drawn with the blue circle and dark
                        // text instead of green with white text.
                        if (AppSettingUtils.isSettingDarkMode()){
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }

                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                } else {
                    //做错了
                    if(changeDarkMode){
                        // In dark mode a wrong answer uses the other red shape with dark text.
                        if (AppSettingUtils.isSettingDarkMode()){
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                        } else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }

                    } else {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }

            } else {
                //未作答
                if(changeDarkMode){
                    // Unanswered cells get an outlined circle with blue text, using the dark-fill
                    // variant only in dark mode.
                    if (AppSettingUtils.isSettingDarkMode()){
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
     * Returns false for null, empty or "KEY_HAS" and true for any other text. For example, "B" is
     * answered, while "KEY_HAS" shows the unanswered style.
     */
    private boolean checkIsAnswered(String localAnswer){
        if(!TextUtils.isEmpty(localAnswer)){
            return !TextUtils.equals("KEY_HAS",localAnswer);
        }
        return false;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Receives the tapped holder, the label computed at click time and the adapter position.
     */
    public interface  OnItemClickCallBack{
        void onClick(ExamTopicContentItemHolder examTopicContentItem,String idx_num,int position);
    }
}
