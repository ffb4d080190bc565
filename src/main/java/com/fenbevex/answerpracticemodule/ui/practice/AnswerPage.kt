/*
 * Runs a paged answering screen for one answer record. The record's topics load through
 * ExercisesViewModel and show one per page in a horizontal RecyclerView with PagerSnapHelper. Each
 * chosen or typed answer is saved, and what happens next depends on currentExamModelKey ("exam",
 * "prac", "fast" or "memory"). The first load, the scroll listener, the event bus messages and the
 * stored resume point all end by setting currentTopicContentItemHolder. Its id drives the lazy
 * detail fetch and the collect, note and comment counters in the bottom bar. A CountDownTimer
 * built from the server's time limit feeds the exam answer sheet, and onStop stores the current
 * topic id per roll so the next load can return to it.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.exam.dialog.ExamRestDialog
import com.fenbevex.answerpracticemodule.ui.exammodel.ChangeExamModelDialog
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.javabeen.exam.TopicOtherProperty
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.zzhoujay.richtext.RichText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers


/**
 * 试卷试题首页
 *
 * Answer screen that shows topics in a list and tracks the current one for collecting, font size,
 * dark mode and error correction.
 */
class AnswerPage : BaseLibActivity() {

    /**
     * Used as the id argument of getExamTopicData and passed on as KEY_ID to the answer sheet and
     * report pages. It stays "" when the intent has no non-empty KEY_ID.
     */
    private var rollId: String? = ""
    /**
     * Comes from KEY_KEY. It is the first argument of getExamTopicData and is forwarded unchanged
     * to every page this screen opens.
     */
    private var typeValue: String? = ""
    /**
     * Read only by setCheckValue, which puts this text in the number label when the chosen item
     * has no detail yet.
     */
    private var positionShowValue: String? = "" // 选择的题目序号
    /**
     * -1 means no position was passed. setTopicContentInfo then falls back to changePosition
     * instead of setCheckValue.
     */
    private var checkedPosition: Int = -1 // 题目定位
    /**
     * Only the value "1" has an effect: after loading, it makes the page jump to checkedPosition
     * or to the server's next topic.
     */
    private var justOnlyShow: String? = "" // 仅显示当前这道题
    /**
     * "1" means the current topic is collected, "0" means it is not, and "" means not yet known.
     * getTopicOtherProperty resets it to "" before each fetch, and clickCollectTopic treats
     * anything except "1" as "not collected".
     */
    private var currentItemCollectStatus: String = ""

    /**
     * Null until onCreate calls setContentView. Every access goes through ?., so view updates that
     * run earlier are silently skipped.
     */
    private var mDataBinding: ActivityExamAnswerBinding? = null
    /**
     * Holds the list of ExamTopicContentItemHolder pages. Its data is the only source for the
     * answered and unanswered counts, for the end-of-list checks and for detail merging.
     */
    private var answerTopicAdapter: AnswerTopicAdapter? = null
    /**
     * Made with the factory's create() directly, not through a ViewModelProvider bound to this
     * activity. The instance is therefore not stored in this activity's ViewModelStore, and each
     * onCreate makes a new one.
     */
    private var exercisesViewModel : ExercisesViewModel? = null
    private var advertisingViewModel : AdvertisingViewModel? = null
    /**
     * Tab names and tab keys are both built from this list with the same name-and-key filter. That
     * is what lets a tab index map back to a mode key.
     */
    private var examModelsListResult: ExamModelsListResult? = null
    private var titleCenterTextView: AppCompatTextView? = null

