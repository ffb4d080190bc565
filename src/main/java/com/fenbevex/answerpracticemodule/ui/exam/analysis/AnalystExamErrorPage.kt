/*
 * Shows an exam's analysis as horizontally paged topic cards, filtered down to the wrongly
 * answered topics, with collect, comment and note actions for whichever card is in view. onCreate
 * applies the theme and binding and creates ExercisesViewModel; initView wires the clicks and a
 * snapping RecyclerView and then starts getExamTopicData. That result fills the adapter from
 * error_report or, when that is empty, from ans_report filtered by getErrorList, and
 * setDefaultValue then selects the first card. Each time a scroll settles, changeProgressText
 * updates currentTopicContentItemHolder, fetches missing details and refreshes the card's counts
 * through getTopicOtherProperty. The action buttons read currentTopicContentItemHolder and
 * currentItemCollectStatus, and isCheckCurrentNoteItem makes onResume refresh the counts after a
 * routed page returns.
 */
package com.fenbevex.answerpracticemodule.ui.exam.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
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
 * Every network call here returns LiveData observed with this activity as owner, and each observer
 * does nothing when the activity is finishing, so late replies cannot touch a closing screen.
 */
class AnalystExamErrorPage: BaseLibActivity() {
    /**
     * Set in onCreate; all access goes through safe calls, so view updates made before binding or
     * after a failed inflate silently do nothing.
     */
    private var mDataBinding: ActivityExamAnswerExamAnalystBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * typeValue and rollId are the two arguments of getExamTopicData; each keeps its empty default
     * unless getIntentData finds a non-empty extra.
     */
    private var typeValue: String? = ""
    private var rollId: String? = ""
    private var titleValue: String? = ""
    private var analystAnswerTopicExamAdapter: AnalystAnswerTopicExamAdapter? = null
    /**
     * The topic card currently in view; it is null until a list is loaded, and every action button
     * checks its id, so taps before loading open nothing.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    /**
     * Holds "1" for collected, "0" for not collected and "" while unknown; getTopicOtherProperty
     * resets it to "" before each request, and clickCollectTopic treats anything but "1" as not
     * collected, so a tap while unknown sends a collect request.
     */
    private var currentItemCollectStatus: String? = ""
    /**
     * Set by every comment and note tap, even when no page opens because the id is empty; onResume
     * consumes it once.
     */
    private var isCheckCurrentNoteItem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen before setContentView so the inflated layout picks up the matching
        // style.
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarBlack1AIn)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        } else {
            setTheme(com.fenbevex.baseresmodule.R.style.StatusBarWhiteIn)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        // The layout must be bound before initView, since every view access below goes through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_exam_analyst)
        // create() on the factory builds a fresh ExercisesViewModel for each onCreate call rather
        // than reading one from the activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        // initView also starts the data load, so the theme and visibility checks that follow run
        // while that request is still pending.
        initView()
        checkDarkMode()
        checkCommentNoteShow()
        checkStatusBarHeight()
    }

    private fun checkStatusBarHeight() {
        try {
            // Posted 200 ms later so the decor view has window insets; read earlier,
            // getStatusBarHeight can return 0. Example: with 32 dp converted to 84 px and a 96 px
            // inset, the spacer becomes 96 px tall; with a 72 px inset the layout's own height
            // stays.
            mDataBinding?.allLayout?.postDelayed({
                val statusBarHeight = getStatusBarHeight(this)
                if (statusBarHeight > DpAndPxUtils.dp2px(this, 32f)){
                    val layoutParams = mDataBinding?.topLine30View?.layoutParams
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams?.height = getStatusBarHeight(this)
                    mDataBinding?.topLine30View?.layoutParams = layoutParams
                }
            },200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // The cast requires an Activity context; the only caller passes this activity.
        val decorView = (context as Activity).window.decorView
        val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
        val insets = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
        // Returns 0 while the root insets are not yet attached.
        return insets?.top ?: 0
    }

    private fun checkCommentNoteShow() {
        // Two stored strings control the comment and note entries.
        val keyshowcommentnote = MMKVHelper.getSting("keyshowcommentnote")
        val keyshowcommentnoteversion = MMKVHelper.getSting("keyshowcommentnoteversion")
        val isXiaoMiVersion = "1" == keyshowcommentnote
        val isVersion = TextUtils.equals(getVersionName(),keyshowcommentnoteversion)
        // Shown when the first stored value is "1" or the stored version differs from
        // getVersionName(); hidden only when both checks fail. Example: stored "0" and a version
        // equal to the current one hides all three entries.
        if (isXiaoMiVersion || !isVersion) {
            mDataBinding?.writeCommentLayout?.visibility = View.VISIBLE
            mDataBinding?.commentLayout?.visibility = View.VISIBLE
            mDataBinding?.noteLayout?.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the bottom bar's spacing the same in both cases.
            mDataBinding?.writeCommentLayout?.visibility = View.INVISIBLE
            mDataBinding?.commentLayout?.visibility = View.INVISIBLE
            mDataBinding?.noteLayout?.visibility = View.INVISIBLE
        }
    }

    private fun checkDarkMode() {
        // Only dark mode recolors views; light mode keeps the colors from the layout. The title
        // views come from the base library's title bar and may be absent, hence the safe calls.
        if (AppSettingUtils.isSettingDarkMode()) {
            val titleLayout = findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            titleLayout?.setBackgroundColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
            val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            titleBackImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_navret)
            val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))

            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.colorBlack000000))
            mDataBinding?.topLine30View?.setBackgroundColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.colorBlack000000))
            mDataBinding?.topLayout?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a)
            mDataBinding?.numberPeriodsTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.allPeriodsTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.titleTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.lineView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_view_graycc)
            mDataBinding?.bottomActionLayout?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_view_black1a)

            mDataBinding?.writeCommentTextView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_15_black333333)
            mDataBinding?.commentTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.commentImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_8_gray999999)
            mDataBinding?.noteTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
            mDataBinding?.collectTextView?.setTextColor(ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.greyColour999999))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so that a single return from a routed page triggers exactly
        // one refresh.
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            // Reloads the collect, note and comment counts, which the routed page may have
            // changed.
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each extra is read twice and stored only when non-empty, so a missing extra leaves the
        // previous value in place.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            rollId = this.intent?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            titleValue = this.intent?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_KEY"))) {
            typeValue = this.intent?.getStringExtra("KEY_KEY")
        }
    }

    private fun initView() {
        // The RichText cache directory is set up before the adapter renders any rich text;
        // recycleRichText releases it in onDestroy.
        initRichTextCacheDir()
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener { finish() }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "试卷解析"

        // Both branches set the text, so an empty or null title shows a blank header rather than
        // the layout's placeholder.
        if (!TextUtils.isEmpty(titleValue)){
            mDataBinding?.titleTextView?.text = titleValue
        }else{
            mDataBinding?.titleTextView?.text = ""
        }

        mDataBinding?.collectLayout?.setOnClickListener {
            clickCollectTopic()
        }
        mDataBinding?.writeCommentLayout?.setOnClickListener {
            // The flag is set before the id check, so onResume refreshes the counts even when no
            // page was opened.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                // Only the two note pages and the error-correction page receive KEY_IS_DARK; the
                // comment pages below get the id alone.
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation("/needLoginNotes/sendTopicCommentNotePage", this, bundle,false)
            }
        }
        // commentLayout and commentNumberTextView open the same comment page with the same bundle.
        mDataBinding?.commentLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle,false)
            }
        }
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this, bundle,false)
            }
        }
        mDataBinding?.noteLayout?.setOnClickListener {
            isCheckCurrentNoteItem = true
            // note_total is read from the cached detail; isOverZero returns false for null, empty
            // or non-numeric text. Example: "3" opens the note list, while "0" or a missing detail
            // opens the note send page.
            val note_total = currentTopicContentItemHolder?.detail?.note_total
            if ( isOverZero(note_total)) {
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteListPage", this, bundle,false)
                }
            }else{
                if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", currentTopicContentItemHolder?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    RouteUtils.navigation("/needLoginNotes/topicNoteSendPage", this, bundle,false)
                }
            }
        }

        analystAnswerTopicExamAdapter = AnalystAnswerTopicExamAdapter(this).apply {
            this.setChangeDarkMode(true)
        }
        analystAnswerTopicExamAdapter?.isShowErrorCorrection = true
        analystAnswerTopicExamAdapter?.isShowIdNumber = false
        // The error-correction entry passes its own item, so the page opens for the tapped card,
        // not necessarily currentTopicContentItemHolder.
        analystAnswerTopicExamAdapter?.setOnErrorCorrectionCallBack { data, _ ->
            showErrorCorrectionDialog(data)
        }
        analystAnswerTopicExamAdapter?.setOnVideoTextItemClickCallBack { videoUrl, _ ->
            LogDebug.d("ClickCallBack1:${videoUrl}")
            // Only a non-empty URL opens the player; the callback's second argument is not used.
            if (!TextUtils.isEmpty(videoUrl)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL",videoUrl)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage",this@AnalystExamErrorPage,bundle,false)
            }
        }
        analystAnswerTopicExamAdapter?.setOnPicsItemClickCallBack { picsUrl, _ ->
            LogDebug.d("ClickCallBack2:${picsUrl}")
            showPicDialog(picsUrl)
        }
        mDataBinding?.listRecyclerView?.adapter = analystAnswerTopicExamAdapter
        // A horizontal layout combined with PagerSnapHelper makes each card fill one page and
        // settle on exactly one card.
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This handler assumes a LinearLayoutManager subclass, which the layout manager
                // set above satisfies.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //找到最后一个完全可见项的下标
                    val lastVisibleItemPosition = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    //如果lastVisibleItemPosition == -1,说明RecyclerView此时显示的是空白页,不需要处理空白页的情况
                    if (RecyclerView.NO_POSITION != lastVisibleItemPosition) {
                        // Once snapping has settled, the last completely visible item is the card
                        // on screen, and it becomes the current topic.
                        changeProgressText(lastVisibleItemPosition)
                    }
                }
            }
        })
        // The load starts only after the adapter, the listeners and the layout manager are in
        // place, so results can be shown as soon as they arrive.
        getExamTopicData()
    }

    private fun getExamTopicData() {
        // The progress dialog is dismissed only inside the observer and only while the activity is
        // not finishing.
        showProgressDialog()
        var examTopicData = exercisesViewModel?.getExamTopicData(typeValue,rollId)
        examTopicData?.observe(this, { examContentItemResult ->
            if (!isFinishing) {
                dismissProgressDialog()
                // Only code "000000" goes on to read the content; within it, only status "1" fills
                // the list, and any other status leaves the list unchanged.
                if ("000000" == examContentItemResult?.code) {
                    val status = examContentItemResult?.info?.status
                    if ("1" == status) {
                        // Cleared here; the setShowData overloads write "/total" when there is
                        // data to show.
                        mDataBinding?.allPeriodsTextView?.text = ""
                        val errorReport = examContentItemResult?.info?.error_report
                        // A non-empty error_report is shown as it is; otherwise ans_report is
                        // filtered down to the wrong answers.
                        if (errorReport == null || errorReport.isEmpty()) {
                            val ansReport = examContentItemResult?.info?.ans_report
                            setShowData(ansReport,examContentItemResult?.info)
                        } else {
                            setShowData(examContentItemResult?.info)
                        }
                        // Runs after the adapter holds the new list, so getItem(0) inside
                        // setDefaultValue reads the new data.
                        setDefaultValue(examContentItemResult?.info)
                    }
                } else {
                    // The local code "-000002" gets a fixed message; any other failure shows the
                    // server's msg.
                    if ("-000002" == examContentItemResult?.errorCodeLocal) {
                        ToastUtils.show(this@AnalystExamErrorPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@AnalystExamErrorPage, examContentItemResult?.msg)
                    }
                    // On failure, the list is replaced with an empty one and the error empty view
                    // is shown.
                    analystAnswerTopicExamAdapter?.setNewInstance(ArrayList())
                    analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }

        })
    }

    private fun clickCollectTopic() {
        // Does nothing without a current id; otherwise the recorded status decides between collect
        // and cancel.
        if (!TextUtils.isEmpty(currentTopicContentItemHolder?.id)) {
            if ("1" != currentItemCollectStatus) {
                clickCollectTopicLayout(true, currentTopicContentItemHolder?.id)
            } else {
                clickCollectTopicLayout(false, currentTopicContentItemHolder?.id)
            }
        }
    }


    /**
     * Routes the tap to collectTopicAction when isCollect is true and to cancelCollectTopicAction
     * otherwise.
     */
    private fun clickCollectTopicLayout(isCollect: Boolean, topicId: String?) {
        if (isCollect) {
            collectTopicAction(topicId)
        } else {
            cancelCollectTopicAction(topicId)
        }
    }

    /**
     * On code "000000", marks the topic as not collected and picks the icon for the current theme;
     * on any other reply it reloads the topic's properties so the icon and status match the server
     * again.
     */
    private fun cancelCollectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            var data = exercisesViewModel?.cancelCollectTopic(topicId)
            data?.observe(this, { baseResult ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == baseResult?.code) {
                        ToastUtils.show(this, "已取消收藏")
                        currentItemCollectStatus = "0"
                        if (AppSettingUtils.isSettingDarkMode()) {
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_sc)
                        } else {
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                        }
                    } else {
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == baseResult?.errorCodeLocal) {
                            ToastUtils.show(this@AnalystExamErrorPage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@AnalystExamErrorPage, baseResult?.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * On code "000000", marks the topic as collected and uses the same filled icon in both themes;
     * a failed reply reloads the properties, as in cancelCollectTopicAction.
     */
    private fun collectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            var data = exercisesViewModel?.collectTopic(topicId)
            data?.observe(this, { baseResult ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == baseResult?.code) {
                        currentItemCollectStatus = "1"
                        mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                        showCollectionSuccessTip()
                    } else {
                        getTopicOtherProperty(currentTopicContentItemHolder?.id)
                        if ("-000002" == baseResult?.errorCodeLocal) {
                            ToastUtils.show(this@AnalystExamErrorPage, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this@AnalystExamErrorPage, baseResult?.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * The tip dismisses itself about 2000 ms after it appears: the wait runs on a new thread and
     * the dismiss runs on the main thread. Exceptions from building or showing the dialog are
     * ignored.
     */
    private fun showCollectionSuccessTip() {
        try {
            val collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            collectionSuccessTipDialog.setOnShowListener {
                // 在子线程等待片刻后回到主线程关闭提示框
                val observable: Observable<String> = Observable.just("").subscribeOn(Schedulers.newThread()).doOnNext { Thread.sleep(2000) }.observeOn(AndroidSchedulers.mainThread())
                // Disposing at ON_DESTROY keeps the delayed dismiss from running after the
                // activity is destroyed.
                val provider = AndroidLifecycleScopeProvider.from(this@AnalystExamErrorPage, Lifecycle.Event.ON_DESTROY)
                observable.to(AutoDispose.autoDisposable(provider)).subscribe {
                    collectionSuccessTipDialog.dismiss()
                }
            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }
    /**
     * Opens the error-correction page for the given item, adding the dark flag when dark mode is
     * on; an item without an id opens nothing.
     */
    private fun showErrorCorrectionDialog(data: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(data?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID",data?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK","1")
            }
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionDialogPage",this,bundle,false)
        }
    }
    /**
     * Empty or null URLs are ignored; a new dialog is created for each tap.
     */
    private fun showPicDialog(picUrl:String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val shOnePicDialog = ShowOnePicDialog(this)
            shOnePicDialog.setPicImageView(picUrl)
            shOnePicDialog.show()
        }
    }

    /**
     * Failures are ignored, and rendering then goes ahead without the cache directory.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Called when a scroll settles. It updates the number text only when idx_num is non-empty and
     * fetches details only when detail is null, so each topic is fetched once after changeShowData
     * stores it. The counts are refreshed on every settle.
     */
    private fun changeProgressText(lastVisibleItemPosition: Int) {
        try {
            currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(lastVisibleItemPosition)
            if (!TextUtils.isEmpty(currentTopicContentItemHolder?.idx_num)) {
                mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
            }
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(currentTopicContentItemHolder?.id,currentTopicContentItemHolder?.idx_num)
            }
            getTopicOtherProperty(currentTopicContentItemHolder?.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps to the position without animation; any exception is ignored.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Resets to the first card after a new list is loaded.
     */
    private fun setDefaultValue(contentInfo: ExamTopicContentInfo?) {
        try {
            changeListPosition(0)
            LogDebug.d("setDefaultValue:")
            // The first item's details are fetched only when ans_report is non-empty and that item
            // has no detail yet, and the number text is set only in that branch.
            if (contentInfo != null && contentInfo.ans_report != null && !contentInfo.ans_report!!.isEmpty()) {
                currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(0)
                if (currentTopicContentItemHolder?.detail == null) {
                    getTopicDetailsInfo(currentTopicContentItemHolder?.id,currentTopicContentItemHolder?.idx_num)
                    mDataBinding?.numberPeriodsTextView?.text = currentTopicContentItemHolder?.idx_num
                }
            }
            // Loads the collect, note and comment counts for the first card whenever the adapter
            // holds data.
            getTopicProperty(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the id and idx_num are sent; only code "000000" updates the list, and failures leave
     * the card without details.
     */
    private fun getTopicDetailsInfo(topicId: String?,idxNum:String?) {
        if (!TextUtils.isEmpty(topicId)) {
            var data = exercisesViewModel?.getExamTopicSingleDetails(topicId,idxNum)
            data?.observe(this, { topicSingleResult ->
                if (!isFinishing) {
                    if ("000000" == topicSingleResult?.code) {
                        changeShowData(topicSingleResult?.info)
                    }
                }
            })
        }
    }

    /**
     * Copies the fetched detail into every adapter item whose id matches, so duplicate ids all
     * receive it, then rebinds the whole list.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                val taskList = analystAnswerTopicExamAdapter?.data
                if (taskList != null && !taskList.isEmpty()) {
                    for (taskInfo in taskList) {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(currentItem?.id, taskInfo?.id)) {
                            taskInfo?.detail = currentItem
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
     * Decides with hasData: 1 shows the top bar, the error_report list and "/total"; 2, which also
     * covers a null contentInfo, hides the top bar and shows the empty view.
     */
    private fun setShowData(contentInfo: ExamTopicContentInfo?) {
        var hasData = 2
        if (contentInfo != null) {
            if (contentInfo.error_report == null || contentInfo.error_report!!.isEmpty()) {
                hasData = 2
            } else {
                hasData = 1
            }
        }
        when (hasData) {
            1 -> {
                mDataBinding?.topLayout?.visibility = View.VISIBLE
                analystAnswerTopicExamAdapter?.setList(contentInfo?.error_report)
                if (!TextUtils.isEmpty(contentInfo?.total_topic)) {
                    mDataBinding?.allPeriodsTextView?.text = "/${contentInfo?.total_topic}"
                } else {
                    mDataBinding?.allPeriodsTextView?.text = ""
                }
            }
            2 -> {
                mDataBinding?.topLayout?.visibility = View.GONE
                analystAnswerTopicExamAdapter?.setNewInstance(ArrayList())
                analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        }
    }

    /**
     * Decides with hasData: 1 shows the filtered list; 2 covers a null or empty input and a filter
     * that keeps nothing. "/total" is written whenever the input is non-empty, even when the
     * filter kept nothing and the top bar is hidden.
     */
    private fun setShowData(showData: List<ExamTopicContentItemHolder>?,contentInfo:ExamTopicContentInfo?) {
        var hasData = 1
        if (showData != null && !showData.isEmpty()) {
            val errorList = getErrorList(showData)
            if (errorList.isEmpty()) {
                hasData = 2
            } else {
                hasData = 1
            }
        } else {
            hasData = 2
        }
        when (hasData) {
            1 -> {
                mDataBinding?.topLayout?.visibility = View.VISIBLE
                // getErrorList runs a second time here and returns a new list holding the same
                // items.
                analystAnswerTopicExamAdapter?.setList(getErrorList(showData))
            }
            2 -> {
                mDataBinding?.topLayout?.visibility = View.GONE
                analystAnswerTopicExamAdapter?.setNewInstance(ArrayList())
                analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        }
        if (showData != null && !showData.isEmpty()) {
            if (!TextUtils.isEmpty(contentInfo?.total_topic)) {
                mDataBinding?.allPeriodsTextView?.text = "/${contentInfo?.total_topic}"
            } else {
                mDataBinding?.allPeriodsTextView?.text = ""
            }
        }
    }

    /**
     * Keeps an item only when its ans is non-empty and differs from its sub_ans, in the original
     * order. Example: ans "B" with sub_ans "C" is kept, "B" with "B" is dropped, an empty ans is
     * dropped, and "A" with a null sub_ans is kept.
     */
    private fun getErrorList(showData: List<ExamTopicContentItemHolder>?): ArrayList<ExamTopicContentItemHolder> {
        var errorList = ArrayList<ExamTopicContentItemHolder>()
        if (showData != null && !showData.isEmpty()) {
            for (data in showData) {
                if (!TextUtils.isEmpty(data?.ans)) {
                    if (!TextUtils.equals(data?.ans,data?.sub_ans)) {
                        errorList.add(data)
                    }
                }
            }
        }
        return errorList
    }

    override fun onDestroy() {
        super.onDestroy()
        // The RichText cache opened in initRichTextCacheDir is released after the base class's
        // destroy work.
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }
    /**
     * The reply is applied only if topicId still equals the current card's id, so a late reply for
     * a card the user has scrolled past cannot overwrite the visible icons. collect_total "1"
     * means collected; any other value, including null, is treated as "0". The counts are also
     * written into the cached detail when one exists.
     */
    private fun getTopicOtherProperty(topicId: String?) {
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(topicId)) {
            var data = exercisesViewModel?.getTopicOtherProperty(topicId)
            data?.observe(this, { topicOtherProperty ->
                if (!isFinishing) {
                    if (!TextUtils.isEmpty(topicId) && TextUtils.equals(topicId,currentTopicContentItemHolder?.id)) {
                        currentTopicContentItemHolder?.detail?.collect_total = topicOtherProperty?.info?.collect_total
                        if ("1" == topicOtherProperty?.info?.collect_total) {
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectLayout?.visibility = View.VISIBLE
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                        } else if ("0" == topicOtherProperty?.info?.collect_total) {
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
                        currentTopicContentItemHolder?.detail?.note_total = topicOtherProperty?.info?.note_total
                        // The note icon is highlighted only when note_total parses to a number
                        // above zero.
                        if (isOverZero(topicOtherProperty?.info?.note_total)) {
                            mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd)
                        } else {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_dt_bj)
                            } else {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj)
                            }
                        }

                        currentTopicContentItemHolder?.detail?.comment_total = topicOtherProperty?.info?.comment_total
                        val keyshowcommentnote = MMKVHelper.getSting("keyshowcommentnote")
                        val keyshowcommentnoteversion = MMKVHelper.getSting("keyshowcommentnoteversion")
                        val isXiaoMiVersion = "1" == keyshowcommentnote
                        val isVersion = TextUtils.equals(getVersionName(),keyshowcommentnoteversion)
                        // The badge shows comment_total only when the same gate as
                        // checkCommentNoteShow passes and the count is non-empty and not zero.
                        // Example: "0" hides the badge, "12" shows "12", and null hides it.
                        if (isXiaoMiVersion || !isVersion) {
                            mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                            if (isZero(topicOtherProperty?.info?.comment_total)) {
                                mDataBinding?.commentNumberTextView?.text = ""
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            } else if (!TextUtils.isEmpty(topicOtherProperty?.info?.comment_total)){
                                mDataBinding?.commentNumberTextView?.text = topicOtherProperty?.info?.comment_total
                                mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                            } else {
                                mDataBinding?.commentNumberTextView?.text = ""
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            }
                        }else{
                            mDataBinding?.commentNumberTextView?.visibility = View.GONE
                        }
                    }
                    // Runs for every reply, even a stale one, and reapplies the visibility of the
                    // comment and note entries.
                    checkCommentNoteShow()
                }
            })
        }
    }

    /**
     * Returns true only when the text parses to 0 ("0" or "00"); null, empty and non-numeric text
     * return false, the last one after logging the parse exception.
     */
    private fun isZero(number:String?):Boolean{
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number?.toInt() == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * Returns true only for values that parse above zero. Example: "5" gives true, while "0",
     * "-1", "abc" or null give false.
     */
    private fun isOverZero(number:String?):Boolean{
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            }
            if (number?.toInt()!! > 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    /**
     * Does nothing on an empty adapter; an out-of-range position throws, and the catch swallows
     * the exception.
     */
    private fun getTopicProperty(position: Int){
        try {
            if (analystAnswerTopicExamAdapter != null && analystAnswerTopicExamAdapter!!.data != null && !analystAnswerTopicExamAdapter!!.data.isEmpty()) {
                currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(position)
                getTopicOtherProperty(currentTopicContentItemHolder?.id)
            }
        } catch (e: Exception) {

        }
    }
}
