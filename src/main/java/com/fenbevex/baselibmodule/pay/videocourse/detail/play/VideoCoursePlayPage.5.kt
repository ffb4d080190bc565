package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.pay.videocourse.dialog.VideoPlayCatalogueDialog
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * 课程播放页
 */

class VideoCoursePlayPage : BaseLibActivity(){

    var mDataBinding: ActivityVideoCoursePlayBinding? = null

    var alivcShowMoreDialog: AlivcShowMoreDialog? = null
    private var videoPlayCatalogueDialog: VideoPlayCatalogueDialog? = null
    private var videoCourseViewModel: VideoCourseViewModel? = null

    private var videoCourseSectionListResult: VideoCourseSectionListResult? = null
    private var videoCourseChapterListResult:VideoCourseChapterListResult? = null

    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null

    /**
     * 自动播放视频下一个
     */
    private fun checkVideoPlayListAuto() {
        // With no section playing there is nothing to advance from, so the whole list is treated
        // as finished.
        if (TextUtils.isEmpty(playVideoCourseCatalogueAdapter?.playingSectionId)) {
            playListOver()
            return
        }
        // checkIsLastSection() and checkIsLastChapter() both read
        // playingChapterId/playingSectionId from the adapter, so these must be current before
        // auto-advance runs.
        if (checkIsLastSection()) {
            //最后一个课程
            if (checkIsLastChapter()) {
                //最后一个列表
                playListOver()
            } else {
                //获取下个列表
                val nextChapterId = getNextChapterId(playVideoCourseCatalogueAdapter?.playingChapterId)
                val nextChapterInfo = getNextChapterInfo(playVideoCourseCatalogueAdapter?.playingChapterId)
                // Both the id and the chapter object are required: the id loads the section list
                // and the object receives the sections and is expanded in the catalogue.
                if (!TextUtils.isEmpty(nextChapterId)&&!TextUtils.isEmpty(nextChapterInfo?.id)) {
                    autoNextList(nextChapterId, nextChapterInfo)
                }else{
                    playListOver()
                }
            }
        } else {
            //播放下一章节课程
            val nextSectionId = getNextSectionId(playVideoCourseCatalogueAdapter?.playingSectionId)
            val nextSectionVideoId = getNextSectionVideoId(playVideoCourseCatalogueAdapter?.playingSectionId)
            // A missing next id or video id may mean the chapter's remaining sections can't play,
            // so this falls through to the next-chapter logic instead of stopping.
            if (!TextUtils.isEmpty(nextSectionId)&&!TextUtils.isEmpty(nextSectionVideoId)) {
                getVideoPlayInfo(
                    playVideoCourseCatalogueAdapter?.playingChapterId,
                    nextSectionId,
                    nextSectionVideoId,
                    false,
                    true
                )
            } else {
                if (checkIsLastChapter()) {
                    //最后一个列表中最后一个课程,结束 播放
                    playListOver()
                }else{
                    //获取下个列表
                    val nextChapterId = getNextChapterId(playVideoCourseCatalogueAdapter?.playingChapterId)
                    val nextChapterInfo = getNextChapterInfo(playVideoCourseCatalogueAdapter?.playingChapterId)
                    if (!TextUtils.isEmpty(nextChapterId)&&!TextUtils.isEmpty(nextChapterInfo?.id)) {
                        autoNextList(nextChapterId, nextChapterInfo)
                    }else{
                        playListOver()
                    }
                }
            }
        }

    }

    /**
     * 课程播放完毕，课程播放界面显示播放完毕内容
     */
    private fun playListOver() {
        // The no-Wi-Fi overlay is hidden so it can't cover the finished-playing overlay shown
        // next.
        mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
        mDataBinding?.overPlayLayout?.root?.visibility = View.VISIBLE
        closeDialogs()
    }

    /**
     * 播放结束后关闭对话框
     */
    private fun closeDialogs() {
        // dismiss() may throw if the window is no longer attached; the error is only logged so
        // ending playback still completes.
        try {
            alivcShowMoreDialog?.dismiss()
            videoPlayCatalogueDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自动播放下个列表
     */
    private fun autoNextList(nextChapterId: String?, nextChapterInfo: VideoCourseChapterListResult.InfoBean?) {
        if (!TextUtils.isEmpty(nextChapterId)) {
            if (checkDirectionShowProgressDialog()) showProgressDialog()
            //状态栏颜色
            changeWindowStatusBars()
            videoCourseViewModel?.getVideoCourseSectionList(nextChapterId)?.observe(this, Observer {
                // The LiveData is observed with this activity as owner, but a result can still
                // arrive while finishing; touching the views then is skipped.
                if (isFinishing) return@Observer
                dismissProgressDialog()
                // "000000" is the success code; "-000002" in errorCodeLocal gets a generic server
                // message, any other failure shows the server's msg.
                if ("000000" == it?.code) {
                    //章节列表
                    videoCourseSectionListResult = it
                    setAutoVideoCourseSectionList(it, nextChapterId, nextChapterInfo)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,it?.msg)
                    }
                }
            })
        }
    }

