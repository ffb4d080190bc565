/*
 * Binds expandable paper groups. Each row shows an arrow icon for its expanded state, its paper
 * name shortened at 15 characters and an answered/total count, and it holds a nested vertical list
 * of child papers that is visible only while the group is expanded. A tap on the row goes to
 * OnItemClickCallBack with the group. A tap on a child goes to OnItemClickCallBackInner with the
 * child, its position, the nested adapter, the parent group and the parent's position. The adapter
 * never changes isExpand itself; each row shows whatever state the item holds at bind time.
 */
package com.fenbevex.answerpracticemodule.ui.practicerecord.adapter;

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
import com.fenbevex.answerpracticemodule.adapter.PaperListAdapterInner;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class PaperListsSecondLevelDoneAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private Context usedContext;

    public PaperListsSecondLevelDoneAdapter(Context usedContext) {
        super(R.layout.list_item_paperlist_second_level_done);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PaperListItem item, int i) {
        if (item != null) {
            AppCompatImageView leftImageView = baseViewHolder.findView(R.id.leftImageView);

            // The icon must follow isExpand on every bind, because the same image view is reused
            // for other groups.
            if (item.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);

            }

            RecyclerView secondRecyclerView = baseViewHolder.findView(R.id.secondRecyclerView);
            // A fresh nested adapter and layout manager are made on every bind, so the child list
            // always reflects the current item and no state carries over from a recycled row.
            final PaperListAdapterInner paperListAdapterInner = new PaperListAdapterInner(usedContext);
            paperListAdapterInner.setShowBeginTime(true);

            // Inner clicks are wired only if OnItemClickCallBackInner is set before this row
            // binds; setting it later has no effect until the row is bound again.
            if (null != onItemClickCallBackInner) {
                paperListAdapterInner.setOnItemClickCallBack((item1, i1) -> {
                    onItemClickCallBackInner.onClickInner(item1, i1, paperListAdapterInner, item, i);
                });
            }
            RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
            recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
            secondRecyclerView.setAdapter(paperListAdapterInner);
            // Children are loaded when the list is non-empty and an empty list is set otherwise;
            // the visibility chosen here is overridden just below by isExpand.
            if (null != item && item.getSecondList().size() > 0) {
                paperListAdapterInner.setList(item.getSecondList());
                secondRecyclerView.setVisibility(View.VISIBLE);
            } else {
                paperListAdapterInner.setList(new ArrayList<>());
                secondRecyclerView.setVisibility(View.GONE);
            }
            // The final visibility depends only on isExpand, so an expanded group with no children
            // shows an empty nested list.
            if (item.isExpand()) {
                secondRecyclerView.setVisibility(View.VISIBLE);
            } else {
                secondRecyclerView.setVisibility(View.GONE);
            }

            LinearLayout paperListRootLayout = baseViewHolder.findView(R.id.paperListRootLayout);


            paperListRootLayout.setOnClickListener(v -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClick(item, i);
                }
            });


            // Names of 15 or more characters are cut, for example a 20-character name becomes its
            // first 15 characters followed by "...".
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                baseViewHolder.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));
            } else {

                baseViewHolder.setText(R.id.rollNameTextView, "");
            }

            AppCompatTextView myTopicNumberTextView = baseViewHolder.findView(R.id.myTopicNumberTextView);

            // Both numbers are needed, for example "3" and "10" give "3/10"; if either is empty,
            // the view is hidden and cleared.
            if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                myTopicNumberTextView.setText(item.getMy_topic_number() + "/" + item.getTotal_topic_number());
            } else {
                myTopicNumberTextView.setVisibility(View.GONE);
                myTopicNumberTextView.setText("");
            }

        }
    }

    /**
     * substring throws for strings shorter than 15 characters, and the exception is swallowed so
     * the string comes back as given; a string of exactly 15 characters still gets "..." appended.
     */
    private String getRollName(String str) {
        try {
            str = str.substring(0, 15) + "...";
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * Sets the progress from getProgressValue and then sets the maximum to 100; any exception is
     * printed and swallowed.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, PaperListItem item) {
        try {
            paperProgressBar.setProgress(getProgressValue(item.getMy_topic_number(), item.getTotal_topic_number()));
            paperProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both strings as floats and returns the percentage, truncated toward zero and clamped
     * to 0..100. For example, "3" and "10" give 30, and "12" and "10" give 100. A total of zero or
     * less, or a string that fails to parse, returns 0.
     */
    private int getProgressValue(String my_topic_number, String getTotal_topic_number) {
        int progressValue = 0;
        try {
            float myTopicNumber = Float.parseFloat(my_topic_number);
            float totalTopicNumber = Float.parseFloat(getTotal_topic_number);
            if (totalTopicNumber > 0) {
                progressValue = (int) ((myTopicNumber / totalTopicNumber) * 100);
                if (progressValue < 0) {
                    progressValue = 0;
                }
                if (progressValue > 100) {
                    progressValue = 100;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressValue;
    }

    public interface OnItemClickCallBack {
        void onClick(PaperListItem item, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Gives the caller the nested adapter together with the parent group and its position, which
     * lets it refresh that nested list or the parent row.
     */
    public interface OnItemClickCallBackInner {
        void onClickInner(PaperListItem item, int position, PaperListAdapterInner paperListAdapterInner, PaperListItem itemParent, int positionParent);
    }

    private OnItemClickCallBackInner onItemClickCallBackInner;

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }
}
