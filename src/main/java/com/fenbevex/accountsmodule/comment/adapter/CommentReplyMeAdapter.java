/*
 * Binds each comment that replies to the user to a row of list_item_comment_to_me, showing the
 * avatar, nickname, time, comment text with an expand/collapse toggle, an optional image, and the
 * replied-to text. The expansion state lives on the bean (hasExpanded, contentExpanded), so it
 * survives recycling. The first bind measures the text after layout, and later binds reuse the
 * stored state. Deleted comments and deleted reply targets swap their content for deletion
 * notices. Taps on reply, the original-topic link and the image go to one optional callback
 * interface.
 */
package com.fenbevex.accountsmodule.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.common.set.ReplyMeCommentResult;
import com.fenbevex.baselibmodule.utils.TextViewLinesUtil;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommentReplyMeAdapter extends BaseQuickAdapter<ReplyMeCommentResult.InfoBean, BaseViewHolder> {

    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Shared by every bind for the content image: center-cropped, with a gray placeholder and
     * error image.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_gray_view);
    /**
     * Shared by every bind for the circle-cropped avatar.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * The layout comes from the accounts module, while the drawables and other resources come from
     * baseresmodule R.
     */
    public CommentReplyMeAdapter(Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_comment_to_me);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyMeCommentResult.InfoBean bean, int position) {
        // A null bean leaves the recycled row unchanged.
        if (bean != null) {
            //头像
            AppCompatImageView avatarImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.avatarImageView);
            // The avatar URL is passed straight to the loader without an empty check.
            ImageLoaderUtils.loadImage(bean.getUser_head(), avatarOptions, usedContext, avatarImageView);
            //昵称
            AppCompatTextView nickNameTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.nickNameTextView);
            if (!TextUtils.isEmpty(bean.getUser_nick())) {
                nickNameTextView.setText(bean.getUser_nick());
            } else {
                nickNameTextView.setText("");
            }
            //时间
            AppCompatTextView dataTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.dataTextView);
            if (!TextUtils.isEmpty(bean.getCreated_at())) {
                dataTextView.setText(bean.getCreated_at());
            } else {
                dataTextView.setText("");
            }

            //内容
            LinearLayout contentLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentLayout);
            //讨论文章/帖子正文内容
            AppCompatTextView contentTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentTextView);
            //展开/收起
            AppCompatCheckedTextView contentExpandedCheckedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentExpandedCheckedTextView);
            //删除提示
            AppCompatTextView contentDeletedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentDeletedTextView);
            //图片
            AppCompatImageView contentImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentImageView);
            // A deleted comment hides the content layout and image, and the image and content
            // steps below keep them hidden for it.
            if ("1".equals(bean.getIs_del())) {
                contentImageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                contentDeletedTextView.setVisibility(View.VISIBLE);
            } else {
                contentDeletedTextView.setVisibility(View.GONE);
            }
            // The listener is attached even when the image is hidden, which is harmless because a
            // GONE view receives no taps.
            contentImageView.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemContentPictureClick(bean, position);
                }
            });
            if (!"1".equals(bean.getIs_del()) && !TextUtils.isEmpty(bean.getImages())) {
                contentImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(bean.getImages(), options, usedContext, contentImageView);
            } else {
                // Loading a plain gray drawable replaces any image left by a previous bind before
                // the view is hidden.
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_grayf2f2f2), options, usedContext, contentImageView);
                contentImageView.setVisibility(View.GONE);
            }
            // Visibility and max lines are reset on every bind, so a recycled holder never carries
            // over a collapsed or hidden state.
            contentTextView.setVisibility(View.GONE);
            contentExpandedCheckedTextView.setVisibility(View.GONE);
            contentTextView.setMaxLines(Integer.MAX_VALUE);
            if (!"1".equals(bean.getIs_del()) && !TextUtils.isEmpty(bean.getContent())) {
                contentTextView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                contentTextView.setText(bean.getContent());
                // The toggle flips the line limit between 2 and unlimited and records the choice
                // on the bean, so the next bind restores it.
                contentExpandedCheckedTextView.setOnClickListener(v -> {
                    if (bean.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        bean.setContentExpanded(false);
                    } else {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        bean.setContentExpanded(true);
                    }
                });
                // hasExpanded is true only after a measurement has found more than two lines, so
                // in that case the stored state is applied directly without measuring again.
                if (bean.isHasExpanded()) {
                    if (bean.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    } else {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // post() waits until the view is laid out, because getLineCount depends on the
                    // width and is not reliable before layout. For example, a five-line comment is
                    // cut to 2 lines and shows 展开, while a two-line comment hides the toggle.
                    contentTextView.post(() -> {
                        if (contentTextView.getLineCount() > 2) {
                            contentExpandedCheckedTextView.setText("展开");
                            contentTextView.setMaxLines(2);
                            contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                            bean.setContentExpanded(false);
                            bean.setHasExpanded(true);
                        } else {
                            // Short text keeps hasExpanded false, so it is measured again on every
                            // bind.
                            bean.setHasExpanded(false);
                            contentExpandedCheckedTextView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // Deleted or empty content hides the whole content block, including the toggle.
                contentLayout.setVisibility(View.GONE);
                contentTextView.setText("");
            }
            //回复
            LinearLayout replyLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.replyLayout);
            replyLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemReplyClick(bean, position);
                }
            });
            //打开原帖
            AppCompatTextView originalTopicTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.originalTopicTextView);
            originalTopicTextView.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.openOriginalTopicClick(bean, position);
                }
            });
            //回复内容
            LinearLayout replyContentLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.replyContentLayout);
            //回复内容
            AppCompatTextView replyContentTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.replyContentTextView);
            //回复删除提示
            AppCompatTextView replyDeletedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.replyDeletedTextView);
            // A null reply target hides both the reply text and its deletion notice.
            if (bean.getReply_target() != null) {
                if ("1".equals(bean.getReply_target().getIs_del())) {
                    replyDeletedTextView.setVisibility(View.VISIBLE);
                    replyContentTextView.setVisibility(View.GONE);
                } else {
                    replyDeletedTextView.setVisibility(View.GONE);
                    replyContentTextView.setVisibility(View.VISIBLE);
                    // Joins the nickname and the content with a full-width colon, for example "A"
                    // and "hi" become "A：hi". A missing part is simply left out, and the colon is
                    // added only when there is a nickname.
                    String str = "";
                    if (!TextUtils.isEmpty(bean.getReply_target().getUser_nick())) {
                        str += bean.getReply_target().getUser_nick() + "：";
                    }
                    if (!TextUtils.isEmpty(bean.getReply_target().getContent())) {
                        str += bean.getReply_target().getContent();
                    }
                    if (!TextUtils.isEmpty(str)) {
                        replyContentTextView.setText(str);
                    } else {
                        replyContentTextView.setText("");
                    }
                }
            } else {
                replyDeletedTextView.setVisibility(View.GONE);
                replyContentTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts lines with TextViewLinesUtil at the view's current width and returns true only above
     * two lines. A zero width before layout can change the count, and any exception gives false.
     */
    private boolean checkContentLine(AppCompatTextView textView, ReplyMeCommentResult.InfoBean bean) {
        AtomicBoolean isLines = new AtomicBoolean(false);
        try {
            int lines = TextViewLinesUtil.getTextViewLines(textView, textView.getWidth());
            if (lines > 2) {
                isLines.set(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLines.get();
    }

    /**
     * All three methods receive the bean and its bind position, and the adapter calls them only
     * when a callback is set.
     */
    public interface OnItemClickCallBack {
        void onItemReplyClick(ReplyMeCommentResult.InfoBean bean, int position);

        void openOriginalTopicClick(ReplyMeCommentResult.InfoBean bean, int position);

        void onItemContentPictureClick(ReplyMeCommentResult.InfoBean bean, int position);
    }
}
