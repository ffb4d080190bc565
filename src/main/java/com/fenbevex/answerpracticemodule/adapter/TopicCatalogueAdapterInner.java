/*
 * Binds nested catalogue rows and recurses. Every bound row creates another
 * TopicCatalogueAdapterInner for its own secondList, one level deeper and carrying the same
 * firstParentItemId. Each child adapter's callback forwards straight to this adapter's callback. A
 * tap at any depth therefore climbs the chain of adapters until it reaches the callback installed
 * by the top-level row. Rows show a name, an expand arrow, a lock chosen by the pay flag, and
 * either a score or a done/total count with a progress bar.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class TopicCatalogueAdapterInner extends BaseQuickAdapter<RollCatalogueItem, BaseViewHolder> {
    /**
     * Depth of this adapter in the tree: 0 for the list under a top-level row, one more for each
     * list nested below it; it is sent out with every click.
     */
    private int level;
    /**
     * Id of the top-level row this subtree belongs to; it is copied unchanged into every
     * descendant adapter.
     */
    private String firstParentItemId="";
    private Context usedContext;
    private OnItemClickCallBackInner onItemClickCallBack;

    public String getFirstParentItemId() {
        return firstParentItemId;
    }

    public void setFirstParentItemId(String firstParentItemId) {
        this.firstParentItemId = firstParentItemId;
    }

    public TopicCatalogueAdapterInner(Context context){
        super(R.layout.list_item_paperlist_inner_new);
        this.usedContext=context;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCatalogueItem item, int position) {
        if(item!=null){
            LogDebug.d("setParentPaperListItem1:"+firstParentItemId);
            LogDebug.d("setParentPaperListItem2:"+item.getId());
            int levelLocal= item.getLevelLocal();
            item.setLevelLocal(levelLocal+1);
            LogDebug.d("setParentPaperListItem3:"+item.getLevelLocal());
            TopicCatalogueAdapterInner catalogueAdapterInner = new TopicCatalogueAdapterInner(usedContext);
            // The child adapter's level is one deeper than this adapter's level.
            catalogueAdapterInner.setLevel(level + 1);
            catalogueAdapterInner.setFirstParentItemId(firstParentItemId);
            // The forwarder reads onItemClickCallBack when a click happens, not when the child is
            // made, so a callback set on this adapter later still receives clicks from children
            // already built.
            catalogueAdapterInner.setOnItemClickCallBack(new OnItemClickCallBackInner() {
                @Override
                public void onClick(RollCatalogueItem item, int position, TopicCatalogueAdapterInner adapter, int level) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(item, position, adapter,level);
                    }
                }
            });
            LinearLayout rootLayout = helper.findView(R.id.paperListClickLayout);
            // The tapped row reports this adapter and this adapter's level, not those of the
            // top-level list.
            rootLayout.setOnClickListener(view -> {
                // ignore repeated clicks within 400 ms
                long currenTimeZone = System.currentTimeMillis();
                // lastClickTime belongs to the adapter, so the window is shared by all rows of
                // this one list: a tap on a different row within 400 ms of the last accepted tap
                // is dropped too.
                if (currenTimeZone - lastClickTime < 400) {
                    return;
                }
                lastClickTime = currenTimeZone;
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position, TopicCatalogueAdapterInner.this,level);
                }
            });

            AppCompatImageView leftImageView=helper.findView(R.id.leftImageView);
            // Same rule as top-level rows: the arrow shows only for has_child "1", and its image
            // follows isExpand even when hidden.
            if("1".equals(item.getHas_child())){
                leftImageView.setVisibility(View.VISIBLE);
            }else{
                leftImageView.setVisibility(View.GONE);
            }
            if(item.isExpand()){
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            }else{
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }

            LinearLayout showPartLayout = helper.findView(R.id.showPartLayout);

            AppCompatTextView myTopicNumberTextView = helper.findView(R.id.myTopicNumberTextView);
            ContentLoadingProgressBar paperProgressBar = helper.findView(R.id.paperProgressBar);

            LinearLayout doneScoreLayout = helper.findView(R.id.doneScoreLayout);
            AppCompatTextView doneScoreTextView = helper.findView(R.id.doneScoreTextView);
            // A score hides the count and progress part; '分' characters are stripped, so "72分"
            // displays as "72".
            if (!TextUtils.isEmpty(item.getScore())) {
                String showScoreStr=item.getScore().replace("分","");
                doneScoreLayout.setVisibility(View.VISIBLE);
                doneScoreTextView.setText(showScoreStr);
                showPartLayout.setVisibility(View.GONE);
            }else{
                showPartLayout.setVisibility(View.VISIBLE);
                doneScoreLayout.setVisibility(View.GONE);
                doneScoreTextView.setText("");
                // The count and bar need both strings non-empty; "4" and "8" give "4/8" and a bar
                // at 50.
                if (!TextUtils.isEmpty(item.getDone_number())&&!TextUtils.isEmpty(item.getTopic_number())) {
                    myTopicNumberTextView.setVisibility(View.VISIBLE);
                    myTopicNumberTextView.setText(item.getDone_number() + "/" + item.getTopic_number());
                }else{
                    myTopicNumberTextView.setVisibility(View.GONE);
                    myTopicNumberTextView.setText("");
                }
                if (!TextUtils.isEmpty(item.getDone_number())&&!TextUtils.isEmpty(item.getTopic_number())) {
                    setPaperProgressBar(paperProgressBar, item);
                    paperProgressBar.setVisibility(View.VISIBLE);
                } else {
                    paperProgressBar.setVisibility(View.GONE);
                }
            }


            AppCompatImageView lockImageView = helper.findView(R.id.lockImageView);
            // Only a need_pay of "1" shows the lock; the two backgrounds differ from the ones the
            // top-level rows use.
            if ("1".equals(item.getNeed_pay())) {
                lockImageView.setVisibility(View.VISIBLE);
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left15_grayf0f0f0));
            } else {
                lockImageView.setVisibility(View.GONE);
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_view_grayf7f7f7));
            }

            if(!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.rollNameTextView, item.getName());
            }else{
                helper.setText(R.id.rollNameTextView, "");
            }

            // Unlike the top-level adapter, the nested list's visibility here depends only on
            // whether secondList is empty, not on isExpand; getSecondList() is assumed non-null.
            RecyclerView secondRecyclerView=helper.findView(R.id.secondRecyclerView);
            RecyclerViewLinearlayoutManager mLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(mLayoutManager);
            secondRecyclerView.setAdapter(catalogueAdapterInner);
            if (item != null&&item.getSecondList().size()>0) {
                catalogueAdapterInner.setList(item.getSecondList());
                secondRecyclerView.setVisibility(View.VISIBLE);
            }else{
                catalogueAdapterInner.setList(new ArrayList<>());
                secondRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Time of the last accepted tap in this adapter, in System.currentTimeMillis units; starting
     * at 0 lets the first tap through.
     */
    private long lastClickTime=0L;
    /**
     * Any exception while setting the bar is printed and swallowed, leaving the bar unchanged.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, RollCatalogueItem item) {
        try {
            paperProgressBar.setProgress(getProgressValue(item.getDone_number(),item.getTopic_number()));
            paperProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncating percentage clamped to 0..100, returning 0 for unparseable input or a total of
     * zero or less. Small ratios are not rounded up here: 1 of 200 gives 0, 2 of 3 gives 66, 5 of
     * 4 gives 125 and is capped at 100, and a negative done count is raised to 0.
     */
    private int getProgressValue(String done_number,String totalNumberStr) {
        int progress = 0;
        try {
            float doneNumber = Float.parseFloat(done_number);
            float totalNumber = Float.parseFloat(totalNumberStr);
            if (totalNumber > 0) {
                progress = (int) (doneNumber / totalNumber * 100);
                if(progress<0){
                    progress=0;
                }
                if(progress>100){
                    progress=100;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBackInner{
        /**
         * adapter is the list that directly holds the tapped item and level is that adapter's
         * depth, while position is the item's index within that list.
         */
        void onClick(RollCatalogueItem item, int position, TopicCatalogueAdapterInner adapter,int level);
    }

}
