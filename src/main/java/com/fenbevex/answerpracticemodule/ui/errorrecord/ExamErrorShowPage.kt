/*
 * Shows a record's wrong-answer topics with their analyses as a horizontal pager that moves one
 * topic at a time, and lets the user jump between topics. onCreate binds the layout and view
 * model, then initView sets up the title, adapter and pager and calls getExamTopicData, which
 * fills the list from the record's error list and scrolls to the first item. Full topic detail is
 * loaded only when needed: whenever a page becomes current (first load, a finished swipe, or an
 * EventBus jump message), its holder goes into currentTopicContentItemHolder. If that holder's
 * detail is null, getTopicDetailsInfo fetches it and changeShowData writes it into each holder
 * with the same id. The counter text views show the current position counted from one.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.databinding.ActivityExamRecordAnswerErrorShowBinding
import com.fenbevex.answerpracticemodule.javabeen.WrongTopicSetInfo
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnalystAnswerTopicExamAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentItemHolder
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

class ExamErrorShowPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamRecordAnswerErrorShowBinding? = null
    private var exercisesViewModel:ExercisesViewModel? = null
    private var analystAnswerTopicExamAdapter: AnalystAnswerTopicExamAdapter? = null
    /**
     * Holder of the page most recently made current; setDefaultValue, changeProgressText and
     * refreshTopicOtherProperty set it before they request its detail.
     */
    private var currentTopicContentItemHolder: ExamTopicContentItemHolder? = null
    /**
     * Record id from the intent; it keys the error-list request and the answer-sheet navigation,
     * and that navigation is skipped while it is empty.
     */
    private var recordId: String? = ""
    private var rollId: String? = ""
    private var titleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_record_answer_error_show)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling create on the factory directly gives a fresh instance rather than one kept in
        // the activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java)
        initView()
        // Paired with unregisterEventBus in onDestroy so onMessageEvent can receive jump messages
        // only while the page is alive.
        registerEventBus()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        // Each extra is copied only when it is non-empty, so a missing or empty extra leaves the
        // field at its initial empty string; values are read from getIntent() rather than the
        // parameter.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
    }

    private fun initView() {
        initRichTextCacheDir()
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        // An empty titleValue falls back to a fixed title text.
        if(!TextUtils.isEmpty(titleValue)){
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = titleValue
        }else{
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "\u9519\u9898\u89e3\u6790"
        }

        mDataBinding?.answerSheetLayout?.setOnClickListener {
            // Opens the answer sheet with the same title and record id; taps do nothing while
            // recordId is empty.
            if (!TextUtils.isEmpty(recordId)) {
                val bundle = Bundle()
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putString("KEY_ID_RECORD", recordId)
                RouteUtils.navigation(
                    "/needLoginExamPractice/ErrorAnswerSheetPage",
                    this@ExamErrorShowPage,
                    bundle,
                    false
                )
            }
        }

        analystAnswerTopicExamAdapter = AnalystAnswerTopicExamAdapter(this)
        analystAnswerTopicExamAdapter?.setChangeDarkMode(false)
        analystAnswerTopicExamAdapter?.setShowErrorCorrection(false)
        analystAnswerTopicExamAdapter?.setShowIdNumber(false)
        analystAnswerTopicExamAdapter?.setShowUsedTimeLayout(false)

        analystAnswerTopicExamAdapter?.setOnVideoTextItemClickCallBack { url, positionValue ->
            LogDebug.d("ClickCallBack1:$url")
            // Only a non-empty url is routed to the video player, passed under KEY_URL.
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", url)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    this@ExamErrorShowPage,
                    bundle,
                    false
                )

            }
        }

        analystAnswerTopicExamAdapter?.setOnPicsItemClickCallBack { url, positionValue ->
            LogDebug.d("ClickCallBack2:$url")
            // showPicDialog ignores empty urls, so this callback needs no check of its own.
            showPicDialog(url)
        }

        mDataBinding?.listRecyclerView?.adapter = analystAnswerTopicExamAdapter
        // A horizontal linear layout with a PagerSnapHelper snaps each topic to a full page, so
        // when scrolling settles the last completely visible item is the page on screen.
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        // When paging stops, update the counter and load the shown topic's details
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This position is computed on every state change but used only at idle; it is -1
                // when no item is fully visible, and that case is skipped.
                val lastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (-1 != lastVisibleItem!!) {
                        changeProgressText(lastVisibleItem)
                    }
                }
            }
        })
        getExamTopicData()
    }

    private fun getExamTopicData() {
        // The progress dialog is dismissed on each emission, unless the activity is already
        // finishing.
        showProgressDialog()
        exercisesViewModel?.getExamErrorTopicList(
            recordId
        )?.observe(this@ExamErrorShowPage) { it1 ->
            if (!isFinishing) {
                dismissProgressDialog()
                // Order matters: setProgressText resets the counter to 1, setShowData fills the
                // adapter, and only then can changePosition read item 0 from it and request that
                // item's detail.
                if ("000000" == it1?.code) {
                    setProgressText(it1?.info)
                    setShowData( it1?.info?.error_report)
                    changePosition(it1?.info)
                } else {
                    // One specific local error code gets a fixed toast; any other failure shows
                    // the server message. Both paths clear the list and show the error empty view.
                    if ("-000002" == it1?.errorCodeLocal) {
                        ToastUtils.show(this, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
                    } else {
                        ToastUtils.show(
                            this@ExamErrorShowPage,
                            it1?.msg
                        )
                    }
                    analystAnswerTopicExamAdapter?.setNewInstance(
                        ArrayList()
                    )
                    analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    private fun changePosition(warpData: WrongTopicSetInfo?) {
        setDefaultValue(warpData)
    }

    /**
     * Scrolls to the first page and loads its detail only when error_report has items; any
     * exception from the adapter lookup is swallowed.
     */
    private fun setDefaultValue(warpData: WrongTopicSetInfo?) {
        try {
            changeListPosition(0)
            if (warpData?.error_report != null && !warpData.error_report!!.isEmpty()) {
                currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(0)
                if (null == currentTopicContentItemHolder?.detail) {
                    getTopicDetailsInfo(
                        currentTopicContentItemHolder?.id,
                        currentTopicContentItemHolder?.idx_num
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * An empty id sends no request, and responses whose code is not "000000" are ignored, so the
     * page keeps its summary holder.
     */
    private fun getTopicDetailsInfo(id: String?,idx_num:String?) {
        if(!TextUtils.isEmpty(id)){
            exercisesViewModel?.getExamTopicSingleDetails(
                id,idx_num
            )?.observe(this@ExamErrorShowPage) { it ->
                if (!isFinishing) {
                    if ("000000" == it?.code) {
                        changeShowData(it?.info)
                    }
                }
            }
        }
    }

    /**
     * Matches by id across the whole adapter list; for example, if holders at positions 2 and 5
     * both have id "A", both receive the loaded detail. notifyDataSetChanged then redraws every
     * page.
     */
    private fun changeShowData(currentItem: ExamContentItem?) {
        try {
            if(!TextUtils.isEmpty(currentItem?.id)){
                if (analystAnswerTopicExamAdapter != null && !analystAnswerTopicExamAdapter!!.data.isNullOrEmpty()) {
                    analystAnswerTopicExamAdapter!!.data.forEach { commonAnswerSheetItemHolder ->
                        if (!TextUtils.isEmpty(currentItem?.id) && TextUtils.equals(
                                currentItem?.id,
                                commonAnswerSheetItemHolder?.id
                            )) {
                            commonAnswerSheetItemHolder?.detail = currentItem
                        }
                    }
                    analystAnswerTopicExamAdapter?.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun changeListPosition(position: Int) {
        try {
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        }catch (e:Exception){

        }
    }

    private fun setShowData(list:List<ExamTopicContentItemHolder>?){
        // A null or empty list installs the empty-state view instead of leaving stale pages.
        if (list.isNullOrEmpty()) {
            analystAnswerTopicExamAdapter?.setNewInstance(
                ArrayList()
            )
            analystAnswerTopicExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            analystAnswerTopicExamAdapter?.setList(list)
        }
    }

    /**
     * For example, error_num "12" sets "/12" and the counter "1", so the pair reads "1/12"; an
     * empty error_num clears the total.
     */
    private fun setProgressText(info: WrongTopicSetInfo?) {
        if (!TextUtils.isEmpty(info?.error_num)) {
            mDataBinding?.allPeriodsTextView?.text = "/" + info?.error_num
        } else {
            mDataBinding?.allPeriodsTextView?.text = ""
        }
        mDataBinding?.numberPeriodsTextView?.text = "1"
    }

    private fun showPicDialog(imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            val showDialog = ShowOnePicDialog(this)
            showDialog.setPicImageView(imageUrl)
            showDialog.show()
        }
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Called with a zero-based adapter index; an out-of-range getItem is caught and skips the
     * detail request.
     */
    private fun changeProgressText(lastVisibleItem: Int) {
        try {
            setShowNumberPeriods(lastVisibleItem)
            LogDebug.d("changeProgressText:" + lastVisibleItem)
            currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(lastVisibleItem)
            if (null == currentTopicContentItemHolder?.detail) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun setShowNumberPeriods(lastVisibleItem: Int) {
        if (lastVisibleItem >= 0) {
            try {
                // Converts the zero-based index to one-based text, for example index 4 shows "5".
                mDataBinding?.numberPeriodsTextView?.text = "" + (lastVisibleItem + 1)
            } catch (e: Exception) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases RichText resources started by initRichTextCacheDir before the EventBus
        // unregistration.
        recycleRichText()
        unregisterEventBus()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }
        // Only the message "changeErrorAnswerShowPagePosition" is handled: msg.position is the
        // adapter index to jump to and msg.positionValue the counter text to show.
        if ("changeErrorAnswerShowPagePosition" == msg?.message) {
            if (msg != null) {
                changeListPosition(msg.position, msg.positionValue)
                refreshTopicOtherProperty(msg.position)
            }
        }
    }

    /**
     * Unlike the swipe path, this does not update the counter; the counter comes from
     * positionValue in changeListPosition.
     */
    private fun refreshTopicOtherProperty(position: Int) {
        try {
            currentTopicContentItemHolder = analystAnswerTopicExamAdapter?.getItem(position)
            if (null == currentTopicContentItemHolder?.detail) {
                getTopicDetailsInfo(
                    currentTopicContentItemHolder?.id,
                    currentTopicContentItemHolder?.idx_num
                )
            }
        }catch (e:Exception){

        }
    }

    /**
     * Overload used for EventBus jumps; an empty positionValue leaves the counter text as it was,
     * while the list still scrolls to position.
     */
    private fun changeListPosition(position: Int, positionValue: String?) {
        try {
            if (!TextUtils.isEmpty(positionValue)) {
                mDataBinding?.numberPeriodsTextView?.text = positionValue
            }
            mDataBinding?.listRecyclerView?.scrollToPosition(position)
        }catch (e:Exception){

        }
    }
}
