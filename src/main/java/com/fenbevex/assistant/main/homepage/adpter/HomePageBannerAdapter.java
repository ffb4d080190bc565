/*
 * Binds advertising items into banner cells. Each bound cell forwards taps, with the item and the
 * position it was bound at, to the callback given at construction, and loads the item's image URL
 * with the shared Glide options. It also shows one of two side spacer views, chosen by position.
 * The callback and context sit in public fields, so a caller can replace the callback after
 * construction; a null callback makes taps do nothing.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class HomePageBannerAdapter extends BaseQuickAdapter<AdvertisingItem, BaseViewHolder> {
    public Context mContext;
    public HomePageBannerAdapter.OnItemClickCallBack onItemClickCallBack;
    /**
     * One options instance is shared by every bind: the white shape is both the placeholder while
     * loading and the image shown on error, and disk caching is left to Glide's automatic
     * strategy.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public HomePageBannerAdapter(Context pContext, HomePageBannerAdapter.OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_banner);
        this.mContext = pContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AdvertisingItem item, int position) {
        if (item != null) {
            LinearLayout itemLinearLayout = (LinearLayout) holder.findView(com.fenbevex.assistant.R.id.itemLinearLayout);

            // The lambda captures the position passed to this bind, so the reported position is
            // the one the cell had when it was bound, not one read at tap time.
            itemLinearLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            ShapeableImageView bannerItemImageView = holder.findView(com.fenbevex.assistant.R.id.bannerItemImageView);

            ImageLoaderUtils.loadImage(item.getImage_url(), options, mContext, bannerItemImageView);

            View leftView = holder.findView(com.fenbevex.assistant.R.id.leftView);
            View rightView = holder.findView(com.fenbevex.assistant.R.id.rightView);

            // With a single item both spacers are hidden; otherwise the parity of the 1-based
            // position picks the side. Example: position 0 gives positionNumber 1 and remainder 1,
            // so only the right spacer shows; position 1 gives 2 and remainder 0, so only the left
            // one shows.
            int itemCount = getItemCount();

            if (itemCount == 1) {
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
            } else {
                int positionNumber = position + 1;
                int remainder = positionNumber % 2;

                // Adapter positions are not negative, so remainder is 0 or 1 and exactly one of
                // these two branches runs.
                if (remainder == 1) {
                    leftView.setVisibility(View.GONE);
                    rightView.setVisibility(View.VISIBLE);
                }
                if (remainder == 0) {
                    leftView.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(AdvertisingItem clickItem, int itemPosition);
    }
}
