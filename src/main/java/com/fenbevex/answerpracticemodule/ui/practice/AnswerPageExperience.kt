/*
 * Runs a paged answer screen for one set of trial questions, loaded by the id from the launching
 * intent, with a paid unlock flow attached. The question list comes from ExercisesViewModel and
 * goes into AnswerTopicAdapterExperience, which a horizontal RecyclerView with a PagerSnapHelper
 * shows one page at a time. Picking or submitting an answer writes it into that item's sub_ans,
 * redraws the row and scrolls to the next page after a short delay. Answering the last question,
 * tapping the price or bottom bar, or touching a mode tab opens the pay route. Once the topic data
 * arrives the screen is forced into the "exam" mode key. A "PAY_CHECKED_SUCCEED" event relaunches
 * this same route and closes the current instance.
 */
package com.fenbevex.answerpracticemodule.ui.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExperienceBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.dialog.ExamRestDialog
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerTopicAdapterExperience
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfoExperience
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolderExperience
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResultExperience
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

class AnswerPageExperience : BaseLibActivity() {

    /**
     * Intent extra keys read in getIntentData. The other extras there are read by literal strings
     * instead.
     */
    private val KEY_POSITION_SHOW = "KEY_POSITION_SHOW"
    private val KEY_POSITION = "KEY_POSITION"
    private val KEY_JUST_ONLY_SHOW = "KEY_JUST_ONLY_SHOW"

    /**
     * Reset to "" by getIntentData when the extra is missing or empty, so it is never left at an
     * older value.
     */
    private var positionShowValue: String? = ""

    private var justOnlyShow: String? = ""

    private var questType: String? = ""

    /**
     * Filled from the "KEY_KEY" extra and passed back as "KEY_KEY" when the page is relaunched
     * after a payment.
     */
    private var typeValue: String? = ""

    // 试题价格
    private var priceValue: String? = ""

    // 试题id
    private var rollId: String? = ""

    /**
     * Shown in the title bar. It is also used to build the pay item name in makePayInfo and the
     * single-purchase detail text in showMixedOrderDialog.
     */
    private var titleValue: String? = ""

    private var mDataBinding: ActivityExamAnswerExperienceBinding? = null

    private var answerTopicAdapter: AnswerTopicAdapterExperience? = null

    private var titleCenterTextView: AppCompatTextView? = null

    /**
     * Falls back to -1 when the launching intent has no "KEY_POSITION" extra.
     */
    private var checkedPosition: Int = -1

    /**
     * Default timer length in milliseconds: 6000 * 1000 = 6,000,000 ms, which is 100 minutes.
     * setCountDownTimer replaces it only when the server value parses to more than zero.
     */
    var totalTime: Long = 6000 * 1000L

    /**
     * Holds info.tastexam_num from the loaded topic data. It is not reset when a load fails.
     */
    private var startNumber: String? = ""

    // 默认为模式练习
    private var currentExamModelKey: String = "prac"

    /**
     * Stays null until a load succeeds. getExamTopicData sets it back to null before each request.
     * Every answer callback in initView checks it, so answers are ignored while data is loading or
     * after a failed load.
     */
    private var usedInfo: ExamTopicContentInfoExperience? = null

    private var examModelsListResult: ExamModelsListResult? = null

    /**
     * 倒计时
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Milliseconds subtracted from totalTime in setCountDownTimer to get the timer length.
     */
    var currentTimeBack: Long = 0

    /**
     * Goes up by one on every timer tick, so it counts ticks, not real elapsed time.
     */
    var currentCountDownTime: Int = 0

    /**
     * 答题倒计时 剩余时间-毫秒时间戳
     */
    var currentRemainTimeMillis: Long = 0

    /**
     * 答题倒计时 剩余时间
     */
    var currentRemainTime: Int = 0

    /**
     * 当前题目显示时间
     */
    var currentShowAnswerTime: Long = 0

    // 当前试题
    private var currentTopicContentItemHolder: ExamTopicContentItemHolderExperience? = null

    private var isCheckCurrentNoteItem = false

    /**
     * Each view model is built straight from the factory's create, not through a
     * ViewModelProvider. Each one is therefore a new instance owned by this activity and is not
     * kept across configuration changes.
     */
    private var exercisesViewModel: ExercisesViewModel? = null

    private var advertisingViewModel: AdvertisingViewModel? = null

