package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.pay.videocourse.dialog.VideoPlayCatalogueDialog
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import org.greenrobot.eventbus.EventBus

class VideoCoursePlayPage : BaseLibActivity() {

    internal var mDataBinding: ActivityVideoCoursePlayBinding? = null
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    private var isFromCombinedPackage: Boolean = false
    private var idKey: String? = ""
    private var paySucceed: Boolean = false
    private var videoChapterId: String? = ""
    private var videoSectionId: String? = ""
    private var videoId: String? = ""
    private var videoCourseViewModel: VideoCourseViewModel? = null
    private var videoCourseDetail: VideoCourseDetailResult? = null
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null
    private var videoCourseSectionListResult: VideoCourseSectionListResult? = null
    private var videoPlayCatalogueDialog: VideoPlayCatalogueDialog? = null
    private var videoLayoutHeight: Int = 0
    private var repeatHandler: Handler = Handler(Looper.getMainLooper())
    internal var alivcShowMoreDialog: AlivcShowMoreDialog? = null
    private var currentVideoCoursePlayInfo: VideoCoursePlayInfo? = null

    private fun setOnBackPressedDispatcher() {
        try {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first leaves full screen when the player is not in portrait; only a
                    // second press, once checkDirectionShowProgressDialog() reports portrait,
                    // actually leaves the page.
                    if (!checkDirectionShowProgressDialog()) {
                        showWindowStatusBars()
                        mDataBinding?.videoPlayer?.changedToPortrait(true)
                    } else {
                        // Disabling this callback before re-dispatching is required: while it
                        // stays enabled, onBackPressed() would route straight back here and loop
                        // instead of reaching the default handling that finishes the page.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each extra replaces its default only when non-empty, so a missing or blank extra keeps the
     * field at "" rather than null.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idKey = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_CHAPTER_ID"))) {
            videoChapterId = getIntent()?.getStringExtra("KEY_CHAPTER_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_SECTION_ID"))) {
            videoSectionId = getIntent()?.getStringExtra("KEY_SECTION_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_VIDEO_ID"))) {
            videoId = getIntent()?.getStringExtra("KEY_VIDEO_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView(), which reads views and player through it.
        mDataBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_video_course_play)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        videoCourseViewModel =
                ViewModelProvider.AndroidViewModelFactory(application).create(
                        VideoCourseViewModel::class.java)
        setOnBackPressedDispatcher()
        initView()
        // EventBus registration comes before the open notification is posted, so this page is
        // already subscribed when the message goes out.
        registerEventBus()
        notifyOpenPlayVideo()
    }

    private fun notifyOpenPlayVideo() {
        val msg = EventBusMsg("NOTIFY_OPEN_PLAY_VIDEO")
        EventBus.getDefault().post(msg)
    }

    private var mNeedOnlyFullScreen: Boolean = true

