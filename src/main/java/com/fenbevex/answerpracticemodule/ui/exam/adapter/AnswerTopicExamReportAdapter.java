/*
 * Binds the answer-sheet grid of an exam report, one numbered circle per
 * ExamTopicContentItemHolder, using the same list_item_answer_sheet layout as the exam answer
 * sheet. convert labels each cell with idx_num or its 1-based position and sizes the text by label
 * length. It colours the circle in three states: unanswered when sub_ans is empty, correct when
 * sub_ans equals ans exactly, and wrong otherwise. Dark drawables and text colours are chosen only
 * when changeDarkMode is set and AppSettingUtils reports dark mode at bind time. A tap passes the
 * item, its shown label and its position to the registered OnItemClickCallBack.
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

//答题卡的adapter
public class AnswerTopicExamReportAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    private Context usedContext;//上下文
    /**
     * With this off, every cell uses the light palette even if the app is in dark mode. Changing
     * it affects only cells bound afterwards, so visible cells need a refresh to pick it up.
     */
    private boolean changeDarkMode;
    private OnItemClickCallBack onItemClickCallBack;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public AnswerTopicExamReportAdapter(Context usedContext) {
        super(R.layout.list_item_answer_sheet);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        if (item != null) {
            AppCompatTextView keyTextView = helper.findView(R.id.keyTextView);
            LinearLayout answerSheetRootLayout=helper.findView(R.id.answerSheetRootLayout);
            // The listener is set on each bind so a recycled row reports the item and position it
            // currently shows. With no callback registered, the tap is ignored.
            answerSheetRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack!=null){
                    String mIdxNum="";
                    if (!TextUtils.isEmpty(item.getIdx_num())) {
                        mIdxNum=item.getIdx_num();
                    } else {
                        // This is the same fallback as the displayed label, so the callback's
                        // keyFor always equals the cell text; for example, position 4 gives "5".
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
            // Labels longer than two characters after VerifyCheckUtils.replaceBlank shrink to
            // 12dip, so "120" gets the smaller size while "12" stays at 15dip. The empty case also
            // resets to 15dip for recycled views.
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
            if (checkIsAnswered(item.getSub_ans())){
                if (!TextUtils.isEmpty(item.getSub_ans())){
                    // TextUtils.equals accepts nulls and compares whole strings, so only an
                    // identical string is drawn as correct. For example, a submitted "B" against
                    // ans "A" is drawn as wrong, and any difference in order or spacing also
                    // counts as a mismatch.
                    if (TextUtils.equals(item.getAns(), item.getSub_ans())){
                        if (changeDarkMode){
                            if (AppSettingUtils.isSettingDarkMode()){
                                // The correct state uses shape_circle_green in both modes. Only
                                // the text colour changes: colorBlack1A1A1A in dark mode and
                                // whiteColour otherwise.
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            }else {
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        }else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }else {
                        if (changeDarkMode){
                            if (AppSettingUtils.isSettingDarkMode()){
                                // Dark mode swaps in the shape_circle_redc44445 drawable with dark
                                // text. The light path and the flag-off path share
                                // shape_circle_red with white text.
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                            }else {
                                keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                                keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                            }
                        }else {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }
                }
            }else {
                // Unanswered cells get the outlined circle, the same styling the exam answer sheet
                // uses for an empty answer, so both grids look alike.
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
    private boolean checkIsAnswered(String sub_ans){
        // Only sub_ans decides the answered state; ans plays no part until the correct/wrong
        // comparison.
        return !TextUtils.isEmpty(sub_ans);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack  {
        /**
         * adapterPosition is the bind-time position captured in the click lambda.
         */
        void onClick(ExamTopicContentItemHolder mData, String keyFor, int adapterPosition);
    }
}
