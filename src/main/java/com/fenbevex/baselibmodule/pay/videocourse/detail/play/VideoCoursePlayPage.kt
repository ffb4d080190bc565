/*
 * Plays one paid video course on an Android screen: a player sits above a chapter catalogue, and a
 * bar below lets the user buy the course. On create it reads target ids from the intent, sets up
 * the player, then loads the course detail and chapter list together.
 * setVideoCourseChapterListInfo picks a chapter, clickToNextList fetches its sections,
 * setVideoCourseSectionList picks a section, and getVideoPlayInfo fetches play credentials that
 * setVideoPlayInfo hands to the player. The adapter's playingChapterId and playingSectionId,
 * together with videoCourseSectionListResult, are the shared state that auto-advance on completion
 * reads to find the next section or chapter. Progress is saved every 9 seconds, on seek start, at
 * trailer end and on completion; a pay event sets a flag that makes onResume reload everything.
 */
package com.fenbevex.baselibmodule.pay.videocourse.detail.play

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.alivcplayertools.widget.AliyunVodPlayerView
import com.aliyun.player.IPlayer
import com.aliyun.player.VidPlayerConfigGen
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode
import com.aliyun.player.alivcplayerexpand.util.FileUtils
import com.aliyun.player.alivcplayerexpand.util.NetWatchdog
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog
import com.aliyun.player.alivcplayerexpand.view.more.VideoSpeedView
import com.aliyun.player.alivcplayerexpand.view.trailers.TrailersView
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.VidAuth
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityVideoCoursePlayBinding
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailAll
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCourseDetailResult
import com.fenbevex.baselibmodule.javabeen.videocourse.detail.VideoCoursePlayInfo
import com.fenbevex.baselibmodule.javabeen.videocourse.section.VideoCourseSectionListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.play.PlayVideoCourseCatalogueAdapter
import com.fenbevex.baselibmodule.pay.videocourse.dialog.VideoPlayCatalogueDialog
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.compress.FileUtilForCompress
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * 课程播放页
 * <p>
 * Play screen for one video course: loads detail and chapter list for idKey, then picks the
 * chapter to open from the passed-in chapter and section, else from watch history, else the first
 * chapter.
 */
class VideoCoursePlayPage : BaseLibActivity() {

    /**
     * Set in onCreate before any other setup. Every view access in the class goes through safe
     * calls, so work that runs while it is null does nothing.
     */
    internal var mDataBinding: ActivityVideoCoursePlayBinding? = null
    private var playVideoCourseCatalogueAdapter: PlayVideoCourseCatalogueAdapter? = null
    private var isFromCombinedPackage: Boolean = false
    /**
     * Course id from the KEY_ID extra. Detail loading and the pay flow both do nothing while it is
     * empty.
     */
    private var idKey: String? = ""
    /**
     * Set by the PAY_CHECKED_SUCCEED event and cleared in onResume, which then reloads detail and
     * chapters so the unlocked state and price refresh.
     */
    private var paySucceed: Boolean = false
    /**
     * Target chapter, section and video from the intent. setVideoCourseChapterListInfo uses them
     * only when both chapter and section are non-empty and the chapter exists in the loaded list.
     */
    private var videoChapterId: String? = ""
    private var videoSectionId: String? = ""
    private var videoId: String? = ""
    private var videoCourseViewModel: VideoCourseViewModel? = null
    /**
     * Its info.unlocked value "1" decides full playback against a trailer limit, whether
     * completion auto-advances, and which pay widgets are shown.
     */
    private var videoCourseDetail: VideoCourseDetailResult? = null
    /**
     * Chapter list from the combined detail load. The first, next and last chapter lookups used by
     * auto-advance and replay all walk it.
     */
    private var videoCourseChapterListResult: VideoCourseChapterListResult? = null
    /**
     * Sections of the chapter being played. getNextSectionId, getNextSectionVideoId and
     * checkIsLastSection search it for playingSectionId, so it must belong to playingChapterId for
     * auto-advance to find the next section.
     */
    private var videoCourseSectionListResult: VideoCourseSectionListResult? = null
    /**
     * Sections of a chapter the user only expanded. clickSectionToPlay swaps it into
     * videoCourseSectionListResult when a section of a chapter other than the playing one is
     * tapped.
     */
    private var expandedSectionListResult: VideoCourseSectionListResult? = null
    private var videoPlayCatalogueDialog: VideoPlayCatalogueDialog? = null
    /**
     * Portrait height of the player container in pixels, computed in initView before the first
     * setVideoContainerLayout(false).
     */
    private var videoLayoutHeight: Int = 0
    /**
     * Main-looper handler that runs the self-reposting progress-save task. onDestroy clears it.
     */
    private var repeatHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Speed picker dialog, rebuilt on every speed click and dismissed on completion or list end.
     */
    internal var alivcShowMoreDialog: AlivcShowMoreDialog? = null
    /**
     * Last play info accepted by setVideoPlayInfo, which means it had a non-empty fileId and
     * playAuth. The no-wifi play button resumes from it.
     */
    private var currentVideoCoursePlayInfo: VideoCoursePlayInfo? = null

