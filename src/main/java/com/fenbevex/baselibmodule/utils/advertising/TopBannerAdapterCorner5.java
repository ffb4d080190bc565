/*
 * Supplies top banner pages from AdvertisingItem entries using the banner_item_top_corner5 layout,
 * whose image view is a ShapeableImageView. The banner library calls onCreateHolder to inflate
 * each page and find its two views, then calls onBindView to attach a tap listener and load the
 * item's picture. Taps forward the bound item to the callback that is set when the tap happens.
 * Otherwise it matches TopBannerAdapter, including the shared RequestOptions and the stored
 * Context.
 */
package com.fenbevex.baselibmodule.utils.advertising;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TopBannerAdapterCorner5 extends BannerAdapter<AdvertisingItem, TopBannerAdapterCorner5.BannerViewHolder> {

    public TopBannerAdapterCorner5.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(TopBannerAdapterCorner5.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Stays null until a caller sets it, and while null a tap only runs the null check.
     */
    public TopBannerAdapterCorner5.OnItemClickCallBack onItemClickCallBack;


    public Context mContext;
    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem data);
    }

    /**
     * Placeholder and error drawables come from the resource module, with Glide's automatic disk
     * caching.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public TopBannerAdapterCorner5(List<AdvertisingItem> imageUrls, Context context) {
        super(imageUrls);
        this.mContext = context;

    }

    @Override
    public TopBannerAdapterCorner5.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching it to parent, because the banner's RecyclerView adds the
        // page.
        View bannerView = LayoutInflater.from(parent.getContext()).inflate(com.fenbevex.baselibmodule.R.layout.banner_item_top_corner5, parent, false);
        return new TopBannerAdapterCorner5.BannerViewHolder(bannerView);
    }

    @Override
    public void onBindView(TopBannerAdapterCorner5.BannerViewHolder holder, AdvertisingItem data, int position, int size) {
        // A null entry is skipped, so a reused holder keeps its previous item's image and
        // listener.
        if (null != data) {
            // The captured data makes each tap report the item of this bind, and the new listener
            // replaces the old one.
            holder.itemLinearLayout.setOnClickListener(view ->
            {
                if (null != onItemClickCallBack){
                    onItemClickCallBack.itemClickCallBack(data);
                }
            });
            // A ShapeableImageView is an ImageView, so it takes the same loader call as the other
            // adapters.
            ImageLoaderUtils.loadImage(data.getImage_url(), options, mContext, holder.bannerItemImageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        /**
         * Typed as ShapeableImageView, so the corner5 layout's bannerItemImageView must be that
         * type or the cast in the constructor fails.
         */
        ShapeableImageView bannerItemImageView;

        public BannerViewHolder(View view) {
            super(view);
            itemLinearLayout = view.findViewById(com.fenbevex.baselibmodule.R.id.itemLinearLayout);
            bannerItemImageView = view.findViewById(com.fenbevex.baselibmodule.R.id.bannerItemImageView);
        }
    }
}
