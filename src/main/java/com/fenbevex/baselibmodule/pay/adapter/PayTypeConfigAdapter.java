/*
 * Binds PaymentConfigItem payment options into rows of the list_item_pay_type_config layout.
 * BaseQuickAdapter calls convert for each row. Each row shows the item's name, an icon picked from
 * a substring of its key, and a mark taken from isDefaultX. A tap on a row goes to the one
 * OnItemClickCallBack set through setOnItemClickCallBack. The adapter holds no selection of its
 * own, so to move the mark the caller must change the items' default flags and refresh.
 */
package com.fenbevex.baselibmodule.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.pay.config.PaymentConfigItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

public class PayTypeConfigAdapter extends BaseQuickAdapter<PaymentConfigItem, BaseViewHolder> {
    public Context mContext;
    private OnItemClickCallBack onItemClickCallBack;


    public PayTypeConfigAdapter(Context context) {
        super(R.layout.list_item_pay_type_config);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentConfigItem listItem, int position) {
        if (listItem != null) {
            LinearLayout itemLinearLayout = baseViewHolder.findView(R.id.itemLinearLayout);
            // The listener is replaced on every bind, so it always holds the item now in the row.
            // The position is read at tap time from getAbsoluteAdapterPosition, so it stays right
            // after insertions or removals made since the bind. With no callback set, taps do
            // nothing.
            itemLinearLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view1) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onItemClick(listItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });
            // A null or empty name is written as an empty string, so a recycled row never keeps an
            // older label.
            if (!TextUtils.isEmpty(listItem.getName())) {
                baseViewHolder.setText(R.id.payTypeNameTextView, listItem.getName());
            } else {
                baseViewHolder.setText(R.id.payTypeNameTextView, "");
            }
            AppCompatImageView payTypeImageView = baseViewHolder.findView(R.id.payTypeImageView);
            AppCompatImageView payTypeCheckedImageView = baseViewHolder.findView(R.id.payTypeCheckedImageView);
            // The "wx" test runs first, so a key holding both substrings, such as "wx_ali", gets
            // icon_pay_wx. Any other key, including an empty one, hides the icon with INVISIBLE,
            // which keeps its space so the names stay aligned.
            if (!TextUtils.isEmpty(listItem.getKey())) {
                payTypeImageView.setVisibility(View.VISIBLE);
                if (listItem.getKey().contains("wx")) {
                    payTypeImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_pay_wx);
                } else if (listItem.getKey().contains("ali")) {
                    payTypeImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_pay_zfb);
                } else {
                    payTypeImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                payTypeImageView.setVisibility(View.INVISIBLE);
            }
            // Both branches set an image, so a recycled row always shows this item's flag.
            if (listItem.isDefaultX()) {
                payTypeCheckedImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_chosct_red_sd);
            } else {
                payTypeCheckedImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_agrxy);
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
        public void onItemClick(PaymentConfigItem listItem, int position);
    }
}
