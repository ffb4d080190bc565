/*
 * Binds each KnowledgePointItem row of a two-level list. The arrow icon and the nested child list
 * both follow the item's expand flag, while the name and price depend on its unlock flag. Each
 * bind builds a fresh KnowledgePointListAdapterInner for the row's nested RecyclerView. Taps on
 * the row go to one callback, and taps on a child go to a second callback together with the child,
 * its position, that inner adapter, the parent item and the parent position.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItem;
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class KnowledgePointListAdapter extends BaseQuickAdapter<KnowledgePointItem, BaseViewHolder> {
    // 普通列表回调
    private OnItemClickCallBack onItemClickCallBack;
    // 二级列表回调
    private OnItemClickCallBackInner onItemClickCallBackInner;
    // Context
    private Context usedContext;
    /**
     * The context is kept to build the nested adapter and its layout manager on every bind.
     */
    public KnowledgePointListAdapter(Context context) {
        super(R.layout.list_item_knowledge_pointlist);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePointItem item, int position) {
        if (item == null){
            return;
        }
        // leftImageView
        AppCompatImageView leftImageViewStatus = helper.findView(R.id.leftImageView);
        // priceTextView
        AppCompatTextView priceTextViewTemp = helper.findView(R.id.priceTextView);
        // The arrow icon depends only on the expand flag, so changing isExpand and rebinding the
        // row switches it.
        if (item.isExpand()) {
            leftImageViewStatus.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
        }else {
            leftImageViewStatus.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
        }
        // 二级列表
        RecyclerView recyclerView = helper.findView(R.id.secondRecyclerView);
        // A new inner adapter and layout manager are made on every bind, so a recycled row's
        // nested list carries no state from the item it showed before.
        KnowledgePointListAdapterInner knowledgePointListAdapterInner = new KnowledgePointListAdapterInner(usedContext);
        // The child callback is checked when the row binds, not when a child is tapped, so a
        // callback set after rows are bound reaches them only once they are bound again.
        if (onItemClickCallBackInner != null){
            knowledgePointListAdapterInner.setOnItemClickCallBack((child, childPosition) ->
                    onItemClickCallBackInner.onClickInner(child,childPosition,knowledgePointListAdapterInner,item,position));
        }
        RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(usedContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(knowledgePointListAdapterInner);
        // An empty child list is replaced with a new empty list so a recycled view shows no
        // children left over from its previous item.
        if (item!=null && item.getChilds().size()>0){
            knowledgePointListAdapterInner.setList(item.getChilds());
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            knowledgePointListAdapterInner.setList(new ArrayList<>());
            recyclerView.setVisibility(View.GONE);
        }
        // This check runs last, so the expand flag alone decides whether the nested list is shown,
        // even when the item has children.
        if (item.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
        // knowledgePointListRootLayout
        LinearLayout linearLayout = helper.findView(R.id.knowledgePointListRootLayout);
        // position is captured at bind time, so the callback gets the index the row had when it
        // was last bound.
        linearLayout.setOnClickListener(view -> {
            if (onItemClickCallBack!= null){
                onItemClickCallBack.onClick(item,position);
            }
        });
        // Only the exact string "1" counts as unlocked. Any other value, including null, takes the
        // locked branch, which shortens the name and may show a price.
        if ("1".equals(item.getUnlock())){
            // 展示文字
            if (!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.nameTextView,item.getName());
            }else {
                helper.setText(R.id.nameTextView,"");
            }
            // 展示价格
            priceTextViewTemp.setText("");
            priceTextViewTemp.setVisibility(View.GONE);
        }else {
            // 展示文字
            if (!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.nameTextView,getNameValue(item.getName()));
            }else {
                helper.setText(R.id.nameTextView,"");
            }
            // 展示价格
            if (!TextUtils.isEmpty(item.getPrice())){
                // The price string is shown as given with a fixed suffix character appended, while
                // an empty price hides the view.
                priceTextViewTemp.setText(item.getPrice()+"\u5143");
                priceTextViewTemp.setVisibility(View.VISIBLE);
            }else {
                priceTextViewTemp.setText("");
                priceTextViewTemp.setVisibility(View.GONE);
            }
        }
    }
    // 截取前14个字符并加省略号，不足14个字符时原样返回
    private String getNameValue(String str){
        // substring(0,14) throws for names shorter than 14 characters, and the catch keeps the
        // original. For example, a 16-character name becomes its first 14 characters plus "...", a
        // 10-character name stays as is, and a name of exactly 14 characters still gets "..."
        // appended.
        String tempValue = str;
        try {
            tempValue = str.substring(0,14)+"...";
        }catch (Exception e){

        }
        return tempValue;
    }
    public interface OnItemClickCallBack{
        void onClick(KnowledgePointItem knowledgePointItem, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Besides the child and its index, the handler receives the inner adapter that shows the child
     * and the parent item with its index in the outer list.
     */
    public interface OnItemClickCallBackInner{
        void onClickInner(KnowledgePointItemChild child, int position,
                          KnowledgePointListAdapterInner adapterInner,KnowledgePointItem parentItem,int parentPosition);
    }

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }
}
