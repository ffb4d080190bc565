/*
 * Shows the menu types of a MixedCommodityInfo as sort tabs built from
 * list_item_mixed_commodity_sort, styling each tab by its isLocalChecked flag. The selection state
 * lives on the items. To restyle the tabs, the caller handles onItemClick, updates the flags and
 * refreshes the adapter. Colors and drawables are resolved through the context given to the
 * constructor.
 */
package com.fenbevex.baselibmodule.pay.commodity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

public class MixedCommoditySortAdapter extends BaseQuickAdapter<MixedCommodityInfo.MenuTypeBean, BaseViewHolder> {
    private OnListClickItemListener onListClickItemListener;
    /**
     * Used on every bind to resolve colors and drawables with ContextCompat.
     */
    private Context usedContext;

    public MixedCommoditySortAdapter(Context context) {
        super(R.layout.list_item_mixed_commodity_sort);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MixedCommodityInfo.MenuTypeBean listItem, int position) {
        if (listItem != null) {
            LinearLayout sortLayout = baseViewHolder.findView(R.id.commoditySortLayout);
            // The position is read at tap time from getAbsoluteAdapterPosition, so it stays right
            // after insertions or removals made since the tab was bound.
            sortLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (onListClickItemListener != null) {
                        onListClickItemListener.onItemClick(listItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            AppCompatTextView nameTextView = baseViewHolder.findView(R.id.nameTextView);

            if (!TextUtils.isEmpty(listItem.getName())) {
                nameTextView.setText(listItem.getName());
            } else {
                nameTextView.setText("");
            }

            // Every style property is set in both branches, so a recycled tab never keeps the blue
            // color, bold type or blue background of the item it showed before. With a null
            // typeface, setTypeface uses the platform default family in the given style.
            if (listItem.isLocalChecked()) {
                nameTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                nameTextView.setTypeface(null,Typeface.BOLD);
                nameTextView.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_15_blueecf6ff));
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                nameTextView.setTypeface(null,Typeface.NORMAL);
                nameTextView.setBackground(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_15_grayf2f2f2));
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
        public void onItemClick(MixedCommodityInfo.MenuTypeBean listItem, int position);
    }
}
