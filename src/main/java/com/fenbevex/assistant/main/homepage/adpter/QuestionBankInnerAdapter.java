/*
 * Binds each question-bank menu entry to a tile: a tappable root with a gradient background picked
 * by position, a name, a main icon and an optional small badge image. convert sends taps to the
 * OnItemClickCallBack from the constructor. It passes position + 1 to setGradientDrawable, which
 * cycles through four palettes so that neighbouring tiles differ. Images go through
 * ImageLoaderUtils with the shared RequestOptions.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

/**
 * @Description: 首页 - 题库的 inner
 */
public class QuestionBankInnerAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {

    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;
    /**
     * Shared by every image load in this adapter: a transparent shape fills the view while loading
     * and when a load fails, and caching follows Glide's AUTOMATIC disk strategy.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);

    /**
     * The given callback may be null, because the click lambda checks it before each call.
     */
    public QuestionBankInnerAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_questionbank_inner);
        mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrialsMenuBean menuBean, int position) {
        if (menuBean != null) {
            ConstraintLayout itemMenuRootLayout = (ConstraintLayout) helper.findView(com.fenbevex.assistant.R.id.itemMenuRootLayout);
            // The listener is replaced on every bind, so a recycled tile reports its current item
            // and position.
            itemMenuRootLayout.setOnClickListener(view -> {
                if(onItemClickCallBack!=null){
                    onItemClickCallBack.onClick(menuBean,position);
                }
            });
            setGradientDrawable(itemMenuRootLayout, position + 1);

            if (!TextUtils.isEmpty(menuBean.getName())) {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, menuBean.getName());
            } else {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }
            AppCompatImageView itemIconImageView = (AppCompatImageView) helper.findView(com.fenbevex.assistant.R.id.itemIconImageView);
            // A local drawable on the bean takes precedence, and the icon URL is loaded only when
            // that drawable is null.
            if (menuBean.getLocalImageDrawable() != null) {
                ImageLoaderUtils.loadImageDrawable(menuBean.getLocalImageDrawable(), options, mContext, itemIconImageView);
            } else {
                ImageLoaderUtils.loadImage(menuBean.getIcon(), options, mContext, itemIconImageView);
            }
            AppCompatImageView topLogoImageView = (AppCompatImageView) helper.findView(com.fenbevex.assistant.R.id.topLogoImageView);
            // With no small icon the badge is hidden and the transparent shape is loaded into it.
            // This replaces any image a recycled tile may still hold from an earlier item.
            if (!TextUtils.isEmpty(menuBean.getSmall_icon())) {
                topLogoImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(menuBean.getSmall_icon(), options, mContext, topLogoImageView);
            } else {
                topLogoImageView.setVisibility(View.GONE);
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_view_transparent), options, mContext, topLogoImageView);
            }

        }
    }

    /**
     * The position here is 1-based, and its remainder by 4 picks the palette: 1, 5 or 9 gives
     * remainder 1 and the first set, 2 the second, 3 the third, and 4 or 8 gives remainder 0 and
     * the fourth. A negative argument gives a negative remainder, no branch matches, and the
     * starting values, which equal the first set, are kept.
     */
    private void setGradientDrawable(ConstraintLayout rootView, int position) {
        try {
            int[] colors = new int[]{Color.parseColor("#D6E8FF"), Color.parseColor("#D6E8FF"),
                    Color.parseColor("#E6EFFF")};
            if (position % 4 == 1) {
                colors[0] = Color.parseColor("#D6E8FF");
                colors[1] = Color.parseColor("#D6E8FF");
                colors[2] = Color.parseColor("#E6EFFF");
            } else if (position % 4 == 2) {
                colors[0] = Color.parseColor("#C9F5EC");
                colors[1] = Color.parseColor("#C9F5EC");
                colors[2] = Color.parseColor("#E2F8F5");
            } else if (position % 4 == 3) {
                colors[0] = Color.parseColor("#FDE2CE");
                colors[1] = Color.parseColor("#FDE2CE");
                colors[2] = Color.parseColor("#FFF2E2");
            } else if (position % 4 == 0) {
                colors[0] = Color.parseColor("#F9DDE2");
                colors[1] = Color.parseColor("#F9DDE2");
                colors[2] = Color.parseColor("#FFF2F2");
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The radius of 8 is in pixels. With BOTTOM_TOP the gradient runs from colors[0] at
            // the bottom to colors[2] at the top, so the two equal first entries make the lower
            // half a flat colour that fades toward the top.
            gradientDrawable.setCornerRadius(8);
            // 设置形状为矩形RECTANGLE
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // 设置渐变类型(可选线性渐变LINEAR_GRADIENT、点渐变RADIAL_GRADIENT、扫描性渐变SWEEP_GRADIENT)
            gradientDrawable.setColors(colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            // If building or setting the drawable throws, the exception is printed and the tile
            // keeps its previous background.
            rootView.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean menuBean, int position);
    }
}
