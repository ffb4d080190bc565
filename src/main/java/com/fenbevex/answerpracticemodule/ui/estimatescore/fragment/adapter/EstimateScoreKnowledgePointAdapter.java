/*
 * Binds each ExamTopicContentItemHolder to a row that splits its path at '>' into an upper and a
 * lower line and also shows its hits. Row taps go to the OnItemClickCallBack set by the owner, and
 * the listener reads that field only at tap time. convert calls getPathUpValue and
 * getPathDownValue, which each split the path again. Both return "" when the split fails, so each
 * line always receives a string.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder;

public class EstimateScoreKnowledgePointAdapter extends BaseQuickAdapter<ExamTopicContentItemHolder, BaseViewHolder> {
    private Context usedContext;
    private EstimateScoreKnowledgePointAdapter.OnItemClickCallBack onItemClickCallBack;

    public EstimateScoreKnowledgePointAdapter(Context context) {
        super(R.layout.list_item_estimate_score_knowledgepoint);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentItemHolder item, int position) {
        if (item != null) {
            LinearLayout estimateScoreKnowledgePointItemLayout = (LinearLayout) helper.findView(R.id.estimateScoreKnowledgePointItemLayout);
            estimateScoreKnowledgePointItemLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            // An empty path clears both lines; otherwise each helper's result is used. For
            // example, "A>B>C" shows "A" above and "B" below, and "A" alone shows "A" above and an
            // empty lower line.
            if (!TextUtils.isEmpty(item.getPath())) {
                if (!TextUtils.isEmpty(getPathUpValue(item.getPath()))) {
                    helper.setText(R.id.pathUpTextView, getPathUpValue(item.getPath()));
                } else {
                    helper.setText(R.id.pathUpTextView, "");
                }
                if (!TextUtils.isEmpty(getPathDownValue(item.getPath()))) {
                    helper.setText(R.id.pathDownTextView, getPathDownValue(item.getPath()));
                } else {
                    helper.setText(R.id.pathDownTextView, "");
                }
            } else {
                helper.setText(R.id.pathUpTextView, "");
                helper.setText(R.id.pathDownTextView, "");
            }
            if (!TextUtils.isEmpty(item.getHits())) {
                helper.setText(R.id.hitTextView, item.getHits());
            } else {
                helper.setText(R.id.hitTextView, "");
            }
        }
    }

    /**
     * Returns the text before the first '>'. A split of a non-empty string always has at least one
     * element, so index 0 exists; ">B" gives "", which convert shows as blank.
     */
    private String getPathUpValue(String path) {
        try {
            String[] pathGroup = path.split(">");
            return pathGroup[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the text between the first and second '>'. If there is no '>', or nothing follows it
     * as in "A>", index 1 is out of range; the exception is printed and "" is returned.
     */
    private String getPathDownValue(String path) {
        try {
            String[] pathGroup = path.split(">");
            return pathGroup[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public interface OnItemClickCallBack {
        void onClick(ExamTopicContentItemHolder item, int position);
    }

    public EstimateScoreKnowledgePointAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(EstimateScoreKnowledgePointAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
