/*
 * When a speed is picked in VideoSpeedView, closes the page's more-options dialog and applies that
 * speed to the page's video player.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import com.aliyun.player.alivcplayerexpand.view.more.VideoSpeedView

//选择倍速
internal class VideoCoursePlayPageSpeedListener(private val page: VideoCoursePlayPage) : VideoSpeedView.OnVideoSpeedSelected {
    override fun onVideoSpeedSelected(speed: Float) {
        page.apply {
            // 更多对话框消失
            alivcShowMoreDialog?.dismiss()
            //倍速处理
            mDataBinding?.videoPlayer?.changeSpeed(speed)
        }
    }
}