    @SuppressLint("SourceLockedOrientationActivity")
    private fun initView() {
        // The video height is measured before the container is laid out, because
        // setVideoContainerLayout sizes the player from this value.
        videoLayoutHeight = getVideoHeightRealValue()
        setVideoContainerLayout(false)
        val titleCenterTextView =
                findViewById<AppCompatTextView>(R.id.titleCenterTextView)
        titleCenterTextView?.text = "课程详情"
        val titleBackImageView =
                findViewById<AppCompatImageView>(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
        playVideoCourseCatalogueAdapter = PlayVideoCourseCatalogueAdapter(this).apply { showHistory = false }
        playVideoCourseCatalogueAdapter?.isSmallText = false
        playVideoCourseCatalogueAdapter?.setOnItemClickCallBack(object : PlayVideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean, position: Int) {
                checkClickToNextList(listItem, position, true, "", "", "", false, true)
            }

            override fun onClickSectionToPlay(
                    sectionListItem: VideoCourseSectionListResult.InfoBean?,
                    outPosition: Int,
                    innerPosition: Int,
                    chapterListResult: VideoCourseChapterListResult.InfoBean?
            ) {
                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = playVideoCourseCatalogueAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = layoutManager
        mDataBinding?.payLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                makePayInfo(idKey)
            }

        })
        mDataBinding?.noWifiLayout?.noWifiPlayerLayout
                ?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        clickNoWifiToPlay()
                    }
                })
        mDataBinding?.overPlayLayout?.overToPlayerLayout
                ?.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        replayList()
                    }

                })
        mDataBinding?.overPlayLayout?.overPlayBackImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mDataBinding?.videoPlayer?.changedToPortrait(true)
            }

        })
        // The top bar of the finished-playback overlay starts hidden and is only shown by other
        // state changes.
        mDataBinding?.overPlayLayout?.overPlayTopLayout?.visibility = View.GONE
        // Player view and config are set up before the detail request so the view exists when the
        // response starts playback.
        initAliyunPlayerView()
        initPlayerConfig()
        getVideoCourseDetailAllInfo()
        setRepeatSaveHandle()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so one payment triggers exactly one refresh, not
        // one on every later resume.
        if (paySucceed) {
            paySucceed = false
            //支付成功返回后,重新获取一下数据
            getVideoCourseDetailAllInfo()
        }
    }


    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Events delivered while the activity is closing are dropped so no state is changed on a
        // page that is going away.
        if (isFinishing) {
            return
        }
        if ("PAY_CHECKED_SUCCEED" == msg?.message) {
            // The refresh is deferred to onResume rather than done here, because the event arrives
            // while the pay screen is still in front of this page.
            paySucceed = true
        }
    }

    private fun makePayInfo(idValue: String?) {
        try {
            // Playback is halted before opening the pay screen; a failure to stop is logged and
            // does not block the purchase flow.
            mDataBinding?.videoPlayer?.onStop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The guard checks idKey while the order uses idValue; the only caller passes idKey, so
        // both refer to the same id.
        if (!TextUtils.isEmpty(idKey)) {
            val params: MutableMap<String, Any?> = HashMap()
            params["type"] = "course_video"
            params["pay_type"] = "wx_app"
            params["goods_id"] = idValue
            params["goods_num"] = "1"
            val payHolder = PayHolder()
            payHolder.payId = (idValue)
            // Price is copied only when the detail has loaded with a non-empty value, so the pay
            // screen may receive a holder without a price.
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
                payHolder.price = videoCourseDetail?.info?.price
            }
            payHolder.parameters = (params)
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payHolder)
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    private fun clickSectionToPlay(sectionListItem: VideoCourseSectionListResult.InfoBean?,
                                   outPosition: Int,
                                   innerPosition: Int,
                                   chapterListResult: VideoCourseChapterListResult.InfoBean?) {

        // A section needs both a chapter id and a section id to be played; taps lacking either do
        // nothing.
        if (!TextUtils.isEmpty(chapterListResult?.id) &&
                !TextUtils.isEmpty(sectionListItem?.id)
        ) {
            // Open dialogs are closed before the new section loads so they do not cover the
            // player.
            clearDialogAction()
            getVideoPlayInfo(chapterListResult?.id, sectionListItem?.id, sectionListItem?.video_id
                    , false, false)
        }
    }


    private fun getVideoPlayInfo(
            chapterId: String?,
            sectionId: String?,
            videoId: String?,
            isNoCheckedChapter: Boolean,
            isAuto: Boolean,
    ) {
        if (!TextUtils.isEmpty(chapterId)
                && !TextUtils.isEmpty(sectionId)) {
            // The progress dialog is shown only in portrait, so a full-screen player is not
            // overlaid during a switch.
            if (checkDirectionShowProgressDialog()) {
                showProgressDialog()
            }
            changeWindowStatusBars()
            videoCourseViewModel?.getVideoCoursePlayInfo(videoId, sectionId)?.observe(this) {
                // Responses that arrive after the page started finishing are ignored, so nothing
                // touches a closing activity.
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                // "000000" marks success; "-000002" is a local error code that gets a generic
                // retry message, and any other failure shows the server's msg, which may be null.
                if ("000000" == it?.code) {
                    setVideoPlayInfo(it, chapterId, sectionId, isNoCheckedChapter, isAuto)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

}
