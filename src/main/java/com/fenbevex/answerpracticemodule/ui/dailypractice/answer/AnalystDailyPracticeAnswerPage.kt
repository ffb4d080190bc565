/*
 * Shows the answer analysis for a finished daily practice as a paged list of topics. The page
 * fetches the practice report once per filter change, saves the first ten topic ids to MMKV, and
 * fills the header line. It then feeds the adapter three holders at a time from `listData`. Each
 * holder shown gets its full detail through `getTopicDetailsInfo`, then its comment, note and
 * collect counts through `getTopicOtherPropertyEach`, and each step re-notifies the matching rows.
 * Comment and note clicks record the tapped row's views, and `onResume` later refreshes just that
 * row. The reset and add buttons post a close event, zero the stored practice time and route to a
 * new practice.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeAnswerAnalystBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataInfo
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeDataResult
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.local.LocalDailyPracticeHolder
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ShowCreditsDailyAnalysisDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.gson.GsonUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baseresmodule.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.zzhoujay.richtext.RichText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 每日一练-答案解析
 * */
class AnalystDailyPracticeAnswerPage : BaseLibActivity() {

    /**
     * Set in `onCreate` before `initView`, and accessed with `?.` everywhere, so calls made before
     * the layout is inflated do nothing.
     */
    private var mDataBinding: ActivityExamDailypracticeAnswerAnalystBinding? = null
    /**
     * Holds the shown holders in `data`; rows are matched by holder id when details arrive
     * asynchronously.
     */
    private var analystDailyPracticeAnswerTopicAdapter: AnalystDailyPracticeAnswerTopicAdapter? = null

    /**
     * Source of every network LiveData on this page; `create` on the factory builds a new instance
     * each `onCreate` rather than reading one from the activity's store.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    /**
     * Set by a comment or note click and cleared in `onResume`, so returning from any other screen
     * does not trigger a refresh.
     */
    private var isClickedItem: Boolean = false
    /**
     * The row's detail object whose totals `getTopicOtherProperty` overwrites after the user
     * returns.
     */
    private var clickedItemExamContentItem: ExamContentItem? = null
    /**
     * View references of the last tapped row, kept so `onResume` can repaint that row without
     * rebinding the adapter; a collect click does not set them.
     */
    private var clickedCommentNumberTextView: AppCompatTextView? = null
    private var clickedNoteImageView: AppCompatImageView? = null
    private var clickedCollectImageView: AppCompatImageView? = null

