package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.aliyun.alivcplayertools.widget.AliyunVodPlayerView
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.aliyun.player.alivcplayerexpand.view.more.VideoSpeedView
import com.aliyun.player.alivcplayerexpand.view.trailers.TrailersView
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener

class VideoCoursePlayPage : BaseLibActivity() {

    var mDataBinding: ActivityVideoCoursePlayBinding? = null
    private var videoCourseDetail: VideoCourseDetailResult? = null
    private var videoLayoutHeight = 0

    private var alivcShowMoreDialog: AlivcShowMoreDialog? = null

    private var idKey: String = ""



    private var mNeedOnlyFullScreen = true




    //设置播放容器的全屏或者半屏
    private fun setVideoContainerLayout(isFullScreen: Boolean) {
        if (isFullScreen) {
            val layoutParams = mDataBinding?.videoContainerLayout?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params are assigned back to the view so that the new size triggers a layout
            // pass.
            mDataBinding?.videoContainerLayout?.layoutParams = layoutParams
        } else {
            val layoutParams = mDataBinding?.videoContainerLayout?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In portrait the container height comes from videoLayoutHeight. While that is still
            // 0, the container collapses to zero height.
            layoutParams?.height = videoLayoutHeight
            mDataBinding?.videoContainerLayout?.layoutParams = layoutParams
        }
    }

