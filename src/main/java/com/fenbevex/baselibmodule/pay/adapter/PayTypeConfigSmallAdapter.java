/*
 * Does the same binding as the full-size payment option list, but inflates the
 * list_item_pay_type_config_small layout. Each PaymentConfigItem row shows its name, an icon
 * chosen from its key and a mark from isDefaultX. A tap is handed to the OnItemClickCallBack, if
 * one is set. Which option is marked comes only from the items, so the caller updates the
 * isDefaultX flags and refreshes the list to change it.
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

public class PayTypeConfigSmallAdapter extends BaseQuickAdapter<PaymentConfigItem, BaseViewHolder> {
    public Context mContext;
    private OnItemClickCallBack onItemClickCallBack;


    public PayTypeConfigSmallAdapter(Context context) {
        super(R.layout.list_item_pay_type_config_small);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentConfigItem listItem, int position) {
        if (listItem != null) {
            LinearLayout itemLinearLayout = baseViewHolder.findView(R.id.itemLinearLayout);
            // A fresh listener is attached on every bind, so it captures the item now in the row.
            // The position comes from getAbsoluteAdapterPosition at tap time, not from the
            // bind-time position.
            itemLinearLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view1) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onItemClick(listItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });
            // Writing "" for a missing name clears any text left from a recycled row.
            if (!TextUtils.isEmpty(listItem.getName())) {
                baseViewHolder.setText(R.id.payTypeNameTextView, listItem.getName());
            } else {
                baseViewHolder.setText(R.id.payTypeNameTextView, "");
            }
            AppCompatImageView payTypeImageView = baseViewHolder.findView(R.id.payTypeImageView);
            AppCompatImageView payTypeCheckedImageView = baseViewHolder.findView(R.id.payTypeCheckedImageView);
            // The key is tested for "wx" before "ali", so a key containing both shows icon_pay_wx.
            // A key with neither, or no key at all, makes the icon INVISIBLE rather than GONE, so
            // the row layout keeps its width.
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
            // Setting an image in both branches keeps recycled rows from showing another item's
            // state.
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
