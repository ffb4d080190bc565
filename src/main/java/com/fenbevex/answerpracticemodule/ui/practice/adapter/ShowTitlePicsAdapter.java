/*
 * Shows a list of image URLs, one per row of R.layout.list_item_title_pics, loading each through
 * ImageLoaderUtils with a grey placeholder that is also the error image. Empty entries hide the
 * image view. Tapping a row reports the URL and its bound position to an optional
 * OnPicsItemClickCallBack.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

public class ShowTitlePicsAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private Context usedContext;
    public ShowTitlePicsAdapter(Context usedContext) {
        super(R.layout.list_item_title_pics);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String pic, int position) {

        final LinearLayout rootView = helper.findView(R.id.titlePicsRootLayout);
        // The tap is ignored for empty URLs and when no callback is set; the reported position is
        // the one captured at this bind.
        rootView.setOnClickListener(v -> {
            if(onPicsItemClickCallBack!=null&&!TextUtils.isEmpty(pic))
            {
               onPicsItemClickCallBack.onClick(pic,position);
            }
        });
        final AppCompatImageView imageView = helper.findView(R.id.picImageView);
        // Visibility is set in both branches because rows are recycled; otherwise an empty entry
        // could keep a hidden or visible state left by an earlier row.
        if(!TextUtils.isEmpty(pic))
        {
            imageView.setVisibility(View.VISIBLE);
            // Disk caching is left to Glide's AUTOMATIC strategy.
            ImageLoaderUtils.loadImage(pic, new RequestOptions()
                            .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_dddddd)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(com.fenbevex.baseresmodule.R.drawable.shape_dddddd),
                    usedContext,
                    imageView);
        }
        else{
            imageView.setVisibility(View.GONE);
        }
    }
    private OnPicsItemClickCallBack onPicsItemClickCallBack;

    public OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    public void setOnPicsItemClickCallBack(OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public interface OnPicsItemClickCallBack{
        void onClick(String pic, int actualPosition);
    }
}
