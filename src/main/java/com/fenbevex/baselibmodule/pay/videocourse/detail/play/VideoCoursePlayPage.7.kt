package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * 视频播放内容界面 VideoCoursePlayPage
 */
class VideoCoursePlayPage : BaseLibActivity() {

    private var videoCourseViewModel: VideoCourseViewModel? = null

    private var mDataBinding: ActivityVideoCoursePlayBinding? = null
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    private var videoCourseSectionListResult: VideoCourseSectionListResult? = null

    override fun onStop() {
        super.onStop()
        try {
            // The player is stopped with the page; errors are only logged so onStop always
            // completes.
            mDataBinding?.videoPlayer?.onStop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //=========================根据点击事件 决定 章节列表的拓展或隐藏======================

    /**
     * @param justToNext 跳转到某个章节下的下一个视频!!!
     */
    private fun checkClickToNextList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        position: Int,
        justToNext: Boolean,
        videoChapterId: String?,
        videoSectionId: String?,
        videoShowId: String?,
        isNoCheckedChapter: Boolean,
        isAuto: Boolean
    ) =
            if (!TextUtils.isEmpty(listItem?.id)) {
                // 表示已经展开--点击就应该不展开(先设置isExpanded=false,然后刷新当前position) 删除--获取数据--设置近来--刷新当前position
                if (listItem?.isExpanded == true) {
                    // Collapsing also drops the cached sections, so expanding again always fetches
                    // them fresh.
                    listItem.isExpanded = false
                    listItem.sectionList = ArrayList()
                    notifyOutAdapterItemChanged(position)
                } else {
                    // 清空外层除自己以外其它position记录 删除--获取数据--设置近来--刷新当前position
                    clickToNextList(
                        listItem,
                        position,
                        justToNext,
                        videoChapterId,
                        videoSectionId,
                        videoShowId,
                        isNoCheckedChapter,
                        isAuto
                    )
                }
            } else {
            }

    /**
     * isAuto 是否 自动缓冲播放下一首
     */
    private fun clickToNextList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        position: Int,
        justToNext: Boolean,
        videoChapterId: String?,
        videoSectionId: String?,
        videoShowId: String?,
        isNoCheckedChapter: Boolean,
        isAuto: Boolean
    ) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            // Each call adds a new observer bound to this page's lifecycle.
            videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this, Observer {
                // The observer can fire after the page starts finishing; nothing is shown or
                // changed then.
                if (!isFinishing) {
                    // The dialog is dismissed half a second later rather than at once, tied to the
                    // content layout's message queue.
                    mDataBinding?.showContentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 500)
                    // "000000" is the success code; "-000002" in errorCodeLocal gets a fixed
                    // message, any other failure shows the server's msg.
                    if ("000000" == it?.code) {
                        videoCourseSectionListResult = it
                        setVideoCourseSectionList(
                            listItem,
                            it,
                            position,
                            justToNext,
                            videoChapterId,
                            videoSectionId,
                            videoShowId,
                            isNoCheckedChapter,
                            isAuto
                        )
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(
                            this@VideoCoursePlayPage,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(this@VideoCoursePlayPage, it?.msg)
                    }
                }

            })
        }

    }

    private fun setVideoCourseSectionList(
        listItem: VideoCourseChapterListResult.InfoBean?,
        it: VideoCourseSectionListResult?,
        position: Int,
        justToNext: Boolean,
        videoChapterId: String?,
        videoSectionId: String?,
        videoShowId: String?,
        isNoCheckedChapter: Boolean,
        isAuto: Boolean
    ) {
        // An empty or missing section list collapses the chapter instead of expanding it, so a
        // chapter is never shown as expanded with no children.
        if (it != null && it.info != null && it.info!!.isNotEmpty()) {
            // Collapsing every chapter first keeps at most one chapter expanded, the one being
            // filled here.
            clearOutSecondList()//清空所有二级记录
            listItem?.isExpanded = true
            listItem?.sectionList = it.info//记录二级
            // With justToNext the list is only expanded and refreshed; the playing ids and the
            // video are left unchanged.
            if (!justToNext) {
                var showId: String? = null
                // All three ids given means the caller chose an exact section, so it is used as is
                // without looking at history.
                if (!TextUtils.isEmpty(videoChapterId) && !TextUtils.isEmpty(videoSectionId) && !TextUtils.isEmpty(
                        videoShowId
                    )
                ) {
                    // 章节参数不为空的前提下,处理正常显示
                    playVideoCourseCatalogueAdapter?.playingChapterId = videoChapterId
                    playVideoCourseCatalogueAdapter?.playingSectionId = videoSectionId
                    showId = videoShowId
                } else if (!TextUtils.isEmpty(videoChapterId)) {
                    // 如果没有指定小节 就找最新的 last_sawd
                    val lastSectionHistoryId = getLastSectionHistoryId(it)
                    // Both helpers scan the same flag, so the section id and video id come from
                    // the same section unless one of them is empty on that item.
                    showId = getLastSectionHistoryVideoId(it)
                    // Both ids must be present to resume history; if either is empty the code
                    // falls back to the first section, so a half-filled history entry never drives
                    // playback.
                    if (!TextUtils.isEmpty(lastSectionHistoryId)&&!TextUtils.isEmpty(showId)) {
                        playVideoCourseCatalogueAdapter?.playingChapterId = videoChapterId
                        playVideoCourseCatalogueAdapter?.playingSectionId = lastSectionHistoryId
                    } else {
                        //一个也没有学过就找第一个
                        playVideoCourseCatalogueAdapter?.playingChapterId = listItem?.id
                        playVideoCourseCatalogueAdapter?.playingSectionId = it?.info?.get(0)?.id
                        showId = it?.info?.get(0)?.video_id
                    }
                } else {
                    // With no chapter id at all, playback starts at the first section of this
                    // chapter; info is known to be non-empty here, so index 0 exists.
                    playVideoCourseCatalogueAdapter?.playingChapterId = listItem?.id
                    playVideoCourseCatalogueAdapter?.playingSectionId = it?.info?.get(0)?.id
                    showId = it?.info?.get(0)?.video_id
                }
                // The ids are read back from the adapter so the player gets exactly what the
                // catalogue marks as playing.
                getVideoPlayInfo(
                    playVideoCourseCatalogueAdapter?.playingChapterId,
                    playVideoCourseCatalogueAdapter?.playingSectionId,
                    showId,
                    isNoCheckedChapter, isAuto
                )

            }
        } else {
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        }
        // A full refresh is needed because clearOutSecondList may have collapsed rows other than
        // this position.
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionPoint(position)
    }

    /**
     * 返回最近学习的section_id
     */
    private fun getLastSectionHistoryId(videoCourseSectionListResult: VideoCourseSectionListResult?): String? {
        var sectionId = ""
        if (videoCourseSectionListResult?.info != null && videoCourseSectionListResult?.info?.isNotEmpty()!! && videoCourseSectionListResult != null) {
            videoCourseSectionListResult?.info?.withIndex()?.forEach { (index, infoBean) ->
                if ("1" == infoBean?.history?.last_saw) {//说明这个是最近学习过的鸟
                    sectionId = infoBean?.id
                }
            }
        }
        return sectionId
    }

    /**
     * 返回最近学习的VideoId
     */
    private fun getLastSectionHistoryVideoId(videoCourseSectionListResult: VideoCourseSectionListResult?): String? {
        var sectionId = ""
        if (videoCourseSectionListResult?.info != null && videoCourseSectionListResult?.info?.isNotEmpty()!! && videoCourseSectionListResult != null) {
            videoCourseSectionListResult?.info?.withIndex()?.forEach { (index, infoBean) ->
                if ("1" == infoBean?.history?.last_saw) {//说明这个是最近学习过的鸟
                    sectionId = infoBean?.video_id
                }
            }
        }
        return sectionId
    }

    private fun scrollToPositionPoint(position: Int) {
        try {
            // Posting waits for layout so the row's view exists before its top is read.
            mDataBinding?.dataRecyclerView?.post(Runnable {
                if (position >= 0) {
                    val layoutManager = mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    // Only rows already laid out can be found; otherwise no scroll happens.
                    if (layoutManager.findViewByPosition(position) != null) {
                        val top = layoutManager.findViewByPosition(position)!!.top
                        // The outer nested scroll view is moved, not the RecyclerView, since the
                        // list scrolls inside it.
                        if (top > 0) {
                            mDataBinding?.nestedScrollView?.scrollTo(0, top)
                        }

                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 收起所有章节并清空其小节列表
     */
    private fun clearOutSecondList() {
        try {
            if (playVideoCourseCatalogueAdapter?.data != null && playVideoCourseCatalogueAdapter?.data!!.isNotEmpty()) {
                playVideoCourseCatalogueAdapter?.data!!.forEach {
                    it?.isExpanded = false
                    it?.sectionList = ArrayList()
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun notifyOutAdapterItemChanged(position: Int) {
        // -1 means no row to refresh.
        if (position != -1) {
            try {
                if (playVideoCourseCatalogueAdapter?.data != null && playVideoCourseCatalogueAdapter?.data!!.isNotEmpty()) {
                    playVideoCourseCatalogueAdapter?.notifyItemChanged(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
