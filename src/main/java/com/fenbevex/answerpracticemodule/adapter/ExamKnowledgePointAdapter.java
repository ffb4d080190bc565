/*
 * Binds exam knowledge point items into list rows through BaseQuickAdapter. Each row shows a
 * title, an optional front tag, a hot marker with a bold title, HTML-converted content and an
 * optional icon. A tap anywhere on the row forwards the item and its position to
 * OnItemClickCallBack. Every field sets both its filled and its empty state, because rows are
 * recycled and would otherwise keep a previous item's text or visibility.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointItem;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

public class ExamKnowledgePointAdapter extends BaseQuickAdapter<ExamKnowledgePointItem, BaseViewHolder> {

    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;

    public ExamKnowledgePointAdapter(Context usedContext) {
        super(R.layout.list_item_examknowledgepoint);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable ExamKnowledgePointItem item, int position) {
        // A null item is not bound at all.
        if (item != null) {

            LinearLayout examKnowledgePointRootLayout = (LinearLayout) holder.findView(R.id.examKnowledgePointRootLayout);
            // The listener captures the item and the position passed to this bind.
            examKnowledgePointRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            if (!TextUtils.isEmpty(item.getTitle())) {
                holder.setText(R.id.titleTextView, item.getTitle());
            } else {
                holder.setText(R.id.titleTextView, "");
            }

            AppCompatTextView frontTagTextView = (AppCompatTextView) holder.findView(R.id.frontTagTextView);
            // With no tag the view is hidden and its text cleared, so the title is not offset by
            // an empty tag.
            if (!TextUtils.isEmpty(item.getFront_tag())) {
                frontTagTextView.setText(item.getFront_tag());
                frontTagTextView.setVisibility(View.VISIBLE);
            } else {
                frontTagTextView.setVisibility(View.GONE);
                frontTagTextView.setText("");
            }

            AppCompatTextView titleTextView = (AppCompatTextView) holder.findView(R.id.titleTextView);
            AppCompatImageView hotImageView = (AppCompatImageView) holder.findView(R.id.hotImageView);
            // Only the exact string "1" counts as hot. Null, "0" or any other value shows no icon
            // and a normal-weight title.
            if ("1".equals(item.getIs_hot())) {
                // 热门
                hotImageView.setVisibility(View.VISIBLE);
                // Bold is faked on the text paint rather than by switching typeface, and the else
                // branch resets it for recycled rows.
                titleTextView.getPaint().setFakeBoldText(true);
            } else {
                hotImageView.setVisibility(View.GONE);
                titleTextView.getPaint().setFakeBoldText(false);
            }

            if (!TextUtils.isEmpty(item.getContent())) {
                // The content is stored as HTML and is converted into display text before it is
                // shown.
                holder.setText(R.id.contentTextView, HtmlUtils.getHtmlText(item.getContent()));
            } else {
                holder.setText(R.id.contentTextView, "");
            }

            AppCompatImageView tagImageView = (AppCompatImageView) holder.findView(R.id.tagImageView);
            // An icon URL shows the image view and loads it center-cropped, with the same white
            // rounded shape as placeholder and error image. Without a URL the view is hidden.
            if (!TextUtils.isEmpty(item.getFront_icon())) {
                tagImageView.setVisibility(View.VISIBLE);
                RequestOptions imageOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white);
                ImageLoaderUtils.loadImage(item.getFront_icon(), imageOptions, usedContext, tagImageView);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(ExamKnowledgePointItem bean, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
