/*
 * Binds reply entries for the nested list inside a comment row, each shown as one line of text
 * "nickname：content". A tap on any reply calls a callback that takes no arguments. The comment
 * adapter uses it to pass the tap on to its own row, so the reply item itself is never handed on.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.comment.ReplyListItem;

public class ExamInfoCommentReplyAdapter extends BaseQuickAdapter<ReplyListItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    public ExamInfoCommentReplyAdapter(Context mContext) {
        super(R.layout.list_item_examinfo_comment_reply);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyListItem item, int position) {

        if (item != null) {

            LinearLayout commentReplyItemLayout = helper.findView(R.id.commentReplyItemLayout);

            // Set again on every bind; because the callback carries no data, every reply row
            // reports the same event.
            commentReplyItemLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClickCallBack();
                }
            });

            AppCompatTextView replyContentTextView = helper.findView(R.id.replyContentTextView);
            // Built from whichever parts are present: nick "A" and content "hi" give "A：hi" with a
            // full-width colon. A missing nick gives just the content, and with both missing the
            // text is cleared.
            String reply = "";

            if (!TextUtils.isEmpty(item.getUser_nick())) {
                reply = item.getUser_nick() + "：";
            }

            if (!TextUtils.isEmpty(item.getContent())) {
                reply = reply + item.getContent();
            }

            if (!TextUtils.isEmpty(reply)) {
                replyContentTextView.setText(reply);
            } else {
                replyContentTextView.setText("");
            }
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onItemClickCallBack();
    }
}
