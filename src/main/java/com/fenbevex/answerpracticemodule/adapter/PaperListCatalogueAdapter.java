/*
 * Binds each RollCatalogueItem into one catalogue row with an expand arrow, the name, either a
 * score or a done/total progress block, and a pay lock. convert shows the arrow only for items
 * that have children and swaps its icon by isExpand; a non-empty score replaces the progress block
 * entirely. getProgressValue converts the done and total strings into the bar value, and row taps
 * go to the single OnItemClickCallBack. The constructor's context is used to load the progress
 * block's background drawable.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem;

public class PaperListCatalogueAdapter extends BaseQuickAdapter<RollCatalogueItem, BaseViewHolder> {
    private Context                     usedContext;
    private PaperListCatalogueAdapter.OnItemClickCallBack onItemClickCallBack;

    public PaperListCatalogueAdapter(Context context) {
        super(R.layout.list_item_paperlist_one);
        this.usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, RollCatalogueItem mItem, int position) {
        if (mItem != null) {
            //左箭头
            AppCompatImageView leftImageView = holder.findView(R.id.leftImageView);
            // The arrow is visible only when has_child is "1"; its icon is set from isExpand below
            // whether or not it is visible.
            if ("1".equals(mItem.getHas_child())) {//有第三层级
                leftImageView.setVisibility(View.VISIBLE);
            } else {//没有第三层级
                leftImageView.setVisibility(View.GONE);
            }
            if (mItem.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }
            //相当于整体条目
            LinearLayout paperListRootLayout = holder.findView(R.id.paperListRootLayout);
            paperListRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(mItem, position);
                }
            });
            //试卷名称
            if (!TextUtils.isEmpty(mItem.getName())) {
                holder.setText(R.id.rollNameTextView, mItem.getName());
            } else {
                holder.setText(R.id.rollNameTextView, "");
            }
            //做题进度（做题数/题量）
            LinearLayout      showPartLayout    = holder.findView(R.id.showPartLayout);//做题进度部分
            LinearLayout      doneScoreLayout   = holder.findView(R.id.doneScoreLayout);//得分
            AppCompatTextView doneScoreTextView = holder.findView(R.id.doneScoreTextView);//分值
            AppCompatTextView myTopicNumberTextView = holder.findView(R.id.myTopicNumberTextView);//做题数
            ContentLoadingProgressBar paperProgressBar = holder.findView(R.id.paperProgressBar);//进度条
            // A non-empty score takes precedence: the score layout shows the score with "分"
            // removed, e.g. "85分" becomes "85", and the whole progress block is hidden, so the
            // count and bar are not touched on this path.
            if (!TextUtils.isEmpty(mItem.getScore())) {//有分数
                String score = mItem.getScore().replace("分", "");
                doneScoreLayout.setVisibility(View.VISIBLE);
                doneScoreTextView.setText(score);
                showPartLayout.setVisibility(View.GONE);
            } else {//没有分数，显示做题进度
                showPartLayout.setVisibility(View.VISIBLE);
                doneScoreLayout.setVisibility(View.GONE);
                doneScoreTextView.setText("");
                // Both the count text and the bar need done_number and topic_number non-empty; "3"
                // and "10" show "3/10" and a bar at 30.
                if (!TextUtils.isEmpty(mItem.getDone_number()) && !TextUtils.isEmpty(mItem.getTopic_number())) {
                    myTopicNumberTextView.setVisibility(View.VISIBLE);
                    myTopicNumberTextView.setText(mItem.getDone_number() + "/" + mItem.getTopic_number());
                } else {
                    myTopicNumberTextView.setVisibility(View.GONE);
                    myTopicNumberTextView.setText("");
                }
                if (!TextUtils.isEmpty(mItem.getDone_number()) && !TextUtils.isEmpty(mItem.getTopic_number())) {
                    setPaperProgressBar(paperProgressBar, mItem);
                    paperProgressBar.setVisibility(View.VISIBLE);
                } else {
                    paperProgressBar.setVisibility(View.GONE);
                }
            }
            //锁
            AppCompatImageView lockImageView = holder.findView(R.id.lockImageView);
            // need_pay "1" switches the progress block to the shape_corner_left15_grayf7f7f7
            // drawable and shows the lock; any other value sets shape_white_view and hides it.
            // Both branches set the background because recycled rows would otherwise keep the
            // previous item's drawable.
            if ("1".equals(mItem.getNeed_pay())){//需要付费
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_left15_grayf7f7f7));
                lockImageView.setVisibility(View.VISIBLE);
            }else {
                showPartLayout.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                lockImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parse failures are handled inside getProgressValue; this catch only prints other exceptions
     * thrown while setting the bar.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, RollCatalogueItem mItem) {
        try {

            paperProgressBar.setProgress(getProgressValue(mItem.getDone_number(), mItem.getTopic_number()));
            paperProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Percent of done over total, but any value above 0 and below 1 is raised to 1, so nonzero
     * progress always yields at least 1: 1 done of 200 is 0.5 and becomes 1, while 0 done stays 0.
     * Values over 100 clamp to 100 and fractions are truncated, e.g. 2 of 3 gives 66. A total of
     * zero or less, or an unparsable string, returns 0.
     */
    private int getProgressValue(String doneNumber, String topicNumber) {
        int result = 0;
        try {
            float doneValue  = Float.parseFloat(doneNumber);
            float totalValue = Float.parseFloat(topicNumber);
            float value      = 0.0f;
            if (totalValue > 0) {
                value = doneValue / totalValue * 100;
                if (value > 0) {
                    if (value < 1) {
                        value = 1;
                    }
                    if (value > 100) {
                        value = 100;
                    }
                    result = (int) value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Receives the tapped catalogue item with the position captured at bind time.
     */
    public interface OnItemClickCallBack {
        void onClick(RollCatalogueItem mItem, int mPosition);
    }

    public PaperListCatalogueAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(PaperListCatalogueAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
