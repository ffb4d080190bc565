/*
 * Feeds advertising items into a carousel of image pages. onCreateHolder inflates one page layout
 * holding a root LinearLayout and an image view. onBindView loads the item's image URL into that
 * page and makes a tap on it hand the item to the registered OnItemClickCallBack. The Glide
 * options, the context and the callback are shared by every page.
 */
package com.fenbevex.answerpracticemodule.ui.practice.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class BannerAnswerTopicAdapter extends BannerAdapter<AdvertisingItem, BannerAnswerTopicAdapter.BannerViewHolder> {
    /**
     * Shared by every bind: the gray shape shows while the image loads, the white shape shows if
     * loading fails, and Glide chooses the disk cache strategy per resource.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_gray_view).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);
    public Context mContext;

    /**
     * Read when a page is tapped, not when it is bound, so a callback set or replaced after
     * binding still takes effect; while it is null, taps do nothing.
     */
    public OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public BannerAnswerTopicAdapter(ArrayList<AdvertisingItem> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.fenbevex.answerpracticemodule.R.layout.banner_item_answer_topic, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertisingItem data, int position, int size) {
        //绑定数据
        if (null != data) {
            holder.itemLinearLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (null != onItemClickCallBack) {
                        onItemClickCallBack.itemClickCallBack(data);
                    }
                }
            });
            // Loads with the context given to the constructor, not the parent view's context.
            ImageLoaderUtils.loadImageCrossFade(data.getImage_url(), options, mContext, holder.bannerItemImageView);
        }

    }

    /**
     * Looks up both views once per inflated page so that later binds reuse them.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        AppCompatImageView bannerItemImageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.itemLinearLayout = view.findViewById(com.fenbevex.answerpracticemodule.R.id.itemLinearLayout);
            this.bannerItemImageView = view.findViewById(com.fenbevex.answerpracticemodule.R.id.bannerItemImageView);

        }
    }


    public interface OnItemClickCallBack {
        void itemClickCallBack(AdvertisingItem data);
    }
}
