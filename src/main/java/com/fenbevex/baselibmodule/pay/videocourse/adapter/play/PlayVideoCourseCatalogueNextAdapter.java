/*
 * Binds one chapter's sections into rows, each showing a title, a playing marker, a
 * duration-and-progress line and a history hint, and reports taps through its own
 * OnItemClickCallBack. The owning chapter adapter creates it on each bind and sets the playing
 * section id, text size and history flag before calling setList, since convert reads those fields
 * while binding. The duration comes from total_time in seconds and is formatted by
 * formatLongToTimeStr. Progress compares that total with the history's browse_time in
 * getShowProgress. Parse errors in either helper fall back to a default text instead of failing
 * the bind.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.videocourse.record.VideoCourseHistoryInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult;
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

public class PlayVideoCourseCatalogueNextAdapter extends BaseQuickAdapter<VideoCourseSectionListResult.InfoBean, BaseViewHolder> {
  /**
   * A section row is highlighted when its non-empty id equals this value.
   */
  public String playingSectionId;
  public Context mContext;
  public OnItemClickCallBack onItemClickCallBack;
  public boolean isSmallText;
  // 记忆播放
  public boolean showHistory;
  RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_view_transparent)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_view_transparent);

  //构造函数
  public PlayVideoCourseCatalogueNextAdapter(Context context) {
    super(com.fenbevex.baselibmodule.R.layout.list_item_video_course_play_catalogue_next);
    this.mContext = context;
  }

  public boolean isShowHistory() {
    return showHistory;
  }

  public void setShowHistory(boolean showHistory) {
    this.showHistory = showHistory;
  }

  public OnItemClickCallBack getOnItemClickCallBack() {
    return onItemClickCallBack;
  }

  public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
    this.onItemClickCallBack = onItemClickCallBack;
  }

  public String getPlayingSectionId() {
    return playingSectionId;
  }

  public void setPlayingSectionId(String playingSectionId) {
    this.playingSectionId = playingSectionId;
  }

  public boolean isSmallText() {
    return isSmallText;
  }

  public void setSmallText(boolean smallText) {
    isSmallText = smallText;
  }

  /**
   * Each branch sets both states of every view, so a recycled row keeps nothing from the section
   * it showed before.
   */
  @Override
  protected void convert(BaseViewHolder baseViewHolder, VideoCourseSectionListResult.InfoBean listItem, int position) {
    if (listItem != null) {
      final LinearLayout innerItemLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerItemLayout);
      // The position passed on is the one captured at bind time.
      innerItemLayout.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
          if (onItemClickCallBack != null) {
            onItemClickCallBack.onClickSectionToPlay(listItem, position);
          }
        }
      });
      final AppCompatTextView titleTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.titleTextView);
      titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
      titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      if (isSmallText) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      } else {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      }
      if (!TextUtils.isEmpty(listItem.getTitle())) {
        baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, listItem.getTitle());
      } else {
        baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, "");
      }
      final AppCompatImageView playingImageView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.playingImageView);
      // A null or empty section id never counts as playing, even if playingSectionId is also
      // empty.
      if (!TextUtils.equals(playingSectionId, listItem.getId()) || TextUtils.isEmpty(listItem.getId())) {
        playingImageView.setVisibility(View.GONE);
        titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      } else {
        titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blueColour478EFF));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        playingImageView.setVisibility(View.VISIBLE);
      }
      // duration text, followed by the learning progress when a duration is known
      final AppCompatTextView tipsTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.tipsTextView);
      String recordDuration;
      // For example, total_time "3725" becomes "01小时02分05秒"; a null total_time leaves the duration
      // empty.
      if (listItem.getTotal_time() != null) {
        recordDuration = formatLongToTimeStr(listItem.getTotal_time());
      } else {
        recordDuration = "";
      }
      String watchRecordDuration;
      // The watched time is taken as-is from the history's video; it stays empty when the history,
      // its video or the browse time is missing.
      if (listItem.getHistory() != null && listItem.getHistory().getVideo() != null &&
              !TextUtils.isEmpty(listItem.getHistory().getVideo().getBrowse_time())) {
        watchRecordDuration = listItem.getHistory().getVideo().getBrowse_time();
      } else {
        watchRecordDuration = "";
      }
      // Progress is shown only when a duration text exists. Since formatLongToTimeStr returns ""
      // for "0", negative or unparsable input, such sections show neither duration nor progress.
      if (!TextUtils.isEmpty(recordDuration)) {
        String progress;
        // When isOverLocality is true, the section is marked finished regardless of the recorded
        // times.
        if (listItem.isOverLocality()) {
          progress = "已学完";
        } else {
          progress = getShowProgress(listItem.getTotal_time(), watchRecordDuration);
        }
        if (TextUtils.isEmpty(recordDuration)) {
          recordDuration = "";
        }
        // For example, total_time "300" with no watch time shows "05分丨已学习0%".
        if (TextUtils.isEmpty(progress)) {
          tipsTextView.setText(recordDuration);
        } else {
          tipsTextView.setText(recordDuration + "丨" + progress);
        }
      } else {
        tipsTextView.setText(recordDuration);
      }

      VideoCourseHistoryInfo historyInfo = listItem.getHistory();
      LinearLayout historyLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.historyLayout);
      boolean needShowHistory = false;
      // Same rule as the chapter hint: a non-empty video id and last_saw exactly "1".
      if (historyInfo != null && historyInfo.getVideo() != null &&
              !TextUtils.isEmpty(historyInfo.getVideo().getId()) && "1".
              equals(historyInfo.getLast_saw())) {
        needShowHistory = true;
      }
      if (showHistory) {
        if (needShowHistory) {
          historyLayout.setVisibility(View.VISIBLE);
        } else {
          historyLayout.setVisibility(View.GONE);
        }
      } else {
        historyLayout.setVisibility(View.GONE);
      }

      // The gray background is set on every bind.
      innerItemLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_view_grayf7f7f7));
      View bottomLineView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.bottomLineView);
      // The last section row drops its divider.
      if (position + 1 == getItemCount()) {
        bottomLineView.setVisibility(View.GONE);
      } else {
        bottomLineView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Returns "已学习0%" when either time is empty or cannot be parsed as a long; the exception is
   * printed and the default is kept. When the browse time reaches or passes the total, for example
   * total "120" with browse "150", the result is "已学完". Otherwise the browse-to-total ratio,
   * divided with scale 2 and then multiplied by "100" with scale 0, is shown as a percentage after
   * "已学习".
   */
  private String getShowProgress(String recordDuration, String watchRecordDuration) {
    String progress = "已学习0%";
    try {
      if (!TextUtils.isEmpty(recordDuration) && !TextUtils.isEmpty(watchRecordDuration)) {
        if (Long.parseLong(recordDuration) <= Long.parseLong(watchRecordDuration)) {
          progress = "已学完";
        } else {
          progress = "已学习" + BigDecimalUtils.mul(BigDecimalUtils.
                  div(watchRecordDuration, recordDuration, 2, true), "100", 0) + "%";
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return progress;
  }

  /**
   * Turns a count of seconds into hours, minutes and seconds, padding single digits with a zero
   * and dropping zero parts. For example, "3725" gives 62 min 5 s, then 1 h 2 min, so
   * "01小时02分05秒". "3605" gives "01小时0分05秒", because a zero minute between hours and seconds is
   * written as "0分". "60" gives "01分". "0" gives "" because every part is empty. Negative or
   * non-numeric input yields "".
   */
  private String formatLongToTimeStr(String l) {
    try {
      String time = "";
      long second = 0, minute = 0, hour = 0;
      long secondTotal = Long.parseLong(l);
      if (secondTotal < 0) {
        return "";
      }
      // Values under 60 are all seconds, with no minute part.
      if (secondTotal >= 60) {
        minute = secondTotal / 60;
        second = secondTotal % 60;
      } else {
        second = secondTotal;
        minute = 0;
      }
      // Hours come from the minutes only after the seconds are split off, so 3600 becomes 1 h 0
      // min 0 s and prints "01小时". Two-digit hours are not padded, so 36000 prints "10小时".
      if (minute >= 60) {
        hour = minute / 60;
        minute = minute % 60;
      }
      String hourStr = "", minuteStr = "", secondStr = "";
      if (hour >= 10) {
        hourStr = hour + "";
      } else if (hour > 0) {
        hourStr = "0" + hour;
      }
      if (minute >= 10) {
        minuteStr = minute + "";
      } else if (minute > 0) {
        minuteStr = "0" + minute;
      }
      if (second >= 10) {
        secondStr = second + "";
      } else if (second > 0) {
        secondStr = "0" + second;
      }
      if (!TextUtils.isEmpty(hourStr)) {
        if (!TextUtils.isEmpty(secondStr)) {
          if (!TextUtils.isEmpty(minuteStr)) {
            time = hourStr + "小时" + minuteStr + "分" + secondStr + "秒";
          } else {
            time = hourStr + "小时" + "0分" + secondStr + "秒";
          }
        } else {
          if (!TextUtils.isEmpty(minuteStr)) {
            time = hourStr + "小时" + minuteStr + "分";
          } else {
            time = hourStr + "小时";
          }
        }
      } else {
        if (!TextUtils.isEmpty(minuteStr)) {
          if (!TextUtils.isEmpty(secondStr)) {
            time = minuteStr + "分" + secondStr + "秒";
          } else {
            time = minuteStr + "分";
          }
        } else {
          if (!TextUtils.isEmpty(secondStr)) {
            time = secondStr + "秒";
          } else {
            time = secondStr + "";
          }
        }
      }
      return time;
    } catch (Exception ex) {
      return "";
    }
  }

  /**
   * Reports a section tap with its index in this adapter's list.
   */
  public static interface OnItemClickCallBack {
    void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean sectionListItem, int listPosition);
  }
}
