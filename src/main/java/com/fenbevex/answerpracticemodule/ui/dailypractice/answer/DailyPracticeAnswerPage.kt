/*
 * Runs a ten-page daily practice session in a horizontally paged list and keeps the session in
 * MMKV as JSON, so leaving and reopening resumes it. On start it asks the server whether today's
 * practice is done; if it is, it opens the report, otherwise makeLocalList restores the saved
 * session, builds a redo list from the last session's ids, or creates ten blank pages. Each page's
 * topic detail is fetched when that page becomes current, merged into the adapter items by
 * changeShowData, and saved. Answers flow through setAnswerResult, which stores the answer, moves
 * to the next page, saves, and submits after the last page. currentExamTopicContentItemHolder
 * marks the page on screen, and canScrollHorizontalValue gates swiping while a topic request is
 * pending.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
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

import com.quarotra.highlightpro.HighlightPro
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.local.DailyPracticeSubmitHolderItem
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.local.LocalDailyPracticeHolder
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeCloseDialog
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnswerTopicExamAdapter
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.R as BaseLibR
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.PushStatisticsUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baseresmodule.R as BaseResR
import com.zzhoujay.richtext.RichText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class DailyPracticeAnswerPage : BaseLibActivity() {

    /**
     * Set in onCreate before any other step runs; every view access goes through it with safe
     * calls.
     */
    private var mDataBinding: ActivityExamDailypracticeAnswerBinding? = null

    /**
     * The session being answered: a start time in epoch seconds plus one holder per page;
     * saveLocalDailyPracticeData writes it to KEY_DATA_CONTENT_LOCALDAILY.
     */
    private var localDailyPracticeHolder: LocalDailyPracticeHolder? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    private var answerTopicExamAdapter: AnswerTopicExamAdapter? = null

    /**
     * Page index recorded each time scrolling stops; -1 when no page is completely visible.
     * checkCanScrollHorizontal compares it with the item count.
     */
    private var scrollLastVisibleItem = 0

    /**
     * The page on screen. It is set by setDefaultValue, changeLocalPosition and
     * changeProgressText, and read for collecting, for retrying and to discard stale property
     * responses.
     */
    private var currentExamTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Requested swipe permission. It is copied into linearlayoutManager.canScrollHorizontal when a
     * drag or settle starts, and it is cleared while a topic request is in flight.
     */
    private var canScrollHorizontalValue = false

    private var linearlayoutManager: RecyclerViewLinearlayoutManager? = null

    /**
     * Taken from KEY_KEY only when that extra is non-empty; the value "1" skips the server status
     * check in checkDailyPracticeStatus.
     */
    private var isAddTopics: String? = ""

    /**
     * "1" means collected, "0" means not collected, and "" means unknown until
     * getTopicOtherProperty answers. clickCollectTopic treats anything but "1" as not collected.
     */
    private var currentItemCollectStatus = ""

    /**
     * Cleared after the first successful submit, so the push completion statistic is sent once.
     */
    private var isFromPush = false

    private var isRedo = false

    /**
     * The previous session read from KEY_DATA_CONTENT_LOCALDAILY_LAST; in redo mode its items
     * supply the topic ids by index.
     */
    private var redoDailyPracticeHolder: LocalDailyPracticeHolder? = null

    /**
     * The binding is created first because checkStatusBarHeight and initView read it. The view
     * model is created before initView because initView may already start requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_dailypractice_answer)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        checkStatusBarHeight()
        initView()
    }

    /**
     * Waits 200 ms so the window is attached and root insets exist. If the top inset is larger
     * than 32dp in pixels, the top spacer is stretched to that inset; otherwise its layout height
     * stays. Example: a 100px inset against an 88px threshold makes the spacer 100px tall.
     */
    private fun checkStatusBarHeight() {
        try {
            mDataBinding?.allLayout?.postDelayed({
                val statusBarHeight = getStatusBarHeight(this)
                val defaultStatusBarHeight = DpAndPxUtils.dp2px(this, 32f)
                if (statusBarHeight > defaultStatusBarHeight) {
                    val lp = mDataBinding?.topLine30View?.layoutParams
                    lp?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    lp?.height = statusBarHeight
                    mDataBinding?.topLine30View?.layoutParams = lp
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the top system-bar inset in pixels, or 0 when the decor view has no root insets yet.
     * The context is cast to Activity, and the only caller passes this.
     */
    private fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val decorView = (context as Activity).window.decorView
        ViewCompat.getRootWindowInsets(decorView)?.let { windowInsets ->
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())?.let {
                statusBarHeight = it.top
            }
        }

        return statusBarHeight
    }

    /**
     * Reads the extras from getIntent(), not from the parameter. The swipe flag starts false so no
     * page can be swiped before the first topic loads.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            isAddTopics = getIntent()?.getStringExtra("KEY_KEY")
        }
        isFromPush = getIntent().getBooleanExtra("KEY_IS_FROM_PUSH", false)
        isRedo = getIntent().getBooleanExtra("KEY_IS_REDO", false)
        canScrollHorizontalValue = false
    }

    /**
     * Wires the title back button to the exit dialog. The adapter's submit callback and option
     * callback both end in setAnswerResult: a submit with an empty answer shows a toast, and an
     * option without a key is ignored silently.
     */
    private fun initView() {
        initRichTextCacheDir()
        findViewById<AppCompatImageView>(BaseLibR.id.titleBackImageView)?.setOnClickListener {
            showCloseAlter()
        }
        findViewById<AppCompatTextView>(BaseLibR.id.titleCenterTextView)?.text = "每日一练"
        mDataBinding?.settingLayout?.setOnClickListener {
            showSettingDialog()
        }
        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }
        answerTopicExamAdapter = AnswerTopicExamAdapter(this).apply {
            this.setChangeDarkMode(true)
        }
        answerTopicExamAdapter?.setChangeFontSize(true)
        answerTopicExamAdapter?.setShowPosition(true)
        answerTopicExamAdapter?.setOnSubmitAnswerClickCallBackAll { answerValue, examTopicContentItemHolder, contentPosition ->
            if (!TextUtils.isEmpty(answerValue)) {
                setAnswerResult(answerValue, examTopicContentItemHolder, contentPosition)
            } else {
                ToastUtils.show(this, "请选择答案！")
            }
        }
        answerTopicExamAdapter?.setOnOptionItemClickCallBackAll { optionItemBean, parentPosition, childPosition, examTopicContentItemHolder, contentPosition ->
            val answerResult = optionItemBean?.key
            if (!TextUtils.isEmpty(answerResult)) {
                //获取答案结果
                setAnswerResult(answerResult, examTopicContentItemHolder, contentPosition)
            }
        }
        answerTopicExamAdapter?.setOnVideoTextItemClickCallBack { url, position ->
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", url)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        answerTopicExamAdapter?.setOnPicsItemClickCallBack { url, position ->
            showPicDialog(url)
        }
        // PagerSnapHelper makes every fling settle on exactly one page. This lets
        // findLastCompletelyVisibleItemPosition name the current page once scrolling goes idle.
        mDataBinding?.listRecyclerView?.adapter = answerTopicExamAdapter
        linearlayoutManager = RecyclerViewLinearlayoutManager(this)
        linearlayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = linearlayoutManager
        val pageSnapHelper = PagerSnapHelper()
        pageSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When scrolling goes idle, swiping is unlocked, the page position is recorded, and
            // that page becomes current and is loaded through changeProgressText. When a drag or
            // settle starts, the requested flag decides whether the layout manager may move.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    linearlayoutManager?.canScrollHorizontal = true
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    scrollLastVisibleItem = lastVisibleItem
                    if (-1 != lastVisibleItem) {
                        LogDebug.d("lastVisibleItem:$lastVisibleItem")
                        changeProgressText(lastVisibleItem)
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                canScrollHorizontalValue = dy < 0
            }
        })
        // The session loads before font and theme are applied; the font and theme only touch the
        // header views, the title views and the adapter flags.
        checkDailyPracticeStatus()
        changeFontSize()
        checkDarkMode()
        // The error layout's retry reloads whatever page is current, using its localPosition.
        mDataBinding?.detailsErrorLayout?.setOnClickListener {
            getDailyPracticeTopic(currentExamTopicContentItemHolder?.localPosition)
        }
    }

    /**
     * When isAddTopics is "1", the local list is built at once. Otherwise the server status
     * decides: "1" opens the report and finishes, and any other status builds the list. On an
     * error code only a toast appears and the list stays empty; the local code "-000002" gets a
     * fixed message instead of the server text.
     */
    private fun checkDailyPracticeStatus() {
        if ("1" == isAddTopics) {//不检查状态--直接去显示题目
            makeLocalList()
        } else {
            showProgressDialog()
            exercisesViewModel?.isDailyPracticeShowReport()?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        val status = it?.info?.status
                        if ("1" == status) { //做过的--直接去之前的报告
                            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeReportPage", this, false)
                            finish()
                        } else {
                            makeLocalList()
                        }
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks one of three sources. Redo mode needs a non-empty last session and always starts a
     * fresh holder, even if a current session is saved. A saved current session is shown as it is
     * and submitted immediately if every page already has an answer. Otherwise ten blank pages are
     * created. After any branch, it jumps to the first unanswered page, sets the counters and may
     * show the guide.
     */
    private fun makeLocalList() {
        val sting = MMKVHelper.getSting("KEY_DATA_CONTENT_LOCALDAILY")
        localDailyPracticeHolder = GsonUtils.jsonToClassGsonBuilder(sting, LocalDailyPracticeHolder::class.java)
        redoDailyPracticeHolder = GsonUtils.jsonToClassGsonBuilder(MMKVHelper.getSting("KEY_DATA_CONTENT_LOCALDAILY_LAST"), LocalDailyPracticeHolder::class.java)
        // Builds ten pages with localPosition "0" to "9" and copies the ids by index from the last
        // session. If the last session has fewer than ten items, get(i) throws, the exception is
        // caught, and those pages keep a null id, so getDailyPracticeTopic loads them by position
        // instead.
        if (isRedo && redoDailyPracticeHolder != null && redoDailyPracticeHolder?.info != null && redoDailyPracticeHolder?.info?.isNotEmpty() == true) {
            localDailyPracticeHolder = LocalDailyPracticeHolder()
            // Start time is stored in epoch seconds; getTotalTime subtracts it from the current
            // seconds.
            localDailyPracticeHolder?.startTime = System.currentTimeMillis() / 1000
            val list = arrayListOf<ExamTopicContentItemHolder?>()
            for (i in 0 until 10) {
                val holder = ExamTopicContentItemHolder()
                holder.localPosition = i.toString()
                try {
                    holder.id = redoDailyPracticeHolder?.info?.get(i)?.id
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogDebug.d("redoData:"+holder.id)
                list.add(holder)
            }
            localDailyPracticeHolder?.info = list
            answerTopicExamAdapter?.setList(localDailyPracticeHolder?.info)
            setDefaultValue()
        } else {
            LogDebug.d("submitDailyData:--" + sting)
            if (localDailyPracticeHolder != null && localDailyPracticeHolder?.info != null && localDailyPracticeHolder?.info?.isNotEmpty() == true) {
                answerTopicExamAdapter?.setList(localDailyPracticeHolder?.info)
                setDefaultValue()
                // Covers a stored session whose pages are all answered but which was never
                // submitted; it is sent again without further input.
                if (checkIsSubmitData()) {
                    LogDebug.d("submitDailyData:--checkIsSubmitData")
                    submitDailyData()
                }
            } else {
                localDailyPracticeHolder = LocalDailyPracticeHolder()
                localDailyPracticeHolder?.startTime = System.currentTimeMillis() / 1000
                val list = arrayListOf<ExamTopicContentItemHolder?>()
                // The range 0..9 yields the same ten positions as the redo branch's 0 until 10.
                for (i in 0..9) {
                    val holder = ExamTopicContentItemHolder()
                    holder.localPosition = i.toString()
                    list.add(holder)
                }
                localDailyPracticeHolder?.info = list
                answerTopicExamAdapter?.setList(localDailyPracticeHolder?.info)
                setDefaultValue()
            }
        }
        // Runs after setDefaultValue has already loaded page 0, so resuming into a later page
        // loads that page as well.
        changeLocalPosition()
        setProgressText(localDailyPracticeHolder)
        showGuide()
    }

    /**
     * Sends one entry per page whose detail has loaded, carrying the detail's topic_id and ans and
     * the user's sub_ans, or "" when unanswered. Pages without detail are left out. On success it
     * reports a push completion once, posts the home refresh event, clears both stored sessions,
     * opens the report and finishes. On failure the stored session is kept.
     */
    private fun submitDailyData() {
        if (localDailyPracticeHolder != null && localDailyPracticeHolder?.info != null && localDailyPracticeHolder?.info?.isNotEmpty() == true) {
            val list = mutableListOf<DailyPracticeSubmitHolderItem>()
            localDailyPracticeHolder?.info?.forEach {
                if (it != null && it.detail != null) {
                    val item = DailyPracticeSubmitHolderItem()
                    item.setId(it.detail?.topic_id)
                    item.setAns(it.detail?.ans)
                    if (!TextUtils.isEmpty(it.sub_ans)) {
                        item.setSub_ans(it.sub_ans)
                    } else {
                        item.setSub_ans("")
                    }
                    list.add(item)
                }
            }
            val submitData = GsonUtils.classToJsonGsonBuilder(list)
            LogDebug.d("submitDailyData:" + GsonUtils.classToJsonGsonBuilder(list))
            if (TextUtils.isEmpty(submitData)) {
                return
            }
            showProgressDialog()
            // The elapsed-time argument comes from getTotalTime, computed at the moment of
            // submission.
            exercisesViewModel?.getDailyPracticeSubmitResult(submitData, getTotalTime(localDailyPracticeHolder))?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        if (isFromPush) {
                            isFromPush = false
                            PushStatisticsUtils.statisticsPushMessageDone("daily_practice")
                        }
                        val messageEvent = EventBusMsg("KEY_REFRESH_HOMEPAGE_DAILYPRACTICE")
                        EventBus.getDefault().post(messageEvent)
                        MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY", "")
                        MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY_LAST", "")
                        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeReportPage", this, false)
                        finish()
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the elapsed seconds since startTime as a string. Example: start 1000 and now 1420
     * gives "420". A missing holder or a non-positive difference gives "15".
     */
    private fun getTotalTime(localDailyPracticeHolder: LocalDailyPracticeHolder?): String? {
        val duration = localDailyPracticeHolder?.let { (System.currentTimeMillis() / 1000) - it.startTime }
        val totalTime = if (duration != null && duration > 0) {
            duration.toString()
        } else {
            "15"
        }
        LogDebug.d("totalTime:$totalTime")
        return totalTime
    }

    /**
     * Makes the first page without sub_ans current. When that page is not page 0, it jumps there
     * without animation and loads it; page 0 was already loaded by setDefaultValue. If every page
     * is answered, nothing changes. Example: pages 0–2 answered makes page 3 current.
     */
    private fun changeLocalPosition() {
        try {
            if (localDailyPracticeHolder?.info != null && localDailyPracticeHolder?.info?.isNotEmpty() == true) {
                val dataSize = localDailyPracticeHolder?.info?.size
                dataSize?.let {
                    var success = false
                    var position = 0
                    for (i in 0 until dataSize) {
                        val holder = localDailyPracticeHolder?.info!![i]
                        if (!TextUtils.isEmpty(holder?.sub_ans)) {
                            continue
                        } else {
                            currentExamTopicContentItemHolder = localDailyPracticeHolder?.info!![i]
                            position = i
                            success = true
                            break
                        }
                    }
                    //success true---定位到最近 未做的题
                    if (success) {
                        if (position != 0) {
                            changeListPosition(position)
                            getDailyPracticeTopic(position.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the 1-based number of the first unanswered page, or "1" when every page is answered,
     * when the list is empty, or when an exception occurs. Example: pages 0–2 answered gives "4".
     */
    private fun getNearestNotAnswerTopicShowPosition(): String? {
        val startCount = 1
        try {
            if (localDailyPracticeHolder?.info != null && localDailyPracticeHolder?.info?.isNotEmpty() == true) {
                val dataSize = localDailyPracticeHolder?.info?.size
                dataSize?.let {
                    for (i in 0 until dataSize) {
                        val holder = localDailyPracticeHolder?.info!![i]
                        if (!TextUtils.isEmpty(holder?.sub_ans)) {
                            continue
                        } else {
                            return (i + startCount).toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return startCount.toString()
    }

    /**
     * True only when every page has a non-empty sub_ans. It also returns true for a missing or
     * empty list, which the caller has already excluded.
     */
    private fun checkIsSubmitData(): Boolean {
        var result = true
        if (localDailyPracticeHolder?.info != null && localDailyPracticeHolder?.info?.isNotEmpty() == true) {
            localDailyPracticeHolder?.info?.forEachIndexed { index, examTopicContentItemHolder ->
                if (TextUtils.isEmpty(examTopicContentItemHolder?.sub_ans)) {
                    result = false
                }
            }
        }
        return result
    }

    /**
     * The counter shows the first unanswered page rather than page 1, the total is the list size,
     * and the bar is then derived from those two texts. The role name falls back to an empty text.
     */
    private fun setProgressText(localDailyPracticeHolder: LocalDailyPracticeHolder?) {
        if (localDailyPracticeHolder != null && localDailyPracticeHolder.info != null && localDailyPracticeHolder.info?.isNotEmpty() == true) {
            mDataBinding?.numberPeriodsTextView?.text = getNearestNotAnswerTopicShowPosition()
            mDataBinding?.allPeriodsTextView?.text = localDailyPracticeHolder.info?.size.toString()
            changePaperProgressBar()
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
            resetPaperProgressBar()
        }
        val roleName = MMKVHelper.getSting("UserInfoRoleName")
        if (!TextUtils.isEmpty(roleName)) {
            mDataBinding?.roleNameTextView?.text = roleName
        } else {
            mDataBinding?.roleNameTextView?.text = ""
        }
    }

    /**
     * Shows "1" and makes adapter item 0 current before loading it. A getItem failure on an empty
     * adapter is caught.
     */
    private fun setDefaultValue() {
        try {
            mDataBinding?.numberPeriodsTextView?.text = "1"
            currentExamTopicContentItemHolder = answerTopicExamAdapter?.getItem(0)
            getDailyPracticeTopic(currentExamTopicContentItemHolder?.localPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the current page's detail, not the page passed in. If that detail already has a
     * topic_id, only the collect status is refreshed. Otherwise the id is looked up from the
     * adapter item at localPosition; a non-empty id is fetched by id, and no id means the page is
     * fetched by position.
     */
    private fun getDailyPracticeTopic(localPosition: String?) {
        if (!TextUtils.isEmpty(localPosition)) {
            canScrollHorizontalValue = true //标记可以滚动
            var topicId = currentExamTopicContentItemHolder?.detail?.topic_id
            if (!TextUtils.isEmpty(topicId)) {
                getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
            } else {
                topicId = getLocalPositionTopicId(localPosition)
                LogDebug.d("getDailyPracticeTopic-topicId1:${topicId}" + "localPosition:$localPosition")
                if (!TextUtils.isEmpty(topicId)) {//根据topicID 获取题目详情
                    setDailyPracticeTopicById(topicId, localPosition)
                } else {
                    setDailyPracticeTopicByPosition(localPosition)
                }
            }
        }
    }

    /**
     * Locks swiping for the duration of the request. On success it shows the list, hides the error
     * view, unlocks swiping, stamps the requested id onto the result and merges it. On failure it
     * hides the list behind the retry layout and keeps swiping locked. Code "003009" also shows
     * the server message.
     */
    private fun setDailyPracticeTopicById(topicId: String?, localPosition: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            canScrollHorizontalValue = false
            linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
            // Observed with the activity as lifecycle owner, and the callback is skipped once the
            // activity is finishing.
            exercisesViewModel?.getExamTopicSingleDetails(topicId, localPosition)?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    if ("000000" == it?.code) {
                        if (mDataBinding?.listRecyclerView != null && mDataBinding?.listRecyclerView?.visibility == View.GONE) {
                            mDataBinding?.listRecyclerView?.visibility = View.VISIBLE
                        }
                        mDataBinding?.detailsErrorLayout?.visibility = View.GONE
                        canScrollHorizontalValue = true
                        linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
                        /** 更新适配器数据 */
                        it?.info?.topic_id = topicId
                        changeShowData(it)
                        checkCanScrollHorizontal()
                    } else {
                        mDataBinding?.listRecyclerView?.visibility = View.GONE
                        mDataBinding?.detailsErrorLayout?.visibility = View.VISIBLE
                        canScrollHorizontalValue = false
                        linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
                    }
                    if ("003009" == it?.code) {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Same flow as setDailyPracticeTopicById, but the request names only the page position.
     * changeShowData then matches the result by its localPosition or idx_num.
     */
    private fun setDailyPracticeTopicByPosition(localPosition: String?) {
        if (!TextUtils.isEmpty(localPosition)) {
            canScrollHorizontalValue = false
            linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
            exercisesViewModel?.getDailyPracticeTopic(localPosition)?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    if ("000000" == it?.code) {
                        if (mDataBinding?.listRecyclerView != null && mDataBinding?.listRecyclerView?.visibility == View.GONE) {
                            mDataBinding?.listRecyclerView?.visibility = View.VISIBLE
                        }
                        mDataBinding?.detailsErrorLayout?.visibility = View.GONE
                        canScrollHorizontalValue = true
                        linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
                        /** 更新适配器数据 */
                        changeShowData(it)
                        checkCanScrollHorizontal()
                    } else {
                        mDataBinding?.listRecyclerView?.visibility = View.GONE
                        mDataBinding?.detailsErrorLayout?.visibility = View.VISIBLE
                        canScrollHorizontalValue = false
                        linearlayoutManager?.canScrollHorizontal = canScrollHorizontalValue
                    }
                    if ("003009" == it?.code) {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Parses the position and reads that adapter item's id. A non-numeric or out-of-range position
     * is caught and gives ""; an item without an id gives null. The caller treats both as empty.
     */
    private fun getLocalPositionTopicId(localPosition: String?): String? {
        try {
            if (!TextUtils.isEmpty(localPosition)) {
                return answerTopicExamAdapter?.getItem(localPosition!!.toInt())?.id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Forces the swipe flag on when the last recorded page is the final one. Example: with 10
     * items, a recorded index of 9 sets it true.
     */
    private fun checkCanScrollHorizontal() {
        try {
            if (answerTopicExamAdapter != null) {
                val dataSize = answerTopicExamAdapter?.itemCount
                if (dataSize != 0) {
                    if (dataSize == scrollLastVisibleItem + 1) {
                        canScrollHorizontalValue = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the fetched detail on every adapter item whose localPosition equals the result's
     * localPosition. When that field is empty, it matches on info.idx_num instead. Strings are
     * compared exactly, so "03" would not match "3". The list is then redrawn, the current page's
     * collect status refreshed, and the whole session saved.
     */
    private fun changeShowData(topicSingleResult: TopicSingleResult?) {
        try {
            if (!TextUtils.isEmpty(topicSingleResult?.localPosition)) {
                if (answerTopicExamAdapter != null && answerTopicExamAdapter?.data != null && answerTopicExamAdapter?.data?.isNotEmpty() == true) {
                    answerTopicExamAdapter?.data?.forEach {
                        if (TextUtils.equals(topicSingleResult?.localPosition, it?.localPosition)) {
                            it?.detail = topicSingleResult?.info
                        }
                    }
                    answerTopicExamAdapter?.notifyDataSetChanged()
                    getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
                }
            } else {
                if (answerTopicExamAdapter != null && answerTopicExamAdapter?.data != null && answerTopicExamAdapter?.data?.isNotEmpty() == true) {
                    answerTopicExamAdapter?.data?.forEach {
                        if (TextUtils.equals(topicSingleResult?.info?.idx_num, it?.localPosition)) {
                            it?.detail = topicSingleResult?.info
                        }
                    }
                    answerTopicExamAdapter?.notifyDataSetChanged()
                    getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
                }
            }
            saveLocalDailyPracticeData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites the stored session. Because it runs after every detail merge and every answer, a
     * restart resumes with both loaded details and answers in place.
     */
    private fun saveLocalDailyPracticeData() {
        try {
            MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY", GsonUtils.classToJsonGsonBuilder(localDailyPracticeHolder))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dark and light branches style the same set of views; a view added to one branch needs a
     * matching entry in the other, or it keeps the previous theme's colour.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(BaseLibR.id.titleLayout)?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack1A1A1A))
            findViewById<AppCompatImageView>(BaseLibR.id.titleBackImageView)?.setImageResource(BaseResR.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(BaseLibR.id.titleCenterTextView)?.setTextColor(ContextCompat.getColor(this, BaseResR.color.greyColour999999))

            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack000000))
            mDataBinding?.topLine30View?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack1A1A1A))
            mDataBinding?.topLine10View?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack000000))
            mDataBinding?.topLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack1A1A1A))
            mDataBinding?.roleNameTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.greyColour999999))
            mDataBinding?.numberPeriodsTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.greyColour999999))
            mDataBinding?.paperProgressBar?.progressDrawable = ContextCompat.getDrawable(this, R.drawable.shape_paper_progressbar_bgblue)
            mDataBinding?.dailyPracticeBottomLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.colorBlack1A1A1A))
            mDataBinding?.settingTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.greyColour999999))
            mDataBinding?.collectTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.greyColour999999))
            mDataBinding?.settingImageView?.setBackgroundResource(BaseResR.mipmap.iconnt_dt_sz)
            mDataBinding?.bottomLineView?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.greyColour666666))
        } else {
            findViewById<ConstraintLayout>(BaseLibR.id.titleLayout)?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.whiteColour))
            findViewById<AppCompatImageView>(BaseLibR.id.titleBackImageView)?.setImageResource(BaseResR.mipmap.icon_ret)
            findViewById<AppCompatTextView>(BaseLibR.id.titleCenterTextView)?.setTextColor(ContextCompat.getColor(this, BaseResR.color.blackColor333333))

            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.greyColourF7F7F7))
            mDataBinding?.topLine30View?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.whiteColour))
            mDataBinding?.topLine10View?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.greyColourF7F7F7))
            mDataBinding?.topLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.whiteColour))
            mDataBinding?.roleNameTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.blackColor333333))
            mDataBinding?.numberPeriodsTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.blackColor333333))
            mDataBinding?.paperProgressBar?.progressDrawable = ContextCompat.getDrawable(this, R.drawable.shape_paper_progressbar_bgwhite)
            mDataBinding?.dailyPracticeBottomLayout?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.whiteColour))
            mDataBinding?.settingTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.blackColor333333))
            mDataBinding?.collectTextView?.setTextColor(ContextCompat.getColor(this, BaseResR.color.blackColor333333))
            mDataBinding?.settingImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sz)
            mDataBinding?.bottomLineView?.setBackgroundColor(ContextCompat.getColor(this, BaseResR.color.greyColourDDDDDD))
        }
    }

    /**
     * A font change leaves the dialog open and redraws the pages. A dark-mode change dismisses it,
     * restyles the header, redraws the pages and asks for the collect status again, because the
     * uncollected icon has separate dark and light images.
     */
    private fun showSettingDialog() {
        val showSettingDialog = ShowSettingDialog(this)
        showSettingDialog.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(fontSizeChanged: Boolean) {
                changeFontSize()
                answerTopicExamAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(darkModeChanged: Boolean) {
                showSettingDialog.dismiss()
                checkDarkMode()
                answerTopicExamAdapter?.notifyDataSetChanged()
                getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
            }
        })
        showSettingDialog.show()
    }

    /**
     * On first use, each header text view's original pixel size is saved in its tag. Every later
     * call sets the size to that original plus the current step, so repeated calls do not add up.
     * Example: tag 42px with step 6 gives 48px, and step 0 gives 42px again.
     */
    private fun changeFontSize() {
        try {
            val allChildViews = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            allChildViews?.forEach {
                if (it is AppCompatTextView) {
                    if (it.tag == null) {
                        it.tag = it.textSize
                    }
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(it.tag) + AppSettingUtils.getSettingFontSizeStep())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Falls back to 15 px when the tag is not a Float.
     */
    private fun getTagSize(tag: Any?): Float {
        var tagSize = 15f
        try {
            tagSize = tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tagSize
    }

    /**
     * Does nothing until the current page's detail has a topic_id. It then toggles the collect
     * state according to currentItemCollectStatus.
     */
    private fun clickCollectTopic() {
        if (!TextUtils.isEmpty(currentExamTopicContentItemHolder?.detail?.topic_id)) {
            if ("1" != currentItemCollectStatus) {
                clickCollectTopicLayout(true, currentExamTopicContentItemHolder?.detail?.topic_id)
            } else {
                clickCollectTopicLayout(false, currentExamTopicContentItemHolder?.detail?.topic_id)
            }
        }
    }

    private fun clickCollectTopicLayout(isCollect: Boolean, topicId: String?) {
        if (isCollect) { //收藏
            collectTopicAction(topicId)
        } else { //取消收藏
            cancelCollectTopicAction(topicId)
        }
    }

    /**
     * On success it marks the page uncollected and picks the theme-matching empty icon. On failure
     * it asks the server for the real status, so the icon matches the server again.
     */
    private fun cancelCollectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(topicId)?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        ToastUtils.show(this, "已取消收藏")
                        currentItemCollectStatus = "0"
                        if (AppSettingUtils.isSettingDarkMode()) {
                            mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.iconnt_dt_sc)
                        } else {
                            mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sc)
                        }
                    } else {
                        getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success it marks the page collected and sets the filled icon, which has one image for
     * both themes, then shows the tip.
     */
    private fun collectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.collectTopic(topicId)?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == it?.code) {
                        currentItemCollectStatus = "1"
                        mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sc_sd)
                        showCollectionSuccessTip()
                    } else {
                        getTopicOtherProperty(currentExamTopicContentItemHolder?.detail?.topic_id)
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * The emission starts when the dialog becomes visible. AutoDispose ties the chain to
     * ON_DESTROY, so the dismisser is not run after the activity is destroyed. observeOn moves the
     * dismisser onto the main thread.
     */
    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            collectionSuccessTipDialog.setOnShowListener {
                Observable.just("")
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext(DailyPracticeCollectionTipDelay)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(DailyPracticeCollectionTipDismisser(collectionSuccessTipDialog))
            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * The message depends on whether a redo session with a non-empty last session is running.
     * Confirming only finishes the activity; neither stored session key is cleared here.
     */
    private fun showCloseAlter() {
        val closeDialog = DailyPracticeCloseDialog(this)
        val redoData = GsonUtils.jsonToClassGsonBuilder(MMKVHelper.getSting("KEY_DATA_CONTENT_LOCALDAILY_LAST"), LocalDailyPracticeHolder::class.java)
        if (isRedo && redoData != null && redoData?.info != null && redoData?.info?.isNotEmpty() == true) {
            closeDialog.setTitleTextViewValue("退出重做,将重新做题，\n确认退出吗？")
        } else {
            closeDialog.setTitleTextViewValue("您本次完成题数过少，无法保存\n做题记录，确认退出吗？")
        }
        closeDialog.setExitClickListener {
            closeDialog.dismiss()
            finish()
        }
        closeDialog.show()
    }

    private fun showPicDialog(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val showOnePicDialog = ShowOnePicDialog(this)
            showOnePicDialog.setPicImageView(url)
            showOnePicDialog.show()
        }
    }

    /**
     * Paired with recycleRichText, which onDestroy calls.
     */
    private fun initRichTextCacheDir() { //富文本图片配置
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Turns a zero-based page index into the current page and a 1-based counter, then loads that
     * page. Example: index 4 of 10 shows "5" and sets the bar to 50.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            currentExamTopicContentItemHolder = answerTopicExamAdapter?.getItem(lastVisibleItem)
            mDataBinding?.numberPeriodsTextView?.text = (lastVisibleItem + 1).toString()
            changePaperProgressBar()
            getDailyPracticeTopic(currentExamTopicContentItemHolder?.localPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshList(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getDailyPracticeExerciseContent(isAddTopics)?.observe(this) {
            if (!this@DailyPracticeAnswerPage.isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    setProgressText(it?.info)
                    setShowData(it?.info?.content)
                    changePosition(it?.info)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    answerTopicExamAdapter?.setNewInstance(mutableListOf())
                    answerTopicExamAdapter?.setEmptyView(BaseResR.layout.view_error)
                }
            }
        }
    }

    private fun setShowData(content: List<ExamContentItem>?) {
    }

    /**
     * The flag is written before the dialog shows, so the guide appears at most once for the
     * stored MMKV data, even if the dialog is not closed normally. Closing the dialog chains the
     * highlight overlay.
     */
    private fun showGuide() {
        try {
            if (!MMKVHelper.getBoolean("keyGuideDailyPracticeShow")) {
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)
                val mDialog = DailyPracticeGuideDialog(this)
                mDialog.setClosetClickListener {
                    mDialog.dismiss()
                    showGuideHighlightPro()
                }
                mDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    private fun showGuideHighlightPro() {
        val startAnimation: Animation = TranslateAnimation(-500f, 0f, 0f, 0f)
        startAnimation.duration = 500
        startAnimation.interpolator = BounceInterpolator()
        HighlightPro.with(this)
                .setHighlightParameter(DailyPracticeGuideHighlightOne)
                .setHighlightParameter(DailyPracticeGuideHighlightTwo)
                .interceptBackPressed(true)
                .show()
    }

    private fun getIntValue(timeValue: String?): Int {
        try {
            if (!TextUtils.isEmpty(timeValue)) {
                return timeValue?.toInt() ?: 0
            }
        } catch (e: Exception) {
        }
        return 0
    }

    private fun changePosition(info: ExamContentResult.InfoBean?) {
        try {
            if (!TextUtils.isEmpty(info?.current_number)) {
                if (info?.content != null && info.content?.isNotEmpty() == true) {
                    var success = false
                    var position = 0
                    val dataSize = info.content?.size
                    dataSize?.let {
                        for (i in 0 until dataSize) {
                            if (!TextUtils.isEmpty(info.content?.get(i)?.idx_num) && TextUtils.equals(info.current_number, info.content?.get(i)?.idx_num)) {
                                position = i
                                success = true
                                break
                            }
                        }
                        //success true---定位到 current_number 对应的题
                        if (success) {
                            if (position != 0) {
                                changeListPosition(position)
                                getTopicProperty(position, info)
                            } else {
                                getTopicProperty(position, info)
                            }
                        } else { //success false -- 默认缺省现实第一题
                            position = 0
                            getTopicProperty(position, info)
                        }
                    }
                }
            } else {
                getTopicProperty(0, info)
            }
        } catch (e: Exception) {
        }
    }

    private fun getTopicProperty(position: Int, info: ExamContentResult.InfoBean?) {
    }

    /**
     * 获取题干相关属性
     */
    private fun getTopicOtherProperty(topicId: String?) {
        // Reset first, so a collect tap before the response arrives is handled as "not collected".
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getTopicOtherProperty(topicId)?.observe(this) {
                if (!this@DailyPracticeAnswerPage.isFinishing) {
                    // Drops the response when the user has moved to another page, so a slow reply
                    // cannot set the icon for the wrong topic. Only collect_total "1" counts as
                    // collected; any other value shows the uncollected icon for the current theme.
                    if (!TextUtils.isEmpty(topicId) && TextUtils.equals(topicId, currentExamTopicContentItemHolder?.detail?.topic_id)) {
                        if ("1" == it?.info?.collect_total) {
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sc_sd)
                        } else if ("0" == it?.info?.collect_total) {
                            currentItemCollectStatus = "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sc)
                            }
                        } else {
                            currentItemCollectStatus = "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE /**默认未收藏*/
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(BaseResR.mipmap.icon_dt_sc)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps without animation; used when resuming at the first unanswered page.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Animated scroll used for the automatic advance. When it ends, the idle state of the scroll
     * listener loads the new page.
     */
    private fun changeListPositionSmooth(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.smoothScrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    private fun setProgressText(info: ExamContentResult.InfoBean?) {
        if (!TextUtils.isEmpty(info?.total_number) && !TextUtils.isEmpty(info?.current_number)) {
            mDataBinding?.numberPeriodsTextView?.text = info?.current_number
            mDataBinding?.allPeriodsTextView?.text = info?.total_number
            changePaperProgressBar()
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
            resetPaperProgressBar()
        }
        val roleName = MMKVHelper.getSting("UserInfoRoleName")
        if (!TextUtils.isEmpty(roleName)) {
            mDataBinding?.roleNameTextView?.text = roleName
        } else {
            mDataBinding?.roleNameTextView?.text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: the answer is stored on the page holder, that item is redrawn, the advance is
     * scheduled, the session is saved, and then a submit runs if this was the last page. Answering
     * the last page triggers the submit even when earlier pages are still unanswered.
     */
    private fun setAnswerResult(answerValue: String?, examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int) {
        examTopicContentItemHolder?.sub_ans = answerValue
        notifyAdapterItemChanged(contentPosition)
        changeToNext(contentPosition)
        saveLocalDailyPracticeData()
        checkShowAnswerAnalysis(contentPosition)
    }


    private fun getAnswerResult(rollId: String?, trialsNo: String?, topicId: String?, answerValue: String?, currentTime: String?, useTime: String?, showProgressDialog: Boolean, examContentItem: ExamContentItem?, contentPosition: Int) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getDailyPracticeAnswerResult(rollId, trialsNo, topicId, answerValue, currentTime, useTime)?.observe(this) {
            if (!this@DailyPracticeAnswerPage.isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    examContentItem?.setAnswer(answerValue)/**更新对应position  的 已提交答案结果 */
                    notifyAdapterItemChanged(contentPosition)
                    changeToNext(contentPosition)
                    checkShowAnswerAnalysis(contentPosition)
                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Submits when the answered position is the final adapter item. Example: position 9 with 10
     * items submits.
     */
    private fun checkShowAnswerAnalysis(contentPosition: Int) {
        try {
            if (answerTopicExamAdapter != null) {
                val dataSize = answerTopicExamAdapter?.itemCount
                if (dataSize != 0) {
                    if (dataSize == contentPosition + 1) { //最后一条 答完
                        submitDailyData()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 切换下一个
     */
    private fun changeToNext(contentPosition: Int) {
        // The 400 ms delay keeps the answered page on screen briefly before the smooth scroll. On
        // the last page no scroll is scheduled.
        try {
            if (answerTopicExamAdapter != null) {
                mDataBinding?.listRecyclerView?.postDelayed({
                    val dataSize = answerTopicExamAdapter?.itemCount
                    if (dataSize != contentPosition + 1) {
                        changeListPositionSmooth(contentPosition + 1)
                    }
                }, 400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
        try {
            answerTopicExamAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the counter and total back from their text views. The bar changes only when both parse
     * to positive integers, so empty texts leave it untouched.
     */
    private fun changePaperProgressBar() {
        val progressValue = mDataBinding?.numberPeriodsTextView?.text.toString()
        val progressMax = mDataBinding?.allPeriodsTextView?.text.toString()
        val progressIntValue = getProgressIntValue(progressValue)
        val progressMaxIntValue = getProgressIntValue(progressMax)
        if (progressIntValue > 0 && progressMaxIntValue > 0) {
            mDataBinding?.paperProgressBar?.setProgress(getProgressValue(progressValue, progressMax), true)
        }
    }

    /**
     * Computes counter / total × 100, truncated and clamped to 0..100. Examples: "3"/"10" gives
     * 30, "12"/"10" gives 100, and a zero total gives 0.
     */
    private fun getProgressValue(numberPeriodsInt: String?, allPeriodsInt: String?): Int {
        var progressValue = 0
        try {
            if (!TextUtils.isEmpty(numberPeriodsInt) && !TextUtils.isEmpty(allPeriodsInt)) {
                val floatValue1 = numberPeriodsInt?.toFloat() ?: 0f
                val floatValue2 = allPeriodsInt?.toFloat() ?: 0F
                if (floatValue2 > 0) {
                    var finalResult = (floatValue1 / floatValue2 * 100).toInt()
                    if (finalResult < 0) {
                        finalResult = 0
                    }
                    if (finalResult > 100) {
                        finalResult = 100
                    }
                    progressValue = finalResult
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return progressValue
    }

    /**
     * Returns -1 for empty or non-integer text, such as the "" written by setProgressText when
     * there is no list.
     */
    private fun getProgressIntValue(progressValue: String?): Int {
        try {
            if (!TextUtils.isEmpty(progressValue)) {
                return progressValue?.toInt() ?: return -1
            }
        } catch (e: Exception) {
        }
        return -1
    }

    private fun resetPaperProgressBar() {
        try {
            mDataBinding?.paperProgressBar?.setProgress(0, true)
        } catch (e: Exception) {
        }
    }

}
