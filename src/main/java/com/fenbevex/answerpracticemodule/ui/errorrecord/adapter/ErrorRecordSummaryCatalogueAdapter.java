/*
 * Binds each WrongNoteTagItem category row of the error-record summary. For each row it sets a
 * rounded background chosen by the row's place in the list, the expand arrow, the "共N道" count and
 * the name. It then builds a fresh ErrorRecordCatalogueAdapterInner inside the row's nested
 * RecyclerView to show the item's second-level list. Clicks on the row, on nested entries and on
 * the "more" footer go to the two callback interfaces; the row callback also receives the inner
 * adapter, the nested RecyclerView and the arrow view. The shared isNormal flag is read during
 * binding, so changing it affects only rows bound afterwards.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.WrongNoteTagItem;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

/**
 * 答题记录分类 adapter
 */
public class ErrorRecordSummaryCatalogueAdapter extends BaseQuickAdapter<WrongNoteTagItem, BaseViewHolder> {
    /**
     * Used to load drawables and colours and to build each row's inner adapter and layout manager.
     */
    private Context usedContext;
    /**
     * Used only to inflate the "more" footer for nested lists that hold exactly six entries.
     */
    private LayoutInflater usedLayoutInflater = null;
    /**
     * true 黑色常规 false 红色加粗
     */
    private boolean isNormal = false;

    /*私有点击事件*/
    private OnItemClickCallBack onItemClickCallBack = null;
    /**
     * Wired into each inner adapter during binding, so it must be set before rows are bound to
     * take effect on them.
     */
    private OnItemClickCallBackInner onItemClickCallBackInner = null;

    /**
     * The passed context and inflater are kept for the whole life of the adapter.
     */
    public ErrorRecordSummaryCatalogueAdapter(Context mContext, LayoutInflater layoutInflater) {
        super(R.layout.list_item_error_record_summarycatalogue);
        this.usedContext = mContext;
        this.usedLayoutInflater = layoutInflater;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WrongNoteTagItem wrongNoteTagItem, int i) {
        useByModule(baseViewHolder, wrongNoteTagItem, i);
    }

