/*
 * Binds catalogue entries into rows of one layout, writing each entry's name into the row. Taps on
 * the row's inner layout go to a callback that can be set or replaced at any time. The callback is
 * read when the tap happens, not when the row is bound.
 */
package com.fenbevex.answerpracticemodule.ui.exam.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem;

public class RollTypeAdapterOrder extends BaseQuickAdapter<RollCatalogueItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBackInner onItemClickCallBack;

    public RollTypeAdapterOrder(Context mContext) {
        super(R.layout.list_item_knowledge_pointlist_order);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCatalogueItem item, int position) {

        // A null entry leaves the recycled row as it was, so the row keeps whatever an earlier
        // entry wrote.
        if (item != null) {

            LinearLayout groupInnerLayout = helper.findView(R.id.knowledgePointListItemInnerRootLayout);

            // The listener is set again on every bind, so a recycled row reports the item and
            // position it now shows.
            groupInnerLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // A null or empty name clears the text, so a recycled view does not keep an earlier
            // row's name.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.nameTextView, item.getName());
            } else {
                helper.setText(R.id.nameTextView, "");
            }
        }
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBackInner {

        void onClick(RollCatalogueItem item, int position);
    }
}
