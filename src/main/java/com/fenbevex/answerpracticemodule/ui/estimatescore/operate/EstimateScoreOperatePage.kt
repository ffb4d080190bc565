/*
 * Runs a score-estimate quiz: it loads one roll of questions into a horizontal, page-snapping
 * list, saves each answer as it is given, keeps a running score, and submits the roll to open the
 * report page. Until a share has been recorded in MMKV for this roll and group, scrolling is
 * locked and every answer, submit, sheet and paging tap starts the share flow instead. The
 * question holders in the adapter carry the shared state: `sub_ans` marks an answered question and
 * `detail` holds lazily loaded content. The record id in `usedInfo` and the timestamp in
 * `currentShowAnswerTime` are also shared. `onCreate` builds the views and starts loading, and the
 * server result either redirects an already finished roll to the report or fills the list and
 * moves to the next unanswered question.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.operate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.databinding.ActivityExamEstimatescoreOperateBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.advertising.BottomBannerAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListenerLong
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.ShareWechatGroupDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.drawable.WaterMarkBackgroundWhite
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import com.zzhoujay.richtext.RichText

import java.util.ArrayList

/**
 * Expects the intent extras read in `getIntentData` (`KEY_ID` for the roll, plus group and
 * parent-item ids and names). Also listens for the event bus message the answer sheet sends to
 * jump to a question.
 */
class EstimateScoreOperatePage : BaseLibActivity() {

    /**
     * Owns the list data. Its holders' `sub_ans` values drive the score, the finished checks and
     * the submit prompt.
     */
    private var answerTopicAdapter: EstimateScoreTopicAdapter? = null
    private var titleValue: String? = null
    /**
     * Millisecond timestamp of when the current question was shown. It is reset on load, on page
     * settle, after each saved answer and on answer sheet jumps, and `startTime` sends it in
     * seconds with each answer.
     */
    var currentShowAnswerTime: Long = 0
    /**
     * The roll and group ids form the MMKV key that remembers the share, and they are also the ids
     * sent when loading and submitting. They stay empty unless a non-empty extra arrives.
     */
    private var rollId: String? = ""
    private var groupId: String? = ""
    private var groupName: String? = ""
    /**
     * While true, answer, correction, submit, answer sheet and paging taps all start the share
     * flow. Scrolling is disabled too, and `recordShareAction` is the only place that clears it.
     */
    private var needShare: Boolean = false
    private var parentItemId: String? = ""
    private var parentItemName: String? = ""

    /**
     * Adapter position of the question on screen. It is updated when the list settles and on load,
     * and it is passed to the answer sheet as `KEY_POSITION`.
     */
    private var currentPosition: Int = 0
    /**
     * Holder of the question on screen. Its id is sent to the answer sheet, and when its `detail`
     * is null, a detail request is started.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Created lazily on first use and then reused, so each call to `checkSubmitStatus` only swaps
     * its listener and title before showing it.
     */
    private var submitExamAnswerDialog: EstimateScoreSubmitAnswerDialog? = null
    private var topicNumber: String? = ""

    /**
     * All three view models come from `AndroidViewModelFactory.create` in `onCreate`. Instances
     * made this way are not kept in the activity's ViewModelStore, so a recreated activity gets
     * new ones.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var advertisingViewModel: AdvertisingViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    private var mDataBinding: ActivityExamEstimatescoreOperateBinding? = null
    private var linearlayoutManager: RecyclerViewLinearlayoutManager? = null
    /**
     * Info from the last successful topic load; it is nulled before each load. Its `ans_record_id`
     * is required to save answers, to auto-prompt submission and to submit.
     */
    private var usedInfo: ExamTopicContentInfo? = null

