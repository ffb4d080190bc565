package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.DpAndPxUtils

class VideoCoursePlayPage : BaseLibActivity() {
    var mDataBinding: ActivityVideoCoursePlayBinding? = null

    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null

    private var repeatHandler = Handler(Looper.getMainLooper())


    private fun setVideoCourseDetailInfo(videoCourseDetail: VideoCourseDetailResult?) {
        //显示金额信息
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
            mDataBinding?.priceTextView?.text = videoCourseDetail?.info?.price
            // The button text is the price followed by a fixed suffix. It is built only when a
            // price exists, so a missing price never shows the suffix alone.
            mDataBinding?.payTextView?.text = videoCourseDetail?.info?.price + "元 立即抢购"
        } else {
            mDataBinding?.priceTextView?.text = ""
            mDataBinding?.payTextView?.text = ""
        }
        //显示名称信息
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.title)) {
            mDataBinding?.nameTextView?.text = videoCourseDetail?.info?.title
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        //判断是否已经购买
        if ("1" == videoCourseDetail?.info?.unlocked) {
            mDataBinding?.boughtTextView?.visibility = View.VISIBLE
            mDataBinding?.experienceTextView?.visibility = View.GONE

            mDataBinding?.payLayout?.visibility = View.GONE
            mDataBinding?.oriPriceLayout?.visibility = View.GONE
        } else {
            mDataBinding?.boughtTextView?.visibility = View.GONE
            mDataBinding?.experienceTextView?.visibility = View.VISIBLE

            mDataBinding?.payLayout?.visibility = View.VISIBLE
            mDataBinding?.oriPriceLayout?.visibility = View.VISIBLE
        }
        var desc = ""
        // Each part is added independently, so a missing chapter count leaves only the "节课)" part
        // with no opening bracket, and a missing section count leaves the bracket unclosed.
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
            desc += "(共" + videoCourseDetail?.info?.chapter + "章 "
        }
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
            desc += videoCourseDetail?.info?.section + "节课)"
        }
        if (!TextUtils.isEmpty(desc)) {
            mDataBinding?.chapterSectionTextView?.text = desc
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }


    }

    private fun getVideoHeightRealValue(): Int {
        var videoHeight = getVideoHeightReal()
        // A zero or negative height, from the caught exception or a very narrow screen, falls back
        // to the 200dp default.
        if (videoHeight <= 0) {
            videoHeight = getVideoHeightDefault(this)
        }
        return videoHeight
    }

    private fun getVideoHeightDefault(mContext: Context): Int {
        return try {
            DpAndPxUtils.dp2px(mContext, 200f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // If the dp conversion throws, 200 is returned as raw pixels, not dp, so the player is
            // smaller on dense screens.
            200
        }
    }
    private fun getVideoHeightReal(): Int {
        return try {
            val w: Int = ScreenUtils.getScreenWidthReal(this)
            // Integer division runs first, so the width is floored to a multiple of 16 before
            // scaling: 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 rather than 607.5. A width
            // under 16 gives 0, which triggers the default height.
            w / 16 * 9
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }



    private fun setRepeatSaveHandle() {//每9秒执行一次
        // The first save runs after 100 ms rather than waiting a full 9 seconds.
        repeatHandler.postDelayed(object : Runnable {
            override fun run() {
                checkSaveVideoCourseHistory()
                // The runnable reposts itself, so saving repeats every 9 seconds until its
                // callbacks are removed from repeatHandler. Calling setRepeatSaveHandle twice
                // starts two independent loops.
                repeatHandler.postDelayed(this, 9000L)
            }
        }, 100)
    }

    private fun checkSaveVideoCourseHistory() {
        // Any exception is caught and printed, so a failed save does not stop the repeating loop
        // in setRepeatSaveHandle.
        try {
            val sectionId: String? = mDataBinding?.videoPlayer?.videoOwnerId
            val time: String? = mDataBinding?.videoPlayer?.videoPlayedDurationValue
            playVideoCourseCatalogueAdapter?.playingChapterId
            // Both values must be non-null and non-empty before a history save. The third argument
            // false marks a periodic save rather than a finished video.
            if (sectionId != null && time != null) {
                if (!TextUtils.isEmpty(sectionId) && !TextUtils.isEmpty(time)) {
                    saveVideoCourseHistory(sectionId, time, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Finds every section whose id equals sectionId across all chapters, sets its local over flag
     * to isOver and sets its history video's browse time to time. Matching does not stop at the
     * first hit, so duplicate ids are all updated.
     */
    private fun changePlayingShowProgress(sectionId: String?, time: String?, isOver: Boolean) {
        try {
            // An empty or null sectionId leaves the catalogue untouched and skips the refresh.
            if (!TextUtils.isEmpty(sectionId)) {
                if (playVideoCourseCatalogueAdapter != null) {
                    if (playVideoCourseCatalogueAdapter!!.getData() != null) {
                        if (playVideoCourseCatalogueAdapter!!.getData().size > 0) {
                            run {
                                var i = 0
                                while (i < playVideoCourseCatalogueAdapter!!.getData().size) {
                                    if (playVideoCourseCatalogueAdapter!!.getData()[i] != null) {
                                        if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList() != null) {
                                            if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList().size > 0) {
                                                for (j in playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList()
                                                    .indices) {
                                                    if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList()
                                                            .get(j) != null
                                                    ) {
                                                        if (TextUtils.equals(
                                                                sectionId,
                                                                playVideoCourseCatalogueAdapter!!.getData()
                                                                    .get(i)
                                                                    .getSectionList().get(j).getId()
                                                            )
                                                        ) {
                                                            playVideoCourseCatalogueAdapter!!.getData()
                                                                .get(i).getSectionList().get(j)
                                                                .setOverLocality(isOver)
                                                            if (playVideoCourseCatalogueAdapter!!.getData()
                                                                    .get(i).getSectionList().get(j)
                                                                    .getHistory() != null
                                                            ) {
                                                                // Browse time is written only when the section
                                                                // already has both a history and a history video. No
                                                                // history objects are created here.
                                                                if (playVideoCourseCatalogueAdapter!!.getData()
                                                                        .get(i).getSectionList()
                                                                        .get(j).getHistory()
                                                                        .getVideo() != null
                                                                ) {
                                                                    playVideoCourseCatalogueAdapter!!.getData()
                                                                        .get(i).getSectionList()
                                                                        .get(j).getHistory()
                                                                        .getVideo()
                                                                        .setBrowse_time(time)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    i++
                                }
                            }
                            // A full refresh runs whenever the catalogue is non-empty, even if no
                            // section matched.
                            playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
