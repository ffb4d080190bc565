/*
 * Binds each PaperListItem into one row of the innermost paper list: a click target, an optional
 * begin time, a done/total count with a matching percentage bar, a lock icon or price badge, an
 * unfinished badge and the paper name. convert picks the lock and price badges first and then
 * reads their visibility back, so the unfinished badge and the name truncation depend on that
 * choice. getProgressValue turns the two count strings into a 0 to 100 bar value, and getRollName
 * shortens the name when a badge is shown. Row taps go to a single callback with the bound item
 * and its position.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

public class PaperListAdapterInner extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {
    private Context                    usedContext;
    private OnItemClickCallBackInner   onItemClickCallBack;
    /**
     * Adapter-wide switch read on every bind to show or hide the begin time; the setter does not
     * refresh anything, so rows already bound keep their old state until they are rebound.
     */
    private boolean                    showBeginTime;

    public boolean isShowBeginTime() {
        return showBeginTime;
    }

    public void setShowBeginTime(boolean showBeginTime) {
        this.showBeginTime = showBeginTime;
    }

    public PaperListAdapterInner(Context context) {
        super(R.layout.list_item_paperlist_inner);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PaperListItem mItem, int position) {
        // Rows are recycled, so every branch below sets both visibility and text; otherwise a
        // previous item's badges or text would stay on this row.
        if (mItem != null) {
            LinearLayout paperListRootLayout = holder.findView(R.id.paperListRootLayout);
            paperListRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(mItem, position);
                }
            });
            //开始时间
            AppCompatTextView beginTimeTextView = holder.findView(R.id.beginTimeTextView);
            if (!TextUtils.isEmpty(mItem.getBegin_time())) {
                beginTimeTextView.setText(mItem.getBegin_time());
            } else {
                beginTimeTextView.setText("");
            }
            if (showBeginTime) {
                beginTimeTextView.setVisibility(View.VISIBLE);
            } else {
                beginTimeTextView.setVisibility(View.GONE);
            }
            //答对题号
            AppCompatTextView myTopicNumberTextView = holder.findView(R.id.myTopicNumberTextView);
            // The count text and the bar use the same condition, both needing my_topic_number and
            // total_topic_number non-empty: "7" and "20" give the text "7/20" and a bar at 35.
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
            //价格和锁
            AppCompatImageView lockImageView = holder.findView(R.id.lockImageView);
            AppCompatTextView priceTextView  = holder.findView(R.id.priceTextView);
            // Only when unlock is "2" does unlock_type pick a badge: "1" shows the lock icon, "3"
            // shows the price with a 元 suffix, e.g. "9.9" becomes "9.9元"; any other combination
            // hides both.
            if ("2".equals(mItem.getUnlock())) {//不解锁
                if ("1".equals(mItem.getUnlock_type())) {
                    priceTextView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.VISIBLE);
                } else if ("3".equals(mItem.getUnlock_type())) {
                    priceTextView.setVisibility(View.VISIBLE);
                    lockImageView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mItem.getPrice())) {
                        priceTextView.setText(mItem.getPrice() + "元");
                    } else {
                        priceTextView.setText("");
                    }
                } else {
                    priceTextView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.GONE);
                }
            } else {
                priceTextView.setVisibility(View.GONE);
                lockImageView.setVisibility(View.GONE);
            }
            //待完成
            AppCompatTextView undoneTextView = holder.findView(R.id.undoneTextView);
            if ("2".equals(mItem.getSelf_done_status())) {//未完成
                undoneTextView.setVisibility(View.VISIBLE);
            } else {
                undoneTextView.setVisibility(View.GONE);
            }
            // Runs after the badge choice, so a visible lock or price hides the unfinished badge;
            // together with the rule above, at most one of the three is visible.
            if (lockImageView.getVisibility() == View.VISIBLE || priceTextView.getVisibility() == View.VISIBLE) {
                undoneTextView.setVisibility(View.GONE);
            }
            //试卷名称
            if (!TextUtils.isEmpty(mItem.getRoll_name())) {
                // Depends on the visibilities set above, so it must stay after them; with any
                // badge visible the name goes through getRollName, otherwise it is shown whole.
                if (lockImageView.getVisibility() == View.VISIBLE || undoneTextView.getVisibility() == View.VISIBLE || priceTextView.getVisibility() == View.VISIBLE) {
                    holder.setText(R.id.rollNameTextView, getRollName(mItem.getRoll_name()));
                } else {
                    holder.setText(R.id.rollNameTextView, mItem.getRoll_name());
                }
            } else {
                holder.setText(R.id.rollNameTextView, "");
            }
        }
    }

    /**
     * Keeps the first 13 characters and appends "...", so a 20-character name becomes 13
     * characters plus the dots; a name shorter than 13 characters makes substring throw, and the
     * empty catch returns it unchanged.
     */
    private String getRollName(String rollName) {
        String mRollName = rollName;
        try {
            mRollName = mRollName.substring(0, 13) + "...";
        } catch (Exception e) {
        }
        return mRollName;
    }

    /**
     * Parse failures are already handled inside getProgressValue; this catch only prints any other
     * exception from setting the bar, so binding of the row continues.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, PaperListItem mPaperItem) {
        try {

            paperProgressBar.setProgress(getProgressValue(mPaperItem.getMy_topic_number(), mPaperItem.getTotal_topic_number()));
            paperProgressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both strings as floats and returns correct/total as a whole percentage, truncated and
     * clamped to 0..100: "2" of "3" is 66.67 and becomes 66, "25" of "20" is 125 and becomes 100.
     * A total of zero or less, or a string that does not parse, leaves the result at 0.
     */
    private int getProgressValue(String myCorrectNumber, String topicNumber) {
        int result = 0;
        try {
            float correctNumber      = Float.parseFloat(myCorrectNumber);
            float allNumber          = Float.parseFloat(topicNumber);
            float percentageDecimals = 0.0f;
            if (allNumber > 0) {
                percentageDecimals = correctNumber / allNumber * 100;
                result = (int) percentageDecimals;
                if (result < 0) {
                    result = 0;
                }
                if (result > 100) {
                    result = 100;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Receives a row tap with the item and the position captured when that row was bound.
     */
    public interface OnItemClickCallBackInner {
        void onClick(PaperListItem mItem, int mPosition);
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
