/*
 * Binds comment entries into rows showing an avatar, nickname, date, text that collapses to two
 * lines with an expand toggle, an optional picture, a like count, reply and delete actions, and a
 * nested list of replies. Every user tap is passed to one OnItemClickCallBack; convert itself
 * changes only view state and the item's two expand flags. Those flags (hasExpanded,
 * contentExpanded) live on each TopicCommentItem, so they survive row recycling. The first bind
 * measures the text after layout and records whether a toggle is needed, and later binds restore
 * from the flags. Replies are shown through a fresh ExamInfoCommentReplyAdapter on each bind.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.concurrent.atomic.AtomicBoolean;

public class ExamInfoCommentAdapter extends BaseQuickAdapter<TopicCommentItem, BaseViewHolder> {

    /**
     * Used for image loading, drawables and colors, and passed to each nested reply adapter.
     */
    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Options for the comment picture: centre-cropped, with a gray shape as placeholder and on
     * error.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_gray_view);

    /**
     * Options for the avatar: circle-cropped, with a round gray shape as placeholder and on error.
     */
    RequestOptions avatarOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_circle_gray_25)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_gray_25);

    public ExamInfoCommentAdapter(Context mContext) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_examinfo_comment);
        this.usedContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCommentItem item, int position) {

        if (item != null) {

            LinearLayout itemRootLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.topicCommentItemLayout);

            // A tap on the whole row passes the holder as well as the item, so the owner can reach
            // this row's views.
            itemRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClickCallBack(helper, item, position);
                }
            });

            AppCompatImageView avatarImageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.avatarImageView);
            // Loaded without an emptiness check, unlike the comment picture further down.
            ImageLoaderUtils.loadImage(item.getUser_head(), avatarOptions, usedContext, avatarImageView);

            AppCompatTextView nickNameTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.nickNameTextView);

            if (!TextUtils.isEmpty(item.getUser_nick())) {
                nickNameTextView.setText(item.getUser_nick());
            } else {
                nickNameTextView.setText("");
            }

            AppCompatTextView dataTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.dataTextView);

            if (!TextUtils.isEmpty(item.getCreated_at())) {
                dataTextView.setText(item.getCreated_at());
            } else {
                dataTextView.setText("");
            }

            LinearLayout contentLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.contentLayout);
            AppCompatTextView contentTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.contentTextView);
            AppCompatCheckedTextView contentExpandedCheckedTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.contentExpandedCheckedTextView);

            // Reset on every bind because rows are recycled: both views start hidden and the line
            // limit is lifted. The line count taken later then reflects the full text, not a
            // two-line cap left by an earlier row.
            contentTextView.setVisibility(View.GONE);
            contentExpandedCheckedTextView.setVisibility(View.GONE);

            contentTextView.setMaxLines(Integer.MAX_VALUE);

            if (!TextUtils.isEmpty(item.getContent())) {
                contentTextView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                contentTextView.setText(item.getContent());

                // The toggle flips contentExpanded and swaps the label and line cap directly on
                // the views, without asking the adapter to rebind.
                contentExpandedCheckedTextView.setOnClickListener(view -> {

                    if (item.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        item.setContentExpanded(false);
                    } else {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        item.setContentExpanded(true);
                    }
                });

                // hasExpanded is true only after a measurement found more than two lines, so the
                // toggle is shown here and contentExpanded decides which label and cap to restore.
                if (item.isHasExpanded()) {

                    if (item.isContentExpanded()) {
                        contentExpandedCheckedTextView.setText("收起");
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    } else {
                        contentExpandedCheckedTextView.setText("展开");
                        contentTextView.setMaxLines(2);
                        contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // line count is only known after layout
                    contentTextView.post(() -> {
                        // Runs after layout, through the view's message queue. Text longer than
                        // two lines is cut to two, shows the toggle, and sets hasExpanded so later
                        // binds skip measuring; for example, a four-line comment ends up showing
                        // two lines with the 展开 label. Otherwise hasExpanded is set to false, and
                        // the next bind measures again.
                        if (contentTextView.getLineCount() > 2) {

                            contentExpandedCheckedTextView.setText("展开");
                            contentTextView.setMaxLines(2);
                            contentExpandedCheckedTextView.setVisibility(View.VISIBLE);
                            item.setContentExpanded(false);
                            item.setHasExpanded(true);
                        } else {
                            item.setHasExpanded(false);
                            contentExpandedCheckedTextView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // With no text, the whole content block is hidden.
                contentLayout.setVisibility(View.GONE);
                contentTextView.setText("");
            }

            AppCompatImageView contentPictureImageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.contentImageView);

            // The picture tap is reported even while the view is hidden; a hidden view gets no
            // taps, so in practice it fires only when there is an image.
            contentPictureImageView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemContentPictureClick(item, position);
                }
            });

            // With no picture URL, the view is given a placeholder drawable before it is hidden,
            // so it drops an image from a previously bound comment.
            if (!TextUtils.isEmpty(item.getImages())) {
                contentPictureImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(item.getImages(), options, usedContext, contentPictureImageView);
            } else {
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_5_grayf2f2f2), options, usedContext, contentPictureImageView);
                contentPictureImageView.setVisibility(View.GONE);
            }

            LinearLayout clickLikedLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.clickLikedLayout);
            AppCompatImageView likedImageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.likedImageView);
            AppCompatTextView likedNumberTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.likedNumberTextView);

            // The owner receives the icon and count views so it can update the like display in
            // place.
            clickLikedLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemLikeClick(item, position, likedImageView, likedNumberTextView);
                }
            });

            // self_agree_with is compared with the string "1" placed first, so null selects the
            // unliked icon and dark text.
            if ("1".equals(item.getSelf_agree_with())) {
                likedImageView.setBackgroundResource(R.mipmap.icon_plqz_sd);
                likedNumberTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.redColorFF4B4D));
            } else {
                likedImageView.setBackgroundResource(R.mipmap.icon_plqz);
                likedNumberTextView.setTextColor(ContextCompat.getColor(usedContext, R.color.blackColor333333));
            }

            // Count text: an empty value or one that parses to 0 shows 赞 alone, and any other
            // value shows 已赞(n); for example, "5" gives 已赞(5). A value that fails to parse also
            // takes the 已赞 branch, because isZero returns false for it.
            if (TextUtils.isEmpty(item.getAgree_with())) {
                likedNumberTextView.setText("赞");
            } else {

                if (isZero(item.getAgree_with())) {
                    likedNumberTextView.setText("赞");
                } else {
                    likedNumberTextView.setText("已赞(" + item.getAgree_with() + ")");
                }
            }

            // Reply and delete taps pass only the item and position; what happens next is decided
            // by the owner.
            LinearLayout replyLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.replyLayout);

            replyLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemReplyClick(item, position);
                }
            });

            LinearLayout deleteLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.deleteLayout);

            deleteLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemDeleteClick(item, position);
                }
            });

            // Delete is shown only when is_self equals "1".
            if ("1".equals(item.getIs_self())) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

            LinearLayout commentsLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.commentsLayout);
            RecyclerView commentsRecyclerView = helper.findView(com.fenbevex.answerpracticemodule.R.id.commentsRecyclerView);
            AppCompatTextView commentsTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.commentsTextView);

            // A tap on the reply total is handled the same as a tap on the row.
            commentsTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {

                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onItemClickCallBack(helper, item, position);
                    }
                }
            });

            // The total shows only for more than two replies: "3" shows 共3条回复, while "2", an empty
            // value or a non-numeric one hides it.
            if (isShowReplyNumber(item.getReply_total())) {
                commentsTextView.setVisibility(View.VISIBLE);
                commentsTextView.setText("共" + item.getReply_total() + "条回复");
            } else {
                commentsTextView.setVisibility(View.GONE);
                commentsTextView.setText("");
            }

            // A new layout manager and reply adapter are made on each bind from the item's reply
            // list; a null or empty list hides the block.
            if (item.getReply_list() != null && item.getReply_list().size() > 0) {
                commentsLayout.setVisibility(View.VISIBLE);

                RecyclerViewLinearlayoutManager commentsRecyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                commentsRecyclerViewLinearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                commentsRecyclerView.setLayoutManager(commentsRecyclerViewLinearlayoutManager);

                ExamInfoCommentReplyAdapter replyAdapter = new ExamInfoCommentReplyAdapter(usedContext);
                replyAdapter.setList(item.getReply_list());
                commentsRecyclerView.setAdapter(replyAdapter);

                // A tap on any reply row is passed on as a tap on this parent comment, with this
                // row's holder, item and position.
                replyAdapter.setOnItemClickCallBack(() -> {
                    if (onItemClickCallBack != null) {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onItemClickCallBack(helper, item, position);
                        }
                    }
                });
            } else {
                commentsLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Asks TextViewLinesUtil for the line count at the view's current width and returns true only
     * above two. Any exception is printed and gives false.
     */
    private boolean checkContentLine(AppCompatTextView contentTextView, TopicCommentItem item) {

        AtomicBoolean is = new AtomicBoolean(false);

        try {

            int line = TextViewLinesUtil.getTextViewLines(contentTextView, contentTextView.getWidth());

            if (line > 2) {
                is.set(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return is.get();
    }

    /**
     * True only when the string parses to 0; null, empty or non-numeric input is caught and gives
     * false.
     */
    private boolean isZero(String number) {

        try {

            int numberLike = Integer.parseInt(number);

            if (numberLike == 0) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True only when the string parses to more than 2; a parse failure gives false, which hides
     * the reply total.
     */
    private boolean isShowReplyNumber(String number) {

        try {

            int repliesNumber = Integer.parseInt(number);

            if (repliesNumber > 2) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True only when the string parses to a number above 0; a parse failure gives false.
     */
    private boolean isOverZero(String number) {

        try {

            int repliesNumber = Integer.parseInt(number);

            if (repliesNumber > 0) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Each method matches one tap target in the row; onItemClickCallBack is shared by the row, the
     * reply total and every nested reply row.
     */
    public interface OnItemClickCallBack {

        void onItemLikeClick(TopicCommentItem item, int position, AppCompatImageView likedImageView, AppCompatTextView likedNumberTextView);

        void onItemReplyClick(TopicCommentItem item, int position);

        void onItemDeleteClick(TopicCommentItem item, int position);

        void onItemClickCallBack(BaseViewHolder helper, TopicCommentItem item, int position);

        void onItemContentPictureClick(TopicCommentItem item, int position);
    }
}
