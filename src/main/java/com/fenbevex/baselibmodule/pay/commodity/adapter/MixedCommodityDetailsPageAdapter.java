/*
 * Binds CombinedPackageDetailsPageListItem entries into list_item_mixedcommodity_details_page
 * rows, each with a name, an original-price label and a bottom divider. A price that parses to
 * zero is blanked through isZero. isOpen swaps the price for an arrow. showLine makes every
 * divider visible; without it, the last row's divider is hidden. Every row tap goes to
 * OnListClickItemListener.onOpenClick, whatever isOpen says. Both flags are read only during
 * convert, so set them before the data binds or refresh afterwards.
 */
package com.fenbevex.baselibmodule.pay.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListItem;

public class MixedCommodityDetailsPageAdapter extends BaseQuickAdapter<CombinedPackageDetailsPageListItem, BaseViewHolder> {
    private OnListClickItemListener onListClickItemListener;
    private Context usedContext;
    /**
     * Read on each bind to choose between the price text and the arrow icon; it does not affect
     * whether taps are forwarded.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * When true, every row shows its bottom divider, overriding the last-row rule in convert.
     */
    private boolean showLine;

    public MixedCommodityDetailsPageAdapter(Context context) {
        super(R.layout.list_item_mixedcommodity_details_page);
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

            //价格
            if (!TextUtils.isEmpty(listItem.getPrice())) {
                // "0" or "0.00" parse to zero and clear the text, while "9.9" becomes the labelled
                // original price. Text that does not parse as a float is not treated as zero, so
                // it is shown inside the label as it stands.
                if (isZero(listItem.getPrice())) {
                    baseViewHolder.setText(R.id.priceTextView, "");
                } else {
                    baseViewHolder.setText(R.id.priceTextView, "原价" + listItem.getPrice() + "元");
                }
            } else {
                baseViewHolder.setText(R.id.priceTextView, "");
            }
            LinearLayout mixedCommodityRootLayout = baseViewHolder.findView(R.id.mixedCommodityRootLayout);
            // Taps are forwarded whether isOpen is set or not, with the position captured at bind
            // time.
            mixedCommodityRootLayout.setOnClickListener(view -> {
                if (onListClickItemListener != null) {
                    onListClickItemListener.onOpenClick(listItem, position);
                }
            });

            AppCompatTextView priceTextView = baseViewHolder.findView(R.id.priceTextView);
            AppCompatImageView showArrowsImageView = baseViewHolder.findView(R.id.showArrowsImageView);
            if (isOpen) {
                priceTextView.setVisibility(View.GONE);
                showArrowsImageView.setVisibility(View.VISIBLE);
            } else {
                priceTextView.setVisibility(View.VISIBLE);
                showArrowsImageView.setVisibility(View.GONE);
            }

            LinearLayout bottomLayout = baseViewHolder.findView(R.id.bottomLayout);
            // Without showLine, every row but the last shows a divider. With 3 items, positions 0
            // and 1 show it and position 2 hides it; a single item is also the last one. The size
            // is read when the row binds, so a row bound earlier keeps its divider state until it
            // rebinds.
            if (showLine) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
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

    /*是否免费 0元*/
    private boolean isZero(String tempStr) {
        try {
            if (Float.parseFloat(tempStr) == 0) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

}
