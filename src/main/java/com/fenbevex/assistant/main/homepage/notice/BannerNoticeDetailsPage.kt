/*
 * Shows the details of one notice. onCreate binds the layout, sets a light status bar and wires
 * the shared header's back button and title. It then reads a serializable
 * NoticeListResult.InfoBean from the "KEY_DATA" extra. The bean's title, created and content_extra
 * fill three text views, and any empty field becomes blank. The getIntentData override repeats
 * that read through the same path.
 */
package com.fenbevex.assistant.main.homepage.notice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.ActivityBannerNoticeBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

/**
 *  公告详情页
 */
class BannerNoticeDetailsPage : BaseLibActivity() {

    /**
     * Null until onCreate sets it; every view write uses safe calls, so before then they do
     * nothing.
     */
    private var mDataBinding: ActivityBannerNoticeBinding? = null

    /**
     * Keeps the last bean read; if a later extra is not an InfoBean, the old one is shown again.
     */
    private var noticeInfo: NoticeListResult.InfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_banner_notice)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
        getDataInfo()
    }


    private fun getDataInfo() {
        try {
            // The type check before the cast means a missing or other extra leaves noticeInfo
            // unchanged; any exception while reading is swallowed.
            if(intent?.getSerializableExtra("KEY_DATA") is NoticeListResult.InfoBean){
                noticeInfo = intent?.getSerializableExtra("KEY_DATA") as NoticeListResult.InfoBean
            }
        } catch (e: Exception) {
        }
        // Runs even when nothing was read, so a null bean blanks all three fields.
        setNoticeInfo(noticeInfo)
    }


    /**
     * Writing "" for null or empty values clears text left by an earlier call.
     */
    private fun setNoticeInfo(noticeInfo: NoticeListResult.InfoBean?) {
        if (!TextUtils.isEmpty(noticeInfo?.title)) {
            mDataBinding?.titleTextView?.text = (noticeInfo?.title)
        } else {
            mDataBinding?.titleTextView?.text = ( "")
        }

        if (!TextUtils.isEmpty(noticeInfo?.created)) {
            mDataBinding?.dateTextView?.text = (noticeInfo?.created)
        } else {
            mDataBinding?.dateTextView?.text = ( "")
        }

        if (!TextUtils.isEmpty(noticeInfo?.content_extra)) {
            mDataBinding?.contentTextView?.text = (noticeInfo?.content_extra)
        } else {
            mDataBinding?.contentTextView?.text = ( "")
        }
    }

    /**
     * getDataInfo reads the activity's own intent, not this parameter.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        getDataInfo()
    }

    private fun initView() {
        // Header views use the base library's ids; the safe calls skip them if the layout lacks
        // them.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "详情"
    }


}
