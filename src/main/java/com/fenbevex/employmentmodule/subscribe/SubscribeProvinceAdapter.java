/*
 * Adapter that fills item_subscribe_province rows from ProvinceInfo items. Each row shows the
 * index letter only when showInitial is set and the initial is non-empty. It shows the name
 * followed by the parsed sub count in parentheses when that count is positive, and it highlights
 * the background when the item is locally selected. A row click forwards the item and its
 * bind-time position to an optional callback. checkCounts turns the sub count text into an int and
 * yields 0 on empty or malformed input.
 */
package com.fenbevex.employmentmodule.subscribe;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenbevex.baselibmodule.base.BaseLibApplication;
import com.fenbevex.baselibmodule.javabeen.emloyment.ProvinceInfo;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;
import com.fenbevex.employmentmodule.R;

public class SubscribeProvinceAdapter extends CommonRecyclerViewBaseAdapter<ProvinceInfo> {
    private OnItemClickCallBack onItemClickCallBack;
    private Context context;


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public SubscribeProvinceAdapter(Context context) {
        super(context, R.layout.item_subscribe_province);
        this.context = context;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, ProvinceInfo item, int position) {
        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        ConstraintLayout provinceRootLayout = holder.findViewById(R.id.provinceRootLayout);
        // The listener is replaced on each bind and captures this item and the position it was
        // bound at.
        provinceRootLayout.setOnClickListener(view -> {
            // The callback is read when the click happens, so setting it after binding still takes
            // effect.
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onClick(item, position);
            }
        });
        AppCompatTextView tvIndex = holder.findViewById(R.id.tvIndex);
        tvIndex.setTextColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.blackColor333333));
        // Both non-display branches clear the text so a recycled row never keeps a stale letter.
        if (item.isShowInitial()) {
            if (!TextUtils.isEmpty(item.getInitial())) {
                tvIndex.setText(item.getInitial());
            } else {
                tvIndex.setText("");
            }
        } else {
            tvIndex.setText("");
        }
        AppCompatTextView tvProvinceName = holder.findViewById(R.id.tvProvinceName);
        if (!TextUtils.isEmpty(item.getName())) {
            // Example: name "Hubei" with sub_count "12" gives "Hubei(12)"; "0", "-3" or "abc"
            // gives just "Hubei".
            if (checkCounts(item.getSub_count()) > 0) {
                tvProvinceName.setText(item.getName() + "(" + checkCounts(item.getSub_count()) + ")");
            } else {
                tvProvinceName.setText(item.getName());
            }
        } else {
            tvProvinceName.setText("");
        }

        // Both colours are set explicitly because recycled rows would otherwise keep the previous
        // background.
        if (item.isLocalSelected()) {
            provinceRootLayout.setBackgroundColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.blueColourEBF2FF));
        } else {
            provinceRootLayout.setBackgroundColor(BaseLibApplication.getAppColor(com.fenbevex.baseresmodule.R.color.whiteColour));
        }
    }

    /**
     * Integer.valueOf accepts a sign, so "-3" yields -3; "1.5" or out-of-range text throws
     * NumberFormatException, which is caught, leaving 0.
     */
    private int checkCounts(String sub_count) {
        int counts = 0;
        try {
            if (!TextUtils.isEmpty(sub_count)) {
                counts = Integer.valueOf(sub_count);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return counts;
    }

    /**
     * Receives the clicked item and the position captured when the row was bound.
     */
    public interface OnItemClickCallBack {
        void onClick(ProvinceInfo bean, int position);
    }
}
