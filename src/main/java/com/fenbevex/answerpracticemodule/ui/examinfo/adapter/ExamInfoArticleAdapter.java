/*
 * Binds article entries into card-style rows. The first row gets a top-rounded background, the
 * last data row a bottom-rounded one, and the rest a plain one. A divider is hidden under the last
 * data row unless the limited flag is set. Articles whose is_top is "1" get a styled badge put
 * before the title by getTitleSpannable. Row taps go to an optional public callback, and icons
 * load through ImageLoaderUtils with one shared set of Glide options.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ArticlesItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.span.BackgroundSpanEmployment;
import com.fenbevex.baseresmodule.R;

public class ExamInfoArticleAdapter extends BaseQuickAdapter<ArticlesItem, BaseViewHolder> {

    /**
     * This is public and can also be set through setOnItemClickCallBack; it is read only when a
     * row is tapped.
     */
    public OnItemClickCallBack onItemClickCallBack;

    /**
     * When true, convert shows the bottom divider on every row, the last one included.
     */
    private boolean isLimited;

    public boolean isLimited() {
        return isLimited;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public ExamInfoArticleAdapter(Context mContext) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_examinfo_article);
        this.mContext = mContext;
    }

    /**
     * Used for drawables and image loading in convert, and assigned in the constructor.
     */
    public Context mContext;

    /**
     * Shared by every icon load: the white corner shape shows while loading and on failure, and
     * Glide picks the disk cache strategy automatically.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_corner_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_corner_white_view);

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlesItem item, int position) {

        if (item != null) {

            LinearLayout articleLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.examInfoArticleLayout);

            articleLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

            // Position 0 always takes the top-rounded shape, even when it is also the last row.
            // With a footer, getItemCount() counts the footer too, so the last data row sits at
            // getItemCount() - 2. For example, 5 articles plus a footer give 6, and the bottom
            // shape goes on position 4.
            if (0 == position) {
                articleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_white_top));
            } else {

                if (hasFooterLayout()) {

                    if (position == (getItemCount() - 2)) {
                        articleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_white_bottom));
                    } else {
                        articleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_white_view));
                    }

                } else {
                    if (position == (getItemCount() - 1)) {
                        articleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_5_white_bottom));
                    } else {
                        articleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_white_view));
                    }
                }
            }

            AppCompatTextView titleTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.titleTextView);

            if (!TextUtils.isEmpty(item.getTitle())) {

                // is_top is compared with the string "1" placed first, so a null value simply
                // shows the plain title.
                if ("1".equals(item.getIs_top())) {
                    titleTextView.setText(getTitleSpannable(item.getTitle()));
                } else {
                    titleTextView.setText(item.getTitle());
                }

            } else {
                titleTextView.setText("");
            }

            if(!TextUtils.isEmpty(item.getCreated_at())){
                helper.setText(com.fenbevex.answerpracticemodule.R.id.createdTimeTextView, item.getCreated_at());
            }else {
                helper.setText(com.fenbevex.answerpracticemodule.R.id.createdTimeTextView, "");
            }

            AppCompatImageView iconImageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.iconImageView);

            // With no icon URL the view is hidden and still loaded with the placeholder drawable,
            // so a recycled view does not keep the previous row's image.
            if (iconImageView != null) {
                if (!TextUtils.isEmpty(item.getIcon())) {
                    iconImageView.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(item.getIcon(), options, mContext, iconImageView);
                } else {
                    iconImageView.setVisibility(View.GONE);
                    ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_white_view), options, mContext, iconImageView);
                }
            }

            View bottomLineView = helper.findView(com.fenbevex.answerpracticemodule.R.id.bottomLineView);

            // This uses the same last-row rule as the background: without the limited flag, the
            // divider is hidden only under the row at getItemCount() - 2 with a footer, or
            // getItemCount() - 1 without one.
            if (isLimited) {
                bottomLineView.setVisibility(View.VISIBLE);
            } else {
                if (hasFooterLayout()) {
                    if (position == (getItemCount() - 2)) {
                        bottomLineView.setVisibility(View.GONE);
                    } else {
                        bottomLineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == (getItemCount() - 1)) {
                        bottomLineView.setVisibility(View.GONE);
                    } else {
                        bottomLineView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Builds "  置顶  " followed by two spaces and the title. The badge text is six characters long,
     * so span 0..6 gets 12dp text and the BackgroundSpanEmployment colors. Span 6..(valueTitle
     * length + 6), which reaches the end of the text, gets 15dp. For example, title "Exam" makes
     * valueTitle 6 long and the whole text 12 long, so the badge covers 0-6 and the title 6-12.
     * Any exception is printed, and whatever was built so far is returned.
     */
    private SpannableStringBuilder getTitleSpannable(String title) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {

            String valueTitle = "  " + title;

            spannableStringBuilder.append("  置顶  ").append(valueTitle);

            AbsoluteSizeSpan absoluteSizeIconSpan = new AbsoluteSizeSpan(12, true);
            spannableStringBuilder.setSpan(absoluteSizeIconSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            BackgroundSpanEmployment backgroundTopSpan = new BackgroundSpanEmployment(0xFFFF4B4D, 0xFFFFEBEB);
            spannableStringBuilder.setSpan(backgroundTopSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan titleAbsoluteSizeIconSpan = new AbsoluteSizeSpan(15, true);
            spannableStringBuilder.setSpan(titleAbsoluteSizeIconSpan, 6, valueTitle.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableStringBuilder;
    }

    /**
     * Receives the tapped article and the position convert was given for it.
     */
    public interface OnItemClickCallBack {

        void onClick(ArticlesItem item, int position);
    }
}
