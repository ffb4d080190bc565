/*
 * Binds each practice record row, and a tap on the row reports the item and its position through
 * OnItemClickCallBack. The menu type and status decide whether the row shows answered and total
 * counts or a completion state with a score. The name and the start time are shown for every row.
 */
package com.fenbevex.answerpracticemodule.ui.practicerecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;

public class AnswerTopicRecordAdapter extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {

    private Context usedContext;

    public AnswerTopicRecordAdapter(Context usedContext) {
        super(R.layout.list_item_answer_toipc_record);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AnswerTopicRecordItem item, int i) {
        if (item != null) {
            LinearLayout recordRootLayout = baseViewHolder.findView(R.id.recordRootLayout);

            // The lambda captures this bind's item and position, and the callback field is read at
            // tap time, so setting it after binding still works.
            recordRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, i);
                }
            });

            AppCompatTextView scoreTextView = baseViewHolder.findView(R.id.scoreTextView);
            AppCompatTextView notDoneTextView = baseViewHolder.findView(R.id.notDoneTextView);
            LinearLayout numberLayout = baseViewHolder.findView(R.id.numberLayout);

            // All three indicators are hidden first because rows are recycled; each branch below
            // turns on only the one it needs, so no indicator from an earlier item survives.
            scoreTextView.setVisibility(View.GONE);
            notDoneTextView.setVisibility(View.GONE);
            numberLayout.setVisibility(View.GONE);
            // Only the exact menu type "prac" shows counts; any other value, including null, falls
            // through to the status check.
            if ("prac".equals(item.getMenu_type())) {
                numberLayout.setVisibility(View.VISIBLE);
                // Both count texts are set on every bind; an empty value clears the text.
                if (!TextUtils.isEmpty(item.getAns_num())) {
                    baseViewHolder.setText(R.id.doneNumberTextView, item.getAns_num());
                } else {

                    baseViewHolder.setText(R.id.doneNumberTextView, "");
                }
                if (!TextUtils.isEmpty(item.getTotal_topic())) {
                    baseViewHolder.setText(R.id.allNumberTextView, item.getTotal_topic());
                } else {

                    baseViewHolder.setText(R.id.allNumberTextView, "");
                }

            } else {

                // Status "0" shows the not-done label; any other status, including null, counts as
                // finished and shows the score.
                if ("0".equals(item.getStatus())) {
//                未完成

                    notDoneTextView.setVisibility(View.VISIBLE);
                } else {
                    scoreTextView.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(item.getScore())) {
                        // A score of "85" is shown as "85分"; an empty score leaves the visible
                        // score view blank.
                        baseViewHolder.setText(R.id.scoreTextView, item.getScore() + "分");
                    } else {

                        baseViewHolder.setText(R.id.scoreTextView, "");
                    }

                }
            }

            // An empty or null name or time is replaced by empty text, so a recycled row never
            // keeps the previous item's values.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                baseViewHolder.setText(R.id.nameTextView, item.getRoll_name());
            } else {

                baseViewHolder.setText(R.id.nameTextView, "");
            }
            if (!TextUtils.isEmpty(item.getStart_time())) {
                baseViewHolder.setText(R.id.timeTextView, item.getStart_time());
            } else {

                baseViewHolder.setText(R.id.timeTextView, "");
            }

        }
    }

    public interface OnItemClickCallBack {
        void onClick(AnswerTopicRecordItem item, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
