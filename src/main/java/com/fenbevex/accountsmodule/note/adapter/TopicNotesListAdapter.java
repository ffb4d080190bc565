/*
 * Binds topic notes into list rows that show a creation time, text, an optional image and
 * edit/delete controls. Each tap is forwarded to a host callback together with the row's item and
 * position. A view is hidden whenever its field is empty. A host-set flag, combined with the
 * app-wide dark setting, switches the row to dark colors and backgrounds while it is bound.
 */
package com.fenbevex.accountsmodule.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.note.TopicNoteItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

public class TopicNotesListAdapter extends BaseQuickAdapter<TopicNoteItem, BaseViewHolder> {
    private Context usedContext;
    /**
     * Opt-in switch for dark styling. It is read only in convert, so rows already bound change
     * only when they are bound again.
     */
    private boolean isChangeDarkMode;

    public boolean isChangeDarkMode() {
        return isChangeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        isChangeDarkMode = changeDarkMode;
    }

    public TopicNotesListAdapter(Context mContext) {
        super(R.layout.list_item_topicnote);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final TopicNoteItem item, final int position) {
        if (item == null) {
            return;
        }
        final LinearLayout myNoteLayout = baseViewHolder.findView(R.id.myNoteLayout);

        final AppCompatImageView contentImageView = baseViewHolder.findView(R.id.contentImageView);
        // The image listener is attached on every bind, even when the image view is hidden further
        // down.
        contentImageView.setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemShowImage(item, position);
            }
        });
        final AppCompatTextView dataTextView = baseViewHolder.findView(R.id.dataTextView);
        // GONE drops an empty date from the layout so it takes no space, and the text is also
        // reset for recycled rows.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            dataTextView.setText(item.getCreated_at());
            dataTextView.setVisibility(View.VISIBLE);
        } else {
            dataTextView.setText("");
            dataTextView.setVisibility(View.GONE);
        }
        final AppCompatTextView deleteTextView = baseViewHolder.findView(R.id.deleteTextView);
        deleteTextView.setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemDeleteClick(item, position);
            }
        });
        final LinearLayout editLayout = baseViewHolder.findView(R.id.editLayout);
        editLayout.setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemEditClick(item, position);
            }
        });
        final AppCompatTextView contentTextView = baseViewHolder.findView(R.id.contentTextView);
        if (!TextUtils.isEmpty(item.getContent())) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(item.getContent());
        } else {
            contentTextView.setVisibility(View.GONE);
            contentTextView.setText("");
        }
        // The images field is passed as one URL string to ImageLoaderUtils, with center-crop and
        // the gray shape used both as placeholder and on error. Without an image, the view gets
        // the gray background and is hidden.
        if (!TextUtils.isEmpty(item.getImages())) {
            contentImageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view);
            ImageLoaderUtils.loadImage(item.getImages(), options, usedContext, contentImageView);
        } else {
            contentImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_gray_view));
            contentImageView.setVisibility(View.GONE);
        }
        final AppCompatTextView editTextView = baseViewHolder.findView(R.id.editTextView);
        final AppCompatImageView editImageView = baseViewHolder.findView(R.id.editImageView);
        // Dark colors apply only when both the host flag and AppSettingUtils.isSettingDarkMode()
        // are true. If either is false, this block is skipped.
        if (isChangeDarkMode() && AppSettingUtils.isSettingDarkMode()) {
            myNoteLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black33));
            contentTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            editTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            editImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.mipmap.iconnt_bjbj));
            editLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_12_solid_black33_stroke0_5_graycc));

        }
    }

    /**
     * 需要监听事件的地方进行点击监听，加载数据的————列表点击监听事件回调
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Implemented by the host. Each method receives the item and position captured at bind time.
     */
    public interface OnItemClickCallBack {
        void onItemShowImage(TopicNoteItem noteItem, int position);

        void onItemDeleteClick(TopicNoteItem noteItem, int position);

        void onItemEditClick(TopicNoteItem noteItem, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Setting null makes every later tap do nothing, since each listener checks the field first.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
