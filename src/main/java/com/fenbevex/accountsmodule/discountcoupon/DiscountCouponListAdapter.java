/*
 * Recycler adapter that shows one discount coupon per row using a single item layout. It fills
 * five text views from the coupon and sends taps on the row container to a callback set by the
 * owner. Each convert call installs a new click listener that captures that row's coupon. That
 * listener reads the holder's position only at tap time, so the callback gets the position after
 * any list changes.
 */
package com.fenbevex.accountsmodule.discountcoupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.discountcoupon.DiscountCouponInfo;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

public class DiscountCouponListAdapter extends BaseQuickAdapter<DiscountCouponInfo, BaseViewHolder> {
    private Context usedContext;
    public DiscountCouponListAdapter(Context usedContext) {
        super(R.layout.list_item_discountcoupon);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DiscountCouponInfo listItem, int position) {
            if (listItem != null) {
                LinearLayout couponListItemLayout = baseViewHolder.findView(R.id.couponListItemLayout);
                couponListItemLayout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickCallBack != null) {
                            // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if
                            // the row was removed before the tap is handled.
                            onItemClickCallBack.onItemClick(listItem, baseViewHolder.getAbsoluteAdapterPosition());
                        }
                    }
                });
                // TextUtils.isEmpty is true for both null and "". A missing field therefore clears
                // the text instead of leaving an earlier row's value in a recycled view.
                if (!TextUtils.isEmpty(listItem.getDiscount())) {
                    baseViewHolder.setText(R.id.discountValueTextView, listItem.getDiscount());
                } else {
                    baseViewHolder.setText(R.id.discountValueTextView, "");
                }
                if (!TextUtils.isEmpty(listItem.getType())) {
                    baseViewHolder.setText(R.id.typeTextView, listItem.getType());
                } else {
                    baseViewHolder.setText(R.id.typeTextView, "");
                }
                if (!TextUtils.isEmpty(listItem.getName())) {
                    baseViewHolder.setText(R.id.nameTextView, listItem.getName());
                } else {
                    baseViewHolder.setText(R.id.nameTextView, "");
                }
                if (!TextUtils.isEmpty(listItem.getDescription())) {
                    baseViewHolder.setText(R.id.descriptionTextView, listItem.getDescription());
                } else {
                    baseViewHolder.setText(R.id.descriptionTextView, "");
                }
                if (!TextUtils.isEmpty(listItem.getValid_time())) {
                    baseViewHolder.setText(R.id.validTimeTextView, listItem.getValid_time());
                } else {
                    baseViewHolder.setText(R.id.validTimeTextView, "");
                }
            }
    }
    /**
     * Null until setOnItemClickCallBack is called, and taps are ignored while it is null.
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * 列表项目点击回调函数接口
     */
    public interface OnItemClickCallBack {
        /**
         * Receives the tapped coupon and the position it has at the moment of the tap.
         */
        void onItemClick(DiscountCouponInfo listItem, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Can be set after rows are bound, because each row listener reads this field at tap time
     * instead of capturing it.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
