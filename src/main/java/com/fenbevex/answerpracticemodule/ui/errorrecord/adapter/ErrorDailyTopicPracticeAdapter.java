/*
 * A quick adapter that fills the same row layout as the daily practice error list from
 * AnswerTopicRecordItem records. It maps cont_time to the date view, tip to the remark, the error
 * count to the count view and total_topic to "/total". One right_rate string drives both the
 * accuracy label and the progress bar, with "%" removed before parsing. Empty fields clear their
 * views, and row taps go to an optional callback with the bound position.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Describe：每日一练
 */

public class ErrorDailyTopicPracticeAdapter extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * 构造方法
     */
    public ErrorDailyTopicPracticeAdapter(Context context) {
        super(R.layout.list_item_dailypractice_error);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicRecordItem bean, int position) {
        if (bean != null) {
            LinearLayout currentRootLayout = holder.findView(R.id.dailyPracticeErrorRootLayout);
            // Rebound on every bind, so the callback gets this row's item and the position
            // captured at bind time.
            currentRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(bean, position);
                }
            });
//            1.日期
            if(!TextUtils.isEmpty(bean.getCont_time())){
                holder.setText(R.id.currentDateTextView, bean.getCont_time());
            }else {
                holder.setText(R.id.currentDateTextView, "");
            }

//         2.备注
            if(!TextUtils.isEmpty(bean.getTip())){
                holder.setText(R.id.remarkTextView, bean.getTip());
            }else {
                holder.setText(R.id.remarkTextView, "");
            }
//          3. 进度条
            QMUIProgressBar progressBar = holder.findView(R.id.rateProgressBar);
//         4. 正确率
            if(!TextUtils.isEmpty(bean.getRight_rate())){
                holder.setText(R.id.rightRateTextView, "正确率" + bean.getRight_rate());
            }else {
                holder.setText(R.id.rightRateTextView, "");
            }

//         5.错题数量
            if(!TextUtils.isEmpty(bean.getError_num())){
                // The error count goes into the view with id rightNumberTextView, the count slot
                // of the shared layout.
                holder.setText(R.id.rightNumberTextView, bean.getError_num());
            }else {
                holder.setText(R.id.rightNumberTextView, "");
            }
//         6.题目总数
            if(!TextUtils.isEmpty(bean.getTotal_topic())){
                // For example an error count of 3 out of 20 topics displays as "3" and "/20".
                holder.setText(R.id.totalNumberTextView, "/" + bean.getTotal_topic());
            }else {
                holder.setText(R.id.totalNumberTextView, "");
            }

            // The same string shown in the accuracy label feeds the bar.
            progressBar.setProgress(getProgressValue(bean.getRight_rate()));


        }
    }

    /**
     * Removes every "%" before parsing, for example "66.7%" becomes 66.7 and then 66, and values
     * above 100 become 100. Zero or negative values, and null (replace throws) or unparsable text,
     * give 0 after the exception is logged.
     */
    private int getProgressValue(String value) {
        try {
            float floatValue = Float.parseFloat(value.replace("%", ""));
            if (floatValue > 0) {
                int result = (int) floatValue;
                if (result < 0) {
                    result = 0;
                }
                if (result > 100) {
                    result = 100;
                }
                return result;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置回调
     */
    public interface OnItemClickCallBack {
        /**
         * 点击
         *
         * @param infoBean
         */
        void onClick(AnswerTopicRecordItem infoBean, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
