/*
 * Binds each reply of a topic comment into a list row with avatar, nickname, time, text, and reply
 * and delete buttons. The host registers an OnItemClickCallBack, and convert wires both buttons to
 * it with the row's item and position, so the adapter itself never changes the list. The delete
 * button is shown only for rows whose is_self flag is "1".
 */
package com.fenbevex.accountsmodule.comment.adapter;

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

//话题评论的回复列表
public class TopicCommentReplyListAdapter extends BaseQuickAdapter<TopicCommentReplyListResult.InfoBean.ReplyListBean, BaseViewHolder> {

    /**
     * Shared by every row: a circular crop, with the same gray circle as placeholder and on load
     * failure, so a row without a loaded avatar still shows a round slot.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);

    /**
     * Kept from the constructor and handed to ImageLoaderUtils for each avatar load.
     */
    private Context usedContext;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Both callbacks receive the bound item and the position it had when the row was last bound.
     */
    public interface OnItemClickCallBack {
        void onItemReplyClick(TopicCommentReplyListResult.InfoBean.ReplyListBean replyListBean, int position);

        void onItemDeleteClick(TopicCommentReplyListResult.InfoBean.ReplyListBean replyListBean, int position);
    }

    /**
     * May stay null, and a tap then does nothing. Each listener reads this field when tapped
     * rather than at bind time, so it can be set after rows are bound.
     */
    private OnItemClickCallBack onItemClickCallBack;


    public TopicCommentReplyListAdapter(Context usedContext) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_topic_comment_reply_list);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCommentReplyListResult.InfoBean.ReplyListBean item, int position) {
        if (item != null) {
            AppCompatImageView avatarImageView = helper.findView(com.fenbevex.accountsmodule.R.id.avatarImageView);
            ImageLoaderUtils.loadImage(item.getUser_head(), avatarOptions, usedContext, avatarImageView);

            AppCompatTextView nickNameTextView = helper.findView(com.fenbevex.accountsmodule.R.id.nickNameTextView);
            // Rows are recycled, so each text field is written on both branches. Clearing it when
            // the value is empty keeps a previous reply's text from showing.
            if (!TextUtils.isEmpty(item.getUser_nick())) {
                nickNameTextView.setText(item.getUser_nick());
            } else {
                nickNameTextView.setText("");
            }

            AppCompatTextView dataTextView = helper.findView(com.fenbevex.accountsmodule.R.id.dataTextView);
            if (!TextUtils.isEmpty(item.getCreated_at())) {
                dataTextView.setText(item.getCreated_at());
            } else {
                dataTextView.setText("");
            }

            AppCompatTextView contentTextView = helper.findView(com.fenbevex.accountsmodule.R.id.contentTextView);
            if (!TextUtils.isEmpty(item.getContent())) {
                contentTextView.setText(item.getContent());
            } else {
                contentTextView.setText("");
            }

            LinearLayout replyLayout = helper.findView(com.fenbevex.accountsmodule.R.id.replyLayout);
            // A fresh listener replaces the old one on every bind, so the captured item and
            // position are those of this bind.
            replyLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemReplyClick(item, position);
                }
            });

            LinearLayout deleteLayout = helper.findView(com.fenbevex.accountsmodule.R.id.deleteLayout);
            deleteLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemDeleteClick(item, position);
                }
            });

            // Only the literal string "1" shows the delete button. Null or any other value hides
            // it with GONE, which also removes its space from the row.
            if ("1".equals(item.getIs_self())) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

        }
    }


}
