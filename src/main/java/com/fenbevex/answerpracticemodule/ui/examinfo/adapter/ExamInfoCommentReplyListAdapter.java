/*
 * Binds each reply in a comment's reply list to one row. It loads the author's avatar as a circle
 * through the shared image loader and fills the nickname, timestamp and content text. Reply and
 * delete taps are passed on to an optional host callback. The delete area shows only for replies
 * whose is_self value is "1". Listeners read the callback field when tapped, so a callback set
 * after binding still gets those taps.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.comment.replylist.TopicCommentReplyListResult;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

/**
 * desc ：考试回复数据
 */
public class ExamInfoCommentReplyListAdapter extends BaseQuickAdapter<TopicCommentReplyListResult.InfoBean.ReplyListBean, BaseViewHolder> {
    private Context usedContext;
    /**
     * Every avatar load uses these options: a circular crop, the same gray circle drawable while
     * loading and on failure, and Glide's automatic disk cache choice.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);


    public ExamInfoCommentReplyListAdapter(Context context) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_examinfo_comment_reply_list);
        // Kept for the ImageLoaderUtils call in convert, which needs a context for each avatar
        // load.
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicCommentReplyListResult.InfoBean.ReplyListBean item, int position) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // last showed.
        if (item == null) {
            return;
        }
        AppCompatImageView imageView = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.avatarImageView);
        ImageLoaderUtils.loadImage(item.getUser_head(), avatarOptions, usedContext, imageView);


        AppCompatTextView nickNameTextView = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.nickNameTextView);
        // Empty or null values are written as "" rather than skipped, so a recycled row never
        // keeps the previous reply's text; the same pattern follows for the date and content.
        if (!TextUtils.isEmpty(item.getUser_nick())) {
            nickNameTextView.setText(item.getUser_nick());
        } else {
            nickNameTextView.setText("");
        }


        AppCompatTextView dataTextView = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.dataTextView);
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            dataTextView.setText(item.getCreated_at());
        } else {
            dataTextView.setText("");
        }


        AppCompatTextView contentTextView = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.contentTextView);
        if (!TextUtils.isEmpty(item.getContent())) {
            contentTextView.setText(item.getContent());
        } else {
            contentTextView.setText("");
        }


        LinearLayout replyLayout = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.replyLayout);
        // The lambda captures item and position at bind time, so the callback gets the position
        // this row had when it was last bound.
        replyLayout.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemReplyClick(item, position);
            }
        });

        LinearLayout deleteLayout = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.deleteLayout);
        deleteLayout.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemDeleteClick(item, position);
            }
        });

        // Only the exact string "1" shows the delete area. A null, "0" or any other value sets it
        // GONE, so it takes no space in the row.
        if ("1".equals(item.getIs_self())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Null until setOnItemClickCallBack is called; while it is null, both reply and delete taps
     * are silently ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Implemented by the host to act on a row's reply or delete tap; both methods receive the
     * tapped reply and its bind-time position.
     */
    public interface OnItemClickCallBack {
        void onItemReplyClick(TopicCommentReplyListResult.InfoBean.ReplyListBean replyListBean, int position);

        void onItemDeleteClick(TopicCommentReplyListResult.InfoBean.ReplyListBean replyListBean, int position);
    }
}
