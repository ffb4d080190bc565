/*
 * Supplies pages to a banner carousel from a list of AdvertisingItem entries, with one inflated
 * banner_item_bottom page per item. The banner library calls onCreateHolder to inflate a page and
 * wrap it in a BannerViewHolder, then calls onBindView to attach a click handler and start the
 * image load for each item. A click is passed to whichever OnItemClickCallBack is stored at the
 * moment of the click, so the callback can be set before or after the pages are shown. Every page
 * shares one RequestOptions instance and the Context given to the constructor.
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
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BottomBannerAdapter extends BannerAdapter<AdvertisingItem, BottomBannerAdapter.BannerViewHolder> {

    public BottomBannerAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(BottomBannerAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * This field is public and also reachable through the getter and setter. It may stay null, in
     * which case taps on a page do nothing.
     */
    public BottomBannerAdapter.OnItemClickCallBack onItemClickCallBack;


    public Context mContext;
    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem data);
    }

    /**
     * Shows a gray shape while loading and a white shape if the load fails. These drawables come
     * from the resource module's R, while layouts and view ids use the library module's R.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public BottomBannerAdapter(List<AdvertisingItem> imageUrls, Context context) {
        super(imageUrls);
        this.mContext = context;

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the page itself.
        View bannerView = LayoutInflater.from(parent.getContext()).inflate(com.fenbevex.baselibmodule.R.layout.banner_item_bottom, parent, false);
        return new BottomBannerAdapter.BannerViewHolder(bannerView);
    }

    @Override
    public void onBindView(BottomBannerAdapter.BannerViewHolder holder, AdvertisingItem data, int position, int size) {
        // A null item leaves the holder untouched, so a recycled page keeps the listener and image
        // from its previous bind.
        if (null != data) {
            // Each bind replaces the previous listener. The lambda captures data, so a tap reports
            // the item bound here, not an earlier one.
            holder.itemLinearLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (null != onItemClickCallBack) {
                        onItemClickCallBack.itemClickCallBack(data);
                    }
                }
            });
            // The load uses the constructor's mContext rather than the parent view's context.
            ImageLoaderUtils.loadImage(data.getImage_url(), options, mContext, holder.bannerItemImageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        AppCompatImageView bannerItemImageView;

        public BannerViewHolder(View view) {
            super(view);
            // The inflated layout must contain views with these ids and types. Otherwise a field
            // stays null or the cast fails when the holder is built or bound.
            itemLinearLayout = view.findViewById(com.fenbevex.baselibmodule.R.id.itemLinearLayout);
            bannerItemImageView = view.findViewById(com.fenbevex.baselibmodule.R.id.bannerItemImageView);
        }
    }
}