    private var titleCenterTextView: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearPendingTransition()
        setWindowAnimationsNone()
        mDataBinding =
            DataBindingUtil.setContentView(
                this,
                com.fenbevex.answerpracticemodule.R.layout.activity_exam_estimatescore_operate
            )
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                ExercisesViewModel::class.java
            )
        advertisingViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                AdvertisingViewModel::class.java
            )
        copyWritingPicsViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                CopyWritingPicsViewModel::class.java
            )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)//修改状态栏字体颜色
        // `initView` must run before `setNeedShare`, because it creates `linearlayoutManager`. If
        // the order were reversed, the scroll lock would hit a null manager and silently do
        // nothing.
        initView()
        setNeedShare()
        registerEventBus()
    }

    /**
     * Works out from local storage whether the share gate still applies and locks or unlocks list
     * scrolling to match.
     */
    private fun setNeedShare() {
        var isShare: String? = ""
        // With an empty `rollId` no lookup happens, `isShare` stays "" and the gate stays on.
        if (!TextUtils.isEmpty(rollId)) {
            isShare = if (!TextUtils.isEmpty(groupId)) {
                // Example: `rollId` "12" with `groupId` "3" reads key
                // "EstimateScoreCalculateScore12and3". Without a group it reads
                // "EstimateScoreCalculateScore12and". `recordShareAction` writes these same keys.
                MMKVHelper.getSting("EstimateScoreCalculateScore" + rollId + "and" + groupId)
            } else {
                MMKVHelper.getSting("EstimateScoreCalculateScore" + rollId + "and")
            }

        }
        // Only the exact value "1" lifts the gate, so a missing key or any other stored value
        // keeps sharing required.
        needShare = "1" != isShare
        if (needShare) {
            setRecyclerViewEnabled(false)
        }else{
            setRecyclerViewEnabled(true)
        }
    }

    //设置列表是否可滑动：未分享时禁止滑动，分享后（本地MMKV记录）恢复滑动
    private fun setRecyclerViewEnabled(isEnabled: Boolean) {
        // Locks both axes on the custom layout manager. Swipes stop, but the code's own
        // programmatic scrolls still go through the RecyclerView directly.
        try {
            linearlayoutManager?.setCanScrollVertical(isEnabled)
            linearlayoutManager?.setCanScrollHorizontal(isEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A zero animation resource together with `clearPendingTransition` makes the page appear
     * without any enter animation.
     */
    private fun setWindowAnimationsNone() {
        try {
            window?.setWindowAnimations(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 清除转场动画效果
     */
    private fun clearPendingTransition() {
        try {
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //获取传递过来的参数
    override fun getIntentData(intent: Intent) {
        // Each field is overwritten only by a non-empty extra, so a missing or empty extra leaves
        // the default ("" for ids and names, null for the title).
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            titleValue = this.intent?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            rollId = this.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_NUMBER"))) {
            topicNumber = this.intent?.getStringExtra("KEY_NUMBER")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_GROUP_ID"))) {
            groupId = this.intent?.getStringExtra("KEY_GROUP_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_GROUP_NAME"))) {
            groupName = this.intent?.getStringExtra("KEY_GROUP_NAME")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_PARENT_ITEM_ID"))) {
            parentItemId = this.intent?.getStringExtra("KEY_PARENT_ITEM_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_PARENT_ITEM_NAME"))) {
            parentItemName = this.intent?.getStringExtra("KEY_PARENT_ITEM_NAME")
        }
    }


    /**
     * Wires the title bar, the list, its snap and scroll behaviour and the bottom controls. At the
     * end it starts the banner and topic requests, so every listener is in place before any result
     * arrives.
     */
    private fun initView() {
        initRichTextCacheDir()
        //设置返回
        val titleBackImageView =
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        titleCenterTextView =
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)

        //设置标题
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        }
        if (!TextUtils.isEmpty(topicNumber)) {
            // The total from the extras is shown first. `setProgressText` replaces it with the
            // server's `total_topic` once the topics load.
            mDataBinding?.allPeriodsTextView?.text = "/${topicNumber}"
            mDataBinding?.allNumberTextView?.text = topicNumber
        }
        val waterMarkBackgroundWhite = WaterMarkBackgroundWhite("小护帮手")
        mDataBinding?.waterMarkImageView?.background = waterMarkBackgroundWhite

        answerTopicAdapter = EstimateScoreTopicAdapter(this)
        answerTopicAdapter?.setAnswerTopicBannerHeight(checkAnswerBannerHeightRealValue())
        answerTopicAdapter?.isShowPosition = true
        answerTopicAdapter?.isChangeDarkMode = false
        answerTopicAdapter?.isChangeFontSize = false
        answerTopicAdapter?.isShowErrorCorrection = true
        answerTopicAdapter?.isJustShowAnswerResult = true
        answerTopicAdapter?.isExamModel = false

        // Every question interaction passes through the share gate. An answer is saved only once
        // `needShare` is false, and otherwise the share flow starts instead.
        answerTopicAdapter?.setOnClickAnswerCallBack(object :
            EstimateScoreTopicAdapter.OnClickAnswerCallBack {
            override fun clickAnswerCallBack(
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int,
                answerValue: String?
            ) {
                //答题动作
                if (needShare) {
                    startShareAction()
                } else {
                    doAnswerTopic(examTopicContentItemHolder, contentPosition, answerValue)
                }
            }
        })

        answerTopicAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, _ ->
            if (needShare) {
                startShareAction()
            } else {
                showErrorCorrectionDialog(examTopicContentItemHolder)
            }
        }
        // A non-empty video address is passed as `KEY_URL` to the video player route, and an empty
        // one is ignored.
        answerTopicAdapter?.setOnVideoTextItemClickCallBack { s, _ ->
            LogDebug.d("ClickCallBack1:$s")
            if (!TextUtils.isEmpty(s)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", s)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    this,
                    bundle,
                    false
                )
            }
        }
        answerTopicAdapter?.setOnPicsItemClickCallBack { s, _ ->
            LogDebug.d("ClickCallBack2:$s")
            showPicDialog(s)
        }
        // The horizontal layout together with `PagerSnapHelper` shows one question at a time and
        // snaps swipes to whole pages.
        mDataBinding?.listRecyclerView?.adapter = answerTopicAdapter
        linearlayoutManager =
            RecyclerViewLinearlayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mDataBinding?.listRecyclerView?.layoutManager = linearlayoutManager
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Work happens only when scrolling stops, so intermediate positions during a fling are
            // ignored.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns -1 while no item is fully on screen. That case is skipped, so
                    // the position, timer and progress text change only once a page has fully
                    // settled.
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:$lastVisibleItem")
                    if (-1 != lastVisibleItem) {
                        currentPosition = lastVisibleItem
                        currentShowAnswerTime = System.currentTimeMillis()
                        // Refreshes the score without forcing a redraw. `changeProgressText` then
                        // updates the counter and loads the settled question's detail if it is
                        // missing.
                        checkTheScore(false)
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //底部文字点击事件
        mDataBinding?.bottomLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                if (needShare) {
                    startShareAction()
                }
            }
        })
        //交卷组件点击事件
        mDataBinding?.submitOverLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                if (needShare) {
                    startShareAction()
                } else {
                    checkSubmitStatus()
                }
            }
        })
        //答题卡组件点击事件
        mDataBinding?.answerSheetLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                if (needShare) {
                    startShareAction()
                } else {
                    openAnswerSheetPage()
                }
            }
        })
        // The paging buttons use the long variant of the multi-click listener, while the other
        // controls use `OnMultiClickListener`.
        mDataBinding?.scrollPrevPage?.setOnClickListener(object : OnMultiClickListenerLong() {
            override fun onMultiClick(view: View?) {
                if (needShare) {
                    startShareAction()
                } else {
                    scrollList(true)
                }
            }
        })
        mDataBinding?.scrollNextPage?.setOnClickListener(object : OnMultiClickListenerLong() {
            override fun onMultiClick(view: View?) {
                if (needShare) {
                    startShareAction()
                } else {
                    scrollList(false)
                }
            }
        })

        getBottomBanner()

        getExamTopicData()
    }

    /**
     * The share flow has three steps: read the share type setting, then fetch the share copy, then
     * show the share dialog.
     */
    private fun startShareAction() {
        checkShowInfo()
    }

    private fun checkShowInfo() {
        advertisingViewModel?.getAdvertisingSettingInfo("system_roll_guess_share_app")
            ?.observe(this, { result ->
                if (isFinishing) {
                    return@observe
                }
                // The setting's `numvalue` picks the share type. On any code other than "000000" a
                // toast is shown and the flow stops, so no dialog appears.
                val numValue = if ("000000" == result?.code) {
                    result?.info?.numvalue
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                    return@observe
                }
                // The type is passed unchecked: `checkShareInfo` acts on "1" and "2", and any
                // other value leads to no share.
                getShareInfo(numValue)
            })
    }

    /**
     * Fetches the share title, text, images and paths for this parent item. Failures end in a
     * toast, just as in `checkShowInfo`.
     */
    private fun getShareInfo(shareType: String?) {
        copyWritingPicsViewModel?.getCommonCopyWritings(parentItemId, "roll_guess")
            ?.observe(this, { result ->
                if (isFinishing) {
                    return@observe
                }
                if ("000000" == result?.code) {
                    checkShareInfo(result, shareType)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            })
    }

    /**
     * A new dialog is built on every call, so repeated share taps each create their own dialog.
     */
    private fun checkShareInfo(result: ComCopyWritings?, shareType: String?) {
        val shareWechatGroupDialog = ShareWechatGroupDialog(this)
        shareWechatGroupDialog.setShareRightText("免费估分")
        shareWechatGroupDialog.setShareClickListener {
            shareWechatGroupDialog.dismiss()
            // The share is recorded before sharing starts, so the gate lifts as soon as the button
            // is tapped. This happens even when the type is neither "1" nor "2", or when the share
            // itself fails later.
            recordShareAction()
            if ("1" == shareType) {
                shareInfoToWechat(result)
            } else if ("2" == shareType) {
                shareWechatMin(result)
            }
        }
        shareWechatGroupDialog.show()
    }

    /**
     * Builds a mini program share from the copy. Every field falls back to a default when the
     * server value is empty, and any exception is only printed.
     */
    private fun shareWechatMin(result: ComCopyWritings?) {
        try {
            val umMin = UMMin("http://www.share.example")
            val image = result?.info?.image
            val umImage = if (!TextUtils.isEmpty(image)) {
                UMImage(this, image)
            } else {
                UMImage(
                    this,
                    com.fenbevex.baseresmodule.R.mipmap.ic_share_default
                )
            }
            // The thumbnail is marked for PNG compression whether it comes from the server or from
            // the bundled default.
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            umMin.setThumb(umImage)
            umMin.title = "护考，身边医护都在用的神器"
            val title = result?.info?.title
            if (!TextUtils.isEmpty(title)) {
                umMin.title = title
            } else {
                umMin.title = "小护帮手"
            }
            val words = result?.info?.words
            if (!TextUtils.isEmpty(words)) {
                umMin.description = words
            } else {
                umMin.description = "小护帮手"
            }
            // `path` is preferred and `page` is the fallback. If both are empty, the path is set
            // to that empty value.
            val url = result?.info?.path
            if (!TextUtils.isEmpty(url)) {
                umMin.path = url
            } else {
                val minPage = result?.info?.page
                umMin.path = minPage
            }
            val userName = result?.info?.userName
            if (!TextUtils.isEmpty(userName)) {
                umMin.userName = userName
            } else {
                umMin.userName = "YOUR_MINI_PROGRAM_USER_NAME"
            }
            ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a web link share. It needs a non-empty `url`; without one, nothing is shared even
     * though the gate has already been lifted.
     */
    private fun shareInfoToWechat(result: ComCopyWritings?) {
        try {
            val url = result?.info?.url
            if (!TextUtils.isEmpty(url)) {
                val web = UMWeb(url)
                val title = result?.info?.title
                if (!TextUtils.isEmpty(title)) {
                    web.setTitle(title)
                } else {
                    web.setTitle("小护帮手")
                }
                val icon = result?.info?.h5_image
                val image = if (!TextUtils.isEmpty(icon)) {
                    UMImage(this, icon)
                } else {
                    UMImage(
                        this,
                        com.fenbevex.baseresmodule.R.mipmap.ic_share_default
                    )
                }
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                val words = result?.info?.words
                if (!TextUtils.isEmpty(words)) {
                    web.description = words
                } else {
                    web.description = "小护帮手"
                }
                ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Stores "1" under the same key `setNeedShare` reads, then unlocks at once. With an empty
     * `rollId` nothing is stored, so the unlock lasts only for this page instance.
     */
    private fun recordShareAction() {
        if (!TextUtils.isEmpty(rollId)) {
            if (!TextUtils.isEmpty(groupId)) {
                MMKVHelper.putString(
                    "EstimateScoreCalculateScore" + rollId + "and" + groupId,
                    "1"
                )
            } else {
                MMKVHelper.putString(
                    "EstimateScoreCalculateScore" + rollId + "and",
                    "1"
                )
            }
        }
        needShare = false
        setRecyclerViewEnabled(true)
    }

    /**
     * Ignored until the topic data has loaded (`usedInfo` is set) and when the answer is empty.
     */
    private fun doAnswerTopic(
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int,
        answerValue: String?
    ) {
        if (usedInfo == null || TextUtils.isEmpty(answerValue)) {
            return
        }
        getAnswerResult(
            usedInfo?.ans_record_id,
            examTopicContentItemHolder?.id,
            answerValue,
            true,
            examTopicContentItemHolder,
            contentPosition,
            examTopicContentItemHolder?.idx_num,
            startTime
        )
    }

    /**
     * Start time in whole seconds as a string. Example: `currentShowAnswerTime` 123456789 gives
     * "123456". A value under 1000 ms (including 0) falls back to the current time.
     */
    private val startTime: String
        get() {
            return try {
                var currentShowAnswerTimeSecond = (System.currentTimeMillis() / 1000).toString()
                if ((currentShowAnswerTime / 1000) > 0) {
                    currentShowAnswerTimeSecond = (currentShowAnswerTime / 1000).toString()
                }
                currentShowAnswerTimeSecond
            } catch (e: Exception) {
                e.printStackTrace()
                (System.currentTimeMillis() / 1000).toString()
            }
        }

    /**
     * Saves one answer and, on success, applies it locally and moves the quiz on. The loading
     * dialog is opened and closed only when `needShowLoadingDialog` is true.
     */
    private fun getAnswerResult(
        recordId: String?,
        topicId: String?,
        answer: String?,
        needShowLoadingDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int,
        rollNumber: String?,
        startSeconds: String?
    ) {
        if (needShowLoadingDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getSaveEstimateScoreAnswerTopicResult(
            recordId,
            topicId,
            answer,
            rollNumber,
            startSeconds
        )?.observe(this, { result ->
            if (isFinishing) {
                return@observe
            }
            if (needShowLoadingDialog) {
                dismissProgressDialog()
            }
            // On failure the holder's `sub_ans` is left unchanged, so the question still counts as
            // unanswered.
            if ("000000" == result?.code) {
                //操作成功
                examTopicContentItemHolder?.sub_ans = answer
                checkTheScore(false)
                notifyAdapterItemChanged(contentPosition)
                // Both calls wait 400 ms: one advances or checks completion, and the other prompts
                // submission when this was the last item.
                changeToNext(contentPosition)
                checkIsOverByPosition(contentPosition)
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })
    }

    /**
     * Resets the question timer, then after 400 ms scrolls smoothly to the next item, unless
     * `contentPosition` is the last one. Example: with 10 items, answering at 9 does not scroll,
     * and then `checkIsOver` runs.
     */
    private fun changeToNext(contentPosition: Int) {
        try {
            if (answerTopicAdapter != null) {
                currentShowAnswerTime = System.currentTimeMillis()
                mDataBinding?.listRecyclerView?.postDelayed({
                    // The check happens inside the delayed block, so it reads the item count as it
                    // is 400 ms later.
                    if (answerTopicAdapter!!.itemCount != (contentPosition + 1)) {
                        changeListPositionSmooth(contentPosition + 1)
                    }
                    checkIsOver()
                }, 400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prompts submission after 400 ms only when `contentPosition` is the last adapter item,
     * whether or not every question has been answered.
     */
    private fun checkIsOverByPosition(contentPosition: Int) {
        try {
            if (answerTopicAdapter != null) {
                mDataBinding?.listRecyclerView?.postDelayed({
                    if (answerTopicAdapter!!.itemCount == (contentPosition + 1)) {
                        checkSubmitStatus()
                    }
                }, 400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeListPositionSmooth(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prompts submission once no holder has an empty `sub_ans`. It needs a non-empty list and a
     * record id, and otherwise does nothing.
     */
    private fun checkIsOver() {
        try {
            if (answerTopicAdapter != null) {
                val data = answerTopicAdapter?.data
                if (data != null && data.isNotEmpty()) {
                    val list: MutableList<ExamTopicContentItemHolder?> = ArrayList()
                    val holders = answerTopicAdapter?.data
                    if (holders != null) {
                        for (h in holders) {
                            if (TextUtils.isEmpty(h?.sub_ans)) {
                                list.add(h)
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        //做完了
                        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                            checkSubmitStatus()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows how many holders have `sub_ans` equal to "2" and passes that count to the adapter.
     * Example: three such holders show "3", and none shows an empty score.
     */
    private fun checkTheScore(needNotifyItemChanged: Boolean) {
        try {
            if (answerTopicAdapter != null) {
                val data = answerTopicAdapter?.data
                if (data != null && data.isNotEmpty()) {
                    val list: MutableList<ExamTopicContentItemHolder?> = ArrayList()
                    val holders = answerTopicAdapter?.data
                    if (holders != null) {
                        for (h in holders) {
                            if (TextUtils.equals(h?.sub_ans, "2")) {
                                list.add(h)
                            }
                        }
                    }
                    // Zero is shown as empty text rather than "0".
                    if (list.isNotEmpty()) {
                        mDataBinding?.scoreTextView?.text = list.size.toString()
                        setListItemScoreValue(needNotifyItemChanged, list.size.toString())
                    } else {
                        mDataBinding?.scoreTextView?.text = ""
                        setListItemScoreValue(needNotifyItemChanged, "")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the score text on the adapter. When asked, it also redraws the visible rows so they
     * show the new value without rebinding the whole list.
     */
    private fun setListItemScoreValue(needNotifyItemChanged: Boolean, scoreValue: String?) {
        try {
            if (!TextUtils.isEmpty(scoreValue)) {
                answerTopicAdapter?.setScoreTextValue(scoreValue)
            } else {
                answerTopicAdapter?.setScoreTextValue("")
            }
            if (needNotifyItemChanged) {
                if (mDataBinding?.listRecyclerView != null) {
                    val layoutManager =
                        mDataBinding?.listRecyclerView?.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // When one page is fully shown, first and last are the same position, so a
                    // single notify is enough. Mid-scroll, both edge items are redrawn.
                    if (lastVisibleItem == firstVisibleItem) {
                        answerTopicAdapter?.notifyItemChanged(lastVisibleItem)
                    } else {
                        answerTopicAdapter?.notifyItemChanged(lastVisibleItem)
                        answerTopicAdapter?.notifyItemChanged(firstVisibleItem)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     *  开启答题卡页面
     */
    private fun openAnswerSheetPage() {
        // Opens the answer sheet only when a roll id is known. `KEY_ROLL_ID` and `KEY_POSITION`
        // always carry the roll and current position.
        if (!TextUtils.isEmpty(rollId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", rollId)
            // When a question is current, `KEY_ID` is replaced by that question's id, so it then
            // holds the question id and not the roll id.
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
            }
            bundle.putString("KEY_ROLL_ID", rollId)
            bundle.putInt("KEY_POSITION", currentPosition)
            RouteUtils.navigation(
                "/needLoginExamPractice/EstimateScoreAnswerSheetPage",
                this,
                bundle,
                false
            )
        }
    }


    /**
     * Asks whether to submit, with a different title depending on whether every question has an
     * answer. Both branches submit on confirm, so it can be called with questions still
     * unanswered.
     */
    private fun checkSubmitStatus() {
        if (submitExamAnswerDialog == null) {
            submitExamAnswerDialog = EstimateScoreSubmitAnswerDialog(this)
        }
        if (!isAllAnswered) {
            //还有未做完的题目
            submitExamAnswerDialog?.setSubmitClickListener {
                submitExamAnswerDialog?.dismiss()
                submitAnswersAction()
            }
            submitExamAnswerDialog?.setTitleTextViewValue("你还有题目未做完,确定\n交卷吗？")
            submitExamAnswerDialog?.show()
        } else {
            //全部做完
            submitExamAnswerDialog?.setSubmitClickListener {
                submitExamAnswerDialog?.dismiss()
                submitAnswersAction()
            }
            submitExamAnswerDialog?.setTitleTextViewValue("您已完成估分，确认交卷？")
            submitExamAnswerDialog?.show()
        }

    }

    /**
     * Submits the whole roll. Without a record id or a group id it returns at once, with no dialog
     * or message.
     */
    private fun submitAnswersAction() {
        if (TextUtils.isEmpty(usedInfo?.ans_record_id) || TextUtils.isEmpty(groupId)) {
            return
        }
        showProgressDialog()
        exercisesViewModel?.getEstimateScoreSubmitAnswerTopicResult(
            groupId,
            usedInfo?.ans_record_id
        )?.observe(this, { result ->
            dismissProgressDialog()
            if (isFinishing) {
                return@observe
            }
            if ("000000" == result?.code) {
                //交卷成功，跳转到估分报告页
                mDataBinding?.listRecyclerView?.postDelayed(
                    {
                        val bundle = Bundle()
                        var titleValue1 = ""
                        // The title joins the group name and the bracketed parent item name.
                        // Example: group "A" and parent "B" give "A《B》", and with neither set
                        // `KEY_TITLE` is left out.
                        if (!TextUtils.isEmpty(groupName)) {
                            titleValue1 += groupName
                        }
                        if (!TextUtils.isEmpty(groupName)) {
                            bundle.putString("KEY_GROUP_NAME", groupName)
                        }
                        if (!TextUtils.isEmpty(parentItemName)) {
                            titleValue1 += "《$parentItemName》"
                        }
                        if (!TextUtils.isEmpty(titleValue1)) {
                            bundle.putString("KEY_TITLE", titleValue1)
                        }
                        if (!TextUtils.isEmpty(usedInfo?.roll_name)) {
                            bundle.putString("KEY_ROLL_NAME", usedInfo?.roll_name)
                        }
                        bundle.putString("KEY_ID", usedInfo?.roll_id)
                        bundle.putString("KEY_ANSWER_ID", usedInfo?.ans_record_id)

                        bundle.putString("KEY_GROUP_ID", groupId)
                        bundle.putString("KEY_PARENT_ITEM_ID", parentItemId)
                        bundle.putString("KEY_PARENT_ITEM_NAME", parentItemName)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/EstimateScoreReportPage",
                            this,
                            bundle,
                            false
                        )
                        finish()

                    },
                    300
                )
            } else {
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        })

    }

    /**
     * True only when the adapter has at least one holder and none has an empty `sub_ans`. A
     * missing adapter or an empty list counts as not all answered.
     */
    private val isAllAnswered: Boolean
        get() {
            if (answerTopicAdapter != null) {
                val strings = answerTopicAdapter?.data
                if (strings != null && strings.isNotEmpty()) {
                    var all = true
                    val holders = answerTopicAdapter?.data
                    if (holders != null) {
                        for (h in holders) {
                            if (TextUtils.isEmpty(h?.sub_ans)) {
                                all = false
                                break
                            }
                        }
                    }
                    return all
                }
            }
            return false
        }

    //滑动
    private fun scrollList(isScrollPrev: Boolean) {
        try {
            val width: Int =
                mDataBinding?.listRecyclerView?.width ?: 0
            if (isScrollPrev) {
                mDataBinding?.listRecyclerView?.smoothScrollBy(-width, 0)
            } else {
                mDataBinding?.listRecyclerView?.smoothScrollBy(width, 0)
                // Runs right after the scroll starts, so it sees the page the user was on.
                // Pressing next on the last question therefore prompts submission.
                checkIsSubmitOver()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //获取视图中心View具体的位置
    private fun findCenterViewPosition(recyclerView: RecyclerView?): Int {
        if (recyclerView == null) return -1
        return try {
            val count = recyclerView.childCount
            if (count == 0) return -1
            val centerX = recyclerView.width / 2
            val centerY = recyclerView.height / 2
            var minDistance = Float.MAX_VALUE
            var centerView: View? = null
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                val childCenterX =
                    child.left + child.width / 2
                val childCenterY =
                    child.top + child.height / 2
                val distance =
                    (Math.abs((childCenterX - centerX).toDouble()) + Math.abs(
                        (childCenterY - centerY).toDouble()
                    )).toFloat()
                if (distance < minDistance) {
                    minDistance = distance
                    centerView = child
                }
            }
            centerView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Takes the first visible position and, after 400 ms, prompts submission if it is the last
     * adapter item.
     */
    private fun checkIsSubmitOver() {
        try {
            if (mDataBinding?.listRecyclerView != null) {
                val layoutManager =
                    mDataBinding?.listRecyclerView?.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                LogDebug.logger("lastVisibleItem-lastVisibleItem1:${lastVisibleItem}_1_firstVisibleItem:${firstVisibleItem}")
                checkIsOverByPosition(firstVisibleItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun changeListPositionSmoothScroll(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    /**
     * Makes the settled item the current question. Its number is shown when it has one, and its
     * content is fetched when `detail` is still null.
     */
    private fun changeProgressText(lastVisibleItemPosition: Int) {
        try {
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(lastVisibleItemPosition)
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
                mDataBinding?.numberTextView1?.text = currentTopicContentItemHolder?.idx_num
            }
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Redraws one row so a newly saved answer is shown.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        try {
            answerTopicAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //显示图片
    private fun showPicDialog(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val mShowOnePicDialog = ShowOnePicDialog(this)
            mShowOnePicDialog.setPicImageView(picUrl)
            mShowOnePicDialog.show()
        }
    }

    //纠错
    private fun showErrorCorrectionDialog(examTopicContentItemHolder: ExamTopicContentItemHolder?) {
        // Opens the error correction page for a question with an id, and passes `KEY_IS_DARK` "1"
        // when the app's dark mode setting is on.
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", examTopicContentItemHolder?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                //深色模式
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation(
                "/needLoginExamPractice/errorCorrectionDialogPage",
                this,
                bundle,
                false
            )
        }
    }


    //获取答题数据
    private fun getExamTopicData() {
        // `usedInfo` is cleared first, so answers tapped before the result arrives are ignored by
        // `doAnswerTopic`.
        showProgressDialog()
        usedInfo = null
        exercisesViewModel?.getEstimateScoreTopicData(rollId)
            ?.observe(this, { result ->
                if (isFinishing) {
                    return@observe
                }
                dismissProgressDialog()
                LogDebug.d("result?.info?.ans_record_id:${result?.info?.ans_record_id}")
                if ("000000" == result?.code) {
                    //获取成功
                    setTopicContentInfo(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                    // On failure the list is reset to empty, so no stale questions stay on screen.
                    answerTopicAdapter?.setNewInstance(ArrayList())
                }
            })

    }

    private fun setShowTitleValue(result: ExamTopicContentResult?) {
        titleValue = result?.info?.roll_name
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        } else {
            titleCenterTextView?.text = "答题"
        }
    }

    /**
     * Routes the load result. A finished roll (`status` "1") opens the report at once; otherwise
     * the list is filled and positioned.
     */
    private fun setTopicContentInfo(result: ExamTopicContentResult?) {
        usedInfo = result?.info
        if ("1" == result?.info?.status) {
            //已答完
            val answerId = result?.info?.ans_record_id
            // With status "1" but no record id, nothing happens and the page stays open with an
            // empty list.
            if (!TextUtils.isEmpty(answerId)) {
                val bundle = Bundle()
                var titleValue2 = ""
                if (!TextUtils.isEmpty(groupName)) {
                    titleValue2 += groupName
                }
                if (!TextUtils.isEmpty(groupName)) {
                    bundle.putString("KEY_GROUP_NAME", groupName)
                }
                if (!TextUtils.isEmpty(parentItemName)) {
                    titleValue2 += "《$parentItemName》"
                }
                if (!TextUtils.isEmpty(titleValue2)) {
                    bundle.putString("KEY_TITLE", titleValue2)
                }
                if (!TextUtils.isEmpty(usedInfo?.roll_name)) {
                    bundle.putString("KEY_ROLL_NAME", usedInfo?.roll_name)
                }
                bundle.putString("KEY_ID", usedInfo?.roll_id)
                bundle.putString("KEY_ANSWER_ID", usedInfo?.ans_record_id)

                bundle.putString("KEY_GROUP_ID", groupId)
                bundle.putString("KEY_PARENT_ITEM_ID", parentItemId)
                bundle.putString("KEY_PARENT_ITEM_NAME", parentItemName)

                RouteUtils.navigation(
                    "/needLoginExamPractice/EstimateScoreReportPage",
                    this,
                    bundle,
                    false
                )
                finish()
                // Called after `finish` so that closing this page also runs without a transition
                // animation.
                clearPendingTransition()
            }
        } else {
            // This order matters. The list must be filled by `setShowData` before `changePosition`
            // and the finished check read adapter items. The score is computed last, over the
            // filled data.
            currentShowAnswerTime = System.currentTimeMillis()
            //显示进度
            setProgressText(result?.info)
            setShowData(result?.info?.next_ans_idx, result?.info?.roll_extra)
            changePosition(result?.info)
            checkDoExerciseIsOver(result?.info)
            checkTheScore(true)
        }

    }


    /**
     * Jumps to the server's next unanswered question by matching its id within `roll_extra`. A
     * missing id, no match or a match at index 0 all lead to `setDefaultValue`, which shows the
     * first question.
     */
    private fun changePosition(info: ExamTopicContentInfo?) {
        try {
            if (!TextUtils.isEmpty(info?.next_ans_idx?.id)) {
                var position = 0
                if (info?.roll_extra != null && info.roll_extra?.isNotEmpty() == true) {
                    for (i in 0 until info.roll_extra!!.size) {
                        if (!TextUtils.isEmpty(info.roll_extra?.get(i)?.id) && TextUtils.equals(
                                info.next_ans_idx?.id,
                                info.roll_extra?.get(i)?.id
                            )
                        ) {
                            position = i
                            break
                        }
                    }
                    // A match at index 0 is handled by the default path, which also lands on
                    // position 0.
                    if (position != 0) {
                        currentPosition = position
                        changeListPosition(position)
                        getTopicProperty(position, info)
                    } else {
                        setDefaultValue(info)
                    }
                }
            } else {
                setDefaultValue(info)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the current holder from the server list, not from the adapter. The two are the same
     * list once `setShowData` has passed it to `setList`.
     */
    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        if (info?.roll_extra != null && info.roll_extra?.isNotEmpty() == true) {
            currentTopicContentItemHolder = info.roll_extra?.get(position)
        }
    }

    /**
     * Shows the first question, fetches its detail if missing and sets its number in the counter.
     * The number is updated only when a fetch is needed.
     */
    private fun setDefaultValue(info: ExamTopicContentInfo?) {
        try {
            // Jumps without animation, because this runs during the initial load.
            changeListPosition(0)
            if (info?.roll_extra != null && info.roll_extra?.isNotEmpty() == true) {
                currentTopicContentItemHolder = answerTopicAdapter?.getItem(0)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                    mDataBinding?.numberPeriodsTextView?.text =
                        currentTopicContentItemHolder?.idx_num
                    mDataBinding?.numberTextView1?.text = currentTopicContentItemHolder?.idx_num
                }
            }
            getTopicProperty(0, info)
        } catch (e: Exception) {

        }
    }


    //获取题目详情
    private fun getTopicDetailsInfo(currentTopicId: String?, rollNumber: String?) {
        if (TextUtils.isEmpty(currentTopicId)) {
            return
        }
        exercisesViewModel?.getExamTopicSingleDetails(currentTopicId, rollNumber)
            ?.observe(this, { result ->
                if (isFinishing) {
                    return@observe
                }
                if ("000000" == result?.code) {
                    //获取成功
                    changeShowData(result?.info)
                }
            })

    }

    /**
     * Attaches loaded content to every holder with the same id, then redraws the whole list,
     * because the matching position is not tracked.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (answerTopicAdapter != null) {
                    val result = answerTopicAdapter?.data
                    if (result != null && result.isNotEmpty()) {
                        val holders = answerTopicAdapter?.data
                        if (holders != null) {
                            for (h in holders) {
                                if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                        currentItem?.id,
                                        h?.id
                                    )
                                ) {
                                    h?.detail = currentItem
                                }
                            }
                        }

                        answerTopicAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the list from the server's holders. If the next question already carries its detail,
     * that detail gets the question's id and number and is copied onto the matching holder so it
     * is not fetched again.
     */
    private fun setShowData(
        currentItem: ExamTopicContentItemHolder?,
        info: MutableList<ExamTopicContentItemHolder>?
    ) {
        if (info != null && info.isNotEmpty()) {
            if (currentItem != null) {
                for (h in info) {
                    if (!TextUtils.isEmpty(currentItem.id) && TextUtils.equals(
                            currentItem.id,
                            h?.id
                        ) && currentItem.detail != null
                    ) {
                        currentItem.detail?.id = currentItem.id
                        currentItem.detail?.idx_num = currentItem.idx_num
                        h?.detail = currentItem.detail

                    }
                }
            }

            // `info` itself goes to the adapter, so the holders edited in the loop above are the
            // ones shown and later read through `answerTopicAdapter.data`.
            answerTopicAdapter?.setList(info)
        } else {
            // An empty or null list clears the adapter and shows the shared empty layout.
            answerTopicAdapter?.setNewInstance(ArrayList())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Shows the total and the next question's number from the server. Missing values blank the
     * fields instead of keeping the numbers from the extras.
     */
    private fun setProgressText(info: ExamTopicContentInfo?) {
        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.allPeriodsTextView?.text = "/${info?.total_topic}"
            mDataBinding?.allNumberTextView?.text = "${info?.total_topic}"
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
            mDataBinding?.allNumberTextView?.text = ""
        }
        if (!TextUtils.isEmpty(info?.next_ans_idx?.idx_num)) {
            mDataBinding?.numberPeriodsTextView?.text = info?.next_ans_idx?.idx_num
            mDataBinding?.numberTextView1?.text = info?.next_ans_idx?.idx_num
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.numberTextView1?.text = ""
        }
    }

    /**
     * On load, if every holder already has an answer and a record id exists, the list moves to the
     * last question and the submit prompt opens.
     */
    private fun checkDoExerciseIsOver(info: ExamTopicContentInfo?) {
        try {
            if (answerTopicAdapter != null) {
                val data = answerTopicAdapter?.data
                if (data != null && data.isNotEmpty()) {
                    val list: MutableList<ExamTopicContentItemHolder?> = ArrayList()
                    val holders = answerTopicAdapter?.data
                    if (holders != null) {
                        for (h in holders) {
                            if (TextUtils.isEmpty(h?.sub_ans)) {
                                list.add(h)
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        //做完了
                        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                            changeToLastPosition(info)
                            checkSubmitStatus()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves to the last question without animation, loads its detail if missing, and sets the
     * counter from the server's total and that holder's number.
     */
    private fun changeToLastPosition(info: ExamTopicContentInfo?) {
        try {
            if (answerTopicAdapter != null) {
                val data = answerTopicAdapter?.data
                if (data != null && data.isNotEmpty()) {
                    if ((answerTopicAdapter!!.data.size - 1) >= 0) {
                        changeListPosition(answerTopicAdapter!!.data.size - 1)
                        if (info?.roll_extra != null && info.roll_extra?.isNotEmpty() == true) {
                            currentTopicContentItemHolder =
                                answerTopicAdapter?.getItem(answerTopicAdapter!!.data.size - 1)
                            if (currentTopicContentItemHolder?.detail == null) {
                                getTopicDetailsInfo(
                                    currentTopicContentItemHolder?.id,
                                    currentTopicContentItemHolder?.idx_num
                                )
                                mDataBinding?.numberPeriodsTextView?.text =
                                    currentTopicContentItemHolder?.idx_num
                                mDataBinding?.numberTextView1?.text =
                                    currentTopicContentItemHolder?.idx_num
                            }
                        }
                        getTopicProperty(answerTopicAdapter!!.data.size - 1, info)
                        // Indexed by the adapter's last position, which matches `roll_extra`
                        // because the adapter was given that same list.
                        val holder =
                            info?.roll_extra?.get(answerTopicAdapter!!.data.size - 1)
                        if (!TextUtils.isEmpty(info?.total_topic)) {
                            mDataBinding?.allPeriodsTextView?.text = "/${info?.total_topic}"
                        } else {
                            mDataBinding?.allPeriodsTextView?.text = ""
                        }
                        if (!TextUtils.isEmpty(holder?.idx_num)) {
                            mDataBinding?.numberPeriodsTextView?.text = holder?.idx_num
                            mDataBinding?.numberTextView1?.text = holder?.idx_num
                        } else {
                            mDataBinding?.numberPeriodsTextView?.text = ""
                            mDataBinding?.numberTextView1?.text = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps without animation, unlike `changeListPositionSmooth`.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    /**
     * 横向答案轮播控件高度
     */
    private fun checkAnswerBannerHeightRealValue(): Int {
        val realValue = getAnswerBannerHeightReal()
        return if (realValue <= 0) {
            checkAnswerBannerHeightDefault(this)
        } else {
            realValue
        }
    }

    /**
     * Converts 70 dp to pixels, and falls back to the raw 70 if conversion fails.
     */
    private fun checkAnswerBannerHeightDefault(context: Context): Int {
        return try {
            val value = 70
            DpAndPxUtils.dp2px(context, value.toFloat()).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            70
        }
    }

    /**
     * 按屏幕可用宽度等比计算轮播图高度
     */
    private fun getAnswerBannerHeightReal(): Int {
        return try {
            val spaceValue10 = getSpaceValue10(this)
            val defaultWidgetHeight = 14 * ((ScreenUtils.getScreenWidthReal(this) - spaceValue10 * 4) / 67)
            defaultWidgetHeight
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Converts 10 dp to pixels, and falls back to the raw 10 if conversion fails.
     */
    private fun getSpaceValue10(context: Context): Int {
        return try {
            val value = 10
            DpAndPxUtils.dp2px(context, value.toFloat()).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            10
        }
    }


    /**
     * Runs before the adapter is created, so rich question text has a cache directory before the
     * first bind.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Releases rich text resources, stops event bus delivery and closes the submit dialog so it
     * does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        recycleRichText()
        unregisterEventBus()
        clearDialog()
    }

    private fun clearDialog() {
        submitExamAnswerDialog?.dismiss()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**************************************************获取广告**************************************************************/
    private fun getBottomBanner() {
        advertisingViewModel?.getAdvertisingInfo(
            "rollguess_bottom_banner",
            ""
        )?.observe(this, { result ->
            if (isFinishing) {
                return@observe
            }
            if ("000000" == result?.code) {
                val info = result?.info
                if (info != null && info.isNotEmpty()) {
                    mDataBinding?.bottomBanner?.visibility = View.VISIBLE
                    val adapter = BottomBannerAdapter(info, this)
                    adapter.setOnItemClickCallBack { advertisingItem ->
                        if (advertisingItem != null) {
                            checkAdvertisingItem(advertisingItem)
                        }
                    }
                    mDataBinding?.bottomBanner?.setAdapter(adapter)
                    // A single ad shows no indicator and does not loop. Two or more get a
                    // rectangle indicator and auto-loop.
                    if (info.size == 1) {
                        mDataBinding?.bottomBanner?.removeIndicator()
                        mDataBinding?.bottomBanner?.isAutoLoop(false)
                    } else {
                        mDataBinding?.bottomBanner?.setIndicator(
                            RectangleIndicator(this)
                        )
                        mDataBinding?.bottomBanner?.setIndicatorNormalWidth(
                            BannerUtils.dp2px(10f)
                        )
                        mDataBinding?.bottomBanner?.setIndicatorSelectedWidth(
                            BannerUtils.dp2px(10f)
                        )
                        mDataBinding?.bottomBanner?.setIndicatorHeight(
                            BannerUtils.dp2px(2f)
                        )
                        mDataBinding?.bottomBanner?.setIndicatorMargins(
                            IndicatorConfig.Margins(
                                0,
                                0,
                                0,
                                8
                            )
                        )
                        mDataBinding?.bottomBanner?.setIndicatorSpace(
                            BannerUtils.dp2px(5f)
                        )
                        mDataBinding?.bottomBanner?.setIndicatorRadius(
                            BannerUtils.dp2px(1f)
                        )
                        val margins = IndicatorConfig.Margins(
                            0,
                            0,
                            0,
                            20
                        )
                        mDataBinding?.bottomBanner?.setIndicatorMargins(
                            margins
                        )
                        mDataBinding?.bottomBanner?.setIndicatorGravity(
                            IndicatorConfig.Direction.CENTER
                        )
                        mDataBinding?.bottomBanner?.isAutoLoop(true)
                    }
                } else {

                    mDataBinding?.bottomBanner?.visibility = View.GONE
                }
            } else {
                mDataBinding?.bottomBanner?.visibility = View.GONE
            }
        })

    }

    /**
     * Logs the click for statistics under the item's id before passing it on for handling.
     */
    private fun checkAdvertisingItem(advertisingItem: AdvertisingItem) {
        StatisticsUtil.clickStatistics("recruit_detail_click", advertisingItem.id)
        BannerClickUtils.onBannerClick(advertisingItem, this@EstimateScoreOperatePage, this)
    }

    /**
     * Handles jumps chosen on the answer sheet page. Only the message
     * "changeAnswerPagePosition_EstimateScore" is acted on, and nothing happens once the page is
     * finishing.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) return
        if ("changeAnswerPagePosition_EstimateScore" == msg?.message && msg != null) {
            // The timer is reset so the next answer's start time counts from the jump.
            currentShowAnswerTime = System.currentTimeMillis()
            changeListPosition(msg.position, msg.positionValue)
            refreshTopicOtherProperty(msg.position)
        }
    }

    /**
     * Makes the jumped-to item current and loads its content if it has none yet. Any exception is
     * swallowed.
     */
    private fun refreshTopicOtherProperty(position: Int) {
        try {
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(position)
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Sets the shown number from the event's label when it is non-empty, then jumps to the
     * position without animation.
     */
    private fun changeListPosition(position: Int, positionValue: String?) {
        try {
            if (!TextUtils.isEmpty(positionValue)) {
                mDataBinding?.numberPeriodsTextView?.text =
                    positionValue
                mDataBinding?.numberTextView1?.text = positionValue
            }

            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }
}
