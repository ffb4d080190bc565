/*
 * Renders the sections inside one chapter. Each row shows a title, a tips line that joins the
 * formatted total duration with a progress label, a "last watched" strip, and a divider that is
 * hidden on the last row. Durations come in as strings of seconds and are turned into Chinese
 * hour, minute and second text by formatLongToTimeStr. Progress is worked out by getShowProgress
 * from the total time and the browse time stored in the section's history. Any parse failure in
 * either helper is caught and ends in a fallback string rather than an exception.
 */
package com.fenbevex.baselibmodule.pay.videocourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 视频课程目录二级列表展示的adapter。
 */
public class VideoCourseCatalogueNextAdapter extends BaseQuickAdapter<VideoCourseSectionListResult.InfoBean, BaseViewHolder> {
    /**
     * Used to resolve the row background drawable on every bind.
     */
    public Context mContext;
    /**
     * Null-checked when a click happens; the parent catalogue adapter sets it to forward clicks
     * together with the chapter position.
     */
    public VideoCourseCatalogueNextAdapter.OnItemClickCallBack onItemClickCallBack;

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);

    public VideoCourseCatalogueNextAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(VideoCourseCatalogueNextAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public VideoCourseCatalogueNextAdapter(Context context) {
        super(com.fenbevex.baselibmodule.R.layout.list_item_video_course_catalogue_next);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoCourseSectionListResult.InfoBean listItem, int position) {
        if (listItem != null) {
            LinearLayout itemLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.innerItemLayout);
            // The position passed to the callback is the bind-time index within this chapter's
            // section list.
            itemLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickSectionToPlay(listItem, position);
                    }
                }
            });

            if (!TextUtils.isEmpty(listItem.getTitle())) {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, listItem.getTitle());
            } else {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.titleTextView, "");
            }

            AppCompatTextView tipsTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.tipsTextView);

            String totalTime = "";
            // This is empty when total_time is null, not a number, zero or negative, and in that
            // case the tips line is cleared.
            totalTime = formatLongToTimeStr(listItem.getTotal_time());
            String browseTimeStr = "";
            // Each level of the history chain is checked, so a section with no watch record leaves
            // browseTimeStr empty, which getShowProgress reports as "已学习0%".
            if (listItem.getHistory() != null) {
                if (listItem.getHistory().getVideo() != null) {
                    if (!TextUtils.isEmpty(listItem.getHistory().getVideo().getBrowse_time())) {
                        browseTimeStr = listItem.getHistory().getVideo().getBrowse_time();
                    }
                }
            }

            // For example, a total of "3725" with nothing watched shows "01小时02分05秒丨已学习0%".
            if (!TextUtils.isEmpty(totalTime)) {
                String percentStr = getShowProgress(listItem.getTotal_time(), browseTimeStr);
                if (TextUtils.isEmpty(totalTime)) {
                    totalTime = "";
                }

                if (!TextUtils.isEmpty(percentStr)) {
                    tipsTextView.setText(totalTime + "丨" + percentStr);
                } else {
                    tipsTextView.setText(totalTime);
                }
            } else {
                tipsTextView.setText(totalTime);
            }

            LinearLayout historyLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.historyLayout);
            VideoCourseHistoryInfo videoHistory = listItem.getHistory();
            // Uses the same three-part test as the chapter row, but with no expand state here the
            // strip is shown whenever the test passes.
            boolean isHave = false;
            if (videoHistory != null) {
                if (videoHistory.getVideo() != null && !TextUtils.isEmpty(videoHistory.getVideo().getId())) {
                    if ("1".equals(videoHistory.getLast_saw())) {
                        isHave = true;
                    }
                }
            }

            if (isHave) {
                historyLayout.setVisibility(View.VISIBLE);
            } else {
                historyLayout.setVisibility(View.GONE);
            }

            if (videoHistory != null) {
                if (videoHistory.getVideo() != null) {
                    if (!TextUtils.isEmpty(videoHistory.getVideo().getBrowse_time())) {

                    }
                }
            }

            // The background is set again on every bind, so a recycled row never keeps a
            // background from an earlier bind.
            itemLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_view_grayf7f7f7));

            View bottomLineView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.bottomLineView);
            // This checks the index against the size of this chapter's list, so only the last
            // section in each chapter loses its divider.
            if ((position + 1) == getItemCount()) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a progress label from two strings of seconds, starting from "已学习0%" when either value
     * is empty.
     */
    private String getShowProgress(String videoTotalTime, String currentLearnTime) {
        String showResult = "已学习0%";
        try {
            if (!TextUtils.isEmpty(videoTotalTime) && !TextUtils.isEmpty(currentLearnTime)) {
                // A browse time at or past the total counts as finished: 1200 of 1200, or 1300 of
                // 1200, both give "已学完".
                if (Long.parseLong(videoTotalTime) <= Long.parseLong(currentLearnTime)) {
                    showResult = "已学完";
                } else {
                    // The browse time is divided by the total with scale 2 and rounding flag true,
                    // then multiplied by "100" with scale 0 to form the whole-number percent text.
                    String percentStr = BigDecimalUtils.div(currentLearnTime, videoTotalTime, 2, true);
                    String num100Str = "100";
                    String percent100show = BigDecimalUtils.mul(percentStr, num100Str, 0);
                    percent100show = "已学习" + percent100show + "%";
                    showResult = percent100show;
                }
            }
        } catch (Exception e) {
            // A non-numeric value, or a failure in BigDecimalUtils, leaves showResult at whatever
            // it held before the failure.
            e.printStackTrace();
        }
        return showResult;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, pads values from 1 to 9 to two
     * digits, and leaves zero parts out of the result.
     */
    private String formatLongToTimeStr(String longTimeStr) {
        String hour = "";
        String minute = "";
        String second = "";
        String retStr = "";
        try {
            long longTime = Long.parseLong(longTimeStr);
            if (longTime >= 0) {
                int h = 0;
                int d = 0;
                int s = 0;
                int temp = 0;
                // Here s holds the total whole minutes: 3725 seconds gives 62.
                s = longTime >= 60 ? (int) (longTime / 60) : 0;
                if (s >= 60) {
                    // Hours are the whole minutes divided by 60, so 62 minutes gives h = 1, which
                    // is padded to "01".
                    h = (int) (s / 60);
                }
                if (h >= 10) {
                    hour = h + "";
                } else {
                    if (h > 0) {
                        hour = 0 + "" + h;
                    } else {
                        hour = "";
                    }
                }
                // Here d is the minutes left over within the hour: 62 gives 2, padded to "02".
                if (s >= 60) {
                    d = s % 60;
                } else {
                    d = s;
                }
                if (d >= 10) {
                    minute = d + "";
                } else if(d>0){
                    minute = 0 + "" + d;
                }else {
                    minute = "";
                }
                // Here temp is the seconds left over within the minute: 3725 gives 5, padded to
                // "05".
                if (longTime >= 60) {
                    temp = (int) (longTime % 60);
                } else {
                    temp = (int) longTime;
                }
                if (temp >= 10) {
                    second = temp + "";
                } else if(temp>0){
                    second = 0 + "" + temp;
                }else {
                    second = "";
                }

                // When there are hours and seconds but no minutes, a literal "0分" is inserted, so
                // 3605 gives "01小时0分05秒"; 3725 gives "01小时02分05秒".
                if (!TextUtils.isEmpty(hour)) {
                    if (!TextUtils.isEmpty(second)) {
                        if (!TextUtils.isEmpty(minute)) {
                            retStr = hour + "小时" + minute + "分" + second + "秒";
                        }else {
                            retStr = hour + "小时0分" + second + "秒";
                        }
                    } else {
                        if (!TextUtils.isEmpty(minute)) {
                            retStr = hour + "小时" + minute + "分";
                        } else {
                            retStr = hour + "小时";
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(minute)) {
                        if (!TextUtils.isEmpty(second)) {
                            retStr = minute + "分" + second + "秒";
                        } else {
                            retStr = minute + "分";
                        }
                    } else {
                        if (!TextUtils.isEmpty(second)) {
                            retStr = second + "秒";
                        } else {
                            // Reached only when every part is zero, for example 0 or 45 seconds
                            // short of nothing, so the result is an empty string.
                            retStr = second + "";
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // A null, non-numeric or negative input returns an empty string, because the parse
        // exception is swallowed or the non-negative branch is skipped.
        return retStr;
    }

    /**
     * Implemented by VideoCourseCatalogueAdapter, which adds the chapter position and chapter item
     * before passing the click on.
     */
    public interface OnItemClickCallBack {
        void onClickSectionToPlay(VideoCourseSectionListResult.InfoBean listItem, int position);
    }
}
