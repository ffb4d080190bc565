/*
 * A quick adapter for PaperListItem rows shown with the daily error record layout. Binding only
 * attaches a click handler to each row's root layout, and that handler reports the item and its
 * bind position to an optional callback. No text is set on the row here.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

public class DailyErrorRecordAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private Context usedContext;

    /**
     * Optional click listener, read when a click happens; while it is null, taps do nothing.
     */
    private OnItemClickCallBackInner onItemClickCallBack;

    /**
     * 构造方法
     */
    public DailyErrorRecordAdapter(Context context) {
        super(R.layout.list_item_errorrecord_daily);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperListItem o, int position) {
        if (o != null) {
            LinearLayout paperListRootLayout = holder.findView(R.id.paperListRootLayout);
            // Set again on every bind, so a recycled row reports its current item; the position is
            // the one captured when the row was bound.
            paperListRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(o, position);
                }
            });
        }
    }

    /**
     * 设置回调
     */
    public interface OnItemClickCallBackInner {
        /**
         * 点击
         *
         * @param item
         */
        void onClick(PaperListItem item, int position);
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
