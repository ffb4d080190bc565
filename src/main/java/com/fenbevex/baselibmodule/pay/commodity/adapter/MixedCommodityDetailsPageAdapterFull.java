/*
 * Binds CombinedPackageDetailsPageListItem entries into list_item_mixedcommodity_details_page_full
 * rows. Each row shows a name, a done/total progress count with a bar, and a bottom divider. The
 * progress block appears only when the item has a progress object with both counts non-empty. The
 * text then reads like "3/20", and setPaperProgressBar fills the bar with the percentage from
 * getProgressValue. Row taps go to OnListClickItemListener.onOpenClick with the bind-time
 * position, and the divider is hidden on the last row.
 */
package com.fenbevex.baselibmodule.pay.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListItem;

public class MixedCommodityDetailsPageAdapterFull extends BaseQuickAdapter<CombinedPackageDetailsPageListItem, BaseViewHolder> {
    private OnListClickItemListener onListClickItemListener;
    private Context usedContext;

    public MixedCommodityDetailsPageAdapterFull(Context context) {
        super(R.layout.list_item_mixedcommodity_details_page_full);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CombinedPackageDetailsPageListItem listItem, int position) {
        if (listItem != null) {
            if (!TextUtils.isEmpty(listItem.getName())) {
                baseViewHolder.setText(R.id.nameTextView, listItem.getName());
            } else {
                baseViewHolder.setText(R.id.nameTextView, "");
            }

            LinearLayout mixedCommodityRootLayout = baseViewHolder.findView(R.id.mixedCommodityRootLayout);
            mixedCommodityRootLayout.setOnClickListener(view -> {
                if (onListClickItemListener != null) {
                    onListClickItemListener.onOpenClick(listItem, position);
                }
            });

            LinearLayout progressLayout = baseViewHolder.findView(R.id.progressLayout);
            AppCompatTextView progressTextView = baseViewHolder.findView(R.id.progressTextView);
            ContentLoadingProgressBar contentLoadingProgressBar = baseViewHolder.findView(R.id.contentLoadingProgressBar);

            // A missing progress object, or an empty done or total count, hides the whole progress
            // layout with GONE, so a recycled row never shows stale progress.
            if (listItem.getProgress() != null) {
                if (!TextUtils.isEmpty(listItem.getProgress().getDone_number()) && !TextUtils.isEmpty(listItem.getProgress().getTopic_number())) {
                    progressTextView.setText(listItem.getProgress().getDone_number() + "/" + listItem.getProgress().getTopic_number());
                    progressLayout.setVisibility(View.VISIBLE);
                    setPaperProgressBar(contentLoadingProgressBar, listItem.getProgress());
                } else {
                    progressLayout.setVisibility(View.GONE);
                }
            } else {
                progressLayout.setVisibility(View.GONE);
            }
            LinearLayout bottomLayout = baseViewHolder.findView(R.id.bottomLayout);
            // With 4 items, rows 0 to 2 show the divider and row 3 hides it. The list size is read
            // at bind time, so rows bound before items were appended keep their state until they
            // rebind.
            if (getData().size() == 1) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                if ((getData().size()) == (position + 1)) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public OnListClickItemListener getOnListClickItemListener() {
        return onListClickItemListener;
    }

    public void setOnListClickItemListener(OnListClickItemListener onListClickItemListener) {
        this.onListClickItemListener = onListClickItemListener;
    }

    public interface OnListClickItemListener {
        public void onOpenClick(CombinedPackageDetailsPageListItem listItem, int position);
    }

    /**
     * Exceptions from the bar are printed and swallowed, so the bind still completes. The maximum
     * is fixed at 100 to match the 0 to 100 scale that getProgressValue returns.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar contentLoadingProgressBar, CombinedPackageDetailsPageListItem.ProgressBean progress) {
        try {
            contentLoadingProgressBar.setProgress(getProgressValue(progress.getDone_number(), progress.getTopic_number()));
            contentLoadingProgressBar.setMax(100);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Turns two numeric strings into a whole percent between 0 and 100. Any positive share below 1
     * is raised to 1, so started work shows at least 1. Shares above 100 are capped, and the rest
     * are truncated. For example, "1"/"300" gives 1, "2"/"3" gives 66 and "25"/"20" gives 100. A
     * total of zero or less, a done count of zero or less, or text that does not parse all give 0.
     */
    private int getProgressValue(String done, String all) {
        int progressValue = 0;
        try {
            float doneFloat = Float.parseFloat(done);
            float allFloat = Float.parseFloat(all);
            if (allFloat > 0) {
                float resultValue = (doneFloat / allFloat) * 100;
                if (resultValue > 0) {
                    if (resultValue < 1) {
                        progressValue = 1;
                    } else if (resultValue > 100) {
                        progressValue = 100;
                    } else {
                        progressValue = (int) (resultValue);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return progressValue;
    }
}
