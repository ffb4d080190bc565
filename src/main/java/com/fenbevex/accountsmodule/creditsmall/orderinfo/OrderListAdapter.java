/*
 * Binds each points-mall order to a list_item_orderlist row. The row shows the goods name,
 * quantity, paid amount and goods image, and the order status as coloured text. The status string
 * also decides whether the confirm area is shown. The row itself, the logistics button and the
 * receive button each forward the bound item and its index to one OnItemClickCallBack. That
 * callback is read from a field at tap time, so it may be set before or after binding. While it is
 * null, every tap is ignored.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.OrderInfoListItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderInfoListItem, BaseViewHolder> {

    /**
     * Used to load images and to resolve status colours, so it must still be a live Context
     * whenever rows bind.
     */
    private Context usedContext;

    /**
     * One callback serves all three row actions.
     */
    private OnItemClickCallBack onItemClickCallBack; //点击回调监听

    public OrderListAdapter(Context context) {
        super(R.layout.list_item_orderlist);
        usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderInfoListItem orderInfoBean, int i) {
        //显示订单信息
        if (null != orderInfoBean) {
            // These final copies let the three lambdas below capture this bind's item and index.
            // The lambdas are replaced on every bind, so a reused row never reports an old order.
            final OrderInfoListItem orderInfoList = orderInfoBean;
            final int position = i;
            LinearLayout orderListLayout = baseViewHolder.findView(R.id.orderListLayout);
            orderListLayout.setOnClickListener(v -> {
                //打开订单详情
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.openOrderDetails(orderInfoList, position);
                }
            });
            // Empty or null fields are written as "", so reused rows do not keep stale text.
            if (!TextUtils.isEmpty(orderInfoList.getGoods_name())) {
                baseViewHolder.setText(R.id.goodsNameTextView, orderInfoList.getGoods_name());
            } else {
                baseViewHolder.setText(R.id.goodsNameTextView, "");
            }
            if (!TextUtils.isEmpty(orderInfoList.getGoods_num())) {
                // The quantity gets a label prefix, so "2" shows as "数量：2". An empty quantity
                // shows nothing, not even the label.
                baseViewHolder.setText(R.id.goodsNumTextView, "数量：" + orderInfoList.getGoods_num());
            } else {
                baseViewHolder.setText(R.id.goodsNumTextView, "");
            }
            if (!TextUtils.isEmpty(orderInfoList.getPay_money())) {
                baseViewHolder.setText(R.id.payMoneyTextView, orderInfoList.getPay_money());
            } else {
                baseViewHolder.setText(R.id.payMoneyTextView, "");
            }
            // The same drawable is used for the placeholder and for errors, so a missing or failed
            // image looks like one still loading. AUTOMATIC lets Glide choose what to keep in its
            // disk cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_grayf2f2f2);
            ShapeableImageView goodsImageView = baseViewHolder.findView(R.id.goodsImageView);
            // This runs on every bind, so a reused image view gets this order's image instead of
            // the previous one.
            ImageLoaderUtils.loadImage(orderInfoList.getGoods_image(), options, usedContext, goodsImageView);
            //订单状态
            AppCompatTextView statusTextView = baseViewHolder.findView(R.id.statusTextView);
            LinearLayout confirmLayout = baseViewHolder.findView(R.id.confirmLayout);
            // The confirm area is visible only for status "1" or "2", the two statuses shown as
            // shipped. Every other value, including null, hides it with GONE.
            if ("1".equals(orderInfoList.getStatus()) || "2".equals(orderInfoList.getStatus())) {
                confirmLayout.setVisibility(View.VISIBLE);
            } else {
                confirmLayout.setVisibility(View.GONE);
            }
            // Status text and colour: "0" shows 未发货 in black, "1" and "2" show 已发货 in blue, "3"
            // shows 交易成功 in green, and "4" shows 已退款 in grey.
            if ("0".equals(orderInfoList.getStatus())) {
                statusTextView.setText("未发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
            } else if ("1".equals(orderInfoList.getStatus())) {
                statusTextView.setText("已发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
            } else if ("2".equals(orderInfoList.getStatus())) {
                statusTextView.setText("已发货");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
            } else if ("3".equals(orderInfoList.getStatus())) {
                statusTextView.setText("交易成功");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
            } else if ("4".equals(orderInfoList.getStatus())) {
                statusTextView.setText("已退款");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            } else {
                // An unknown or null status clears the text and resets the colour to black, so a
                // reused row shows no stale status.
                statusTextView.setText("");
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
            }
            AppCompatTextView logisticsInfoTextView = baseViewHolder.findView(R.id.logisticsInfoTextView); //物流信息按钮
            AppCompatTextView receiveTextView = baseViewHolder.findView(R.id.receiveTextView); //确认收货按钮
            // Both buttons report the same item and index as a row tap, so the callback can tell
            // which order the action belongs to.
            logisticsInfoTextView.setOnClickListener(v -> {
                //打开物流信息
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.openLogisticsInfo(orderInfoList, position);
                }
            });
            receiveTextView.setOnClickListener(v -> {
                //确认收货
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.receiveGoods(orderInfoList, position);
                }
            });
        }

    }

    /**
     * 点击回调监听
     */
    public interface OnItemClickCallBack {
        //打开订单详情
        void openOrderDetails(OrderInfoListItem orderInfoListItem, int clickIndex);

        //打开物流信息
        void openLogisticsInfo(OrderInfoListItem orderInfoListItem, int clickIndex);

        //确认收货点击
        void receiveGoods(OrderInfoListItem orderInfoListItem, int clickIndex);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Takes effect for rows already on screen, since every click handler reads this field when the
     * tap happens.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
