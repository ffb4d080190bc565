/*
 * Supplies Banner pages that each show one image from a string source. Each bind loads the image
 * through ImageLoaderUtils with one of two Glide option sets, chosen by the isOriginal flag, and
 * installs a click listener that calls OnItemClickCallBack without any page data.
 */
package com.fenbevex.baselibmodule.widget.showimageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 查看大图
 */

public class BannerShowImageAdapter extends BannerAdapter<String, BannerShowImageAdapter.BannerViewHolder> {
    /**
     * Default set: scales the image to fit inside the view keeping its aspect ratio, and shows the
     * failure drawable if loading fails.
     */
    RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.shape_black0000_view).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.load_pic_fail128);
    /**
     * Original-size set: no downscaling to the view, 16-bit pixels where Glide can use them, high
     * priority. With RGB_565 a 4000×3000 image needs about 24 MB instead of 48 MB for ARGB_8888.
     */
    RequestOptions originalOptions = new RequestOptions().placeholder(R.drawable.shape_black0000_view).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
            override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//加载原图
            .format(DecodeFormat.PREFER_RGB_565)/* 尽量使用RGB_565，节省内存 */.
                    priority(Priority.HIGH).error(R.drawable.load_pic_fail128);
    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;
    /**
     * Read only at bind time, so a change applies to pages bound afterwards, not to pages already
     * shown.
     */
    private boolean isOriginal;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public BannerShowImageAdapter(List<String> mDatas, Context mContext) {
        //设置数据
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_show, parent, false);
        return new BannerViewHolder(view);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (isOriginal) {
            ImageLoaderUtils.loadImage(data, originalOptions, mContext, holder.imageView);
        } else {
            ImageLoaderUtils.loadImage(data, options, mContext, holder.imageView);
        }
        // The listener is replaced on every bind, and the callback carries no position, so the
        // receiver cannot tell which page was tapped.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.itemClickCallBack();
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

    public interface OnItemClickCallBack {
        void itemClickCallBack();
    }
}
