/*
 * Binds package entries into horizontal cards for a landscape sale section. Each card forwards
 * taps to the constructor's callback, gets extra margin at the list edges and an optional fixed
 * width, and shows a bought tag based on the unlock flag. It also loads a logo, using a bundled
 * fallback when the URL is empty, and fills the name and price texts. The outer adapter sets the
 * width before handing this adapter its list. The price layout is hidden on every bind, so the
 * price text is written but not displayed.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class InnerSalePackageLandscapeAdapter extends BaseQuickAdapter<HomePageSalePackage.ListBean, BaseViewHolder> {
    public Context mContext;
    public InnerSalePackageLandscapeAdapter.OnItemClickCallBack onItemClickCallBack;
    /**
     * Transparent placeholder and error image, so a loading or failed logo leaves the slot blank.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);
    /**
     * Card width in pixels. Only values above 140 are applied; 140 or less, including the default
     * 0, keeps the width from the layout.
     */
    private int landscapeWidth;

    public InnerSalePackageLandscapeAdapter(Context pContext, InnerSalePackageLandscapeAdapter.OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_sale_package_inner_landscape);
        this.mContext = pContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public void setLandscapeWidth(int landscapeWidth) {
        this.landscapeWidth = landscapeWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageSalePackage.ListBean listItem, int position) {
        if (listItem != null) {
            LinearLayout innerItemLayout = (LinearLayout) holder.findView(com.fenbevex.assistant.R.id.innerItemLayout);

            ShadowLayout shadowLayout = (ShadowLayout) holder.findView(com.fenbevex.assistant.R.id.shadowLayout);
            shadowLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        // Passes the position captured at bind time, not one read when the tap
                        // happens.
                        onItemClickCallBack.onClick(listItem, position);
                    }
                }
            });

            // The params are changed in place. If they are not MarginLayoutParams, the cast
            // throws, the error is printed, and both the margin and the width changes for this
            // bind are skipped.
            try {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) innerItemLayout.getLayoutParams();
                // Only the first card gets the extra 5dp left margin and only the last gets the
                // extra 5dp right margin; a single card is position 0 and so takes only the left
                // one. Example with 3 cards: position 0 gets the left margin, position 2 (2 + 1 ==
                // 3) gets the right margin, and position 1 gets neither.
                if (position == 0) {
                    //开头
                    mp.leftMargin = DpAndPxUtils.dp2pxInt(mContext, 5f);
                } else {
                    if (position + 1 == getItemCount()) {
                        //结尾
                        mp.rightMargin = DpAndPxUtils.dp2pxInt(mContext, 5f);
                    }
                }

                // This is the same params object as above, so the width change is applied along
                // with the margins. Example: 300 sets the card to 300 px, while 120 leaves the
                // layout width.
                ViewGroup.LayoutParams mLayoutParams = innerItemLayout.getLayoutParams();

                if (landscapeWidth > 140) {
                    mLayoutParams.width = landscapeWidth;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppCompatTextView boughtTextView = (AppCompatTextView) holder.findView(com.fenbevex.assistant.R.id.boughtTextView);
            LinearLayout priceLayout = (LinearLayout) holder.findView(com.fenbevex.assistant.R.id.priceLayout);

            // Only the exact string "1" counts as bought; null or any other value hides the tag.
            if ("1".equals(listItem.getUnlocked())) {
                //已购买
                boughtTextView.setVisibility(View.VISIBLE);
            } else {
                //未购买
                boughtTextView.setVisibility(View.GONE);
            }
            priceLayout.setVisibility(View.GONE);

            AppCompatImageView hospitalLogoImageView = holder.findView(com.fenbevex.assistant.R.id.hospitalLogoImageView);
            // A null or empty logo URL loads the bundled default logo instead of leaving the
            // previous image.
            if (!TextUtils.isEmpty(listItem.getLogo())) {
                ImageLoaderUtils.loadImage(listItem.getLogo(), options, mContext, hospitalLogoImageView);
            } else {
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_hslogo), options, mContext, hospitalLogoImageView);
            }

            if (!TextUtils.isEmpty(listItem.getRoll_name())) {
                holder.setText(com.fenbevex.assistant.R.id.rollNameTextView, listItem.getRoll_name());
            } else {
                holder.setText(com.fenbevex.assistant.R.id.rollNameTextView, "");
            }

            // Empty values still write blank text, so a recycled card does not show the previous
            // entry's price.
            if (!TextUtils.isEmpty(listItem.getPrice())) {
                holder.setText(com.fenbevex.assistant.R.id.priceTextView, listItem.getPrice());
            } else {
                holder.setText(com.fenbevex.assistant.R.id.priceTextView, "");
            }
        }
    }

    /**
     * Receives the tapped entry and the position it had when the card was bound.
     */
    public interface OnItemClickCallBack {
        void onClick(HomePageSalePackage.ListBean clickItem, int itemPosition);
    }
}
