/*
 * Binds each KnowledgePointItemChild of a knowledge-point row to a name label and reports taps on
 * the row's root layout through a single optional callback. KnowledgePointListAdapter creates one
 * of these per parent row and connects this callback to its own child callback when one is set.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild;

public class KnowledgePointListAdapterInner extends BaseQuickAdapter<KnowledgePointItemChild, BaseViewHolder> {
    // 回调
    private OnItemClickCallBackInner onItemClickCallBack;
    // Context
    private Context usedContext;
    public KnowledgePointListAdapterInner(Context context) {
        super(R.layout.list_item_knowledge_pointlist_inner);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePointItemChild item, int position) {
        if (item == null){
            return;
        }
        // knowledgePointListItemInnerRootLayout
        LinearLayout linearLayout = helper.findView(R.id.knowledgePointListItemInnerRootLayout);
        // The callback is looked up when the tap happens, so setting it after binding still takes
        // effect, and with no callback set the tap does nothing.
        linearLayout.setOnClickListener(view -> {
            if (onItemClickCallBack!= null){
                onItemClickCallBack.onClick(item,position);
            }
        });
        // An empty or null name writes an empty string so a recycled view drops the previous
        // child's text.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.nameTextView,item.getName());
        }else {
            helper.setText(R.id.nameTextView,"");
        }
    }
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
