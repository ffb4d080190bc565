/*
 * Fills list_item_error_topic_listmore rows from AnswerTopicRecordItem data, showing roll_name as
 * the title and error_num as a count. A tap anywhere on the root layout goes to the registered
 * OnItemClickCallBack. The callback field is checked when the tap happens, so the order of
 * registration and binding does not matter.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;

public class ErrorExamTopicMoreAdapter extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {
    private Context usedContext;

    public ErrorExamTopicMoreAdapter(Context context) {
        super(R.layout.list_item_error_topic_listmore);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicRecordItem item, int position) {
        if (item != null) {
            LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.errorExamTopicMoreAdapterRootLayout);
            // Passes on the bound item and the position given to convert. Without a callback the
            // tap is dropped.
            linearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });


            // Both branches write the view, so a reused holder never shows a name left from
            // another row.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                holder.setText(R.id.nameTextView, item.getRoll_name());
            } else {
                holder.setText(R.id.nameTextView, "");
            }

            // An error_num of "12" shows as "12道". Null or "" leaves the count blank.
            if (!TextUtils.isEmpty(item.getError_num())) {
                holder.setText(R.id.numberTextView, item.getError_num() + "道");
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
        void onClick(AnswerTopicRecordItem answerTopicRecordItem, int position);
    }

}
