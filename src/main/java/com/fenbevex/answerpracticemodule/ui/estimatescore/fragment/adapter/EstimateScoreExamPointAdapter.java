/*
 * Binds each ExamTopicContentItemHolder in the list to a row showing its title and hits. A tap on
 * the row goes to the single OnItemClickCallBack that the owner sets through
 * setOnItemClickCallBack. The adapter base class calls convert for each row it binds. The tap
 * listener installed there reads the callback field when the tap happens, so a callback set after
 * binding still receives taps.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

public class EstimateScoreExamPointAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    private Context usedContext;
    private EstimateScoreExamPointAdapter.OnItemClickCallBack onItemClickCallBack;

    public EstimateScoreExamPointAdapter(Context context) {
        super(R.layout.list_item_estimate_score_exampoint);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        // A null item leaves the row's views untouched, including the text and click listener of
        // whatever item was bound there before.
        if (item != null) {
            LinearLayout estimateScoreExamPointItemLayout = (LinearLayout) helper.findView(R.id.estimateScoreExamPointItemLayout);
            estimateScoreExamPointItemLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            // Empty or null values are written as "" rather than skipped, so a reused row never
            // keeps another item's title or hits.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.titleTextView, item.getTitle());
            } else {
                helper.setText(R.id.titleTextView, "");
            }
            if (!TextUtils.isEmpty(item.getHits())) {
                helper.setText(R.id.hitTextView, item.getHits());
            } else {
                helper.setText(R.id.hitTextView, "");
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder item, int position);
    }

    public EstimateScoreExamPointAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(EstimateScoreExamPointAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
