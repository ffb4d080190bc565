/*
 * Shows advertising items as carousel pages. Each page is one inflated item view whose holder
 * finds a container and an image view. onBindView then sets a click handler that passes the item
 * to the callback and loads the item's image URL with request options shared across all pages. The
 * callback can be set at any time, because the handler reads it only when a click happens.
 */
package com.fenbevex.assistant.main.homepage.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页广告条幅
 *
 */
public class AdvertisingTopBannerAdapter extends BannerAdapter<AdvertisingItem, AdvertisingTopBannerAdapter.BannerViewHolder> {
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 点击条目
     */
    public OnItemClickCallBack onItemClickCallBack;

    /**
     * One instance serves every bind: a gray shape shows while the image loads, a white shape
     * replaces an image that fails to load, and Glide chooses how to disk-cache each source.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public AdvertisingTopBannerAdapter(List<AdvertisingItem> bannerItemList, Context context) {
        super(bannerItemList);
        // Kept only for the image loader call in onBindView; inflation uses the parent's context
        // instead.
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.fenbevex.assistant.R.layout.homepage_advertising_top_banner_item, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertisingItem itemData, int position, int size) {
        // A null item binds nothing, so a recycled holder keeps the listener and image from
        // whatever it showed before.
        if (itemData != null) {
            // The listener is replaced on each bind so it captures the current item; with no
            // callback set, a click does nothing.
            holder.itemLinearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.itemClickCallBack(itemData);
                }
            });
            ImageLoaderUtils.loadImage(itemData.getImage_url(), options, mContext, holder.bannerItemImageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLinearLayout;
        AppCompatImageView bannerItemImageView;

        public BannerViewHolder(View view) {
            super(view);
            // Both ids come from the base library's resources, so the inflated layout must contain
            // views with these ids for binding to work.
            itemLinearLayout = view.findViewById(com.fenbevex.baselibmodule.R.id.itemLinearLayout);
            bannerItemImageView = view.findViewById(com.fenbevex.baselibmodule.R.id.bannerItemImageView);
        }
    }

    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem infoBean);
    }
}
