/*
 * Fills home-page course rows from sale-package entries with a cover, title, price and a
 * chapter/section summary, and switches between an unlocked and a locked play area. Taps go to the
 * callback passed to the constructor, which receives the item and its bound position. Because
 * views are reused, each bind resets every text and visibility, and it removes the divider under
 * the final row.
 */
package com.fenbevex.baselibmodule.pay.videocourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

/**
 * 视频课程列表
 */
public class HomePageVideoCourseAdapter extends BaseQuickAdapter<HomePageSalePackage.ListBean, BaseViewHolder> {

    /**
     * One options object serves every cover load: a gray shape appears as the placeholder and on
     * error, and Glide picks the disk caching with AUTOMATIC.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_gray_view);

    /**
     * The row layout uses the baselibmodule R, and the gray drawable uses the baseresmodule R. If
     * the callback is null, taps are ignored.
     */
    public HomePageVideoCourseAdapter(Context mContext, OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.baselibmodule.R.layout.list_item_video_course_homepage);
        this.mContext = mContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;

    @Override
    protected void convert(BaseViewHolder helper, HomePageSalePackage.ListBean item, int position) {
        // A null item skips the whole bind, so the reused row keeps its previous content.
        if (item != null) {

            LinearLayout innerItemLayout = (LinearLayout) helper.findView(com.fenbevex.baselibmodule.R.id.innerItemLayout);
            // A new listener on each bind ties the tap to this item and position, and it looks up
            // the public callback field only when the row is tapped.
            innerItemLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack!=null){
                        onItemClickCallBack.onClickToVideoDetail(item,position);
                    }
                }
            });
            ConstraintLayout playViewLayout = (ConstraintLayout) helper.findView(com.fenbevex.baselibmodule.R.id.playViewLayout);
            ConstraintLayout limitedPlayViewLayout = (ConstraintLayout) helper.findView(com.fenbevex.baselibmodule.R.id.limitedPlayViewLayout);
            AppCompatTextView playLastWatchTextView = (AppCompatTextView) helper.findView(com.fenbevex.baselibmodule.R.id.playLastWatchTextView);
            AppCompatTextView limitedPlayLastWatchTextView = (AppCompatTextView) helper.findView(com.fenbevex.baselibmodule.R.id.limitedPlayLastWatchTextView);

            // The unlocked and locked play areas both report onClickToPlayVideo, and only one of
            // them is visible at a time.
            playViewLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack!=null){
                        onItemClickCallBack.onClickToPlayVideo(item,position);
                    }
                }
            });

            limitedPlayViewLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack!=null){
                        onItemClickCallBack.onClickToPlayVideo(item,position);
                    }
                }
            });

            AppCompatImageView coverImageView = (AppCompatImageView) helper.findView(com.fenbevex.baselibmodule.R.id.coverImageView);
            ImageLoaderUtils.loadImage(item.getIcon(),options,mContext,coverImageView);

            // Example: chapter "3" and section "12" give "共3章 12节课", a section alone gives " 12节课"
            // with a leading space, and two empty parts leave "".
            String chapterString = "";
            if (!TextUtils.isEmpty(item.getChapter())){
                chapterString="共"+item.getChapter()+"章";
            }
            if (!TextUtils.isEmpty(item.getSection())){
                chapterString=chapterString+" "+item.getSection()+"节课";
            }

            // The summary view is always written, blank when nothing was built, so a reused row
            // shows no stale summary.
            if (!TextUtils.isEmpty(chapterString)) {
                helper.setText(com.fenbevex.baselibmodule.R.id.chapterSectionTextView, chapterString);
            } else {
                helper.setText(com.fenbevex.baselibmodule.R.id.chapterSectionTextView, "");
            }

            AppCompatTextView boughtTextView = (AppCompatTextView) helper.findView(com.fenbevex.baselibmodule.R.id.boughtTextView);
            LinearLayout priceLayout = (LinearLayout) helper.findView(com.fenbevex.baselibmodule.R.id.priceLayout);

            VideoCourseHistoryInfo videoCourseHistoryInfo = item.getHistory();
            // True only when history, its video and a non-empty video id all exist and last_saw
            // equals "1"; otherwise both last-watched labels stay hidden.
            boolean showWatchLast = videoCourseHistoryInfo != null && videoCourseHistoryInfo.getVideo() != null && !TextUtils.isEmpty(videoCourseHistoryInfo.getVideo().getId()) && "1".equals(videoCourseHistoryInfo.getLast_saw());

            // An unlocked value of "1" shows the bought label and the normal play area. Null or
            // any other value shows the price and the locked play area. The last-watched label is
            // shown only on the visible area.
            if ("1".equals(item.getUnlocked())) {
                boughtTextView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                playViewLayout.setVisibility(View.VISIBLE);
                limitedPlayViewLayout.setVisibility(View.GONE);
                if (showWatchLast){
                    playLastWatchTextView.setVisibility(View.VISIBLE);
                }else {
                    playLastWatchTextView.setVisibility(View.GONE);
                }

                limitedPlayLastWatchTextView.setVisibility(View.GONE);
            } else {
                boughtTextView.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
                playViewLayout.setVisibility(View.GONE);
                limitedPlayViewLayout.setVisibility(View.VISIBLE);

                playLastWatchTextView.setVisibility(View.GONE);
                if (showWatchLast){
                    limitedPlayLastWatchTextView.setVisibility(View.VISIBLE);
                }else {
                    limitedPlayLastWatchTextView.setVisibility(View.GONE);
                }
            }

            // Missing titles and prices become blank text rather than being left untouched, and
            // the price is displayed exactly as the string provides it.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(com.fenbevex.baselibmodule.R.id.titleTextView, item.getTitle());
            } else {
                helper.setText(com.fenbevex.baselibmodule.R.id.titleTextView, "");
            }
            if (!TextUtils.isEmpty(item.getPrice())) {
                helper.setText(com.fenbevex.baselibmodule.R.id.priceTextView, item.getPrice());
            } else {
                helper.setText(com.fenbevex.baselibmodule.R.id.priceTextView, "");
            }

            View bottomLineView=helper.findView(com.fenbevex.baselibmodule.R.id.bottomLineView);
            // Only the final row loses its divider: with 6 items, position 5 matches 5+1==6.
            if (position+1==getItemCount()){
                bottomLineView.setVisibility(View.GONE);
            }else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 列表项点击回调
     */
    public interface OnItemClickCallBack {

        /**
         * The position is the one from when the row was last bound; play areas send
         * onClickToPlayVideo, and the row body sends onClickToVideoDetail.
         */
        void onClickToPlayVideo(HomePageSalePackage.ListBean videoCourseListItem,int position);
        void onClickToVideoDetail(HomePageSalePackage.ListBean videoCourseListItem,int position);
    }
}
