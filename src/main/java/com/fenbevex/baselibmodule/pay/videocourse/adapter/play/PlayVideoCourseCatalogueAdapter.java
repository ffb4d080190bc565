/*
 * Binds a list of course chapters into rows, each holding a title, a lesson count, an expand
 * arrow, a playing marker, a history hint and a nested list of that chapter's sections drawn by
 * PlayVideoCourseCatalogueNextAdapter. The host sets the playing ids, text size and history flags
 * through the setters and then has the list rebound. On every bind, convert reads those fields and
 * copies them into a fresh inner adapter. A tap on a chapter row goes to onClickToNext, while a
 * tap on a section travels up from the inner adapter's callback to onClickSectionToPlay, carrying
 * both the chapter and the section position. A chapter's expanded flag decides whether its
 * sections are visible and whether the chapter-level highlight and history hint appear.
 */
package com.fenbevex.baselibmodule.pay.videocourse.adapter.play;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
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

public class PlayVideoCourseCatalogueAdapter extends BaseQuickAdapter<VideoCourseChapterListResult.InfoBean, BaseViewHolder> {
  /**
   * Kept only through its accessors; convert never reads it.
   */
  public boolean videoPlayOver;
  /**
   * playingChapterId picks the highlighted chapter row; playingSectionId is handed unchanged to
   * every inner adapter so the matching section is highlighted there.
   */
  public String playingSectionId, playingChapterId;
  public Context mContext;
  public OnItemClickCallBack onItemClickCallBack;
  public boolean isSmallText;
  public boolean showHistory;//显示历史记录
  RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_view_transparent)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_view_transparent);

  //构造函数
  public PlayVideoCourseCatalogueAdapter(Context context) {
    super(com.fenbevex.baselibmodule.R.layout.list_item_video_course_play_catalogue);
    this.mContext = context;
  }

  public boolean isVideoPlayOver() {
    return videoPlayOver;
  }

  public void setVideoPlayOver(boolean videoPlayOver) {
    this.videoPlayOver = videoPlayOver;
  }

  public String getPlayingSectionId() {
    return playingSectionId;
  }

  public void setPlayingSectionId(String playingSectionId) {
    this.playingSectionId = playingSectionId;
  }

  public String getPlayingChapterId() {
    return playingChapterId;
  }

  public void setPlayingChapterId(String playingChapterId) {
    this.playingChapterId = playingChapterId;
  }

  public OnItemClickCallBack getOnItemClickCallBack() {
    return onItemClickCallBack;
  }

  public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
    this.onItemClickCallBack = onItemClickCallBack;
  }

  public boolean isSmallText() {
    return isSmallText;
  }

  public void setSmallText(boolean smallText) {
    isSmallText = smallText;
  }

  public boolean isShowHistory() {
    return showHistory;
  }

  public void setShowHistory(boolean showHistory) {
    this.showHistory = showHistory;
  }

  /**
   * Rebuilds every part of the row on each bind because views are recycled, so each branch sets
   * text, colour, typeface and visibility for both states and nothing from a previous chapter
   * lingers.
   */
  @Override
  protected void convert(BaseViewHolder baseViewHolder, VideoCourseChapterListResult.InfoBean listItem, int position) {
    if (listItem != null) {
      final LinearLayout innerItemLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerItemLayout);
      // The listener captures the bind-time position, so onClickToNext receives the position the
      // row had when it was last bound.
      innerItemLayout.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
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
      final AppCompatTextView sectionTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.sectionTextView);
      // For example, a section value of "12" shows "12节课"; an empty or null count clears the text.
      if (!TextUtils.isEmpty(listItem.getSection())) {
        sectionTextView.setText(listItem.getSection() + "节课");
      } else {
        sectionTextView.setText("");
      }

      final AppCompatTextView titleTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.titleTextView);
      final AppCompatImageView expandImageView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.expandImageView);
      final AppCompatImageView playingImageView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.playingImageView);
      boolean isPlaying = false;

      // the chapter counts as playing only when its non-empty id matches the playing chapter id
      if (!TextUtils.equals(playingChapterId, listItem.getId()) || TextUtils.isEmpty(listItem.getId())) {
        isPlaying = false;
      } else {
        isPlaying = true;
      }
      // The default style is applied first, and only the collapsed, playing case overrides it
      // below.
      titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
      titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      if (isSmallText) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      } else {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      }

      LinearLayout historyLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.historyLayout);
      boolean needShowHistory = false;
      VideoCourseHistoryInfo historyInfo = listItem.getHistory();
      // The hint is wanted only when the history carries a video with a non-empty id and last_saw
      // is exactly "1"; any other value, including null, leaves it hidden.
      if (historyInfo != null && historyInfo.getVideo() != null &&
              !TextUtils.isEmpty(historyInfo.getVideo().getId()) && "1".
              equals(historyInfo.getLast_saw())) {
        needShowHistory = true;
      }

      // An expanded chapter always shows the up arrow and never the playing marker, bold title or
      // history hint, because its sections are on screen and mark those themselves.
      if (listItem.isExpanded()) {
        expandImageView.setImageResource(R.mipmap.icon_mrup);
        playingImageView.setVisibility(View.GONE);
        titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        historyLayout.setVisibility(View.GONE);
      } else {
        expandImageView.setImageResource(R.mipmap.icon_mrdw_b);
        if (isPlaying) {
          titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
          titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blueColour478EFF));
          playingImageView.setVisibility(View.VISIBLE);
        } else {
          playingImageView.setVisibility(View.GONE);
        }
        // The hint appears only when both showHistory and needShowHistory hold.
        if (showHistory) {
          if (needShowHistory) {
            historyLayout.setVisibility(View.VISIBLE);
          } else {
            historyLayout.setVisibility(View.GONE);
          }
        } else {
          historyLayout.setVisibility(View.GONE);
        }
      }

      final RecyclerView innerRecyclerView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerRecyclerView);
      // A new inner adapter is made on every bind, so the playing section, text size and history
      // flag it uses are the outer values at bind time. Changing them later needs the outer list
      // to be rebound.
      final PlayVideoCourseCatalogueNextAdapter playVideoCourseCatalogueNextAdapter = new PlayVideoCourseCatalogueNextAdapter(mContext);
      playVideoCourseCatalogueNextAdapter.setSmallText(isSmallText);
      playVideoCourseCatalogueNextAdapter.setShowHistory(showHistory);
      playVideoCourseCatalogueNextAdapter.setPlayingSectionId(playingSectionId);
      playVideoCourseCatalogueNextAdapter.setOnItemClickCallBack(new PlayVideoCourseCatalogueNextAdapter.OnItemClickCallBack() {
        @Override
        public void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean sectionItem, int listPosition) {
          if (onItemClickCallBack != null) {
            // Unlike the chapter click, the chapter position is read from the holder at click
            // time, so it reflects the current adapter position. listPosition is the section's
            // index inside the inner list.
            onItemClickCallBack.onClickSectionToPlay(sectionItem, baseViewHolder.getAbsoluteAdapterPosition(), listPosition, listItem);
          }
        }
      });
      RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
      recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
      innerRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
      innerRecyclerView.setAdapter(playVideoCourseCatalogueNextAdapter);
      // The inner list is filled even for collapsed chapters, so expanding only changes
      // visibility. The visibility set here is then overridden by the expanded check below.
      if (listItem != null && listItem.getSectionList().size() > 0) {
        playVideoCourseCatalogueNextAdapter.setList(listItem.getSectionList());
        innerRecyclerView.setVisibility(View.VISIBLE);
      } else {
        playVideoCourseCatalogueNextAdapter.setList(new ArrayList<>());
        innerRecyclerView.setVisibility(View.GONE);
      }
      if (listItem.isExpanded()) {
        innerRecyclerView.setVisibility(View.VISIBLE);
      } else {
        innerRecyclerView.setVisibility(View.GONE);
      }
      View bottomLineView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.bottomLineView);
      // The last row hides its divider line; for example, with 5 items, position 4 hides it.
      if (position + 1 == getItemCount()) {
        bottomLineView.setVisibility(View.GONE);
      } else {
        bottomLineView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Host callbacks: a chapter row tap, and a section tap that carries the chapter position, the
   * section position and the chapter bean.
   */
  public static interface OnItemClickCallBack {
    void onClickToNext(VideoCourseChapterListResult.InfoBean listItem, int listPosition);

    void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean sectionListItem, int listPositionParent, int listPositionChild, VideoCourseChapterListResult.InfoBean chapterItem);
  }
}
