/*
 * Feeds a list of image URL strings to the youth banner component. Each page inflates
 * banner_mixed_commodity_details and loads its image with Glide. onBindView first attaches a click
 * listener that hands the holder, the URL and the position to the optional OnItemClickListener,
 * then starts the image load. BannerViewHolder caches the root view and the image view, so binding
 * needs no view lookups.
 */
package com.fenbevex.baselibmodule.pay.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.utils.image.imageloader.GlideApp;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

public class MixedCommodityDetailsBannerAdapter extends BannerAdapter<String, MixedCommodityDetailsBannerAdapter.BannerViewHolder> {
    /**
     * Public and settable; while it is null, taps on pages are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    private boolean showCorners;


    public MixedCommodityDetailsBannerAdapter(ArrayList<String> data, Context usedContext) {
        super(data);
        this.context = usedContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.banner_mixed_commodity_details));
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        holder.getRootView().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, data, position);
            }
        });

        // Exceptions thrown while starting the load are printed and swallowed, so one bad page
        // does not stop the banner from binding.
        try {
            // An empty URL starts no load. Otherwise DiskCacheStrategy.ALL caches the image on
            // disk, and the same gray rounded shape is shown while loading and on failure.
            if (!TextUtils.isEmpty(data)) {
                GlideApp.with(holder.bannerimg.getContext())
                        .load(data)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_grayf2f2f2)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_grayf2f2f2)
                        .into(holder.bannerimg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BannerViewHolder Holder, String data, int position);
    }

    /**
     * An inner class, not a static one, so creating a holder needs an adapter instance, as in
     * onCreateHolder.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView bannerimg;
        private View rootView;

        public View getRootView() {
            return rootView;
        }

        public BannerViewHolder(View view) {
            super(view);
            this.rootView = view;
            bannerimg = view.findViewById(R.id.mixedBannerImageView);
        }
    }

}
