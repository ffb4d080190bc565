/*
 * Binds the moved-record rows shown inside each card of ErrorRecordSummaryCatalogueMovedAdapter.
 * It writes each AnswerTopicMovedRecordItem's roll_name and ans_num into
 * list_item_errorrecord_catalogue_inner_moved and reports row taps through
 * OnItemClickCallBackInner. The parent adapter creates one instance per card, sets the
 * daily-practice flag and registers the tap callback.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem;

public class ErrorRecordCatalogueAdapterInnerMove extends BaseQuickAdapter<AnswerTopicMovedRecordItem, BaseViewHolder> {
    private Context usedContext;

    /**
     * The parent adapter sets this to true when the card's key is "exercise" and to false
     * otherwise. Callers read it through isDailyPractice.
     */
    private boolean isDailyPractice;

    public boolean isDailyPractice() {
        return isDailyPractice;
    }

    public void setDailyPractice(boolean dailyPractice) {
        isDailyPractice = dailyPractice;
    }

    public ErrorRecordCatalogueAdapterInnerMove(Context context) {
        super(R.layout.list_item_errorrecord_catalogue_inner_moved);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicMovedRecordItem item, int position) {
        if (item != null) {
            LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.errorRecordCatalogueInnerRootLayout);
            // The callback is looked up when the row is tapped, so registering it after binding
            // still takes effect. With no callback set, the tap is ignored.
            linearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });


            // Null or empty roll_name clears the label, so a recycled row does not show another
            // entry's name.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                holder.setText(R.id.nameTextView, item.getRoll_name());
            } else {
                holder.setText(R.id.nameTextView, "");
            }

            // An ans_num of "5" appears as "5道". Empty or null clears the view, so recycled rows
            // show no stale count.
            if (!TextUtils.isEmpty(item.getAns_num())) {
                holder.setText(R.id.numberTextView, item.getAns_num() + "道");
            } else {
                holder.setText(R.id.numberTextView, "");
            }

        }
    }

    private OnItemClickCallBackInner onItemClickCallBack;

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBackInner {
        void onClick(AnswerTopicMovedRecordItem errorExamDataItem, int position);
    }

}
