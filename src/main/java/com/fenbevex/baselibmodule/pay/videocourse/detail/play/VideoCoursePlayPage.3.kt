package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.utils.LogDebug

class VideoCoursePlayPage : BaseLibActivity() {

    private var videoCourseViewModel: VideoCourseViewModel? = null

    /**
     * 播放session
     */
    private var currentVideoCoursePlayInfo: VideoCoursePlayInfo? = null

    var mDataBinding: ActivityVideoCoursePlayBinding? = null

    /**
     * 检测视频是否播放完毕
     */
    private fun checkVideoPlayOver(duration: String?, browseTime: String?): Boolean {
        if (TextUtils.isEmpty(duration)) {
            return false
        }
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
        // Compares the raw strings, so "600" and "600.0" do not match, and nothing is parsed.
        if (TextUtils.equals(duration, browseTime)) {
            return true
        }
        return false
    }

    /**
     * 保存的播放位置
     */
    private fun seekToHistory(
        result: VideoCoursePlayInfo?,
        isTrailer: Boolean,
        isAuto: Boolean
    ) {
        LogDebug.d("seekToHistory:isTrailer:" + isTrailer + "isAuto:" + isAuto)
        // Automatic playback never restores history; only a user-started play seeks.
        if (!isAuto) {
            val duration = result?.info?.videoCourseUrlInfoResult?.info?.duration
            val browseTime = result?.info?.videoCourseUrlInfoResult?.info?.browse_time
            if (checkSeekToHistory(
                    duration,
                    browseTime
                )
            ) {
                LogDebug.d("seekToHistory1:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                // A position that could not be converted to milliseconds gives 0 here, and then no
                // seek happens.
                if (getSeekToHistory(result?.info?.videoCourseUrlInfoResult?.info?.browse_time) > 0) {
                    LogDebug.d(
                        "seekToHistory2:isTrailer:" + isTrailer + "isAuto:" + isAuto + "---time:" + getSeekToHistory(
                            result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                        )
                    )
                    if (isTrailer) {
                        //如果试看，则判断试看是否播放完毕，播放完毕了自动跳转到最后一秒
                        if (checkIsTrailerOver(result?.info?.videoCourseUrlInfoResult?.info?.browse_time)) {
                            LogDebug.d("seekToHistory3:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                            // The preview was already watched to its end, so the player jumps to
                            // the preview time in milliseconds instead of to the stored position.
                            mDataBinding?.videoPlayer?.seekTo(GlobalPlayerConfig.mPreviewTimeLittle * 1000)
                            mDataBinding?.videoPlayer?.setVideoPosition(GlobalPlayerConfig.mPreviewTimeLittle * 1000)
                        } else {
                            LogDebug.d("seekToHistory4:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                            // A preview that is not finished resumes through the preview-specific
                            // seek, still in milliseconds.
                            mDataBinding?.videoPlayer?.seekToTrailer(
                                getSeekToHistory(
                                    result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                                )
                            )
                            mDataBinding?.videoPlayer?.setVideoPosition(
                                getSeekToHistory(
                                    result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                                )
                            )
                        }
                    } else {
                        LogDebug.d("seekToHistory5:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                        mDataBinding?.videoPlayer?.seekTo(
                            getSeekToHistory(
                                result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                            )
                        )
                        mDataBinding?.videoPlayer?.setVideoPosition(
                            getSeekToHistory(
                                result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 检测当前试看是否试看完
     */
    private fun checkIsTrailerOver(browseTime: String?): Boolean {
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
        try {
            // Compared against the preview limit in whole seconds. Text that is not a number is
            // logged and counts as not finished.
            val mSeek = browseTime!!.toInt()
            if (mSeek >= GlobalPlayerConfig.mPreviewTime) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取最新的浏览记录
     */
    private fun getBrowseTime(duration: String?, browseTime: String?): String? {
        if (TextUtils.isEmpty(duration)) {
            return "1"
        }
        if (TextUtils.isEmpty(browseTime)) {
            return "1"
        }
        try {
            // Only a position strictly between zero and the duration counts as resumable. A
            // position equal to the duration, zero, or text that is not a number gives "1".
            // Example: duration "600" with "600" gives "1", and with "120" gives "120".
            if (browseTime!!.toLong() > 0 && browseTime!!.toLong() < duration!!.toLong()) {
                return browseTime
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "1"
    }

    private fun getSeekToHistory(browseTime: String?): Int {
        if (TextUtils.isEmpty(browseTime)) {
            return 0
        }
        try {
            // The value is in seconds and becomes milliseconds for the player; a non-positive
            // result, including one that overflowed past Int.MAX_VALUE, falls back to 0. Example:
            // "90" gives 90000.
            return if (browseTime!!.toInt() * 1000 > 0) {
                browseTime.toInt() * 1000
            } else {
                0
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun checkSeekToHistory(duration: String?, browseTime: String?): Boolean {
        if (TextUtils.isEmpty(duration)) {
            return false
        }
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
        try {
            // Same range test as getBrowseTime, so a resume is only attempted when getBrowseTime
            // would return the stored position rather than "1". A non-numeric value is logged and
            // treated as not resumable.
            if (browseTime!!.toLong() > 0 && browseTime!!.toLong() < duration!!.toLong()) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun saveVideoCourseHistoryStart(sectionId: String?, timeValue: String?) {
        if (!TextUtils.isEmpty(timeValue)) {
            saveVideoCourseHistory(sectionId, timeValue, false)
        } else {
            // A missing position is stored as "1", the same fallback getBrowseTime uses.
            saveVideoCourseHistory(sectionId, "1", false)
        }
    }


    private fun checkDirectionShowProgressDialog(): Boolean {
        // The vertical title bar being visible is used as the test for portrait layout.
        return mDataBinding?.verticalTitleLayout?.visibility == View.VISIBLE
    }

    /**
     * 改变屏幕状态栏，竖屏显示，横屏隐藏
     */
    private fun changeWindowStatusBars() {
        if (mDataBinding?.verticalTitleLayout?.visibility == View.VISIBLE) {
            showWindowStatusBars()
        } else {
            hideWindowStatusBars()
        }
    }


    /**
     * 是否可以试看
     */
    private fun checkCanTrailer(videoDuration: String?): Boolean {
        try {
            // Playback counts as a preview only when the video is strictly longer than the preview
            // limit. A null, empty or non-numeric duration gives false.
            if (!TextUtils.isEmpty(videoDuration) && videoDuration!!.toLong() > GlobalPlayerConfig.mPreviewTime) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun saveVideoCourseHistory(
        sectionId: String?,
        times: String?,
        isOver: Boolean
    ) {
        if (TextUtils.isEmpty(times)) {
            return
        }
        if (TextUtils.isEmpty(sectionId)) {
            return
        }
        // The progress display is updated before the model is checked, so it changes even when no
        // save request can be made.
        changePlayingShowProgress(sectionId!!, times!!, isOver)
        val model = videoCourseViewModel ?: return
        val mResult = model.saveVideoCourseHistory(
            "section",
            sectionId,
            times
        )
        // The empty observer only keeps the returned LiveData active for this activity's
        // lifecycle; the result itself is ignored.
        mResult?.observe(this, Observer { })
    }

    /**
     * 点击无Wifi播放按钮事件
     */
    private fun clickNoWifiToPlay() {
        try {
            mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE

            val videoInfo = currentVideoCoursePlayInfo
            val fileId = videoInfo?.info?.videoCourseUrlInfoResult?.info?.fileId
            // Without a file id or play authorisation the play attempt stops here, after both
            // overlay layouts are already hidden.
            if (TextUtils.isEmpty(fileId)) {
                return
            }
            val playAuth = videoInfo?.info?.playAuth
            if (TextUtils.isEmpty(playAuth)) {
                return
            }
            // The start position is saved before the seek, so the history reflects the restored
            // point even if playback then fails.
            if (checkSeekToHistory(
                    videoInfo?.info?.videoCourseUrlInfoResult?.info?.duration,
                    videoInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time
                )
            ) {
                saveVideoCourseHistoryStart(
                    videoInfo?.info?.sectionId,
                    getBrowseTime(
                        videoInfo?.info?.videoCourseUrlInfoResult?.info?.duration,
                        videoInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time
                    )
                )
                seekToHistory(videoInfo, GlobalPlayerConfig.IS_TRAILER, false)
            } else {
                // With no usable history, playback carries on from the player's current state
                // instead of seeking.
                mDataBinding?.videoPlayer?.goContinuePlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
