/*
 * Binds each PaperListItem as a nested row showing the paper name, cut to 21 characters, and its
 * wrong and total question counts. A tap on the row is passed to OnItemClickCallBackInner with the
 * item and its position. The class also holds helpers that turn done and total question counts
 * into a 0–100 value for a progress bar.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

/**
 * info   内部跳转集合的adapter
 */
public class PaperListAdapterInnerError extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    /*私有点击事件*/
    private OnItemClickCallBackInner onItemClickCallBack = null;

    /**
     * Kept from the constructor for the lifetime of the adapter.
     */
    private Context usedContext;

    public PaperListAdapterInnerError(Context mContext) {
        super(R.layout.list_item_paperlist_inner_error);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaperListItem item, int i) {
        // A null item leaves the recycled row's old content in place.
        if (item != null) {

            /*根布局*/
            LinearLayout errorRecordSummaryCatalogueLayout = baseViewHolder.findView(R.id.paperListRootLayout);

            // The position is captured at bind time, and the callback is read at click time, so it
            // can be set after binding.
            errorRecordSummaryCatalogueLayout.setOnClickListener(v -> {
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

            // Example: wrong "3" and total "10" show "3" and "/10". Empty wrong with total "10"
            // shows "10" alone. Both empty hide both views.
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
     * Keeps the first 21 characters and appends "...", so a 25-character name becomes 21
     * characters plus "...". Shorter names make substring throw, the exception is silently caught,
     * and the name is returned unchanged.
     */
    private String getRollName(String rollName) {
        try {
            rollName = rollName.substring(0, 21) + "...";
        } catch (Exception e) {

        }
        return rollName;
    }

    /**
     * Sets the progress before raising the max to 100. Any failure, such as a null bar, is printed
     * and the bar is left as it was.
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
     * Example: "7" of "20" gives 35, and "30" of "20" gives 150, which is clamped to 100. A total
     * of "0" or below, or an unparseable string, yields 0.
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


    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Read when a row is clicked; a null callback makes taps do nothing.
     */
    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBackInner {
        /**
         * position is the row's index within this nested list.
         */
        void onClick(PaperListItem item, int position);
    }

}