    /*绑定item数据*/
    private void useByModule(BaseViewHolder mHolder, WrongNoteTagItem item, int position) {
        // A null item leaves the recycled row showing whatever it held before. Otherwise each bind
        // creates a new inner adapter, so the nested list reflects only this item.
        if (item != null) {

            /*内部跳转集合的adapter*/
            ErrorRecordCatalogueAdapterInner adapterInner = new ErrorRecordCatalogueAdapterInner(usedContext);
            RecyclerView innerRecyclerView = mHolder.findView(R.id.secondRecyclerView);
            AppCompatImageView leftImageView = mHolder.findView(R.id.leftImageView);

            /*主要的分类*/
            LinearLayout errorRecordSummaryCatalogueLayout = mHolder.findView(R.id.errorRecordSummaryCatalogueLayout);
            errorRecordSummaryCatalogueLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    // The position is captured at bind time. The views are handed over so the
                    // caller can expand or collapse the nested list and swap the arrow icon
                    // itself.
                    onItemClickCallBack.onClick(item, position, adapterInner, innerRecyclerView, leftImageView);
                }
            });

            /*根据item的位置，设置不同的背景*/
            if (getDefItemCount() == 1) {
                // A lone row gets corners on all sides.
                errorRecordSummaryCatalogueLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
            } else {
                // viewSign is 1-based: with 4 rows, position 0 gets the top-rounded shape,
                // position 3 the bottom-rounded shape, and positions 1 and 2 the plain middle
                // shape.
                int viewSign = position + 1;
                if (viewSign == 1) {
                    errorRecordSummaryCatalogueLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top));
                } else if (viewSign == getDefItemCount()) {
                    errorRecordSummaryCatalogueLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_bottom));
                } else {
                    errorRecordSummaryCatalogueLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_white_view));
                }
            }

            // The arrow icon mirrors the item's expand flag.
            if (item.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }

            /*错题数量*/
            AppCompatTextView wrongNumberTextView = mHolder.findView(R.id.wrongNumberTextView);

            // For example, error_num "12" shows "共12道"; a null or empty value clears the text.
            if (!TextUtils.isEmpty(item.getError_num())) {
                mHolder.setText(R.id.wrongNumberTextView, "共" + item.getError_num() + "道");
            } else {
                mHolder.setText(R.id.wrongNumberTextView, "");
            }

            // true gives a regular black count, false a bold red one; both branches set colour and
            // typeface so a recycled view keeps no earlier style.
            if (isNormal) {
                wrongNumberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                wrongNumberTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                wrongNumberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
                wrongNumberTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            /*名字*/
            if (!TextUtils.isEmpty(item.getName())) {
                mHolder.setText(R.id.nameTextView, item.getName());
            } else {
                mHolder.setText(R.id.nameTextView, "");
            }

            /*内部recyclerview*/
            if (onItemClickCallBackInner != null) {
                // Wraps the inner click so the outer callback also receives the parent item and
                // its row position.
                adapterInner.setOnItemClickCallBack(((childContentItem, position1) -> {
                    onItemClickCallBackInner.onClickInner(childContentItem, position1, adapterInner, item,position);
                }));
            }

            RecyclerViewLinearlayoutManager secondManager = new RecyclerViewLinearlayoutManager(usedContext);
            secondManager.setOrientation(RecyclerView.VERTICAL);

            innerRecyclerView.setLayoutManager(secondManager);
            innerRecyclerView.setAdapter(adapterInner);

            /*适配每日一练adapter*/
            if (TextUtils.equals("exercise", item.getKey())) {
                // A category whose key is "exercise" puts the inner adapter into daily-practice
                // mode; every other key switches it off.
                adapterInner.setDailyPractice(true);
            } else {
                adapterInner.setDailyPractice(false);
            }

            // Starts hidden; the content check below sets visibility first, and the expand check
            // after it has the final say.
            innerRecyclerView.setVisibility(View.GONE);

            // Any footer is cleared before the new list is set, so at most the footer added here
            // is present.
            if (item != null && item.getSecondList().size() > 0) {

                /*移除旧的footer*/
                removeAdapterInnerFooter(adapterInner);

                // With exactly six entries, five are shown plus a "more" footer. Any other
                // non-zero size, such as 4 or 7, is shown in full with no footer.
                if (item.getSecondList().size() == 6) {
                    /*内容只取到前5条*/
                    adapterInner.setList(getInnerTop5(item.getSecondList()));

                    if (item.getSecondList().size() == 6) {
                        setInnerListFooter(innerRecyclerView, adapterInner, usedLayoutInflater, item, onItemClickCallBack, position);
                    }

                } else {
                    adapterInner.setList(item.getSecondList());
                }
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                adapterInner.setList(new ArrayList<>());
                innerRecyclerView.setVisibility(View.GONE);
            }

            // Final visibility depends only on isExpand, so an expanded item with an empty list
            // still shows its empty nested list.
            if (item.isExpand()) {
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                innerRecyclerView.setVisibility(View.GONE);
            }

        }
    }

    /*取前5条，取不到时返回原集合*/
    private ArrayList<AnswerTopicRecordItem> getInnerTop5(ArrayList<AnswerTopicRecordItem> mList) {

        // For 6 entries the first five are copied. With fewer than five entries, subList throws,
        // the exception is printed, resList stays empty and the original list is returned, e.g. 3
        // entries give back the same 3.
        ArrayList<AnswerTopicRecordItem> resList = new ArrayList<>();
        try {
            resList.addAll(mList.subList(0, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resList.size() > 0) {
            return resList;
        } else {
            return mList;
        }

    }

    /**
     * Inflates the footer against the nested RecyclerView without attaching it, so its layout
     * params fit that parent. A click on it raises onClickMore with the parent item and row
     * position. Inflation or adding failures are printed and skipped.
     */
    private void setInnerListFooter(RecyclerView adapterRecyclerView, ErrorRecordCatalogueAdapterInner adapter, LayoutInflater layoutInflater, WrongNoteTagItem item, OnItemClickCallBack onItemClickCallBack, int position) {
        try {
            View inflate = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_more_gray, adapterRecyclerView, false);
            if (inflate != null) {
                inflate.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onClickMore(item, position);
                        }
                    }
                });
                // Index 0 places this footer ahead of any other footers on the inner adapter.
                adapter.addFooterView(inflate, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exceptions from clearing footers are printed and ignored, so binding continues.
     */
    private void removeAdapterInnerFooter(ErrorRecordCatalogueAdapterInner adapter) {
        try {
            adapter.removeAllFooterView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Read when a row or footer is clicked, so it may be replaced at any time.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }

    /*item点击事件*/
    public interface OnItemClickCallBack {
        /**
         * Receives the category item, its row position, and that row's inner adapter, nested list
         * and arrow view.
         */
        void onClick(WrongNoteTagItem item, int position, ErrorRecordCatalogueAdapterInner adapterInner, RecyclerView innerRecyclerView, AppCompatImageView leftImageView);

        /**
         * Raised from the footer of a six-entry nested list.
         */
        void onClickMore(WrongNoteTagItem item, int position);
    }

    /*item点击事件*/
    public interface OnItemClickCallBackInner {
        /**
         * children1 and Sign are the nested entry and its position in the nested list; item and
         * position identify the parent row.
         */
        void onClickInner(AnswerTopicRecordItem children1, int Sign, ErrorRecordCatalogueAdapterInner adapterInner, WrongNoteTagItem item, int position);
    }

}