    private var payViewModel: PayViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition and window animations are cleared before the layout is set, so the page
        // appears without an animation.
        clearPendingTransition()
        setWindowAnimationsNone()
        try {
            // FLAG_SECURE blocks screenshots and stops the window from showing on displays that
            // are not secure. Any failure to set it is swallowed.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (e: Exception) {

        }
        mDataBinding =
            DataBindingUtil.setContentView(
                this@AnswerPageExperience,
                R.layout.activity_exam_answer_experience
            )
        BaseLibStatusBarHelperUtils
            .setStatusBarLightMode(this@AnswerPageExperience)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application)
                .create(ExercisesViewModel::class.java)
        advertisingViewModel =
            ViewModelProvider.AndroidViewModelFactory(application)
                .create(AdvertisingViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(PayViewModel::class.java)
        // Must run after the binding exists, because it posts onto allLayout.
        checkStatusBarHeight()
        // The mode list is requested before initView starts the topic request, so
        // examModelsListResult may already be filled when setTopicContentInfo calls
        // showExamModelsLayout. If it is not, that path observes the list again.
        getExamModelsListData()
        initView()
        // Runs while the key is still "prac", so comment/note visibility starts from the non-exam
        // branch.
        checkIsExamModel()
        // Registered last. onMessageEvent below depends on this to receive the payment result.
        registerEventBus()
    }

    private fun checkStatusBarHeight() {
        try {
            // The 200 ms delay gives the decor view time to attach. getStatusBarHeight returns 0
            // before root insets exist, which would leave the spacer unchanged. Example at density
            // 3: an inset of 120 px beats dp2px(32) = 96 px, so topLine30View is stretched to 120
            // px tall.
            mDataBinding?.allLayout?.postDelayed({
                if (getStatusBarHeight(this) > DpAndPxUtils.dp2px(this, 32f)) {
                    val layoutParams: ViewGroup.LayoutParams? = mDataBinding?.topLine30View?.layoutParams
                    layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams?.height = getStatusBarHeight(this)
                    mDataBinding?.topLine30View?.layoutParams = layoutParams
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // The cast needs an Activity context. Every caller here passes this.
        val decorView = (context as Activity).window.decorView
        val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
        // Top of the system-bar insets, or 0 when the view is not attached and the root insets are
        // null.
        return rootWindowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
    }

    private fun getSpaceValue10(context: Context?): Int {
        // Falls back to a raw 10 when the conversion throws, for example on a null context through
        // !!. At density 3 the normal result is 30.
        var result: Int = 10
        try {
            result = DpAndPxUtils.dp2px(context!!, 10F).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun setWindowAnimationsNone() {
        try {
            window?.setWindowAnimations(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPendingTransition() {
        try {
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the extras into fields. rollId, titleValue, typeValue, priceValue and questType
        // keep their previous value when their extra is empty, while the two show-related strings
        // are reset to "".
        positionShowValue = if (!TextUtils.isEmpty(getIntent()?.getStringExtra(KEY_POSITION_SHOW))) {
            getIntent()?.getStringExtra(KEY_POSITION_SHOW)
        } else {
            ""
        }
        checkedPosition = getIntent()?.getIntExtra(KEY_POSITION, -1) ?: -1
        justOnlyShow = if (!TextUtils.isEmpty(getIntent()?.getStringExtra(KEY_JUST_ONLY_SHOW))) {
            getIntent()?.getStringExtra(KEY_JUST_ONLY_SHOW)
        } else {
            ""
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_PRICE"))) {
            priceValue = getIntent()?.getStringExtra("KEY_PRICE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_QUEST_TYPE"))) {
            questType = getIntent()?.getStringExtra("KEY_QUEST_TYPE")
        }
        LogDebug.d("getIntentData--questType:$questType")
        LogDebug.d("getIntentData:$typeValue")
        LogDebug.d("getIntentData:$titleValue")
    }

    private fun initView() {
        initRichTextCacheDir()
        // The back arrow and the title view come from the base library's title bar layout, not
        // from this binding.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        } else {
            titleCenterTextView?.text = ""
        }
        // The countdown area gets a listener whose handler is empty.
        mDataBinding?.countDownLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
            }
        })
        // The price layout and the bottom bar both lead to the same single roll purchase through
        // doPayAction.
        mDataBinding?.priceLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                doPayAction()
            }
        })
        mDataBinding?.answerBottomLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                doPayAction()
            }
        })
        answerTopicAdapter =
            AnswerTopicAdapterExperience(this)
        answerTopicAdapter?.setChangeDarkMode(true)
        answerTopicAdapter?.setChangeFontSize(true)
        answerTopicAdapter?.setShowErrorCorrection(true)
        answerTopicAdapter?.setOnTopicBannerClickCallBack {
            clickAdvertisingItem(it)
        }
        answerTopicAdapter?.setOnErrorCorrectionCallBack { data, position ->
            showErrorCorrectionDialog(data)
        }
        // The submit path needs loaded data and a non-empty answer. Otherwise it only shows a
        // toast and the item keeps its old answer.
        answerTopicAdapter?.setOnSubmitAnswerClickCallBackAll { answerValue, examTopicContentItemHolder, contentPosition ->
            if (usedInfo != null && !TextUtils.isEmpty(answerValue)) {
                getAnswerResult(answerValue, examTopicContentItemHolder, contentPosition)
            } else {
                ToastUtils.show(this, "请选择答案！")
            }
        }
        // A tap on an objective or a subjective option records that option's key as the answer
        // straight away. Options with an empty key are ignored with no message.
        answerTopicAdapter?.setOnOptionItemClickCallBackAll(object :
            AnswerTopicAdapterExperience.OnOptionItemClickCallBackAll {
            override fun onClick(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: AnswerListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolderExperience?,
                contentPosition: Int
            ) {
                if (usedInfo != null) {
                    if (!TextUtils.isEmpty(listOption?.key)) {
                        getAnswerResult(
                            listOption?.key,
                            examTopicContentItemHolder,
                            contentPosition
                        )
                    }
                }
            }

            override fun onClickSubjective(
                listOption: ListOption?,
                listOptionPosition: Int,
                listOptionAdapter: SubjectiveListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolderExperience?,
                contentPosition: Int
            ) {
                if (usedInfo != null) {
                    if (!TextUtils.isEmpty(listOption?.key)) {
                        getAnswerResult(
                            listOption?.key,
                            examTopicContentItemHolder,
                            contentPosition
                        )
                    }
                }
            }
        })
        answerTopicAdapter?.setOnVideoTextItemClickCallBack { data, position ->
            LogDebug.d("ClickCallBack1:$data")
            // Opens the video player route only for a non-empty URL.
            if (!TextUtils.isEmpty(data)) {
                val bundle: Bundle = Bundle()
                bundle.putString("KEY_URL", data)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        answerTopicAdapter?.setOnPicsItemClickCallBack { data, position ->
            LogDebug.d("ClickCallBack2:$data")
            showPicDialog(data)
        }
        // Checking an answer only redraws that one page. No data changes here.
        answerTopicAdapter?.setOnCheckAnswerClickCallBackAll { examTopicContentItemHolder, contentPosition ->
            notifyAdapterItemChanged(contentPosition)
        }
        mDataBinding?.listRecyclerView?.adapter = answerTopicAdapter
        var viewLinearlayoutManager: RecyclerViewLinearlayoutManager? =
            RecyclerViewLinearlayoutManager(this)
        // The horizontal manager together with the PagerSnapHelper makes each question fill one
        // snapped page.
        viewLinearlayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = viewLinearlayoutManager!!
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            // The current page is decided only when scrolling stops.
            // findLastCompletelyVisibleItemPosition returns -1 mid-snap, when no page is fully
            // visible, and that case is skipped. Example: settling on index 4 shows "5" and resets
            // the per-question start time.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:$lastVisibleItem")
                    if (-1 != lastVisibleItem) {
                        currentShowAnswerTime = System.currentTimeMillis()
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Starts the network load. The price label is set right after, no matter whether the load
        // succeeds.
        getExamTopicData()
        mDataBinding?.priceTextView?.text = "购买真题"
    }

    private fun clickAdvertisingItem(advertisingItem: AdvertisingItem?) {
        advertisingItem?.let {
            BannerClickUtils.onBannerClick(it, this, this)
        }
    }

    private fun setExamRestDialog() {
        // Shows answered and unanswered counts and cancels the running timer. Closing the dialog
        // starts a new timer from the remaining seconds. The timer is cancelled after show(), so
        // it is paused while the dialog is up.
        try {
            if (answerTopicAdapter != null) {
                val examRestDialog: ExamRestDialog = ExamRestDialog(this)
                examRestDialog.setTitleTextViewValue("已做${getAnsweredNumber(answerTopicAdapter)}道题，还有${getNotAnswerNumber(answerTopicAdapter)}题未做")
                examRestDialog.setClosetClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        examRestDialog.dismiss()
                        reStartTimer()
                    }
                })
                examRestDialog.show()
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun reStartTimer() {
        try {
            // Nothing restarts when no whole second is left. The lost part of a second shrinks the
            // timer: with 12,750 ms left, currentRemainTime is 12, so the new timer runs 12,000
            // ms.
            if (currentRemainTime > 0) {
                countDownTimer = object : CountDownTimer(
                    currentRemainTime * 1000L, 1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        setFinishCountDownText()
                    }

                }
                countDownTimer?.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取已做题数
     */
    private fun getAnsweredNumber(answerTopicAdapter: AnswerTopicAdapterExperience?): String {
        // Counts items whose sub_ans is not empty. It returns "0" when the adapter is null or
        // empty, or when the count throws.
        var result: String = "0"
        if (answerTopicAdapter != null) {
            try {
                if (answerTopicAdapter?.getData() != null && !answerTopicAdapter?.getData()!!
                        .isEmpty()
                ) {
                    var tempList: ArrayList<ExamTopicContentItemHolderExperience?> = ArrayList()
                    for (item in answerTopicAdapter?.getData()!!) {
                        if (!TextUtils.isEmpty(item?.sub_ans)) {
                            tempList.add(item)
                        }
                    }
                    result = tempList.size.toString()
                }
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * 获取未做题数
     */
    private fun getNotAnswerNumber(answerTopicAdapter: AnswerTopicAdapterExperience?): String {
        // The complement of getAnsweredNumber: it counts items with an empty sub_ans. For the same
        // data the two results add up to the item count.
        var result: String = "0"
        if (answerTopicAdapter != null) {
            try {
                if (answerTopicAdapter?.getData() != null && !answerTopicAdapter?.getData()!!
                        .isEmpty()
                ) {
                    var tempList: ArrayList<ExamTopicContentItemHolderExperience?> = ArrayList()
                    for (item in answerTopicAdapter?.getData()!!) {
                        if (TextUtils.isEmpty(item?.sub_ans)) {
                            tempList.add(item)
                        }
                    }
                    result = tempList.size.toString()
                }
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     *  获取进入页面时间
     *  秒 s
     */
    private fun getStartTime(): String {
        // Returns epoch seconds. currentShowAnswerTime is used only when it is at least one whole
        // second. Otherwise, including when it is still 0 or only 999 ms, the current time is
        // used.
        var result: String = (System.currentTimeMillis() / 1000).toString()
        try {
            if ((currentShowAnswerTime / 1000) > 0) {
                result = (currentShowAnswerTime / 1000).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取考试模式列表
     */
    private fun getExamModelsListData() {
        // Only caches the list. The selector is built later in showExamModelsLayout.
        exercisesViewModel?.getExamModelsListResult()?.observe(this) {
            if (!this.isFinishing) {
                examModelsListResult = it
            }
        }
    }

    /**
     * 获取试题数据
     */
    private fun getExamTopicData() {
        // The progress dialog is dismissed in the observer for both success and failure.
        showProgressDialog()
        usedInfo = null
        exercisesViewModel?.getExamTopicDataExperience(rollId)?.observe(this) {
            if (!this.isFinishing) {
                dismissProgressDialog()
                // "000000" is the success code. Failures show a generic message for local error
                // "-000002" and the server's msg otherwise, then clear the adapter so no old
                // questions stay on screen.
                if ("000000" == it?.code) {
                    setTopicContentInfo(it!!)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    answerTopicAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolderExperience>())
                }
            }
        }
    }

    private fun setTopicContentInfo(examTopicContentResult: ExamTopicContentResultExperience) {
        // Order matters here. The list and counters are filled first. Then the mode tabs are shown
        // with "exam" selected. Then the key changes to "exam", and the full adapter refresh runs
        // last so every page redraws with the exam flags.
        usedInfo = examTopicContentResult?.info
        currentShowAnswerTime = System.currentTimeMillis()
        val tempList: ArrayList<ExamTopicContentItemHolderExperience>? =
            examTopicContentResult?.info?.list
        // tempList is declared as an ArrayList, so this picks the ArrayList overload, which also
        // writes the "(1" and "/size)" counter text.
        setShowData(tempList)
        startNumber = examTopicContentResult?.info?.tastexam_num
        // The argument's static type selects the ExamTopicContentInfoExperience overload of
        // setProgressText.
        setProgressText(examTopicContentResult?.info)
        mDataBinding?.topLayout?.visibility = View.VISIBLE
        mDataBinding?.answerBottomLayout?.visibility = View.VISIBLE
        showExamModelsLayout("exam")
        changeCurrentExamModelValue("exam")
        notifyAdapterChangeByExamModel()
    }

    private fun notifyAdapterChangeByExamModel() {
        LogDebug.d("notifyAdapterChangeByExamModel1:$currentExamModelKey")
        // Both flags are derived from the current key: "memory" turns on answer-only display and
        // "exam" turns on exam model. Any other key, such as "prac", turns both off.
        // notifyDataSetChanged then redraws every page with the new flags.
        answerTopicAdapter?.setJustShowAnswerResult(
            TextUtils.equals(
                "memory",
                currentExamModelKey
            )
        )
        answerTopicAdapter?.setExamModel(
            TextUtils.equals(
                "exam",
                currentExamModelKey
            )
        )
        answerTopicAdapter?.notifyDataSetChanged()
    }

    private fun setCountDownTimer(serverBackTimeValue: String?) {
        try {
            // Server time is in seconds and is turned into milliseconds. Example: "5400" gives
            // 5,400,000 ms, shown first as "01:30:00". A missing or non-numeric value keeps the
            // old totalTime.
            if (getServerBackTimeValue(serverBackTimeValue) > 0) {
                totalTime = getServerBackTimeValue(serverBackTimeValue) * 1000
            }
            // When no time is left the countdown area is hidden and no timer starts.
            if ((totalTime - currentTimeBack) > 0) {
                mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                countDownTimer = object : CountDownTimer(totalTime - currentTimeBack, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        setFinishCountDownText()
                    }
                }
                countDownTimer?.start()
            } else {
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFinishCountDownText() {
        try {
            // Skipped while finishing, since the views are going away.
            if (!isFinishing) {
                mDataBinding?.countDownTextView?.text = "00:00:00"
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeCountDownText(millisUntilFinished: Long) {
        try {
            if (!isFinishing) {
                // Stores the remaining time both in milliseconds and truncated to seconds.
                // reStartTimer later uses the truncated seconds. Example: 3,661,500 ms gives 3661
                // and the text "01:01:01".
                currentCountDownTime = currentCountDownTime + 1
                currentRemainTimeMillis = millisUntilFinished
                currentRemainTime = (millisUntilFinished / 1000).toInt()
                mDataBinding?.countDownTextView?.text =
                    formatLongToTimeStr((millisUntilFinished / 1000).toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun formatLongToTimeStr(time: Int): String {
        // Splits seconds into hours, minutes and seconds, each padded to two digits. Hours do not
        // wrap: 3725 becomes minute 62 and second 5, then hour 1 and minute 2, giving "01:02:05",
        // while 360,000 gives "100:00:00".
        var i = 0
        return try {
            var second = 0
            var minute = 0
            var time1 = time
            if (time1 >= 60) {
                minute = time1 / 60
                time1 %= 60
            }
            if (minute >= 60) {
                i = minute / 60
                minute %= 60
            }
            var strtime = if (i >= 10) "" + i else "0$i"
            second = time1
            strtime = strtime + ":" + if (minute >= 10) "" + minute else "0$minute"
            strtime + ":" + if (second >= 10) "" + second else "0$second"
        } catch (e: Exception) {
            ""
        }
    }

    private fun getServerBackTimeValue(serverBackTimeValue: String?): Long {
        var result: Long = 0L
        try {
            if (!TextUtils.isEmpty(serverBackTimeValue)) {
                // The return inside try gives the parsed value at once. An empty or non-numeric
                // string falls through to 0, and callers treat 0 as "no server time".
                return serverBackTimeValue!!.toLong()
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 显示标题
     */
    private fun setShowTitleValue(result: ExamTopicContentResult?) {
        // Falls back to "答题" when roll_name is missing, unlike initView, which leaves the title
        // empty.
        titleValue = result?.info?.roll_name
        if (!TextUtils.isEmpty(titleValue)) {
            titleCenterTextView?.text = titleValue
        } else {
            titleCenterTextView?.text = "答题"
        }
    }

    private fun changeCurrentExamModelValue(examModelKeyString: String?) {
        // An empty key is ignored, so the current mode and visibility stay as they are.
        if (!TextUtils.isEmpty(examModelKeyString)) {
            currentExamModelKey = examModelKeyString!!
            onCurrentExamModelValueChanged()
        }
    }

    private fun onCurrentExamModelValueChanged() {
        checkIsExamModel()
    }

    /**
     * These predicates compare currentExamModelKey with fixed strings. Only "exam" and "memory"
     * affect the adapter flags.
     */
    private fun checkIsExamModelModelType(): Boolean {
        return TextUtils.equals("exam", currentExamModelKey)
    }

    private fun checkIsPracticeModelModelType(): Boolean {
        return TextUtils.equals("prac", currentExamModelKey)
    }

    private fun checkIsFastModelModelType(): Boolean {
        return TextUtils.equals("fast", currentExamModelKey)
    }

    private fun checkIsMemoryModelType(): Boolean {
        return TextUtils.equals("memory", currentExamModelKey)
    }

    private fun checkIsExamModel() {
        // The countdown area is hidden every time the mode changes. In exam mode comment and note
        // are hidden. In other modes they follow checkCommentNoteShowBase.
        mDataBinding?.countDownLayout?.visibility = View.GONE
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

    private fun showExamModelsLayout(examModelKeyString: String?) {
        // If the mode list has not arrived yet, the selector stays hidden and
        // setExamModelsListData observes the list again to build it later.
        if (examModelsListResult == null) {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
            setExamModelsListData(examModelKeyString)
        } else {
            setExamModelsListDataInfo(examModelKeyString)
        }
    }

    /**
     * 显示考试模式选择器
     */
    private fun setExamModelsListDataInfo(examModelKeyString: String?) {
        // Only entries with both a name and a key become tabs. getClickedExamModelKey and
        // getCurrentExamModelLocation use the same filter, so a tab index maps to the same entry's
        // key.
        if (examModelsListResult != null && examModelsListResult!!.info != null && !examModelsListResult!!.info!!.isEmpty()) {
            var examModelsList: ArrayList<String?>? = ArrayList<String?>()
            for (item in examModelsListResult!!.info!!) {
                if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                    examModelsList?.add(item?.name!!)
                }
            }
            var examModelsArray: Array<String?>? = arrayOfNulls(examModelsList?.size ?: 0)
            // Turns the name list into the array that setTabData expects.
            examModelsArray = examModelsList?.toArray(examModelsArray)
            if (examModelsArray != null && examModelsArray!!.isNotEmpty()) {
                mDataBinding?.segmentTabLayout?.setTabData(examModelsArray)
                mDataBinding?.segmentTabLayout?.currentTab =
                    getCurrentExamModelLocation(examModelKeyString)
                mDataBinding?.segmentTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                    // A tab tap does not change mode. It puts the tab back on the current key's
                    // position and then opens the purchase flow. Tapping the selected tab opens it
                    // too.
                    override fun onTabSelect(position: Int) {
                        changeTabToCurrentExamModel()
                        doPayAction()
                    }

                    override fun onTabReselect(position: Int) {
                        doPayAction()
                    }
                })
                mDataBinding?.examModelsLayout?.visibility = View.VISIBLE
            }
        } else {
            mDataBinding?.examModelsLayout?.visibility = View.GONE
        }
    }

    private fun setExamModelsListData(examModelKeyString: String?) {
        // Observes again for the case where the list arrives after the topic data. Each result
        // rebuilds the tabs.
        exercisesViewModel?.getExamModelsListResult()?.observe(this) {
            if (!this.isFinishing) {
                examModelsListResult = it
                setExamModelsListDataInfo(examModelKeyString)
            }
        }
    }

    private fun changeTabToCurrentExamModel() {
        try {
            // Used to undo a tab selection so the highlighted tab always matches
            // currentExamModelKey.
            mDataBinding?.segmentTabLayout?.currentTab =
                getCurrentExamModelLocation(currentExamModelKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getClickedExamModelKey(clickedPosition: Int): String? {
        // Maps a tab index back to its key with the same name/key filter. It returns "" when the
        // list is null or the index is out of range, since the thrown exception is caught.
        var result: String? = ""
        try {
            var examModelsList: ArrayList<String?>? = ArrayList<String?>()
            for (item in examModelsListResult!!.info!!) {
                if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                    examModelsList?.add(item?.key!!)
                }
            }
            result = examModelsList?.get(clickedPosition)
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    private fun getCurrentExamModelLocation(index: String?): Int {
        // Finds the tab index for a key. Example: keys [prac, exam, memory] and "exam" give 1. An
        // unknown or empty key, a missing list or any exception gives 0, the first tab.
        try {
            var examModelsList: ArrayList<String?>? = ArrayList<String?>()
            for (item in examModelsListResult!!.info!!) {
                if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.key)) {
                    examModelsList?.add(item?.key)
                }
            }
            if (examModelsList != null && examModelsList?.isNotEmpty() == true) {
                var i = 0
                for (item in examModelsList!!) {
                    if (!TextUtils.isEmpty(index) && TextUtils.equals(item, index)) {
                        return i
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun setShowData(tempList: ArrayList<ExamTopicContentItemHolderExperience>?) {
        // An empty or null list clears the adapter, shows the shared empty view and blanks both
        // counter texts.
        if (tempList != null && !tempList.isEmpty()) {
            answerTopicAdapter?.setList(tempList)
            try {
                mDataBinding?.currentNumberTextView?.text = "(1"
                mDataBinding?.allNumberTextView?.text = "/" + tempList.size + ")"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            answerTopicAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolderExperience>())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            mDataBinding?.currentNumberTextView?.text = ""
            mDataBinding?.allNumberTextView?.text = ""
        }
    }

    private fun setProgressText(info: ExamTopicContentInfo?) {
        // total_topic and next_ans_idx.idx_num fill the period counters. Each one is blanked on
        // its own when missing.
        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_topic
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }
        if (!TextUtils.isEmpty(info?.next_ans_idx?.idx_num)) {
            mDataBinding?.numberPeriodsTextView?.text = info?.next_ans_idx?.idx_num
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
        }
    }

    private fun showErrorCorrectionDialog(examTopicContentItemHolder: ExamTopicContentItemHolderExperience?) {
        // Only items with an id can be reported. Dark mode adds "KEY_IS_DARK" = "1" so the target
        // page can match the theme.
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.id)) {
            val bundle: Bundle = Bundle()
            bundle.putString("KEY_ID", examTopicContentItemHolder?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionDialogPage", this, bundle, false)
        }
    }

    private fun showPicDialog(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val dialog = ShowOnePicDialog(this)
            dialog.setPicImageView(picUrl)
            dialog.show()
        }
    }

    private fun initRichTextCacheDir() {
        try {
            // Pairs with recycleRichText in onDestroy.
            RichText.initCacheDir(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCurrentNumberValue(startNumber: String?, progress: String?): String {
        var result: String = ""
        try {
            // Adds the two numeric strings through BigDecimalUtils.add with a third argument of 0.
            // It returns "" if that call throws.
            result = BigDecimalUtils.add(startNumber, progress, 0)
        } catch (e: Exception) {
        }
        return result
    }

    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            // Also stores the settled page's item as the current question. Both counters show the
            // position one-based.
            currentTopicContentItemHolder = answerTopicAdapter?.getItem(lastVisibleItem)
            mDataBinding?.numberPeriodsTextView?.text = (lastVisibleItem + 1).toString()
            mDataBinding?.currentNumberTextView?.text = "(" + (lastVisibleItem + 1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否是零 0
     */
    private fun isZero(number: String?): Boolean {
        // Returns false for empty or non-integer text instead of throwing. "0" and "00" both
        // return true.
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number!!.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 是否大于零 0
     */
    private fun isOverZero(number: String?): Boolean {
        try {
            // Same parsing as isZero: empty or non-integer text returns false.
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number!!.toInt() > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun changeListPosition(position: Int) {
        try {
            // Jumps without animation, unlike changeListPositionSmooth.
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {

        }
    }

    private fun setProgressText(info: ExamTopicContentInfoExperience?) {
        // Both total_num and tastexam_num must be present. The current period then always starts
        // at "1", no matter what tastexam_num holds.
        if (!TextUtils.isEmpty(info?.total_num) && !TextUtils.isEmpty(info?.tastexam_num)) {
            mDataBinding?.numberPeriodsTextView?.text = "1"
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_num
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
        }
    }

    private fun setShowData(tempList: MutableList<ExamTopicContentItemHolderExperience>?) {
        // Same as the ArrayList overload, but it leaves the counter texts alone.
        if (tempList != null && !tempList.isEmpty()) {
            answerTopicAdapter?.setList(tempList)
        } else {
            answerTopicAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolderExperience>())
            answerTopicAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RichText resources set up by initRichTextCacheDir and stops event delivery
        // to onMessageEvent.
        recycleRichText()
        unregisterEventBus()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAnswerResult(
        answerValue: String?, examTopicContentItemHolder: ExamTopicContentItemHolderExperience?, contentPosition: Int
    ) {
        // Writes the answer into the adapter's own item first, so the redraw and the
        // answered/unanswered counts see it. After that it moves to the next page, then checks
        // whether this was the last one.
        examTopicContentItemHolder?.sub_ans = answerValue
        notifyAdapterItemChanged(contentPosition)
        changeToNext(contentPosition)
        checkIsOver(contentPosition)
    }

    private fun checkIsOver(contentPosition: Int) {
        try {
            // Only the last index starts the purchase. Example: with 20 items, answering position
            // 19 makes the size equal contentPosition + 1.
            if (answerTopicAdapter != null && answerTopicAdapter?.getData() != null && !answerTopicAdapter?.getData()!!.isEmpty()) {
                if (answerTopicAdapter?.getData()!!.size == (contentPosition + 1)) {
                    // 已是最后一个了
                    doPayAction()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun doPayAction() {
        // Nothing happens without a roll id. Otherwise it is a single, non-bundle purchase at the
        // intent's price.
        if (!TextUtils.isEmpty(rollId)) {
            makePayInfo("roll", rollId, "", false, null, priceValue)
        }
    }

    private fun showMixedOrderDialog(result: PayUnionListResult?) {
        // Every bundle picked from the list closes the dialog. A bundle with show_detail "1" opens
        // its detail page. Any other bundle is paid as a "union" order with the bundle's id and
        // price. An empty or null list skips the dialog and pays for the roll directly.
        if (result != null && result?.info != null && !result?.info!!.isEmpty()) {
            val dialog: ShowMixedOrderPayInfoDialog = ShowMixedOrderPayInfoDialog(this)
            dialog.setListData(result?.info) { infoBean, position ->
                dialog.dismiss()
                if ("1" == infoBean?.show_detail) {
                    if (!TextUtils.isEmpty(infoBean?.id)) {
                        val bundle: Bundle = Bundle()
                        bundle.putString("KEY_ID", infoBean?.id)
                        RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
                    }
                } else {
                    makePayInfo(
                        "union",
                        "",
                        infoBean?.id,
                        true,
                        infoBean,
                        ""
                    )
                }
            }
            // Adds a single-purchase entry with this roll's id, title and price. Its button leads
            // to the same roll payment as doPayAction.
            val mixedOrderInfoSingle: MixedOrderInfoItem = MixedOrderInfoItem()
            mixedOrderInfoSingle.name = "单独购买"
            mixedOrderInfoSingle.detail = "单独购买${titleValue}"
            mixedOrderInfoSingle.id = rollId
            mixedOrderInfoSingle.price = priceValue
            dialog.setMixedOrderInfoSingle(mixedOrderInfoSingle)
            dialog.setSingleBuyClickListener {
                dialog.dismiss()
                makePayInfo(
                    "roll",
                    rollId,
                    "",
                    false,
                    null,
                    priceValue
                )
            }
            dialog.show()
        } else {
            makePayInfo("roll", rollId, "", false, null, priceValue)
        }
    }

    private fun makePayInfo(
        payType: String?, itemId: String?, unionId: String?, isMixed: Boolean, payUnionListItem: PayUnionListResult.InfoBean?,
        itemPrice: String?
    ) {
        if (!TextUtils.isEmpty(payType)) {
            // The map carries the pay request fields. goods_id is the bundle id in bundle mode and
            // the item id otherwise, and it is left out when that id is empty. pay_type and
            // goods_num are fixed.
            val map: HashMap<String, String?> = HashMap<String, String?>()
            map["type"] = payType
            map["pay_type"] = "wx_app"
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId
                }
            } else {
                if (!TextUtils.isEmpty(itemId)) {
                    map["goods_id"] = itemId
                }
            }
            map["goods_num"] = "1"
            val payParametersInfo = PayHolder()
            if (!TextUtils.isEmpty(titleValue)) {
                payParametersInfo.name = "解锁“${titleValue}”"
            }
            payParametersInfo.payTime = System.currentTimeMillis().toString()
            // payId is always itemId, so for bundle orders it is the "" passed by
            // showMixedOrderDialog.
            payParametersInfo.payId = itemId
            payParametersInfo.payFrom = "KEY_PAY_FROM_TIKU"
            if (isMixed) {
                // The price comes from the bundle item in bundle mode and from itemPrice
                // otherwise.
                payParametersInfo.price = payUnionListItem?.price
            } else {
                payParametersInfo.price = itemPrice
            }
            payParametersInfo.setParameters(map)
            val bundle = Bundle()
            // PayHolder goes to the pay route as a Serializable extra.
            bundle.putSerializable("payParametersInfo", payParametersInfo)
            RouteUtils.navigation("/needLogin/payView", this, bundle, false)
        }
    }

    private fun changeToNext(contentPosition: Int) {
        try {
            if (answerTopicAdapter != null) {
                // Resets the question start time when the answer is recorded. The 400 ms delay
                // lets the redrawn page show the choice before the list moves on. The last item
                // does not scroll.
                currentShowAnswerTime = System.currentTimeMillis()
                mDataBinding?.listRecyclerView?.postDelayed(Runnable {
                    if (answerTopicAdapter!!.getItemCount() != (contentPosition + 1)) {
                        changeListPositionSmooth(contentPosition + 1)
                    }
                }, 400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeListPositionSmooth(position: Int) {
        try {
            // Animated scroll. The PagerSnapHelper settles the new page and the scroll listener
            // then updates the counters.
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        try {
            // Redraws only the given page. Calls from the adapter's callbacks pass that item's own
            // position.
            answerTopicAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!this.isFinishing) {
            // After a confirmed payment, with a roll id present, the same route is opened with the
            // id, title and key, and this instance finishes, so the content loads again. Price and
            // quest type are not passed on, so the new instance keeps their defaults.
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                if (!TextUtils.isEmpty(rollId)) {
                    val bundle: Bundle = Bundle()
                    bundle?.putString("KEY_ID", rollId)
                    bundle?.putString("KEY_TITLE", titleValue)
                    bundle?.putString("KEY_KEY", typeValue)
                    RouteUtils.navigation("/needLoginExamPractice/AnswerPageExperience", this, bundle, false)
                    finish()
                }
            }
        }
    }

}
