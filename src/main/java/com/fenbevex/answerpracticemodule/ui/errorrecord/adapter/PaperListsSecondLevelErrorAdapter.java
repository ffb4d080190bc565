/*
 * Binds each PaperListItem as an expandable parent row: an arrow icon, a name cut to 15
 * characters, wrong and total counts, and a nested list of its second-level papers shown through a
 * fresh PaperListAdapterInnerError. Whether the nested list shows is decided by the item's expand
 * flag, so the caller toggles that flag and rebinds the row to expand or collapse it. A tap on the
 * parent row goes to OnItemClickCallBack, and a tap on a nested paper goes to
 * OnItemClickCallBackInner along with that nested adapter. Progress helpers convert done and total
 * counts into a 0–100 value.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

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

/**
 * info   试卷列表 adapter
 */
public class PaperListsSecondLevelErrorAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {
    /**
     * Used to build each row's nested adapter and layout manager.
     */
    private Context usedContext;

    /*私有点击事件*/
    private OnItemClickCallBackInner onItemClickCallBackInner = null;
    /**
     * Read at click time, so it may be replaced after rows are bound.
     */
    private OnItemClickCallBack onItemClickCallBack = null;

    public PaperListsSecondLevelErrorAdapter(Context mContext) {
        super(R.layout.list_item_paperlist_second_level_error);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaperListItem item, int i) {
        // A null item leaves the recycled row's previous content in place.
        if (item != null) {

            AppCompatImageView leftImageView=baseViewHolder.findView(R.id.leftImageView);

            // The arrow icon mirrors the item's expand flag.
            if (item.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }



            /*内部子集合*/
            RecyclerView innerRecyclerView = baseViewHolder.findView(R.id.secondRecyclerView);
            // A new nested adapter is created on every bind, so each row's nested list holds only
            // its own item's entries.
            PaperListAdapterInnerError innerAdapter = new PaperListAdapterInnerError(usedContext);

            // Wired only if the inner callback is already set when the row binds; Sign is the
            // nested entry's position in the nested list.
            if (onItemClickCallBackInner != null) {
                innerAdapter.setOnItemClickCallBack((children1, Sign) -> {
                    onItemClickCallBackInner.onClickInner(children1, Sign, innerAdapter);
                });
            }

            RecyclerViewLinearlayoutManager innerManager = new RecyclerViewLinearlayoutManager(usedContext);
            innerManager.setOrientation(RecyclerView.VERTICAL);
            innerRecyclerView.setLayoutManager(innerManager);

            innerRecyclerView.setAdapter(innerAdapter);

            // An empty second list gets an empty adapter so a recycled row shows no stale entries.
            if (item != null && item.getSecondList().size() > 0) {
                innerAdapter.setList(item.getSecondList());
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                innerAdapter.setList(new ArrayList<>());
                innerRecyclerView.setVisibility(View.GONE);
            }

            // This overrides the content check above, so an expanded item with no entries shows an
            // empty nested list.
            if (item.isExpand()) {
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                innerRecyclerView.setVisibility(View.GONE);
            }

            /*主标题*/
            LinearLayout paperListRootLayout = baseViewHolder.findView(R.id.paperListRootLayout);

            // The parent position is captured at bind time and passed to the caller.
            paperListRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, i);
                }
            });

            // Long names are cut by getRollName; a null or empty name clears the text.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                baseViewHolder.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));
            } else {
                baseViewHolder.setText(R.id.rollNameTextView, "");
            }

            AppCompatTextView wrongNumberTextView = baseViewHolder.findView(R.id.wrongNumberTextView);
            AppCompatTextView totalNumberTextView = baseViewHolder.findView(R.id.totalNumberTextView);

            // Same cases as the nested rows: wrong "3" with total "10" shows "3" and "/10", an
            // empty wrong count shows "10" alone, and both empty hide both views.
            if (!TextUtils.isEmpty(item.getMy_topic_wrong_number())) {
                /*错题数量*/
                wrongNumberTextView.setText(item.getMy_topic_wrong_number());
                wrongNumberTextView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getTotal_topic_number())) {
                    totalNumberTextView.setText("/" + item.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                } else {
                    totalNumberTextView.setText("");
                    totalNumberTextView.setVisibility(View.GONE);
                }

            } else {
                wrongNumberTextView.setText("");
                wrongNumberTextView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.getTotal_topic_number())) {
                    totalNumberTextView.setText(item.getTotal_topic_number());
                    totalNumberTextView.setVisibility(View.VISIBLE);
                } else {
                    totalNumberTextView.setText("");
                    totalNumberTextView.setVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * A 20-character name becomes its first 15 characters plus "...". A name shorter than 15
     * characters throws in substring, the exception is caught silently, and the name is kept
     * unchanged.
     */
    private String getRollName(String rollName) {
        try {
            rollName = rollName.substring(0, 15) + "...";
        } catch (Exception e) {

        }
        return rollName;
    }

    /**
     * Progress is set before the max is raised to 100; any failure is printed and the bar is left
     * untouched.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar contentLoadingProgressBar, PaperListItem item) {
        try {
            int mProgressValue = getProgressValue(item.getMy_topic_number(), item.getTotal_topic_number());
            contentLoadingProgressBar.setProgress(mProgressValue);
            contentLoadingProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "4" of "8" gives 50. A negative ratio clamps to 0, and one above 1 clamps to 100. A
     * total at or below zero, or an unparseable string, yields 0.
     */
    private int getProgressValue(String myValue, String totalValue) {
        int resValue = 0;
        try {
            float myFloat = Float.parseFloat(myValue);
            float totalFloat = Float.parseFloat(totalValue);
            if (totalFloat > 0) {
                resValue = (int) (myFloat / totalFloat * 100);
                if (resValue < 0) {
                    resValue = 0;
                }
                if (resValue > 100) {
                    resValue = 100;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resValue;
    }


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }


    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    /**
     * Must be set before rows bind to be wired into their nested adapters.
     */
    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }

    public interface OnItemClickCallBackInner {
        /**
         * innerAdapter is the nested adapter that holds the tapped entry, so the caller can update
         * it in place.
         */
        void onClickInner(PaperListItem children1, int Sign, PaperListAdapterInnerError innerAdapter);
    }

    public interface OnItemClickCallBack {
        /**
         * Sign is the parent row's adapter position at bind time.
         */
        void onClick(PaperListItem item, int Sign);
    }

}
