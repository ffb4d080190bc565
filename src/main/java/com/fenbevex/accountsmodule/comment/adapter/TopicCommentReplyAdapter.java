/*
 * Shows each reply of a topic comment as one line of text made from the nickname and the content.
 * A tap on any reply is reported through a callback with no arguments, and TopicCommentAdapter
 * passes that on as a tap on the parent comment.
 */
package com.fenbevex.accountsmodule.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.comment.ReplyListItem;

import org.jetbrains.annotations.NotNull;

public class TopicCommentReplyAdapter extends BaseQuickAdapter<ReplyListItem, BaseViewHolder> {
    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    public TopicCommentReplyAdapter(Context context) {
        super(R.layout.list_item_topic_comment_reply);
        usedContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ReplyListItem replyListItem, int i) {
        if (replyListItem != null) {
            LinearLayout commentReplyItemLayout = baseViewHolder.findView(R.id.commentReplyItemLayout);
            // The callback gets no item or position, so every reply in one list reports the same
            // event.
            commentReplyItemLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemClickCallBack();
                }
            });
            AppCompatTextView replyContentTextView = baseViewHolder.findView(R.id.replyContentTextView);
            // Builds the text as nickname, a full-width colon, then content: nick "a" and content
            // "ok" give "a：ok". With no nick, only the content shows; with no content, the nick
            // and colon remain. With neither, the text is cleared.
            String itemData = "";
            if (!TextUtils.isEmpty(replyListItem.getUser_nick())) {
                itemData = replyListItem.getUser_nick() +"：";
            }
            if (!TextUtils.isEmpty(replyListItem.getContent())) {
                itemData = itemData + replyListItem.getContent();
            }
            if (!TextUtils.isEmpty(itemData)) {
                replyContentTextView.setText(itemData);
            } else {
                replyContentTextView.setText("");
            }
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * The listener reads this field when tapped, so setting it after binding still takes effect.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onItemClickCallBack();
    }
}
