/*
 * Runs a timed exam session: it loads a paper through ExercisesViewModel, shows one question per
 * page in a horizontally snapping RecyclerView, saves each chosen answer and moves to the next
 * page. When the paper was already handed in, or every question has an answer, it opens the report
 * page or the answer sheet instead. Server replies arrive as LiveData observed against this
 * activity, and each callback first checks isFinishing. The current page's holder, its collect
 * status and the loaded exam record in usedInfo are shared by the scroll listener, the adapter
 * callbacks and the event-bus handler. A CountDownTimer tracks the remaining time; the rest dialog
 * pauses it and a new timer is built from the last tick.
 */
package com.fenbevex.answerpracticemodule.ui.exam

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnswerTopicExamAdapter
import com.fenbevex.answerpracticemodule.ui.exam.dialog.ExamRestDialog
import com.fenbevex.answerpracticemodule.ui.exam.dialog.ExamSaveAlterDialog
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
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
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Marked deprecated, and callers are pointed at AnswerPage. Fields are read and written from click
 * handlers, LiveData observers and CountDownTimer callbacks, and all of these run on the main
 * thread, so no locking is used.
 */
@Deprecated(message = "当前方法废弃了，使用AnswerPage", replaceWith = ReplaceWith("AnswerPage", "AnswerPage"))
class AnswerExamPage : BaseLibActivity() {

    /**
     * Null until setContentView runs in onCreate, so every view access below goes through a safe
     * call.
     */
    private var mDataBinding: ActivityExamAnswerExamBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null

    /**
     * Wall-clock milliseconds at which the current question was shown. It is reset after the paper
     * loads, when a scroll settles, after a saved answer and on a position event. startTime turns
     * it into the seconds value sent with each answer.
     */
    var currentShowAnswerTime: Long = 0L

    /**
     * Wall-clock milliseconds stamped just before an answer is submitted from either adapter
     * callback.
     */
    var currentAnswerTime: Long = 0L

    private var answerTopicExamAdapter: AnswerTopicExamAdapter? = null

    /**
     * Page index passed in by the caller; -1 means none was given. It is only consulted in the
     * read-only branch (justOnlyShow == "1"), where any other value jumps straight to that page
     * through setCheckValue.
     */
    private var checkedPosition = -1
    /**
     * Label text put into the question-number view when jumping to checkedPosition before that
     * question's detail has been fetched.
     */
    private var positionShowValue = ""
    /**
     * When "1", the page stays open and shows the paper even if every question is answered;
     * otherwise a finished paper sends the user to the answer sheet.
     */
    private var justOnlyShow = ""
    private var typeValue = ""

    /**
     * Exam record from the last successful load. It is set to null at the start of each load, and
     * while it is null the answer callbacks and both answer-sheet buttons do nothing.
     */
    private var usedInfo: ExamTopicContentInfo? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * Incremented once per timer tick (every 1000 ms), so it counts the seconds of countdown seen
     * since the activity started, across pauses.
     */
    var currentCountDownTime: Int = 0

    /**
     * Milliseconds subtracted from totalTime when the countdown is first built.
     */
    var currentTimeBack: Long = 0L

    /**
     * Collect state of the current question: "1" collected, "0" not collected, "" unknown. It is
     * cleared to "" whenever a new property request starts, and clickCollectTopic treats anything
     * other than "1" as not collected.
     */
    private var currentItemCollectStatus = ""

    private var rollId = ""
    private var titleValue = ""

    /**
     * Record id taken from every load response, even a failed one; checkIsOver will not leave for
     * the answer sheet while it is empty.
     */
    private var answeredRecordId: String? = ""

    /**
     * Holder of the question the user is on. Collect-state replies are applied only if their topic
     * id still matches this holder's id, so a late reply for a page already swiped away is
     * dropped.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Exam length in milliseconds, 100 × 60 × 1000 = 6,000,000 (100 minutes) by default.
     * setCountDownTimer replaces it with the server's ans_long_time in seconds × 1000 when that
     * value parses to a positive number.
     */
    var totalTime: Long = 100 * 60 * 1000L

    /**
     * Whole seconds left as of the last tick, truncated: a tick with 5,999 ms left stores 5.
     * reStartTimer rebuilds the countdown from this value after the rest dialog closes.
     */
    var currentRemainTime = 0

    /**
     * Exact milliseconds left as of the last tick. Both answer-sheet buttons store it in usedInfo
     * and pass it on as KEY_TIME_MILLIS.
     */
    var currentRemainTimeMillis: Long = 0

