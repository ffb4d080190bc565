/*
 * Pages horizontally, one question at a time, through the questions moved out of an error record
 * named by the intent extras. The user can answer each again, move the shown one back, collect it,
 * and open its comment, note, correction, picture and video pages. getExamTopicData fills the
 * adapter, and then page 0, or whichever page a settled scroll or a bus event selects, becomes
 * currentTopicContentItemHolder. Each selection fetches the question's details when they are
 * missing, plus its collect, note and comment counts, and the toolbar actions read that shared
 * holder. Dark mode and font size are applied on start and again when the settings dialog reports
 * a change.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.removedtopic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorrecordRemovedBinding
import com.fenbevex.answerpracticemodule.javabeen.ListOption
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.moved.MovedWrongTopicSetInfo
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.DailyPracticeGuideDialog
import com.fenbevex.answerpracticemodule.ui.errorrecord.anwser.ErrorRecordPracticeAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.practice.adapter.AnswerListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.practice.adapter.SubjectiveListOptionAdapter
import com.fenbevex.answerpracticemodule.ui.setting.ShowSettingDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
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
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 错题笔记已移除的错题
 */
class RemovedErrorRecordPage : BaseLibActivity() {

    /**
     * Binding for the layout set in onCreate; it is null before that, so every view access goes
     * through a safe call.
     */
    private var mDataBinding: ActivityErrorrecordRemovedBinding? = null

    /**
     * Made straight from the factory's create, so this activity holds its own instance rather than
     * one kept in a ViewModelStore; it serves answer saving, moving back, collecting, details and
     * per-question counts.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Built the same way; used only to load the list of moved questions.
     */
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    private var errorRecordPracticeAdapter: ErrorRecordPracticeAdapter? = null

    /**
     * Adapter index of the page on screen. It is set when a scroll settles or a position event
     * arrives, and clamped after a removal. setRemoveItemResult reads it to know which row to
     * drop.
     */
    private var currentItemPosition = 0
    /**
     * The question whose toolbar state is shown. Almost every action and the count refresh use its
     * id, and getTopicOtherProperty drops replies whose id no longer matches it.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    /**
     * Set when the user taps comment or note, so that onResume fetches the counts again on return.
     * It is cleared there at once, so one return causes one refresh.
     */
    private var isCheckCurrentNoteItem = false

