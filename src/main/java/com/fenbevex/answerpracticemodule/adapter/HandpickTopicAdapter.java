/*
 * Binds handpicked topic items into list rows. Each row shows a name, a price, a struck-through
 * original price, a sold count, a bought-or-details label and the first image as a cover. The
 * root, the bought label and the details label all call the same OnItemClickCallBack with the item
 * and position, so the receiver must tell bought items apart through getBuyed. One RequestOptions
 * instance is reused for every cover load.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HandpickTopicAdapter extends BaseQuickAdapter<HandpickTopicItem, BaseViewHolder> {
    private Context usedContext;
    /**
     * Shared by every bind: center crop, with the white shape as both placeholder and error image.
     */
    RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);
    private OnItemClickCallBack onItemClickCallBack;

    public HandpickTopicAdapter(Context usedContext) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_handpicktopic);
        this.usedContext = usedContext;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable HandpickTopicItem item, int position) {
        // A null item is skipped and its row keeps the previous binding.
        if (item != null) {
            LinearLayout handpickTopicHorizontalRootLayout = (LinearLayout) holder.findView(com.fenbevex.answerpracticemodule.R.id.handpickTopicHorizontalRootLayout);

            AppCompatTextView boughtTextView = (AppCompatTextView) holder.findView(com.fenbevex.answerpracticemodule.R.id.boughtTextView);
            AppCompatTextView detailsTextView = (AppCompatTextView) holder.findView(com.fenbevex.answerpracticemodule.R.id.detailsTextView);

            // Three views forward to the same callback, so a tap on the row or on either label
            // reports the item identically.
            handpickTopicHorizontalRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            boughtTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            detailsTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            if (!TextUtils.isEmpty(item.getName())) {
                holder.setText(com.fenbevex.answerpracticemodule.R.id.titleTextView, item.getName());
            } else {
                holder.setText(com.fenbevex.answerpracticemodule.R.id.titleTextView, "");
            }

            if (!TextUtils.isEmpty(item.getPrice())) {
                // The price gets a 元 suffix, so "25" is shown as "25元". An empty price clears the
                // text.
                holder.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, item.getPrice() + "元");
            } else {
                holder.setText(com.fenbevex.answerpracticemodule.R.id.priceTextView, "");
            }

            AppCompatTextView oriPriceTextView = (AppCompatTextView) holder.findView(com.fenbevex.answerpracticemodule.R.id.oriPriceTextView);
            if (!TextUtils.isEmpty(item.getOri_price())) {
                oriPriceTextView.setText(item.getOri_price());
                // Draws a line through the original price to mark it as superseded by the current
                // price.
                oriPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                oriPriceTextView.setText("");
            }

            if (!TextUtils.isEmpty(item.getSale_number())) {
                // The sold count is wrapped in text, so "120" is shown as "已售120套". An empty value
                // clears the view.
                holder.setText(com.fenbevex.answerpracticemodule.R.id.saleNumberTextView, "已售" + item.getSale_number() + "套");
            } else {
                holder.setText(com.fenbevex.answerpracticemodule.R.id.saleNumberTextView, "");
            }

            // Only "1" means bought. It shows the bought label and hides details, and any other
            // value does the reverse, so exactly one of the two is visible.
            if ("1".equals(item.getBuyed())) {
                //已购买
                boughtTextView.setVisibility(View.VISIBLE);
                detailsTextView.setVisibility(View.GONE);
            } else {
                boughtTextView.setVisibility(View.GONE);
                detailsTextView.setVisibility(View.VISIBLE);
            }

            ShapeableImageView tagImageView = (ShapeableImageView) holder.findView(com.fenbevex.answerpracticemodule.R.id.tagImageView);
            try {
                // Only the first image is used as the cover. With a null or empty list, the white
                // shape is loaded so a recycled row does not keep an earlier cover.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    ImageLoaderUtils.loadImage(item.getImages().get(0), options, usedContext, tagImageView);
                } else {
                    ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_white_view), options, usedContext, tagImageView);
                }
            } catch (Exception e) {
                // A failed image load is logged so the rest of the row stays bound.
                e.printStackTrace();
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(HandpickTopicItem bean, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
