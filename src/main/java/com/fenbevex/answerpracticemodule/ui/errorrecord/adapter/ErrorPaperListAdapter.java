/*
 * A quick adapter for paper rows in the error list that shows the paper name and a wrong/total
 * count pair. The two count views are set together, because whether the total gets a "/" prefix
 * depends on whether a wrong count is present. Empty values hide their view with GONE and clear
 * its text. Row taps go to an optional callback with the item and the bind position.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

public class ErrorPaperListAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * 构造方法
     */
    public ErrorPaperListAdapter(Context context) {
        super(R.layout.list_item_paperlist_error);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperListItem o, int position) {
        if (o != null) {
            LinearLayout paperListErrorRootLayout = holder.findView(R.id.paperListErrorRootLayout);
            // Rebound on every bind so the callback gets this row's item and the position captured
            // at bind time.
            paperListErrorRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(o, position);
                }
            });
//            名称
            if(!TextUtils.isEmpty(o.getRoll_name())){
                holder.setText(R.id.rollNameTextView, o.getRoll_name());
            }else {
                holder.setText(R.id.rollNameTextView, "");
            }

            // Both views are fetched up front because their text and visibility are decided
            // together below.
            AppCompatTextView wrongNumberTextView = holder.findView(R.id.wrongNumberTextView);
            AppCompatTextView totalNumberTextView = holder.findView(R.id.totalNumberTextView);
//            错题数量
            if(!TextUtils.isEmpty(o.getMy_topic_wrong_number())){
                wrongNumberTextView.setText(o.getMy_topic_wrong_number());
                wrongNumberTextView.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(o.getTotal_topic_number())){
                    // The "/" is added only when a wrong count is shown before it.
                    totalNumberTextView.setText("/" + o.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                }else {
                    totalNumberTextView.setText("");
                    // GONE removes the view from layout, so no space is left where the total would
                    // be.
                    totalNumberTextView.setVisibility(View.GONE);
                }
            }else {
                wrongNumberTextView.setText("");
                // The wrong count is hidden, not just emptied, so the total moves to its place.
                wrongNumberTextView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(o.getTotal_topic_number())){
                    totalNumberTextView.setText(o.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                }else {
                    totalNumberTextView.setText("");
                    totalNumberTextView.setVisibility(View.GONE);
                }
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
         * @param o
         */
        void onClick(PaperListItem o, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
