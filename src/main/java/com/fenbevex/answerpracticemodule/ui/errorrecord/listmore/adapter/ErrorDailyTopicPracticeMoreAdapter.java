/*
 * Binds each AnswerTopicRecordItem to one row of list_item_dailypractice_error_listmore. Each row
 * shows the item's cont_time and its error count, and a tap on the row goes to an optional
 * OnItemClickCallBack. The host registers that callback with setOnItemClickCallBack. The field is
 * read only when a row is tapped, so the callback can be set before or after rows are bound.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;

public class ErrorDailyTopicPracticeMoreAdapter extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {
    private Context usedContext;

    public ErrorDailyTopicPracticeMoreAdapter(Context context) {
        super(R.layout.list_item_dailypractice_error_listmore);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicRecordItem item, int position) {
        if (item != null) {
            LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.errorDailyTopicPracticeMoreRootLayout);
            // The listener captures this item and the position passed to convert. A tap with no
            // callback registered does nothing.
            linearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // An empty or null value sets the text to "" explicitly, so a recycled holder does not
            // keep the previous row's text.
            if (!TextUtils.isEmpty(item.getCont_time())) {
                holder.setText(R.id.nameTextView, item.getCont_time());
            } else {
                holder.setText(R.id.nameTextView, "");
            }

            if (!TextUtils.isEmpty(item.getError_num())) {
                // For example, an error_num of "4" shows as "4道".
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
