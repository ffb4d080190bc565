/*
 * A quick adapter for exam error records that shows each record's error count, total topic count
 * and paper name. Each text view gets the field's value or an empty string, so recycled rows are
 * overwritten. A tap on a row's root layout passes the item and its bind position to an optional
 * callback.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;

/**
 * Describe：模拟考试
 */

public class ErrorExamTopicAdapter extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * 构造方法
     */
    public ErrorExamTopicAdapter(Context context) {
        super(R.layout.list_item_error_exam_toipc);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicRecordItem bean, int position) {
        if (bean != null) {
            LinearLayout recordRootLayout = holder.findView(R.id.recordRootLayout);
            // Rebound on every bind so a recycled row reports its current item.
            recordRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(bean, position);
                }
            });


//        错题数量
            if(!TextUtils.isEmpty(bean.getError_num())){
                // The error count is shown as the raw string with no suffix.
                holder.setText(R.id.errorNumberTextView, bean.getError_num());
            }else {
                holder.setText(R.id.errorNumberTextView, "");
            }

//        所有数量
            if(!TextUtils.isEmpty(bean.getTotal_topic())){
                // The total is shown without a "/" prefix, unlike the daily practice rows.
                holder.setText(R.id.allNumberTextView, bean.getTotal_topic());
            }else {
                holder.setText(R.id.allNumberTextView, "");
            }

//        卷子名称
            if(!TextUtils.isEmpty(bean.getRoll_name())){
                // The paper name, cleared when empty so a recycled row does not keep an old title.
                holder.setText(R.id.nameTextView, bean.getRoll_name());
            }else {
                holder.setText(R.id.nameTextView, "");
            }

        }
    }

    /**
     * 设置回调
     */
    public interface OnItemClickCallBack {
        /**
         * 点击
         *
         * @param item
         */
        void onClick(AnswerTopicRecordItem item, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
