/*
 * Supplies the pages of a top banner carousel from AdvertisingItem entries, inflating
 * banner_item_top for each page. onCreateHolder builds a BannerViewHolder around the inflated
 * view, and onBindView gives that holder a tap listener and an image load for the item at that
 * position. A tap hands the bound item to the OnItemClickCallBack stored at click time and is
 * ignored while none is set. All pages share the RequestOptions below and the constructor's
 * Context.
 */
package com.fenbevex.baselibmodule.utils.advertising;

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

public class TopBannerAdapter extends BannerAdapter<AdvertisingItem, TopBannerAdapter.BannerViewHolder> {

    public TopBannerAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(TopBannerAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Public, so it can be set directly or through setOnItemClickCallBack; null means taps are
     * dropped.
     */
    public TopBannerAdapter.OnItemClickCallBack onItemClickCallBack;


    public Context mContext;
    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem data);
    }

    /**
     * Gray placeholder while loading, white drawable on failure, and no crop transform, unlike the
     * popup adapter.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    /**
     * The list goes straight to BannerAdapter, which keeps the items this adapter binds.
     */
    public TopBannerAdapter(List<AdvertisingItem> imageUrls, Context context) {
        super(imageUrls);
        this.mContext = context;

    }

    @Override
    public TopBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View bannerView = LayoutInflater.from(parent.getContext()).inflate(com.fenbevex.baselibmodule.R.layout.banner_item_top, parent, false);
        return new TopBannerAdapter.BannerViewHolder(bannerView);
    }

    @Override
    public void onBindView(TopBannerAdapter.BannerViewHolder holder, AdvertisingItem data, int position, int size) {
        // Skipping null items means a recycled holder keeps the listener and image from its
        // previous item.
        if (null != data) {
            // Rebinding a holder replaces its listener, and the captured data ties each tap to the
            // current item.
            holder.itemLinearLayout.setOnClickListener(view ->
            {
                if (null != onItemClickCallBack){
                    onItemClickCallBack.itemClickCallBack(data);
                }
            });
            // The image goes into holder.bannerItemImageView with the shared options and mContext.
            ImageLoaderUtils.loadImage(data.getImage_url(), options, mContext, holder.bannerItemImageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        AppCompatImageView bannerItemImageView;

        public BannerViewHolder(View view) {
            super(view);
            // The banner_item_top layout must provide both ids with matching view types.
            itemLinearLayout = view.findViewById(com.fenbevex.baselibmodule.R.id.itemLinearLayout);
            bannerItemImageView = view.findViewById(com.fenbevex.baselibmodule.R.id.bannerItemImageView);
        }
    }
}
