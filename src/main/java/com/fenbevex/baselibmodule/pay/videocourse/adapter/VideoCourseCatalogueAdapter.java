/*
 * Renders the chapter rows of a video course catalogue. Each row binds its title, a lesson count,
 * an expand arrow and an optional "last watched" strip, and gets its own nested list of sections
 * driven by a new VideoCourseCatalogueNextAdapter. A click on the row header goes to
 * onClickToNext, and a click on a section is passed up through onClickSectionToPlay together with
 * the chapter and its current position. Whether a row is open is read from the item's isExpanded
 * flag on every bind, so the caller toggles that flag and then refreshes the row.
 */
package com.fenbevex.baselibmodule.pay.videocourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 视频课程目录一级列表展示的adapter。
 */
public class VideoCourseCatalogueAdapter extends BaseQuickAdapter<VideoCourseChapterListResult.InfoBean, BaseViewHolder> {
    /**
     * Passed to each nested section adapter and layout manager that convert creates.
     */
    public Context mContext;
    /**
     * Read only when a click happens and null-checked then, so it can be set before or after
     * binding; while it is null, clicks do nothing.
     */
    public OnItemClickCallBack onItemClickCallBack;

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * The row layout and view ids come from the baselibmodule R class, while drawables and mipmaps
     * come from the imported baseresmodule R.
     */
    public VideoCourseCatalogueAdapter(Context context) {
        super(com.fenbevex.baselibmodule.R.layout.list_item_video_course_catalogue);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoCourseChapterListResult.InfoBean listItem, int position) {
        if (listItem != null) {
            LinearLayout itemLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerItemLayout);
            // The position given to onClickToNext is the one captured at bind time, not looked up
            // again when the click happens.
            itemLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickToNext(listItem, position);
                    }
                }
            });

            if (!TextUtils.isEmpty(listItem.getTitle())) {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, listItem.getTitle());
            } else {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, "");
            }

            AppCompatTextView sectionTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.sectionTextView);
            if (!TextUtils.isEmpty(listItem.getSection())) {
                // The section value is a string, so "12" is shown as "12节课", and an empty or null
                // value clears the text.
                sectionTextView.setText(listItem.getSection() + "节课");
            } else {
                sectionTextView.setText("");
            }

            AppCompatImageView expandImageView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.expandImageView);
            LinearLayout historyLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.historyLayout);
            VideoCourseHistoryInfo videoHistory = listItem.getHistory();
            // The history strip qualifies only when all three hold: a history object, a video with
            // a non-empty id, and last_saw equal to the string "1".
            boolean isHave = false;
            if (videoHistory != null) {
                if (videoHistory.getVideo() != null && !TextUtils.isEmpty(videoHistory.getVideo().getId())) {
                    if ("1".equals(videoHistory.getLast_saw())) {
                        isHave = true;
                    }
                }
            }

            // An expanded chapter always hides the history strip; a collapsed one shows it only
            // when isHave is true.
            if (listItem.isExpanded()) {//展开
                expandImageView.setImageResource(R.mipmap.icon_mrup);
                historyLayout.setVisibility(View.GONE);
            } else {//收缩
                expandImageView.setImageResource(R.mipmap.icon_mrdw_b);
                if (isHave) {
                    historyLayout.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            RecyclerView innerRecyclerView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerRecyclerView);

            // A fresh inner adapter and callback are built on every bind, so nothing from an
            // earlier bind of a recycled holder carries over.
            VideoCourseCatalogueNextAdapter nextAdapter = new VideoCourseCatalogueNextAdapter(mContext);
            nextAdapter.setOnItemClickCallBack(new VideoCourseCatalogueNextAdapter.OnItemClickCallBack() {
                @Override
                public void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean sectionBeen, int positonNext) {
                    if (onItemClickCallBack != null) {
                        // The chapter position is read when the click happens, while positonNext
                        // is the section position the inner adapter captured when it bound that
                        // section.
                        onItemClickCallBack.onClickSectionToPlay(sectionBeen, baseViewHolder.getAbsoluteAdapterPosition(), positonNext, listItem);
                    }
                }
            });

            RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            innerRecyclerView.setLayoutManager(linearLayoutManager);
            innerRecyclerView.setAdapter(nextAdapter);

            // Expects getSectionList() to return a non-null list, because size() is called on it
            // directly.
            if (listItem != null && listItem.getSectionList().size() > 0) {
                nextAdapter.setList(listItem.getSectionList());
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                nextAdapter.setList(new ArrayList<>());
                innerRecyclerView.setVisibility(View.GONE);
            }

            // This runs after the list branch, so the final visibility depends only on the
            // expanded flag; an expanded chapter with no sections shows an empty inner list.
            if (listItem.isExpanded()) {
                innerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                innerRecyclerView.setVisibility(View.GONE);
            }
            View bottomLineView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.bottomLineView);
            // With 5 rows, only position 4 hides its divider.
            if ((position + 1) == getItemCount()) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the screen that hosts the catalogue; chapter-header clicks and section clicks
     * arrive through separate methods.
     */
    public interface OnItemClickCallBack {
        void onClickToNext(VideoCourseChapterListResult.InfoBean listItem, int position);

        void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean sectionBeen, int position, int positonNext, VideoCourseChapterListResult.InfoBean chapterItem);
    }
}
