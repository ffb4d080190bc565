/*
 * Binds topic comments into list rows, with convert filling one reused row for each
 * TopicCommentItem. Each bind sets the avatar, nickname and time, and the text with a two-line
 * collapse whose state is stored on the item. It also sets an optional picture, the like icon and
 * count, a delete entry gated by is_self, and a nested list of replies. The replies get a new
 * TopicCommentReplyAdapter on the row's inner RecyclerView at every bind. Taps on the row, on the
 * reply-count text and on any reply all reach onItemClickCallBack with the outer holder, item and
 * position. Other taps go to their own callback methods, and nothing happens when no callback is
 * set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.comment.TopicCommentItem;
import com.fenbevex.baselibmodule.utils.TextViewLinesUtil;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class TopicCommentAdapter extends BaseQuickAdapter<TopicCommentItem, BaseViewHolder> {
    private Context usedContext;

    /**
     * Center-cropped options with the gray shape as placeholder and error image, used for the
     * comment picture.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_gray_view);

    /**
     * Circle-cropped options for avatars, with a round gray placeholder and error image.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);
    private OnItemClickCallBack onItemClickCallBack;

    public TopicCommentAdapter(Context context) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_topic_comment);
        usedContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, TopicCommentItem topicCommentItem, int k) {
        if (topicCommentItem != null) {
            LinearLayout topicCommentItemLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.topicCommentItemLayout);
            // A tap anywhere on the row hands the holder, item and position to
            // onItemClickCallBack.
            topicCommentItemLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemClickCallBack(baseViewHolder, topicCommentItem, k);
                }
            });
            AppCompatImageView avatarImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.avatarImageView);
            ImageLoaderUtils.loadImage(topicCommentItem.getUser_head(), avatarOptions, usedContext, avatarImageView);
            AppCompatTextView nickNameTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.nickNameTextView);
            if (!TextUtils.isEmpty(topicCommentItem.getUser_nick())) {
                nickNameTextView.setText(topicCommentItem.getUser_nick());
            } else {
                nickNameTextView.setText("");
            }
            AppCompatTextView dataTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.dataTextView);
            if (!TextUtils.isEmpty(topicCommentItem.getCreated_at())) {
                dataTextView.setText(topicCommentItem.getCreated_at());
            } else {
                dataTextView.setText("");
            }

            LinearLayout contentLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentLayout);
            AppCompatTextView contentTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentTextView);
            AppCompatCheckedTextView contentExpandedCheckedTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentExpandedCheckedTextView);
            // The text, toggle and line limit are reset first, so a reused row does not keep the
            // previous item's two-line cut. The unlimited limit also lets the posted check see the
            // whole text.
            contentTextView.setVisibility(View.GONE);
            contentExpandedCheckedTextView.setVisibility(View.GONE);
            contentTextView.setMaxLines(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(topicCommentItem.getContent())) {
                contentTextView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                contentTextView.setText(topicCommentItem.getContent());
                // Flips contentExpanded on the item and sets the label and limit to match:
                // collapsed is two lines, expanded has no limit.
                contentExpandedCheckedTextView.setOnClickListener(view -> {
                    if (topicCommentItem.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        topicCommentItem.setContentExpanded(false);
                    } else {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        topicCommentItem.setContentExpanded(true);
                    }

                });
                // hasExpanded is set only after a check found more than two lines, so the saved
                // state is reapplied without measuring again.
                if (topicCommentItem.isHasExpanded()) {
                    if (topicCommentItem.isContentExpanded()) {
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
                        // Example: a six-line comment is cut to two lines, the toggle shows the
                        // expand label, and the item is marked as collapsed and as measured. A
                        // one-line comment leaves hasExpanded false, so it is measured again on
                        // each bind.
                        if (contentTextView.getLineCount() > 2) {
                            contentExpandedCheckedTextView.setText("展开");
                            contentTextView.setMaxLines(2);
                            contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                            topicCommentItem.setContentExpanded(false);
                            topicCommentItem.setHasExpanded(true);
                        } else {
                            topicCommentItem.setHasExpanded(false);
                            contentExpandedCheckedTextView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // Empty content hides the text block and clears the old text.
                contentLayout.setVisibility(View.GONE);
                contentTextView.setText("");
            }


            AppCompatImageView contentImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.contentImageView);
            contentImageView.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemContentPictureClick(topicCommentItem, k);
                }
            });
            // The picture shows whenever images is non-empty. Otherwise the gray rounded shape is
            // loaded into the view and the view is hidden.
            if (!TextUtils.isEmpty(topicCommentItem.getImages())) {
                contentImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(topicCommentItem.getImages(), options, usedContext, contentImageView);
            } else {
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_grayf2f2f2), options, usedContext, contentImageView);
                contentImageView.setVisibility(View.GONE);
            }

            LinearLayout clickLikedLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.clickLikedLayout);
            AppCompatImageView likedImageView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.likedImageView);
            AppCompatTextView likedNumberTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.likedNumberTextView);
            // The like icon and count views go to the callback with the item, so the callback can
            // change them in place.
            clickLikedLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemLikeClick(topicCommentItem, k, likedImageView, likedNumberTextView);
                }
            });
            // Only "1" in self_agree_with counts as liked and selects the highlighted icon and red
            // count. Any other value, or null, selects the plain icon and dark text.
            if ("1".equals(topicCommentItem.getSelf_agree_with())) {
                likedImageView.setBackgroundResource(R.mipmap.icon_plqz_sd);
                likedNumberTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
            } else {
                likedImageView.setBackgroundResource(R.mipmap.icon_plqz);
                likedNumberTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
            }
            // An empty count, or one that parses to 0, shows the plain label. Otherwise the count
            // string is shown as-is in parentheses, so "12" gives the liked label with (12). A
            // non-numeric value such as "abc" also appears in parentheses, because isZero returns
            // false for it.
            if (TextUtils.isEmpty(topicCommentItem.getAgree_with())) {
                likedNumberTextView.setText("赞");
            } else {
                if (isZero(topicCommentItem.getAgree_with())) {
                    likedNumberTextView.setText("赞");
                } else {
                    likedNumberTextView.setText("已赞(" + topicCommentItem.getAgree_with() + ")");
                }
            }

            LinearLayout replyLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.replyLayout);
            // A reply tap passes only the item and position, not the holder.
            replyLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemReplyClick(topicCommentItem, k);
                }
            });

            //  是否是自己的评论  1 是
            LinearLayout deleteLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.deleteLayout);
            // The delete listener is set on every row, but the layout is shown only when is_self
            // is "1".
            deleteLayout.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onItemDeleteClick(topicCommentItem, k);
                }
            });
            if ("1".equals(topicCommentItem.getIs_self())) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

            LinearLayout commentsLayout = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.commentsLayout);
            RecyclerView commentsRecyclerView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.commentsRecyclerView);
            AppCompatTextView commentsTextView = baseViewHolder.findView(com.fenbevex.accountsmodule.R.id.commentsTextView);
            // A tap on the reply total goes to the same callback as a tap on the whole row.
            commentsTextView.setOnClickListener(view -> {
                if (null != onItemClickCallBack) {
                    if (null != onItemClickCallBack) {
                        onItemClickCallBack.onItemClickCallBack(baseViewHolder, topicCommentItem, k);
                    }
                }
            });
            // The total text shows only when reply_total parses to more than 2. For example, "3"
            // shows it, while "2", an empty value or a non-numeric value hides it and clears the
            // text.
            if (isShowReplyNumber(topicCommentItem.getReply_total())) {
                commentsTextView.setVisibility(View.VISIBLE);
                commentsTextView.setText("共" + topicCommentItem.getReply_total() + "条回复");
            } else {
                commentsTextView.setVisibility(View.GONE);
                commentsTextView.setText("");
            }
            // A null or empty reply_list hides the whole reply block.
            if (topicCommentItem.getReply_list() != null && topicCommentItem.getReply_list().size() > 0) {
                commentsLayout.setVisibility(View.VISIBLE);
                // A new layout manager and reply adapter are made on every bind, replacing
                // whatever this reused inner list held. The new adapter is given the item's
                // reply_list.
                RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                commentsRecyclerView.setLayoutManager(layoutManager);
                TopicCommentReplyAdapter topicCommentReplyAdapter = new TopicCommentReplyAdapter(usedContext);
                topicCommentReplyAdapter.setList(topicCommentItem.getReply_list());
                commentsRecyclerView.setAdapter(topicCommentReplyAdapter);
                // A tap on any reply is passed on as a tap on this outer row, with the outer
                // holder, item and position.
                topicCommentReplyAdapter.setOnItemClickCallBack(() -> {
                    if (null != onItemClickCallBack) {
                        if (null != onItemClickCallBack) {
                            onItemClickCallBack.onItemClickCallBack(baseViewHolder, topicCommentItem, k);
                        }
                    }
                });
            } else {
                commentsLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkContentLine(AppCompatTextView contentTextView, TopicCommentItem topicCommentItem) {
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

    /**
     * Returns true only when the text parses as an int equal to 0. Null, empty, non-numeric or
     * out-of-range text throws, is caught, and gives false.
     */
    private boolean isZero(String data) {
        try {
            int k = Integer.parseInt(data);
            if (k == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only for an int greater than 2, so "3" is true and "2" is false. Any parse
     * failure, including null, gives false.
     */
    private boolean isShowReplyNumber(String data) {
        try {
            int k = Integer.parseInt(data);
            if (k > 2) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isOverZero(String data) {
        try {
            int k = Integer.parseInt(data);
            if (k > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Listeners read this field when tapped, so a callback set after binding still covers rows
     * already shown.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Row events for the picture, reply, like and delete, plus a whole-row event that also carries
     * the view holder; the like event also receives the icon and count views.
     */
    public interface OnItemClickCallBack {
        void onItemContentPictureClick(TopicCommentItem topicCommentItem, int k);

        void onItemReplyClick(TopicCommentItem topicCommentItem, int k);

        void onItemLikeClick(TopicCommentItem topicCommentItem, int k, AppCompatImageView likedImageView, AppCompatTextView likedNumberTextView);

        void onItemDeleteClick(TopicCommentItem topicCommentItem, int k);

        void onItemClickCallBack(BaseViewHolder baseViewHolder, TopicCommentItem topicCommentItem, int k);
    }
}
