/*
 * Shows the answer analysis of one exam paper as a horizontally paged list, one topic per page,
 * with a bottom bar for collecting, commenting on and writing notes about the topic on screen.
 * Intent extras supply the paper id, type, title and an optional position. onCreate themes the
 * window, binds the layout and calls initView, which wires the bar and the list and requests the
 * paper. The response fills the adapter and picks a starting topic: the one whose idx_num matches
 * the position, or else the first. currentTopicContentItemHolder tracks the topic on screen; the
 * start logic, paging and onResume set or refresh it and then load its detail and its collect,
 * note and comment counts, which drive the bar's icons and labels.
 */
package com.fenbevex.answerpracticemodule.ui.exam.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerExamAnalystBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnalystAnswerTopicExamAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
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
 * @describe 考试试卷解析
 *
 */
class AnalystExamPage : BaseLibActivity() {

    /**
     * Stays null until setContentView in onCreate binds the layout, which is why every view access
     * below goes through a safe call.
     */
    private var mDataBinding: ActivityExamAnswerExamAnalystBinding? = null
    /**
     * Built straight from the factory rather than looked up through a ViewModelProvider, so this
     * activity owns the instance through this field alone.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Paper id from the KEY_ID extra; it is sent with typeValue to getExamTopicData.
     */
    private var rollId = ""
    private var titleValue = ""
    private var analystAnswerTopicExamAdapter: AnalystAnswerTopicExamAdapter? = null
    /**
     * Set by the comment, write-comment and note clicks just before they navigate away. onResume
     * checks it so that coming back reloads the counts of the current topic once, and then clears
     * it.
     */
    private var isCheckCurrentNoteItem = false
    /**
     * The topic on screen. Its id is the key for every collect, comment, note and detail request.
     * The start logic and the scroll listener replace it, and getTopicOtherProperty writes counts
     * back into its detail.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    /**
     * idx_num of the topic to open first, from KEY_LOCATION_ID. changePosition clears it after
     * use, so a later reload of the paper starts from the first topic.
     */
    private var positionId = ""
    private var typeValue = ""
    /**
     * "1" when the current topic is collected and "0" when it is not. It is "" while a property
     * request is pending, and clickCollectTopic then treats the topic as not collected.
     */
    private var currentItemCollectStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // picks up the dark or light style and the matching status bar icon mode.
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1AIn)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode((this@AnalystExamPage))
        } else {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhiteIn)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode((this@AnalystExamPage))
        }
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_analyst
        )
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        // initView wires the views and starts the paper request. checkDarkMode runs afterwards and
        // recolours the bound views for dark mode.
        initView()
        checkDarkMode()
        //todo 判断是否显示评论、笔记
        checkCommentNoteShow()
        checkStatusBarHeight()
    }

    /**
     * Makes the spacer view topLine30View exactly as tall as the status bar whenever the status
     * bar is taller than 32dp. Example: a 96px inset against 32dp at density 2.75 (88px) gives 96
     * > 88, so the spacer height becomes 96px. At or below 32dp the spacer keeps its layout
     * height.
     */
    private fun checkStatusBarHeight() {
        try {
            // Runs 200 ms later on the root layout, when the decor view can report window insets.
            // If no insets are available yet, getStatusBarHeight returns 0 and the spacer is left
            // unchanged.
            mDataBinding?.allLayout?.postDelayed({
                if (getStatusBarHeight((this)) > DpAndPxUtils.dp2px((this), 32f)) {
                    val pxValue = mDataBinding?.topLine30View
                    val lp = pxValue?.getLayoutParams()
                    lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    lp?.height = getStatusBarHeight((this))
                    pxValue?.setLayoutParams(lp)
                }
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the top inset of the system bars from the decor view's root insets. It returns 0 when
     * no insets are available. The cast requires an Activity context; this class only ever passes
     * itself.
     */
    private fun getStatusBarHeight(context: Context): Int {
        var top = 0
        val decorView = (context as Activity).window.decorView
        val insets = ViewCompat.getRootWindowInsets(decorView)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        if (insets != null) {
            top = insets.top
        }
        return top
    }

    /**
     * Shows the write-comment, comment and note entries when the stored flag is "1" or when the
     * stored version name differs from getVersionName(). Example: a stored version that differs
     * from the running version shows them whatever the flag says. Otherwise they become INVISIBLE,
     * which hides them but keeps their space in the bottom bar.
     */
    private fun checkCommentNoteShow() {
        var showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
        var showCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
        if ("1" == showCommentNote || !TextUtils.equals(getVersionName(), showCommentNoteVersion)) {
            mDataBinding?.writeCommentLayout?.visibility = View.VISIBLE
            mDataBinding?.commentLayout?.visibility = View.VISIBLE
            mDataBinding?.noteLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.writeCommentLayout?.visibility = View.INVISIBLE
            mDataBinding?.commentLayout?.visibility = View.INVISIBLE
            mDataBinding?.noteLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * Only acts in dark mode. Light mode relies on the colours in the layout and the light theme,
     * so switching modes at runtime is not reverted here.
     */
    private fun checkDarkMode() {
        if (AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A
                )
            )
            // The title bar views come from an included base layout, so they are found by id
            // instead of through the binding.
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )

            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.colorBlack000000
                )
            )
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.colorBlack000000
                )
            )
            mDataBinding?.topLayout?.background = ContextCompat.getDrawable(
                this@AnalystExamPage,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a
            )
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.titleTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.lineView?.background = ContextCompat.getDrawable(
                this@AnalystExamPage,
                com.fenbevex.baseresmodule.R.drawable.shape_view_graycc
            )

            mDataBinding?.bottomActionLayout?.background = ContextCompat.getDrawable(
                this@AnalystExamPage,
                com.fenbevex.baseresmodule.R.drawable.shape_view_black1a
            )
            mDataBinding?.writeCommentTextView?.background = ContextCompat.getDrawable(
                this@AnalystExamPage,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_15_black333333
            )
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            // These icons are set as backgrounds, not images. getTopicOtherProperty later swaps
            // the note and collect backgrounds the same way to show state.
            mDataBinding?.commentImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this@AnalystExamPage,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999
            )
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AnalystExamPage,
                    com.fenbevex.baseresmodule.R.color.greyColour999999
                )
            )
        }
    }

    /**
     * After returning from a comment, note or send page, refetches the counts of the topic that
     * was on screen. The flag ensures a plain resume, such as the first one after onCreate, does
     * not send this request.
     */
    override fun onResume() {
        super.onResume()
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            // Uses the id of the holder as it is now; when no topic is selected yet the id is
            // empty and getTopicOtherProperty only resets the collect status.
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    /**
     * Reads the activity's current intent through getIntent(), not the intent argument. Each field
     * is replaced only when its extra is non-empty, so a missing extra leaves the default "".
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID") ?: ""
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE") ?: ""
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY") ?: ""
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_LOCATION_ID"))) {
            positionId = getIntent()?.getStringExtra("KEY_LOCATION_ID") ?: ""
        }
    }

    /**
     * Sets up the bottom bar actions, the adapter and its callbacks, and the paging list, then
     * requests the paper. titleValue is read here, so getIntentData must have filled it before
     * onCreate reaches this point.
     */
    private fun initView() {
        // The RichText cache directory is set before the adapter is created; onDestroy calls
        // RichText.recycle to pair with it.
        initRichTextCacheDir()
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setText("试卷解析")
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleTextView?.setText(titleValue)
        } else {
            mDataBinding?.titleTextView?.setText("")
        }

        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }

        // Each bar action needs the id of the current topic. Before the first topic is selected
        // the id is empty, so only the onResume flag is set and nothing opens.
        mDataBinding?.writeCommentLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            //todo 跳转到发评论页面
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation(
                    "/needLoginNotes/sendTopicCommentNotePage",
                    (this@AnalystExamPage),
                    bundle,
                    false
                )
            }
        }

        mDataBinding?.commentLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    (this),
                    bundle,
                    false
                )
            }
        }

        // The comment count badge opens the same comment list as the comment entry, so tapping
        // either reaches the same page.
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    (this),
                    bundle,
                    false
                )
            }
        }

        // The route depends on the note_total value that getTopicOtherProperty last wrote into the
        // topic detail. Example: "2" opens the note list, while "0", an empty value, a non-number
        // or a missing detail opens the page for writing a note.
        mDataBinding?.noteLayout?.setOnClickListener { //todo 判断当前题是否有笔记？如果有进入笔记列表页面，没有进入写笔记页面
            isCheckCurrentNoteItem = true
            if (isOverZero(currentTopicContentItemHolder?.detail?.note_total)) {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation(
                        "/needLoginNotes/topicNoteListPage",
                        (this),
                        bundle,
                        false
                    )
                }
            } else {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation(
                        "/needLoginNotes/topicNoteSendPage",
                        (this),
                        bundle,
                        false
                    )
                }
            }
        }


        analystAnswerTopicExamAdapter = AnalystAnswerTopicExamAdapter((this))
        analystAnswerTopicExamAdapter?.setChangeDarkMode(true)
        analystAnswerTopicExamAdapter?.setShowErrorCorrection(true)
        analystAnswerTopicExamAdapter?.setShowIdNumber(false)
        // A correction request from any page of the list carries that page's holder. This callback
        // uses the holder it is given, not currentTopicContentItemHolder.
        analystAnswerTopicExamAdapter?.setOnErrorCorrectionCallBack { holder, _ ->
            //todo 数据纠错
            showErrorCorrectionDialog(holder)
        }
        // The text the adapter passes here is forwarded as the KEY_URL extra of the video player
        // route. Empty text opens nothing.
        analystAnswerTopicExamAdapter?.setOnVideoTextItemClickCallBack { text, _ ->
            LogDebug.d("ClickCallBack1:" + text)
            if (!TextUtils.isEmpty(text)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", text)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    (this@AnalystExamPage),
                    bundle, false
                )
            }
        }
        analystAnswerTopicExamAdapter?.setOnPicsItemClickCallBack { text, _ ->
            LogDebug.d("ClickCallBack2:" + text)
            showPicDialog(text)
        }
        mDataBinding?.listRecyclerView?.setAdapter(analystAnswerTopicExamAdapter)
        // A horizontal layout manager together with PagerSnapHelper makes each topic fill one page
        // and makes a swipe settle on exactly one page.
        val myLayoutManager = RecyclerViewLinearlayoutManager((this))
        myLayoutManager.orientation = RecyclerView.HORIZONTAL
        mDataBinding?.listRecyclerView?.setLayoutManager(myLayoutManager)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        // The listener updates the current topic only when scrolling comes to rest, not on every
        // scroll step.
        mDataBinding?.listRecyclerView?.addOnScrollListener(onListScrollListener())

        getExamTopicData()
    }

    /**
     * Loads the whole paper for typeValue and rollId while showing a progress dialog. The list is
     * filled only for the "000000" code with info status "1"; any other status just dismisses the
     * dialog. A failed call shows a toast and leaves an empty list with the error view.
     */
    private fun getExamTopicData() {
        showProgressDialog()
        exercisesViewModel?.getExamTopicData(typeValue, rollId)
            ?.observe(
                this@AnalystExamPage,
                Observer {
                    // A response that arrives while the activity is finishing is ignored, progress
                    // dialog included.
                    if (!isFinishing) {
                        dismissProgressDialog()
                        if ("000000" == it?.code) {
                            val status = it?.info?.status
                            if ("1" == status) {
                                // The adapter list must be set before choosing the start position,
                                // because setDefaultValue reads item 0 back from the adapter.
                                setProgressText(it?.info)
                                setShowData(it?.info?.ans_report)
                                if (!TextUtils.isEmpty(positionId)) {
                                    //todo 获取到positionId 设置到指定位置，
                                    changePosition(it?.info, positionId)
                                } else {
                                    //todo 获取默认选中的item
                                    setDefaultValue(it?.info)
                                }
                            }

                        } else {
                            // The local error code "-000002" gets a fixed server-busy message; any
                            // other failure shows the server's own msg.
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show(
                                    this@AnalystExamPage,
                                    "服务器开小差了,请稍后再试！"
                                )
                            } else {
                                ToastUtils.show(
                                    this@AnalystExamPage,
                                    it?.msg
                                )
                            }
                            analystAnswerTopicExamAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
                            analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                        }
                    }
                }
            )
    }

    /**
     * Toggles collection for the current topic based on currentItemCollectStatus. Only "1" leads
     * to cancelling; "0" and the pending value "" both lead to collecting.
     */
    private fun clickCollectTopic() { //点击收藏按钮
        if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
            if ("1" != currentItemCollectStatus) { //todo 收藏
                clickCollectTopicLayout(true, currentTopicContentItemHolder?.id)
            } else { //todo 取消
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
     * On success it sets the status to "0" and picks the uncollected icon for the current mode. On
     * failure it refetches the properties so that the icon and status match the server again
     * before showing the error.
     */
    private fun cancelCollectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(topicId)
                ?.observe((this), Observer {
                    if (!isFinishing) {
                        dismissProgressDialog()
                        if ("000000" == it?.code) {
                            ToastUtils.show((this), "已取消收藏")
                            currentItemCollectStatus = "0"
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }
                        } else {
                            getTopicOtherProperty(currentTopicContentItemHolder?.id)
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show((this), "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show((this), it?.msg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * On success it sets the status to "1" and shows the filled icon, the same drawable in both
     * modes, then a short tip. A failure resyncs through getTopicOtherProperty just as cancelling
     * does.
     */
    private fun collectTopicAction(topicId: String?) {
        //todo 调用接口收藏当前题
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.collectTopic(topicId)
                ?.observe((this), Observer {
                    if (!isFinishing) {
                        dismissProgressDialog()
                        if ("000000" == it?.code) {
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                            //todo 显示收藏成功
                            showCollectionSuccessTip()
                        } else {
                            getTopicOtherProperty(currentTopicContentItemHolder?.id)
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show((this), "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show((this), it?.msg)
                            }
                        }
                    }
                })
        }

    }

    /**
     * The tip closes itself about one second after it appears. The wait runs on a new thread and
     * dismiss runs on the main thread; AutoDispose drops the pending dismiss once the activity
     * reaches ON_DESTROY. Any exception while building or showing the dialog is swallowed, so a
     * failed tip never interrupts the collect flow.
     */
    private fun showCollectionSuccessTip() {
        try {
            val mCollectionSuccessTipDialog = CollectionSuccessTipDialog((this))
            mCollectionSuccessTipDialog.setOnShowListener { _ ->
                // keep the tip visible for a moment off the main thread, then dismiss it
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext { Thread.sleep(1000) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                (this),
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe { mCollectionSuccessTipDialog.dismiss() }
            }
            mCollectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the correction page as a route for the given topic, passing KEY_IS_DARK "1" in dark
     * mode so that page can match the theme. A holder without an id opens nothing.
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
                (this),
                bundle,
                false
            )
        }
    }

    /**
     * Opens a single-picture dialog for the tapped image; an empty URL shows nothing.
     */
    private fun showPicDialog(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val showOnePicDialog = ShowOnePicDialog((this))
            showOnePicDialog?.setPicImageView(picUrl)
            showOnePicDialog?.show()
        }
    }

    /**
     * Failures are swallowed so that rich text setup never stops the page from opening.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir((this))
        } catch (e: Exception) {
        }
    }

    /**
     * When scrolling stops, the last fully visible item is taken as the new current topic. With
     * PagerSnapHelper there is normally one such page. NO_POSITION, meaning no item is fully
     * visible, is skipped so that the current topic stays the same.
     */
    private fun onListScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because initView installs a RecyclerViewLinearlayoutManager, and
                // the code treats it as a LinearLayoutManager here.
                var manager = recyclerView.layoutManager as LinearLayoutManager

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                    if (lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    //todo  根据position设置下方进度
                    changeProgressText(lastCompletelyVisibleItemPosition)
                }
            }
        }
    }

    /**
     * Makes the item at the given position the current topic, shows its idx_num, loads its detail
     * when missing and then reloads its counts. Example: settling on position 4, whose idx_num is
     * "5", shows "5" beside the "/40" total. Any exception, such as a position outside the adapter
     * data, is swallowed and leaves the screen as it was.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(lastVisibleItem)
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.setText(
                    currentTopicContentItemHolder?.idx_num ?: ""
                )
            }

            // A topic whose detail has not been fetched yet is completed through
            // getTopicDetailsInfo, which writes the detail into the list and rebinds it.
            if (null == currentTopicContentItemHolder?.detail) {
                getTopicDetailsInfo(currentTopicContentItemHolder?.id, currentTopicContentItemHolder?.idx_num)
            }
            //todo 获取其他属性
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {
        }
    }

    private fun getListData() {
        refreshList(true)
    }

    private fun refreshList(showProgressDialog: Boolean) {

    }

    /**
     * Shows the first topic. It jumps the list to 0, takes adapter item 0 as the current topic,
     * fetches its detail when missing and then loads its properties. The number label is set only
     * on the branch where the detail is missing.
     */
    private fun setDefaultValue(info: ExamTopicContentInfo?) {
        try {
            changeListPosition(0)
            LogDebug.d("setDefaultValue:" + "")
            if (null != info) {
                if (null != info?.ans_report && !info?.ans_report.isNullOrEmpty()) {
                    currentTopicContentItemHolder =
                        analystAnswerTopicExamAdapter?.getItem(0)
                    LogDebug.d("setDefaultValue:" + currentTopicContentItemHolder?.id)
                    LogDebug.d("setDefaultValue:" + currentTopicContentItemHolder?.detail)
                    if (null == currentTopicContentItemHolder?.detail) {
                        getTopicDetailsInfo(
                            currentTopicContentItemHolder?.id,
                            currentTopicContentItemHolder?.idx_num
                        )
                        mDataBinding?.numberPeriodsTextView?.setText(currentTopicContentItemHolder?.idx_num)
                    }
                }
            }
            // Runs even when ans_report is empty, and then does nothing because getTopicProperty
            // checks the list again.
            getTopicProperty(0, info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the full detail of one topic by id and idx_num. Only a "000000" response is applied;
     * failures are dropped silently and the page stays without the detail.
     */
    private fun getTopicDetailsInfo(topicId: String?, idxNum: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getExamTopicSingleDetails(topicId, idxNum)?.observe(this@AnalystExamPage, Observer {
                if (!isFinishing) {
                    if ("000000" == it?.code) {
                        changeShowData(it?.info)
                    }
                }
            })
        }

    }

    /**
     * Copies a fetched detail into every adapter item whose id matches, then rebinds the whole
     * list. Example: a detail with id "t7" sets the detail of each holder with id "t7" and leaves
     * the rest unchanged. A detail with an empty id changes nothing.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                var contentItems = analystAnswerTopicExamAdapter?.data
                if (null != contentItems && !contentItems.isNullOrEmpty()) {
                    contentItems?.forEach {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                it?.id
                            )
                        ) {
                            it?.detail = currentItem
                        }
                    }
                    analystAnswerTopicExamAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the first ans_report entry whose idx_num equals locationId and opens the list there.
     * Example: locationId "5" with idx_nums "1" to "5" gives index 4, so the list jumps to 4, the
     * label shows "5" and that topic's detail and properties load. A match at index 0 and no match
     * both take the setDefaultValue path.
     */
    private fun changePosition(info: ExamTopicContentInfo?, locationId: String) {
        try {
            if (!TextUtils.isEmpty(locationId) && null != info) {
                if (null != info?.ans_report && !info?.ans_report.isNullOrEmpty()) {
                    val size = info?.ans_report?.size
                    var positionValue = 0
                    // The loop relies on ans_report being non-empty, which the check above
                    // guarantees, so the forced size is not null here.
                    for (index in 0 until size!!) {
                        if (!TextUtils.isEmpty(info?.ans_report?.get(index)?.idx_num) && TextUtils.equals(
                                locationId, info?.ans_report?.get(index)?.idx_num
                            )
                        ) {
                            positionValue = index
                            break
                        }
                    }

                    if (0 != positionValue) {
                        if (!TextUtils.isEmpty(locationId)) {
                            mDataBinding?.numberPeriodsTextView?.setText(locationId)
                        }
                        changeListPosition(positionValue)
                        setCheckDateValue(positionValue, info)
                        getTopicProperty(positionValue, info)
                    } else {
                        setDefaultValue(info)
                        getTopicProperty(0, info)
                    }
                }

            }
            // Cleared only after a non-throwing run; an exception in the search skips this line
            // and leaves positionId set.
            positionId = ""
        } catch (e: Exception) {
        }
    }

    /**
     * Selects the topic at position from the response's ans_report list, not from the adapter, and
     * fetches its detail if that is missing. The position must be inside the list; the only caller
     * passes an index found by searching the same list.
     */
    private fun setCheckDateValue(position: Int, info: ExamTopicContentInfo?) {
        if (null != info) {
            if (null != info?.ans_report && !info?.ans_report.isNullOrEmpty()) {
                currentTopicContentItemHolder = info?.ans_report?.get(position)
                if (null == currentTopicContentItemHolder?.detail) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                }
            }
        }
    }

    /**
     * Jumps without animation. The callers set currentTopicContentItemHolder and fetch its data
     * themselves after this call, instead of waiting for the scroll listener.
     */
    private fun changeListPosition(position: Int) {
        try {

            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the total as a slash-prefixed suffix next to the current number. Example:
     * total_ans_num "40" gives "/40" and the label reads "5/40". A missing total clears the label.
     */
    private fun setProgressText(info: ExamTopicContentInfo?) {
        if (!TextUtils.isEmpty(info?.ans_info?.total_ans_num)) {
            mDataBinding?.allPeriodsTextView?.setText("/" + info?.ans_info?.total_ans_num + "")
        } else {
            mDataBinding?.allPeriodsTextView?.setText("")
        }

    }

    /**
     * A non-empty list replaces the adapter data. A null or empty list leaves an empty adapter
     * showing the empty view, which is a different layout from the error view used when the
     * request fails.
     */
    private fun setShowData(info: MutableList<ExamTopicContentItemHolder>?) {
        if (null != info && !info.isNullOrEmpty()) {
            analystAnswerTopicExamAdapter?.setList(info)
        } else {
            analystAnswerTopicExamAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
            analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Frees RichText resources when the page is destroyed, pairing with the cache setup in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        recycleRichText()
    }


    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Fetches the collect, note and comment counts of a topic and updates the bar. The status is
     * reset to "" before the request, so a collect tap during the wait always collects. A response
     * is applied only if topicId is still the current topic, so a late answer for a page already
     * swiped away cannot overwrite the bar.
     */
    private fun getTopicOtherProperty(topicId: String?) {
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getTopicOtherProperty(topicId)?.observe(this@AnalystExamPage, Observer {
                if (!isFinishing) {
                    //todo 判断不为空且相等
                    if (!TextUtils.isEmpty(topicId) && TextUtils.equals(topicId, currentTopicContentItemHolder?.id)) {
                        // Counts are written back into the holder's detail, where the note click
                        // and later rebinds read them. When the detail is null these writes do
                        // nothing.
                        currentTopicContentItemHolder?.detail?.collect_total = it?.info?.collect_total
                        // collect_total "1" means collected. "0" and any other value, including
                        // null, are treated as not collected and get the icon for the current
                        // mode.
                        if ("1" == it?.info?.collect_total) {
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                        } else if ("0" == it?.info?.collect_total) {
                            currentItemCollectStatus = "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }
                        } else {
                            currentItemCollectStatus = "0"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                            } else {
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }

                        }

                        currentTopicContentItemHolder?.detail?.note_total = it?.info?.note_total
                        // Example: note_total "3" shows the filled note icon; "0", an empty value
                        // or a non-number shows the plain icon for the current mode.
                        if (isOverZero(it?.info?.note_total)) {
                            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd)
                        } else {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
                            } else {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj)
                            }
                        }
                        currentTopicContentItemHolder?.detail?.comment_total =
                            it?.info?.comment_total
                        //todo 判断是否显示评论、笔记
                        var showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
                        var showCommentNoteVersion =
                            MMKVHelper.getSting("keyshowcommentnoteversion")
                        // The comment badge follows the same flag and version rule as
                        // checkCommentNoteShow. Example: comment_total "0" hides it, "12" shows
                        // "12", an empty value hides it, and a non-numeric value such as "abc" is
                        // shown as it is, because isZero returns false for it.
                        if ("1" == showCommentNote || !TextUtils.equals(
                                getVersionName(),
                                showCommentNoteVersion
                            )
                        ) {
                            //todo 判断是否显示评论、笔记
                            mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                            if (isZero(it?.info?.comment_total)) {
                                mDataBinding?.commentNumberTextView?.text = ""
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            } else {
                                if (!TextUtils.isEmpty(it?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text =
                                        it?.info?.comment_total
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
                    //todo 判断是否显示评论、笔记
                    checkCommentNoteShow()
                }
            })
        }

    }

    /**
     * True only for text that parses to exactly 0. Example: "0" and "00" give true; "", null and
     * "abc" give false, and "abc" also prints a stack trace.
     */
    private fun isZero(number: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(number) && Integer.parseInt(number) == 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only for text that parses to a positive int. Example: "3" gives true; "0", "-1", "" and
     * "abc" give false, and so does a value too large for an int, because its parse failure is
     * caught.
     */
    private fun isOverZero(number: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(number) && Integer.parseInt(number) > 0) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Makes the entry at position in the response's ans_report list the current topic and loads
     * its counts. An index out of range throws inside the try and is swallowed, so the current
     * topic stays as it was.
     */
    private fun getTopicProperty(position: Int, info: ExamTopicContentInfo?) {
        try {
            if (null != info) {
                if (null != info?.ans_report && !info?.ans_report.isNullOrEmpty()) {
                    currentTopicContentItemHolder = info?.ans_report?.get(position)
                    //todo 获取其他属性
                    getTopicOtherProperty(currentTopicContentItemHolder?.id)
                }
            }
        } catch (e: java.lang.Exception) {
        }

    }
}