    /**
     * Registered with this activity as lifecycle owner, so the dispatcher removes the callback
     * when the activity is destroyed.
     */
    private fun setOnBackPressedDispatcher() {
        try {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A hidden vertical title means the player is full screen. In that case back
                    // returns to portrait and shows the status bar instead of leaving.
                    if (!checkDirectionShowProgressDialog()) {
                        showWindowStatusBars()
                        mDataBinding?.videoPlayer?.changedToPortrait(true)
                    } else {
                        // The callback disables itself before re-dispatching. If it stayed
                        // enabled, onBackPressed would route straight back into this handler
                        // instead of the default back handling that closes the page.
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
     * Reads the activity's own intent, not the parameter. Each extra is copied only when
     * non-empty, so a missing or empty extra keeps the "" default.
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
        // The binding has to exist before initView, because initView reads the layout through it.
        mDataBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_video_course_play)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create builds a new view model directly, without a ViewModelStore. Each
        // activity instance therefore gets its own, and it is not kept across configuration
        // changes.
        videoCourseViewModel =
                ViewModelProvider.AndroidViewModelFactory(application).create(
                        VideoCourseViewModel::class.java)
        // The view model is created first because initView ends by calling
        // getVideoCourseDetailAllInfo through it.
        setOnBackPressedDispatcher()
        initView()
        registerEventBus()
        // Posted after registerEventBus. This page's own onMessageEvent reacts only to
        // PAY_CHECKED_SUCCEED, so the message matters only to other subscribers.
        notifyOpenPlayVideo()
    }

    private fun notifyOpenPlayVideo() {
        // Announces on the default EventBus that a course play page has opened.
        val msg = EventBusMsg("NOTIFY_OPEN_PLAY_VIDEO")
        EventBus.getDefault().post(msg)
    }

    /**
     * Passed to the player once in initAliyunPlayerView and not changed afterwards in the shown
     * code.
     */
    private var mNeedOnlyFullScreen: Boolean = true

    @SuppressLint("SourceLockedOrientationActivity")
    private fun initView() {
        // The height is computed before setVideoContainerLayout(false) because that call applies
        // it to the container.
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
        // showHistory is turned off here. isSmallText starts false, and showCatalogueDialog flips
        // it to true only while the same adapter is inside the catalogue dialog.
        playVideoCourseCatalogueAdapter = PlayVideoCourseCatalogueAdapter(this).apply { showHistory = false }
        playVideoCourseCatalogueAdapter?.isSmallText = false
        playVideoCourseCatalogueAdapter?.setOnItemClickCallBack(object : PlayVideoCourseCatalogueAdapter.OnItemClickCallBack {
            override fun onClickToNext(listItem: VideoCourseChapterListResult.InfoBean, position: Int) {
                // justToNext is true, so tapping a chapter row only expands or collapses it. The
                // fetched sections go to expandedSectionListResult unless the row is the playing
                // chapter, and nothing starts playing.
                checkClickToNextList(listItem, position, true, "", "", "", false, true)
            }

            override fun onClickSectionToPlay(
                    sectionListItem: VideoCourseSectionListResult.InfoBean?,
                    outPosition: Int,
                    innerPosition: Int,
                    chapterListResult: VideoCourseChapterListResult.InfoBean?
            ) {
                // A section tap leads to playback through clickSectionToPlay and getVideoPlayInfo.
                clickSectionToPlay(sectionListItem, outPosition, innerPosition, chapterListResult)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = playVideoCourseCatalogueAdapter
        // The RecyclerView lives inside nestedScrollView, which is why scrollToPositionPoint
        // scrolls that outer view rather than the list.
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = layoutManager
        mDataBinding?.payLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The pay bar always uses the page's idKey as the goods id.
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
                        // The "play again" button on the end-of-list overlay restarts from the
                        // first chapter through replayList.
                        replayList()
                    }

                })
        mDataBinding?.overPlayLayout?.overPlayBackImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mDataBinding?.videoPlayer?.changedToPortrait(true)
            }

        })
        // Hidden at start. The orientation listener shows it only in full screen.
        mDataBinding?.overPlayLayout?.overPlayTopLayout?.visibility = View.GONE
        initAliyunPlayerView()
        initPlayerConfig()
        // Starts the chain detail, chapter choice, section list, play info, player. Everything
        // after this point is asynchronous.
        getVideoCourseDetailAllInfo()
        // Starts the 9-second progress-save loop. Until a video is set, videoOwnerId is presumably
        // empty and checkSaveVideoCourseHistory skips saving.
        setRepeatSaveHandle()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one pay success causes exactly one reload.
        if (paySucceed) {
            paySucceed = false
            //支付成功返回后,重新获取一下数据
            getVideoCourseDetailAllInfo()
        }
    }


    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Events that arrive while finishing are ignored.
        if (isFinishing) {
            return
        }
        if ("PAY_CHECKED_SUCCEED" == msg?.message) {
            // Only a flag is set here. The reload waits for onResume, when the user comes back
            // from the pay screen.
            paySucceed = true
        }
    }

    private fun makePayInfo(idValue: String?) {
        try {
            // The player is stopped before leaving for the pay screen. A failure is only printed
            // and does not block payment.
            mDataBinding?.videoPlayer?.onStop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The guard checks the idKey field, not idValue. Both callers pass idKey, so the two agree
        // in the shown code.
        if (!TextUtils.isEmpty(idKey)) {
            // Request parameters for the pay route: goods type course_video, pay_type wx_app, this
            // course as goods_id and a quantity of "1".
            val params: MutableMap<String, Any?> = HashMap()
            params["type"] = "course_video"
            params["pay_type"] = "wx_app"
            params["goods_id"] = idValue
            params["goods_num"] = "1"
            val payHolder = PayHolder()
            payHolder.payId = (idValue)
            // The price is copied only when the detail has a non-empty price. Otherwise PayHolder
            // keeps its own default.
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
                payHolder.price = videoCourseDetail?.info?.price
            }
            payHolder.parameters = (params)
            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payHolder)
            // The PayHolder travels as a Serializable bundle extra under payParametersInfo to the
            // route path /needLogin/payView.
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    private fun clickSectionToPlay(sectionListItem: VideoCourseSectionListResult.InfoBean?,
                                   outPosition: Int,
                                   innerPosition: Int,
                                   chapterListResult: VideoCourseChapterListResult.InfoBean?) {

        // The chapter id and the section id both have to be non-empty. A tap missing either does
        // nothing.
        if (!TextUtils.isEmpty(chapterListResult?.id) &&
                !TextUtils.isEmpty(sectionListItem?.id)
        ) {
            // Dismisses the catalogue dialog, because the tap may have come from inside it.
            clearDialogAction()
            // A tap in a chapter other than the playing one means that chapter's sections become
            // the active list. Later next-section lookups then walk the chapter now playing. If no
            // expanded list was stored, the active list stays as it was.
            if (!TextUtils.equals(chapterListResult?.id, playVideoCourseCatalogueAdapter?.playingChapterId) && expandedSectionListResult != null) {
                videoCourseSectionListResult = expandedSectionListResult
            }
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
        // Both ids are required. Without either, no request is made and the current video keeps
        // playing.
        if (!TextUtils.isEmpty(chapterId)
                && !TextUtils.isEmpty(sectionId)) {
            // The blocking progress dialog is shown only in portrait, so a full-screen
            // auto-advance does not cover the video.
            if (checkDirectionShowProgressDialog()) {
                showProgressDialog()
            }
            changeWindowStatusBars()
            // Each call adds a new observer owned by this activity to the LiveData the view model
            // returns.
            videoCourseViewModel?.getVideoCoursePlayInfo(videoId, sectionId)?.observe(this) {
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                // When code equals "000000" the result is applied. Otherwise a local error code of
                // "-000002" shows a fixed retry message, and anything else shows the server's msg.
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

    // Stores the play info, configures the player, auth and trailer settings,
    // then resumes or seeks to the viewing history.
    private fun setVideoPlayInfo(result: VideoCoursePlayInfo?, chapterId: String?, sectionId: String?,isNoCheckedChapter:Boolean, isAuto:Boolean) {
        // Reset before validation, so a result rejected below leaves the catalogue's played-to-end
        // mark cleared.
        playVideoCourseCatalogueAdapter?.videoPlayOver = false
        // A result missing fileId or playAuth is dropped whole. The player keeps its previous
        // source and currentVideoCoursePlayInfo is not replaced.
        if (!TextUtils.isEmpty(result?.info?.videoCourseUrlInfoResult?.info?.fileId)) {
            if (!TextUtils.isEmpty(result?.info?.playAuth)) {
                // The section id is stamped onto the info so clickNoWifiToPlay can later save
                // history for the right section from currentVideoCoursePlayInfo alone.
                result?.info?.sectionId = sectionId

                currentVideoCoursePlayInfo = result

                // Written as false every time a new video is accepted.
                MMKVHelper.putBoolean("KEY_HIDE_VIDEO_RECORD_LAYOUT",false)


                // Decides whether the no-wifi overlay shows. The check further down starts
                // playback only while that overlay is gone.
                setNotWifiLayout(result?.info?.videoCourseUrlInfoResult?.info?.size)

                changeWindowStatusBars()


                // Credentials for the player: video id from fileId, plus the server-issued
                // playAuth.
                val vidAuth = VidAuth()
                vidAuth.setVid(result?.info?.videoCourseUrlInfoResult?.info?.fileId)
                vidAuth.setPlayAuth(result?.info?.playAuth)
                // A cover is set only when the server sent a non-empty URI. Otherwise the player
                // keeps whatever cover it had.
                if (!TextUtils.isEmpty(result?.info?.videoCourseUrlInfoResult?.info?.cover)) {
                    mDataBinding?.videoPlayer?.setCoverUri(result?.info?.videoCourseUrlInfoResult?.info?.cover)
                }
                //添加试看配置
                mDataBinding?.videoPlayer?.setSeekBarDrag(true)
                LogDebug.d("mDataBindingunlocked1:${videoCourseDetail?.info?.unlocked}")
                LogDebug.d("mDataBindingunlocked2:${"1" != videoCourseDetail?.info?.unlocked}")

                // The shared IS_TRAILER flag is reset for every video before the lock check, so an
                // unlocked course never inherits a previous trailer state.
                GlobalPlayerConfig.IS_TRAILER = false
                if ("1" != videoCourseDetail?.info?.unlocked) {
                    LogDebug.d("mDataBindingunlocked3:${videoCourseDetail?.info?.unlocked}")
                    // Only locked courses reach this point, and a preview limit applies only when
                    // mPreviewTime is positive and the duration exceeds it. Example with
                    // mPreviewTime 180: duration "600" gets a 180 preview with dragging disabled,
                    // while duration "120" or an unparsable duration gets no limit and plays in
                    // full.
                    if (checkCanTrailer(result?.info?.videoCourseUrlInfoResult?.info?.duration) && GlobalPlayerConfig.mPreviewTime > 0) {
                        GlobalPlayerConfig.IS_TRAILER = checkCanTrailer(result?.info?.videoCourseUrlInfoResult?.info?.duration)
                        val mPlayConfig = VidPlayerConfigGen()
                        mPlayConfig.setPreviewTime(GlobalPlayerConfig.mPreviewTime) //设置试播时长
                        vidAuth.setPlayConfig(mPlayConfig)

                        //试看时禁止拖动进度条
                        mDataBinding?.videoPlayer?.setSeekBarDrag(false)
                    }


                }

                // The auth is set after the preview config is attached to it, so the limit takes
                // effect for this source.
                mDataBinding?.videoPlayer?.setAuthInfo(vidAuth)
                // The section id becomes the player's owner id. The periodic saver, trailer end
                // and completion read it back as the section whose progress they save.
                mDataBinding?.videoPlayer?.setVideoOwnerId(sectionId)

                mDataBinding?.videoPlayer?.setVideoDuration(result?.info?.videoCourseUrlInfoResult?.info?.duration)
                // True only when duration and browse_time are equal strings. For example "600" and
                // "600" give true, while "600" and "599" give false.
                playVideoCourseCatalogueAdapter?.videoPlayOver =
                    checkVideoPlayOver(result?.info?.videoCourseUrlInfoResult?.info?.duration, result?.info?.videoCourseUrlInfoResult?.info?.browse_time)
                playVideoCourseCatalogueAdapter?.playingChapterId = chapterId
                playVideoCourseCatalogueAdapter?.playingSectionId = sectionId
                // A full refresh moves the playing highlight to the new chapter and section.
                playVideoCourseCatalogueAdapter?.notifyDataSetChanged()

                LogDebug.d("----------------VideoCoursePlay1")
                // With the no-wifi overlay showing, nothing starts here. Playback then waits for
                // clickNoWifiToPlay, which repeats this same history branch.
                if (mDataBinding?.noWifiLayout?.root?.visibility == View.GONE) {
                    LogDebug.d("----------------VideoCoursePlay2")
                    // History counts only when 0 < browse_time < duration. Example: duration
                    // "600", browse_time "95" saves "95" and seeks to 95000 ms. browse_time "600"
                    // or "0" instead saves "1" and plays from the start.
                    if (checkSeekToHistory(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)) {
                        LogDebug.d("----------------VideoCoursePlay3:${getBrowseTime(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)}")
                        saveVideoCourseHistoryStart(
                            currentVideoCoursePlayInfo?.info?.sectionId,
                            getBrowseTime(currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.duration, currentVideoCoursePlayInfo?.info?.videoCourseUrlInfoResult?.info?.browse_time)
                        )//先把上次播放的时间传上去

                        // isAuto is passed as false, so seekToHistory always applies the seek when
                        // called from here.
                        seekToHistory(currentVideoCoursePlayInfo, GlobalPlayerConfig.IS_TRAILER,false)
                    } else {
                        LogDebug.d("----------------VideoCoursePlay4")
                        // The empty time is turned into "1" by saveVideoCourseHistoryStart, so a
                        // start record is still sent.
                        saveVideoCourseHistoryStart(sectionId, "")
                        mDataBinding?.videoPlayer?.goContinuePlay()
                    }
                }
            }
        }
    }

    /**
     * 检测视频是否播放完毕
     */
    private fun checkVideoPlayOver(duration: String?, browseTime: String?): Boolean {
        // Compares the two strings literally, without parsing. Empty or missing values mean not
        // finished.
        if (TextUtils.isEmpty(duration)) {
            return false
        }
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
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
        // When isAuto is true the method does nothing. Every caller in the shown code passes
        // false.
        LogDebug.d("seekToHistory:isTrailer:" + isTrailer + "isAuto:" + isAuto)
        if (!isAuto) {
            val duration = result?.info?.videoCourseUrlInfoResult?.info?.duration
            val browseTime = result?.info?.videoCourseUrlInfoResult?.info?.browse_time
            // Uses the same 0 < browse_time < duration window as the callers, and then also
            // requires a positive millisecond value.
            if (checkSeekToHistory(
                    duration,
                    browseTime
                )
            ) {
                LogDebug.d("seekToHistory1:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                if (getSeekToHistory(result?.info?.videoCourseUrlInfoResult?.info?.browse_time) > 0) {
                    LogDebug.d(
                        "seekToHistory2:isTrailer:" + isTrailer + "isAuto:" + isAuto + "---time:" + getSeekToHistory(
                            result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                        )
                    )
                    // In trailer mode a history already past the preview length jumps to
                    // mPreviewTimeLittle seconds, converted to milliseconds. Example: mPreviewTime
                    // 180 and browse_time "200" seeks to mPreviewTimeLittle*1000. A browse_time of
                    // "95" instead calls seekToTrailer(95000).
                    if (isTrailer) {
                        //如果试看，则判断试看是否播放完毕，播放完毕了自动跳转到最后一秒
                        if (checkIsTrailerOver(result?.info?.videoCourseUrlInfoResult?.info?.browse_time)) {
                            LogDebug.d("seekToHistory3:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                            mDataBinding?.videoPlayer?.seekTo(GlobalPlayerConfig.mPreviewTimeLittle * 1000)
                            mDataBinding?.videoPlayer?.setVideoPosition(GlobalPlayerConfig.mPreviewTimeLittle * 1000)
                        } else {
                            LogDebug.d("seekToHistory4:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                            mDataBinding?.videoPlayer?.seekToTrailer(
                                getSeekToHistory(
                                    result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                                )
                            )
                            // setVideoPosition records the same millisecond value the seek used,
                            // keeping the player's stored position in step with the jump.
                            mDataBinding?.videoPlayer?.setVideoPosition(
                                getSeekToHistory(
                                    result?.info?.videoCourseUrlInfoResult?.info?.browse_time
                                )
                            )
                        }
                    } else {
                        LogDebug.d("seekToHistory5:isTrailer:" + isTrailer + "isAuto:" + isAuto)
                        // A normal seek, with browse_time converted from seconds to milliseconds.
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
        // Parses browse_time as an Int and compares it with mPreviewTime in the same unit. A value
        // that is not a number prints the exception and counts as not over.
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
        try {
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
        // Returns browse_time only when it lies strictly between 0 and duration, and "1" in every
        // other case. Example: duration "600" gives "95" for "95" and "1" for "600", "0", "" or
        // "abc".
        if (TextUtils.isEmpty(duration)) {
            return "1"
        }
        if (TextUtils.isEmpty(browseTime)) {
            return "1"
        }
        try {
            if (browseTime!!.toLong() > 0 && browseTime!!.toLong() < duration!!.toLong()) {
                return browseTime
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "1"
    }

    /**
     * Converts seconds to player milliseconds. "95" gives 95000, while empty, non-positive or
     * unparsable input gives 0. Int multiplication wraps: "2147484" times 1000 exceeds Int range,
     * turns negative, and also gives 0.
     */
    private fun getSeekToHistory(browseTime: String?): Int {
        if (TextUtils.isEmpty(browseTime)) {
            return 0
        }
        try {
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

    /**
     * Gate for resuming from history: true only for 0 < browse_time < duration, both parsed as
     * Long. An empty or unparsable value is false.
     */
    private fun checkSeekToHistory(duration: String?, browseTime: String?): Boolean {
        if (TextUtils.isEmpty(duration)) {
            return false
        }
        if (TextUtils.isEmpty(browseTime)) {
            return false
        }
        try {
            if (browseTime!!.toLong() > 0 && browseTime!!.toLong() < duration!!.toLong()) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * An empty time becomes "1" so the empty-time guard in saveVideoCourseHistory does not drop
     * the start record.
     */
    private fun saveVideoCourseHistoryStart(sectionId: String?, timeValue: String?) {
        if (!TextUtils.isEmpty(timeValue)) {
            saveVideoCourseHistory(sectionId, timeValue, false)
        } else {
            saveVideoCourseHistory(sectionId, "1", false)
        }
    }


    /**
     * True when the vertical title is visible, which is portrait. The class uses it as its
     * portrait test throughout, not only for progress dialogs.
     */
    private fun checkDirectionShowProgressDialog(): Boolean {
        return mDataBinding?.verticalTitleLayout?.visibility == View.VISIBLE
    }

    /**
     * 改变屏幕状态栏，竖屏显示，横屏隐藏
     */
    private fun changeWindowStatusBars() {
        // Portrait shows the status bar and full screen hides it. Both go through the 100 ms
        // deferred helpers.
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
        // A locked video gets a preview limit only when its duration, parsed as Long, is strictly
        // longer than mPreviewTime. An empty or unparsable duration gives false.
        try {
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
        // Nothing is saved or updated without both a time and a section id.
        if (TextUtils.isEmpty(times)) {
            return
        }
        if (TextUtils.isEmpty(sectionId)) {
            return
        }
        // The catalogue's local copy is updated before the server call, so the list shows new
        // progress even if the request fails.
        changePlayingShowProgress(sectionId!!, times!!, isOver)
        val model = videoCourseViewModel ?: return
        // Saves under type "section" with the time string as given, in the same unit as
        // browse_time.
        val mResult = model.saveVideoCourseHistory(
            "section",
            sectionId,
            times
        )
        // The empty observer only subscribes to the returned LiveData; its result is ignored.
        mResult?.observe(this, Observer { })
    }

    /**
     * 点击无Wifi播放按钮事件
     */
    private fun clickNoWifiToPlay() {
        try {
            // Both overlays are hidden first, so a tap still removes them even when the checks
            // below return early.
            mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE

            // Resumes the video that setVideoPlayInfo held back because of the overlay. The player
            // already has its auth, so only the start or seek is done here.
            val videoInfo = currentVideoCoursePlayInfo
            val fileId = videoInfo?.info?.videoCourseUrlInfoResult?.info?.fileId
            if (TextUtils.isEmpty(fileId)) {
                return
            }
            val playAuth = videoInfo?.info?.playAuth
            if (TextUtils.isEmpty(playAuth)) {
                return
            }
            // Same history branch as setVideoPlayInfo: a browse_time inside the video is saved and
            // then sought to, otherwise play continues from the current position.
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
                mDataBinding?.videoPlayer?.goContinuePlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //设置播放容器的全屏或者半屏
    private fun setVideoContainerLayout(isFullScreen: Boolean) {
        // Full screen fills the parent in both directions. Portrait keeps full width and uses the
        // height computed in initView.
        if (isFullScreen) {
            val layoutParams = mDataBinding?.videoContainerLayout?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            mDataBinding?.videoContainerLayout?.layoutParams = layoutParams
        } else {
            val layoutParams = mDataBinding?.videoContainerLayout?.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = videoLayoutHeight
            mDataBinding?.videoContainerLayout?.layoutParams = layoutParams
        }
    }

    private fun initAliyunPlayerView() {
        // Brightness mode is switched to manual before the player is configured, so the player's
        // brightness gesture can change it.
        setManualBright()
        mDataBinding?.videoPlayer?.keepScreenOn = true
        mDataBinding?.videoPlayer?.setTheme(Theme.Blue)//设置播放器主题
        // Auto-play is off. Playback starts only through goContinuePlay or a history seek after
        // credentials are set.
        mDataBinding?.videoPlayer?.setAutoPlay(false)
        mDataBinding?.videoPlayer?.needOnlyFullScreenPlay(mNeedOnlyFullScreen)
        // After a brightness, volume or seek gesture in full screen the status bar may have
        // reappeared, so it is hidden again. Portrait needs no action.
        mDataBinding?.videoPlayer?.setOnGestureEndListener {
            //手势调整亮度/音量/快进 调整结束之后的回调
            if (!checkDirectionShowProgressDialog()) {
                hideWindowStatusBars()
            }
        }
        mDataBinding?.videoPlayer?.setOnSeekStartListener(object :
            AliyunVodPlayerView.OnSeekStartListener {
            // Progress is saved before the position changes, so the saved time reflects where the
            // user was watching.
            override fun onSeekStart(position: Int) {
                // 快进时保存转台
                checkSaveVideoCourseHistory()
            }
        })
        //点击播放速度
        mDataBinding?.videoPlayer?.setOnVideoSpeedClickListener {
            // The speed sheet opens in small mode in portrait and in full mode otherwise.
            val mMode = if (checkDirectionShowProgressDialog()) {
                AliyunScreenMode.Small
            } else {
                AliyunScreenMode.Full
            }
            if (alivcShowMoreDialog == null || !alivcShowMoreDialog!!.isShowing) {
                alivcShowMoreDialog?.dismiss()
            }
            // A new dialog is built on every click and replaces the reference to the old one.
            alivcShowMoreDialog = AlivcShowMoreDialog(this@VideoCoursePlayPage, mMode)
            // On dismiss the status bar is restored to match the current orientation.
            alivcShowMoreDialog?.setOnDismissListener {
                if (checkDirectionShowProgressDialog()) {
                    showWindowStatusBars()
                } else {
                    hideWindowStatusBars()
                }
            }
            // The view receives the current speed (1.0 if it cannot be read) and whether the page
            // is in landscape.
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
                // This listener keeps verticalTitleLayout's visibility in step with the screen
                // mode. That visibility is what checkDirectionShowProgressDialog reads, so the
                // listener decides what the rest of the class treats as portrait.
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
            // Preview "buy" button. Full screen returns to portrait before the pay screen opens.
            override fun onOpenVipClick() {
                // 横屏时先切换回竖屏，再发起支付
                if (!checkDirectionShowProgressDialog()) {
                    mDataBinding?.videoPlayer?.changedToPortrait(true)
                }
                makePayInfo(idKey)
            }

            override fun onTrailerPlayAgainClick() {

            }

            // When the preview ends, mPreviewTime is saved as the watched time for the current
            // section.
            override fun onTrailerEnd() {
                LogDebug.d("onTrailerEnd:onTrailerEndonTrailerEnd")
                saveVideoCourseHistoryTrailerEnd()
            }

        })
        mDataBinding?.videoPlayer?.setOnCompletionListener {//视频播放结束

            // A speed dialog still open when the video ends is closed.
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
                // Completion is saved before advancing. The advance changes videoOwnerId only when
                // its play-info request returns.
                checkVideoPlayListAuto()
            }
        }
        //开始监听网络
        mDataBinding?.videoPlayer?.startNetWatch()
    }

    // 保存试看的播放数据
    private fun saveVideoCourseHistoryTrailerEnd() {
        // The owner id is the section id that setVideoPlayInfo set on the player.
        val videoOwnerId: String? = mDataBinding?.videoPlayer?.videoOwnerId
        saveVideoCourseHistory(videoOwnerId, GlobalPlayerConfig.mPreviewTime.toString(), false)
    }

    // 是否解锁视频
    private fun hasVideoUnlocked(): Boolean {
        // Only the exact string "1" counts as unlocked. A null detail counts as locked.
        val unlocked = videoCourseDetail?.info?.unlocked
        return "1" == unlocked
    }

    private fun getVideoCurrentSpeed(): Float {
        return try {
            // A null binding or player throws at the !! operator, and the catch returns normal
            // speed 1.0.
            mDataBinding?.videoPlayer!!.currentSpeed
        } catch (e: Exception) {
            e.printStackTrace()
            1.0f
        }
    }

    private fun showWindowStatusBars() {
        try {
            // Posted on showContentLayout with a 100 ms delay. Both helpers use the same delay, so
            // the later call wins when show and hide are requested close together. With a null
            // binding nothing is posted.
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
            // Same deferral as showWindowStatusBars, but hides the status bar.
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
        // Restarts at chapter 1. autoNextList fetches that chapter's sections and plays the first
        // one. An empty chapter list does nothing.
        val firstChapterId = getFirstChapterId()
        val firstChapterInfo = getFirstChapterInfo()
        if (!TextUtils.isEmpty(firstChapterId) && !TextUtils.isEmpty(firstChapterInfo?.id)) {
            autoNextList(firstChapterId, firstChapterInfo)
        }
    }

    /**
     * 自动播放视频下一个
     */
    private fun checkVideoPlayListAuto() {
        // Without a playing section there is nothing to advance from, so the end-of-list screen
        // shows.
        if (TextUtils.isEmpty(playVideoCourseCatalogueAdapter?.playingSectionId)) {
            playListOver()
            return
        }
        // Decision tree. Example with sections [s1, s2, s3]: playing s2 leads to s3 in the same
        // chapter. Playing s3 on the last chapter leads to the end screen, and on an earlier
        // chapter to the first section of the next one.
        if (checkIsLastSection()) {
            //最后一个课程
            if (checkIsLastChapter()) {
                //最后一个列表
                playListOver()
            } else {
                //获取下个列表
                val nextChapterId = getNextChapterId(playVideoCourseCatalogueAdapter?.playingChapterId)
                // The next chapter's id and object come from the same index lookup. Both must be
                // non-empty, otherwise the list ends.
                val nextChapterInfo = getNextChapterInfo(playVideoCourseCatalogueAdapter?.playingChapterId)
                if (!TextUtils.isEmpty(nextChapterId)&&!TextUtils.isEmpty(nextChapterInfo?.id)) {
                    autoNextList(nextChapterId, nextChapterInfo)
                }else{
                    playListOver()
                }
            }
        } else {
            //播放下一章节课程
            val nextSectionId = getNextSectionId(playVideoCourseCatalogueAdapter?.playingSectionId)
            // Both the section id and its video id are needed. If the playing section is not in
            // videoCourseSectionListResult both lookups return "", and control falls through to
            // the chapter branch below.
            val nextSectionVideoId = getNextSectionVideoId(playVideoCourseCatalogueAdapter?.playingSectionId)
            if (!TextUtils.isEmpty(nextSectionId)&&!TextUtils.isEmpty(nextSectionVideoId)) {
                // isAuto is true here, the same as for every auto-advance in the shown code.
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
        // The no-wifi overlay is hidden so the end-of-list overlay is the one the user sees.
        mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
        mDataBinding?.overPlayLayout?.root?.visibility = View.VISIBLE
        closeDialogs()
    }

    /**
     * 播放结束后关闭对话框
     */
    private fun closeDialogs() {
        try {
            // Both dialogs are dismissed inside one try. A failure dismissing the first leaves the
            // second open.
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
        // An empty chapter id makes no request. Callers already check it.
        if (!TextUtils.isEmpty(nextChapterId)) {
            // The progress dialog shows only in portrait, as in getVideoPlayInfo.
            if (checkDirectionShowProgressDialog()) showProgressDialog()
            //状态栏颜色
            changeWindowStatusBars()
            videoCourseViewModel?.getVideoCourseSectionList(nextChapterId)?.observe(this, Observer {
                if (isFinishing) return@Observer
                dismissProgressDialog()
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
        // A chapter with no sections stops here. Nothing plays and the end screen is not shown.
        if (it == null || it.info == null || it.info?.isEmpty() == true) return
        // Only one chapter stays expanded. All others are collapsed and cleared before this one
        // opens.
        clearOutSecondList()
        nextChapterInfo?.isExpanded = true
        nextChapterInfo?.sectionList = it.info
        playVideoCourseCatalogueAdapter?.playingChapterId = chapterId
        // Auto-advance always starts a chapter at its first section and ignores the section-level
        // history.
        playVideoCourseCatalogueAdapter?.playingSectionId = it.info?.get(0)?.id
        val videoId = it.info?.get(0)?.video_id
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
        // Scrolls to the newly expanded chapter after the refresh.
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
                // indexOf returns -1 when the chapter object is not in the adapter data, and
                // scrollToPositionPoint ignores negative positions.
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
            // A null or empty chapter list returns null.
            if (videoCourseChapterListResult == null || videoCourseChapterListResult!!.info == null || videoCourseChapterListResult!!.info!!.isEmpty()) return null
            var position = -1
            // If ids repeat, the last matching index wins.
            videoCourseChapterListResult?.info?.withIndex()?.forEach {
                if (TextUtils.equals(itemId, it.value?.id)) {
                    position = it.index
                }
            }
            return if (position != -1) {
                // For the last chapter, get(position + 1) is out of range. The catch prints it and
                // returns null, which makes the caller show the end screen.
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
        // Returns the first chapter object, or null for a missing or empty list.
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
        // Returns the first chapter's id, or "" for a missing or empty list.
        return try {
            if (videoCourseChapterListResult == null
                || videoCourseChapterListResult!!.info == null
                || videoCourseChapterListResult!!.info!!.isEmpty()) {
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
            // Same index search as getNextChapterInfo, but returns the next chapter's id. An empty
            // list, an id not found, or being on the last chapter all give "".
            if (videoCourseChapterListResult == null || videoCourseChapterListResult!!.info == null || videoCourseChapterListResult!!.info!!.isEmpty()) return ""
            var position = -1
            videoCourseChapterListResult?.info?.withIndex()?.forEach {
                if (TextUtils.equals(itemId, it.value?.id)) {
                    position = it.index
                }
            }
            return if (position != -1) {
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
        // A missing or empty chapter list counts as being on the last chapter, so auto-advance
        // ends instead of searching.
        if (videoCourseChapterListResult == null
            || videoCourseChapterListResult?.info == null
            || videoCourseChapterListResult?.info?.isEmpty() == true) return true
        // Compares the playing chapter id with the id of the final chapter in the list.
        return TextUtils.equals(
            playVideoCourseCatalogueAdapter?.playingChapterId,
            videoCourseChapterListResult?.info?.last()?.id
        )
    }

    //获取下一节的视频Id
    private fun getNextSectionVideoId(itemId: String?): String? {
        // Finds the playing section's index in the active list and returns the video_id of the one
        // after it. Being on the last section throws out of range, and the catch makes it "".
        try {
            val list =
                videoCourseSectionListResult?.info
            if (list != null && list.size > 0) {
                val sectionId = itemId
                var currentPosition = -1
                videoCourseSectionListResult?.info?.forEachIndexed { index, resultBean ->
                    if (TextUtils.equals(sectionId, resultBean?.id)) {
                        currentPosition = index
                    }
                }
                if (currentPosition != -1) {
                    //获取下一个Id
                    return videoCourseSectionListResult?.info?.get(currentPosition + 1)?.video_id
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //获取下一节的Id
    private fun getNextSectionId(itemId: String?): String? {
        // Twin of getNextSectionVideoId, but returns the next section's id. Missing, not found or
        // last all give "".
        try {
            val list =
                videoCourseSectionListResult?.info
            if (list != null && list.size > 0) {
                val sectionId = itemId
                var currentPosition = -1
                videoCourseSectionListResult?.info?.forEachIndexed { index, resultBean ->
                    if (TextUtils.equals(sectionId, resultBean?.id)) {
                        currentPosition = index
                    }
                }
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


    //检查当前是不是最后一节
    private fun checkIsLastSection(): Boolean {
        // An empty or missing active list counts as the last section, which sends control to the
        // chapter branch.
        var isLastSection = true
        val list =
            videoCourseSectionListResult?.info
        if (list != null && list.size > 0) {
            val nowPlayId = playVideoCourseCatalogueAdapter?.playingSectionId
            val nextSectionId =
                videoCourseSectionListResult?.info?.last()?.id
            isLastSection = TextUtils.equals(nowPlayId, nextSectionId)
        }
        return isLastSection
    }

    //保存视频播放完成
    private fun saveVideoCompletionAction() {
        // Needs both the owner section id and the player's duration string. That duration is saved
        // as the watched time with isOver true, which marks the section finished in the catalogue.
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


    private fun showCatalogueDialog() {

        // The dialog opens only when chapters have loaded.
        if (videoCourseChapterListResult != null && videoCourseChapterListResult?.info?.isNotEmpty() == true) {
            if (videoPlayCatalogueDialog != null && videoPlayCatalogueDialog?.isShowing!!) {
                videoPlayCatalogueDialog?.dismiss()
            }

            // A fresh dialog is built on every open and replaces any previous reference.
            videoPlayCatalogueDialog = VideoPlayCatalogueDialog(this)
            var total = ""
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
                // Example: chapter "5" and section "30" give the title 课程目录(共5章 30节课). Either part
                // is left out when empty.
                total += "(共" + videoCourseDetail?.info?.chapter + "章 "
            }
            if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
                total += videoCourseDetail?.info?.section + "节课)"
            }
            videoPlayCatalogueDialog?.setShowName("课程目录$total")

            // On dismiss the status bar is restored to match the orientation, and the shared
            // adapter goes back to normal text for the on-page list.
            videoPlayCatalogueDialog?.setOnDismissListener { dialog ->
                if (checkDirectionShowProgressDialog()) {
                    showWindowStatusBars()
                } else {
                    hideWindowStatusBars()
                }

                playVideoCourseCatalogueAdapter?.isSmallText = false
                playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
            }
            // The page and the dialog share this one adapter. It is switched to small text just
            // before being handed to the dialog.
            playVideoCourseCatalogueAdapter?.isSmallText = true
            videoPlayCatalogueDialog?.setListData(playVideoCourseCatalogueAdapter)
            videoPlayCatalogueDialog?.show()
        }
    }

    //初始化播放器  相关配置
    private fun initPlayerConfig() {
        // All settings are copied from the shared GlobalPlayerConfig, so values changed there
        // elsewhere apply the next time this page opens.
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
            // Read-modify-write: the player's current config object is fetched, buffer, timeout,
            // retry and other fields are overwritten, and it is set back.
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
        // The shared config's cache directory is rebuilt from the app's file directory before it
        // is copied into the cache settings.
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
            // throws, the exception is printed, and the brightness mode is left unchanged.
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
        // The player is released first. After that the catalogue dialog is dismissed, the periodic
        // save loop stopped, and EventBus unregistered.
        super.onDestroy()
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
            // Passing null removes every pending callback, including the self-reposting save task,
            // so no save runs after destroy.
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

    override fun onStop() {
        super.onStop()
        try {
            // The player is stopped whenever the page is no longer visible.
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
                    // Tapping an already expanded chapter collapses it, clears its sections and
                    // refreshes only that row. No request is made.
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
        // The progress dialog shows here in either orientation, unlike getVideoPlayInfo.
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            videoCourseViewModel?.getVideoCourseSectionList(listItem?.id)?.observe(this, Observer {
                if (!isFinishing) {
                    // Dismissed after 500 ms. A response that arrives while the page is finishing
                    // skips this dismissal.
                    mDataBinding?.showContentLayout?.postDelayed({
                        dismissProgressDialog()
                    }, 500)
                    if ("000000" == it?.code) {
                        // A list fetched to play, or a plain expand of the playing chapter,
                        // becomes the active list. Expanding any other chapter only stores it in
                        // expandedSectionListResult, so auto-advance keeps following the playing
                        // chapter.
                        if (!justToNext || TextUtils.equals(listItem?.id, playVideoCourseCatalogueAdapter?.playingChapterId)) {
                            videoCourseSectionListResult = it
                        } else {
                            expandedSectionListResult = it
                        }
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
        // Only a non-empty section list expands the chapter. All other chapters are collapsed
        // first.
        if (it != null && it.info != null && it.info!!.isNotEmpty()) {
            clearOutSecondList()//清空所有二级记录
            listItem?.isExpanded = true
            listItem?.sectionList = it.info//记录二级
            // With justToNext the chapter is only shown expanded and nothing plays.
            if (!justToNext) {
                var showId: String? = null
                // Case one: chapter, section and video all given, which happens when the intent
                // named a chapter that exists. Those ids are played as given, without checking the
                // section is in this list.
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
                    showId = getLastSectionHistoryVideoId(it)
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
                    // Case three: nothing given. The first section of this chapter plays.
                    playVideoCourseCatalogueAdapter?.playingChapterId = listItem?.id
                    playVideoCourseCatalogueAdapter?.playingSectionId = it?.info?.get(0)?.id
                    showId = it?.info?.get(0)?.video_id
                }
                getVideoPlayInfo(
                    playVideoCourseCatalogueAdapter?.playingChapterId,
                    playVideoCourseCatalogueAdapter?.playingSectionId,
                    showId,
                    isNoCheckedChapter, isAuto
                )

            }
        } else {
            // An empty or missing result leaves the chapter collapsed with an empty section list.
            listItem?.isExpanded = false
            listItem?.sectionList = ArrayList()
        }
        playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
        // Scrolls the outer scroll view to this chapter row after the refresh.
        scrollToPositionPoint(position)
    }

    /**
     * 返回最近学习的section_id
     */
    private fun getLastSectionHistoryId(videoCourseSectionListResult: VideoCourseSectionListResult?): String? {
        // Returns the id of the last section flagged last_saw "1", or "" when none is flagged or
        // the list is empty.
        var sectionId: String? = ""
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
        // Same scan as getLastSectionHistoryId, but returns that section's video_id.
        var sectionId: String? = ""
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
            // Posted so the lookup runs after the list lays out the refreshed rows.
            mDataBinding?.dataRecyclerView?.post(Runnable {
                if (position >= 0) {
                    val layoutManager = mDataBinding?.dataRecyclerView?.layoutManager as LinearLayoutManager
                    // Scrolls only when the row's view is laid out and its top is below 0. A row
                    // that is off-screen or at the very top leaves the scroll unchanged.
                    if (layoutManager.findViewByPosition(position) != null) {
                        val top = layoutManager.findViewByPosition(position)!!.top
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
        // Collapses every chapter and empties its sections so only one chapter shows sections.
        // Failures are ignored without logging.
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
        // Position -1 and empty adapter data are skipped. Only the one row is refreshed.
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

    private fun getVideoCourseDetailAllInfo() {
        // No request is made without a course id. One observed result carries both the course
        // detail and the chapter list.
        if (!TextUtils.isEmpty(idKey)) {
            showProgressDialog()
            // Runs from initView and again from onResume after payment. Each run adds another
            // observer with this activity as owner.
            val videoCourseDetailObservableALL = videoCourseViewModel?.getVideoCourseDetailObservableAll(idKey)
            if (videoCourseDetailObservableALL != null) {
                videoCourseDetailObservableALL.observe(this, object : Observer<VideoCourseDetailAll> {
                    override fun onChanged(videoCourseDetailResult: VideoCourseDetailAll?) {
                        if (!isFinishing) {
                            if (mDataBinding != null && mDataBinding!!.showContentLayout != null) {
                                // The dialog is dismissed 500 ms later whatever the outcome. The
                                // result branches below run at once.
                                mDataBinding!!.showContentLayout.postDelayed({ dismissProgressDialog() }, 500)
                            }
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

    private fun setVideoCourseDetailInfoALL(videoCourseDetailAll: VideoCourseDetailAll?) {
        // Both fields are stored before the chapter choice below starts requests, because
        // setVideoPlayInfo and the next-chapter lookups read them.
        videoCourseDetail = videoCourseDetailAll?.videoCourseDetailResult
        videoCourseChapterListResult = videoCourseDetailAll?.videoCourseChapterListResult

        setVideoCourseDetailInfo(videoCourseDetailAll?.videoCourseDetailResult)

        val videoTitle = videoCourseDetailAll?.videoCourseDetailResult?.info?.title
        // The same title goes to the player's full-screen header and to the end-of-list overlay.
        setShowFullNameText(videoTitle)
        setVideoCourseChapterListInfo(videoCourseDetailAll?.videoCourseChapterListResult)
    }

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

    private fun setNotWifiLayout(videoSize: String?) {
        // On any non-wifi connection the overlay shows the expected data use. Example: if
        // formatFileSizeMB returns an empty string, the shorter generic warning is used instead.
        val isWifiConnectedOn = NetWatchdog.isWifiConnectedOn(this)
        if (!isWifiConnectedOn) {
            mDataBinding?.noWifiLayout?.root?.visibility = View.VISIBLE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE
            var videoSizeShow = FileUtilForCompress.formatFileSizeMB(videoSize)
            val tipStr =
                if (!TextUtils.isEmpty(videoSizeShow)) "正在使用非wifi网络，播完预计消耗" + videoSizeShow + "流量" else "正在使用非wifi网络,将消耗流量"
            mDataBinding?.noWifiLayout?.notWifiTipTextView?.text = tipStr
        } else {
            // On wifi both overlays are hidden, so setVideoPlayInfo starts playback at once.
            mDataBinding?.noWifiLayout?.root?.visibility = View.GONE
            mDataBinding?.overPlayLayout?.root?.visibility = View.GONE
        }
    }

    private fun setVideoCourseChapterListInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        LogDebug.d("isNoCheckedChapter1:")
        // Choice order: the intent's chapter and section if that chapter exists, otherwise the
        // chapter flagged last_saw, otherwise the first chapter. A missing or empty list gives the
        // adapter an empty list.
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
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
            // The list is handed to the adapter after the section request starts. The request is
            // asynchronous, so the adapter already holds these chapter objects when the response
            // expands one of them.
            playVideoCourseCatalogueAdapter?.setList(videoCourseChapterListResult.info)
        } else {
            playVideoCourseCatalogueAdapter?.setNewInstance(ArrayList<@JvmSuppressWildcards VideoCourseChapterListResult.InfoBean>())
        }
    }

    private fun setNoCheckedChapterInfo(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        // A chapter flagged last_saw "1" reopens where the user left off. Otherwise the first
        // chapter opens at its first section.
        if (hasLastHistory(videoCourseChapterListResult)) { //把历史的点击，否则点击第一个
            checkLastHistoryNotChecked(videoCourseChapterListResult)
        } else { //历史记录没有 直接上次点击第一
            val infoBean = videoCourseChapterListResult?.info?.get(0)
            // Position 0 and empty ids lead to case three in setVideoCourseSectionList, which
            // plays the first section.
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

    private fun checkLastHistoryNotChecked(videoCourseChapterListResult: VideoCourseChapterListResult?) {
        if (videoCourseChapterListResult != null && videoCourseChapterListResult.info != null && videoCourseChapterListResult.info!!.size > 0) {
            // Every chapter flagged last_saw starts its own request. Its id is passed as
            // videoChapterId, so setVideoCourseSectionList picks the flagged section inside it.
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
        // Opens every chapter whose id matches the intent's chapter and plays the given section
        // and video.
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

    private fun hasCheckedChapter(
        videoCourseChapterListResult: VideoCourseChapterListResult?,
        videoChapterId: String?
    ): Boolean {
        var hasCheckedChapter = false
        // True when any chapter id equals the given id. An empty id or an empty list gives false.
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

    private fun hasLastHistory(videoCourseChapterListResult: VideoCourseChapterListResult?): Boolean {
        // True when at least one chapter is flagged last_saw "1".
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

    private fun setVideoCourseDetailInfo(videoCourseDetail: VideoCourseDetailResult?) {
        //显示金额信息
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.price)) {
            // The price is shown plain and again on the buy button. Example: "99" becomes 99元 立即抢购
            // on the button.
            mDataBinding?.priceTextView?.text = videoCourseDetail?.info?.price
            mDataBinding?.payTextView?.text = videoCourseDetail?.info?.price + "元 立即抢购"
        } else {
            mDataBinding?.priceTextView?.text = ""
            mDataBinding?.payTextView?.text = ""
        }
        //显示名称信息
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.title)) {
            mDataBinding?.nameTextView?.text = videoCourseDetail?.info?.title
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        //判断是否已经购买
        if ("1" == videoCourseDetail?.info?.unlocked) {
            mDataBinding?.boughtTextView?.visibility = View.VISIBLE
            mDataBinding?.experienceTextView?.visibility = View.GONE

            mDataBinding?.payLayout?.visibility = View.GONE
            mDataBinding?.oriPriceLayout?.visibility = View.GONE
        } else {
            mDataBinding?.boughtTextView?.visibility = View.GONE
            mDataBinding?.experienceTextView?.visibility = View.VISIBLE

            mDataBinding?.payLayout?.visibility = View.VISIBLE
            mDataBinding?.oriPriceLayout?.visibility = View.VISIBLE
        }
        var desc = ""
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.chapter)) {
            // Same chapter and section summary format as the catalogue dialog title.
            desc += "(共" + videoCourseDetail?.info?.chapter + "章 "
        }
        if (!TextUtils.isEmpty(videoCourseDetail?.info?.section)) {
            desc += videoCourseDetail?.info?.section + "节课)"
        }
        if (!TextUtils.isEmpty(desc)) {
            mDataBinding?.chapterSectionTextView?.text = desc
        } else {
            mDataBinding?.chapterSectionTextView?.text = ""
        }


    }

    private fun getVideoHeightRealValue(): Int {
        // A 16:9 height from the screen width, falling back to 200 dp when that comes out as zero
        // or less.
        var videoHeight = getVideoHeightReal()
        if (videoHeight <= 0) {
            videoHeight = getVideoHeightDefault(this)
        }
        return videoHeight
    }

    private fun getVideoHeightDefault(mContext: Context): Int {
        return try {
            // Converts 200 dp to pixels. If conversion throws, a raw 200 px is used.
            DpAndPxUtils.dp2px(mContext, 200f).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            200
        }
    }
    private fun getVideoHeightReal(): Int {
        return try {
            val w: Int = ScreenUtils.getScreenWidthReal(this)
            // Integer division happens before multiplying. A width of 1080 gives 1080 / 16 = 67,
            // then 67 * 9 = 603, not 607.5. Any failure returns 0 so the caller falls back.
            w / 16 * 9
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }



    private fun setRepeatSaveHandle() {//每9秒执行一次
        // The first save runs 100 ms after setup, then the task reposts itself every 9000 ms until
        // clearHandler removes it.
        repeatHandler.postDelayed(object : Runnable {
            override fun run() {
                checkSaveVideoCourseHistory()
                repeatHandler.postDelayed(this, 9000L)
            }
        }, 100)
    }

    private fun checkSaveVideoCourseHistory() {
        try {
            // Saves the player's played-duration value for the section set as owner id. Either
            // value missing or empty skips the save.
            val sectionId: String? = mDataBinding?.videoPlayer?.videoOwnerId
            val time: String? = mDataBinding?.videoPlayer?.videoPlayedDurationValue
            playVideoCourseCatalogueAdapter?.playingChapterId
            if (sectionId != null && time != null) {
                if (!TextUtils.isEmpty(sectionId) && !TextUtils.isEmpty(time)) {
                    saveVideoCourseHistory(sectionId, time, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun changePlayingShowProgress(sectionId: String?, time: String?, isOver: Boolean) {
        try {
            // Updates every loaded section whose id matches. Collapsed chapters have empty section
            // lists, so in practice only the expanded chapter is searched.
            if (!TextUtils.isEmpty(sectionId)) {
                if (playVideoCourseCatalogueAdapter != null) {
                    if (playVideoCourseCatalogueAdapter!!.getData() != null) {
                        if (playVideoCourseCatalogueAdapter!!.getData().size > 0) {
                            run {
                                var i = 0
                                while (i < playVideoCourseCatalogueAdapter!!.getData().size) {
                                    if (playVideoCourseCatalogueAdapter!!.getData()[i] != null) {
                                        if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList() != null) {
                                            if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList().size > 0) {
                                                for (j in playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList()
                                                    .indices) {
                                                    if (playVideoCourseCatalogueAdapter!!.getData()[i].getSectionList()
                                                            .get(j) != null
                                                    ) {
                                                        if (TextUtils.equals(
                                                                sectionId,
                                                                playVideoCourseCatalogueAdapter!!.getData()
                                                                    .get(i)
                                                                    .getSectionList().get(j).getId()
                                                            )
                                                        ) {
                                                            // The section's finished flag is set to isOver, so a
                                                            // later plain save clears a mark set by completion.
                                                            playVideoCourseCatalogueAdapter!!.getData()
                                                                .get(i).getSectionList().get(j)
                                                                .setOverLocality(isOver)
                                                            if (playVideoCourseCatalogueAdapter!!.getData()
                                                                    .get(i).getSectionList().get(j)
                                                                    .getHistory() != null
                                                            ) {
                                                                if (playVideoCourseCatalogueAdapter!!.getData()
                                                                        .get(i).getSectionList()
                                                                        .get(j).getHistory()
                                                                        .getVideo() != null
                                                                ) {
                                                                    // browse_time is written only when the section
                                                                    // already has a history with a video entry. No
                                                                    // history object is created here.
                                                                    playVideoCourseCatalogueAdapter!!.getData()
                                                                        .get(i).getSectionList()
                                                                        .get(j).getHistory()
                                                                        .getVideo()
                                                                        .setBrowse_time(time)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    i++
                                }
                            }
                            // A full refresh follows each update. Because the periodic save lands
                            // here, the catalogue redraws every 9 seconds during playback.
                            playVideoCourseCatalogueAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