    private fun initAliyunPlayerView() {
        // Brightness is set to manual before the player starts, so gesture brightness changes
        // apply to this window.
        setManualBright()
        mDataBinding?.videoPlayer?.keepScreenOn = true
        mDataBinding?.videoPlayer?.setTheme(Theme.Blue)//设置播放器主题
        mDataBinding?.videoPlayer?.setAutoPlay(false)
        mDataBinding?.videoPlayer?.needOnlyFullScreenPlay(mNeedOnlyFullScreen)
        mDataBinding?.videoPlayer?.setOnGestureEndListener {
            //手势调整亮度/音量/快进 调整结束之后的回调
            if (!checkDirectionShowProgressDialog()) {
                hideWindowStatusBars()
            }
        }
        mDataBinding?.videoPlayer?.setOnSeekStartListener(object :
            AliyunVodPlayerView.OnSeekStartListener {
            override fun onSeekStart(position: Int) {
                // 快进时保存转台
                checkSaveVideoCourseHistory()
            }
        })
        //点击播放速度
        mDataBinding?.videoPlayer?.setOnVideoSpeedClickListener {
            val mMode = if (checkDirectionShowProgressDialog()) {
                AliyunScreenMode.Small
            } else {
                AliyunScreenMode.Full
            }
            if (alivcShowMoreDialog == null || !alivcShowMoreDialog!!.isShowing) {
                alivcShowMoreDialog?.dismiss()
            }
            // A new dialog is built on every speed click. Its mode follows
            // checkDirectionShowProgressDialog: true gives Small and false gives Full.
            alivcShowMoreDialog = AlivcShowMoreDialog(this@VideoCoursePlayPage, mMode)
            // When the dialog closes, the status bar is restored to match the current screen
            // state, because the dialog may have changed it.
            alivcShowMoreDialog?.setOnDismissListener {
                if (checkDirectionShowProgressDialog()) {
                    showWindowStatusBars()
                } else {
                    hideWindowStatusBars()
                }
            }
            val videoSpeedView = VideoSpeedView(
                this@VideoCoursePlayPage, null,
                0, getVideoCurrentSpeed(), !checkDirectionShowProgressDialog()
            )
            videoSpeedView.setMOnVideoSpeedSelected(object : VideoSpeedView.OnVideoSpeedSelected {
                override fun onVideoSpeedSelected(speed: Float) {
                    // 切换播放速度并关闭弹窗
                    mDataBinding?.videoPlayer?.setCurrentSpeed(speed)
                    alivcShowMoreDialog?.dismiss()
                }
            })
            alivcShowMoreDialog?.setContentView(videoSpeedView)
            alivcShowMoreDialog?.show()
        }



        // 目录
        mDataBinding?.videoPlayer?.setCatalogueOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showCatalogueDialog()
            }
        })

        mDataBinding?.videoPlayer?.setOrientationChangeListener(object :
            AliyunVodPlayerView.OnOrientationChangeListener {
            override fun orientationChange(
                boolean: Boolean,
                currentMode: AliyunScreenMode
            ) {
                // Any mode other than Full is handled as portrait. The title bar, the lower
                // content and the container height are all switched together in one place.
                if (AliyunScreenMode.Full == currentMode) {
                    //切换到全屏
                    //显示标题控件
                    mDataBinding?.overPlayLayout?.overPlayTopLayout?.visibility = View.VISIBLE
                    //隐藏垂直全屏标题
                    mDataBinding?.verticalTitleLayout?.visibility = View.GONE
                    // 隐藏下侧控件
                    mDataBinding?.downContentLayout?.visibility = View.GONE
                    // 设置视频宽高为全屏
                    setVideoContainerLayout(true)
                    // 隐藏状态栏
                    hideWindowStatusBars()
                } else {
                    //切换到竖屏
                    //隐藏标题控件
                    mDataBinding?.overPlayLayout?.overPlayTopLayout?.visibility = View.GONE
                    //显示垂直全屏标题
                    mDataBinding?.verticalTitleLayout?.visibility = View.VISIBLE
                    // 显示下侧控件
                    mDataBinding?.downContentLayout?.visibility = View.VISIBLE
                    // 设置视频宽高为竖屏
                    setVideoContainerLayout(false)
                    // 显示状态栏显示
                    showWindowStatusBars()
                }
            }
        })

        mDataBinding?.videoPlayer?.setOnTrailerViewClickListener(object :
            TrailersView.OnTrailerViewClickListener {
            override fun onOpenVipClick() {
                // 横屏时先切换回竖屏，再发起支付
                if (!checkDirectionShowProgressDialog()) {
                    mDataBinding?.videoPlayer?.changedToPortrait(true)
                }
                makePayInfo(idKey)
            }

            override fun onTrailerPlayAgainClick() {

            }

            override fun onTrailerEnd() {
                LogDebug.d("onTrailerEnd:onTrailerEndonTrailerEnd")
                saveVideoCourseHistoryTrailerEnd()
            }

        })
        mDataBinding?.videoPlayer?.setOnCompletionListener {//视频播放结束

            // Any open speed dialog is closed first, so it does not stay over the player after
            // playback ends.
            if (alivcShowMoreDialog != null && alivcShowMoreDialog!!.isShowing) {
                alivcShowMoreDialog?.dismiss()
            }
            LogDebug.d("OnCompletionListener_1")
            //自动判断是否继续播放列表中的视频
            //循环播放列表是的状态
            if (hasVideoUnlocked()) {
                LogDebug.d("OnCompletionListener_2")
                // 保存播放记录
                saveVideoCompletionAction()
                checkVideoPlayListAuto()
            }
        }
        //开始监听网络
        mDataBinding?.videoPlayer?.startNetWatch()
    }

    // 保存试看的播放数据
    private fun saveVideoCourseHistoryTrailerEnd() {
        val videoOwnerId: String? = mDataBinding?.videoPlayer?.videoOwnerId
        // A trailer that ends is recorded at the preview length held in GlobalPlayerConfig, not at
        // the player's position. The final false argument separates this from a normal history
        // save.
        saveVideoCourseHistory(videoOwnerId, GlobalPlayerConfig.mPreviewTime.toString(), false)
    }

    // 是否解锁视频
    private fun hasVideoUnlocked(): Boolean {
        val unlocked = videoCourseDetail?.info?.unlocked
        // Only the exact string "1" counts as unlocked. A null detail, null info or any other
        // value is treated as locked.
        return "1" == unlocked
    }

    private fun getVideoCurrentSpeed(): Float {
        return try {
            // If the binding is null, the !! throws and the catch returns 1.0f, so the speed
            // dialog always receives a usable speed.
            mDataBinding?.videoPlayer!!.currentSpeed
        } catch (e: Exception) {
            e.printStackTrace()
            1.0f
        }
    }

    private fun showWindowStatusBars() {
        try {
            // The status bar change is posted with a 100 ms delay on showContentLayout rather than
            // applied at once. If the binding or that view is null, nothing is posted and the
            // status bar is left as it is.
            mDataBinding?.showContentLayout?.postDelayed({
                val controller: WindowInsetsControllerCompat =
                    WindowInsetsControllerCompat(
                        window, window.decorView
                    )
                // 显示状态栏
                controller.show(WindowInsetsCompat.Type.statusBars())

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideWindowStatusBars() {
        try {
            // Same 100 ms delay as the show path, so a hide and a show issued close together run
            // in the order they were called.
            mDataBinding?.showContentLayout?.postDelayed({
                val controller: WindowInsetsControllerCompat = WindowInsetsControllerCompat(
                    window, window.decorView
                )
                // 隐藏状态栏
                controller.hide(WindowInsetsCompat.Type.statusBars())
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //重新从头播放
    private fun replayList() {
        val firstChapterId = getFirstChapterId()
        val firstChapterInfo = getFirstChapterInfo()
        // Restarting only happens when both the first chapter id and the id inside its info are
        // non-empty. Otherwise the call does nothing.
        if (!TextUtils.isEmpty(firstChapterId) && !TextUtils.isEmpty(firstChapterInfo?.id)) {
            autoNextList(firstChapterId, firstChapterInfo)
        }
    }

}
