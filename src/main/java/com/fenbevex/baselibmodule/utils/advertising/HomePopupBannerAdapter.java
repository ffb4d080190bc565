/*
 * Supplies pages for the home-page popup banner, one banner_item_homepage_popup page per
 * AdvertisingItem. The banner library first calls onCreateHolder to inflate a page and find its
 * views, then calls onBindView to wire the tap and load the picture. Unlike the other banner
 * adapters, this one center-crops images and loads them through the cross-fade loader. A tap
 * forwards the bound item to the callback stored at click time, which may be null.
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

public class HomePopupBannerAdapter extends BannerAdapter<AdvertisingItem, HomePopupBannerAdapter.BannerViewHolder> {

    public HomePopupBannerAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(HomePopupBannerAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Read when a tap happens, not when the page is bound, so setting or clearing it later still
     * takes effect on pages already shown.
     */
    public HomePopupBannerAdapter.OnItemClickCallBack onItemClickCallBack;


    public Context mContext;
    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem data);
    }

    /**
     * centerCrop scales the image until it fills the view and cuts off the overflow. Placeholder
     * and error drawables work as in the other banner adapters.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public HomePopupBannerAdapter(List<AdvertisingItem> imageUrls, Context context) {
        super(imageUrls);
        this.mContext = context;

    }

    @Override
    public HomePopupBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated without attaching it, so the banner's RecyclerView can lay it out.
        View bannerView = LayoutInflater.from(parent.getContext()).inflate(com.fenbevex.baselibmodule.R.layout.banner_item_homepage_popup, parent, false);
        return new HomePopupBannerAdapter.BannerViewHolder(bannerView);
    }

    @Override
    public void onBindView(HomePopupBannerAdapter.BannerViewHolder holder, AdvertisingItem data, int position, int size) {
        // When data is null, nothing is rebound, so a reused page still shows its earlier item and
        // listener.
        if (null != data) {
            // The lambda captures this bind's data, and the new listener replaces any left from a
            // recycled item.
            holder.itemLinearLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack){
                    onItemClickCallBack.itemClickCallBack(data);
                }
            });

            // Passes the same URL, options and context as the plain loader but goes through the
            // cross-fade variant.
            ImageLoaderUtils.loadImageCrossFade(data.getImage_url(), options, mContext, holder.bannerItemImageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        AppCompatImageView bannerItemImageView;

        public BannerViewHolder(View view) {
            super(view);
            // Both ids must exist in the popup layout with these view types, or binding fails.
            itemLinearLayout = view.findViewById(com.fenbevex.baselibmodule.R.id.itemLinearLayout);
            bannerItemImageView = view.findViewById(com.fenbevex.baselibmodule.R.id.bannerItemImageView);
        }
    }
}
