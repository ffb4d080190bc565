/*
 * Shows an error-record question set as a horizontal RecyclerView with one question per page and
 * lets the user answer the questions again, in either a practice pattern or a viewing pattern.
 * onCreate builds the views, and getExamTopicData loads the list through ErrorRecordViewModel;
 * setDefaultValue then makes the first item current. After that, every settled scroll,
 * answer-sheet jump or removal goes through changeProgressText, which makes the item at that index
 * currentTopicContentItemHolder, fetches its detail if it is missing, and refreshes its collect,
 * note and comment state. Answers go through getAnswerWrongNoteResult: when the response marks the
 * question as moved it is removed from the adapter after a delay, and otherwise the answer is
 * stored on the item and that page is redrawn. The bottom-bar actions (collect, note, comment,
 * answer sheet) read currentItemPosition and currentTopicContentItemHolder, so both must be set
 * before those actions run.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.anwser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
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

import com.flyco.tablayout.listener.OnTabSelectListener
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordPracticeAnswerBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetInfo
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.errorrecord.ErrorRecordListHolder
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baseresmodule.R
import com.zzhoujay.richtext.RichText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity for the error-record answer screen. It overrides getIntentData and onMessageEvent from
 * BaseLibActivity, and it reacts to the "changeAnswerPagePositionErrorRecord" and
 * "restartAnswerPage" bus messages.
 */
class ErrorRecordPracticeAnswerPage : BaseLibActivity() {

    /**
     * Assigned in onCreate before any view is touched. Every access uses ?., so a call made while
     * it is null does nothing instead of throwing.
     */
    private var mDataBinding: ActivityErrorrecordPracticeAnswerBinding? = null
    /**
     * Holds the question list that is shown. Position lookups, removal and redraws in this class
     * all go through it, and openAnswerSheet passes its data on to the answer sheet.
     */
    private var errorRecordPracticeAdapter: ErrorRecordPracticeAdapter? = null
    /**
     * Created by calling the factory's create directly rather than through ViewModelProvider.get,
     * so each onCreate builds a new instance that is not kept in the activity's ViewModelStore. It
     * serves single-question detail, collect/cancel, the other-property counts and answer saving.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Serves only the whole error list that getExamTopicData loads.
     */
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    /**
     * Nullable because it is read with getIntent()?. and so can be null. getExamTopicData treats
     * anything but true as false.
     */
    private var isDailyTopic: Boolean? = false
    /**
     * Sent with each answer to getWrongNoteSavePracticeTopicResult and passed on to the answer
     * sheet. Like the three fields below, it keeps "" unless the matching intent extra is
     * non-empty.
     */
    private var typeValue: String? = ""
    /**
     * Identifies the error record. It is used for loading the list, for saving answers and, when
     * non-empty, as the condition for opening the answer sheet.
     */
    private var recordId: String? = ""
    private var rollId: String? = ""
    private var titleValue: String? = ""
    /**
     * Zero-based index of the page the user is on. A settled scroll, an answer-sheet jump and the
     * clamp in removeAction update it. removeAction removes the item at this index, and the
     * pattern switch redraws it.
     */
    private var currentItemPosition: Int = 0
    /**
     * The item the bottom bar acts on. getTopicOtherProperty writes the fetched counts into its
     * detail and ignores responses whose id no longer equals its id.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    /**
     * Shared by both tab layouts. Index 0 is the practice pattern and index 1 the viewing pattern,
     * matching the when branches in both tab listeners.
     */
    private val segmentTabTitles = arrayOf("练习模式", "查看模式")
    /**
     * Passed to the adapter by changePracticeAdapterPattern. checkDarkMode reads it to put the
     * newly visible tab layout on the same tab.
     */
    private var isPracticePattern: Boolean = true
    /**
     * "1" means collected and "0" means not collected. getTopicOtherProperty resets it to "" while
     * a fetch is pending, and clickCollectTopic treats "" like "0", so a tap in that window tries
     * to collect.
     */
    private var currentItemCollectStatus = ""
    /**
     * Set when the user leaves for the comment or note pages. onResume clears it once and
     * re-fetches the counts, so a comment or note added there shows on return.
     */
    private var isCheckCurrentNoteItem = false

