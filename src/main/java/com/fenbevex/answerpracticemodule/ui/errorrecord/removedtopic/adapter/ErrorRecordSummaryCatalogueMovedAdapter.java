/*
 * Renders a two-level list. Each WrongNoteTagItem becomes a card whose nested RecyclerView lists
 * its moved AnswerTopicMovedRecordItem entries through a new ErrorRecordCatalogueAdapterInnerMove.
 * convert picks the card's corner shape from its place in the list, fills in the name and count,
 * builds the inner list, and then shows or hides it according to the item's expand flag. Taps
 * leave through two host callbacks: the card itself (onClick), the more footer (onClickMore), and
 * an inner row (onClickInner). The inner callback is attached during binding, so
 * setOnItemClickCallBackInner must be called before rows are bound for inner taps to reach it.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic.adapter;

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
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

public class ErrorRecordSummaryCatalogueMovedAdapter extends BaseQuickAdapter<WrongNoteTagItem, BaseViewHolder> {
    private Context usedContext;
    private LayoutInflater usedLayoutInflater;
    /**
     * Chooses the style of the count text. It starts as true in the constructor and is read on
     * each bind, so a change only affects rows bound afterwards.
     */
    private boolean isNormal;

    public ErrorRecordSummaryCatalogueMovedAdapter(Context context, LayoutInflater inflater) {
        super(R.layout.list_item_error_record_summarycatalogue);
        usedContext = context;
        this.usedLayoutInflater = inflater;
        isNormal = true;
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    @Override
    protected void convert(BaseViewHolder holder, WrongNoteTagItem item, int position) {
        if (item != null) {
            RecyclerView secondRecyclerView = (RecyclerView) holder.findView(R.id.secondRecyclerView);
            // A new inner adapter is created on every bind and handed to the click callbacks, so
            // handlers work on the adapter attached to this row at that moment.
            ErrorRecordCatalogueAdapterInnerMove errorRecordCatalogueAdapter = new ErrorRecordCatalogueAdapterInnerMove(usedContext);


            AppCompatImageView leftImageView = (AppCompatImageView) holder.findView(R.id.leftImageView);
            LinearLayout itemRootView = (LinearLayout) holder.findView(R.id.errorRecordSummaryCatalogueLayout);
            // A card tap gives the host this row's item, its position, the inner adapter, the
            // nested list and the icon view, so the host can change them in place.
            itemRootView.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position, errorRecordCatalogueAdapter, secondRecyclerView, leftImageView);
                }
            });

            // Corner shape depends on the row's place relative to getDefItemCount(). A single row
            // gets all corners rounded, the first row gets the top shape, the last row gets the
            // bottom shape, and rows in between get the square view. With 3 rows, positions 0, 1
            // and 2 get top, middle and bottom.
            if (getDefItemCount() == 1) {
                itemRootView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
            } else {
                if (position + 1 == 1) {
                    itemRootView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top));
                } else {
                    if (position + 1 == getDefItemCount()) {
                        itemRootView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_bottom));
                    } else {
                        itemRootView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_white_view));
                    }
                }
            }

            // The icon follows isExpand, the same flag that decides the nested list's final
            // visibility further down.
            if (item.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            }


            AppCompatTextView wrongNumberTextView = (AppCompatTextView) holder.findView(R.id.wrongNumberTextView);

            if (!TextUtils.isEmpty(item.getError_num())) {
                // An error_num of "12" gives "共12道". Empty or null clears the text.
                holder.setText(R.id.wrongNumberTextView, "共" + item.getError_num() + "道");
            } else {
                holder.setText(R.id.wrongNumberTextView, "");
            }


            // true gives blackColor333333 at normal weight; false gives bold redColorFF4B4D. Both
            // branches set the colour and the typeface, so a recycled view keeps no earlier style.
            if (isNormal) {
                wrongNumberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                wrongNumberTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                wrongNumberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
                wrongNumberTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }


            if (!TextUtils.isEmpty(item.getName())) {
                holder.setText(R.id.nameTextView, item.getName());
            } else {
                holder.setText(R.id.nameTextView, "");
            }
            // Attached only if the inner callback is already set at bind time. The inner row's
            // item and position are passed on together with the inner adapter and this parent item
            // and position.
            if (onItemClickCallBackInner != null) {
                errorRecordCatalogueAdapter.setOnItemClickCallBack((errorCatalogueItem, errorChapterItem) ->
                        onItemClickCallBackInner.onClickInner(errorCatalogueItem, errorChapterItem, errorRecordCatalogueAdapter, item, position));
            }
            // Each bind gives the nested list a new vertical RecyclerViewLinearlayoutManager and
            // the new inner adapter.
            RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
            linearlayoutManager.setOrientation(RecyclerView.VERTICAL);
            secondRecyclerView.setLayoutManager(linearlayoutManager);
            secondRecyclerView.setAdapter(errorRecordCatalogueAdapter);

            // A key equal to "exercise" marks the inner adapter as daily practice. Any other key,
            // including null, clears the flag.
            if (TextUtils.equals("exercise", item.getKey())) {
                errorRecordCatalogueAdapter.setDailyPractice(true);
            } else {
                errorRecordCatalogueAdapter.setDailyPractice(false);
            }

            // The list starts hidden and is shown when the moved list has entries. The isExpand
            // check at the end overrides both cases, so the final visibility depends only on that
            // flag.
            secondRecyclerView.setVisibility(View.GONE);
            if (item != null) {
                if (item.getMovedList().size() > 0) {
                    // Footers are cleared first, so a footer is present only in the six-entry
                    // case.
                    removeAdapterInnerFooter(errorRecordCatalogueAdapter);
                    // A list of exactly six entries shows its first five plus a more footer. Any
                    // other non-empty size, such as 3 or 7, is shown in full with no footer.
                    if (item.getMovedList().size() == 6) {
                        errorRecordCatalogueAdapter.setList(getInnerTop5(item.getMovedList()));
                        if (item.getMovedList().size() == 6) {
                            setInnerListFooter(secondRecyclerView, errorRecordCatalogueAdapter, usedLayoutInflater, item, onItemClickCallBack, position);
                        }
                    } else {
                        errorRecordCatalogueAdapter.setList(item.getMovedList());
                    }

                    secondRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    errorRecordCatalogueAdapter.setList(new ArrayList<>());
                    secondRecyclerView.setVisibility(View.GONE);
                }
            }
            if (item.isExpand()) {
                secondRecyclerView.setVisibility(View.VISIBLE);
            } else {
                secondRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the first five entries. If subList throws because the list holds fewer than five, the
     * copy stays empty and the original list is returned; for example, a 3-entry list comes back
     * unchanged.
     */
    private ArrayList<AnswerTopicMovedRecordItem> getInnerTop5(ArrayList<AnswerTopicMovedRecordItem> list) {
        ArrayList<AnswerTopicMovedRecordItem> reslist = new ArrayList<>();
        try {
            reslist.addAll(list.subList(0, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (reslist.size() > 0) {
            return reslist;
        } else {
            return list;
        }
    }


    /**
     * Inflates the gray end-more footer against the nested list without attaching it, wires its
     * tap to onClickMore with the parent item and position, and inserts it at footer index 0. Any
     * exception is printed, and the row then has no footer.
     */
    private void setInnerListFooter(RecyclerView secondRecyclerView, ErrorRecordCatalogueAdapterInnerMove errorRecordCatalogueAdapter, LayoutInflater usedLayoutInflater, WrongNoteTagItem data, OnItemClickCallBack onItemClickCallBack, int position) {
        try {

            View footerView = usedLayoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end_more_gray, secondRecyclerView, false);
            if (footerView != null) {
                footerView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onClickMore(data, position);
                        }
                    }
                });

                errorRecordCatalogueAdapter.addFooterView(footerView, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * An exception from removing footers is printed and swallowed, so binding continues.
     */
    private void removeAdapterInnerFooter(ErrorRecordCatalogueAdapterInnerMove errorRecordCatalogueAdapter) {
        try {
            errorRecordCatalogueAdapter.removeAllFooterView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        /**
         * onClick reports a tap on the card; onClickMore reports a tap on the more footer.
         */
        void onClick(WrongNoteTagItem errorCatalogueItem, int position, ErrorRecordCatalogueAdapterInnerMove errorRecordCatalogueAdapter, RecyclerView secondRecyclerView, AppCompatImageView leftImageView);

        void onClickMore(WrongNoteTagItem data, int position);
    }

    private OnItemClickCallBackInner onItemClickCallBackInner;

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }

    public interface OnItemClickCallBackInner {
        /**
         * errorExamDataItem and position belong to the tapped inner row; parentItem and
         * parentPosition identify the card that contains it.
         */
        void onClickInner(AnswerTopicMovedRecordItem errorExamDataItem, int position, ErrorRecordCatalogueAdapterInnerMove errorRecordCatalogueAdapter, WrongNoteTagItem parentItem, int parentPosition);
    }
}
