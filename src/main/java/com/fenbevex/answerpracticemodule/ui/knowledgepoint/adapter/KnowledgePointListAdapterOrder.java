/*
 * Binds KnowledgePointItemChild entries with the same name label and tap callback as the inner
 * adapter, but inflates list_item_knowledge_pointlist_order for each row. That layout must still
 * contain the ids knowledgePointListItemInnerRootLayout and nameTextView, because convert looks
 * them up.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild;

public class KnowledgePointListAdapterOrder extends BaseQuickAdapter<KnowledgePointItemChild, BaseViewHolder> {
    // 回调
    private OnItemClickCallBackInner onItemClickCallBack;
    // Context
    private Context usedContext;
    public KnowledgePointListAdapterOrder(Context context) {
        super(R.layout.list_item_knowledge_pointlist_order);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePointItemChild item, int position) {
        if (item == null){
            return;
        }
        // knowledgePointListItemInnerRootLayout
        LinearLayout linearLayout = helper.findView(R.id.knowledgePointListItemInnerRootLayout);
        // The callback is read at tap time, so it can be set after the list is bound, and with no
        // callback set the tap does nothing.
        linearLayout.setOnClickListener(view -> {
            if (onItemClickCallBack!= null){
                onItemClickCallBack.onClick(item,position);
            }
        });
        // Clearing the text for an empty or null name keeps a reused row from showing the previous
        // entry's name.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.nameTextView,item.getName());
        }else {
            helper.setText(R.id.nameTextView,"");
        }
    }
    /**
     * This interface has the same shape as the one in KnowledgePointListAdapterInner but is a
     * separate type, so a listener written for one cannot be passed to the other.
     */
    public interface OnItemClickCallBackInner{
        void onClick(KnowledgePointItemChild knowledgePointItem, int position);
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
