/*
 * Binds exam knowledge point items into horizontal cards. It matches the vertical adapter but has
 * no icon image. The root layout, the title and the content each carry the same click handler, so
 * a tap on any of them reports the item and its position to OnItemClickCallBack. Each field sets
 * both its filled and its empty state so recycled cards do not keep old values.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointItem;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;

public class ExamKnowledgePointHorizontalAdapter extends BaseQuickAdapter<ExamKnowledgePointItem, BaseViewHolder> {

    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;

    public ExamKnowledgePointHorizontalAdapter(Context usedContext) {
        super(R.layout.list_item_examknowledgepoint_horizontal);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable ExamKnowledgePointItem item, int position) {
        // A null item is skipped and the recycled card keeps its previous binding.
        if (item != null) {
            ConstraintLayout examKnowledgePointHorizontalRootLayout = (ConstraintLayout) holder.findView(R.id.examKnowledgePointHorizontalRootLayout);
            examKnowledgePointHorizontalRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            AppCompatTextView titleTextView = (AppCompatTextView) holder.findView(R.id.titleTextView);
            // The title repeats the root's handler, so a tap on the title also reports this card.
            titleTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            AppCompatTextView contentTextView = (AppCompatTextView) holder.findView(R.id.contentTextView);
            // Same as the title: a tap on the content also reports this card.
            contentTextView.setOnClickListener(view -> {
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
            // With no tag the view is hidden and its text cleared, so nothing stale shows on a
            // recycled card.
            if (!TextUtils.isEmpty(item.getFront_tag())) {
                frontTagTextView.setText(item.getFront_tag());
                frontTagTextView.setVisibility(View.VISIBLE);
            } else {
                frontTagTextView.setVisibility(View.GONE);
                frontTagTextView.setText("");
            }

            AppCompatImageView hotImageView = (AppCompatImageView) holder.findView(R.id.hotImageView);
            // Only "1" marks an item as hot. That shows the hot icon and a fake-bold title, and
            // anything else reverses both.
            if ("1".equals(item.getIs_hot())) {
                // 热门
                hotImageView.setVisibility(View.VISIBLE);
                titleTextView.getPaint().setFakeBoldText(true);
            } else {
                hotImageView.setVisibility(View.GONE);
                titleTextView.getPaint().setFakeBoldText(false);
            }

            if (!TextUtils.isEmpty(item.getContent())) {
                // The content is HTML and is converted to display text first. Empty content clears
                // the view.
                holder.setText(R.id.contentTextView, HtmlUtils.getHtmlText(item.getContent()));
            } else {
                holder.setText(R.id.contentTextView, "");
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