    /**
     * Handler bound to the main looper; onDestroy removes every callback and message posted to it.
     */
    private var loopHandle: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays. Any exception is swallowed so that setting it can never stop the page from
            // opening.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }catch (_:Exception){

        }
        // Must run before checkStatusBarHeight and initView, which reach the views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_answer_exam)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create is called directly, so each onCreate gets its own
        // ExercisesViewModel that is not kept in the activity's ViewModelStore.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        exercisesViewModel = viewModelFactory.create(ExercisesViewModel::class.java)

        // Only schedules the adjustment; the resize happens 200 ms later.
        checkStatusBarHeight()

        initView()

        // Subscribes this page to onMessageEvent; the matching unregister is in onDestroy.
        registerEventBus()
    }

    /**
     * Stretches the spacer under the status bar when the real top inset is taller than the layout
     * allows for. The check is posted 200 ms after layout because root window insets are null
     * until the decor view is attached, and getStatusBarHeight then returns 0. Example: at density
     * 2.0, 32dp is 64 px, so a 96 px inset sets topLine30View to 96 px high, while a 48 px inset
     * leaves the XML height alone.
     */
    private fun checkStatusBarHeight() {
        try {
            if (mDataBinding?.allLayout != null) {
                mDataBinding?.allLayout!!.postDelayed({
                    this@AnswerExamPage.let {
                        if (getStatusBarHeight(it) > DpAndPxUtils.dp2px(
                                it,
                                32f
                            )){
                            var layoutParams = mDataBinding?.topLine30View?.let {_->
                                mDataBinding!!.topLine30View.layoutParams
                            }

                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams?.height = getStatusBarHeight(it)
                            mDataBinding?.topLine30View?.layoutParams = layoutParams
                        }

                    }
                }, 200)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Casts the context to Activity, so it must only be given an activity. It returns the top
     * system-bar inset in pixels, or 0 when the decor view has no insets yet.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val decorView = (context as Activity).window.decorView
        val windowInsets = ViewCompat.getRootWindowInsets(decorView)
        return if (windowInsets != null) {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets.top
        } else {
            0
        }
    }

    /**
     * Reads from the activity's own intent, not from the parameter. A missing or empty position
     * label or read-only flag becomes "", while an empty KEY_ID, KEY_KEY or KEY_TITLE keeps the
     * field's current value. A missing KEY_POSITION gives -1.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        positionShowValue = if (TextUtils.isEmpty(
                this.intent?.getStringExtra(
                    "KEY_POSITION_SHOW"
                )
            )
        ) "" else this.intent?.getStringExtra("KEY_POSITION_SHOW").toString()
        checkedPosition = this.intent?.getIntExtra("KEY_POSITION", -1) ?: -1
        justOnlyShow =
            if (TextUtils.isEmpty(this.intent?.getStringExtra("KEY_JUST_ONLY_SHOW"))) "" else this.intent?.getStringExtra(
                "KEY_JUST_ONLY_SHOW"
            )
                .toString()
        rollId =
            if (TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) rollId else this.intent?.getStringExtra(
                "KEY_ID"
            )
                .toString()
        typeValue =
            if (TextUtils.isEmpty(this.intent?.getStringExtra("KEY_KEY"))) typeValue else this.intent?.getStringExtra(
                "KEY_KEY"
            )
                .toString()
        titleValue =
            if (TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE")))
                titleValue else this.intent?.getStringExtra(
                "KEY_TITLE"
            ).toString()
    }

    /**
     * Wires the title bar, the bottom buttons, the adapter callbacks and the pager, then starts
     * the asynchronous paper load. Font size and dark-mode colours are applied right after the
     * request is issued, without waiting for its reply.
     */
    private fun initView() {
        initRichTextCacheDir()

        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener {
                // Back goes through the exit-confirmation dialog instead of finishing at once.
                showCloseAlter()
            }
        }

        // Uses the caller's title, or a fixed default when none was passed.
        if (!TextUtils.isEmpty(titleValue)) {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
                it.text = titleValue
            }

        } else {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
                it.text = "答题"
            }

        }

        mDataBinding?.settingLayout?.let {
            it.setOnClickListener {
                showSettingDialog()
            }
        }

        mDataBinding?.collectLayout?.let {
            it.setOnClickListener {
                clickCollectTopic()
            }
        }

        // The top answer-sheet button passes the answer-record id as KEY_ID. It acts only after a
        // successful load with a non-empty ans_record_id, and first saves the current remaining
        // milliseconds into usedInfo.
        mDataBinding?.answerSheetLayout?.let {
            it.setOnClickListener {
                if (usedInfo != null && !TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                    usedInfo?.setCurrentRemainTimeMillisLocal(currentRemainTimeMillis)

                    val bundle = Bundle()
                    bundle.putString("KEY_KEY", typeValue)
                    bundle.putString("KEY_TITLE", titleValue)
                    bundle.putString("KEY_ID", usedInfo?.ans_record_id)
                    bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/AnswerSheetExamPage",
                        this, bundle, false
                    )
                }
            }
        }

        // The bottom answer-sheet button opens the same route but passes the record id as
        // KEY_ID_RECORD and the paper id (rollId) as KEY_ID.
        mDataBinding?.answerBottomSheetLayout?.let {
            it.setOnClickListener {
                if (usedInfo != null && !TextUtils.isEmpty(usedInfo?.ans_record_id)) {
                    usedInfo?.setCurrentRemainTimeMillisLocal(currentRemainTimeMillis)

                    val bundle = Bundle()
                    bundle.putString("KEY_KEY", typeValue)
                    bundle.putString("KEY_TITLE", titleValue)
                    bundle.putString("KEY_ID_RECORD", usedInfo?.ans_record_id)
                    bundle.putString("KEY_ID", rollId)
                    bundle.putLong("KEY_TIME_MILLIS", currentRemainTimeMillis)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/AnswerSheetExamPage",
                        this, bundle, false
                    )
                }
            }
        }

        // Both flags are set on, so the adapter follows the user's dark-mode and font-size
        // settings when it binds items.
        answerTopicExamAdapter = AnswerTopicExamAdapter(this)
        answerTopicExamAdapter!!.setChangeDarkMode(true)
        answerTopicExamAdapter?.setChangeFontSize(true)
        // Handles answers delivered as one whole value from an item's submit action. An empty
        // answer only shows a toast asking the user to choose. The startTime getter is read at the
        // moment of the call, so it carries the time the current page was shown.
        answerTopicExamAdapter?.setOnSubmitAnswerClickCallBackAll { answerValue, item, contentPosition ->
            if (usedInfo != null &&
                !TextUtils.isEmpty(answerValue)
            ) {
                currentAnswerTime = System.currentTimeMillis()
                getAnswerResult(
                    usedInfo?.ans_record_id,
                    item?.id,
                    item?.idx_num,
                    answerValue, startTime, true, item, contentPosition
                )
            } else {
                ToastUtils.show(this@AnswerExamPage, "请选择答案！")
            }
        }


        // Handles a tap on an option; the option's key is saved at once as the answer. Taps with
        // an empty key, or before the paper has loaded, are ignored without feedback.
        answerTopicExamAdapter?.setOnOptionItemClickCallBackAll { property, position, adapter, item, contentPosition ->
            if (usedInfo != null && !TextUtils.isEmpty(property?.key)) {
                currentAnswerTime = System.currentTimeMillis()
                getAnswerResult(
                    usedInfo?.ans_record_id,
                    item?.id,
                    item?.idx_num,
                    property?.key,
                    startTime, true, item, contentPosition
                )
            }
        }

        // Opens the video player with the text item's value as its URL; empty values are ignored.
        answerTopicExamAdapter?.setOnVideoTextItemClickCallBack { value, position ->
            if (!TextUtils.isEmpty(value)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", value)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    this@AnswerExamPage, bundle
                  , false
                )
            }
        }

        // Shows the tapped picture full size; showPicDialog ignores empty URLs.
        answerTopicExamAdapter?.setOnPicsItemClickCallBack { value, position ->
            showPicDialog(value)
        }

        mDataBinding?.listRecyclerView?.adapter = answerTopicExamAdapter

        // A horizontal linear manager together with PagerSnapHelper makes the list behave as a
        // pager: each question fills the width and a fling settles on exactly one page.
        val manager = RecyclerViewLinearlayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = manager

        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(mDataBinding?.listRecyclerView)

        // Page changes are detected only when scrolling goes idle. The last completely visible
        // position is -1 while no page is fully on screen, and that case is skipped. Example:
        // settling on the fourth question gives position 3, so changeProgressText loads its data
        // and the display time restarts.
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItem = layoutManager!!.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:$lastVisibleItem")
                    if (-1 != lastVisibleItem) {
                        changeProgressText(lastVisibleItem)

                        currentShowAnswerTime = System.currentTimeMillis()
                    }
                }
            }
        })

        // Tapping the clock opens the rest dialog, which pauses the countdown.
        mDataBinding?.countDownLayout?.setOnClickListener {
            setExamRestDialog()
        }

        getExamTopicData()

        changeFontSize()

        checkDarkMode()
    }

    /**
     * Colours the title bar, top bar, bottom bar and their labels and icons for dark or light
     * mode. Runs at start-up and again after the setting changes. Both branches touch the same
     * views, so a view added to one branch needs its counterpart in the other.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.let {
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        this@AnswerExamPage,
                        com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                    )
                )
            }
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
                it.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            }

            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
                it.setTextColor(
                    ContextCompat.getColor(
                        this@AnswerExamPage,
                        com.fenbevex.baseresmodule.R.color.greyColour999999
                    )
                )
            }

            mDataBinding?.let {
                it.allLayout?.let { layout ->
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.colorBlack000000
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.topLine30View?.let { view ->
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.topLayout?.let { layout ->
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.numberPeriodsTextView?.let { view ->
                    view.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.allPeriodsTextView?.let { pView ->
                    pView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.countDownTextView?.let { cView ->
                    cView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.countDownImageView?.let { iView ->
                    iView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_time)
                }
            }

            mDataBinding?.let {
                it.answerExamBottomLayout?.let { bView ->
                    bView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.settingTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.collectTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.settingImageView?.let { tView ->
                    tView.setBackgroundResource(
                        com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sz
                    )
                }
            }

            mDataBinding?.let {
                it.answerBottomSheetTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour999999
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.answerBottomSheetImageView?.let { tView ->
                    tView.setBackgroundResource(
                        com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sheet
                    )
                }
            }

            mDataBinding?.let {
                it.bottomLineView?.let { tView ->
                    tView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColour666666
                        )
                    )
                }
            }
        } else {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.let {
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        this@AnswerExamPage,
                        com.fenbevex.baseresmodule.R.color.whiteColour
                    )
                )
            }
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
                it.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_ret)
            }

            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
                it.setTextColor(
                    ContextCompat.getColor(
                        this@AnswerExamPage,
                        com.fenbevex.baseresmodule.R.color.blackColor333333
                    )
                )
            }

            mDataBinding?.let {
                it.allLayout?.let { layout ->
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColourF7F7F7
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.topLine30View?.let { view ->
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.whiteColour
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.topLayout?.let { layout ->
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.whiteColour
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.numberPeriodsTextView?.let { view ->
                    view.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.allPeriodsTextView?.let { pView ->
                    pView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.countDownTextView?.let { cView ->
                    cView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }
            mDataBinding?.let {
                it.countDownImageView?.let { iView ->
                    iView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_time)
                }
            }

            mDataBinding?.let {
                it.answerExamBottomLayout?.let { bView ->
                    bView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.whiteColour
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.settingTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.collectTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.settingImageView?.let { tView ->
                    tView.setBackgroundResource(
                        com.fenbevex.baseresmodule.R.mipmap.icon_dt_sz
                    )
                }
            }

            mDataBinding?.let {
                it.answerBottomSheetTextView?.let { tView ->
                    tView.setTextColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.blackColor333333
                        )
                    )
                }
            }

            mDataBinding?.let {
                it.answerBottomSheetImageView?.let { tView ->
                    tView.setBackgroundResource(
                        com.fenbevex.baseresmodule.R.mipmap.icon_sheet
                    )
                }
            }

            mDataBinding?.let {
                it.bottomLineView?.let { tView ->
                    tView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AnswerExamPage,
                            com.fenbevex.baseresmodule.R.color.greyColourDDDDDD
                        )
                    )
                }
            }

        }

    }

    /**
     * Reacts to changes made in the settings dialog. A font change rescales the top bar and
     * rebinds every page. A dark-mode change closes the dialog, recolours, rebinds and re-queries
     * the current question's collect state, so the collect icon is redrawn with the new mode's
     * drawable.
     */
    private fun showSettingDialog() {
        val ref = ShowSettingDialog(this)
        ref.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(fontSizeChanged: Boolean) {
                changeFontSize()

                answerTopicExamAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(darkModeChanged: Boolean) {
                ref.dismiss()
                checkDarkMode()

                answerTopicExamAdapter?.notifyDataSetChanged()

                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }

        })
        ref.show()
    }

    /**
     * Scales every AppCompatTextView under topLayout. Each view's original pixel size is cached in
     * its tag on the first pass, so the step is always added to that base and never piles up.
     * Example: a 30 px label with step 4 becomes 34 px; a later step of 8 makes it 38 px, not 42
     * px. Any exception is swallowed.
     */
    private fun changeFontSize() {
        try {
            val viewList = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            for (item in viewList) {
                if (item is AppCompatTextView) {
                    if (item.tag == null) {
                        item.tag = item.textSize
                    }
                    item.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(item.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Returns the cached size, or 15 px when the tag holds something other than a Float.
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
     * Toggles the current question's collect state. Nothing happens when no question is current.
     * An unknown state ("") counts as not collected, so a tap during a pending property request
     * sends a collect call.
     */
    private fun clickCollectTopic() {
        if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
            if ("1" != currentItemCollectStatus) {
                clickCollectTopicLayout(true, currentTopicContentItemHolder?.id)
            } else {
                clickCollectTopicLayout(false, currentTopicContentItemHolder?.id)
            }
        }
    }

    private fun clickCollectTopicLayout(collect: Boolean, topicId: String?) {
        if (collect) {
            //收藏
            collectTopicAction(topicId)
        } else {
            //取消收藏
            cancelCollectTopicAction(topicId)
        }
    }

    /**
     * Sends the un-collect request behind a progress dialog. Only code "000000" counts as success;
     * it sets the state to "0" and shows the outline icon for the current mode. Error code
     * "-000002" gets a generic server-busy toast, and any other failure shows the server's
     * message.
     */
    private fun cancelCollectTopicAction(topicId: String?) {
        if (TextUtils.isEmpty(topicId)) {
            return
        }

        showProgressDialog()

        val data: MutableLiveData<BaseResult>? = exercisesViewModel?.cancelCollectTopic(
            topicId
        )

        data?.observe(this@AnswerExamPage) {
            if (!isFinishing) {
                dismissProgressDialog()

                if ("000000" == it?.code) {
                    ToastUtils.show(this@AnswerExamPage, "已取消收藏")

                    currentItemCollectStatus = "0"

                    if (AppSettingUtils.isSettingDarkMode()) {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc
                        )
                    } else {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc
                        )
                    }


                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@AnswerExamPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@AnswerExamPage, it?.msg)
                }

            }
        }
    }

    /**
     * Sends the collect request behind a progress dialog. On success the state becomes "1" and the
     * filled icon is shown, the same drawable in both modes, followed by the success tip. Failures
     * are reported as in the un-collect path.
     */
    private fun collectTopicAction(topicId: String?) {
        if (TextUtils.isEmpty(topicId)) {
            return
        }

        showProgressDialog()

        val data: MutableLiveData<BaseResult>? = exercisesViewModel?.collectTopic(
            topicId
        )

        data?.observe(this@AnswerExamPage) {

            if (!isFinishing) {
                dismissProgressDialog()

                if ("000000" == it?.code) {
                    currentItemCollectStatus = "1"

                    mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)

                    showCollectionSuccessTip()


                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@AnswerExamPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@AnswerExamPage, it?.msg)
                }

            }
        }
    }

    private fun showCollectionSuccessTip() {
        try {

            val dialog = CollectionSuccessTipDialog(this)
            dialog.setOnShowListener { dialog1 ->
                @SuppressLint("CheckResult") val disposable =
                    Observable.just("")
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext {
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                    this@AnswerExamPage,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            )
                        )
                        ?.subscribe {
                        }
            }
            // Any exception while building or showing the tip is swallowed, so a failed tip does
            // not undo the collect state already set above.
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Answer start time in whole epoch seconds, as a string. It uses the moment the current page
     * was shown, and falls back to now when that moment is still 0. Example: 5,432 ms gives "5"; 0
     * gives the current second.
     */
    private val startTime: String
        private get() {
            var startTimeValue = (System.currentTimeMillis() / 1000).toString()
            try {
                if (currentShowAnswerTime / 1000 > 0) {
                    startTimeValue = (currentShowAnswerTime / 1000).toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return startTimeValue
        }

    private val currentTimeUsed: String
        private get() {
            var useTime = "1"
            try {
                if (currentTimeBack + currentCountDownTime > 0) {
                    useTime = (currentTimeBack + currentCountDownTime).toString()
                }
            } catch (e: Exception) {
            }
            return useTime
        }

    private val usedTime: String
        private get() {
            var useTime = "1"
            try {
                val lessValue = ((currentAnswerTime - currentShowAnswerTime) / 1000).toInt()
                if (lessValue > 0) {
                    useTime = lessValue.toString()
                }
            } catch (e: Exception) {
            }
            return useTime
        }

    /**
     * The page closes only through the dialog's exit action. The countdown keeps running while the
     * dialog is shown.
     */
    private fun showCloseAlter() {
        val ref = ExamSaveAlterDialog(this)
        ref.setExitClickListener {
            ref.dismiss()
            finish()
        }
        ref.show()
    }

    /**
     * Pauses the exam: the dialog shows how many questions have and have not been answered, and
     * the countdown is cancelled right after the dialog appears. Closing the dialog starts a new
     * timer from the seconds left. Nothing happens while the adapter is null, and any exception is
     * swallowed.
     */
    private fun setExamRestDialog() {
        try {
            if (answerTopicExamAdapter != null) {
                getAnsweredNumber(answerTopicExamAdapter)

                val ref = ExamRestDialog(this)
                // Example: 10 loaded questions, 3 with a saved answer, gives the counts 3 done and
                // 7 left.
                ref.setTitleTextViewValue(
                    "已做" + getAnsweredNumber(answerTopicExamAdapter)
                        + "道题，还有" + getNotAnswerNumber(answerTopicExamAdapter) + "题未做"
                )
                ref.setClosetClickListener {
                    ref.dismiss()

                    reStartTimer()
                }
                ref.show()
                countDownTimer?.cancel()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Counts adapter items whose sub_ans is non-empty, returned as a string; it returns "0" for a
     * missing or empty list or on error.
     */
    private fun getAnsweredNumber(answerTopicExamAdapter: AnswerTopicExamAdapter?): String {
        try {
            if (answerTopicExamAdapter != null) {
                val data = answerTopicExamAdapter.data
                if (data != null && !data.isEmpty()) {
                    val itemList: ArrayList<ExamTopicContentItemHolder> = ArrayList()
                    for (item in answerTopicExamAdapter.data) {
                        if (!TextUtils.isEmpty(item?.sub_ans)) {
                            itemList.add(item)
                        }
                    }

                    return itemList.size.toString()
                }
            }
        } catch (e: Exception) {
        }
        return "0"
    }

    /**
     * Mirror of getAnsweredNumber: counts items whose sub_ans is empty.
     */
    private fun getNotAnswerNumber(answerTopicExamAdapter: AnswerTopicExamAdapter?): String {
        try {
            if (answerTopicExamAdapter != null) {
                val data = answerTopicExamAdapter.data
                if (data != null && !data.isEmpty()) {
                    val itemList: ArrayList<ExamTopicContentItemHolder> = ArrayList()
                    for (item in answerTopicExamAdapter.data) {
                        if (TextUtils.isEmpty(item?.sub_ans)) {
                            itemList.add(item)
                        }
                    }

                    return itemList.size.toString()
                }
            }
        } catch (e: Exception) {
        }
        return "0"
    }

    /**
     * Builds a fresh one-second countdown from the whole seconds left at the last tick, e.g. 1,800
     * gives a 1,800,000 ms timer. When no time is left, no timer is started and the display keeps
     * its last text.
     */
    private fun reStartTimer() {
        try {
            if (currentRemainTime > 0) {
                countDownTimer = object : CountDownTimer(currentRemainTime * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        setFinishCountDownText()
                    }
                }
                countDownTimer!!.start()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Shows one picture in a dialog; empty URLs are ignored.
     */
    private fun showPicDialog(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val ref = ShowOnePicDialog(this)
            ref.setPicImageView(picUrl)
            ref.show()
        }
    }

    /**
     * RichText needs a cache directory before the adapter renders rich content; the matching
     * RichText.recycle is in onDestroy.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs when a swipe settles. It makes the settled page current, shows its number, fetches its
     * detail only if none is attached yet, and always re-queries its collect state. An
     * out-of-range position throws inside getItem, and the exception is swallowed.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            currentTopicContentItemHolder = answerTopicExamAdapter?.getItem(lastVisibleItem)

            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
            }

            if (null == currentTopicContentItemHolder?.detail) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }

            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {

        }
    }

    /**
     * Fetches the full content of one question. Only a reply with code "000000" is applied;
     * failures leave the page without its detail and show nothing.
     */
    private fun getTopicDetailsInfo(topicId: String?, idxNum: String?) {
        if (TextUtils.isEmpty(topicId)) {
            return
        }

        val data: MutableLiveData<TopicSingleResult>? = exercisesViewModel?.getExamTopicSingleDetails(
            topicId, idxNum
        )

        data?.observe(this@AnswerExamPage) {

            if (!isFinishing) {
                if ("000000" == it?.code) {
                    changeShowData(it?.info)
                }
            }
        }
    }

    /**
     * Attaches a fetched detail to every adapter item with the same id, then redraws the whole
     * list, because the item's position is not known here.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (answerTopicExamAdapter != null) {
                    val data = answerTopicExamAdapter!!.data
                    if (data != null && !data.isEmpty()) {
                        for (item in answerTopicExamAdapter!!.data) {
                            if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                    currentItem?.id, item?.id
                                )
                            ) {
                                item?.detail = currentItem
                            }
                        }

                        answerTopicExamAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the question at position in roll_extra current and loads its collect state. Indexing
     * is direct, so a position past the end throws; every caller wraps this in try/catch.
     */
    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        if (null != info && info.roll_extra != null && !info.roll_extra.isEmpty()) {
            currentTopicContentItemHolder = info.roll_extra[position]

            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    /**
     * Loads the collect count for a topic and updates the collect button. The state is cleared
     * first, so the button reads as unknown until the reply arrives.
     */
    private fun getTopicOtherProperty(topicId: String?) {
        currentItemCollectStatus = ""

        if (TextUtils.isEmpty(topicId)) {
            return
        }

        val topicOtherProperty: MutableLiveData<TopicOtherProperty>? = exercisesViewModel?.getTopicOtherProperty(
            topicId
        )

        topicOtherProperty?.observe(this@AnswerExamPage, Observer { property ->
            if (isFinishing) {
                return@Observer
            }

            // Drops replies for a topic that is no longer the current page, so fast swiping cannot
            // show another question's collect state.
            if (TextUtils.isEmpty(topicId)
                || !TextUtils.equals(
                    topicId, currentTopicContentItemHolder?.id
                )
            ) {
                return@Observer
            }

            // collect_total is compared as a string: "1" shows the filled icon. "0", and any other
            // or missing value, shows the outline icon for the current mode. In every branch the
            // collect button is made visible.
            val collectTotal = if (property?.info != null) property.info.collect_total else null
            if ("1" == collectTotal) {
                currentItemCollectStatus = "1"

                mDataBinding?.collectLayout?.visibility = View.VISIBLE

                mDataBinding?.collectImageView?.setBackgroundResource(
                    com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd
                )
            } else {
                val collectTotal1 =
                    if (property?.info != null) property.info.collect_total else null
                if ("0" == collectTotal1) {
                    currentItemCollectStatus = "0"
                    mDataBinding?.collectLayout?.visibility = View.VISIBLE

                    if (AppSettingUtils.isSettingDarkMode()) {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc
                        )
                    } else {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc
                        )
                    }
                } else {
                    currentItemCollectStatus = "0"
                    mDataBinding?.collectLayout?.visibility = View.VISIBLE

                    if (AppSettingUtils.isSettingDarkMode()) {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc
                        )
                    } else {
                        mDataBinding?.collectImageView?.setBackgroundResource(
                            com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc
                        )
                    }

                }
            }
        })
    }

    /**
     * Loads the paper and picks where to go. When the record's status is "1" the page jumps to the
     * report and closes. In read-only mode the paper is always shown. Otherwise a missing next
     * question sends the user to the answer sheet, and a present one shows the paper at that
     * question. On failure a toast is shown and the list is emptied behind an error view.
     */
    private fun getExamTopicData() {
        showProgressDialog()

        // Cleared so answer taps and answer-sheet buttons stay inactive until this load succeeds.
        usedInfo = null
        val data: MutableLiveData<ExamTopicContentResult>? = exercisesViewModel?.getExamTopicData(
            typeValue, rollId
        )
        data?.observe(
            this
        ) { examContent: ExamTopicContentResult? ->
            if (!isFinishing) {
                dismissProgressDialog()

                // Called again in the branch below; the MMKV flag inside showGuide makes every
                // call after the first show nothing.
                showGuide()

                // Stored before the result code is checked, so a failed load also overwrites it.
                answeredRecordId = examContent?.info?.ans_record_id
                LogDebug.d("result?.info?.ans_record_id:" + examContent?.info?.ans_record_id)

                if ("000000" == examContent?.code) {
                    if ("1" == examContent?.info?.status) {
                        //已提前交卷的跳转报告页
                        val bundle = Bundle()
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_ID", rollId)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/ExamAnswerReportPage",
                            this@AnswerExamPage, bundle, false
                        )

                        finish()
                    } else {
                        showGuide()

                        // Read-only mode: the paper is shown even if it is fully answered, and a
                        // caller-given position takes priority over the next unanswered question.
                        if ("1" == justOnlyShow) {
                            mDataBinding?.topLayout?.visibility = View.VISIBLE

                            usedInfo = examContent?.info

                            setProgressText(examContent?.info)

                            setCountDownTimer(examContent?.info?.ans_long_time)

                            // The list has to be in the adapter before changePosition or
                            // setCheckValue look items up and scroll to them.
                            setShowData(examContent?.info?.next_ans_idx, examContent?.info?.roll_extra)

                            // Restarts the display time for the first question shown after
                            // loading.
                            currentShowAnswerTime = System.currentTimeMillis()

                            if (checkedPosition == -1) {
                                changePosition(examContent?.info)
                            } else {
                                setCheckValue(examContent?.info, checkedPosition, positionShowValue)
                            }
                        } else {
                            // No next question means every question has an answer, so the answer
                            // sheet opens in read-only mode and this page closes.
                            if (TextUtils.isEmpty(examContent?.info?.next_ans_idx?.id)) {
                                //全部做完了，直接跳答题卡
                                val bundle = Bundle()
                                bundle.putString("KEY_JUST_ONLY", "1")
                                bundle.putString("KEY_KEY", typeValue)
                                bundle.putString("KEY_TITLE", titleValue)
                                bundle.putString("KEY_ID_RECORD", examContent?.info?.ans_record_id)
                                bundle.putString("KEY_ID", rollId)
                                RouteUtils.navigation(
                                    "/needLoginExamPractice/AnswerSheetExamPage",
                                    this@AnswerExamPage, bundle
                                  ,  false
                                )

                                finish()
                            } else {
                                mDataBinding?.topLayout?.visibility = View.VISIBLE

                                usedInfo = examContent?.info

                                setProgressText(examContent?.info)

                                setCountDownTimer(examContent?.info?.ans_long_time)

                                setShowData(examContent?.info?.next_ans_idx, examContent?.info?.roll_extra)

                                currentShowAnswerTime = System.currentTimeMillis()

                                changePosition(examContent?.info)
                            }
                        }
                    }
                } else {

                    if ("-000002" == examContent?.errorCodeLocal) {
                        ToastUtils.show(this@AnswerExamPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@AnswerExamPage, examContent?.msg)
                    }

                    // Clears any previous list so that only the error view is left.
                    answerTopicExamAdapter?.setNewInstance(ArrayList())
                    answerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)

                }
            }
        }
    }

    private fun refreshList(showDialog: Boolean) {
        if (TextUtils.isEmpty(rollId)) {
            return
        }

        if (showDialog) {
            showProgressDialog()
        }

        BaseLibApplication.getInstance().examContentResultInfoBean = null
        usedInfo = null
        val data: MutableLiveData<ExamContentResult>? = exercisesViewModel?.getExamContent(rollId)
        data?.observe(
            this
        ) { examContent: ExamContentResult? ->
            if (!isFinishing) {
                if (showDialog) {
                    dismissProgressDialog()
                }

                showGuide()
            }
        }
    }


    /**
     * Shows the guide dialog once per install: the MMKV flag is written before the dialog is
     * shown, so the guide never reappears even if showing fails. Closing it starts the highlight
     * tour.
     */
    private fun showGuide() {
        try {
            if (!MMKVHelper.getBoolean("keyGuideDailyPracticeShow")) {
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)

                val ref = DailyPracticeGuideDialog(this)
                ref.setClosetClickListener {
                    ref.dismiss()

                    showGuideHighlightProCheck()
                }
                ref.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Chooses the short tour, which highlights only the question pager, when keyshowcommentnote is
     * not "1" and the stored version string equals versionName. Every other case gets the full
     * tour, which also highlights the options area.
     */
    private fun showGuideHighlightProCheck() {
        val sting = MMKVHelper.getSting("keyshowcommentnote")
        val keyShowCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion")

        if ("1" != sting && TextUtils.equals(versionName, keyShowCommentNoteVersion)) {
            showGuideHighlightProLess()
        } else {
            showGuideHighlightPro()
        }
    }

    private fun showGuideHighlightProLess() {
        val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
        animation.duration = 500
        animation.interpolator = BounceInterpolator() as Interpolator?

        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.listRecyclerView)
                    .build()
            }
            .interceptBackPressed(true)
            .show()
    }

    private fun showGuideHighlightPro() {
        val animation = TranslateAnimation(-500f, 0f, 0f, 0f)
        animation.duration = 500
        animation.interpolator = BounceInterpolator() as Interpolator?

        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.listRecyclerView)
                    .build()
            }
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.optionArrLayout)
                    .build()
            }
            .interceptBackPressed(true)
            .show()
    }

    /**
     * Starts the exam countdown. ans_long_time is in seconds and becomes totalTime in
     * milliseconds; a missing, unparsable or non-positive value keeps the 100-minute default.
     * Example: "3600" with nothing to subtract gives a 3,600,000 ms timer that ticks every second.
     * When no time is left the clock is hidden and no timer starts.
     */
    private fun setCountDownTimer(serverBackTimeValue: String?) {
        try {
            if (getServerBackTimeValue(serverBackTimeValue) > 0) {
                totalTime = getServerBackTimeValue(serverBackTimeValue) * 1000
            }

            if (totalTime - currentTimeBack > 0) {
                mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                val timeValue = totalTime - currentTimeBack
                countDownTimer = object : CountDownTimer(timeValue, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        setFinishCountDownText()
                    }
                }
                countDownTimer!!.start()
            } else {
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Parses the server's seconds value; it returns 0 for empty or unparsable text such as "90.5".
     */
    private fun getServerBackTimeValue(serverBackTimeValue: String?): Long {
        try {
            if (!TextUtils.isEmpty(serverBackTimeValue)) {
                return serverBackTimeValue!!.toLong()
            }
        } catch (e: Exception) {
        }
        return 0
    }

    private fun getIntValue(timeValue: String?): Int {
        try {
            if (!TextUtils.isEmpty(timeValue)) {
                return timeValue!!.toInt()
            }
        } catch (e: Exception) {
        }
        return 0
    }

    private fun setLoopHandleTime() {
        loopHandle.postDelayed(object : Runnable {
            override fun run() {
                loopHandle.postDelayed(this, 5200)
                saveAnswerTime()
            }
        }, 500)
    }

    /**
     * Shows zero and hides the clock when time runs out; nothing else happens when the countdown
     * ends.
     */
    private fun setFinishCountDownText() {
        try {
            if (!isFinishing) {
                mDataBinding?.countDownTextView?.text = "00:00:00"
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Called every second. It counts the tick, stores the exact and whole-second remaining time
     * for pause and answer-sheet use, and redraws the clock. Example: 3,725,400 ms left becomes
     * 3,725 s and shows "01:02:05".
     */
    private fun changeCountDownText(millisUntilFinished: Long) {
        try {
            if (!isFinishing) {
                currentCountDownTime++

                currentRemainTimeMillis = millisUntilFinished

                currentRemainTime = (millisUntilFinished / 1000).toInt()

                mDataBinding?.countDownTextView?.text =
                    (formatLongToTimeStr((millisUntilFinished / 1000).toInt()))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Opens read-only mode at the page the caller asked for. getTopicProperty makes the paper's
     * entry current; it is then re-read from the adapter. When that entry has no detail yet, the
     * detail is fetched and the caller's label is shown in the meantime.
     */
    private fun setCheckValue(info: ExamTopicContentInfo?, position: Int, showPosition: String?) {
        try {
            changeListPosition(position)

            getTopicProperty(position, info)

            if (null != info && info.roll_extra != null && !info.roll_extra.isEmpty()) {
                currentTopicContentItemHolder = answerTopicExamAdapter?.getItem(position)

                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )

                    mDataBinding?.numberPeriodsTextView?.text = showPosition
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Scrolls to the next unanswered question by searching roll_extra for next_ans_idx's id. A
     * match at index 0 and no match both leave position at 0 and go through setDefaultValue.
     * Example: a match at index 4 scrolls to page 4 and loads its collect state; no detail fetch
     * is needed because setShowData has already copied next_ans_idx's detail onto that item.
     */
    private fun changePosition(examContent: ExamTopicContentInfo?) {
        try {
            if (TextUtils.isEmpty(examContent?.next_ans_idx?.id)) {
                setDefaultValue(examContent)
                return
            }
            if (examContent != null && examContent.roll_extra != null && !examContent.roll_extra.isEmpty()) {
                val count = examContent.roll_extra.size
                var position = 0
                for (i in 0 until count) {
                    if (!TextUtils.isEmpty(examContent.roll_extra[i]?.id) && TextUtils.equals(
                            examContent.next_ans_idx?.id,
                            examContent.roll_extra[i]?.id
                        )
                    ) {
                        position = i
                        break
                    }
                }
                if (position != 0) {
                    changeListPosition(position)

                    getTopicProperty(position, examContent)
                } else {
                    setDefaultValue(examContent)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Starts on the first page: it fetches the first question's detail if none is attached, shows
     * its number, and then loads its collect state.
     */
    private fun setDefaultValue(examContent: ExamTopicContentInfo?) {
        try {
            changeListPosition(0)

            if (null != examContent && examContent.roll_extra != null && !examContent.roll_extra.isEmpty()) {
                currentTopicContentItemHolder = answerTopicExamAdapter?.getItem(0)

                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )

                    mDataBinding?.numberPeriodsTextView?.text =
                        currentTopicContentItemHolder?.idx_num
                }
            }

            getTopicProperty(0, examContent)
        } catch (e: Exception) {
        }
    }

    /**
     * Jumps straight to the page without animation; used for the initial position and for jumps
     * from the answer sheet.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }

    }

    /**
     * Animated scroll, used when moving on after an answer so the user sees the page change.
     */
    private fun changeListPositionSmooth(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
        }

    }

    /**
     * Fills the progress label: a total of "50" shows "/50" beside the next question's number.
     * Missing values clear the text.
     */
    private fun setProgressText(info: ExamTopicContentInfo?) {
        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.allPeriodsTextView?.text = StringBuilder("/").append(info?.total_topic)
                .toString()
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }

        if (!TextUtils.isEmpty(info?.next_ans_idx?.idx_num)) {
            mDataBinding?.numberPeriodsTextView?.text = info?.next_ans_idx?.idx_num
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
        }
    }

    /**
     * Puts the paper's questions into the adapter. The next question's detail arrives with the
     * paper; it is stamped with that question's id and number and attached to the matching list
     * item, so that page does not need a separate detail fetch. An empty or missing list shows the
     * empty view instead.
     */
    private fun setShowData(
        itemHolder: ExamTopicContentItemHolder?,
        itemList: List<ExamTopicContentItemHolder>?
    ) {
        if (itemList != null && !itemList.isEmpty()) {
            if (itemHolder != null) {
                for (item in itemList) {
                    if (!TextUtils.isEmpty(itemHolder.id) && TextUtils.equals(
                            itemHolder.id,
                            item?.id
                        )
                    ) {
                        if (itemHolder?.detail != null) {
                            itemHolder.detail?.id = itemHolder.id
                            itemHolder.detail?.idx_num = itemHolder.idx_num
                            item?.detail = itemHolder.detail
                        }
                    }
                }
            }
            answerTopicExamAdapter?.setList(itemList)
        } else {
            answerTopicExamAdapter?.setNewInstance(ArrayList())
            answerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Releases what the page started: RichText resources, pending handler work, the running
     * countdown and the event-bus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()

        recycleRichText()

        recycleLoopHandle()

        recycleCountDownTimer()

        unregisterEventBus()
    }

    /**
     * Cancelling stops further ticks, which would otherwise keep writing to this page's views
     * after it is destroyed.
     */
    private fun recycleCountDownTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun recycleLoopHandle() {
        try {
            // A null token removes every pending callback and message on this handler.
            loopHandle?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Saves one answer for the record. Only code "000000" counts as success: the answer is then
     * written into the item's sub_ans, that page is redrawn and the page moves on. On failure
     * sub_ans stays empty, so the question still counts as unanswered in the rest dialog and in
     * checkIsOver.
     */
    private fun getAnswerResult(
        answerId: String?, answerTopicId: String?, answerTopicIdx: String?,
        answerOptionValue: String?, startTime: String?, isSingle: Boolean,
        item: ExamTopicContentItemHolder?, contentPosition: Int
    ) {
        if (isSingle) {
            showProgressDialog()
        }

        val data: MutableLiveData<BaseResult>? = exercisesViewModel?.getSaveExamTopicResult(
            answerId, answerTopicId, answerTopicIdx, answerOptionValue, startTime
        )

        data?.observe(this@AnswerExamPage) {

            if (!isFinishing) {

                if (isSingle) {
                    dismissProgressDialog()
                }

                if ("000000" == it?.code) {
                    item?.sub_ans = answerOptionValue

                    notifyAdapterItemChanged(contentPosition)

                    changeToNext(contentPosition)
                } else if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@AnswerExamPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@AnswerExamPage, it?.msg)
                }

            }
        }
    }

    /**
     * Waits 400 ms so the redrawn answer is visible before paging. It scrolls only if this was not
     * the last page, then checks whether the paper is finished. Example: with 10 items, position 9
     * gives 9 + 1 == 10, so there is no scroll and only the check runs.
     */
    private fun changeToNext(contentPosition: Int) {
        try {
            if (answerTopicExamAdapter != null) {
                currentShowAnswerTime = System.currentTimeMillis()
                mDataBinding?.listRecyclerView?.postDelayed({
                    if (answerTopicExamAdapter!!.itemCount != contentPosition + 1) {
                        changeListPositionSmooth(contentPosition + 1)
                    }

                    checkIsOver()
                }, 400)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Once no item has an empty sub_ans and a record id is known, it opens the answer sheet in
     * read-only mode and closes this page. Any exception is swallowed and the page stays open.
     */
    private fun checkIsOver() {
        try {
            if (answerTopicExamAdapter != null) {
                if (answerTopicExamAdapter!!.data != null && !answerTopicExamAdapter!!.data
                        .isEmpty()
                ) {
                    val itemList: ArrayList<ExamTopicContentItemHolder?> = ArrayList()
                    for (item in answerTopicExamAdapter!!.data) {
                        if (TextUtils.isEmpty(item?.sub_ans)) {
                            itemList.add(item)
                        }
                    }

                    if (itemList.isEmpty() && !TextUtils.isEmpty(answeredRecordId)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_JUST_ONLY", "1")
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString("KEY_ID_RECORD", answeredRecordId)
                        bundle.putString("KEY_ID", rollId)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/AnswerSheetExamPage",
                            this, bundle
                          , false
                        )
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
        }


    }

    private fun notifyAdapterItemChanged(contentPosition: Int) {
        try {
            answerTopicExamAdapter?.notifyItemChanged(contentPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles three messages: a position change jumps to the chosen page and refreshes its data,
     * while both submit and restart close this page.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)

        if (!isFinishing) {
            if ("changeAnswerExamPagePosition" == msg?.message) {
                if (msg != null) {
                    currentShowAnswerTime = System.currentTimeMillis()
                    // Restarts the display time because the user is now looking at a different
                    // question.
                    changeListPosition(msg.position, msg.positionValue)

                    refreshTopicOtherProperty(msg.position)
                }
            } else if ("submitExamAnswer" == msg?.message) {
                //交卷后得都要关闭
                if (!isFinishing) {
                    finish()
                }
            } else if ("restartAnswerExamPage" == msg?.message) {
                if (!isFinishing) {
                    finish()
                }
            }
        }
    }

    /**
     * Same work as changeProgressText but without updating the number label, which
     * changeListPosition has already set from the event.
     */
    private fun refreshTopicOtherProperty(position: Int) {
        try {
            currentTopicContentItemHolder = answerTopicExamAdapter?.getItem(position)

            if (null == currentTopicContentItemHolder?.detail) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }

            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {
        }

    }

    /**
     * Shows the label from the event, when given, and jumps to the page without animation.
     */
    private fun changeListPosition(position: Int, positionValue: String?) {
        try {
            if (!TextUtils.isEmpty(positionValue)) {
                mDataBinding?.numberPeriodsTextView?.text = positionValue
            }

            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }

    }

    private fun saveAnswerTime() {
    }


    private fun getListData(){

    }

    /**
     * Formats seconds as HH:MM:SS with two-digit padding. Example: 59 gives "00:00:59" and 3,725
     * gives "01:02:05". Hours of 100 or more print in full, so 360,000 gives "100:00:00".
     */
    fun formatLongToTimeStr(time1: Int): String {
        var hour = 0
        var minute = 0
        var second = 0
        var time = time1
        var strHour = ""
        var strMinute = ""
        var strSecond = ""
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
            if (hour >= 10) {
                strHour = "" + hour
            } else {
                strHour = "0$hour"
            }

            if (minute >= 10) {
                strMinute = "" + minute
            } else {
                strMinute = "0$minute"
            }
            if (second >= 10) {
                strSecond = "" + second
            } else {
                strSecond = "0$second"
            }
        } catch (e: Exception) {
            return ""
        }

        return "$strHour:$strMinute:$strSecond"
    }
}
