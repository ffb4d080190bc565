/*
 * Renders exam schedule entries as rows. Each row has a bold title with a coloured status suffix
 * from the gstatus code, an optional time range, a detail hint and subscribe or
 * cancel-subscription buttons. On each bind, convert resets every view's text and visibility. It
 * uses getStatusText and getTitleSpannable to build the styled title. Taps on the row and on both
 * buttons go through OnMultiClickListener to the host's OnItemClickCallBack. All three taps are
 * dropped while no callback is set.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

/**
 * desc ：考试日程 列表
 */
public class ExamInfoGuideAdapter extends BaseQuickAdapter<ExamGuideItem, BaseViewHolder> {

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Public, so it can be set directly or through the setter. Listeners read it at tap time, and
     * a null value makes taps do nothing.
     */
    public OnItemClickCallBack onItemClickCallBack;
    /**
     * Used only to resolve colour resources in getTitleSpannable.
     */
    public Context mContext;

    public ExamInfoGuideAdapter(Context context) {
        super(R.layout.list_item_examinfo_guide);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamGuideItem listItem, int position) {
        // A null item skips binding entirely, leaving the recycled row as it was.
        if (listItem != null) {

            LinearLayout examInfoGuideLayout = helper.findView(R.id.examInfoGuideLayout);
            examInfoGuideLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });


            AppCompatTextView titleTextView = helper.findView(R.id.titleTextView);
            AppCompatTextView timeBucketTextView = helper.findView(R.id.timeBucketTextView);

            AppCompatTextView littleTextView = helper.findView(R.id.littleTextView);
            // With a title "Math" and gstatus "2", the row shows "Math（进行中）" with a blue suffix.
            // An empty title clears the text, whatever the status.
            if (!TextUtils.isEmpty(listItem.getTitle())) {
                String statusText = getStatusText(listItem.getGstatus());
                titleTextView.setText(getTitleSpannable(listItem.getTitle(), statusText, isUnderwayStatus(listItem.getGstatus()), listItem.getGstatus()));
            } else {
                titleTextView.setText("");
            }

            // Made visible on every bind. A missing little_text falls back to the fixed "查看详情"
            // label.
            littleTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listItem.getLittle_text())) {
                helper.setText(R.id.littleTextView, listItem.getLittle_text());
            } else {
                helper.setText(R.id.littleTextView, "查看详情");
            }
            // An empty range hides the view with GONE and also clears its text, so a later bind
            // never shows a stale range.
            if (!TextUtils.isEmpty(listItem.getRange())) {
                timeBucketTextView.setVisibility(View.VISIBLE);
                helper.setText(R.id.timeBucketTextView, listItem.getRange());
            } else {
                timeBucketTextView.setVisibility(View.GONE);
                helper.setText(R.id.timeBucketTextView, "");
            }


            AppCompatTextView cancelSubscribedTextView = helper.findView(R.id.cancelSubscribedTextView);
            AppCompatTextView subscribeTextView = helper.findView(R.id.subscribeTextView);
            cancelSubscribedTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickCancelSubscribed(listItem, position);
                    }
                }
            });

            subscribeTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickSubscribe(listItem, position);
                    }
                }
            });

            // The subscription buttons are considered only when gstatus is "1". In that case,
            // mini_templ s_status "1" shows cancel and "0" shows subscribe. A missing mini_templ
            // or any other s_status hides both, so at most one button is ever visible.
            if (!"1".equals(listItem.getGstatus())) {
                cancelSubscribedTextView.setVisibility(View.GONE);
                subscribeTextView.setVisibility(View.GONE);
            } else {
                if (listItem.getMini_templ() != null) {
                    if ("1".equals(listItem.getMini_templ().getS_status())) {
                        cancelSubscribedTextView.setVisibility(View.VISIBLE);
                        subscribeTextView.setVisibility(View.GONE);
                    } else if ("0".equals(listItem.getMini_templ().getS_status())) {
                        cancelSubscribedTextView.setVisibility(View.GONE);
                        subscribeTextView.setVisibility(View.VISIBLE);
                    } else {
                        cancelSubscribedTextView.setVisibility(View.GONE);
                        subscribeTextView.setVisibility(View.GONE);
                    }
                } else {
                    cancelSubscribedTextView.setVisibility(View.GONE);
                    subscribeTextView.setVisibility(View.GONE);
                }

            }


        }
    }

    /**
     * Maps "1", "2" and "3" to the not started, in progress and ended labels. Any other code,
     * including null, gives "", which makes getTitleSpannable omit the suffix.
     */
    private String getStatusText(String status) {
        if ("1".equals(status)) {
            return "未开始";
        } else if ("2".equals(status)) {
            return "进行中";
        } else if ("3".equals(status)) {
            return "已结束";
        } else {
            return "";
        }
    }

    /**
     * True only for "2". The boxed Boolean is unboxed at the call site into getTitleSpannable's
     * boolean parameter.
     */
    private Boolean isUnderwayStatus(String status) {
        if ("2".equals(status)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Example with itemText "Math" (4 chars) and status "2": subTitle "（进行中）" has 5 chars, so the
     * builder holds 9. Colour 333333 covers 0 to 4, blue 478EFF covers 4 to 9, and 15dip size and
     * bold cover 0 to 9. Status "3" greys both parts; "1" keeps both black. An empty statusText
     * gives only the black, bold, 15dip title.
     */
    private SpannableStringBuilder getTitleSpannable(String itemText, String statusText, boolean isUnderwayStatus, String status) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Any exception is printed, and the builder is returned as far as it got, so the title may
        // appear with only part of its styling.
        try {
            String subTitle = "";
            if (!TextUtils.isEmpty(statusText)) {
                subTitle = "（" + statusText + "）";
            }

            if (!TextUtils.isEmpty(subTitle)) {
                spannableStringBuilder.append(itemText).append(subTitle);
                if ("3".equals(status)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.greyColour999999)), 0, itemText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333)), 0, itemText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }


                if ("2".equals(status)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF)), itemText.length(), itemText.length() + subTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if ("3".equals(status)) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.greyColour999999)), itemText.length(), itemText.length() + subTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333)), itemText.length(), itemText.length() + subTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                }

                // AbsoluteSizeSpan's true argument makes 15 a dip value, so the title scales with
                // screen density.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, itemText.length() + subTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, itemText.length() + subTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                spannableStringBuilder.append(itemText);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333)), 0, itemText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, itemText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, itemText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return spannableStringBuilder;
    }


    /**
     * Implemented by the host. The three methods receive the tapped item and its bind-time
     * position for a row tap, a cancel-subscription tap and a subscribe tap.
     */
    public interface OnItemClickCallBack {
        void onClick(ExamGuideItem listItem, int position);

        void onClickCancelSubscribed(ExamGuideItem listItem, int position);

        void onClickSubscribe(ExamGuideItem listItem, int position);
    }

}