    /**
     * The view models are created before initView because initView ends with getExamTopicData,
     * which reads errorRecordViewModel. checkCommentNoteShow runs after initView so its visibility
     * decision is applied to views that are already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_errorrecord_practice_answer)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        setImmersionBarWhite()
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ErrorRecordViewModel::class.java)
        checkStatusBarHeight()
        initView()
        checkCommentNoteShow()
        //注册EventBus
        registerEventBus()
        // Records a statistics event under the "ws_check" key each time this activity is created.
        StatisticsUtil.wrongNoteStatistics("ws_check")
    }

    /**
     * The check is posted 200 ms later because ViewCompat.getRootWindowInsets returns null until
     * the decor view is attached. It runs only on the delayed post, never immediately.
     */
    @SuppressLint("CheckResult")
    private fun checkStatusBarHeight() {
        //statusBar设置
        try {
            mDataBinding?.allLayout?.postDelayed({
                // The spacer keeps its layout height unless the top inset is larger than 32 dp.
                // For example, at density 2.75, 32 dp is 88 px, so a 110 px status bar resizes the
                // spacer to exactly 110 px, while an 80 px bar leaves it unchanged.
                if (getStatusBarHeight(this) > DpAndPxUtils.dp2px(this, 32F)) {
                    val lp = mDataBinding?.topLine30View?.layoutParams
                    lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    lp?.height = getStatusBarHeight(this)
                    mDataBinding?.topLine30View?.layoutParams = lp
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cast to Activity holds because every caller passes this. When insets are not available
     * yet, the result is 0, which never passes the 32 dp check in checkStatusBarHeight.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val view = (context as Activity).window.decorView
        val inset = view?.let { ViewCompat.getRootWindowInsets(it) }
        return ((inset?.getInsets(WindowInsetsCompat.Type.systemBars())?.top)
            ?: 0)
    }

    /**
     * Comment and note entries show when the stored flag is "1" or when the stored version differs
     * from getVersionName(). For example, a flag of "0" with a matching version hides them.
     * INVISIBLE rather than GONE keeps their space in the bottom bar. The same test is repeated in
     * getTopicOtherProperty for the comment badge.
     */
    private fun checkCommentNoteShow() {
        val showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
        val showCommentNoteVersionValue = MMKVHelper.getSting("keyshowcommentnoteversion")
        if ("1" == showCommentNote || !TextUtils.equals(getVersionName(), showCommentNoteVersionValue)) {
            mDataBinding?.commentLayout?.visibility = View.VISIBLE
            mDataBinding?.noteLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.commentLayout?.visibility = View.INVISIBLE
            mDataBinding?.noteLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Consumes the flag set by the comment and note clicks. If the id was empty when the flag was
     * set, getTopicOtherProperty only resets the collect status.
     */
    override fun onResume() {
        super.onResume()
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    /**
     * Each string extra overrides its field only when it is non-empty, so a missing or empty extra
     * keeps the "" default. The boolean extra falls back to false, or to null when there is no
     * intent.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        isDailyTopic = getIntent()?.getBooleanExtra("KEY_IS_DAILYTOPIC", false)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE")
        }
        LogDebug.d("getIntentData:" + typeValue)
    }

    /**
     * The adapter is attached before getExamTopicData starts the load, so the observer has a
     * target for setList. Font size and dark mode are applied last, so they cover the views
     * configured above.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // Pairs with recycleRichText in onDestroy, which releases what RichText sets up here.
        initRichTextCacheDir()
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.nameTextView?.text = titleValue
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        //设置练习模式与查看模式滑动Tab
        mDataBinding?.segmentTabLayout?.setTabData(segmentTabTitles)
        // Starts on tab 0, matching the default isPracticePattern of true.
        mDataBinding?.segmentTabLayout?.currentTab = 0
        // Both tab layouts get identical listeners, and checkDarkMode shows only one of them at a
        // time. Positions other than 0 and 1 are ignored. Reselecting a tab does nothing.
        mDataBinding?.segmentTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        isPracticePattern = true
                        changePracticeAdapterPattern()
                    }
                    1 -> {
                        isPracticePattern = false
                        changePracticeAdapterPattern()
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        //设置练习模式与查看模式滑动Tab的暗黑模式
        mDataBinding?.segmentTabLayoutDark?.setTabData(segmentTabTitles)
        mDataBinding?.segmentTabLayoutDark?.currentTab = 0
        mDataBinding?.segmentTabLayoutDark?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        isPracticePattern = true
                        changePracticeAdapterPattern()
                    }
                    1 -> {
                        isPracticePattern = false
                        changePracticeAdapterPattern()
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        //返回
        mDataBinding?.titleBackImageView?.setOnClickListener {
            finish()
        }
        //设置按钮
        mDataBinding?.settingLayout?.setOnClickListener {
            showSettingDialog()
        }
        //收藏
        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }
        //评论
        mDataBinding?.commentLayout?.setOnClickListener {
            // The flag is set before the id check, so the page refreshes on return even if nothing
            // was opened. KEY_IS_DARK is added only in dark mode, with the value "1".
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //评论
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            // Tapping the comment count badge opens the same comment page as the comment entry.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle, false)
            }
        }
        //笔记
        mDataBinding?.noteLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            // note_total is null until the item's detail has loaded. isOverZero then returns
            // false, so the user goes to the note send page. A count such as "2" opens the note
            // list instead.
            val noteTotalValue = currentTopicContentItemHolder?.detail?.note_total
            if (isOverZero(noteTotalValue)) {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteListPage", this, bundle, false)
                }
            } else {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteSendPage", this, bundle, false)
                }
            }
        }
        //answerSheet
        mDataBinding?.answerSheetBottomLayout?.setOnClickListener {
            openAnswerSheet()
        }

        errorRecordPracticeAdapter = ErrorRecordPracticeAdapter(this)
        // Lets the adapter apply dark mode and the font-size setting to its pages.
        errorRecordPracticeAdapter?.setChangeDarkMode(true)
        errorRecordPracticeAdapter?.setChangeFontSize(true)
        //显示申错按钮
        errorRecordPracticeAdapter?.setShowErrorCorrection(true)
        //申错
        errorRecordPracticeAdapter?.setOnErrorCorrectionCallBack { holder, position ->
            showErrorCorrectionDialog(holder)
        }
        //提交答案
        errorRecordPracticeAdapter?.setOnSubmitAnswerClickCallBackAll { answerValue, examTopicContentItemHolder, contentPosition ->
            if (!TextUtils.isEmpty(answerValue)) {
                getAnswerWrongNoteResult(recordId, examTopicContentItemHolder?.id, answerValue, true, examTopicContentItemHolder, contentPosition)
            } else {
                ToastUtils.show(this, "请选择答案！")
            }
        }
        //选项点击
        errorRecordPracticeAdapter?.setOnOptionItemClickCallBackAll(object : ErrorRecordPracticeAdapter.OnOptionItemClickCallBackAll {
                override fun onClickSubjective(listOption: ListOption?, listOptionPosition: Int, listOptionAdapter: SubjectiveListOptionAdapter?, examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int) {
                    if (!TextUtils.isEmpty(listOption?.key)) {
                        getAnswerWrongNoteResult(recordId, examTopicContentItemHolder?.id, listOption?.key, true, examTopicContentItemHolder, contentPosition)
                    }
                }

                override fun onClick(listOption: ListOption?, listOptionPosition: Int, listOptionAdapter: AnswerListOptionAdapter?, examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int) {
                    if (!TextUtils.isEmpty(listOption?.key)) {
                        getAnswerWrongNoteResult(recordId, examTopicContentItemHolder?.id, listOption?.key, true, examTopicContentItemHolder, contentPosition)
                    }
                }
            })

        //视频
        errorRecordPracticeAdapter?.setOnVideoTextItemClickCallBack { videoUrl, position ->
            LogDebug.d("ClickCallBack1:" + videoUrl)
            if (!TextUtils.isEmpty(videoUrl)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", videoUrl)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        //图片
        errorRecordPracticeAdapter?.setOnPicsItemClickCallBack { imageUrl, position ->
            LogDebug.d("ClickCallBack2:" + imageUrl)
            showPicDialog(imageUrl)
        }
        // Checking the answer just redraws that page; the adapter decides what the redraw reveals.
        errorRecordPracticeAdapter?.setOnCheckAnswerClickCallBackAll { examTopicContentItemHolder, contentPosition ->
            notifyAdapterItemChanged(contentPosition)
        }
        mDataBinding?.listRecyclerView?.adapter = errorRecordPracticeAdapter
        // Horizontal scrolling plus the PagerSnapHelper below makes each question fill one page
        // and settle on a page boundary.
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
        //按页左右滑动
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        // Pages are tracked only when scrolling settles. findLastCompletelyVisibleItemPosition
        // returns -1 when no page is fully on screen, and that case is skipped. Settling on the
        // third page gives 2, which redraws that item and shows "3".
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                        LogDebug.logger("lastVisibleItem-lastVisibleItem:" + lastVisibleItem)
                        if (-1 != lastVisibleItem) {
                            currentItemPosition = lastVisibleItem
                            notifyAdapterItemChanged(currentItemPosition)
                            changeProgressText(lastVisibleItem)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        getExamTopicData()
        changeFontSize()
        //检测darkMode
        checkDarkMode()
    }

    /**
     * The list goes to the answer sheet through the application-wide errorRecordListHolder rather
     * than the bundle. Nothing opens when the list is empty or recordId is "". A failing ArrayList
     * cast is caught inside the try, so nothing opens in that case either.
     */
    private fun openAnswerSheet() {
        try {
            val data = errorRecordPracticeAdapter?.data
            if (data != null && !data.isEmpty()) {
                if (!TextUtils.isEmpty(recordId)) {
                    val errorRecordListHolder = ErrorRecordListHolder()
                    errorRecordListHolder.recordId = recordId
                    errorRecordListHolder.list = errorRecordPracticeAdapter?.data as ArrayList<ExamTopicContentItemHolder>?
                    BaseLibApplication.getInstance().errorRecordListHolder = errorRecordListHolder
                    val bundle = Bundle()
                    bundle.putString("KEY_TYPE", typeValue)
                    bundle.putString("KEY_TITLE", titleValue)
                    bundle.putString("KEY_ID", rollId)
                    bundle.putString("KEY_ID_RECORD", recordId)
                    RouteUtils.navigation("/needLoginExamPractice/errorRecordAnswerSheetPage", this, bundle, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the page at currentItemPosition is notified here.
     */
    private fun changePracticeAdapterPattern() {
        errorRecordPracticeAdapter?.setPracticePattern(isPracticePattern)
        notifyAdapterItemChanged(currentItemPosition)
    }

    /**
     * Each call observes a fresh LiveData from the view model. On the "000000" code it fills the
     * counters, the list and the first-item state, in that order. Any other code shows either the
     * fixed message for the "-000002" local code or the response's msg, then shows the view_error
     * layout over an empty list.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun getExamTopicData() {
        showProgressDialog()
        var isDailyPary = false
        // Turns the nullable flag into a plain Boolean; both null and false give false.
        if (isDailyTopic == true) {
            isDailyPary = true
        }
        errorRecordViewModel?.getExamErrorTopicList(recordId, isDailyPary)?.observe(this) { data ->
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == data?.code) {
                    setProgressText(data?.info)
                    // setShowData must run before changePosition, because setDefaultValue reads
                    // item 0 back from the adapter.
                    val list = data?.info?.error_report
                    setShowData(list)
                    changePosition(data?.info)
                } else {
                    if ("-000002" == data?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, data?.msg)
                    }
                    errorRecordPracticeAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
                    errorRecordPracticeAdapter?.setEmptyView(R.layout.view_error)
                }
            }
        }
    }

    private fun changePosition(info: WrongTopicSetInfo?) {
        setDefaultValue(info)
    }


    /**
     * Jumps to page 0 and makes the adapter's first item current. It fetches that item's detail
     * only if it is missing, then fetches its counts. Any exception is swallowed, which leaves the
     * current item unset.
     */
    private fun setDefaultValue(info: WrongTopicSetInfo?) {
        try {
            changeListPosition(0)
            val list = info?.error_report
            if (null != info && null != list && list.isNotEmpty()) {
                currentTopicContentItemHolder = errorRecordPracticeAdapter?.getItem(0)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(currentTopicContentItemHolder?.id, currentTopicContentItemHolder?.idx_num)
                }
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows "1" over the server's error_num. For example, error_num "12" shows "1" and "/12".
     * Later page changes replace the total with the adapter's itemCount through changeShowNumber.
     */
    private fun setProgressText(info: WrongTopicSetInfo?) {
        if (!TextUtils.isEmpty(info?.error_num)) {
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.error_num
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }
        mDataBinding?.numberPeriodsTextView?.text = "1"
    }


    /**
     * 检测暗黑模式
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            setImmersionBarBlack()
            mDataBinding?.segmentTabLayout?.visibility = View.GONE
            mDataBinding?.segmentTabLayoutDark?.visibility = View.VISIBLE
            try {
                if (isPracticePattern) {
                    mDataBinding?.segmentTabLayoutDark?.currentTab = 0
                } else {
                    mDataBinding?.segmentTabLayoutDark?.currentTab = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mDataBinding?.titleConstraintLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.titleBackImageView?.setImageResource(R.mipmap.iconnt_navret)
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.nameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_view_black1a)
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.settingImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sheet)
            mDataBinding?.noteTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.iconnt_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.commentImageView?.setBackgroundResource(R.mipmap.iconnt_dt_pl)
            mDataBinding?.commentNumberTextView?.background =
                ContextCompat.getDrawable(this, R.drawable.shape_corner_8_gray999999)
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour666666
                )
            )
        } else {
            setImmersionBarWhite()
            mDataBinding?.segmentTabLayout?.visibility = View.VISIBLE
            mDataBinding?.segmentTabLayoutDark?.visibility = View.GONE
            try {
                if (isPracticePattern) {
                    mDataBinding?.segmentTabLayout?.currentTab = 0
                } else {
                    mDataBinding?.segmentTabLayout?.currentTab = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mDataBinding?.titleConstraintLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.whiteColour
                )
            )
            mDataBinding?.titleBackImageView?.setImageResource(R.mipmap.icon_ret)
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.greyColourF7F7F7))
            mDataBinding?.topLine30View?.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.topLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.nameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blackColor333333
                )
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blackColor333333
                )
            )
            mDataBinding?.allPeriodsTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_white_view)
            mDataBinding?.settingTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.collectTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.settingImageView?.setBackgroundResource(R.mipmap.icon_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(R.mipmap.icon_sheet)

            mDataBinding?.noteTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.commentImageView?.setBackgroundResource(R.mipmap.icon_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_8_graydddddd)
            mDataBinding?.bottomLineView?.setBackgroundColor(ContextCompat.getColor(this, R.color.greyColourDDDDDD))
        }

    }

    /**
     * 弹出设置窗口
     */
    private fun showSettingDialog() {
        val settingDialog = ShowSettingDialog(this)
        settingDialog.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(code: Boolean) {
                changeFontSize()
                errorRecordPracticeAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(code: Boolean) {
                settingDialog.dismiss()
                checkDarkMode()
                errorRecordPracticeAdapter?.notifyDataSetChanged()
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        })
        settingDialog.show()
    }


    /**
     * 更改字体大小
     */
    private fun changeFontSize() {
        try {
            val list = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            for (view in list) {
                if (view is AppCompatTextView) {
                    if (view?.tag == null) {
                        view.tag = view.textSize
                    }
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(view?.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Falls back to 15 px when the tag is not a Float, such as a view that was tagged elsewhere.
     */
    private fun getTagSize(tag: Any?): Float {
        return try {
            tag as Float
        } catch (e: Exception) {
            e.printStackTrace()
            15F
        }
    }

    /**
     * Toggles by the cached status. Only "1" leads to cancelling; "0" and the pending "" both
     * collect. Nothing happens without a current id.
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

    private fun clickCollectTopicLayout(collect: Boolean, id: String?) {
        if (collect) {
            //收藏
            collectTopicAction(id)
        } else {
            //取消收藏
            cancelCollectTopicAction(id)
        }
    }

    /**
     * On success it caches "0" and sets the plain icon. On failure it re-fetches the counts so the
     * icon matches the server again, then shows either the fixed message for the "-000002" local
     * code or the response's msg.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun cancelCollectTopicAction(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(id)?.observe(this) { data ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == data?.code) {
                        ToastUtils.show(this, "已取消收藏")
                        currentItemCollectStatus = "0"
                        mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                    } else {
                        //刷新数据
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == data?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, data?.msg)
                        }
                    }
                }

            }
        }
    }

    /**
     * Mirrors cancelCollectTopicAction. Success caches "1", sets the selected icon and shows the
     * tip; failure re-fetches the counts and shows a toast.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun collectTopicAction(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            showProgressDialog()
            exercisesViewModel?.collectTopic(id)?.observe(this) { data ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == data?.code) {
                        currentItemCollectStatus = "1"
                        mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                        showCollectionSuccessTip()
                    } else {
                        //刷新数据
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == data?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, data?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示收藏成功弹窗
     */
    @SuppressLint("CheckResult")
    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            collectionSuccessTipDialog.setOnShowListener {
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext(collectionSuccessTipConsumer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(collectionSuccessTipSubscriber(collectionSuccessTipDialog))
            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    //后台线程等待一段时间后再关闭弹窗
    private val collectionSuccessTipConsumer = Consumer<Any> {
        Thread.sleep(2000)
    }

    /**
     * Builds one consumer per dialog. The isShowing check skips a dialog the user already closed.
     */
    private fun collectionSuccessTipSubscriber(dialog: CollectionSuccessTipDialog) = Consumer<Any> {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


    /**
     * Routes to the error-correction page only when the question has an id, passing the dark flag
     * the same way as the comment and note routes.
     */
    private fun showErrorCorrectionDialog(examTopicContentItemHolder: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", examTopicContentItemHolder?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionDialogPage", this, bundle, false)
        }
    }

    private fun showPicDialog(logoUrl: String?) {
        if (!TextUtils.isEmpty(logoUrl)) {
            val showPicDialog = ShowOnePicDialog(this)
            showPicDialog.setPicImageView(logoUrl)
            showPicDialog.show()
        }
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }


    /**
     * Makes the item at position current, updates the counters, fetches the detail if it is
     * missing, then fetches the counts. An index outside the list throws inside getItem; the
     * exception is swallowed and nothing after it runs.
     */
    private fun changeProgressText(position: Int) {
        try {
            currentTopicContentItemHolder = errorRecordPracticeAdapter?.getItem(position)
            changeShowNumber(position)
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(currentTopicContentItemHolder?.id, currentTopicContentItemHolder?.idx_num)
            }

            getTopicOtherProperty(currentTopicContentItemHolder?.id)

            mDataBinding?.numberPeriodsTextView?.text = "" + (position + 1)
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the zero-based index to the one-based number shown. For example, index 3 in an
     * adapter reporting 9 items shows "4" and "/9". Because the total comes from itemCount, it
     * shrinks after a removal.
     */
    private fun changeShowNumber(position: Int) {
        try {
            mDataBinding?.numberPeriodsTextView?.text = "" + (position + 1)
            if (null != errorRecordPracticeAdapter) {
                mDataBinding?.allPeriodsTextView?.text = "/" + errorRecordPracticeAdapter?.itemCount
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failures are silent; the item keeps a null detail, and it is requested again the next time
     * the item becomes current.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun getTopicDetailsInfo(id: String?, idx_num: String?) {
        if (!TextUtils.isEmpty(id)) {
            exercisesViewModel?.getExamTopicSingleDetails(id, idx_num)?.observe(this) { data ->
                if (!isFinishing) {
                    if ("000000" == data?.code) {
                        changeShowData(data?.info)
                    }
                }
            }
        }
    }

    /**
     * Matches by id across the whole list, so a late response still fills the right item even
     * after the user has moved on. Every item with that id is updated, then all pages are redrawn.
     */
    private fun changeShowData(currentContentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentContentItem?.id)) {
                val list = errorRecordPracticeAdapter?.data
                if (null != list && list.isNotEmpty()) {
                    for (item in list) {
                        //将对应的数据更改
                        if (!TextUtils.isEmpty(currentContentItem?.id) && TextUtils.equals(currentContentItem?.id, item?.id)) {
                            if (null != item) {
                                item.detail = currentContentItem
                            }
                        }
                    }
                    //刷新
                    errorRecordPracticeAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the collect status to "" before the request. The response is applied only if its id
     * still equals the current item's id, which drops answers for pages the user has left. The
     * counts are written into the item's detail when that detail exists.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun getTopicOtherProperty(id: String?) {
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(id)) {
            exercisesViewModel?.getTopicOtherProperty(id)?.observe(this) { data ->
                if (!isFinishing) {
                    if (!TextUtils.isEmpty(id)) {
                        if (TextUtils.equals(id, currentTopicContentItemHolder?.id)) {
                            currentTopicContentItemHolder?.detail?.collect_total = data?.info?.collect_total
                            // "1" selects the collected icon. "0" and any other value, including
                            // null, cache "0" and show the plain icon for the current mode.
                            if ("1" == data?.info?.collect_total) {
                                //收藏
                                currentItemCollectStatus = "1"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                            } else if ("0" == data?.info?.collect_total) {
                                //未收藏
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                } else {
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            } else {
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                                } else {
                                    mDataBinding?.collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.note_total = data?.info?.note_total
                            // A positive note count such as "3" shows the selected note icon. "0",
                            // null or a non-numeric value shows the plain icon for the current
                            // mode.
                            if (isOverZero(data?.info?.note_total)) {
                                mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj_sd)
                            } else {
                                if (AppSettingUtils.isSettingDarkMode()) {
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.iconnt_dt_bj)
                                } else {
                                    mDataBinding?.noteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj)
                                }
                            }
                            currentTopicContentItemHolder?.detail?.comment_total = data?.info?.comment_total
                            val showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
                            val showCommentNoteVersionValue = MMKVHelper.getSting("keyshowcommentnoteversion")
                            // The badge shows only when the comment feature test passes and the
                            // count is non-empty and not "0". For example, "7" shows 7, while "0"
                            // or null hides it.
                            if ("1" == showCommentNote || !TextUtils.equals(getVersionName(), showCommentNoteVersionValue)) {
                                mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                if (isZero(data?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text = ""
                                    mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                } else {
                                    if (!TextUtils.isEmpty(data?.info?.comment_total)) {
                                        mDataBinding?.commentNumberTextView?.text = data?.info?.comment_total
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
                    // Runs for stale responses too, re-applying the comment and note visibility
                    // after every fetch that returns while the activity is not finishing.
                    checkCommentNoteShow()
                }
            }
        }
    }

    /**
     * Returns true only for a value that parses to 0, such as "0" or "-0". An empty or non-numeric
     * string gives false.
     */
    private fun isZero(noteTotal: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotal)) {
                return false
            }
            if (noteTotal?.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only for a value that parses to a positive Int. An empty, zero, negative or
     * non-numeric value gives false, with parse errors caught.
     */
    private fun isOverZero(noteTotal: String?): Boolean {
        try {
            if (TextUtils.isEmpty(noteTotal)) {
                return false
            }
            if ((noteTotal?.toInt() ?: 0) > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun showGuide() {
        try {
            val isGuideDailyPracticeShow = MMKVHelper.getBoolean("keyGuideDailyPracticeShow")
            if (!isGuideDailyPracticeShow) {
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)
                val sheetDailyPracticeGuideDialog = DailyPracticeGuideDialog(this)
                sheetDailyPracticeGuideDialog.setClosetClickListener {
                    sheetDailyPracticeGuideDialog.dismiss()
                    //进行引导
                    showGuideHighlightProCheck()
                }
                sheetDailyPracticeGuideDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    private fun showGuideHighlightProCheck() {
        val showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
        val showCommentNoteVersionValue = MMKVHelper.getSting("keyshowcommentnoteversion")
        if ("1" == showCommentNote || !TextUtils.equals(getVersionName(), showCommentNoteVersionValue)) {
            showGuideHighlightPro()
        } else {
            showGuideHighlightProLess()
        }
    }

    private fun showGuideHighlightProLess() {
        val translateAnimation = TranslateAnimation(-500F, 0F, 0F, 0F)
        translateAnimation.duration = 500
        translateAnimation.interpolator = BounceInterpolator()
        HighlightPro.with(this)
            .setHighlightParameter { showGuideHighlightProLessParameter }
            .interceptBackPressed(true)
            .show()
    }

    private val showGuideHighlightProLessParameter: HighlightParameter
        get() = HighlightParameter.Builder()
            .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.noteLayout) //要高亮的view
            .setTipsViewId(com.fenbevex.answerpracticemodule.R.layout.view_anwser_custom_tip)
            .build()

    private fun showGuideHighlightPro() {
        val translateAnimation = TranslateAnimation(-500F, 0F, 0F, 0F)
        translateAnimation.duration = 500
        translateAnimation.interpolator = BounceInterpolator()
        HighlightPro.with(this)
            .setHighlightParameter { showGuideHighlightProParameter1 }
            .setHighlightParameter { showGuideHighlightProParameter2 }
            .interceptBackPressed(true)
            .show()
    }

    private val showGuideHighlightProParameter1: HighlightParameter
        get() = HighlightParameter.Builder()
            .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.noteLayout) //要高亮的view
            .setTipsViewId(com.fenbevex.answerpracticemodule.R.layout.view_anwser_custom_tip_blank)
            .build()

    private val showGuideHighlightProParameter2: HighlightParameter
        get() = HighlightParameter.Builder()
            .setHighlightViewId(com.fenbevex.answerpracticemodule.R.id.commentLayout) //要高亮的view
            .setTipsViewId(com.fenbevex.answerpracticemodule.R.layout.view_anwser_custom_tip)
            .build()

    private fun getTopicProperty(position: Int, examContentResult: ExamTopicContentInfo?) {
        if (null != examContentResult && examContentResult?.roll_extra?.isNotEmpty() == true) {
            currentTopicContentItemHolder = examContentResult?.roll_extra?.get(position)
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    /**
     * Only scrolls. Callers set currentItemPosition and the current item themselves.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    private fun setProgressText(info: ExamContentResult.InfoBean?) {
        if (!TextUtils.isEmpty(info?.total_number) && !TextUtils.isEmpty(info?.current_number)) {
            mDataBinding?.numberPeriodsTextView?.text = info?.current_number
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.total_number
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
        }
    }

    /**
     * A non-empty list replaces the adapter data. A null or empty list clears both counters and
     * shows the view_empty layout, so setDefaultValue then skips the first-item setup.
     */
    private fun setShowData(list: List<ExamTopicContentItemHolder>?) {
        if (list != null && list.isNotEmpty()) {
            errorRecordPracticeAdapter?.setList(list)
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
            errorRecordPracticeAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
            errorRecordPracticeAdapter?.setEmptyView(R.layout.view_empty)
        }
    }

    private fun setImmersionBarWhite() {
    }

    private fun setImmersionBarBlack() {
    }

    /**
     * Releases RichText and unregisters from EventBus, undoing initRichTextCacheDir and
     * registerEventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        recycleRichText()
        //注销EventBus
        unregisterEventBus()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the record id, question id, answer and typeValue. On the "000000" code it records a
     * "ws_exam" statistic. If is_move is "1", it shows a toast and removes the page through
     * removeAction, which removes the item at currentItemPosition, so this relies on the answered
     * page being the current one. Otherwise the answer is stored as localAnswer and only that page
     * is redrawn.
     */
    @SuppressLint("ObserveSameLiveData")
    private fun getAnswerWrongNoteResult(
        recordId: String?,
        id: String?,
        answerValue: String?,
        isShowProgressDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int
    ) {
        if (isShowProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getWrongNoteSavePracticeTopicResult(recordId, id, answerValue, typeValue)
            ?.observe(this) { data ->
                if (!isFinishing) {
                    if (isShowProgressDialog) {
                        // The dialog closes 400 ms later rather than at once. Any other failure
                        // shows a toast and leaves localAnswer unchanged.
                        dismissProgressDialogDelayed()
                    }
                    if ("000000" == data?.code) {
                        StatisticsUtil.wrongNoteStatistics("ws_exam")
                        if ("1" == data?.info?.is_move) {
                            //显示移除
                            ToastUtils.show(this, "做对已移出")
                            removeAction()
                        } else {
                            //设置答案
                            examTopicContentItemHolder?.localAnswer = answerValue
                            notifyAdapterItemChanged(contentPosition)
                        }

                    } else {
                        if ("-000002" == data?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, data?.msg)
                        }
                    }
                }
            }
    }

    /**
     * Posts the dismissal 400 ms later. If posting throws, the flag is set and the dialog is
     * dismissed right away instead.
     */
    private fun dismissProgressDialogDelayed() {
        val atomicBoolean = AtomicBoolean(false)
        try {
            mDataBinding?.allLayout?.postDelayed({
                dismissProgressDialog()
            }, 400)
        } catch (e: Exception) {
            e.printStackTrace()
            atomicBoolean.set(true)
        }

        if (atomicBoolean.get()) {
            dismissProgressDialog()
        }
    }

    /**
     * After 400 ms it removes the current page and finishes the activity when none are left. It
     * clamps the index into range; for example, removing index 4 of 5 leaves 4 items, so the index
     * becomes 3. Index 0 is never clamped. changeProgressText then makes the item now at that
     * index current.
     */
    private fun removeAction() {
        try {
            mDataBinding?.allLayout?.postDelayed({
                val exercisesListAdapter = errorRecordPracticeAdapter
                if (exercisesListAdapter != null) {
                    //进行移除
                    exercisesListAdapter.removeAt(currentItemPosition)
                    if (exercisesListAdapter.itemCount == 0 && !isFinishing) {
                        finish()
                    }
                    if (currentItemPosition != 0) {
                        if (currentItemPosition >= exercisesListAdapter.itemCount) {
                            currentItemPosition = exercisesListAdapter.itemCount - 1
                        }
                    }
                    changeProgressText(currentItemPosition)
                }
            }, 400)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the list is empty, and swallows exceptions, so callers can pass any index.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        try {
            val list = errorRecordPracticeAdapter?.data
            if (null != list && list.isNotEmpty()) {
                errorRecordPracticeAdapter?.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignored while finishing. The answer-sheet message jumps to the chosen page, and
     * "restartAnswerPage" closes this screen.
     */
    override fun onMessageEvent(messageEvent: EventBusMsg?) {
        super.onMessageEvent(messageEvent)
        if (isFinishing) {
            return
        }
        if ("changeAnswerPagePositionErrorRecord" == messageEvent?.message) {
            if (messageEvent != null) {
                changeListPositionFromAnswerSheet(messageEvent.position, messageEvent.positionValue)
            }
        } else if ("restartAnswerPage" == messageEvent?.message && !isFinishing) {
            finish()
        }
    }

    /**
     * Jumps without animation and writes the one-based number. A position of -1 skips updating
     * currentItemPosition and the current item; any other position goes through the same refresh
     * path as a settled scroll.
     */
    private fun changeListPositionFromAnswerSheet(position: Int, positionValue: String?) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
            mDataBinding?.numberPeriodsTextView?.text = "" + (position + 1)
            if (-1 != position) {
                currentItemPosition = position
                notifyAdapterItemChanged(currentItemPosition)
                changeProgressText(currentItemPosition)
            }
        } catch (e: Exception) {
        }
    }

}
