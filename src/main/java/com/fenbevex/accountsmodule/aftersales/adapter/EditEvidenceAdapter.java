/*
 * Binds EvidenceImageItem rows into list_item_edit_evidence cells, loading each item's path into
 * the image view and showing a delete icon. The host supplies a Context at construction and an
 * OnItemClickCallBack. A tap on the delete icon hands that callback the item and its current
 * adapter position; removing the item from the data is left to the host.
 */
package com.fenbevex.accountsmodule.aftersales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.aftersales.EvidenceImageItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class EditEvidenceAdapter extends BaseQuickAdapter<EvidenceImageItem, BaseViewHolder> {
    public EditEvidenceAdapter(Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_edit_evidence);
        this.mContext = context;
    }

    public boolean isVip() {
        return isVip;
    }

    private boolean isVip = false;

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Shared by each bind: the same white shape drawable stands in while loading and on failure,
     * and Glide picks the disk cache strategy per resource.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public Context mContext;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvidenceImageItem listItem, int i) {
        // A null item leaves the recycled cell's views as they were.
        if (listItem != null) {
            ShapeableImageView evidenceImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.evidenceImageView);

            AppCompatImageView deleteImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.deleteImageView);
            deleteImageView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (onItemClickCallBack != null) {
                        // The position is read at click time, so after earlier rows are removed it
                        // still matches the row's current place rather than the bind-time index i.
                        onItemClickCallBack.onDeleteItemClick(listItem, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });
            deleteImageView.setVisibility(View.VISIBLE);

            // Both branches call the loader, so each bind of a non-null item requests an image for
            // the view; a null or empty path takes the empty-string branch.
            if (!TextUtils.isEmpty(listItem.getPath())) {
                ImageLoaderUtils.loadImage(listItem.getPath(), imageOptions, mContext, evidenceImageView);
            } else {
                ImageLoaderUtils.loadImage("", imageOptions, mContext, evidenceImageView);
            }
        }
    }

    /**
     * Null until setOnItemClickCallBack is called; delete taps are ignored while it is null.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public interface OnItemClickCallBack{
        void onDeleteItemClick(EvidenceImageItem listItem, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
