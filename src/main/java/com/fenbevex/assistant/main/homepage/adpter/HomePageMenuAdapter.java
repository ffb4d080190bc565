/*
 * Binds menu entries into cells. Each cell forwards taps, with the item and its bind-time
 * position, to the constructor's callback. It shows the name or blank text and loads a main icon
 * plus an optional small badge icon. The main icon comes from a local drawable on the item when
 * present, else from its remote icon URL. Each bind writes the text, image and badge visibility,
 * so a recycled cell does not keep the values of the item it showed before.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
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

public class HomePageMenuAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {
    public Context mContext;
    public HomePageMenuAdapter.OnItemClickCallBack onItemClickCallBack;
    /**
     * The placeholder and the error image are the same white shape, so a failed load looks like an
     * empty slot rather than a broken image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);
    RequestOptions optionsSmall = new RequestOptions()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public HomePageMenuAdapter(Context pContext, HomePageMenuAdapter.OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_menu);
        this.mContext = pContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TrialsMenuBean item, int position) {
        if (item != null) {
            ConstraintLayout itemMenuRootLayout = (ConstraintLayout) holder.findView(com.fenbevex.assistant.R.id.itemMenuRootLayout);

            itemMenuRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // A null or empty name still sets blank text, so a recycled cell does not keep the
            // previous entry's name.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.setText(com.fenbevex.assistant.R.id.nameTextView, item.getName());
            } else {
                holder.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }

            AppCompatImageView itemIconImageView = holder.findView(com.fenbevex.assistant.R.id.itemIconImageView);
            // A non-null local drawable takes priority; the icon URL is loaded only when the item
            // carries no local drawable.
            if (item.getLocalImageDrawable() != null) {
                ImageLoaderUtils.loadImageDrawable(item.getLocalImageDrawable(), options, mContext, itemIconImageView);
            } else {
                ImageLoaderUtils.loadImage(item.getIcon(), options, mContext, itemIconImageView);
            }
            AppCompatImageView topLogoImageView = holder.findView(com.fenbevex.assistant.R.id.topLogoImageView);
            // The badge is shown only for a non-empty small icon URL. Otherwise it is hidden and a
            // white shape is loaded into it, which replaces any badge image left from an earlier
            // binding of this view.
            if (!TextUtils.isEmpty(item.getSmall_icon())) {
                topLogoImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(item.getSmall_icon(), options, mContext, topLogoImageView);
            } else {
                topLogoImageView.setVisibility(View.GONE);
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_white_view), options, mContext, topLogoImageView);
            }

        }
    }

    /**
     * Implemented by the host; receives the bound entry and the position it had when the cell was
     * bound.
     */
    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean clickItem, int itemPosition);
    }
}