    /**
     * Default true, but `checkCommentNoteShow` overwrites it before `initView` hands it to the
     * adapter.
     */
    private var isCommentNoteShow: Boolean  = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen after `super.onCreate` but before `setContentView`, so the inflated
        // layout picks up the dark or light style.
        if (AppSettingUtils.isSettingDarkMode()) {
            setTheme(R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this@AnalystDailyPracticeAnswerPage)
        } else {
            setTheme(R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this@AnalystDailyPracticeAnswerPage)
        }
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_answer_analyst)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            CopyWritingPicsViewModel::class.java)
        // Must run before `initView`, which reads `isCommentNoteShow` when configuring the
        // adapter.
        checkCommentNoteShow()
        initView()
    }

    private fun checkCommentNoteShow() {
        val showCommentNote = MMKVHelper.getSting("keyshowcommentnote")
        val showCommentNoteVersion = MMKVHelper.getSting("keyshowcommentnoteversion")
        // True when the stored flag is "1" or the stored version differs from `getVersionName()`;
        // for example, flag "0" with a matching version gives false, and a missing version entry
        // gives true.
        isCommentNoteShow = (("1" == showCommentNote) || (!TextUtils.equals(getVersionName(), showCommentNoteVersion)))
    }

    override fun onResume() {
        super.onResume()
        if (isClickedItem) {
            // Cleared before the request so each tap causes at most one refresh.
            isClickedItem = false
            getTopicOtherProperty(clickedItemExamContentItem?.id)
        }
    }

    /**
     * Refreshes the three counters of the last tapped row and writes them back into its detail, so
     * later rebinds show the new values. Unlike `getTopicOtherPropertyEach`, it does not check the
     * response code.
     */
    private fun getTopicOtherProperty(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            exercisesViewModel?.getTopicOtherProperty(id)?.observe(this, { topicOtherProperty ->
                if (!this.isFinishing) {
                    clickedItemExamContentItem?.comment_total = topicOtherProperty?.info?.comment_total
                    // Comment count: "0" hides the badge, any other non-empty text is shown as is,
                    // and null or empty hides it. A value like "abc" is not zero to `isZero`, so
                    // it is displayed.
                    if (isZero(topicOtherProperty?.info?.comment_total)) {
                        clickedCommentNumberTextView?.visibility = View.GONE
                        clickedCommentNumberTextView?.text = ""
                    } else if (!TextUtils.isEmpty(topicOtherProperty?.info?.comment_total)){
                        clickedCommentNumberTextView?.visibility = View.VISIBLE
                        clickedCommentNumberTextView?.text = topicOtherProperty?.info?.comment_total
                    } else {
                        clickedCommentNumberTextView?.visibility = View.GONE
                        clickedCommentNumberTextView?.text = ""
                    }
                    clickedItemExamContentItem?.note_total = topicOtherProperty?.info?.note_total
                    // The note icon is filled only when the count parses to a number above zero;
                    // "0", empty or non-numeric values get the outline icon for the current mode.
                    if (isOverZero(topicOtherProperty?.info?.note_total)) {
                        clickedNoteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj_sd)
                    } else {
                        if (AppSettingUtils.isSettingDarkMode()) {
                            clickedNoteImageView?.setBackgroundResource(R.mipmap.iconnt_dt_bj)
                        } else {
                            clickedNoteImageView?.setBackgroundResource(R.mipmap.icon_dt_bj)
                        }
                    }
                    clickedItemExamContentItem?.collect_total = topicOtherProperty?.info?.collect_total
                    // Only "1" counts as collected and gets the filled icon; "0" and every other
                    // value get the outline icon, and all three branches keep the view visible.
                    if ("1" == topicOtherProperty?.info?.collect_total) {
                        clickedCollectImageView?.visibility = View.VISIBLE
                        clickedCollectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                    } else if ("0" == topicOtherProperty?.info?.collect_total) {
                        clickedCollectImageView?.visibility = View.VISIBLE
                        if (AppSettingUtils.isSettingDarkMode()) {
                            clickedCollectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                        } else {
                            clickedCollectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                        }
                    } else {
                        clickedCollectImageView?.visibility = View.VISIBLE
                        if (AppSettingUtils.isSettingDarkMode()) {
                            clickedCollectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                        } else {
                            clickedCollectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                        }
                    }
                }
            })
        }
    }

    private fun initView() {
        // The cache directory is set up before the adapter can render rich text; `onDestroy` pairs
        // this with `RichText.recycle`.
        initRichTextCacheDir()
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "答案解析"
        // Pull-to-refresh is off; only load-more is used, to reveal the next three cached holders.
        mDataBinding?.refreshLayout?.setEnableRefresh(false)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            loadMoreData()
        }
        analystDailyPracticeAnswerTopicAdapter = AnalystDailyPracticeAnswerTopicAdapter(this)
        // All adapter settings are applied before it is attached to the RecyclerView below.
        analystDailyPracticeAnswerTopicAdapter?.setCommentNoteShow(isCommentNoteShow)
        if (AppSettingUtils.isSettingDarkMode()) {
            analystDailyPracticeAnswerTopicAdapter?.setChangeDarkMode(true)
        }
        analystDailyPracticeAnswerTopicAdapter?.setShowPosition(true)
        analystDailyPracticeAnswerTopicAdapter?.setShowErrorCorrection(false)
        // Opens the correction page for the row's detail; this does nothing if the detail has not
        // loaded yet and so has no id.
        analystDailyPracticeAnswerTopicAdapter?.setOnErrorCorrectionCallBack { examTopicContentItemHolder, position ->
            showErrorCorrectionDialog(examTopicContentItemHolder?.detail)
        }
        analystDailyPracticeAnswerTopicAdapter?.setOnOtherActionClick(object : AnalystDailyPracticeAnswerTopicAdapter.OnOtherActionClick{
            // Stores the tapped row's views before navigating, so that `onResume` can update its
            // counters after the comment page closes.
            override fun onClickComment(examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int, commentNumberTextView: AppCompatTextView?, noteImageView: AppCompatImageView?, collectImageView: AppCompatImageView?) {
                isClickedItem = true
                clickedItemExamContentItem = examTopicContentItemHolder?.detail
                clickedCommentNumberTextView = commentNumberTextView
                clickedNoteImageView = noteImageView
                clickedCollectImageView = collectImageView
                if (!TextUtils.isEmpty(examTopicContentItemHolder?.detail?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", examTopicContentItemHolder?.detail?.id)
                    if (AppSettingUtils.isSettingDarkMode()) {
                        bundle.putString("KEY_IS_DARK", "1")
                    }
                    // The dark flag is passed only in dark mode; its absence means light for the
                    // target page.
                    RouteUtils.navigation("/needLoginAccounts/topicCommentPage", this@AnalystDailyPracticeAnswerPage, bundle, false)
                }
            }

            override fun onClickNote(examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int, commentNumberTextView: AppCompatTextView?, noteImageView: AppCompatImageView?, collectImageView: AppCompatImageView?) {
                isClickedItem = true
                clickedItemExamContentItem = examTopicContentItemHolder?.detail
                clickedCommentNumberTextView = commentNumberTextView
                clickedNoteImageView = noteImageView
                clickedCollectImageView = collectImageView
                // Routes to either the note list or the note editor depending on the current note
                // count.
                checkClickNote(examTopicContentItemHolder?.detail)
            }

            override fun onClickCollect(examTopicContentItemHolder: ExamTopicContentItemHolder?, contentPosition: Int, collectImageView: AppCompatImageView?) {
                // Collecting updates the icon directly in its callback, so no view references are
                // stored here.
                clickCollectTopic(examTopicContentItemHolder?.detail, contentPosition, collectImageView)
            }
        })
        analystDailyPracticeAnswerTopicAdapter?.setOnVideoTextItemClickCallBack { s, position ->
            LogDebug.d("ClickCallBack1:" + s)
            // Empty video URLs are logged but not opened.
            if (!TextUtils.isEmpty(s)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", s)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this@AnalystDailyPracticeAnswerPage, bundle, false)
            }
        }
        analystDailyPracticeAnswerTopicAdapter?.setOnPicsItemClickCallBack { s, position ->
            LogDebug.d("ClickCallBack2:" + s)
            showPicDialog(s)
        }
        mDataBinding?.listRecyclerView?.adapter = analystDailyPracticeAnswerTopicAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager

        mDataBinding?.dailyPracticeRest?.setOnClickListener {
            // Posts the close event, clears the stored practice time, then calls the reset API,
            // which routes away only on the "000000" branch.
            closeDailyPracticeReportPage()
            MMKVHelper.putLong("KEY_DAILY_PRACTICE_TIME", 0)
            restDailyPracticeAnswer()
        }
        mDataBinding?.dailyPracticeAdd?.setOnClickListener {
            closeDailyPracticeReportPage()
            MMKVHelper.putLong("KEY_DAILY_PRACTICE_TIME", 0)
            addDailyPracticeAnswer()
        }
        mDataBinding?.wrongReportTextViewDown?.setOnClickListener {
            // Tapping the label toggles the checkbox, which fires the checked-change listener
            // below.
            mDataBinding?.wrongReportCheckBoxDown?.isChecked = mDataBinding?.wrongReportCheckBoxDown?.isChecked != true
        }
        mDataBinding?.wrongReportCheckBoxDown?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mDataBinding?.bottomHeadLayout?.visibility == View.VISIBLE) {
                if (isChecked) {
                    getExamTopicData("1")
                } else {
                    getExamTopicData("2")
                }
            }
        }
        checkDarkMode()
        // Initial load uses the full answer report ("2").
        getExamTopicData("2")
    }

    /**
     * Moves the next three cached holders into the adapter and requests their details. For
     * example, with 7 cached this runs 3, then 3, then the last 1; that last call disables
     * load-more and adds the end footer. If the cache is empty, nothing happens.
     */
    private fun loadMoreData() {
        if (listData.isNotEmpty()) {
            if (listData.size > 3) {
                analystDailyPracticeAnswerTopicAdapter?.addData(listData.slice(0..2))
                getContentList(listData.slice(0..2))
                // `minus` with a set drops every element equal to one of the three just shown, and
                // the result replaces `listData` with a new list.
                listData = listData.minus(listData.slice(0..2).toSet()) as ArrayList<ExamTopicContentItemHolder?>
            } else {
                analystDailyPracticeAnswerTopicAdapter?.addData(listData)
                getContentList(listData)
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    /**
     * Starts one detail request per holder; the results arrive later and are merged by id in
     * `changeShowData`.
     */
    private fun getContentList(list: List<ExamTopicContentItemHolder?>?) {
        if (!list.isNullOrEmpty()) {
            for (itemHolder in list) {
                getTopicDetailsInfo(itemHolder?.id, itemHolder?.idx_num)
            }
        }
        // Ends the load-more spinner once the requests are sent, not when their results arrive,
        // passing 1000 to `finishLoadMore`.
        if (mDataBinding?.refreshLayout?.isLoading == true) {
            mDataBinding?.refreshLayout?.finishLoadMore(1000)
        }
    }

    /**
     * Clears rows and footers first, so switching the filter does not stack footers or keep old
     * rows while loading.
     */
    private fun getExamTopicData(onlyWrong: String) {
        analystDailyPracticeAnswerTopicAdapter?.setNewInstance(ArrayList())
        analystDailyPracticeAnswerTopicAdapter?.removeAllFooterView()
        showProgressDialog()
        exercisesViewModel?.getDailyPracticeParseList()?.observe(this,  { examTopicResult ->
            if (!this.isFinishing) {
                dismissProgressDialog()
                if ("000000" == examTopicResult?.code) {
                    // Saves the last topics from the full answer report on every successful load,
                    // whatever filter is active.
                    saveLastDailyPracticeTopic(examTopicResult)
                    setTopShowData(examTopicResult?.info)
                    if ("1" == onlyWrong) {
                        LogDebug.d("loadMoreData00")
                        val examTopicList = examTopicResult?.info?.data?.error_report
                        setShowData(examTopicList)
                    } else {
                        LogDebug.d("loadMoreData01")
                        val examTopicList = examTopicResult?.info?.data?.ans_report
                        setShowData(examTopicList)
                    }
                } else  {
                    // Any response other than "000000" shows a toast and the error empty view; the
                    // "-000002" local code gets a fixed message instead of the server's.
                    if ("-000002" == examTopicResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, examTopicResult?.msg)
                    }
                    analystDailyPracticeAnswerTopicAdapter?.setNewInstance(ArrayList())
                    analystDailyPracticeAnswerTopicAdapter?.setEmptyView(R.layout.view_error)
                }
            }
        })
    }

    /**
     * Stores up to the first ten ids of the answer report as a `LocalDailyPracticeHolder` JSON
     * string. For example, 15 items are sliced to 0..9 and 4 items are all kept. Holders with
     * empty ids are skipped, so fewer than ten may be stored. An empty report stores "", and any
     * exception is only printed.
     */
    private fun saveLastDailyPracticeTopic(examTopicDataResult: DailyPracticeDataResult?) {
        try {
            if (examTopicDataResult?.info?.data?.ans_report?.isNotEmpty() == true) {
                // Each stored holder carries only its id, not the full item.
                var store = LocalDailyPracticeHolder()
                if (examTopicDataResult.info?.data?.ans_report?.size!! < 10) {
                    var listLocal = ArrayList<ExamTopicContentItemHolder?>()
                    for (itemHolder in examTopicDataResult.info?.data?.ans_report!!) {
                        if (!TextUtils.isEmpty(itemHolder?.id)) {
                            val examTopicContentItemHolder = ExamTopicContentItemHolder()
                            examTopicContentItemHolder.id = itemHolder?.id
                            listLocal.add(examTopicContentItemHolder)
                        }
                    }
                    store.info = listLocal
                } else {
                    val listLarge = examTopicDataResult.info?.data?.ans_report?.slice(0..9)
                    var listLocal = ArrayList<ExamTopicContentItemHolder?>()
                    if (!listLarge.isNullOrEmpty()) {
                        for (itemHolder in listLarge) {
                            if (!TextUtils.isEmpty(itemHolder?.id)) {
                                val examTopicContentItemHolder = ExamTopicContentItemHolder()
                                examTopicContentItemHolder.id = itemHolder?.id
                                listLocal.add(examTopicContentItemHolder)
                            }
                        }
                    }
                    store.info = listLocal
                }
                MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY_LAST", GsonUtils.classToJsonGsonBuilder(store))
            } else {
                MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY_LAST", "")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setFooterView() {
        // Inflated without attaching, so the adapter owns the footer view; it is added at footer
        // index 0.
        val layoutView = layoutInflater.inflate(R.layout.view_footer_end_background_none, mDataBinding?.listRecyclerView, false)
        analystDailyPracticeAnswerTopicAdapter?.addFooterView(layoutView, 0)
    }

    // Items not yet added to the adapter; shown three at a time on load more
    private var listData: ArrayList<ExamTopicContentItemHolder?> = ArrayList()
    /**
     * Chooses between paging and showing everything. For example, 5 items show the first 3 and
     * leave 2 in `listData` for load-more, while 3 or fewer show all items at once with the end
     * footer. Null or empty clears the cache and shows the empty view.
     */
    private fun setShowData(infoList: ArrayList<ExamTopicContentItemHolder?>?) {
        if (!infoList.isNullOrEmpty()) {
            if (infoList.size > 3) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(true)
                listData.clear()
                listData.addAll(infoList)
                analystDailyPracticeAnswerTopicAdapter?.setList(listData.slice(0..2))
                getContentList(listData.slice(0..2))
                listData = listData.minus(listData.slice(0..2).toSet()) as ArrayList<ExamTopicContentItemHolder?>
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                analystDailyPracticeAnswerTopicAdapter?.setList(infoList)
                // Details are requested from the adapter's data here, since `listData` was not
                // filled on this path.
                getContentListLess()
                setFooterView()
            }
        } else {
            listData.clear()
            mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            analystDailyPracticeAnswerTopicAdapter?.setNewInstance(ArrayList())
            analystDailyPracticeAnswerTopicAdapter?.setEmptyView(R.layout.view_empty)
        }
    }

    private fun notifyAdapterItemChanged(position: Int) {
    }

    private fun getContentListLess() {
        if (!analystDailyPracticeAnswerTopicAdapter?.data.isNullOrEmpty()) {
            analystDailyPracticeAnswerTopicAdapter?.data?.let {
                for (itemHolder in it) {
                    getTopicDetailsInfo(itemHolder?.id, itemHolder?.idx_num)
                }
            }
        }
    }

    /**
     * Fetches one topic's full content; `idx_num` is forwarded as given. Non-"000000" responses
     * are ignored, so that row keeps its bare holder.
     */
    private fun getTopicDetailsInfo(id: String?, idx_num: String?) {
        if (!TextUtils.isEmpty(id)) {
            exercisesViewModel?.getExamTopicSingleDetails(id, idx_num)?.observe(this,  { topicSingleResult ->
                if (!this.isFinishing) {
                    if ("000000" == topicSingleResult?.code) {
                        changeShowData(topicSingleResult?.info)
                    }
                }
            })
        }
    }

    /**
     * Attaches the fetched detail to every holder with the same id, re-notifies those rows, then
     * fetches each one's counters. If two holders share an id, both are updated and notified.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (!analystDailyPracticeAnswerTopicAdapter?.data.isNullOrEmpty()) {
                    analystDailyPracticeAnswerTopicAdapter?.data?.let {
                        for (examTopicContentItemHolder in it) {
                            if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(currentItem?.id, examTopicContentItemHolder?.id)) {
                                examTopicContentItemHolder?.detail = currentItem
                                changListItem(currentItem)
                                getTopicOtherPropertyEach(examTopicContentItemHolder)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Notifies each adapter index whose id matches, so the row rebinds with the new detail or
     * counters; exceptions are swallowed.
     */
    private fun changListItem(currentItem: ExamContentItem?) {
        try {
            if (!analystDailyPracticeAnswerTopicAdapter?.data.isNullOrEmpty() && analystDailyPracticeAnswerTopicAdapter?.data?.size!! > 0) {
                for (index in 0..analystDailyPracticeAnswerTopicAdapter?.data?.size!!-1) {
                    if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(currentItem?.id, analystDailyPracticeAnswerTopicAdapter?.data?.get(index)?.id)) {
                        notifyListAdapterItemChanged(index)
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    private fun notifyListAdapterItemChanged(index: Int) {
        try {
            analystDailyPracticeAnswerTopicAdapter?.notifyItemChanged(index)
        } catch (e: Exception) {

        }
    }

    /**
     * Writes comment, note and collect totals into the holder's detail and rebinds the row. It
     * relies on `changeShowData` having set `detail` first, or the writes go nowhere.
     */
    private fun getTopicOtherPropertyEach(examTopicContentItemHolder: ExamTopicContentItemHolder?) {
        if (!TextUtils.isEmpty(examTopicContentItemHolder?.id)) {
            exercisesViewModel?.getTopicOtherProperty(examTopicContentItemHolder?.id)?.observe(this, { topicOtherProperty ->
                if (!this.isFinishing) {
                    // Only the "000000" code with a non-null info updates the row; anything else
                    // leaves the detail's totals unchanged.
                    if ("000000" == topicOtherProperty?.code && topicOtherProperty?.info != null) {
                        examTopicContentItemHolder?.detail?.comment_total= topicOtherProperty?.info?.comment_total
                        examTopicContentItemHolder?.detail?.note_total = topicOtherProperty?.info?.note_total
                        examTopicContentItemHolder?.detail?.collect_total = topicOtherProperty?.info?.collect_total
                        changListItem(examTopicContentItemHolder?.detail)
                    }
                }
            })
        }
    }

    /**
     * Builds the header as the stored user name plus the day count. For example, name "A" with
     * `exercise_day` "5" gives "A  第5天"; without a day it shows just the name. An empty name
     * leaves the text empty even if a day exists.
     */
    private fun setTopShowData(info: DailyPracticeDataInfo?) {
        var userName = MMKVHelper.getSting("UserInfoRoleName")
        if (TextUtils.isEmpty(userName)) {
            userName = ""
        }
        var userExerciseDays = userName
         if (!TextUtils.isEmpty(info?.exercise_day) && !TextUtils.isEmpty(userName)) {
             userExerciseDays = userName.toString() + "  第" + info?.exercise_day + "天"
         }
        if (!TextUtils.isEmpty(userExerciseDays)) {
            mDataBinding?.exerciseDayTextViewDown?.text = userExerciseDays
        } else {
            mDataBinding?.exerciseDayTextViewDown?.text = ""
        }
    }

    private fun checkDarkMode() {
        // Only dark mode is restyled here; in light mode the views keep the colors from the
        // layout.
        if (AppSettingUtils.isSettingDarkMode()) {
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorBlack1A1A1A
                )
            )
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.bottomHeadLayout?.background =
                ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a)
            mDataBinding?.exerciseDayTextViewDown?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.greyColour999999
                )
            )
            mDataBinding?.wrongReportTextViewDown?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blueColour3878DDF
                )
            )
            mDataBinding?.wrongReportCheckBoxDown?.buttonDrawable = ContextCompat.getDrawable(
                this, R.drawable.checkbox_style_16_blue_dark)
            mDataBinding?.bottomLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.dailyPracticeRest?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_25_solid_black1a_stroke0_5_blue3878dd)
            mDataBinding?.dailyPracticeRest?.setTextColor(ContextCompat.getColor(this, R.color.blueColour3878DDF))
            mDataBinding?.dailyPracticeAdd?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_25_blue3878dd)
            mDataBinding?.dailyPracticeAdd?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
        }
    }

    private fun checkClickNote(examContentItem: ExamContentItem?) {
        // A count above zero opens the note list; "0", empty or non-numeric counts open the note
        // editor. In both cases an empty id routes nowhere.
        if (isOverZero(examContentItem?.note_total)) {
            if (!TextUtils.isEmpty(examContentItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", examContentItem?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation("/needLoginNotes/topicNoteListPage", this, bundle, false)
            }
        } else {
            if (!TextUtils.isEmpty(examContentItem?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", examContentItem?.id)
                if (AppSettingUtils.isSettingDarkMode()) {
                    bundle.putString("KEY_IS_DARK", "1")
                }
                RouteUtils.navigation("/needLoginNotes/topicNoteSendPage", this, bundle, false)
            }
        }
    }

    /**
     * True only for text that parses to exactly 0; null, empty and non-numeric text (which throws
     * and is caught) give false.
     */
    private fun isZero(totalValue: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(totalValue)) {
                val totalValueInt = totalValue?.toInt()
                if (totalValueInt == 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True when the text parses to a positive int, for example "3"; "-1", empty or unparseable
     * text give false.
     */
    private fun isOverZero(totalValue: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(totalValue)) {
                val totalValueInt = totalValue?.toInt()
                if (totalValueInt!! > 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun clickCollectTopic(examContentItem: ExamContentItem?, contentPosition: Int, collectImageView: AppCompatImageView?) {
        val topicId = examContentItem?.id
        if (!TextUtils.isEmpty(topicId)) {
            // "1" means already collected, so the tap cancels; any other value, including "" set
            // after a cancel, starts a collect.
            if ("1" != examContentItem?.collect_total) {
                clickCollectTopicLayout(examContentItem, contentPosition, true, topicId, collectImageView)
            } else {
                clickCollectTopicLayout(examContentItem, contentPosition, false, topicId, collectImageView)
            }
        }
    }

    private fun clickCollectTopicLayout(examContentItem: ExamContentItem?, contentPosition: Int, isCollect: Boolean, topicId: String?, collectImageView: AppCompatImageView?) {
        if (isCollect) {
            collectTopicAction(examContentItem, contentPosition, topicId, collectImageView)
        } else {
            cancelCollectTopicAction(examContentItem, contentPosition, topicId, collectImageView)
        }
    }

    private fun cancelCollectTopicAction(examContentItem: ExamContentItem?, contentPosition: Int, topicId: String?, collectImageView: AppCompatImageView?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(topicId)?.observe(this, { baseResult ->
                if (!this.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == baseResult?.code) {
                        // After a cancel, the total is set to "", which the next tap reads as not
                        // collected.
                        examContentItem?.collect_total = ""
                        ToastUtils.show(this, "已取消收藏")
                        if (AppSettingUtils.isSettingDarkMode()) {
                            collectImageView?.setBackgroundResource(R.mipmap.iconnt_dt_sc)
                        } else {
                            collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc)
                        }
                    } else {
                        if ("-000002" == baseResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, baseResult?.msg)
                        }
                    }
                }
            })
        }
    }

    private fun collectTopicAction(examContentItem: ExamContentItem?, contentPosition: Int, topicId: String?, collectImageView: AppCompatImageView?) {
        if (!TextUtils.isEmpty(topicId)) {
            showProgressDialog()
            exercisesViewModel?.collectTopic(topicId)?.observe(this, { baseResult ->
                if (!this.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == baseResult?.code) {
                        // The filled icon is the same in both modes, matching
                        // `getTopicOtherProperty`.
                        examContentItem?.collect_total = "1"
                        collectImageView?.setBackgroundResource(R.mipmap.icon_dt_sc_sd)
                        showCollectionSuccessTip()
                    } else {
                        if ("-000002" == baseResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, baseResult?.msg)
                        }
                    }
                }
            })
        }
    }

    private fun showCollectionSuccessTip() {
        try {
            var collectionSuccessTipDialog = CollectionSuccessTipDialog(this)
            collectionSuccessTipDialog.setOnShowListener {
                // Emits one item on a new thread and handles it back on the main thread, so the
                // tip is dismissed shortly after it appears. AutoDispose drops the subscription on
                // ON_DESTROY, and the finishing check skips the dismiss while the page is closing.
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext {
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        if (!this@AnalystDailyPracticeAnswerPage.isFinishing) {
                            try {
                                collectionSuccessTipDialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

            }
            collectionSuccessTipDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun closeDailyPracticeReportPage() {
        // Tells subscribers listening for this message to close the report page, since both bottom
        // buttons start a new practice.
        EventBus.getDefault().post(EventBusMsg("closeDailyPracticeReportPage"))
    }

    private fun showErrorCorrectionDialog(examContentItem: ExamContentItem?) {
        if (!TextUtils.isEmpty(examContentItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", examContentItem?.id)
            if (AppSettingUtils.isSettingDarkMode()) {
                bundle.putString("KEY_IS_DARK", "1")
            }
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionDialogPage", this, bundle, false)
        }
    }

    private fun addDailyPracticeAnswer() {
        // Clears the cached practice content before routing with `KEY_KEY` "1", then closes this
        // page.
        MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY", "")
        val bundle = Bundle()
        bundle.putString("KEY_KEY", "1")
        RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this, bundle, false)
        finish()
    }

    private fun restDailyPracticeAnswer() {
        showProgressDialog()
        // The cache is cleared and the redo flag is passed only after the reset request returns on
        // the "000000" branch; on other codes the page stays open with a toast.
        exercisesViewModel?.getResetDailyPracticeResult()?.observe(this, { baseResult ->
            if (!this.isFinishing) {
                dismissProgressDialog()
                if ("000000" == baseResult?.code) {
                    MMKVHelper.putString("KEY_DATA_CONTENT_LOCALDAILY", "")
                    val bundle = Bundle()
                    bundle.putBoolean("KEY_IS_REDO", true)
                    RouteUtils.navigation("/needLoginExamPractice/dailyPracticeAnswerPage", this, bundle, false)
                    finish()
                } else {
                    if ("-000002" == baseResult?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, baseResult?.msg)
                    }
                }
            }
        })
    }

    //问题图片解析
    private fun showPicDialog(url: String?) {
        // Empty image URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            val dialog = ShowOnePicDialog(this)
            dialog.setPicImageView(url)
            dialog.show()
        }
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {

        }
    }

    private fun getListData() {
        refreshList(true, "2")
    }

    private fun refreshList(showLoading: Boolean, edition: String) {
    }

    private fun setShowDataList(infoList: List<ExamContentItem>?) {
    }
    //start InviteSharePopwindow
    private fun showShareAlterDialog(exercise_credit: String?) {
        if (!TextUtils.isEmpty(exercise_credit)) {
            val dialog = ShowCreditsDailyAnalysisDialog(this)
            dialog.setCreditsValue(exercise_credit)
            dialog.setInviteButtonClickListener {
                dialog.dismiss()
                inviteShowShareDialog()
            }
            dialog.show()
        }
    }

    private fun inviteShowShareDialog() {
        showProgressDialog()
        copyWritingPicsViewModel?.getCommonCopyWritings("", "done_exercise")?.observe(this, { comCopyWritings ->
            if (!this.isFinishing) {
                dismissProgressDialog()
                if ("000000" == comCopyWritings?.code) {
                    shareInviteInfo(comCopyWritings)
                } else {
                    if ("-000002" == comCopyWritings?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, comCopyWritings?.msg)
                    }
                }
            }
        })
    }

    private fun shareInviteInfo(comCopyWritings: ComCopyWritings?) {
        shareWechat(comCopyWritings)
    }

    private fun shareWechat(comCopyWritings: ComCopyWritings?) {
        try {
            val umMin = UMMin("http://wap.example")
            val icShareDefaultImage: UMImage
            if (!TextUtils.isEmpty(comCopyWritings?.info?.image)) {
                icShareDefaultImage = UMImage(this, comCopyWritings?.info?.image)
            } else {
                icShareDefaultImage = UMImage(this, R.mipmap.ic_share_default)
            }
            icShareDefaultImage?.compressFormat = Bitmap.CompressFormat.PNG
            umMin.setThumb(icShareDefaultImage)
            if (!TextUtils.isEmpty(comCopyWritings?.info?.title)) {
                umMin.setTitle(comCopyWritings?.info?.title)
            } else {
                umMin.setTitle("小护帮手")
            }
            if (!TextUtils.isEmpty(comCopyWritings?.info?.words)) {
                umMin.setDescription(comCopyWritings?.info?.words)
            } else {
                umMin.setDescription("小护帮手")
            }
            if (!TextUtils.isEmpty(comCopyWritings?.info?.page)) {
                umMin.setPath(comCopyWritings?.info?.page)
            } else {
                umMin.setPath("pages/index/index")
            }
            umMin.setUserName("YOUR_MINI_PROGRAM_USER_NAME")
            ShareAction(this)
                .withMedia(umMin)
                .setCallback(object : UMShareListener{
                    override fun onStart(media: SHARE_MEDIA?) {
                        addCreditsByShare()
                    }

                    override fun onResult(share_media: SHARE_MEDIA?) {
                    }

                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {
                    }

                })
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()
        } catch (e: Exception) {

        }
    }

    private fun addCreditsByShare() {
        copyWritingPicsViewModel?.getShareExercisePlusStatisticsResult()?.observe(this, { baseResult ->
        })
    }
    //end InviteSharePopwindow

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding the result to `UMShareAPI` lets the Umeng share flow receive the platform's
        // reply.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {

        }
    }

    // 获取当前水平
    private fun getProgressValue(rightRate: String?): Int {
        try {
            if (!TextUtils.isEmpty(rightRate)) {
                val rightRateValue = rightRate?.toFloat()
                if (rightRateValue!! > 0) {
                    var currentProgressValue = rightRateValue.toInt()
                    if (currentProgressValue < 0) {
                        currentProgressValue = 0
                    }
                    if (currentProgressValue > 100) {
                        currentProgressValue = 100
                    }
                    return currentProgressValue
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases RichText and Umeng resources tied to this activity; each release is wrapped so
        // a failure cannot interrupt teardown.
        recycleRichText()
        try {
            UMShareAPI.get(this).release()
        } catch (e: Exception) {

        }
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {

        }
    }

}
