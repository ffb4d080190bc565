/*
 * Shows a list of image URL strings as banner pages, one page per string, each inflated from
 * banner_commodity_details and filled by Glide. onCreateHolder builds a BannerViewHolder that
 * looks up the root view and the image view once. onBindView then sets a click on the root view
 * that goes to the optional listener, and starts the image load. The listener field is read when a
 * click happens, so it can be set before or after pages are bound.
 */
package com.fenbevex.accountsmodule.creditsmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.utils.image.imageloader.GlideApp;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class CommodityDetailsBannerAdapter extends BannerAdapter<String, CommodityDetailsBannerAdapter.BannerViewHolder> {
    private Context context;
    private boolean showCorners;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public OnItemClickListener onItemClickListener;

    public CommodityDetailsBannerAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_commodity_details);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(final BannerViewHolder holder, final String data, final int position, final int size) {
        // The lambda captures the holder, data and position of this bind, so a click reports the
        // page as it was last bound; with no listener set, a click does nothing.
        holder.getRootView().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, data, position);
            }
        });

        try {
            // A null or empty URL skips the load, so the image view is left unchanged. A recycled
            // page can therefore still show an earlier image.
            if(!TextUtils.isEmpty(data)){
                // The placeholder and the error drawable are the same gray shape, so a page still
                // loading and a page whose load failed look alike.
                GlideApp.with(holder.bannerimg.getContext())
                        .load(data)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_grayf2f2f2)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_grayf2f2f2)
                        .into(holder.bannerimg);
            }
        } catch (Exception e) {
            // Any exception thrown while starting the load is only printed, and binding ends
            // normally.
            e.printStackTrace();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BannerViewHolder holder, String data, int position);
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView bannerimg;
        private View rootView;

        public BannerViewHolder(View view) {
            super(view);
            this.rootView = view;
            bannerimg = view.findViewById(R.id.bannerimg);
        }

        public View getRootView() {
            return rootView;
        }
    }
}
