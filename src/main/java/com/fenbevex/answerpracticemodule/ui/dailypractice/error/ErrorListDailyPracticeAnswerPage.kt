/*
 * Shows the wrong questions of one daily practice set as a horizontal list that pages one question
 * at a time, with a summary block above it (date, tip, wrong count over total, right rate and a
 * rate progress bar). onCreate binds the layout and creates the view model, then initView sets up
 * the adapter, layout manager, snap helper and scroll listener before getExamTopicData requests
 * the set for idKey. List items can arrive without their detail. When an item becomes the settled
 * page, or is first after loading, getTopicDetailsInfo requests its detail. changeShowData then
 * writes that detail into every item with the same id and redraws the list.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.error

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeErrorListBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyWrongTopicSetInfo
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnalystAnswerTopicExamAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.zzhoujay.richtext.RichText
import java.util.ArrayList

class ErrorListDailyPracticeAnswerPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamDailypracticeErrorListBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var analystAnswerTopicExamAdapter: AnalystAnswerTopicExamAdapter? = null
    /**
     * The item most recently treated as the current page; set by changeProgressText when a swipe
     * settles and by setDefaultValue after loading.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null

    /**
     * Starts as an empty string and is replaced only when the KEY_ID extra is non-empty;
     * getExamTopicData sends whatever value it holds at request time.
     */
    private var idKey: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView<ActivityExamDailypracticeErrorListBinding>(this, R.layout.activity_exam_dailypractice_error_list)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create builds a fresh instance and does not store it in the activity's
        // ViewModelStore, so each onCreate gets a new view model and its state is not kept across
        // recreation.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own getIntent() instead of the intent argument, and reads the extra
        // twice: once for the emptiness check and once for the assignment.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idKey = getIntent()?.getStringExtra("KEY_ID")
        }
    }

    private fun initView() {
        initRichTextCacheDir()
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setText("错题")
        // Configures the shared adapter for review mode: used time, dark mode, error correction
        // and id numbers are hidden, while the position label is shown.
        analystAnswerTopicExamAdapter = AnalystAnswerTopicExamAdapter(this).apply {
            setShowUsedTimeLayout(false)
        }
        analystAnswerTopicExamAdapter?.setChangeDarkMode(false)
        analystAnswerTopicExamAdapter?.setShowErrorCorrection(false)
        analystAnswerTopicExamAdapter?.setShowIdNumber(false)
        analystAnswerTopicExamAdapter?.setShowPosition(true)
        // A tap on a video entry opens the player route with the URL under KEY_URL; an empty URL
        // is logged and nothing opens.
        analystAnswerTopicExamAdapter?.setOnVideoTextItemClickCallBack { videoUrl, videoCoverUrl ->
            LogDebug.d("ClickCallBack1:${videoUrl}")
            if (!TextUtils.isEmpty(videoUrl)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", videoUrl)
                RouteUtils.navigation("/needLoginExamPractice/VideoPlayerPage", this, bundle, false)
            }
        }
        // Image taps go through showPicDialog, which ignores an empty URL.
        analystAnswerTopicExamAdapter?.setOnPicsItemClickCallBack { picurl, picShowType ->
            LogDebug.d("ClickCallBack2:${picurl}")
            showPicDialog(picurl)
        }
        mDataBinding?.listRecyclerView?.setAdapter(analystAnswerTopicExamAdapter)
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(this)
        // A horizontal layout combined with the PagerSnapHelper below makes each swipe settle on
        // exactly one question page.
        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        mDataBinding?.listRecyclerView?.setLayoutManager(recyclerViewLinearlayoutManager)
        var pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var linearlayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only acts once scrolling has stopped. findLastCompletelyVisibleItemPosition
                // returns -1 when no page is fully on screen, and that case is skipped. For
                // example, after a swipe from page 0 settles on page 1, it returns 1, so
                // changeProgressText(1) loads page 1's detail if it is missing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var lastVisibleItem: Int = linearlayoutManager.findLastCompletelyVisibleItemPosition()
                    if (-1 != lastVisibleItem) {
                        changeProgressText(lastVisibleItem)
                    }
                }
            }
        })
        // The fetch starts only after the adapter is attached, so results always have a list to
        // fill.
        getExamTopicData()
    }

    private fun getExamTopicData() {
        showProgressDialog()
        // The observer checks isFinishing, so a response that arrives while the activity is
        // closing changes no views.
        exercisesViewModel?.getDailyErrorTopicList(idKey)?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                // A code of "000000" counts as success. The header is filled first, then the list,
                // and only then changePosition, because that call reads item 0 from the adapter.
                if ("000000" == it?.code) {
                    setTopShowData(it?.info)
                    setShowData(it?.info?.error_report)
                    changePosition(it?.info)
                } else {
                    // For failures, the local code "-000002" shows a fixed retry message, and any
                    // other failure shows the server's msg. Both paths then clear the list and
                    // show the error layout.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    analystAnswerTopicExamAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
                    analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     * Looks up the item at the settled position and requests its detail only when none is stored
     * yet. A failed lookup, such as a position outside the data, is swallowed so a scroll cannot
     * crash the screen.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            LogDebug.d("changeProgressText:${lastVisibleItem}")
            currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(lastVisibleItem)
            if (currentTopicContentItemHolder?.detail == null) {
                getTopicDetailsInfo(currentTopicContentItemHolder?.id, currentTopicContentItemHolder?.idx_num)
            }
        } catch (e: Exception) {
        }

    }

    private fun changePosition(info: DailyWrongTopicSetInfo?) {
        setDefaultValue(info);
    }

    /**
     * Jumps back to the first page and loads item 0's detail. The non-empty check matches the
     * branch in setShowData that calls setList, so getItem(0) has an item to return in that case.
     */
    private fun setDefaultValue(info: DailyWrongTopicSetInfo?) {
        try {
            changeListPosition(0)
            if (info != null) {
                var error_report: ArrayList<ExamTopicContentItemHolder>? = info?.error_report
                if (error_report != null && !error_report.isEmpty()) {
                    currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(0)
                    if (currentTopicContentItemHolder?.detail == null) {
                        getTopicDetailsInfo(currentTopicContentItemHolder?.id, currentTopicContentItemHolder?.idx_num)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * An empty topicId sends no request. Responses whose code is not "000000" are ignored, so the
     * item keeps a null detail and is requested again the next time it becomes the settled page.
     */
    private fun getTopicDetailsInfo(topicId: String?, idx_num: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getExamTopicSingleDetails(topicId, idx_num)?.observe(this, Observer {
                if (!isFinishing) {
                    if ("000000" == it?.code) {
                        changeShowData(it?.info)
                    }
                }
            })
        }
    }

    /**
     * Matches by id instead of position, so the detail reaches the right page even if the list
     * changed while the request was pending. Every item with that id gets the same object. For
     * example, with ids A, B, A, a detail for A fills positions 0 and 2.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if (!TextUtils.isEmpty(currentItem?.id)) {
                if (analystAnswerTopicExamAdapter?.data != null && !analystAnswerTopicExamAdapter?.data.isNullOrEmpty()) {
                    for (mData in analystAnswerTopicExamAdapter?.data!!) {
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(currentItem?.id, mData?.id)) {
                            mData?.detail = currentItem
                        }
                    }
                    // The whole list is redrawn, not just the matched items, so each page showing
                    // that id picks up the new detail.
                    analystAnswerTopicExamAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * scrollToPosition jumps without animation; any exception is swallowed.
     */
    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Each field is set to an empty string when its value is empty, so text from an earlier load
     * never lingers. For example, total_topic "20" shows "/20", and right_rate "75%" shows the
     * rate label followed by "75%" and sets the progress bar to 75.
     */
    private fun setTopShowData(info: DailyWrongTopicSetInfo?) {
        if (!TextUtils.isEmpty(info?.cont_time)) {
            mDataBinding?.currentDateTextView?.setText(info?.cont_time)
        } else {
            mDataBinding?.currentDateTextView?.setText("")
        }

        if (!TextUtils.isEmpty(info?.tip)) {
            mDataBinding?.remarkTextView?.setText(info?.tip)
        } else {
            mDataBinding?.remarkTextView?.setText("")
        }

        if (!TextUtils.isEmpty(info?.error_num)) {
            mDataBinding?.rightNumberTextView?.setText(info?.error_num)
        } else {
            mDataBinding?.rightNumberTextView?.setText("")
        }

        if (!TextUtils.isEmpty(info?.total_topic)) {
            mDataBinding?.totalNumberTextView?.setText("/" + info?.total_topic)
        } else {
            mDataBinding?.totalNumberTextView?.setText("")
        }

        if (!TextUtils.isEmpty(info?.right_rate)) {
            mDataBinding?.rightRateTextView?.setText("正确率" + info?.right_rate)
        } else {
            mDataBinding?.rightRateTextView?.setText("")
        }
        setProgressBar(mDataBinding?.rateProgressBar, info?.right_rate)
    }

    private fun setShowData(info: ExamContentResult.InfoBean?) {
    }

    /**
     * A null or empty report gives an empty list with the empty-state layout, which is distinct
     * from the error layout used when the request fails.
     */
    private fun setShowData(error_report: List<ExamTopicContentItemHolder>?) {
        if (error_report != null && !error_report.isEmpty()) {
            analystAnswerTopicExamAdapter?.setList(error_report)
        } else {
            analystAnswerTopicExamAdapter?.setNewInstance(ArrayList<ExamTopicContentItemHolder>())
            analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    private fun setShowDataList(info: List<ExamContentItem>?) {
    }

    /**
     * Each tap builds a new single-picture dialog; an empty URL opens nothing.
     */
    private fun showPicDialog(picurl: String?) {
        if (!TextUtils.isEmpty(picurl)) {
            val showDialog = ShowOnePicDialog(this)
            showDialog.setPicImageView(picurl)
            showDialog.show()
        }
    }

    /**
     * Sets up the RichText cache before the adapter is created and any question text is rendered;
     * recycleRichText undoes this in onDestroy.
     */
    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    private fun getListData() {
        refreshList(true)
    }

    private fun refreshList(showProgressDialog: Boolean) {
    }

    private fun addHeader(info: ExamContentResult.InfoBean?) {
        if (info != null && info?.content != null && !info?.content.isNullOrEmpty()) {
            // The header view is only filled in here; it is not attached to the list
            val headerView = layoutInflater.inflate(R.layout.header_dailypractice_error, mDataBinding?.listRecyclerView, false)
            if (headerView != null) {
                var currentDateTextView = headerView?.findViewById<AppCompatTextView>(R.id.currentDateTextView)
                var remarkTextView: AppCompatTextView? = headerView?.findViewById<AppCompatTextView>(R.id.remarkTextView)
                var rightNumberTextView = headerView?.findViewById<AppCompatTextView>(R.id.rightNumberTextView)
                var totalNumberTextView = headerView?.findViewById<AppCompatTextView>(R.id.totalNumberTextView)
                var rightRateTextView = headerView?.findViewById<AppCompatTextView>(R.id.rightRateTextView)
                var rateProgressBar = headerView?.findViewById<QMUIProgressBar>(R.id.rateProgressBar)
                if (!TextUtils.isEmpty(info?.current_date)) {
                    currentDateTextView?.setText(info?.current_date)
                } else {
                    currentDateTextView?.setText("")
                }

                if (!TextUtils.isEmpty(info?.remark)) {
                    remarkTextView?.setText(info?.remark)
                } else {
                    remarkTextView?.setText("")
                }

                if (!TextUtils.isEmpty(info?.right_number)) {
                    rightNumberTextView?.setText(info?.right_number)
                } else {
                    rightNumberTextView?.setText("")
                }

                if (!TextUtils.isEmpty(info?.total_number)) {
                    totalNumberTextView?.setText("/" + info?.total_number)
                } else {
                    totalNumberTextView?.setText("")
                }

                if (!TextUtils.isEmpty(info?.right_rate)) {
                    rightRateTextView?.setText("正确率" + info?.right_rate)
                } else {
                    rightRateTextView?.setText("")
                }

                setProgressBar(rateProgressBar, info?.right_rate)
            }
        }
    }

    private fun clearHeader() {
    }

    /**
     * Strips every "%" from the rate before parsing, so "80%" becomes "80". An empty rate resets
     * the bar to 0. Both calls pass true as the second argument of setProgress.
     */
    private fun setProgressBar(progressBar: QMUIProgressBar?, rightRate: String?) {
        if (progressBar != null) {
            try {
                if (!TextUtils.isEmpty(rightRate)) {
                    progressBar?.setProgress(getProgressValue(rightRate?.replace("%", "")), true);
                } else {
                    progressBar?.setProgress(0, true);
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Parses the rate as a float and truncates it toward zero, keeping the result between 0 and
     * 100. For example, "87.6" gives 87 and "120" gives 100. Zero, negative or non-numeric input
     * leaves the result at 0: a parse failure is caught and the default is returned.
     */
    private fun getProgressValue(rightRate: String?): Int {
        var progress: Int = 0
        try {
            if (!TextUtils.isEmpty(rightRate)) {
                var rate = rightRate?.toFloat()
                if (rate!! > 0) {
                    progress = rate.toInt()
                    if (progress < 0) {
                        progress = 0
                    }
                    if (progress > 100) {
                        progress = 100
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return progress
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initRichTextCacheDir in initView, releasing RichText resources once the
        // screen is destroyed.
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle();
        } catch (e: Exception) {
        }
    }
}