    /**
     * These four hold intent extras; the empty-string defaults stay when an extra is missing or
     * empty.
     */
    private var typeValue: String? = ""
    private var recordId: String? = ""
    private var rollId: String? = ""
    private var titleValue: String? = ""
    /**
     * "1" means collected, "0" means not collected and "" means not yet known. clickCollectTopic
     * treats anything other than "1" as not collected, so a tap made while a count request is
     * pending collects.
     */
    private var currentItemCollectStatus: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the steps below, since checkStatusBarHeight, initView and
        // checkCommentNoteShow all reach views through it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_errorrecord_removed)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        setImmersionBarWhite()
        // Both view models must exist before initView, because initView starts the first list
        // request through errorRecordViewModel.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ErrorRecordViewModel::class.java)
        checkStatusBarHeight()
        initView()
        // Runs after initView to give the comment and note buttons their first visibility;
        // getTopicOtherProperty repeats it after each count reply.
        checkCommentNoteShow()
        // Paired with unregisterEventBus in onDestroy; the registration lets onMessageEvent
        // receive page position and restart messages.
        registerEventBus()
    }

    private fun checkStatusBarHeight() {
        try {
            // Posted with a 200 ms delay because the root window insets are null until the decor
            // view is attached, so a read straight from onCreate would give 0. Only a status bar
            // taller than 32 dp resizes the top spacer view to the inset height; a shorter one
            // leaves the spacer at its layout height. Example: an inset of 110 px on a screen
            // where 32 dp is 96 px sets the spacer to 110 px.
            mDataBinding?.allLayout?.postDelayed({
                val statusBarHeight = getStatusBarHeight(this)
                if (statusBarHeight > DpAndPxUtils.dp2px(this, 32f)) {
                    val layoutParams = mDataBinding?.topLine30View?.layoutParams
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams?.height = statusBarHeight
                    if (mDataBinding?.topLine30View != null && layoutParams != null) {
                        mDataBinding?.topLine30View?.layoutParams = layoutParams
                    }
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the top inset of the system bars from the decor view and returns 0 while insets are
     * unavailable. The context is cast to Activity, so it must be one.
     */
    private fun getStatusBarHeight(context: Context?): Int {
        var statusBarHeight = 0
        val rootWindowInsets =
            ViewCompat.getRootWindowInsets((context as Activity).window.decorView)
        if (null != rootWindowInsets) {
            statusBarHeight =
                rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        }
        return statusBarHeight
    }

    /**
     * Decides whether the comment and note buttons show. A stored flag of "1" shows them.
     * Otherwise they are hidden only when the stored version string equals getVersionName(), and
     * shown for any other stored value. Example: flag "0" with a stored version equal to the
     * current name gives INVISIBLE, while the same flag with a different stored version gives
     * VISIBLE. INVISIBLE keeps their space in the bar.
     */
    private fun checkCommentNoteShow() {
        val keyshowcommentnote = MMKVHelper.getSting("keyshowcommentnote")
        val keyshowcommentnoteversion =
            MMKVHelper.getSting("keyshowcommentnoteversion")
        var isShowComment = false
        if ("1" == keyshowcommentnote) {
            isShowComment = true
        } else if (TextUtils.equals(
                getVersionName(),
                keyshowcommentnoteversion
            )
        ) {
            isShowComment = false
        } else {
            isShowComment = true
        }
        if (isShowComment) {
            mDataBinding?.commentLayout?.visibility = View.VISIBLE
            mDataBinding?.noteLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.commentLayout?.visibility = View.INVISIBLE
            mDataBinding?.noteLayout?.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts may have changed on the comment or note page just left, so they are fetched again
        // for the same question.
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    /**
     * Reads the extras from the activity's own intent rather than from the parameter, and each
     * field changes only when its extra is non-empty. initView reads titleValue, and
     * getExamTopicData reads recordId and typeValue, so these must be filled before onCreate
     * reaches initView.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID")))
        {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE")
        }
        LogDebug.d("getIntentData:${typeValue}")
    }


    private fun initView() {
        // The RichText cache directory is set up here and released by recycleRichText from
        // onDestroy.
        initRichTextCacheDir()
        mDataBinding?.removeItemTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                removeItemAction()
            }

        })

        // The page header name shows the title extra, or nothing when it is empty; the shared
        // title bar below falls back to a fixed label instead.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.nameTextView?.text = titleValue
        } else {
            mDataBinding?.nameTextView?.text = ""
        }
        // Looked up by base library ids; when the layout lacks one of these views, the safe calls
        // leave it unset.
        val titleBackImageView =
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        if (!TextUtils.isEmpty(titleValue)) {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = titleValue
        } else {
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "答题"
        }

        mDataBinding?.settingLayout?.setOnClickListener {
            showSettingDialog()
        }
        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }
        // Opens the comment page with the question id and, in dark mode, KEY_IS_DARK set to "1";
        // nothing opens while the id is empty. The comment count badge below opens the same page.
        mDataBinding?.commentLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    this, bundle, false
                )
            }
        }
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    this, bundle, false
                )
            }
        }
        mDataBinding?.noteLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            // note_total is written into detail by getTopicOtherProperty. While detail or the
            // count is missing, isOverZero gives false, so the tap opens the note editor instead
            // of the note list.
            val hasNote = currentTopicContentItemHolder?.detail?.note_total
            if (isOverZero(hasNote)) {
                //有笔记 跳转详情页面
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation(
                        "/needLoginNotes/topicNoteListPage",
                        this, bundle, false
                    )
                }
            } else {
                //没有笔记 跳转编辑页面
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation(
                        "/needLoginNotes/topicNoteSendPage",
                        this, bundle, false
                    )
                }
            }
        }
        // The setters below configure the shared practice adapter; how each flag is honoured lies
        // in ErrorRecordPracticeAdapter.
        errorRecordPracticeAdapter = ErrorRecordPracticeAdapter(this)
        errorRecordPracticeAdapter?.setChangeDarkMode(true)
        errorRecordPracticeAdapter?.setChangeFontSize(true)
        errorRecordPracticeAdapter?.setShowErrorCorrection(true)
        errorRecordPracticeAdapter?.setPracticePattern(false)
        // Opens the correction page for the question the adapter passes, which is the tapped one
        // rather than necessarily currentTopicContentItemHolder.
        errorRecordPracticeAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, position ->
            showErrorCorrectionDialog(examTopicContentItemHolder)
        }
        // Submit sends the whole selected answer string for the question, and an empty selection
        // only shows a prompt toast. On success getAnswerWrongNoteResult records the answer
        // locally and redraws that page.
        errorRecordPracticeAdapter?.setOnSubmitAnswerClickCallBackAll(object :
            ErrorRecordPracticeAdapter.OnSubmitAnswerClickCallBackAll {
            override fun onClick(
                selectedOptionsString: String?,//选中的答案
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                if (!TextUtils.isEmpty(selectedOptionsString)) {
                    getAnswerWrongNoteResult(
                        recordId,
                        examTopicContentItemHolder?.id,
                        selectedOptionsString,
                        true,
                        examTopicContentItemHolder,
                        contentPosition
                    )
                } else {
                    ToastUtils.show(this@RemovedErrorRecordPage, "请选择答案！");
                }
            }
        })
        // A single option tap saves that option's key at once, with the progress dialog shown; an
        // option without a key does nothing.
        errorRecordPracticeAdapter?.setOnOptionItemClickCallBackAll(object :
            ErrorRecordPracticeAdapter.OnOptionItemClickCallBackAll {
            override fun onClick(
                listOption: ListOption?,
                position: Int,
                adapter: AnswerListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                if (!TextUtils.isEmpty(listOption?.key)) {

                    getAnswerWrongNoteResult(
                        recordId,
                        examTopicContentItemHolder?.id,
                        listOption?.key,
                        true,
                        examTopicContentItemHolder,
                        contentPosition
                    )
                }
            }

            // Subjective options take the same save path, keyed by the tapped option.
            override fun onClickSubjective(
                listOption: ListOption?,
                position: Int,
                adapter: SubjectiveListOptionAdapter?,
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                if (!TextUtils.isEmpty(listOption?.key)) {
                    getAnswerWrongNoteResult(
                        recordId,
                        examTopicContentItemHolder?.id,
                        listOption?.key,
                        true,
                        examTopicContentItemHolder,
                        contentPosition
                    )
                }
            }

        })
        // Video entries pass an id that is forwarded as KEY_URL to the player route; an empty id
        // opens nothing.
        errorRecordPracticeAdapter?.setOnVideoTextItemClickCallBack(object :
            VideoTextAdapter.OnVideoTextItemClickCallBack {
            override fun onClick(
                videoId: String?,
                videoPosition: Int
            ) {
                LogDebug.d("ClickCallBack1:" + videoId)
                if (!TextUtils.isEmpty(videoId)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_URL", videoId)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/VideoPlayerPage",
                        this@RemovedErrorRecordPage,
                        bundle,
                        false
                    )
                }
            }

        })//视频解析点击回调
        errorRecordPracticeAdapter?.setOnPicsItemClickCallBack(object :
            ShowTitlePicsAdapter.OnPicsItemClickCallBack {
            override fun onClick(
                url: String?,
                urlPosition: Int
            ) {
                LogDebug.d("ClickCallBack2:" + url)
                showPicDialog(url)
            }

        })//图片点击回调
        // Viewing the answer needs no request; only that page is redrawn so the adapter can show
        // its own state.
        errorRecordPracticeAdapter?.setOnCheckAnswerClickCallBackAll(object :
            ErrorRecordPracticeAdapter.OnCheckAnswerClickCallBackAll {
            override fun onClick(
                examTopicContentItemHolder: ExamTopicContentItemHolder?,
                contentPosition: Int
            ) {
                notifyAdapterItemChanged(contentPosition)

            }
        })
        // A horizontal layout manager plus PagerSnapHelper makes each question fill a page and
        // settle on one page at a time.
        mDataBinding?.listRecyclerView?.adapter = errorRecordPracticeAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val linearLayoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // Only the idle state is handled, so the selection changes once per settled swipe
                // and not on every scroll frame. With the page snapped, the last completely
                // visible item is the page on screen. While no item is fully visible the result is
                // NO_POSITION, and the current selection is kept.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //取出最后一个完全展示出来的itemPosition
                    var lastVisibleItem =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    LogDebug.logger("lastVisibleItem-lastVisibleItem:" + lastVisibleItem)
                    if (RecyclerView.NO_POSITION != lastVisibleItem) {
                        currentItemPosition = lastVisibleItem
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // The load starts after the adapter and layout manager are attached, so the reply can fill
        // them; font size and colours are then applied to the static bars.
        getExamTopicData()
        changeFontSize()
        checkDarkMode()
    }

    /**
     * Moves the current question back into the error record. Both recordId and the question's
     * detail id must be non-empty, so a tap does nothing before getTopicDetailsInfo has filled
     * detail. The request sends detail.id, not the holder id. On success the server message is
     * shown and the page is dropped locally without reloading the list. A local error code of
     * "-000002" shows a fixed server-busy toast, and any other failure shows the server message.
     */
    private fun removeItemAction() {
        if (!TextUtils.isEmpty(recordId)) {
            val idValue = currentTopicContentItemHolder?.detail?.id
            if (!TextUtils.isEmpty(idValue)) {
                showProgressDialog()
                exercisesViewModel?.getMoveBackWrongNoteResult(
                    recordId,
                    currentTopicContentItemHolder?.detail?.id
                )?.observe(
                    this
                ) { result ->
                    if (!isFinishing) {
                        dismissProgressDialogDelayed()
                        if ("000000" == result?.code) {
                            ToastUtils.show(this, result?.msg)
                            setRemoveItemResult()
                        } else if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the progress dialog 400 ms later by posting on the root layout. The flag is local and
     * is set only when posting throws, in which case finally hides the dialog at once.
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
        } finally {
            if (atomicBoolean.get()) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Drops the page at currentItemPosition and closes the activity when no page remains.
     * Otherwise a position past the new end is pulled back to the last page, while position 0
     * stays 0. Example: removing page 4 of five leaves four pages, and 4 >= 4, so the position
     * becomes 3. Removing page 2 of five keeps 2, which now shows the former page 3. The counter,
     * time and counts are then refreshed for that page.
     */
    private fun setRemoveItemResult() {
        try {
            if (errorRecordPracticeAdapter != null) {
                errorRecordPracticeAdapter?.removeAt(currentItemPosition)
                if (errorRecordPracticeAdapter?.itemCount == 0 && !isFinishing) {
                    finish()
                }
                if (currentItemPosition != 0) {
                    if (currentItemPosition >= errorRecordPracticeAdapter?.itemCount ?: 0) {
                        currentItemPosition = (errorRecordPracticeAdapter?.itemCount ?: 0) - 1
                    }
                }
                changeProgressText(currentItemPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the moved questions for recordId and typeValue. On a "000000" code it fills the
     * counter, then the list, then the first page's state, in that order, because setDefaultValue
     * reads item 0 from the adapter that setShowData just filled. Any other reply shows a toast,
     * empties the list and shows the error layout.
     */
    private fun getExamTopicData() {
        showProgressDialog()
        errorRecordViewModel?.getMovedWrongNoteDetailsList(recordId, typeValue)
            ?.observe(this) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        setProgressText(result?.info)
                        setShowData(result?.info?.ans_report ?: null)
                        changePosition(result?.info)
                    } else {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }

                        // A fresh empty list is set before the error layout, so pages from an
                        // earlier load do not stay visible behind it.
                        errorRecordPracticeAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
                        errorRecordPracticeAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
    }

    private fun changePosition(info: MovedWrongTopicSetInfo?) {
        setDefaultValue(info)
    }

    /**
     * Scrolls to the start and makes item 0 current, with its removal time, a detail request when
     * detail is missing, and a count request. An empty or null ans_report skips everything but the
     * scroll, and any exception is swallowed.
     */
    private fun setDefaultValue(info: MovedWrongTopicSetInfo?) {
        try {
            changeListPosition(0)
            if (info?.ans_report?.isEmpty() == false) {
                currentTopicContentItemHolder =
                    errorRecordPracticeAdapter?.getItem(0)
                setShowTime(currentTopicContentItemHolder)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                }
                // Counts are requested even while a detail request is pending; the two requests
                // run independently, and count fields land in detail only once detail exists.
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the removal time after a fixed label, or clears the text when intime is empty.
     */
    private fun setShowTime(examTopicContentItemHolder: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.intime)) {
            mDataBinding?.removeTimeTextView?.text = "移出时间 " + examTopicContentItemHolder?.intime
        } else {
            mDataBinding?.removeTimeTextView?.text = ""
        }

    }

    /**
     * The total comes from the server's ans_num, not from the adapter, and the page number starts
     * at 1 because the list opens on its first page. Later, changeShowNumber replaces the total
     * with the adapter's item count.
     */
    private fun setProgressText(info: MovedWrongTopicSetInfo?) {
        if (!TextUtils.isEmpty(info?.ans_num)) {
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.ans_num
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }
        mDataBinding?.numberPeriodsTextView?.text = "1"
    }

    /**
     * Applies dark or light colours, backgrounds and icons to the page's own bars and to the
     * shared title views. The note icon is reset to its plain form and the collect icon is left
     * untouched, so the dark-mode callback calls getTopicOtherProperty afterwards to restore both
     * from the counts.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            setImmersionBarBlack()
            mDataBinding?.removeItemTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_12_blue3878dd
            )
            mDataBinding?.removeItemTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.removeTimeTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour666666
                )
            )
            val titleLayout =
                findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            val titleBackImageView =
                findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            titleBackImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            val titleCenterTextView =
                findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack000000
                )
            )
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            mDataBinding?.nameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_view_black1a
            )
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.settingImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sz)
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.commentImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999
            )
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour666666
                )
            )
        } else {
            // The light branch sets the same views as the dark branch, with light resources.
            setImmersionBarWhite()
            mDataBinding?.removeItemTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_12_blue478eff
            )
            mDataBinding?.removeItemTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )

            mDataBinding?.removeTimeTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )

            val titleLayout =
                findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            val titleBackImageView =
                findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            titleBackImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_ret)
            val titleCenterTextView =
                findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColourF7F7F7
                )
            )
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.whiteColour
                )
            )
            mDataBinding?.nameTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )

            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )

            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_white_view
            )
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.settingImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sz)

            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.commentImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_8_graydddddd
            )
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greyColourDDDDDD
                )
            )
        }
    }

    /**
     * The dialog reports changes back through its callbacks. A font size change restyles the bar
     * and redraws all pages. A dark-mode change closes the dialog first, then recolours, redraws
     * and fetches the counts again to restore the state icons.
     */
    private fun showSettingDialog() {
        val showSettingDialog = ShowSettingDialog(this)
        showSettingDialog.setOnResultBack(object : ShowSettingDialog.OnResultBack {
            override fun onFontSizeChanged(isChanged: Boolean) {
                changeFontSize()
                errorRecordPracticeAdapter?.notifyDataSetChanged()
            }

            override fun onDarkModeChanged(isChanged: Boolean) {
                showSettingDialog.dismiss()
                checkDarkMode()
                errorRecordPracticeAdapter?.notifyDataSetChanged()
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }

        })
        showSettingDialog.show()
    }

    /**
     * Scales every text view inside topLayout by the stored font step. Each view's original pixel
     * size is saved in its tag on the first pass, so later calls add the step to that original and
     * not to an already enlarged size. Example: a 42 px label with a step of 6 becomes 48 px;
     * after the step changes to 3 it becomes 45 px, not 51 px.
     */
    private fun changeFontSize() {
        try {
            val allChildViews = AppSettingUtils.getAllChildViews(mDataBinding?.topLayout)
            for (i in 0 until allChildViews.size) {
                if (allChildViews[i] is AppCompatTextView) {
                    val appCompatTextView = allChildViews[i] as AppCompatTextView
                    if (appCompatTextView.tag == null) {
                        appCompatTextView.tag = appCompatTextView.textSize
                    }
                    appCompatTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getTagSize(appCompatTextView.tag) + AppSettingUtils.getSettingFontSizeStep()
                    )

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the tag as a Float; with any other tag the cast throws and 15 px is used instead.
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
     * Toggles collection for the current question based on the last known status; nothing happens
     * while the question id is empty.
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

    private fun clickCollectTopicLayout(isCollect: Boolean, topicId: String?) {
        if (isCollect) {
            collectTopicAction(topicId)

        } else {
            cancelCollectTopicAction(topicId)
        }
    }

    /**
     * On success marks the question as not collected and sets the plain icon for the current mode.
     * On failure the counts are fetched again, so the status and icon are taken from the server
     * once more.
     */
    private fun cancelCollectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(topicId)?.observe(this) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        ToastUtils.show(this, "已取消收藏")
                        currentItemCollectStatus = "0"
                        if (AppSettingUtils.isSettingDarkMode()) {
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                        } else {
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                        }

                    } else {
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success marks the question as collected, sets the collected icon, which is one resource
     * for both modes, and shows the timed tip. Failure fetches the counts again, as
     * cancelCollectTopicAction does.
     */
    private fun collectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.collectTopic(topicId)?.observe(this) { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        currentItemCollectStatus = "1"
                        mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                        showCollectionSuccessTip()

                    } else {
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the tip about one second after it appears. The wait runs on a new thread through
     * Thread.sleep and the dismissal runs on the main thread. AutoDispose disposes the chain at
     * ON_DESTROY, so the dialog is not touched after the activity is destroyed. isShowing is
     * checked because the user may already have closed the tip.
     */
    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            collectionSuccessTipDialog.setOnShowListener {
                Observable.just("")
                    .subscribeOn(
                        Schedulers.newThread()
                    )
                    .doOnNext(object :
                        Consumer<String> {
                        override fun accept(t: String?) {
                            try {
                                Thread.sleep(1000)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    })
                    // close the tip on the main thread after the delay
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe {
                        if (collectionSuccessTipDialog.isShowing) {
                            collectionSuccessTipDialog.dismiss()
                        }
                    }

            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the correction page with the question id and the dark flag; an empty id opens nothing.
     */
    private fun showErrorCorrectionDialog(examTopicContentItemHolder: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", examTopicContentItemHolder?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation(
                "/needLoginExamPractice/errorCorrectionDialogPage",
                this, bundle, false
            )
        }
    }

    /**
     * Shows one image in a dialog; an empty url is ignored.
     */
    private fun showPicDialog(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val showOnePicDialog = ShowOnePicDialog(this)
            showOnePicDialog.setPicImageView(url)
            showOnePicDialog.show()
        }
    }

    /**
     * Errors from RichText setup are swallowed so the page still opens.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Makes the page at the given index current and refreshes everything tied to it: counter,
     * removal time, details when missing, and counts. An out-of-range index makes getItem throw
     * before the assignment, and the catch leaves the previous selection unchanged.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            currentTopicContentItemHolder = errorRecordPracticeAdapter?.getItem(lastVisibleItem)
            changeShowNumber(lastVisibleItem)
            setShowTime(currentTopicContentItemHolder)
            if (currentTopicContentItemHolder?.detail == null) {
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
     * The counter is 1-based and its total is the adapter's current item count. For example, index
     * 2 of 7 items shows "3" and "/7"; after a removal the total drops to "/6".
     */
    private fun changeShowNumber(lastVisibleItem: Int) {
        try {
            mDataBinding?.numberPeriodsTextView?.text = (lastVisibleItem + 1)?.toString()
            if (errorRecordPracticeAdapter != null) {
                mDataBinding?.allPeriodsTextView?.text =
                    "/" + errorRecordPracticeAdapter?.itemCount

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests full details for one question by id and idx_num. Only a "000000" reply is used; any
     * other reply leaves detail null, so the next selection of that page asks again.
     */
    private fun getTopicDetailsInfo(topicId: String?, idx_num: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getExamTopicSingleDetails(topicId, idx_num)?.observe(this) { result ->
                if (!isFinishing) {
                    if ("000000" == result?.code) {
                        changeShowData(result?.info)
                    }
                }
            }
        }
    }

    /**
     * Attaches the fetched details to every adapter row whose id equals the reply's id, so
     * duplicate rows all receive them, then redraws the whole list. A reply without an id changes
     * nothing.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                val data = errorRecordPracticeAdapter?.data
                if (data?.isNotEmpty() == true) {
                    for (examTopicContentItemHolder in data) {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                examTopicContentItemHolder?.id
                            )
                        ) {
                            examTopicContentItemHolder?.detail = currentItem
                        }
                    }
                    errorRecordPracticeAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches collect, note and comment counts for one question and updates the toolbar. The
     * status is cleared before the request, so until the reply arrives a collect tap is treated as
     * not collected.
     */
    private fun getTopicOtherProperty(topicId: String?) {
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getTopicOtherProperty(topicId)?.observe(this) { result ->
                if (!isFinishing) {
                    // A reply is applied only while its question is still current. After a quick
                    // swipe an older reply can arrive after a newer selection, and this check
                    // keeps it from overwriting the bar. Counts are also written into detail,
                    // which the safe calls skip while detail is null.
                    if (!TextUtils.isEmpty(topicId) && TextUtils.equals(
                            topicId,
                            currentTopicContentItemHolder?.id
                        )
                    ) {
                        currentTopicContentItemHolder?.detail?.collect_total =
                            result?.info?.collect_total
                        // Only "1" counts as collected; "0", null or any other value gives the
                        // not-collected icon for the current mode.
                        if ("1" == result?.info?.collect_total) {
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                        } else if ("0" == result?.info?.collect_total) {
                            currentItemCollectStatus =
                                "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }

                        } else {
                            currentItemCollectStatus =
                                "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }
                        }

                        currentTopicContentItemHolder?.detail?.note_total = result?.info?.note_total
                        // A note count above zero highlights the note icon, which is one resource
                        // for both modes.
                        if (isOverZero(result?.info?.note_total)) {
                            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd)
                        } else {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
                            } else {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj)
                            }

                        }
                        currentTopicContentItemHolder?.detail?.comment_total =
                            result?.info?.comment_total
                        // Applies the same visibility rule as checkCommentNoteShow, this time to
                        // the comment count badge. With comments enabled, "0" hides the badge, any
                        // non-empty value that does not parse as zero is shown as text even when
                        // it is not numeric, and an empty value hides it.
                        val keyshowcommentnote = MMKVHelper.getSting("keyshowcommentnote")
                        val keyshowcommentnoteversion =
                            MMKVHelper.getSting("keyshowcommentnoteversion")
                        var isShowComment = false
                        if ("1" == keyshowcommentnote) {
                            isShowComment = true
                        } else if (TextUtils.equals(
                                getVersionName(),
                                keyshowcommentnoteversion
                            )
                        ) {
                            isShowComment = false
                        } else {
                            isShowComment = true
                        }
                        if (isShowComment) {
                            mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                            if (isZero(result?.info?.comment_total)) {
                                mDataBinding?.commentNumberTextView?.text = ""
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            } else {
                                if (!TextUtils.isEmpty(result?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text =
                                        result?.info?.comment_total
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
                    // Runs for every reply, including replies for a question no longer current, so
                    // the comment and note buttons keep following the stored flags.
                    checkCommentNoteShow()

                }
            }
        }
    }

    /**
     * True only for text that parses as the integer zero, such as "0" or "00"; empty text, "0.0"
     * and other non-integers give false.
     */
    private fun isZero(strDoubleResult: String?): Boolean {
        try {
            if (TextUtils.isEmpty(strDoubleResult)) {
                return false
            }
            if (strDoubleResult?.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only for text that parses as an integer above zero. "3" gives true, while "0", "", "-1"
     * and "1.5" give false, the last because toInt throws.
     */
    private fun isOverZero(strNumber: String?): Boolean {
        try {
            if (TextUtils.isEmpty(strNumber)) {
                return false
            }
            if (strNumber?.toInt() ?: 0 > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun showGuide() {
        try {
            if (!MMKVHelper.getBoolean("keyGuideDailyPracticeShow")) {
                MMKVHelper.putBoolean("keyGuideDailyPracticeShow", true)
                val dialog = DailyPracticeGuideDialog(this)
                dialog.setClosetClickListener {
                    dialog.dismiss()
                    showGuideHighlightProCheck()

                }
                dialog.show()
            }

        } catch (e: Exception) {
        }
    }

    private fun showGuideHighlightProCheck() {
        val keyshowcommentnote = MMKVHelper.getSting("keyshowcommentnote")
        val keyshowcommentnoteversion =
            MMKVHelper.getSting("keyshowcommentnoteversion")
        var isShowComment = false
        if ("1" == keyshowcommentnote) {
            isShowComment = true
        } else if (TextUtils.equals(
                getVersionName(),
                keyshowcommentnoteversion
            )
        ) {
            isShowComment = false
        } else {
            isShowComment = true
        }
        if (isShowComment) {
            showGuideHighlightPro()
        } else {
            showGuideHighlightProLess()
        }
    }

    private fun showGuideHighlightProLess() {
        val translate = TranslateAnimation(-500F, 0F, 0F, 0F)
        translate.duration = 500
        translate.interpolator = BounceInterpolator()
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.settingLayout)
                    .build()
            }
            .interceptBackPressed(true).show()
    }

    private fun showGuideHighlightPro() {
        val translate = TranslateAnimation(-500F, 0F, 0F, 0F)
        translate.duration = 500
        translate.interpolator = BounceInterpolator()
        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.settingLayout)
                    .build()
            }
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.commentLayout)
                    .build()
            }
            .interceptBackPressed(true).show()
    }

    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        if (info?.roll_extra?.isEmpty() == false) {
            currentTopicContentItemHolder = info.roll_extra?.get(position)
            getTopicOtherProperty(currentTopicContentItemHolder?.id)

        }
    }

    /**
     * Jumps to the position without animation; any failure is ignored.
     */
    private fun changeListPosition(value: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(value)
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
     * A non-empty list replaces the adapter's data. An empty or null list clears the counter and
     * shows the empty layout, which differs from the error layout shown when the request fails.
     */
    private fun setShowData(examTopicContentInfoList: List<ExamTopicContentItemHolder>?) {
        if (examTopicContentInfoList?.isNotEmpty() == true) {
            errorRecordPracticeAdapter?.setList(examTopicContentInfoList)
        } else {
            mDataBinding?.numberPeriodsTextView?.text = ""
            mDataBinding?.allPeriodsTextView?.text = ""
            errorRecordPracticeAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
            errorRecordPracticeAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    private fun setImmersionBarBlack() {
    }

    private fun setImmersionBarWhite() {
    }

    /**
     * Releases RichText and the event bus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        recycleRichText()
        unregisterEventBus()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * Saves one answer for a question in this record and sends typeValue with it; recordId here is
     * the parameter, which every caller passes from the field. The answer is stored in localAnswer
     * and that page redrawn only on a "000000" reply, so a failed save leaves the page as it was.
     * The progress dialog is hidden only when it was shown.
     */
    private fun getAnswerWrongNoteResult(
        recordId: String?,
        topicId: String?,
        answer: String?,
        isShowDialog: Boolean,
        examTopicContentItemHolder: ExamTopicContentItemHolder?,
        contentPosition: Int
    ) {
        if (isShowDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getWrongNoteSavePracticeTopicResult(
            recordId,
            topicId,
            answer,
            typeValue
        )?.observe(this) { result ->
            if (!isFinishing) {
                if (isShowDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == result?.code) {
                    examTopicContentItemHolder?.localAnswer = answer
                    notifyAdapterItemChanged(contentPosition)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(
                        this,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            }
        }
    }

    /**
     * Redraws one page by adapter position; exceptions are ignored.
     */
    private fun notifyAdapterItemChanged(contentPosition: Int) {
        try {
            errorRecordPracticeAdapter?.notifyItemChanged(contentPosition)
        } catch (e: Exception) {
        }
    }


    /**
     * Handles two bus messages while the activity is alive. "changeAnswerPagePosition" jumps to
     * the given page, may write its own counter text, and refreshes that page's state.
     * "restartAnswerPage" closes this page. Other messages get no handling here beyond the base
     * class call.
     */
    override fun onMessageEvent(messageEvent: EventBusMsg?) {
        super.onMessageEvent(messageEvent)
        if (!isFinishing) {
            if ("changeAnswerPagePosition" == messageEvent?.message) {
                messageEvent?.let {
                    // currentItemPosition is set before scrolling, so a removal right after the
                    // jump drops the page that was jumped to.
                    currentItemPosition = it.position
                    changeListPosition(it.position, it.positionValue)
                    refreshTopicOtherProperty(it.position)
                }

            } else if ("restartAnswerPage" == messageEvent?.message) {
                if (!isFinishing) {
                    finish()
                }
            }
        }
    }

    /**
     * Works like changeProgressText without the counter and removal time: it selects the page,
     * asks for details when missing and refreshes the counts.
     */
    private fun refreshTopicOtherProperty(position: Int) {
        try {
            currentTopicContentItemHolder = errorRecordPracticeAdapter?.getItem(position)
            if (currentTopicContentItemHolder?.detail == null) {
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
     * A non-empty positionValue is shown as the page number exactly as given, with no 1 added; an
     * empty value keeps the current counter text.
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
}
