/*
 * Shows a list of picture URLs as rows and reports taps on a row. convert binds each row in two
 * steps. It first sets a click listener on the row's root layout that passes the URL and position
 * to the registered callback. It then loads the URL into the row's image view through
 * ImageLoaderUtils with the shared options. A tap is dropped while canLick is false, when no
 * callback is set, or when the URL is empty.
 */
package com.fenbevex.answerpracticemodule.ui.topicpages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class TopicPagesPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnTopicPagesLandingPageClickCallBack onTopicPagesClickCallBack;

    public interface OnTopicPagesLandingPageClickCallBack {
        void onPictureClick(String picUrl, int position);
    }

    private boolean canLick = true;

    /**
     * One instance is shared by every row: a gray shape shows while the image loads and again if
     * loading fails, and Glide chooses the disk cache strategy itself.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_gray_view);

    private Context usedContext;

    public boolean isCanLick() {
        return canLick;
    }

    public void setCanLick(boolean canLick) {
        this.canLick = canLick;
    }

    public TopicPagesPicsAdapter(Context context) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_topicpages_landingpage);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        LinearLayout rootLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.landingPageRootLayout);
        rootLayout.setOnClickListener(view -> {
            // The lambda captures the item and position from this bind, so the callback receives
            // the index the row had when convert last ran for it.
            if (canLick && onTopicPagesClickCallBack != null && !TextUtils.isEmpty(item)) {
                onTopicPagesClickCallBack.onPictureClick(item, position);
            }
        });
        AppCompatImageView imageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.picImageView);
        ImageLoaderUtils.loadImage(item, options, usedContext, imageView);
    }

    public OnTopicPagesLandingPageClickCallBack getOnTopicPagesClickCallBack() {
        return onTopicPagesClickCallBack;
    }

    public void setOnTopicPagesClickCallBack(OnTopicPagesLandingPageClickCallBack onTopicPagesClickCallBack) {
        this.onTopicPagesClickCallBack = onTopicPagesClickCallBack;
    }
}
