package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.aliyun.player.alivcplayerexpand.util.NetWatchdog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.image.compress.FileUtilForCompress
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * Play screen for one video course: loads detail and chapter list for idKey, then picks the
 * chapter to open from the passed-in chapter and section, else from watch history, else the first
 * chapter.
 */
class VideoCoursePlayPage : BaseLibActivity() {

    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    var mDataBinding: ActivityVideoCoursePlayBinding? = null

    private var idKey = ""
    private var videoChapterId = ""
    private var videoSectionId = ""
    private var videoId = ""

    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var videoCourseDetail: VideoCourseDetailResult? = null
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null

    /**
     * Does nothing when idKey is empty, so no progress dialog is shown and no request is made.
     */
    private fun getVideoCourseDetailAllInfo() {
        if (!TextUtils.isEmpty(idKey)) {
            showProgressDialog()
            val videoCourseDetailObservableALL = videoCourseViewModel?.getVideoCourseDetailObservableAll(idKey)
            if (videoCourseDetailObservableALL != null) {
                // Observes with this activity as lifecycle owner, so updates stop once the
                // activity is destroyed.
                videoCourseDetailObservableALL.observe(this, object : Observer<VideoCourseDetailAll> {
                    override fun onChanged(videoCourseDetailResult: VideoCourseDetailAll?) {
                        // Results that arrive while the activity is finishing are dropped without
                        // touching views or showing toasts.
                        if (!isFinishing) {
                            if (mDataBinding != null && mDataBinding!!.showContentLayout != null) {
                                // The dialog is dismissed after 500 ms on every result, success or
                                // failure, so it closes even when an error toast is shown.
                                mDataBinding!!.showContentLayout.postDelayed({ dismissProgressDialog() }, 500)
                            }
                            // "000000" is the success code; "-000002" in errorCodeLocal gets a
                            // generic server-busy toast; any other result shows the server's msg.
                            if ("000000" == videoCourseDetailResult?.code) {
                                setVideoCourseDetailInfoALL(videoCourseDetailResult)
                            } else if ("-000002" == videoCourseDetailResult?.errorCodeLocal) {
                                ToastUtils.show(this@VideoCoursePlayPage, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this@VideoCoursePlayPage, videoCourseDetailResult?.msg)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Both parts are stored in fields before the UI is filled, so later handlers read the same
     * result that was rendered.
     */
    private fun setVideoCourseDetailInfoALL(videoCourseDetailAll: VideoCourseDetailAll?) {
        videoCourseDetail = videoCourseDetailAll?.videoCourseDetailResult
        videoCourseChapterListResult = videoCourseDetailAll?.videoCourseChapterListResult

        setVideoCourseDetailInfo(videoCourseDetailAll?.videoCourseDetailResult)

        val videoTitle = videoCourseDetailAll?.videoCourseDetailResult?.info?.title
        setShowFullNameText(videoTitle)
        setVideoCourseChapterListInfo(videoCourseDetailAll?.videoCourseChapterListResult)
    }

    /**
     * A null or empty title clears the end-of-play title text rather than leaving the previous
     * course's title.
     */
    private fun setShowFullNameText(videoTitle: String?) {
        if (mDataBinding != null) {
            mDataBinding!!.videoPlayer?.setShowFullNameText(videoTitle)
        }
        if (!TextUtils.isEmpty(videoTitle)) {
            mDataBinding?.overPlayLayout?.overPlayFullNameextView?.text = videoTitle
        } else {
            mDataBinding?.overPlayLayout?.overPlayFullNameextView?.text = ""
        }
    }

    /**
     * On wifi both overlays are hidden. Off wifi the tip includes the formatted size only when
     * formatFileSizeMB returns a non-empty string, otherwise a generic data-use warning is shown.
     */
    private fun setNotWifiLayout(videoSize: String?) {
        val isWifiConnectedOn = NetWatchdog.isWifiConnectedOn(this)
        if (!isWifiConnectedOn) {
            mDataBinding?.noWifiLayout?.root?.visibility = View.VISIBLE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE
            var videoSizeShow = FileUtilForCompress.formatFileSizeMB(videoSize)
            val tipStr =
                if (!TextUtils.isEmpty(videoSizeShow)) "正在使用非wifi网络，播完预计消耗" + videoSizeShow + "流量" else "正在使用非wifi网络,将消耗流量"
            mDataBinding?.noWifiLayout?.notWifiTipTextView?.text = tipStr
        } else {
            mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * An empty or missing chapter list resets the adapter to a new empty list instead of keeping
     * stale items.
     */
    private fun setVideoCourseChapterListInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        LogDebug.d("isNoCheckedChapter1:")
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            // The passed-in chapter is used only when both chapter id and section id are non-empty
            // and the chapter id exists in the list; otherwise selection falls back to history or
            // the first chapter.
            if (!TextUtils.isEmpty(videoChapterId) && !TextUtils.isEmpty(videoSectionId)) {
                if (hasCheckedChapter(videoCourseChapterListResult, videoChapterId)) {
                    LogDebug.d("isNoCheckedChapter2setCheckedChapter:")
                    setCheckedChapter(
                        videoCourseChapterListResult,
                        videoChapterId,
                        videoSectionId,
                        videoId
                    )
                } else {
                    //获取传输过来的无有效的章和节
                    LogDebug.d("isNoCheckedChapter3setNoCheckedChapterInfo:")
                    setNoCheckedChapterInfo(videoCourseChapterListResult)
                }
            } else {
                LogDebug.d("isNoCheckedChapter4setNoCheckedChapterInfo:")
                setNoCheckedChapterInfo(videoCourseChapterListResult)
            }
            // The adapter gets the list only after a chapter has been selected, so the selection
            // state is in place when rows are bound.
            playVideoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
        } else {
            playVideoCourseCatalogueAdapter?.setNewInstance(ArrayList<@JvmSuppressWildcards VideoCourseChapterListResult.InfoBean>())
        }
    }

    private fun setNoCheckedChapterInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (hasLastHistory(videoCourseChapterListResult)) { //把历史的点击，否则点击第一个
            checkLastHistoryNotChecked(videoCourseChapterListResult)
        } else { //历史记录没有 直接上次点击第一
            // Callers ensure info is non-empty, so index 0 exists here.
            val infoBean = videoCourseChapterListResult?.info?.get(0)
            checkClickToNextList(
                infoBean,
                0,
                false,
                "",
                "",
                "",
                true,
                false
            )
        }
    }

    /**
     * Every chapter with last_saw "1" is selected in list order, so if several are marked, the
     * last one processed is the one left selected.
     */
    private fun checkLastHistoryNotChecked(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            for (i in videoCourseChapterListResult.info!!.indices) {
                val infoBean = videoCourseChapterListResult.info!![i]
                if ("1" == infoBean?.history?.last_saw) {
                    checkClickToNextList(
                        infoBean,
                        i,
                        false,
                        infoBean?.id,
                        "",
                        "",
                        true,
                        false
                    )
                }
            }
        }
    }

    private fun setCheckedChapter(
        videoCourseChapterListResult: VideoCourseChapterListResult?,
        videoChapterId: String?,
        videoSectionId: String?,
        videoShowId: String?
    ) {
        // If videoChapterId appears more than once, each match is selected in turn and the last
        // match wins.
        if (!TextUtils.isEmpty(videoChapterId) && videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            for (i in videoCourseChapterListResult.info!!.indices) {
                val infoBean = videoCourseChapterListResult.info!![i]
                if (TextUtils.equals(videoChapterId, infoBean?.id)) {
                    checkClickToNextList(
                        infoBean,
                        i,
                        false,
                        videoChapterId,
                        videoSectionId,
                        videoShowId,
                        true,
                        false
                    )
                }
            }
        }
    }

    /**
     * Scans the whole list with no early exit; true when any chapter id equals videoChapterId. An
     * empty id always gives false.
     */
    private fun hasCheckedChapter(
        videoCourseChapterListResult: VideoCourseChapterListResult?,
        videoChapterId: String?
    ): Boolean {
        var hasCheckedChapter = false
        if (!TextUtils.isEmpty(videoChapterId) && videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            for (i in videoCourseChapterListResult.info!!.indices) {
                val infoBean = videoCourseChapterListResult.info!![i]
                if (TextUtils.equals(videoChapterId, infoBean?.id)) {
                    hasCheckedChapter = true
                }
            }
        }
        return hasCheckedChapter
    }

    /**
     * True when any chapter has history.last_saw equal to "1"; a null history counts as not seen.
     */
    private fun hasLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?): Boolean {
        var hasLastHistory = false
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            for (i in videoCourseChapterListResult.info!!.indices) {
                val infoBean = videoCourseChapterListResult.info!![i]
                if ("1" == infoBean?.history?.last_saw) {
                    hasLastHistory = true
                }
            }
        }
        return hasLastHistory
    }

    //上次观看
    private fun checkLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            for (i in videoCourseChapterListResult.info!!.indices) {
                val infoBean = videoCourseChapterListResult.info!![i]
                if ("1" == infoBean?.history?.last_saw) {
                    checkClickToNextList(
                        infoBean,
                        i,
                        false,
                        infoBean?.id,
                        "",
                        "",
                        false,
                        false
                    )
                }
            }
        }
    }
}
