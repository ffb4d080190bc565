/*
 * Binds the included entries of a MixedCommodityInfo into list_item_mixedcommodity_details rows,
 * each showing a name and either a price or an arrow. Two caller-set flags steer every bind.
 * showPriceUnit chooses how the price text is written. isOpen swaps the price for the arrow and
 * lets taps reach OnListClickItemListener.onOpenClick. Both flags are plain fields read during
 * convert, so a change shows on screen only once the rows rebind, for example after
 * notifyDataSetChanged.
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
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo;

public class MixedCommodityDetailsAdapter extends BaseQuickAdapter<MixedCommodityInfo.InfoBean.IncludeBean, BaseViewHolder> {
    private OnListClickItemListener onListClickItemListener;
    private Context usedContext;
    /**
     * When true, rows hide the price, show the arrow and pass taps on; when false, taps are
     * ignored.
     */
    private boolean isOpen;
    public boolean isOpen() {
        return isOpen;
    }
    public void setOpen(boolean open) {
        isOpen = open;
    }
    /**
     * When true, a price of "12" is wrapped with the price prefix and currency suffix; when false,
     * it is shown bare as "12".
     */
    private boolean showPriceUnit;
    public boolean isShowPriceUnit() {
        return showPriceUnit;
    }
    public void setShowPriceUnit(boolean showPriceUnit) {
        this.showPriceUnit = showPriceUnit;
    }

    public MixedCommodityDetailsAdapter(Context context) {
        super(R.layout.list_item_mixedcommodity_details);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MixedCommodityInfo.InfoBean.IncludeBean listItem, int position) {
        if (listItem != null) {
            if (!TextUtils.isEmpty(listItem.getName())) {
                baseViewHolder.setText(R.id.nameTextView, listItem.getName());
            } else {
                baseViewHolder.setText(R.id.nameTextView, "");
            }
            //价格
            if (showPriceUnit) {
                if (!TextUtils.isEmpty(listItem.getPrice())) {
                    baseViewHolder.setText(R.id.priceTextView, "原价" + listItem.getPrice() + "元");
                } else {
                    baseViewHolder.setText(R.id.priceTextView, "");
                }
            } else {
                if (!TextUtils.isEmpty(listItem.getPrice())) {
                    baseViewHolder.setText(R.id.priceTextView, listItem.getPrice());
                } else {
                    baseViewHolder.setText(R.id.priceTextView, "");
                }
            }
            LinearLayout mixedCommodityRootLayout = baseViewHolder.findView(R.id.mixedCommodityRootLayout);
            // isOpen is checked when the row is tapped, not when it is bound, so flipping it
            // changes tap handling at once even before a rebind. The position passed is the one
            // given at bind time.
            mixedCommodityRootLayout.setOnClickListener(view -> {
                if (isOpen) {
                    if (onListClickItemListener != null) {
                        onListClickItemListener.onOpenClick(listItem, position);
                    }
                }
            });

            AppCompatTextView priceTextView = baseViewHolder.findView(R.id.priceTextView);
            AppCompatImageView showArrowsImageView = baseViewHolder.findView(R.id.showArrowsImageView);
            // GONE rather than INVISIBLE, so the hidden view takes no space and the price and the
            // arrow never both occupy the row.
            if (isOpen) {
                priceTextView.setVisibility(View.GONE);
                showArrowsImageView.setVisibility(View.VISIBLE);
            } else {
                priceTextView.setVisibility(View.VISIBLE);
                showArrowsImageView.setVisibility(View.GONE);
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
        public void onOpenClick(MixedCommodityInfo.InfoBean.IncludeBean listItem, int position);
    }
}
