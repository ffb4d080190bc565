/*
 * Binds each PaperListItem into an expandable second-level row that holds its own nested
 * RecyclerView of child papers drawn by PaperListAdapterInner. Each bind builds a new inner
 * adapter and layout manager, fills them from getSecondList, and shows the nested list only when
 * the item is expanded. Taps on the row itself go to OnItemClickCallBack, while taps on a child
 * row are forwarded through OnItemClickCallBackInner together with the inner adapter and the
 * parent item and position. The rest of convert fills the name, a score for finished papers, a
 * done/total count and bar, a lock and an unfinished badge.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class PaperListsSecondLevelAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {
    /**
     * Used to build the inner adapter and its layout manager on every bind.
     */
    private Context                     usedContext;
    private OnItemClickCallBack         onItemClickCallBack;
    /**
     * Read at bind time, so it must be set before rows are bound; rows bound while it is null get
     * an inner adapter with no click callback, and their child taps go nowhere.
     */
    private OnItemClickCallBackInner    onItemClickCallBackInner;

    public PaperListsSecondLevelAdapter(Context context){
        super(R.layout.list_item_paperlist_second_level);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperListItem mItem, int position) {
        if (mItem != null) {
            //左箭头
            AppCompatImageView leftImageView = holder.findView(R.id.leftImageView);
            if (mItem.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }
            //第三层级
            RecyclerView secondRecyclerView = holder.findView(R.id.secondRecyclerView);
            // A fresh inner adapter on each bind means the nested list never carries over items
            // from whatever this recycled row showed before.
            PaperListAdapterInner paperListAdapterInner = new PaperListAdapterInner(usedContext);
            if (onItemClickCallBackInner != null){
                // The lambda captures this bind's inner adapter, parent item and position, and
                // passes them along with the tapped child and its index.
                paperListAdapterInner.setOnItemClickCallBack((mItemInner, mPositionInner) -> {
                    onItemClickCallBackInner.onClickInner(mItemInner,mPositionInner,paperListAdapterInner,mItem,position);
                });
            }
            RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(usedContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(layoutManager);
            secondRecyclerView.setAdapter(paperListAdapterInner);
            // size() is called on getSecondList, so it must not return null; an empty list gives
            // the inner adapter a new empty list instead.
            if (mItem != null && mItem.getSecondList().size() > 0) {
                paperListAdapterInner.setList(mItem.getSecondList());
                secondRecyclerView.setVisibility(View.VISIBLE);
            } else {
                paperListAdapterInner.setList(new ArrayList<>());
                secondRecyclerView.setVisibility(View.GONE);
            }
            // Final visibility of the nested list follows isExpand alone and overrides the choice
            // made from the list size just above; the list contents are set either way.
            if (mItem.isExpand()) {
                secondRecyclerView.setVisibility(View.VISIBLE);
            } else {
                secondRecyclerView.setVisibility(View.GONE);
            }
            //相当于整体条目
            LinearLayout paperListRootLayout = holder.findView(R.id.paperListRootLayout);
            paperListRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(mItem, position);
                }
            });
            //难度
            if (!TextUtils.isEmpty(mItem.getDone_number())) {
                holder.setText(R.id.difficultyTextView, mItem.getDone_number());
            } else {
                holder.setText(R.id.difficultyTextView, "");
            }
            //试卷名称
            if (!TextUtils.isEmpty(mItem.getRoll_name())) {
                // Unlike the inner rows, the name here always goes through getRollName, with a
                // 15-character cut.
                holder.setText(R.id.rollNameTextView, getRollName(mItem.getRoll_name()));
            } else {
                holder.setText(R.id.rollNameTextView, "");
            }
            //显示答题得分
            LinearLayout      doneScoreLayout   = holder.findView(R.id.doneScoreLayout);//得分
            AppCompatTextView doneScoreTextView = holder.findView(R.id.doneScoreTextView);//分值
            // A score shows only when self_done_status is "3" and the score is non-empty, with "分"
            // removed, e.g. "92分" shows as "92"; every other status hides the score layout.
            if ("3".equals(mItem.getSelf_done_status())) {//已完成
                if (!TextUtils.isEmpty(mItem.getSelf_done_score())) {
                    String score = mItem.getSelf_done_score().replace("分", "");
                    doneScoreLayout.setVisibility(View.VISIBLE);
                    doneScoreTextView.setText(score);
                } else {
                    doneScoreLayout.setVisibility(View.GONE);
                    doneScoreTextView.setText("");
                }
            } else {//未完成
                doneScoreLayout.setVisibility(View.GONE);
            }
            //答对题号
            AppCompatTextView myTopicNumberTextView = holder.findView(R.id.myTopicNumberTextView);
            // Same non-empty rule for both count and bar as in the inner rows: "7" of "20" shows
            // "7/20" and a bar at 35.
            if (!TextUtils.isEmpty(mItem.getMy_topic_number()) && !TextUtils.isEmpty(mItem.getTotal_topic_number())) {
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                myTopicNumberTextView.setText(mItem.getMy_topic_number() + "/" + mItem.getTotal_topic_number());
            } else {
                myTopicNumberTextView.setVisibility(View.GONE);
                myTopicNumberTextView.setText("");
            }
            //进度条
            ContentLoadingProgressBar paperProgressBar = holder.findView(R.id.paperProgressBar);
            if (!TextUtils.isEmpty(mItem.getMy_topic_number()) && !TextUtils.isEmpty(mItem.getTotal_topic_number())) {
                setPaperProgressBar(paperProgressBar, mItem);
                paperProgressBar.setVisibility(View.VISIBLE);
            } else {
                paperProgressBar.setVisibility(View.GONE);
            }
            //锁
            AppCompatImageView lockImageView = holder.findView(R.id.lockImageView);
            //待完成
            AppCompatTextView undoneTextView = holder.findView(R.id.undoneTextView);
            // Here unlock "2" alone shows the lock, without looking at unlock_type, and the
            // unfinished badge is set independently of it, so both can be visible at once.
            if ("2".equals(mItem.getUnlock())){//不解锁
                lockImageView.setVisibility(View.VISIBLE);
            }else {
                lockImageView.setVisibility(View.GONE);
            }
            if ("2".equals(mItem.getSelf_done_status())){//未完成
                undoneTextView.setVisibility(View.VISIBLE);
            }else {
                undoneTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the first 15 characters and appends "...", e.g. a 20-character name becomes 15
     * characters plus the dots; a name under 15 characters makes substring throw and comes back
     * unchanged from the empty catch.
     */
    private String getRollName(String rollName) {
        String mRollName = rollName;
        try {
            mRollName = mRollName.substring(0, 15) + "...";
        } catch (Exception e) {
        }
        return mRollName;
    }

    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, PaperListItem mPaperItem) {
        try {

            paperProgressBar.setProgress(getProgressValue(mPaperItem.getMy_topic_number(), mPaperItem.getTotal_topic_number()));
            paperProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncated percentage of correct over total that raises any value between 0 and 1 to 1 and
     * caps at 100: 1 of 150 is about 0.67 and becomes 1, 19 of 20 gives 95. Zero progress, a total
     * of zero or less, or an unparsable string return 0.
     */
    private int getProgressValue(String myCorrectNumber, String topicNumber) {
        int result = 0;
        try {
            float correctNumber      = Float.parseFloat(myCorrectNumber);//答对数
            float allNumber          = Float.parseFloat(topicNumber);//总数
            float percentageDecimals = 0.0f;//百分比
            if (allNumber > 0) {
                percentageDecimals = correctNumber / allNumber * 100;
                if (percentageDecimals > 0) {
                    if (percentageDecimals < 1) {
                        percentageDecimals = 1;
                    }
                    if (percentageDecimals > 100) {
                        percentageDecimals = 100;
                    }
                    result = (int) percentageDecimals;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Receives taps on the second-level row itself, with the position captured at bind time.
     */
    public interface OnItemClickCallBack {
        void onClick(PaperListItem mItem, int mPosition);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Passes the tapped child and its index, the inner adapter that drew it, and the parent item
     * with its position captured when the parent row was bound.
     */
    public interface OnItemClickCallBackInner {
        void onClickInner(PaperListItem mItemInner, int mPositionInner, PaperListAdapterInner mPaperListAdapterInner, PaperListItem mItem, int mPosition);
    }

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }
}
