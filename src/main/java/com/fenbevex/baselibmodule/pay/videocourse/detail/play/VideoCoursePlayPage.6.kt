package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.util.FileUtils
import com.aliyun.player.nativeclass.CacheConfig
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.pay.videocourse.dialog.VideoPlayCatalogueDialog

class VideoCoursePlayPage : BaseLibActivity() {
    internal var mDataBinding: ActivityVideoCoursePlayBinding? = null

    //获取下一节的视频Id
    private fun getNextSectionVideoId(itemId: String?): String? {
        try {
            val list =
                videoCourseSectionListResult?.info
            if (list != null && list.size > 0) {
                val sectionId = itemId
                var currentPosition = -1
                // When several entries share an id, the last match wins, and TextUtils.equals
                // treats two nulls as equal, so a null itemId matches an entry whose id is null.
                videoCourseSectionListResult?.info?.forEachIndexed { index, resultBean ->
                    if (TextUtils.equals(sectionId, resultBean?.id)) {
                        currentPosition = index
                    }
                }
                // If the match is the last section, get(currentPosition + 1) throws, and the catch
                // below turns that into the empty-string result.
                if (currentPosition != -1) {
                    //获取下一个Id
                    return videoCourseSectionListResult?.info?.get(currentPosition + 1)?.video_id
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty string, not null, is returned when the list is missing or empty, no entry
        // matches, or there is no following entry.
        return ""
    }

    //获取下一节的Id
    private fun getNextSectionId(itemId: String?): String? {
        try {
            val list =
                videoCourseSectionListResult?.info
            if (list != null && list.size > 0) {
                val sectionId = itemId
                var currentPosition = -1
                // Uses the same matching rules as getNextSectionVideoId: the last duplicate wins
                // and null matches null.
                videoCourseSectionListResult?.info?.forEachIndexed { index, resultBean ->
                    if (TextUtils.equals(sectionId, resultBean?.id)) {
                        currentPosition = index
                    }
                }
                // Past the end of the list, get throws and the method falls through to return "".
                if (currentPosition != -1) {
                    //获取下一个Id
                    return videoCourseSectionListResult?.info?.get(currentPosition + 1)?.id
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null
    private var videoCourseSectionListResult: VideoCourseSectionListResult? = null
    private var videoCourseDetail: VideoCourseDetailResult? = null
    private var videoPlayCatalogueDialog: VideoPlayCatalogueDialog? = null

    //检查当前是不是最后一节
    private fun checkIsLastSection(): Boolean {
        // Starts as true, so a missing or empty section list counts as being on the last section.
        var isLastSection = true
        val list =
            videoCourseSectionListResult?.info
        if (list != null && list.size > 0) {
            val nowPlayId = playVideoCourseCatalogueAdapter?.playingSectionId
            val nextSectionId =
                videoCourseSectionListResult?.info?.last()?.id
            // If both the playing id and the last entry's id are null, TextUtils.equals returns
            // true and this counts as the last section.
            isLastSection = TextUtils.equals(nowPlayId, nextSectionId)
        }
        return isLastSection
    }

    //保存视频播放完成
    private fun saveVideoCompletionAction() {
        // History is saved only when both the owner id and the duration are non-empty; the true
        // flag marks the video as completed.
        if (!TextUtils.isEmpty(mDataBinding?.videoPlayer?.videoOwnerId) &&
            !TextUtils.isEmpty(mDataBinding?.videoPlayer?.videoDuration)
        ) {
            saveVideoCourseHistory(
                mDataBinding?.videoPlayer?.videoOwnerId,
                mDataBinding?.videoPlayer?.videoDuration,
                true
            )
        }
    }

    private var repeatHandler: Handler? = Handler(Looper.getMainLooper())

    private fun showCatalogueDialog() {

        if (videoCourseChapterListResult != null && videoCourseChapterListResult?.info?.isNotEmpty() == true) {
            // A new dialog is built on every call, so any dialog still showing is dismissed first
            // and does not stay on screen.
            if (videoPlayCatalogueDialog != null && videoPlayCatalogueDialog?.isShowing!!) {
                videoPlayCatalogueDialog?.dismiss()
            }

            videoPlayCatalogueDialog = VideoPlayCatalogueDialog(this)
            // With chapter "3" and section "12" the title becomes "课程目录(共3章 12节课)". If only one
            // value is present, only that half is appended.
            var total = ""
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
                total += "(共" + videoCourseDetail?.info?.chapter + "章 "
            }
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
                total += videoCourseDetail?.info?.section + "节课)"
            }
            videoPlayCatalogueDialog?.showName = "课程目录$total"

            // When the dialog closes, the status bars are shown or hidden to match
            // checkDirectionShowProgressDialog, and the adapter goes back to normal text size.
            videoPlayCatalogueDialog?.setOnDismissListener { dialog ->
                if (checkDirectionShowProgressDialog()) {
                    showWindowStatusBars()
                } else {
                    hideWindowStatusBars()
                }

                playVideoCourseCatalogueAdapter?.isSmallText = false
                playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
            }
            // The small-text flag is set before the adapter is handed to the dialog, so the list
            // first draws in the compact size.
            playVideoCourseCatalogueAdapter?.isSmallText = true
            videoPlayCatalogueDialog?.setListData(playVideoCourseCatalogueAdapter)
            videoPlayCatalogueDialog?.show()
        }
    }

    //初始化播放器  相关配置
    private fun initPlayerConfig() {
        if (mDataBinding?.videoPlayer != null) {
            //设置当前模式 填充屏幕 固定宽高 填充黑边 后有黑边
            mDataBinding?.videoPlayer?.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL)
            //设置硬解码模式
            mDataBinding?.videoPlayer?.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType)
            //视频镜像
            mDataBinding?.videoPlayer?.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode)
            //视频旋转模式
            mDataBinding?.videoPlayer?.setRenderRotate(GlobalPlayerConfig.mRotateMode)
            //码率默认模式
            mDataBinding?.videoPlayer?.setDefaultBandWidth(GlobalPlayerConfig.mCurrentMutiRate.value)
            // The player's current config is changed field by field and then written back. The
            // changes apply only through setPlayerConfig below.
            var playerConfig = mDataBinding?.videoPlayer?.playerConfig
            playerConfig?.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration
            playerConfig?.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration
            playerConfig?.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
            playerConfig?.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime
            playerConfig?.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout
            // 最大探测大小
            playerConfig?.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize
            playerConfig?.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer
            playerConfig?.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy
            playerConfig?.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount
            playerConfig?.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei
            playerConfig?.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop
            mDataBinding?.videoPlayer?.setPlayerConfig(playerConfig)
            //缓存设置
            initCacheConfig()
        }
    }


    /**
     * 缓存配置
     */
    private fun initCacheConfig() {
        val cacheConfig = CacheConfig()
        // The cache directory is stored in the global config first and then copied into
        // cacheConfig, so both hold the same path.
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH
        //开启缓存功能
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        //缓存目录的位置
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        //能够缓存成功的最长时间（单位：秒）
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        //最大缓存大小 单位M
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        mDataBinding?.videoPlayer?.setCacheConfig(cacheConfig)
    }

    /**
     * 设置为手动设置屏幕亮度模式，否则无法改变屏幕亮度
     */
    private fun setManualBright() {
        try {
            // Writing system settings needs the WRITE_SETTINGS permission. Without it the call
            // throws, and the exception is only logged.
            Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy(). A failure here is caught, so the dialog,
        // Handler and EventBus cleanup still run.
        try {
            //释放视频资源
            mDataBinding?.videoPlayer?.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //清空弹窗操作
        clearDialogAction()
        //清空 Handler
        clearHandler()
        // 取消 EventBus 注册
        unregisterEventBus()
    }

    private fun clearHandler() {
        try {
            // A null token removes every pending callback and message on this Handler, so nothing
            // runs after the activity is destroyed.
            repeatHandler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearDialogAction() {
        try {
            videoPlayCatalogueDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
