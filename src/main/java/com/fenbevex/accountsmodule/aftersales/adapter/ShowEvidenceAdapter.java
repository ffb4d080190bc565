/*
 * Read-only variant of the evidence grid: binds plain image URL strings into
 * list_item_show_evidence cells and loads each into the image view with a white placeholder and
 * error drawable, without a delete control or callback.
 */
package com.fenbevex.accountsmodule.aftersales.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class ShowEvidenceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShowEvidenceAdapter(Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_show_evidence);
        this.mContext = context;
    }

    public boolean isVip() {
        return isVip;
    }

    private boolean isVip = false;

    public void setVip(boolean vip) {
        isVip = vip;
    }

    private RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    /**
     * Passed to the loader on each bind; set once in the constructor.
     */
    public Context mContext;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String listItem, int i) {
        ShapeableImageView evidenceImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.evidenceImageView);
        // Null and empty strings both take the second branch, so each bind calls the loader for
        // the view, whatever the string.
        if (!TextUtils.isEmpty(listItem)) {
            ImageLoaderUtils.loadImage(listItem, imageOptions, mContext, evidenceImageView);
        } else {
            ImageLoaderUtils.loadImage("", imageOptions, mContext, evidenceImageView);
        }
    }
}
