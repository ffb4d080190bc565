/*
 * Shows AnswerTopicMovedRecordItem entries in list_item_error_exam_toipc_more rows, with roll_name
 * as the label and ans_num as the count. Taps on movedErrorExamTopicMoreLayout are forwarded to an
 * OnItemClickCallBack set through setOnItemClickCallBack. The adapter reads the callback only when
 * a row is tapped, so it may be registered at any time.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem;

public class MovedErrorExamTopicMoreAdapter extends BaseQuickAdapter<AnswerTopicMovedRecordItem, BaseViewHolder> {
    private Context usedContext;

    public MovedErrorExamTopicMoreAdapter(Context context) {
        super(R.layout.list_item_error_exam_toipc_more);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicMovedRecordItem item, int position) {
        if (item != null) {
            LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.movedErrorExamTopicMoreLayout);
            // The item and the position passed to convert are captured here. A missing callback
            // makes the tap a no-op.
            linearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });


            // The text is cleared rather than skipped when empty, so recycled holders carry no
            // stale label.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                holder.setText(R.id.nameTextView, item.getRoll_name());
            } else {
                holder.setText(R.id.nameTextView, "");
            }

            if (!TextUtils.isEmpty(item.getAns_num())) {
                // An ans_num of "7" renders as "7道". Null or empty clears the count.
                holder.setText(R.id.numberTextView, item.getAns_num() + "道");
            } else {
                holder.setText(R.id.numberTextView, "");
            }

        }
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(AnswerTopicMovedRecordItem answerTopicMovedRecordItem, int position);
    }

}
