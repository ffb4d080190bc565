/*
 * Binds ProvinceListItem entries to grid cells that show the name. The selected item gets a blue,
 * bold, tinted cell, and any other item a plain gray cell. Clicks go to a callback set through
 * setOnItemClickCallBack after construction. The adapter never changes the selected flag itself,
 * so ChooseProvinceDialog clears and sets the flags and then refreshes. A spacer view below a cell
 * is shown only for the last item.
 */
package com.fenbevex.baselibmodule.common.chooseprovince;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem;

public class ChooseProvinceAdapter extends BaseQuickAdapter<ProvinceListItem, BaseViewHolder> {
    private OnItemClickCallBack onItemClickCallBack;
    public Context mContext;

    public ChooseProvinceAdapter(Context context) {
        super(R.layout.list_item_choose_province);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProvinceListItem item, int position) {
        if (item != null) {
            LinearLayout itemChooseAreaLayout = helper.findView(R.id.itemChooseAreaLayout);
            // The callback field is read at click time, so a callback registered after the row was
            // bound still receives the click.
            itemChooseAreaLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(item);
                }
            });
            LinearLayout areaLayout = helper.findView(R.id.areaLayout);
            AppCompatTextView areaTextView = helper.findView(R.id.areaTextView);
            // Both branches reset the colour, typeface and background, because a recycled cell may
            // have shown a selected item before.
            if (item.isSelected()) {
                areaTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                areaTextView.setTypeface(Typeface.DEFAULT_BOLD);
                areaLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_2_solid_e2f6f7_stroke0_5_blue478eff));
            } else {
                areaTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                areaTextView.setTypeface(Typeface.DEFAULT);
                areaLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_2_grayf5f5f5));
            }
            View bottomView = helper.findView(R.id.bottomView);
            if (!TextUtils.isEmpty(item.getName())) {
                areaTextView.setText(item.getName());
            } else {
                areaTextView.setText("");
            }
            // 仅最后一项显示底部留白
            if (position == getItemCount() - 1 && position >= 0) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onItemClick(ProvinceListItem item);
    }
}
