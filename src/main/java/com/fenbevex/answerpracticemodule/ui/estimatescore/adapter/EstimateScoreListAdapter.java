/*
 * Binds one estimate-score row each time convert runs, in two stages. First it wires five button
 * listeners that pass the row's item to the single OnItemClickCallBack the host sets. Then it
 * shows or hides sections from string status codes. A pendding_status of "0" shows the subscribe
 * area. A status of "1" or "2" shows the in-progress area and details, plus open-report when
 * has_record is "1" or calculate-score otherwise. The is_sub field switches between subscribe and
 * unsubscribe, and the ratio block needs both pendding_status and wait_ans to be "2".
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.estimatescore.EstimateScoreListItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

public class EstimateScoreListAdapter extends BaseQuickAdapter<EstimateScoreListItem, BaseViewHolder> {

    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;

    public EstimateScoreListAdapter(Context context) {
        super(R.layout.list_item_estimate_scorelist);
        this.usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, EstimateScoreListItem contentItem, int position) {
        if (contentItem != null) {
            LinearLayout estimateScoreItemLayout = (LinearLayout) baseViewHolder.findView(R.id.estimateScoreItemLayout);
            LinearLayout ratioLayout = (LinearLayout) baseViewHolder.findView(R.id.ratioLayout);
            AppCompatTextView ratioTextViewFront = (AppCompatTextView) baseViewHolder.findView(R.id.ratioTextViewFront);
            AppCompatTextView ratioTextView = (AppCompatTextView) baseViewHolder.findView(R.id.ratioTextView);
            AppCompatTextView hasAnswerTextView = (AppCompatTextView) baseViewHolder.findView(R.id.hasAnswerTextView);
            LinearLayout subscribeLayout = (LinearLayout) baseViewHolder.findView(R.id.subscribeLayout);
            AppCompatTextView cancelSubscribedTextView = (AppCompatTextView) baseViewHolder.findView(R.id.cancelSubscribedTextView);
            AppCompatTextView subscribeTextView = (AppCompatTextView) baseViewHolder.findView(R.id.subscribeTextView);
            AppCompatTextView detailsTextView = (AppCompatTextView) baseViewHolder.findView(R.id.detailsTextView);
            AppCompatTextView openReportTextView = (AppCompatTextView) baseViewHolder.findView(R.id.openReportTextView);
            AppCompatTextView calculateScoreTextView = (AppCompatTextView) baseViewHolder.findView(R.id.calculateScoreTextView);
            LinearLayout underwayLayout = (LinearLayout) baseViewHolder.findView(R.id.underwayLayout);

            // Listeners are rebuilt on every bind because rows are recycled. Each one reads
            // onItemClickCallBack only at click time, so a callback set after binding still gets
            // clicks, and a null callback turns clicks into no-ops.
            detailsTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        // getAbsoluteAdapterPosition is read when the click happens, so it
                        // reflects the row's current place even if items moved after binding.
                        onItemClickCallBack.onClickCheckTheAnswer(contentItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            openReportTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickOpenReport(contentItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            calculateScoreTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickCalculateTheScore(contentItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            cancelSubscribedTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickUnsubscribe(contentItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            subscribeTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        // The subscribe click passes the position captured when convert ran,
                        // unlike the other four buttons, which ask the holder at click time.
                        onItemClickCallBack.onClickSubscribe(contentItem, position);
                    }
                }
            });

            // Statuses are compared as strings with the constant first, so a null status matches
            // no case and this area is hidden.
            if ("0".equals(contentItem.getPendding_status())) {
                subscribeLayout.setVisibility(View.VISIBLE);
            } else {
                subscribeLayout.setVisibility(View.GONE);
            }

            // Example: status "2" with has_record "0" shows the underway area and details, hides
            // open-report and shows calculate-score.
            if ("1".equals(contentItem.getPendding_status()) || "2".equals(contentItem.getPendding_status())) {
                underwayLayout.setVisibility(View.VISIBLE);
                detailsTextView.setVisibility(View.VISIBLE);
                if ("1".equals(contentItem.getHas_record())) {
                    openReportTextView.setVisibility(View.VISIBLE);
                    calculateScoreTextView.setVisibility(View.GONE);
                } else {
                    openReportTextView.setVisibility(View.GONE);
                    calculateScoreTextView.setVisibility(View.VISIBLE);
                }
            } else {
                // Every other status, null included, hides all four views explicitly, so a
                // recycled row never keeps visibility from its previous item.
                underwayLayout.setVisibility(View.GONE);
                detailsTextView.setVisibility(View.GONE);
                openReportTextView.setVisibility(View.GONE);
                calculateScoreTextView.setVisibility(View.GONE);
            }
            // Any is_sub value other than "1", including null, counts as not subscribed and shows
            // the subscribe button.
            if ("1".equals(contentItem.getIs_sub())) {
                subscribeTextView.setVisibility(View.GONE);
                cancelSubscribedTextView.setVisibility(View.VISIBLE);
            } else {
                subscribeTextView.setVisibility(View.VISIBLE);
                cancelSubscribedTextView.setVisibility(View.GONE);
            }

            // Example: status "2", wait_ans "2" and show_rate "0" show the ratio layout and the
            // has-answer text but hide the hit-rate label and value. Every other combination hides
            // the whole ratio layout.
            if ("2".equals(contentItem.getPendding_status()) && "2".equals(contentItem.getWait_ans())) {
                ratioLayout.setVisibility(View.VISIBLE);
                hasAnswerTextView.setVisibility(View.VISIBLE);
                if ("1".equals(contentItem.getShow_rate())) {
                    ratioTextViewFront.setVisibility(View.VISIBLE);
                    ratioTextView.setVisibility(View.VISIBLE);
                } else {
                    ratioTextViewFront.setVisibility(View.GONE);
                    ratioTextView.setVisibility(View.GONE);
                }

            } else if ("1".equals(contentItem.getWait_ans())) {
                ratioLayout.setVisibility(View.GONE);
            } else {
                ratioLayout.setVisibility(View.GONE);
            }
            // An empty or null title is written as "" rather than skipped, so a recycled row does
            // not show the last item's text.
            if (!TextUtils.isEmpty(contentItem.getTitle())) {
                baseViewHolder.setText(R.id.titleTextView, contentItem.getTitle());
            } else {
                baseViewHolder.setText(R.id.titleTextView, "");
            }

            if (!TextUtils.isEmpty(contentItem.getHit_rate())) {
                baseViewHolder.setText(R.id.ratioTextView, contentItem.getHit_rate());
            } else {
                baseViewHolder.setText(R.id.ratioTextView, "");
            }
            // A small stroke combined with FILL_AND_STROKE thickens the details glyphs as a faux
            // bold. It is applied to that view's own Paint on every bind.
            detailsTextView.getPaint().setStrokeWidth(0.6f);
            detailsTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        }
    }


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }


    /**
     * The host implements this interface to react to the five row buttons; each method receives
     * the row's item and an adapter position.
     */
    public interface OnItemClickCallBack {
        void onClickSubscribe(EstimateScoreListItem contentItem, int position);

        void onClickUnsubscribe(EstimateScoreListItem contentItem, int position);

        void onClickCheckTheAnswer(EstimateScoreListItem contentItem, int position);

        void onClickCalculateTheScore(EstimateScoreListItem contentItem, int position);

        void onClickOpenReport(EstimateScoreListItem contentItem, int position);
    }


}
