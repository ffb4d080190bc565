/*
 * A quick adapter that turns daily practice error entries into rows showing date, remark, accuracy
 * label, right count, "/total" and a progress bar. Each text view gets either the field's value or
 * an empty string, so a recycled row never keeps the previous item's text. The progress bar is
 * filled from a separate numeric rate string through getProgressValue, which clamps it to 0..100.
 * Row taps go to an optional callback along with the bound position.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeErrorList;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Describe：每日一练
 */

public class ErrorDailyPracticeAdapter extends BaseQuickAdapter<DailyPracticeErrorList.InfoBean, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * 构造方法
     */
    public ErrorDailyPracticeAdapter(Context context) {
        super(R.layout.list_item_dailypractice_error);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DailyPracticeErrorList.InfoBean bean, int position) {
        if (bean != null) {
            LinearLayout currentRootLayout = holder.findView(R.id.dailyPracticeErrorRootLayout);
            // Rebound on every bind, so the callback gets this row's bean and the position
            // captured at bind time.
            currentRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(bean, position);
                }
            });
//            1.日期
            if(!TextUtils.isEmpty(bean.getCurrent_date())){
                holder.setText(R.id.currentDateTextView, bean.getCurrent_date());
            }else {
                holder.setText(R.id.currentDateTextView, "");
            }

//         2.备注
            if(!TextUtils.isEmpty(bean.getRemark())){
                holder.setText(R.id.remarkTextView, bean.getRemark());
            }else {
                holder.setText(R.id.remarkTextView, "");
            }
//          3. 进度条
            QMUIProgressBar progressBar = holder.findView(R.id.rateProgressBar);
//         4. 正确率
            if(!TextUtils.isEmpty(bean.getRight_rate())){
                // The label is prefixed to the raw value, for example "75%" displays as "正确率75%".
                holder.setText(R.id.rightRateTextView, "正确率" + bean.getRight_rate());
            }else {
                holder.setText(R.id.rightRateTextView, "");
            }

//         5.正确题目数量
            if(!TextUtils.isEmpty(bean.getRight_number())){
                holder.setText(R.id.rightNumberTextView, bean.getRight_number());
            }else {
                holder.setText(R.id.rightNumberTextView, "");
            }
//         6.题目总数
            if(!TextUtils.isEmpty(bean.getTotal_number())){
                // Paired with the right count, for example 8 and 10 display as "8" followed by
                // "/10".
                holder.setText(R.id.totalNumberTextView, "/" + bean.getTotal_number());
            }else {
                holder.setText(R.id.totalNumberTextView, "");
            }

            // The bar uses right_rate_number, not the right_rate string shown in the label above.
            progressBar.setProgress(getProgressValue(bean.getRight_rate_number()));


        }
    }

    /**
     * Parses the string as a float, truncates it toward zero and caps it at 100, for example
     * "87.6" gives 87 and "150" gives 100. Zero, negative values, null (parseFloat throws) or
     * unparsable text give 0, and the exception is logged.
     */
    private int getProgressValue(String value) {
        try {
            float floatValue = Float.parseFloat(value);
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
        void onClick(DailyPracticeErrorList.InfoBean infoBean, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
