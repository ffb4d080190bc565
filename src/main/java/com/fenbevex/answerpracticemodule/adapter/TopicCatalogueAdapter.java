/*
 * Binds top-level catalogue rows of RollCatalogueItem and nests a TopicCatalogueAdapterInner
 * inside each row to show that row's secondList. Every bind builds a fresh inner adapter rooted at
 * the row's id with level 0. It then wires two click paths. A tap on the row itself goes to
 * onItemClickCallBack. A tap on any nested child goes through the inner adapter's callback and out
 * to onItemClickCallBackInner, together with this parent row and its position. Each row shows
 * either a score, or a done/total count with a percentage bar, plus a lock icon and background
 * chosen by the pay flag.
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
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class TopicCatalogueAdapter extends BaseQuickAdapter<RollCatalogueItem, BaseViewHolder> {
    private ArrayList<TopicCatalogueAdapterInner>  catalogueAdapterInnerList=new ArrayList<>();
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Context used while binding to build inner adapters and layout managers and to load
     * drawables.
     */
    private Context usedContext;
    /**
     * Read at bind time, so it must be set before rows are bound; a row bound while it is null
     * gets an inner adapter with no forwarding until that row is bound again.
     */
    private OnItemClickCallBackInner onItemClickCallBackInner;
    public TopicCatalogueAdapter(Context context){
        super(R.layout.list_item_paperlist_second_level_new);
        this.usedContext=context;
    }

    public ArrayList<TopicCatalogueAdapterInner> getCatalogueAdapterInnerList() {
        return catalogueAdapterInnerList;
    }

    public void setCatalogueAdapterInnerList(ArrayList<TopicCatalogueAdapterInner> catalogueAdapterInnerList) {
        this.catalogueAdapterInnerList = catalogueAdapterInnerList;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCatalogueItem item, int position) {
        if(item!=null){
            AppCompatImageView leftImageView=helper.findView(R.id.leftImageView);
            // The arrow appears only when has_child is exactly the string "1", but its image is
            // chosen from isExpand even when the arrow is hidden.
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

            RecyclerView secondRecyclerView=helper.findView(R.id.secondRecyclerView);
            // A new inner adapter and layout manager are made on every bind, so nothing from a
            // recycled view's previous item carries over into the nested list.
            TopicCatalogueAdapterInner catalogueAdapterInner=new TopicCatalogueAdapterInner(usedContext);
            catalogueAdapterInner.setFirstParentItemId(item.getId());
            catalogueAdapterInner.setLevel(0);
            if(onItemClickCallBackInner!=null){
                // Forwards a nested tap upward, adding this row's item and its position in this
                // adapter; the level argument from the inner adapter is dropped here.
                catalogueAdapterInner.setOnItemClickCallBack(new TopicCatalogueAdapterInner.OnItemClickCallBackInner() {
                    @Override
                    public void onClick(RollCatalogueItem childItem, int childPosition, TopicCatalogueAdapterInner adapter,int level) {
                        onItemClickCallBackInner.onClickInner(childItem,childPosition,adapter,item,position);
                    }
                });
            }
            RecyclerViewLinearlayoutManager mLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(mLayoutManager);
            secondRecyclerView.setAdapter(catalogueAdapterInner);
            // Assumes getSecondList() returns a list, not null; an empty list still resets the
            // nested adapter so a recycled view shows no stale children.
            if (item != null&&item.getSecondList().size()>0) {
                catalogueAdapterInner.setList(item.getSecondList());
                secondRecyclerView.setVisibility(View.VISIBLE);
            }else{
                catalogueAdapterInner.setList(new ArrayList<>());
                secondRecyclerView.setVisibility(View.GONE);
            }

            // Expansion has the final say on visibility, overriding the step above: a collapsed
            // row hides its children even when secondList has items, and an expanded row with an
            // empty list shows an empty nested list.
            if(item.isExpand()){
                secondRecyclerView.setVisibility(View.VISIBLE);
            }else{
                secondRecyclerView.setVisibility(View.GONE);
            }

            LinearLayout rootLayout=helper.findView(R.id.clickPaperListRootLayout);
            rootLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                  if(onItemClickCallBack!=null){
                      onItemClickCallBack.onClick(item,position);
                  }
                }
            });

            // Empty or null names are set to "" so a recycled view never keeps the previous row's
            // title.
            if(!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.rollNameTextView, item.getName());
            }else{
                helper.setText(R.id.rollNameTextView, "");
            }
            LinearLayout showPartLayout = helper.findView(R.id.showPartLayout);
            LinearLayout doneScoreLayout = helper.findView(R.id.doneScoreLayout);
            AppCompatTextView doneScoreTextView = helper.findView(R.id.doneScoreTextView);

            AppCompatTextView myTopicNumberTextView = helper.findView(R.id.myTopicNumberTextView);
            ContentLoadingProgressBar paperProgressBar = helper.findView(R.id.paperProgressBar);
            // A non-empty score replaces the progress part entirely; each '分' character is
            // removed, so "85分" displays as "85".
            if (!TextUtils.isEmpty(item.getScore())) {
                String showScoreStr=item.getScore().replace("分","");
                doneScoreLayout.setVisibility(View.VISIBLE);
                doneScoreTextView.setText(showScoreStr);
                showPartLayout.setVisibility(View.GONE);
            }else{
                showPartLayout.setVisibility(View.VISIBLE);
                doneScoreLayout.setVisibility(View.GONE);
                doneScoreTextView.setText("");
                // The count text and the progress bar both need done_number and topic_number to be
                // non-empty; for example "3" and "10" give the text "3/10" and a bar at 30.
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
            // Only a need_pay of exactly "1" shows the lock and the alternate background; any
            // other value, including null, gets the plain one.
            if ("1".equals(item.getNeed_pay())) {
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left15_grayf7f7f7));
                lockImageView.setVisibility(View.VISIBLE);
            } else {
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                lockImageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Any exception while setting the bar is printed and swallowed, leaving the bar as it was.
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
     * Turns two numeric strings into a whole percentage in 0..100. Unparseable input, or a total
     * of zero or less, yields 0. Any ratio above 0 but under 1 percent is raised to 1, so a
     * started paper never shows as untouched. For example, 1 of 200 gives 0.5 and shows 1; 2 of 3
     * gives 66.67 and truncates to 66; 7 of 3 gives 233 and is capped at 100.
     */
    private int getProgressValue(String done_number,String totalNumberStr) {
        int progress = 0;
        try {
            float doneNumber = Float.parseFloat(done_number);
            float totalNumber = Float.parseFloat(totalNumberStr);
            if (totalNumber > 0) {
                float progressFloat = doneNumber / totalNumber * 100;
                if (progressFloat > 0) {
                    if (progressFloat < 1) {
                        progress = 1;
                    }else if(progressFloat>100){
                        progress=100;
                    }else {
                        progress =(int) progressFloat;
                    }
                } else {
                    progress = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack{
        void onClick(RollCatalogueItem item, int position);
    }

    public interface OnItemClickCallBackInner{
        /**
         * childPosition is the tapped item's position inside its own nested adapter;
         * childParentPositon is the top-level row's position in this adapter.
         */
        void onClickInner(RollCatalogueItem item, int childPosition, TopicCatalogueAdapterInner adapter, RollCatalogueItem parentPaperListItem,int childParentPositon);
    }

    public TopicCatalogueAdapter.OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(TopicCatalogueAdapter.OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }
}