    /**
     * 自动播放下个列表
     */
    private fun setAutoVideoCourseSectionList(
        it: VideoCourseSectionListResult?,
        chapterId: String?,
        nextChapterInfo: VideoCourseChapterListResult.InfoBean?
    ) {
        // An empty or null section list leaves the current catalogue and playback untouched, so
        // nothing auto-plays for that chapter.
        if (it == null || it.info == null || it.info?.isEmpty() == true) return
        // Other chapters' expanded section lists are cleared before this one is expanded, so only
        // one chapter shows sections at a time.
        clearOutSecondList()
        nextChapterInfo?.isExpanded = true
        nextChapterInfo?.sectionList = it.info
        // The playing ids are set before notifyDataSetChanged so the adapter highlights the new
        // first section, and before getVideoPlayInfo, which reads them back.
        playVideoCourseCatalogueAdapter?.playingChapterId = chapterId
        playVideoCourseCatalogueAdapter?.playingSectionId = it.info?.get(0)?.id
        val videoId = it.info?.get(0)?.video_id
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
        scrollToPositionPointAutoPlay( nextChapterInfo)
        getVideoPlayInfo(
            playVideoCourseCatalogueAdapter?.playingChapterId,
            playVideoCourseCatalogueAdapter?.playingSectionId,
            videoId,
            false,
            true
        )
    }

    /**
     * 自动播放下个列表后，滑动到该chapter
     */
    private fun scrollToPositionPointAutoPlay(nextChapterInfo: VideoCourseChapterListResult.InfoBean?) {
        try {
            if (playVideoCourseCatalogueAdapter != null && !playVideoCourseCatalogueAdapter!!.data.isNullOrEmpty()) {
                // indexOf returns -1 when the chapter is not in the adapter data, and -1 is passed
                // on to scrollToPositionPoint; the catch only covers exceptions such as pos being
                // null.
                var pos = playVideoCourseCatalogueAdapter?.data?.indexOf(nextChapterInfo)
                scrollToPositionPoint(pos!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取下一个chapter info
     */
    private fun getNextChapterInfo(itemId: String?):VideoCourseChapterListResult.InfoBean? {
        try {
            // Returns null, not an empty object, when chapters are not loaded; callers treat that
            // like reaching the end.
            if (videoCourseChapterListResult == null || videoCourseChapterListResult!!.info == null || videoCourseChapterListResult!!.info!!.isEmpty()) return null
            var position = -1
            videoCourseChapterListResult?.info?.withIndex()?.forEach {
                if (TextUtils.equals(itemId, it.value?.id)) {
                    position = it.index
                }
            }
            return if (position != -1) {
                // Throws IndexOutOfBounds when the current chapter is the last one; the catch
                // below turns that into null, so callers see "no next chapter" rather than a
                // crash.
                return videoCourseChapterListResult?.info?.get(position+1)
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取第一个chapter info
     */
    private fun getFirstChapterInfo():VideoCourseChapterListResult.InfoBean? {
        return try {
            if (videoCourseChapterListResult == null
                || videoCourseChapterListResult!!.info == null
                || videoCourseChapterListResult!!.info!!.isEmpty()) {
                return null
            }
            return videoCourseChapterListResult?.info!![0]

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取第一个chapter id
     */
    private fun getFirstChapterId(): String? {
        return try {
            if (videoCourseChapterListResult == null
                || videoCourseChapterListResult!!.info == null
                || videoCourseChapterListResult!!.info!!.isEmpty()) {
                // Unlike getFirstChapterInfo this returns "" rather than null when nothing is
                // loaded; TextUtils.isEmpty treats both alike.
                return ""
            }
            return videoCourseChapterListResult?.info!![0]?.id
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取下一个列表id
     */
    private fun getNextChapterId(itemId: String?): String? {
        try {
            if (videoCourseChapterListResult == null || videoCourseChapterListResult!!.info == null || videoCourseChapterListResult!!.info!!.isEmpty()) return ""
            var position = -1
            // No break, so if several chapters share the id, the last match wins; an unmatched id
            // leaves position at -1 and yields "".
            videoCourseChapterListResult?.info?.withIndex()?.forEach {
                if (TextUtils.equals(itemId, it.value?.id)) {
                    position = it.index
                }
            }
            return if (position != -1) {
                // Same as getNextChapterInfo: past the last chapter get(position+1) throws, and
                // the catch returns "" so the caller falls back to playListOver().
                return videoCourseChapterListResult?.info?.get(position+1)?.id
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
    /**
     * 是否为最后一个列表
     */
    private fun checkIsLastChapter(): Boolean {
        // With no chapter data loaded, the current chapter counts as the last one, so auto-play
        // ends instead of looking for another.
        if (videoCourseChapterListResult == null
            || videoCourseChapterListResult?.info == null
            || videoCourseChapterListResult?.info?.isEmpty() == true) return true
        return TextUtils.equals(
            playVideoCourseCatalogueAdapter?.playingChapterId,
            videoCourseChapterListResult?.info?.last()?.id
        )
    }



}