    /**
     * 使用到的对象
     */
    private var usedInfo: ExamTopicContentInfo? = null // 做题的题
    /**
     * The value "1" hides the mode tabs and the countdown and forces the "prac" key in
     * setTopicContentInfo.
     */
    private var questType: String? = ""
    /**
     * Set when the user leaves for the comment or note pages. onResume consumes it once to refetch
     * the counters of the current topic.
     */
    private var isCheckCurrentNoteItem = false
    //当前题目详情的holder数据对象
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Wall-clock milliseconds at which the current page became visible. getStartTime turns it into
     * seconds for the save request, and changeToNext and onMessageEvent reset it when they move
     * the page.
     */
    private var currentShowAnswerTime = 0L
    private var currentCountDownTime = 0
    /**
     * 剩余时间（秒）
     */
    private var currentRemainTime = 0
    /**
     * Subtracted from totalTime when the countdown is created, so any non-zero value shortens the
     * first timer by that many milliseconds.
     */
    private var currentTimeBack = 0L
    /**
     * Remaining milliseconds from the last tick. It is sent as KEY_TIME_MILLIS to the exam answer
     * sheet, and openAnswerSheet also copies it into usedInfo.
     */
    private var currentRemainTimeMillis = 0L
    /**
     * Cancelled when the rest dialog opens and in onDestroy, and replaced by reStartTimer when the
     * dialog closes.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * 倒计时量 总共考试的时间（毫秒）
     * 100 minutes, in milliseconds.
     */
    private var totalTime = 100 * 60 * 1000L
    /**
     * Starts from KEY_TITLE and is overwritten by roll_name once the topics load. That changes
     * which title later pages receive.
     */
    private var titleValue: String? = ""
    // 考试：exam 练习：prac 速记：fast 记忆：memory 默认练习
    /**
     * Defaults to "prac" unless changed elsewhere in the page.
     * The mode assumed until the server confirms a switch. The tab is restored to this key after a
     * cancel or a failed change.
     */
    private var currentExamModelKey: String = "prac"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both transition calls run before setContentView, so the page comes up without the window
        // or activity animation.
        clearPendingTransition()
        setWindowAnimationsNone()
        try {
            // FLAG_SECURE stops screenshots and screen recording of this window. Any exception
            // from adding it is swallowed, so the page still opens.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (e: Exception) {
        }   

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_answer)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // Both view models must exist before getExamModelsListData and initView run, because those
        // calls observe LiveData from them at once.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AdvertisingViewModel::class.java)
        // The order matters. The mode list is requested first so it may already be cached when the
        // topics arrive. initView creates the adapter before getAnswerBannerData, whose callback
        // writes into it. checkIsExamModel applies the default "prac" layout until the server's
        // mode arrives.
        checkStatusBarHeight()
        getExamModelsListData()
        initView()
        getAnswerBannerData()
        checkIsExamModel()
        registerEventBus()

    }

    // 状态栏高度超过 32dp 时，用状态栏高度撑开顶部占位
    private fun checkStatusBarHeight(){
        // The work is posted 200 ms later because the root window insets can still be null right
        // after setContentView, and getStatusBarHeight returns 0 in that case. Example: at density
        // 3 the threshold is 96 px, so a 144 px status bar resizes the top placeholder to 144 px,
        // while a 72 px bar leaves the layout alone.
        try {
            if (mDataBinding != null && mDataBinding?.allLayout != null) {
                mDataBinding?.allLayout?.postDelayed({
                    val context = this@AnswerPage
                    val statusBarHeight = getStatusBarHeight(context)
                    if (statusBarHeight > DpAndPxUtils.dp2px(context, 32f)) {
                        var param = mDataBinding?.topLine30View?.layoutParams
                        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        param?.height = getStatusBarHeight(context)
                        mDataBinding?.topLine30View?.layoutParams = param
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the top system-bar inset from the decor view's root insets and gives 0 when insets are
     * not attached yet. The cast requires the context to be an Activity.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val window = (context as Activity).window
        val rootView = window.decorView
        val rootInsets = ViewCompat.getRootWindowInsets(rootView)
        if (rootInsets != null) {
            val insets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            return insets.top
        }
        return 0
    }

    // 检查答案进阶图片的高度
    private fun checkAnswerBannerHeightRealValue(): Int {
        // Uses the computed 67:14 banner height when it is positive; otherwise it falls back to 70
        // dp.
        var height = 0
        var heightReal =  getAnswerBannerHeightReal()
        height =  if (heightReal <= 0 ) checkAnswerBannerHeightDefault(this) else heightReal
        return height
    }

    private fun checkAnswerBannerHeightDefault(context: Context): Int {
        return try {
            DpAndPxUtils.dp2px(context, 70f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to 70 raw pixels, not 70 dp, when the dp conversion throws.
            70
        }
    }

    private fun getAnswerBannerHeightReal(): Int {
        // 高度取自 67：14 适配尺寸
        return try{
            // Example: at 1080 px width and density 3, four 30 px gaps leave 960 px. 960 / 67 is
            // 14 in integer division, and 14 * 14 gives 196 px. The division runs before the
            // multiply, so up to 13 px are lost to truncation.
            var screenWidth = ScreenUtils.getScreenWidthReal(this)
            screenWidth = screenWidth - (getSpaceValue10(this) * 4)
            var answerBannerHeight = (screenWidth / 67) * 14
            answerBannerHeight
        } catch (e:Exception) {
            e.printStackTrace()
            // Returning 0 makes checkAnswerBannerHeightRealValue use the 70 dp default.
            0
        }
    }

    private fun getSpaceValue10(context: Context): Int {
        return try {
         DpAndPxUtils.dp2px(context, 10f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns 10 raw pixels if the dp conversion throws.
            10
        }
    }

    private fun getAnswerBannerData() {
        // Requests the banner list for a fixed slot key. A null result, null info or empty info
        // clears the adapter's banner list, so no stale banner stays on the pages.
        advertisingViewModel?.getAdvertisingInfo("xhbs_topic_banner", "")
            ?.observe(this@AnswerPage) {
                if (isFinishing) {
                    return@observe
                }
                if (it != null && it.info != null && it.info.isNotEmpty()) {
                    answerTopicAdapter?.setAnswerBannerList(it?.info)
                } else {
                    answerTopicAdapter?.setAnswerBannerList(null)
                }

            }
    }


    private fun setWindowAnimationsNone() {
        try {
            // Setting the window animation resource to 0 disables the window's enter and exit
            // animations.
            window?.setWindowAnimations(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPendingTransition() {
        try {
            // Passing 0 for both resources removes the pending activity transition.
            // setTopicContentInfo calls it again right after finish().
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 重新刷新当前页 当前题目的 note
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the refetch, so returning from another screen later does not
        // refetch again unless a comment or note button set it anew.
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent, not the intent parameter. A missing or empty extra
        // becomes "", and checkedPosition defaults to -1 when absent.
        positionShowValue = if (TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_POSITION_SHOW"))) "" else getIntent()?.getStringExtra("KEY_POSITION_SHOW") // 选择的题目序号
        checkedPosition = getIntent()?.getIntExtra("KEY_POSITION",-1) ?: -1 // 题目定位
        justOnlyShow = if (TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_JUST_ONLY_SHOW"))) "" else getIntent()?.getStringExtra("KEY_JUST_ONLY_SHOW") // 仅显示当前这道题
        // These four extras replace their field's default only when they are non-empty, so an
        // empty extra keeps "".
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_QUEST_TYPE"))) {
            questType = getIntent()?.getStringExtra("KEY_QUEST_TYPE")
        }
        LogDebug.d("getIntentData--questType:$questType")
        LogDebug.d("getIntentData:$typeValue")
    }


    private fun initView() {
        //设置图片缓存文件
        initRichTextCacheDir()
        val navigationBackIcon = findViewById<AppCompatImageView>(
            R.id.titleBackImageView
        )
        // The back icon only finishes the activity. onStop still runs afterwards and stores the
        // current topic id.
        navigationBackIcon?.setOnClickListener {
            finish()
        }

        titleCenterTextView = findViewById(R.id.titleCenterTextView)
        //设置弹框
        mDataBinding?.settingLayout?.setOnClickListener {
            showSettingDialog()
        }

        //收藏
        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }

        //评论入口
        mDataBinding?.commentLayout?.setOnClickListener {
            // The flag is set even when no topic id is available yet. onResume then just refetches
            // for whatever topic is current when the user comes back.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_ID",
                    currentTopicContentItemHolder?.id
                )
                // KEY_IS_DARK is added only in dark mode. The comment page gets no dark flag at
                // all otherwise, rather than a "0".
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString(
                        "KEY_IS_DARK",
                        "1"
                    )
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //评论数字
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            // The comment-number badge does the same as the comment button, so tapping the count
            // also opens the comment page.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_ID",
                    currentTopicContentItemHolder?.id
                )
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString(
                        "KEY_IS_DARK",
                        "1"
                    )
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //笔记入口
        mDataBinding?.noteLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            // A note_total above zero opens the note list, and zero, empty or non-numeric opens
            // the page for writing a note. The value is cached on the holder's detail by
            // getTopicOtherProperty.
            if (isOverZero(currentTopicContentItemHolder?.detail?.note_total)) {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "KEY_ID",
                        currentTopicContentItemHolder?.id
                    )
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString(
                            "KEY_IS_DARK",
                            "1"
                        )
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteListPage", this, bundle, false)
                }
            } else {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "KEY_ID",
                        currentTopicContentItemHolder?.id
                    )
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString(
                            "KEY_IS_DARK",
                            "1"
                        )
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteSendPage", this, bundle, false)
                }
            }
        }

        //答题卡弹框布局
        mDataBinding?.answerSheetBottomLayout?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openAnswerSheet()
            }
        })

        //测验统计（休息）
        mDataBinding?.countDownLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                //展示休息弹框
                setExamRestDialog()
            }
        })

        // The adapter is configured before it is attached, so the first bind already has the
        // banner height, the dark-mode and font-size switches and the error-correction entry.
        answerTopicAdapter = AnswerTopicAdapter(this)
        answerTopicAdapter?.setAnswerTopicBannerHeight(checkAnswerBannerHeightRealValue())
        answerTopicAdapter?.setChangeDarkMode(true)
        answerTopicAdapter?.setChangeFontSize(true)
        answerTopicAdapter?.setShowErrorCorrection(true)
        answerTopicAdapter?.setOnTopicBannerClickCallBack {
            clickAdvertisingItem(it)
        }
        answerTopicAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, position ->
            //纠错
            showErrorCorrectionDialog(examTopicContentItemHolder)
        }
        // Used for fill-in and subjective topics, where the answer is a free string. An empty
        // answer or a missing usedInfo shows a toast instead of saving.
        answerTopicAdapter?.setOnSubmitAnswerClickCallBackAll { answer, examTopicContentItemHolder, position ->
            //填空、主观题目的答题卡
            if (usedInfo != null && !TextUtils.isEmpty(answer)) {
                getAnswerResult(
                    usedInfo?.ans_record_id,
                    examTopicContentItemHolder?.id,
                    answer,
                    true,
                    examTopicContentItemHolder,
                    position,
                    examTopicContentItemHolder?.idx_num,
                    getStartTime()
                )
            } else {
                ToastUtils.show(this, "请选择答案！")
            }
        }
        // Both option callbacks submit the tapped option's key with the same arguments. A null or
        // empty key, or a missing usedInfo, is ignored without a toast.
        answerTopicAdapter?.setOnOptionItemClickCallBackAll(object :
            AnswerTopicAdapter.OnOptionItemClickCallBackAll {
            override fun onClick(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: AnswerListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                //选择题选中答案
                if (usedInfo != null) {
                    if (!listOption?.key.isNullOrEmpty()) {
                        getAnswerResult(
                            usedInfo?.ans_record_id,
                            examTopicContentItemHolder?.id,
                            listOption?.key,
                            true,
                            examTopicContentItemHolder,
                            contentPosition,
                            examTopicContentItemHolder?.idx_num,
                            getStartTime()
                        )
                    }
                }
            }

            override fun onClickSubjective(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: SubjectiveListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                //主观题选项选中答案
                if (usedInfo != null) {
                    if (!listOption?.key.isNullOrEmpty()) {
                        getAnswerResult(
                            usedInfo?.ans_record_id,
                            examTopicContentItemHolder?.id,
                            listOption?.key,
                            true,
                            examTopicContentItemHolder,
                            contentPosition,
                            examTopicContentItemHolder?.idx_num,
                            getStartTime()
                        )
                    }
                }
            }
        })

        // A non-empty video URL opens the video player page; an empty one does nothing.
        answerTopicAdapter?.setOnVideoTextItemClickCallBack { videoUrl, position ->
            LogDebug.d("ClickCallBack1:$videoUrl")
            if (!TextUtils.isEmpty(videoUrl)) {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_URL",
                    videoUrl
                )
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        answerTopicAdapter?.setOnPicsItemClickCallBack { picUrl, position ->
            LogDebug.d("ClickCallBack2:$picUrl")
            //展示图片
            showPicDialog(picUrl)
        }
        // Only rebinds the page whose answer was revealed, so the adapter redraws that item with
        // its updated state.
        answerTopicAdapter?.setOnCheckAnswerClickCallBackAll { _, position ->
            notifyAdapterItemChanged(position)
        }

        mDataBinding?.listRecyclerView?.adapter = answerTopicAdapter

        // A horizontal layout plus PagerSnapHelper makes each topic fill one page and snap into
        // place after a swipe.
        val linearLayoutManager =
            RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                //判断静止的时候
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:$lastVisibleItem")
                    if (-1 != lastVisibleItem) {
                        //记录当前看到的布局显示时间
                        currentShowAnswerTime = System.currentTimeMillis()
                        //下标切换到当前效果
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //加载数据
        getExamTopicData()

        //修改字体大小
        changeFontSize()
        //检查是否黑暗模式
        checkDarkMode()
    }

    /**
     * 点击banner
     */
    private fun clickAdvertisingItem(advertisingItem: AdvertisingItem?) {
        // A null item is ignored; otherwise the shared banner click handler decides what to open.
        if (advertisingItem != null) {
            BannerClickUtils.onBannerClick(advertisingItem, this, this)
        }
    }

    /**
     * 展示暂停计时器弹框
     */
    private fun setExamRestDialog() {
        // Counts come from sub_ans on the adapter items. Example: with 10 topics and 3 answered,
        // the title reads 3 done and 7 left. The timer is cancelled right after the dialog shows,
        // so time is frozen while it is open.
        try {
            val answerTopicAdapter = answerTopicAdapter
            if (answerTopicAdapter != null) {
                val examRestDialog = ExamRestDialog(
                    this
                )
                examRestDialog.setTitleTextViewValue(
                    "已做" + getAnsweredNumber(answerTopicAdapter) + "道题，还有" + getNotAnswerNumber(
                        answerTopicAdapter
                    ) + "题未做"
                )
                examRestDialog.setClosetClickListener {
                    examRestDialog.dismiss()
                    //继续计时
                    reStartTimer()
                }
                examRestDialog.show()
                //暂停倒计时
                countDownTimer?.cancel()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 重新开启计时器
     */
    private fun reStartTimer() {
        // CountDownTimer cannot be resumed after cancel, so a new one is built from the last known
        // whole seconds. Example: 754 seconds left gives a 754000 ms timer, and the fraction of a
        // second below that is dropped. Nothing starts when currentRemainTime is 0.
        try {
            if (currentRemainTime > 0) {
                countDownTimer = object : CountDownTimer(
                    (currentRemainTime * 1000).toLong(),
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        //停止倒计时
                        setFinishCountDownText()
                    }
                }
                countDownTimer?.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取已经做题的数量
     */
    private fun getAnsweredNumber(answerTopicAdapter: AnswerTopicAdapter?): String {
        // Counts the items whose sub_ans is non-empty. A null adapter, empty data or any exception
        // gives "0".
        try {
            if (answerTopicAdapter != null) {
                val adapterData = answerTopicAdapter.data
                if (!adapterData.isNullOrEmpty()) {
                    val answerList: ArrayList<ExamTopicContentItemHolder> = ArrayList()
                    for (i in adapterData) {
                        //已做
                        if (!TextUtils.isEmpty(i?.sub_ans)) {
                            answerList.add(i)
                        }
                    }
                    return answerList.size.toString()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        return "0"
    }


    /**
     * The complement of getAnsweredNumber: items with empty sub_ans. The two counts add up to the
     * list size.
     */
    private fun getNotAnswerNumber(answerTopicAdapter: AnswerTopicAdapter?): String {
        try {
            if (answerTopicAdapter != null && !answerTopicAdapter.data.isNullOrEmpty()) {
                val list = arrayListOf<ExamTopicContentItemHolder>()
                for (item in answerTopicAdapter.data!!) {
                    if (TextUtils.isEmpty(item?.sub_ans)) {
                        list.add(item)
                    }
                }
                return list.size.toString()
            }
        } catch (e: Exception) {

        }
        return "0"
    }

    private fun openAnswerSheet() {
        // Nothing happens until the record id is known. In exam mode the remaining milliseconds go
        // both into usedInfo and into the bundle. Other modes send instead whether the mode is
        // "memory", as KEY_EXAM_MODEL.
        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
            if (checkIsExamModelModelType()) {
                usedInfo?.currentRemainTimeMillisLocal = currentRemainTimeMillis
                val bundle = Bundle()
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_QUEST_TYPE", questType)
                bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                RouteUtils.navigation("/needLoginExamPractice/AnswerSheetExamPage", this, bundle, false)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("KEY_EXAM_MODEL", checkIsMemoryModelType())
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                bundle.putString("KEY_QUEST_TYPE", questType)
                RouteUtils.navigation("/needLoginExamPractice/AnswerSheetPage", this, bundle, false)
            }
        }
    }

    /**
     * Returns epoch seconds of the moment the current page appeared. When currentShowAnswerTime is
     * under 1000 ms, including the initial 0, the value divides to 0 and the current time is used
     * instead.
     */
    private fun getStartTime(): String {
        var startTime = (System.currentTimeMillis() / 1000).toString()
        try {
            if (currentShowAnswerTime / 1000 > 0) {
                startTime = (currentShowAnswerTime / 1000).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return startTime
    }

    private fun getExamModelsListData() {
        // Prefetches the mode list so showExamModelsLayout can build the tabs without a second
        // request. The result is dropped if the activity is finishing.
        exercisesViewModel?.getExamModelsListResult()?.observe(this, {
            if (!isFinishing) {
                examModelsListResult = it
            }
        })
    }

    private fun getExamTopicData() {
        // usedInfo is cleared first so no answer can be submitted against an older record while
        // the request runs.
        showProgressDialog()
        usedInfo = null
        exercisesViewModel?.getExamTopicData(typeValue, rollId)?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                LogDebug.d("result?.info?.ans_record_id:" + it?.info?.ans_record_id)
                // Only the "000000" code is handled as a result. Any other code shows either a
                // fixed retry message for the local error code "-000002" or the server's msg, and
                // then empties the list.
                if ("000000" == it?.code) {
                    setTopicContentInfo(it)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    answerTopicAdapter?.setNewInstance(arrayListOf())
                }
            }
        })
    }

    private fun setTopicContentInfo(result: ExamTopicContentResult?) {
        // The title is set before the status check, so the report page receives the loaded roll
        // name.
        usedInfo = result?.info
        setShowTitleValue(result)
        // Status "1" sends the user straight to the report page and closes this one. The
        // transition is cleared again so the swap is not animated.
        if ("1" == result?.info?.status) {
            val bundle = Bundle()
            bundle.putString("KEY_TITLE", titleValue)
            bundle.putString("KEY_KEY", typeValue)
            bundle.putString("KEY_ID", rollId)
            bundle.putString("KEY_QUEST_TYPE", questType)
            RouteUtils.navigation("/needLoginExamPractice/ExamAnswerReportPage", this, bundle, false)
            finish()
            clearPendingTransition()
        } else {
            // The order matters. The list is filled before positioning, because positions index
            // adapter items. The stored resume point then overrides the server's next topic, and
            // the justOnlyShow request overrides both.
            currentShowAnswerTime = System.currentTimeMillis()
            setCountDownTimer(result?.info?.ans_long_time)
            setProgressText(result?.info)
            setShowData(
                result?.info?.next_ans_idx,
                result?.info?.roll_extra
            )
            changePosition(result?.info)
            checkLocalRecordPaperTopic(result?.info)
            if ("1" == justOnlyShow) {
                if (checkedPosition == -1) {
                    changePosition(result?.info)
                } else {
                    setCheckValue(result?.info, checkedPosition, positionShowValue)
                }
            }
            mDataBinding?.topLayout?.visibility = View.VISIBLE
            mDataBinding?.answerBottomLayout?.visibility = View.VISIBLE
            // Either an intent quest type of "1" or a next-topic detail quest_type of "1" forces
            // "prac" and hides the mode tabs and the countdown. changeCurrentExamModelValue below
            // still replaces the key when the server sends a non-empty exam_model.
            if ("1" == questType || "1" == result?.info?.next_ans_idx?.detail?.quest_type) {
                currentExamModelKey = "prac"
                mDataBinding?.examModelsLayout?.visibility = View.GONE
                mDataBinding?.countDownLayout?.visibility = View.GONE
            } else {
                if (checkIsExamModelModelType()) {
                    mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.countDownLayout?.visibility = View.GONE
                }
                showExamModelsLayout(result?.info?.exam_model)
            }
            changeCurrentExamModelValue(result?.info?.exam_model)
            // Adapter flags are refreshed after the mode is final. checkDoExerciseIsOver then runs
            // on the already filled list and can open the answer sheet at once for a fully
            // answered record.
            notifyAdapterChangeByExamModel()
            showGuide()
            checkDoExerciseIsOver(result?.info)
        }
    }

    /**
     * Looks up the last topic id stored for this roll id by recordPaperTopic. An empty roll id or
     * no stored value leaves the position chosen by changePosition.
     */
    private fun checkLocalRecordPaperTopic(info: ExamTopicContentInfo?) {
        var recordTopicId = ""
        if (!TextUtils.isEmpty(info?.roll_id)) {
            recordTopicId = MMKVHelperPaper.getPaperSting(usedInfo?.roll_id)
        }
        if (!TextUtils.isEmpty(recordTopicId)) {
            changePositionByRecord(info, recordTopicId)
        }
    }

    /**
     * Linear search by id. Example: with roll_extra ids [a, b, c] and stored id b, position 1 is
     * chosen. The list scrolls there, and changeProgressText makes it the current topic and
     * fetches its counters. An unknown id leaves the position unchanged.
     */
    private fun changePositionByRecord(info: ExamTopicContentInfo?, recordTopicId: String?) {
        try {
            if (info != null && !info.roll_extra.isNullOrEmpty() && !TextUtils.isEmpty(
                    recordTopicId
                )
            ) {
                var position = -1
                for (i in info.roll_extra!!.indices) {
                    val id = info.roll_extra?.get(i)?.id
                    if (TextUtils.equals(recordTopicId, id)) {
                        position = i
                        break
                    }
                }
                if (position != -1) {
                    changeListPosition(position)
                    changeProgressText(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Opens the answer sheet once every question in the list has an answer
    private fun checkDoExerciseIsOver(info: ExamTopicContentInfo?) {
        try {
            // "memory" mode is left out, so a fully answered memory record stays on the pages. The
            // check needs a non-empty adapter list.
            if ((checkIsExamModelModelType() || checkIsPracticeModelModelType() || checkIsFastModelModelType())
                && answerTopicAdapter != null && !answerTopicAdapter?.data.isNullOrEmpty()
            ) {
                val list = arrayListOf<ExamTopicContentItemHolder>()
                for (item in answerTopicAdapter?.data!!) {
                    if (TextUtils.isEmpty(item?.sub_ans)) {
                        list.add(item)
                    }
                }
                // All items have sub_ans and the record id is known. The list is first moved to
                // the last page so that coming back from the sheet shows the end of the record.
                if (list.isEmpty() && !TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                    changeToLastPosition(info)
                    val bundle = Bundle()
                    if (checkIsExamModelModelType()) {
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString(
                            "KEY_ID_RECORD",
                            usedInfo?.ans_record_id
                        )
                        bundle.putString("KEY_ID", rollId)
                        bundle.putString("KEY_QUEST_TYPE", questType)
                        bundle.putLong(
                            "KEY_TIME_MILLIS",
                            currentRemainTimeMillis
                        )
                        RouteUtils.navigation("/needLoginExamPractice/AnswerSheetExamPage", this, bundle, false)
                    } else if (checkIsPracticeModelModelType() || checkIsFastModelModelType()) {
                        bundle.putBoolean(
                            "KEY_EXAM_MODEL",
                            checkIsMemoryModelType()
                        )
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString("KEY_ID", rollId)
                        bundle.putString(
                            "KEY_ID_RECORD",
                            usedInfo?.ans_record_id
                        )
                        bundle.putString("KEY_QUEST_TYPE", questType)
                        RouteUtils.navigation("/needLoginExamPractice/AnswerSheetPage", this, bundle, false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 切换到list的最后的位置
     */
    private fun changeToLastPosition(info: ExamTopicContentInfo?) {
        try {
            // Jumps to the last adapter index. The same index is used both on the adapter and on
            // info.roll_extra, so both lists are expected to have the same order and length.
            if (answerTopicAdapter != null && answerTopicAdapter!!.data.isNotEmpty() && answerTopicAdapter!!.data.size - 1 >= 0) {
                //切换到最后一个fragment页面  获取其详情
                changeListPosition(answerTopicAdapter!!.data.size - 1)

                //获取holder的item详情 显示
                if (info != null && info.roll_extra != null && info.roll_extra!!.isNotEmpty()) {
                    currentTopicContentItemHolder = if (answerTopicAdapter != null) {
                        answerTopicAdapter!!.getItem(answerTopicAdapter!!.data.size - 1)
                    } else {
                        null
                    }

                    // A detail request is made only when the last item has no detail yet. Its
                    // result is merged by changeShowData.
                    if (currentTopicContentItemHolder?.detail == null) {
                        getTopicDetailsInfo(
                            currentTopicContentItemHolder?.id,
                            currentTopicContentItemHolder?.idx_num
                        )
                        //设置上方标题
                        mDataBinding?.numberPeriodsTextView?.text =
                            currentTopicContentItemHolder?.idx_num
                    }
                }
                //获取题目属性
                getTopicProperty(answerTopicAdapter!!.data.size - 1, info)

                var tempTopicContentItemHolder: ExamTopicContentItemHolder? = null
                if (info != null && info.roll_extra != null) {
                    tempTopicContentItemHolder =
                        info.roll_extra!![answerTopicAdapter!!.data.size - 1]
                }
                //设置上方标题
                //allPeriodsTextView
                if (!TextUtils.isEmpty(info?.total_topic)) {
                    // Example: total_topic "50" shows "/50", and the last item's idx_num fills the
                    // left label. Empty values clear the labels.
                    mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_topic
                } else {
                    mDataBinding?.allPeriodsTextView?.text = ""
                }
                //numberPeriodsTextView
                if (!TextUtils.isEmpty(tempTopicContentItemHolder?.idx_num)) {
                    mDataBinding?.numberPeriodsTextView?.text = tempTopicContentItemHolder?.idx_num
                } else {
                    mDataBinding?.numberPeriodsTextView?.text = ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据当前的考试模型通知adapter刷新
     */
    private fun notifyAdapterChangeByExamModel() {
        LogDebug.d("notifyAdapterChangeByExamModel1:$currentExamModelKey")
        //关键代码 自动返回 判题结果
        answerTopicAdapter?.isJustShowAnswerResult = TextUtils.equals(
            "memory",
            currentExamModelKey
        )

        answerTopicAdapter?.isExamModel = TextUtils.equals(
            "exam",
            currentExamModelKey
        )

        LogDebug.d("notifyAdapterChangeByExamModel2:" + currentExamModelKey + "answerTopicAdapter?.isExamModel:" + answerTopicAdapter?.isExamModel)
        answerTopicAdapter?.notifyDataSetChanged()
    }

    //设置倒计时时间
    private fun setCountDownTimer(serverBackTimeValue: String?) {
        try {
            // ans_long_time is in seconds. Example: "3600" gives totalTime 3600000 ms. Empty, zero
            // or non-numeric values keep the default of 100 minutes.
            if (getServerBackTimeValue(serverBackTimeValue) > 0) {
                totalTime = getServerBackTimeValue(serverBackTimeValue) * 1000
            }
            if (totalTime - currentTimeBack > 0) {
                mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                // The timer starts whatever the mode is. checkIsExamModel may hide the countdown
                // layout later, but the ticks keep updating the remaining time used by the exam
                // answer sheet.
                countDownTimer = object : CountDownTimer(totalTime - currentTimeBack, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        //完成倒计时的时候 设置为00:00:00
                        setFinishCountDownText()
                    }
                }

                countDownTimer?.start()
            } else {
                // INVISIBLE keeps the layout's space, unlike the GONE used by checkIsExamModel.
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 完成倒计时的时候 设置为00:00:00
     */
    private fun setFinishCountDownText() {
        try {
            // Checking isFinishing keeps a last onFinish from touching views while the activity is
            // closing.
            if (!isFinishing) {
                mDataBinding?.countDownTextView?.text = "00:00:00"
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //更改倒计时的文字
    private fun changeCountDownText(millisUntilFinished: Long) {
        try {
            if (!isFinishing) {
                // Each tick stores the remaining time in both milliseconds and whole seconds.
                // Example: 3725400 ms becomes 3725 s, which is shown as "01:02:05".
                currentCountDownTime++

                currentRemainTimeMillis = millisUntilFinished

                currentRemainTime = (millisUntilFinished / 1000).toInt()

                mDataBinding?.countDownTextView?.text =
                    formatLongToTimeStr((millisUntilFinished / 1000).toInt())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //将时间转为指定的格式
    fun formatLongToTimeStr(time: Int): String {
        var hour = 0
        var minute = 0
        var second = 0
        try {
            second = time
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
            var result = ""
            if (hour >= 10) {
                result = "$result$hour"
            } else {
                result = "0$hour"
            }
            result += ":"
            if (minute >= 10) {
                result = "$result$minute"
            } else {
                result = result + "0" + minute
            }
            result += ":"
            if (second >= 10) {
                result = "$result$second"
            } else {
                result = result + "0" + second
            }

            return result
        } catch (e: Exception) {
        }

        return ""
    }

    private fun getServerBackTimeValue(serverBackTimeValue: String?): Long {
        // Parses the server's seconds string. A non-numeric value such as "abc" throws, the
        // exception is swallowed and 0 is returned, which tells setCountDownTimer to keep its
        // default.
        try {
            if (!TextUtils.isEmpty(serverBackTimeValue)) {
                return serverBackTimeValue!!.toLong()
            }
        } catch (e: Exception) {
        }

        return 0
    }

    /**
     * 设置页面的显示标题
     */
    private fun setShowTitleValue(result: ExamTopicContentResult?) {
        // An empty roll_name shows the fixed fallback title, but titleValue itself stays empty and
        // is forwarded that way.
        titleValue = result?.info?.roll_name
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        } else {
            titleCenterTextView?.text = "答题"
        }
    }

    /**
     * 改变当前的考试模型的值
     */
    private fun changeCurrentExamModelValue(examModelKeyString: String?) {
        // An empty key keeps the previous mode, so a missing exam_model leaves whatever
        // setTopicContentInfo or the default chose.
        if (!TextUtils.isEmpty(examModelKeyString)) {
            currentExamModelKey = examModelKeyString!!

            onCurrentExamModelValueChanged()
        }
    }

    /**
     * 当前的考试模型的发生改变 更新布局的显示
     */
    private fun onCurrentExamModelValueChanged() {
        //显示或者隐藏 倒计时时间
        checkIsExamModel()
    }

    /**
     * These four checks compare the key exactly, so a key outside the four names matches none of
     * them and acts like "prac" only where code falls through to else branches.
     */
    private fun checkIsExamModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "exam")
    }

    private fun checkIsPracticeModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "prac")
    }

    private fun checkIsFastModelModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "fast")
    }

    private fun checkIsMemoryModelType(): Boolean {
        return TextUtils.equals(currentExamModelKey, "memory")
    }

    /**
     * 检查更改考试的模型
     */
    private fun checkIsExamModel() {
        // Exam mode shows the countdown and hides comments and notes. In the other modes, comments
        // and notes follow the inherited checkCommentNoteShowBase. getTopicOtherProperty calls
        // this again after each counter fetch.
        if (checkIsExamModelModelType()) {
            mDataBinding?.countDownLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.countDownLayout?.visibility = View.GONE
        }
        if (checkIsExamModelModelType()) {
            mDataBinding?.commentAllLayout?.visibility = View.GONE
            mDataBinding?.noteAllLayout?.visibility = View.GONE
        } else {
            if (checkCommentNoteShowBase()) {
                mDataBinding?.commentAllLayout?.visibility = View.VISIBLE
                mDataBinding?.noteAllLayout?.visibility = View.VISIBLE
            } else {
                mDataBinding?.commentAllLayout?.visibility = View.GONE
                mDataBinding?.noteAllLayout?.visibility = View.GONE
            }
        }
    }
    //以上就是 设置考试模型的值

    /**
     * 显示更改考试模型的布局
     */
    private fun showExamModelsLayout(examModelKeyString: String?) {
        // When the prefetched list has not arrived, the tabs stay hidden and the list is requested
        // again. The tabs are built once it returns.
        if (examModelsListResult == null) {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
            setExamModelsListData(examModelKeyString)
        } else {
            setExamModelsListDataInfo(examModelKeyString)
        }
    }

    /**
     * 设置考试模型的数据
     */
    private fun setExamModelsListDataInfo(examModelKeyString: String?) {
        // Only entries with both a name and a key become tabs. Example: entries (prac, A), (empty
        // key, B), (exam, C) give tabs A and C, and tab 1 maps to "exam" because
        // getClickedExamModelKey applies the same filter.
        if (examModelsListResult != null && examModelsListResult?.info != null && examModelsListResult?.info!!.isNotEmpty()) {
            val tabArray: MutableList<String> = ArrayList()
            for (item in examModelsListResult?.info!!) {
                if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                    tabArray.add(item?.name as String)
                }
            }
            val mTabEntities = tabArray.toTypedArray()

            if (mTabEntities.isNotEmpty()) {
                mDataBinding?.segmentTabLayout?.setTabData(mTabEntities)
                // The tab set here comes from the server's exam_model. An unknown or empty key
                // selects tab 0.
                mDataBinding?.segmentTabLayout?.currentTab =
                    getCurrentExamModelLocation(examModelKeyString)
                // Select and reselect both open the confirm dialog. The tab has already moved
                // visually, so cancel or a failed change must move it back.
                mDataBinding?.segmentTabLayout?.setOnTabSelectListener(object :
                    OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        showChangeExamModelDialog(position)
                    }

                    override fun onTabReselect(position: Int) {
                        showChangeExamModelDialog(position)
                    }
                })

                mDataBinding?.examModelsLayout?.visibility = View.VISIBLE
            }
        } else {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
        }
    }

    //查看考试模式切换
    private fun setExamModelsListData(examModelKeyString: String?) {
        // Each call adds another observer to a fresh LiveData. The result is cached in
        // examModelsListResult before the tabs are built.
        exercisesViewModel?.getExamModelsListResult()?.observe(this) {
            if (isFinishing) return@observe
            examModelsListResult = it
            setExamModelsListDataInfo(examModelKeyString)
        }
    }


    //考试模式弹出窗
    private fun showChangeExamModelDialog(clickedPosition: Int) {
        // The dialog gets the full list and the key of the tapped tab. A confirm with an empty key
        // does nothing, and the dialog stays open.
        val changeExamModelDialog = ChangeExamModelDialog(this)
        changeExamModelDialog.setListData(
            examModelsListResult?.info,
            getClickedExamModelKey(clickedPosition)
        )
        changeExamModelDialog.setOnConfirmClickCallBack {
            if (!TextUtils.isEmpty(it)) {
                changeExamModel(it, changeExamModelDialog)
            }
        }
        changeExamModelDialog.setCancelClickListener {
            changeExamModelDialog.dismiss()
            // Cancel restores the tab to the mode still in effect, because the tab moved before
            // the dialog opened.
            changeTabToCurrentExamModel()
        }
        changeExamModelDialog.show()
    }


    //切换tab到当前考试模式
    fun changeTabToCurrentExamModel() {
        // Moves the tab strip back to the position of currentExamModelKey. Any exception from the
        // tab layout is logged and ignored.
        try {
            mDataBinding?.segmentTabLayout?.currentTab =
                getCurrentExamModelLocation(currentExamModelKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取被点击的考试模式
    private fun getClickedExamModelKey(clickedPosition: Int): String {
        // Applies the same name-and-key filter as the tab titles. A position out of range or a
        // null list throws inside the try and returns "".
        try {
            val list = arrayListOf<String>()
            examModelsListResult?.info!!.forEach {
                if (!TextUtils.isEmpty(it?.name)
                    && !TextUtils.isEmpty(it?.key)
                ) {
                    list.add(it?.key!!)
                }
            }
            return list[clickedPosition]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //切换考试模式
    private fun changeExamModel(
        backType: String,
        changeExamModelDialog: ChangeExamModelDialog?
    ) {
        // A mode change needs both a key and a record id; without them the dialog just closes. On
        // success the key and the adapter flags change. In every case the tab is then synced to
        // currentExamModelKey, so a failed change puts the tab back.
        if (!TextUtils.isEmpty(backType)
            && (!TextUtils.isEmpty(usedInfo?.ans_record_id))
        ) {
            showProgressDialog()
            exercisesViewModel?.getChangeExamModelResult(usedInfo?.ans_record_id, backType)
                ?.observe(this) {
                    if (isFinishing) return@observe
                    dismissProgressDialog()
                    changeExamModelDialog?.dismiss()
                    when (it?.code) {
                        "000000" -> {
                            changeCurrentExamModelValue(backType)
                            notifyAdapterChangeByExamModel()
                        }
                        else -> {
                            if ("-000002".equals(it?.errorCodeLocal)) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                        }
                    }
                    changeTabToCurrentExamModel()
                }
        } else {
            changeExamModelDialog?.dismiss()
        }
    }

    //获取当前考试模式位置
    private fun getCurrentExamModelLocation(examModelKeyString: String?): Int {
        // Returns the filtered index of the matching key. Example: with keys [prac, exam], "exam"
        // gives 1. A missing key, an empty key, an empty list or a null list gives 0.
        try {
            val list = arrayListOf<String?>()
            examModelsListResult?.info!!.forEach {
                if (!TextUtils.isEmpty(it?.name)
                    && !TextUtils.isEmpty(it?.key)
                ) {
                    list.add(it?.key)
                }
            }
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, key ->
                    if (!TextUtils.isEmpty(examModelKeyString)) {
                        if (TextUtils.equals(key, examModelKeyString)) {
                            return index
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Scrolls to the requested position and fetches counters for roll_extra at that index. Then it
     * takes the adapter item at the same index, and only if its detail is missing does it request
     * the detail and show showPosition in the number label.
     */
    private fun setCheckValue(
        info: ExamTopicContentInfo?,
        position: Int,
        showPosition: String?
    ) {
        try {
            // An out-of-range position throws inside the try and is swallowed, leaving whatever
            // position was set before.
            changeListPosition(position)
            getTopicProperty(position, info)
            if (info?.roll_extra.isNullOrEmpty()) return

            currentTopicContentItemHolder = answerTopicAdapter?.getItem(position)
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
                //底部试题题号

                mDataBinding?.numberPeriodsTextView?.text = showPosition
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据状态 定位到页面
     */
    private fun changePosition(info: ExamTopicContentInfo?) {
        // Finds the index of next_ans_idx in roll_extra. Example: with ids [a, b, c] and next id
        // b, the index is 1 and the list jumps there. A match at index 0 and no match both end in
        // setDefaultValue, which shows the first topic.
        try {
            if (!TextUtils.isEmpty(info?.next_ans_idx?.id)) {
                if (info?.roll_extra.isNullOrEmpty()) return
                val size = info?.roll_extra?.size ?: 0
                var index = 0
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(info?.roll_extra?.get(i)?.id)) {
                        if (TextUtils.equals(
                                info?.next_ans_idx?.id,
                                info?.roll_extra?.get(i)?.id
                            )
                        ) {
                            index = i
                            break
                        }
                    }
                }
                if (index != 0) {
                    changeListPosition(index)
                    getTopicProperty(index, info)
                    //回答的问题
                } else {
                    setDefaultValue(info)
                }
            } else {
                //未回答 默认第一题
                setDefaultValue(info)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setDefaultValue(info: ExamTopicContentInfo?) {
        try {
            // Shows the first page and, when its detail is missing, requests it and shows its
            // idx_num. The counters are always fetched for roll_extra[0].
            changeListPosition(0)
            if (!info?.roll_extra.isNullOrEmpty()) {
                currentTopicContentItemHolder = answerTopicAdapter?.getItem(0)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                    //底部试题题号
                    mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
                }
            }
            getTopicProperty(0, info)
        } catch (e: Exception) {
        }
    }

    private fun setShowData(
        currentItem: ExamTopicContentItemHolder?,
        info: List<ExamTopicContentItemHolder>?
    ) {
        // The server sends next_ans_idx with its detail already filled. That detail, tagged with
        // the item's id and idx_num, is placed on the matching list entry, so the first page can
        // be drawn without a detail request.
        if (!info.isNullOrEmpty() && currentItem != null) {
            info.forEach {
                if (!TextUtils.isEmpty(currentItem.id)
                    && TextUtils.equals(currentItem.id, it?.id)
                ) {
                    if (currentItem?.detail != null) {
                        currentItem.detail?.id = currentItem.id
                        currentItem.detail?.idx_num = currentItem.idx_num
                        if (it == null) return@forEach
                        it?.detail = currentItem.detail
                    }
                }
            }
        }
        // An empty or null list shows the shared empty view instead of leaving stale pages.
        if (info.isNullOrEmpty()) {
            answerTopicAdapter?.setNewInstance(arrayListOf())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            answerTopicAdapter?.setList(info)
        }
    }


    //设置题目文本位置
    private fun setProgressText(info: ExamTopicContentInfo?) {
        // Example: total_topic "50" and next_ans_idx idx_num "12" show "12" and "/50". Either
        // value, if empty, clears only its own label.
        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.allPeriodsTextView?.let {
                it.text = "/" + info?.total_topic
            }
        } else {
            mDataBinding?.allPeriodsTextView?.let {
                it.text = ""
            }
        }
        if (!TextUtils.isEmpty(info?.next_ans_idx?.idx_num)) {
            mDataBinding?.numberPeriodsTextView?.let {
                it.text = info?.next_ans_idx?.idx_num
            }
        } else {
            mDataBinding?.numberPeriodsTextView?.let {
                it.text = ""
            }
        }
    }

    
    /**
     * 设置页面样式
     */
    private fun checkDarkMode() {
        // Restyles only this activity's bars, tabs and title. The pages themselves follow the
        // adapter's own dark-mode switch, which callers refresh with notifyDataSetChanged. The
        // light branch does not set the tab divider color.
        val isDarkMode = AppSettingUtils.isSettingDarkMode()
        if (isDarkMode) {
            mDataBinding?.examModelsLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.examModelLine?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.examModelTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            
            mDataBinding?.segmentTabLayout?.apply {
                setBarColorColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setBarStrokeColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setDividerColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setIndicatorColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack1A1A1A))
                setTextSelectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour999999))
                setTextUnselectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour666666))
            }
            
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(
                R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_view_black1a)
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.settingImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_sheet)
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.noteImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.commentImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_corner_8_gray999999)
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColour666666))
        } else {
            mDataBinding?.examModelsLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.examModelLine?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourF2F2F2))
            mDataBinding?.examModelTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            
            mDataBinding?.segmentTabLayout?.apply {
                setBarColorColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColourF2F2F2))
                setBarStrokeColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColourF2F2F2))
                setIndicatorColor(ContextCompat.getColor(this@AnswerPage, R.color.whiteColour))
                setTextSelectColor(ContextCompat.getColor(this@AnswerPage, R.color.blackColor333333))
                setTextUnselectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour999999))
            }
            
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(
                R.mipmap.icon_ret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourF7F7F7))
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_white_view)
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.settingImageView?.setBackgroundResource(
                R.mipmap.icon_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(
                R.mipmap.icon_sheet)
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.noteImageView?.setBackgroundResource(
                R.mipmap.icon_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.commentImageView?.setBackgroundResource(
                R.mipmap.icon_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_corner_8_graydddddd)
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourDDDDDD))
        }
    }

    /**
     * A font change keeps the dialog open and rebinds every page. A dark-mode change closes it,
     * restyles the bars and refetches the counters so the collect and note icons are redrawn in
     * the new palette.
     */
    private fun showSettingDialog() {
        val showSettingDialog = ShowSettingDialog(this)
        showSettingDialog.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(changed: Boolean) {
                changeFontSize()
                answerTopicAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(changed: Boolean) {
                showSettingDialog.dismiss()
                checkDarkMode()
                answerTopicAdapter?.notifyDataSetChanged()
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        })
        showSettingDialog.show()
    }

    /**
     * The first call stores each text view's original pixel size in its tag, and every later call
     * adds the step to that stored base. Example: base 42 px with step 3 gives 45 px on every
     * call, never 48.
     */
    private fun changeFontSize() {
        try {
            val mAppCompatTextViewList = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            for (textView in mAppCompatTextViewList) {
                if (textView is AppCompatTextView) {
                    if (textView.tag == null) {
                        textView.tag = textView.textSize
                    }
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(textView.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )
                }
            }

            changeExamModelTextSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The model label uses the same tag scheme as the top bar. The tab strip uses a fixed 11f base
     * with the smaller step.
     */
    private fun changeExamModelTextSize() {
        try {
            if (mDataBinding?.examModelTextView != null) {
                if (mDataBinding?.examModelTextView!!.tag == null) {
                    mDataBinding?.examModelTextView?.tag = mDataBinding?.examModelTextView!!.getTextSize()
                }
                mDataBinding?.examModelTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getTagSize(mDataBinding?.examModelTextView!!.tag) + AppSettingUtils.getSettingFontSizeStep()
                )
            }

            if (mDataBinding?.segmentTabLayout != null) {
                if (mDataBinding?.segmentTabLayout!!.tag == null) {
                    mDataBinding?.segmentTabLayout?.tag = 11f
                }

                mDataBinding?.segmentTabLayout?.setTextsize(
                    getTabLayoutTagSize(mDataBinding?.segmentTabLayout!!.tag) + AppSettingUtils.getSettingFontSizeStepSmall()
                )
                mDataBinding?.segmentTabLayout!!.currentTab = mDataBinding?.segmentTabLayout!!.currentTab
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the tag as a Float; any other tag makes the cast throw and gives the 11f default.
     */
    private fun getTabLayoutTagSize(tag: Any?): Float {
        try {
            return tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 11f
    }

    /**
     * Same cast as getTabLayoutTagSize, but with a 15f default for text views whose tag is not a
     * Float.
     */
    private fun getTagSize(tag: Any?): Float {
        try {
            return tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 15f
    }

    /**
     * An unknown state of "" or "0" leads to a collect request, and only "1" leads to a cancel.
     * Nothing happens without a current topic id.
     */
    private fun clickCollectTopic() {
        if (TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
            return
        }

        if ("1" != currentItemCollectStatus) {
            clickCollectTopicLayout(true, currentTopicContentItemHolder?.id)
        } else {
            clickCollectTopicLayout(false, currentTopicContentItemHolder?.id)
        }
    }

    private fun clickCollectTopicLayout(isCollected: Boolean, id: String?) {
        if (isCollected) {
            collectTopicAction(id)
        } else {
            cancelCollectTopicAction(id)
        }
    }

    private fun cancelCollectTopicAction(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        // On success the state becomes "0" and the plain icon is chosen for the current palette.
        // On failure the counters are refetched so the icon shows the server's actual state.
        showProgressDialog()
        val liveData = exercisesViewModel?.cancelCollectTopic(id)
        liveData?.observe(this) { baseEntry ->
            if (isFinishing) {
                return@observe
            }

            dismissProgressDialog()
            if ("000000" == baseEntry?.code) {
                ToastUtils.show(this, "已取消收藏")
                currentItemCollectStatus = "0"
                if (AppSettingUtils.isSettingDarkMode()) {
                    mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                } else {
                    mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                }
            } else {
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
                if("-000002" == baseEntry?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this, baseEntry?.msg)
                }
            }
        }
    }

    private fun collectTopicAction(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        // On success the state becomes "1" and the filled icon is shown in both palettes, followed
        // by the short tip. A failure refetches the counters as the cancel path does.
        showProgressDialog()
        val liveData = exercisesViewModel?.collectTopic(id)
        liveData?.observe(this) { baseEntry ->
            if (isFinishing) {
                return@observe
            }

            dismissProgressDialog()
            if ("000000" == baseEntry?.code) {
                currentItemCollectStatus = "1"
                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                //弹出收藏成功提示
                showCollectionSuccessTip()
            } else {
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
                if("-000002" == baseEntry?.errorCodeLocal){
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this, baseEntry?.msg)
                }
            }
        }
    }

    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            // The 2-second wait runs on a new thread and the dismiss on the main thread.
            // AutoDispose ends the chain at ON_DESTROY, so the dismiss is not run after the
            // activity is destroyed.
            collectionSuccessTipDialog.setOnShowListener {
                // keeps the tip visible for a moment, then dismisses it on the main thread
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext { Thread.sleep(2000) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                        )
                    )
                    .subscribe { collectionSuccessTipDialog.dismiss() }
            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun showPicDialog(picUrl: String?) {
        // An empty URL opens nothing.
        if (TextUtils.isEmpty(picUrl)) {
            return
        }

        val showPicDialog = ShowOnePicDialog(this)
        showPicDialog.setPicImageView(picUrl)
        showPicDialog.show()
    }

    private fun showErrorCorrectionDialog(currentTopicContentItemHolder: ExamTopicContentItemHolder?) {
        // A null item or an empty id opens nothing. The page receives the topic id and, in dark
        // mode only, KEY_IS_DARK "1".
        if (currentTopicContentItemHolder == null || TextUtils.isEmpty(currentTopicContentItemHolder.id)) {
            return
        }

        val bundle = Bundle()
        bundle.putString("KEY_ID", currentTopicContentItemHolder.id)
        if (AppSettingUtils.isSettingDarkMode()) {
            bundle.putString("KEY_IS_DARK", "1")
        }
        RouteUtils.navigation(
            "/needLoginExamPractice/errorCorrectionDialogPage",
            this,
            bundle,
            false
        )
    }

    private fun initRichTextCacheDir() {
        try {
            // Paired with recycleRichText in onDestroy.
            RichText.initCacheDir(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            // Makes the snapped page the current topic. The label changes only when idx_num is
            // non-empty, the detail is fetched only when missing, and the counters are always
            // refetched.
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(lastVisibleItem)
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.text =
                    currentTopicContentItemHolder?.idx_num
            }

            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }

            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getTopicDetailsInfo(qidStr: String?, idx_num: String?) {
        // An empty id makes no request. A "000000" reply is merged into the list by
        // changeShowData, and other codes are ignored without a message.
        if (!TextUtils.isEmpty(qidStr)) {
            val examTopicDetails = exercisesViewModel?.getExamTopicSingleDetails(qidStr, idx_num)
            examTopicDetails?.observe(this) {
                if (!this.isFinishing){
                    if ("000000" == it?.code) {
                        changeShowData(it?.info)
                    }
                }
            }
        }
    }

    private fun changeShowData(info: ExamContentItem?) {
        try {
            // Puts the fetched detail on every adapter item with the same id, then rebinds all
            // pages. A detail whose id is empty is dropped.
            if (!TextUtils.isEmpty(info?.id)) {
                if (answerTopicAdapter?.data != null && answerTopicAdapter?.data!!.size > 0) {
                    answerTopicAdapter?.data?.let { it ->
                        for (section in it) {
                            if (!TextUtils.isEmpty(info?.id) && TextUtils.equals(info?.id, section?.id)) {
                                section?.let {
                                    it.detail = info
                                }
                            }
                        }
                    }
                    answerTopicAdapter?.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getTopicOtherProperty(id: String?) {
        // The state is cleared before the request, so a collect tap while the request is pending
        // is treated as "not collected".
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(id)) {
            val topicOtherProperty = exercisesViewModel?.getTopicOtherProperty(id)
            topicOtherProperty?.observe(this) { response ->
                if (!this.isFinishing){
                    if (!TextUtils.isEmpty(id)) {
                        // A reply is applied only if its id still matches the current topic. A
                        // late reply for a page the user has already swiped past is therefore
                        // ignored.
                        if (TextUtils.equals(id, currentTopicContentItemHolder?.id)) {
                            currentTopicContentItemHolder?.detail?.collect_total = response?.info?.collect_total
                            // Only "1" counts as collected. "0", empty and any other value all
                            // show the plain icon for the current palette.
                            if ("1" == response?.info?.collect_total) {
                                currentItemCollectStatus = "1"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                            } else if ("0" == response?.info?.collect_total) {
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                }else{
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            } else {
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                }else{
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.note_total = response?.info?.note_total
                            //更新笔记状态
                            if (isOverZero(response?.info?.note_total)) {
                                mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj_sd)
                            } else {
                                if (AppSettingUtils.isSettingDarkMode()){
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.iconnt_dt_bj)
                                }else{
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.comment_total = response?.info?.comment_total
                            //更新评论状态
                            val keyShowComment = MMKVHelper.getSting("keyshowcommentnote")
                            val keyShowCommentVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
                            // The comment count is shown when the stored flag is "1" or the stored
                            // version differs from the current version name. A count of "0" or an
                            // empty count hides the badge, and a non-numeric count such as "x" is
                            // shown as is.
                            if ("1" == keyShowComment || !TextUtils.equals(getVersionName(), keyShowCommentVersion)) {
                                mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                if (isZero(response?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text = ""
                                    mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                } else {
                                    if (!TextUtils.isEmpty(response?.info?.comment_total)) {
                                        mDataBinding?.commentNumberTextView?.text = response?.info?.comment_total
                                        mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                    } else {
                                        mDataBinding?.commentNumberTextView?.text = ""
                                        mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                    }
                                }
                            } else {
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            }
                        }
                    }
                    // Runs for every reply, including stale ones, so comment and note visibility
                    // is re-applied after each fetch.
                    checkIsExamModel()
                }
            }
        }
    }

    /**
     * Example: "" gives false, "0" gives true, and "x" gives false after the parse exception is
     * logged.
     */
    private fun isZero(comment_total: String?): Boolean {
        try {
            if (TextUtils.isEmpty(comment_total)) return false
            if (comment_total?.toInt() == 0) return true
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Example: "3" gives true, while "0", "-1", "" and non-numeric values give false.
     */
    private fun isOverZero(noteTotal: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotal)) return false
            if (noteTotal!!.toInt() > 0) return true
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    private fun showGuide() {
        try {
            // The flag is stored before the dialog shows, so the guide appears only on the first
            // load that gets this far, even if it is never closed.
            if (!MMKVHelper.getBoolean("keyGuideDailyPracticeShow")) {
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)
                val mGuideDialog = DailyPracticeGuideDialog(this@AnswerPage)
                mGuideDialog.setClosetClickListener {
                    mGuideDialog.dismiss()
                    showGuideHighlightProCheck()
                }
                mGuideDialog.show()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Uses the same condition as the comment badge, so the highlight includes the comment count
     * only when that badge can be visible.
     */
    private fun showGuideHighlightProCheck() {
        val keyShowComment = MMKVHelper.getSting("keyshowcommentnote")
        val keyShowCommentVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
        if ("1" == keyShowComment || !TextUtils.equals(getVersionName(), keyShowCommentVersion)) {
            showGuideHighlightPro()
        } else {
            showGuideHighlightProLess()
        }
    }

    private fun showGuideHighlightProLess() {
        val guide_animator: Animation
        guide_animator = TranslateAnimation(-500f, 0f, 0f, 0f)
        guide_animator.duration = 500
        guide_animator.interpolator = BounceInterpolator()
        //Showing the highlight guide.
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.collectLayout)
                    .build()
            }
            .interceptBackPressed(true).show()
    }

    private fun showGuideHighlightPro() {
        val guide_animator: Animation
        guide_animator = TranslateAnimation(-500f, 0f, 0f, 0f)
        guide_animator.duration = 500
        guide_animator.interpolator = BounceInterpolator()
        //Showing the highlight guide.
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.collectLayout)
                    .build()
            }
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.commentNumberTextView)
                    .build()
            }
            .interceptBackPressed(true).show()
    }

    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        try {
            // The index is applied to info.roll_extra, not to the adapter. An out-of-range
            // position throws and is logged, leaving the current holder unchanged.
            if (null != info && info.roll_extra != null && (info.roll_extra?.size ?: 0) > 0) {
                currentTopicContentItemHolder= info.roll_extra?.get(position)
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun changeListPosition(position: Int) {
        try {
            // Jumps without animation. The scroll listener also fires SCROLL_STATE_IDLE only after
            // a drag or fling settles, so a jump alone does not update the current topic.
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    private fun setProgressText(info: ExamContentResult.InfoBean?) {
        // Both numbers must be present; if either one is empty, both labels are cleared together.
        if (TextUtils.isEmpty(info?.total_number) || TextUtils.isEmpty(info?.current_number)) {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
        } else {
            mDataBinding?.numberPeriodsTextView?.text = info?.current_number
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_number
        }
    }

    private fun setShowData(info: List<ExamTopicContentItemHolder>?) {
        if (null != info && info.isNotEmpty()) {
            // Same fill-or-empty-view rule as the two-argument overload, without the detail merge.
            answerTopicAdapter?.setList(info)
        } else {
            answerTopicAdapter?.setNewInstance(arrayListOf())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    override fun onStop() {
        // Stores the resume point before super.onStop. It runs on every stop, including when
        // switching to the comment, note or answer sheet pages.
        recordPaperTopic()
        super.onStop()
    }

    private fun recordPaperTopic() {
        // The key is the roll id and the value is the current topic id. Nothing is written until
        // both exist, so an earlier stored value is kept.
        if (!TextUtils.isEmpty(usedInfo?.roll_id)) {
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                MMKVHelperPaper.putPaperString(usedInfo?.roll_id, currentTopicContentItemHolder?.id)
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so no tick writes to views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
        recycleRichText()
        unregisterEventBus()
    }

    private fun recycleRichText(){
        try {
            RichText.recycle()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getAnswerResult(
        recordId: String?,
        topicId: String?,
        answerValue: String?,
        showProgressDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int,
        idx_num: String?,
        starTimeStr: String?
    ) {
        // Saves one answer with its start time. Success stores it in the holder's sub_ans, which
        // all done and not-done counts read. Exam mode rebinds and advances. In fast mode, a
        // correct answer advances and a wrong one rebinds to show the result. Other modes rebind,
        // and prac then calls checkIsOver, which acts only in exam mode.
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getSavePracticeTopicResult(
            recordId,
            topicId,
            answerValue,
            idx_num,
            starTimeStr
        )?.observe(this) {
            if (!isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    examTopicContentItemHolder?.sub_ans = answerValue
                    if (checkIsExamModelModelType()) {
                        notifyAdapterItemChanged(contentPosition)
                        changeToNext(contentPosition)
                    } else {
                        if("fast" == currentExamModelKey){
                            // Correct means an exact string match between the submitted key and
                            // the holder's ans. An empty answer never advances.
                            if(!TextUtils.isEmpty(answerValue) && TextUtils.equals(answerValue,examTopicContentItemHolder?.ans)){
                                changeToNext(contentPosition)
                            }else{
                                notifyAdapterItemChanged(contentPosition)
                            }
                        }else{
                            notifyAdapterItemChanged(contentPosition)
                            if (checkIsPracticeModelModelType()||checkIsFastModelModelType()) {
                                checkIsOver()
                            }
                        }
                    }
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    private fun changeToNext(contentPosition: Int) {
        try {
            if (null != answerTopicAdapter) {
                // The start time is reset now, so the next page's answer counts from this moment.
                // The 400 ms delay lets the rebinding show the choice before scrolling.
                currentShowAnswerTime = System.currentTimeMillis()
                mDataBinding?.listRecyclerView?.postDelayed({
                    // Example: with 10 items, position 9 is the last page, so there is no scroll,
                    // but checkIsOver still runs.
                    if (answerTopicAdapter!!.getItemCount() != contentPosition + 1) {
                        changeListPositionSmooth(contentPosition + 1)
                    }
                    checkIsOver()
                }, 400L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkIsOver() {
        try {
            // Acts only in exam mode. When no adapter item lacks sub_ans and the record id is
            // known, it opens the exam answer sheet with the remaining milliseconds.
            if (checkIsExamModelModelType()) {
                if (null != answerTopicAdapter?.data && answerTopicAdapter?.data!!.isNotEmpty()) {
                    val notDoTopicList = ArrayList<ExamTopicContentItemHolder?>()
                    for (item in answerTopicAdapter?.data!!) {
                        if (TextUtils.isEmpty(item?.sub_ans)) {
                            notDoTopicList.add(item)
                        }
                    }
                    if (notDoTopicList.isEmpty()) {
                        if (!TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                            val bundle = Bundle()
                            bundle.putString("KEY_KEY", typeValue)
                            bundle.putString("KEY_TITLE", titleValue)
                            bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                            bundle.putString("KEY_ID", rollId)
                            bundle.putString("KEY_QUEST_TYPE", questType)
                            bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                            RouteUtils.navigation(
                                "/needLoginExamPractice/AnswerSheetExamPage",
                                this,
                                bundle,
                                false
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    private fun changeListPositionSmooth(position: Int) {
        try {
            // Animates to the next page, unlike the jump in changeListPosition.
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        try {
            // Rebinds one page so it shows the saved sub_ans or the revealed answer, without
            // redrawing the other pages.
            answerTopicAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if(!isFinishing){
            // The two position messages are handled the same way: reset the start time, jump to
            // the page, set its label and refetch its detail and counters. The three other
            // messages close this page.
            if ("changeAnswerPagePosition" == msg?.message) {
                if (null != msg) {
                    currentShowAnswerTime = System.currentTimeMillis()
                    changeListPosition(msg.position, msg.positionValue)
                    refreshTopicOtherProperty(msg.position)
                }
            }else if("restartAnswerPage"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }else if ("changeAnswerExamPagePosition" == msg?.message) {
                if (null != msg) {
                    currentShowAnswerTime = System.currentTimeMillis()
                    changeListPosition(msg.position, msg.positionValue)
                    refreshTopicOtherProperty(msg.position)
                }
            }else if("submitExamAnswer"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }else if("restartAnswerExamPage"==msg?.message){
                if(!isFinishing){
                    finish()
                }
            }
        }
    }

    private fun refreshTopicOtherProperty(position: Int) {
        try {
            // The position indexes the adapter. An out-of-range value throws and is swallowed,
            // leaving the previous current topic.
            currentTopicContentItemHolder= answerTopicAdapter?.getItem(position)
            if(null==currentTopicContentItemHolder?.detail){
                getTopicDetailsInfo(currentTopicContentItemHolder?.id,currentTopicContentItemHolder?.idx_num)
            }
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (exception: Exception) {
        }
    }

    private fun changeListPosition(position: Int, positionValue: String?) {
        try {
            // An empty label text keeps the old number. The jump happens either way.
            if (!TextUtils.isEmpty(positionValue)) {
                mDataBinding?.numberPeriodsTextView?.text = positionValue
            }
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }


}
