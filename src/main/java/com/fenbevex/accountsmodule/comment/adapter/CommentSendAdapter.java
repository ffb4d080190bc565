/*
 * Binds a user's sent comments into list rows through BaseQuickAdapter, where convert fills one
 * reused row for each SendOutCommentResult.InfoBean. Each bind loads the avatar and content
 * picture through ImageLoaderUtils and sets the nickname and time. It then chooses between the
 * deleted notice and the live content, and sets up a two-line collapse for long text. The collapse
 * state is kept on the bean itself in hasExpanded and contentExpanded, so it survives scrolling
 * while the views are reused. Picture, original-topic and delete taps go out through the
 * OnItemClickCallBack given to setOnItemClickCallBack; with no callback set, those taps do
 * nothing.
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
import com.fenbevex.baselibmodule.javabeen.common.set.SendOutCommentResult;
import com.fenbevex.baselibmodule.utils.TextViewLinesUtil;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommentSendAdapter extends BaseQuickAdapter<SendOutCommentResult.InfoBean, BaseViewHolder> {
    private Context usedContext;
    /**
     * Options for the comment picture: center-cropped, with the gray shape as both placeholder and
     * error image.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_gray_view);

    /**
     * Options for the avatar: circle-cropped, with a round gray shape as placeholder and error
     * image.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);
    /**
     * Receiver for row taps; it may stay null, and every listener checks for null before calling
     * it.
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * The context is kept for image loading and for the drawable lookup in convert.
     */
    public CommentSendAdapter(Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_comment_sendout);
        usedContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SendOutCommentResult.InfoBean infoBean, int k) {
        if (infoBean != null) {
            AppCompatImageView avatarImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.avatarImageView);
            ImageLoaderUtils.loadImage(infoBean.getUser_head(), avatarOptions, usedContext, avatarImageView);
            AppCompatTextView nickNameTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.nickNameTextView);
            // An empty or null nickname clears the text instead of leaving a reused row's old
            // name, and the time below follows the same rule.
            if (!TextUtils.isEmpty(infoBean.getUser_nick())) {
                nickNameTextView.setText(infoBean.getUser_nick());
            } else {
                nickNameTextView.setText("");
            }
            AppCompatTextView dataTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.dataTextView);
            if (!TextUtils.isEmpty(infoBean.getCreated_at())) {
                dataTextView.setText(infoBean.getCreated_at());
            } else {
                dataTextView.setText("");
            }


            LinearLayout contentLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentLayout);
            AppCompatTextView contentTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentTextView);
            AppCompatCheckedTextView contentExpandedCheckedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentExpandedCheckedTextView);
            AppCompatTextView contentDeletedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentDeletedTextView);
            AppCompatImageView contentImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentImageView);
            // Deleted only when is_del is exactly "1"; any other value, including null, counts as
            // not deleted. The deleted branch hides the text layout and picture here, and the
            // picture and content steps below keep them hidden for a deleted comment.
            if ("1".equals(infoBean.getIs_del())) {
                contentImageView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                contentDeletedTextView.setVisibility(View.VISIBLE);
            } else {
                contentDeletedTextView.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a reused view reports its current bean
            // and position.
            contentImageView.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemContentPictureClick(infoBean, k);
                }
            });
            if (!"1".equals(infoBean.getIs_del()) && !TextUtils.isEmpty(infoBean.getImages())) {
                contentImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(infoBean.getImages(), options, usedContext, contentImageView);
            } else {
                // A deleted comment, or one with no images string, gets the gray rounded shape
                // loaded before the view is hidden.
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_grayf2f2f2), options, usedContext, contentImageView);
                contentImageView.setVisibility(View.GONE);
            }

            // Starting from hidden text, a hidden toggle and no line limit means a reused row
            // never keeps the previous item's two-line cut. The unlimited limit also lets the
            // posted check count the full text.
            contentTextView.setVisibility(View.GONE);
            contentExpandedCheckedTextView.setVisibility(View.GONE);
            contentTextView.setMaxLines(Integer.MAX_VALUE);
            if (!"1".equals(infoBean.getIs_del()) && !TextUtils.isEmpty(infoBean.getContent())) {
                contentTextView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                contentTextView.setText(infoBean.getContent());
                // The toggle flips the bean's contentExpanded and applies the matching label and
                // line limit right away: collapsed is two lines, expanded has no limit. The next
                // bind of this bean restores the same state.
                contentExpandedCheckedTextView.setOnClickListener(view -> {
                    if (infoBean.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        infoBean.setContentExpanded(false);
                    } else {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        infoBean.setContentExpanded(true);
                    }

                });
                // hasExpanded is true only after an earlier check found more than two lines, so
                // the stored state is applied without measuring again. Example: a five-line
                // comment opened earlier binds expanded, with the toggle showing the collapse
                // label.
                if (infoBean.isHasExpanded()) {
                    if (infoBean.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    } else {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Line count is only known after layout
                    contentTextView.post(() -> {
                        // Example: for a five-line comment, the text is cut to two lines and the
                        // toggle shows the expand label. The bean is then marked as collapsed and
                        // as measured. For two lines or fewer, hasExpanded stays false, so this
                        // check runs again on each bind.
                        if (contentTextView.getLineCount() > 2) {
                            contentExpandedCheckedTextView.setText("展开");
                            contentTextView.setMaxLines(2);
                            contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                            infoBean.setContentExpanded(false);
                            infoBean.setHasExpanded(true);
                        } else {
                            infoBean.setHasExpanded(false);
                            contentExpandedCheckedTextView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // A deleted comment, or one with empty content, hides the text block and clears
                // the old text.
                contentLayout.setVisibility(View.GONE);
                contentTextView.setText("");
            }

            AppCompatTextView originalTopicTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.originalTopicTextView);
            // Reports a tap on the original-topic link with the bean and position.
            originalTopicTextView.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.openOriginalTopicClick(infoBean, k);
                }
            });

            LinearLayout deleteLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.deleteLayout);
            // A delete tap only reports the bean and position; this adapter does not remove the
            // row itself.
            deleteLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemDeleteClick(infoBean, k);
                }
            });
        }
    }

    private boolean checkContentLine(AppCompatTextView contentTextView, SendOutCommentResult.InfoBean infoBean) {
        AtomicBoolean flag = new AtomicBoolean(false);
        try {
            if (TextViewLinesUtil.getTextViewLines(contentTextView,contentTextView.getWidth()) > 2) {
                flag.set(true);
            } else {
                flag.set(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag.get();
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Listeners read this field when tapped, so a callback set later also covers rows that are
     * already bound.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Three tap events, each given the bean and the position k captured when the row was bound.
     */
    public interface OnItemClickCallBack {
        void onItemContentPictureClick(SendOutCommentResult.InfoBean infoBean, int k);

        void openOriginalTopicClick(SendOutCommentResult.InfoBean infoBean, int k);

        void onItemDeleteClick(SendOutCommentResult.InfoBean infoBean, int k);
    }
}
