/*
 * Binds handpicked topic items into the rows of a horizontally scrolled list through
 * BaseQuickAdapter's convert step. Each bind fills in the name, the price with a 元 suffix, a
 * struck-through original price, the sold count, and either the bought label or the details label.
 * It loads the first image URL with the shared request options, or a plain white drawable when the
 * item has no images. A click on the row root goes to an optional callback, which is read only
 * when the click happens.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

/**
 * 横向滑动的专项列表
 */
public class HandpickTopicHorizontalAdapter extends BaseQuickAdapter<HandpickTopicItem, BaseViewHolder> {
    /**
     * Null means row clicks are ignored; it is read inside the click listener, so it can be set
     * after the list data is set.
     */
    private HandpickTopicHorizontalAdapter.OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;
    /**
     * Shared by every image load in this adapter; the white shape serves as both placeholder and
     * error image, so a missing or failed image shows a plain white tile.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public HandpickTopicHorizontalAdapter(Context context) {
        // The layout and view ids come from this module's R, while the drawables come from the
        // base resource module's R imported above; the two are different classes.
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_handpicktopichorizontal);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HandpickTopicItem item, final int position) {
        // Nothing is bound, so the views keep whatever a recycled holder last showed.
        if (item == null) {
            return;
        }
        //设置监听事件
        LinearLayout rootLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.handpickTopicHorizontalRootLayout);
        // The listener is replaced on every bind and captures this bind's item and position.
        rootLayout.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onClick(item, position);
            }
        });
        //专项名称
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(com.fenbevex.answerpracticemodule.R.id.titleTextView, item.getName());
        } else {
            // Text is cleared explicitly so a recycled view does not keep the previous item's
            // name; the other else branches below do the same.
            helper.setText(com.fenbevex.answerpracticemodule.R.id.titleTextView, "");
        }
        //专项价格
        if (!TextUtils.isEmpty(item.getPrice())) {
            // For example, a price of "9.9" shows as "9.9元".
            helper.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, item.getPrice() + "元");
        } else {
            helper.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, "");
        }
        //原价
        AppCompatTextView oriPriceTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.oriPriceTextView);
        if (!TextUtils.isEmpty(item.getOri_price())) {
            oriPriceTextView.setText(item.getOri_price());
            // setFlags replaces the paint's whole flag set with strike-through rather than adding
            // to it.
            oriPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            oriPriceTextView.setText("");
        }
        //已售多少
        if (!TextUtils.isEmpty(item.getSale_number())) {
            // For example, a sale number of "12" shows as "已售12套".
            helper.setText(com.fenbevex.answerpracticemodule.R.id.saleNumberTextView, "已售" + item.getSale_number() + "套");
        } else {
            helper.setText(com.fenbevex.answerpracticemodule.R.id.saleNumberTextView, "");
        }

        //设置购买还是优先看看
        AppCompatTextView buyedTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.boughtTextView);
        AppCompatTextView detailsTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.detailsTextView);
        // Only the exact string "1" counts as bought; null or any other value shows the details
        // label, and exactly one of the two labels is visible.
        if ("1".equals(item.getBuyed())) {
            //已购买
            buyedTextView.setVisibility(View.VISIBLE);
            detailsTextView.setVisibility(View.GONE);
        } else {
            buyedTextView.setVisibility(View.GONE);
            detailsTextView.setVisibility(View.VISIBLE);
        }

        //设置图片
        ShapeableImageView imageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.tagImageView);
        try {
            // Only the first image is used; the list must be non-null and non-empty.
            if (item.getImages() != null && item.getImages().size() > 0) {
                String url = item.getImages().get(0);
                ImageLoaderUtils.loadImage(url, options, usedContext, imageView);
            } else {
                // The fallback drawable also goes through the image loader with the same options.
                Drawable drawable = ContextCompat.getDrawable(usedContext, R.drawable.shape_white_view);
                ImageLoaderUtils.loadImageDrawable(drawable, options, usedContext, imageView);
            }
        } catch (Exception e) {
            // Any failure while loading is printed, and the image view keeps its current content.
            e.printStackTrace();
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * The host implements this; index is the adapter position captured when the row was bound.
     */
    public interface OnItemClickCallBack {
        void onClick(HandpickTopicItem item, int index);
    }
}
