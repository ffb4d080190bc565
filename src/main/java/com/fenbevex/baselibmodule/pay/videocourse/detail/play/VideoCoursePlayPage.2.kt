package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import android.view.View
import com.aliyun.player.VidPlayerConfigGen
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.source.VidAuth
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper

class VideoCoursePlayPage: BaseLibActivity() {

    private var currentVideoCoursePlayInfo: VideoCoursePlayInfo? = null
    internal var mDataBinding: ActivityVideoCoursePlayBinding? = null
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    private var videoCourseDetail: VideoCourseDetailResult? = null


    // Stores the play info, configures the player, auth and trailer settings,
    // then resumes or seeks to the viewing history.
    private fun setVideoPlayInfo(result: VideoCoursePlayInfo?, chapterId: String?, sectionId: String?,isNoCheckedChapter:Boolean, isAuto:Boolean) {
        // The adapter flag is cleared first so an early return on missing fileId or playAuth does
        // not leave the previous section marked finished.
        playVideoCourseCatalogueAdapter?.videoPlayOver = false
        // Nothing is changed unless both fileId and playAuth are present, so the current play info
        // and player state stay as they were.
        if (!TextUtils.isEmpty(result?.info?.videoCourseUrlInfoResult?.info?.fileId)) {
            if (!TextUtils.isEmpty(result?.info?.playAuth)) {
                // The sectionId is written onto the result before it is stored, so later history
                // saves read it from currentVideoCoursePlayInfo.
                result?.info?.sectionId = sectionId

                currentVideoCoursePlayInfo = result

                // Each new valid section clears the hidden flag for the viewing-record layout.
                MMKVHelper.putBoolean("KEY_HIDE_VIDEO_RECORD_LAYOUT",false)


                setNotWifiLayout(result?.info?.videoCourseUrlInfoResult?.info?.size)

                changeWindowStatusBars()


                val vidAuth = VidAuth()
                vidAuth.setVid(result?.info?.videoCourseUrlInfoResult?.info?.fileId)
                vidAuth.setPlayAuth(result?.info?.playAuth)
                if (!TextUtils.isEmpty(result?.info?.videoCourseUrlInfoResult?.info?.cover)) {
                    mDataBinding?.videoPlayer?.setCoverUri(result?.info?.videoCourseUrlInfoResult?.info?.cover)
                }
                //添加试看配置
                mDataBinding?.videoPlayer?.setSeekBarDrag(true)
                LogDebug.d("mDataBindingunlocked1:${videoCourseDetail?.info?.unlocked}")
                LogDebug.d("mDataBindingunlocked2:${"1" != videoCourseDetail?.info?.unlocked}")

                // IS_TRAILER is a global flag, so it is reset first; otherwise a trailer state
                // left by an earlier section would carry into this one.
                GlobalPlayerConfig.IS_TRAILER = false
                if ("1" != videoCourseDetail?.info?.unlocked) {
                    LogDebug.d("mDataBindingunlocked3:${videoCourseDetail?.info?.unlocked}")
                    // Preview mode applies only when unlocked is not the string "1" (a null detail
                    // counts as locked), the duration allows a trailer, and mPreviewTime is
                    // positive; a zero preview time gives full playback.
                    if (checkCanTrailer(result?.info?.videoCourseUrlInfoResult?.info?.duration) && GlobalPlayerConfig.mPreviewTime > 0) {
                        GlobalPlayerConfig.IS_TRAILER = checkCanTrailer(result?.info?.videoCourseUrlInfoResult?.info?.duration)
                        val mPlayConfig = VidPlayerConfigGen()
                        mPlayConfig.setPreviewTime(GlobalPlayerConfig.mPreviewTime) //设置试播时长
                        vidAuth.setPlayConfig(mPlayConfig)

                        //试看时禁止拖动进度条
                        mDataBinding?.videoPlayer?.setSeekBarDrag(false)
                    }


                }

                mDataBinding?.videoPlayer?.setAuthInfo(vidAuth)
                mDataBinding?.videoPlayer?.setVideoOwnerId(sectionId)

                mDataBinding?.videoPlayer?.setVideoDuration(result?.info?.videoCourseUrlInfoResult?.info?.duration)
                // The catalogue's played-over state, playing chapter and section are set together
                // before one full refresh.
                playVideoCourseCatalogueAdapter?.videoPlayOver =
                    checkVideoPlayOver(result?.info?.videoCourseUrlInfoResult?.info?.duration, result?.info?.videoCourseUrlInfoResult?.info?.browse_time)
                playVideoCourseCatalogueAdapter?.playingChapterId = chapterId
                playVideoCourseCatalogueAdapter?.playingSectionId = sectionId
                playVideoCourseCatalogueAdapter?.notifyDataSetChanged()

                LogDebug.d("----------------VideoCoursePlay1")
                // History seek and resume happen only while the no-Wi-Fi layout is GONE, so
                // playback never starts from here while that prompt is showing.
                if (mDataBinding?.noWifiLayout?.root?.visibility == View.GONE) {
                    LogDebug.d("----------------VideoCoursePlay2")
                    if (checkSeekToHistory(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)) {
                        LogDebug.d("----------------VideoCoursePlay3:${getBrowseTime(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)}")
                        // The saved start position is sent before seeking, so the recorded start
                        // matches where playback resumes.
                        saveVideoCourseHistoryStart(
                            currentVideoCoursePlayInfo?.info?.sectionId,
                            getBrowseTime(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)
                        )//先把上次播放的时间传上去

                        seekToHistory(currentVideoCoursePlayInfo, GlobalPlayerConfig.IS_TRAILER,false)
                    } else {
                        LogDebug.d("----------------VideoCoursePlay4")
                        saveVideoCourseHistoryStart(sectionId, "")
                        mDataBinding?.videoPlayer?.goContinuePlay()
                    }
                }
            }
        }
    }

}
