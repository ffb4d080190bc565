/*
 * Shows one daily-question group from the wrong-answer book as a paged list, with the group's
 * title and its total wrong count above it. Intent extras give the id, type and title; onCreate
 * builds the binding and view models; initView wires the list, the pull-to-refresh and load-more
 * listeners, and the single list observer. onResume triggers the first page request only while the
 * adapter is empty, and reloads the count on every resume. Each list request goes through
 * ExercisesViewModel and its result comes back through the observer from subscribeList, which ends
 * the refresh or load state and either fills the list or shows an error. Tapping a row opens the
 * answer page for that record.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorDailyMoreBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter.ErrorDailyTopicPracticeMoreAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import java.util.ArrayList

/** 答题模块，错题管理，每日一题进入到具体的每日一题列表 */
class DailyErrorRecordSummaryMorePage : BaseLibActivity() {

    /**
     * Each of these stays "" unless its intent extra is non-empty; typeValue goes into every list
     * and count request and is forwarded to the answer page, and idValue is used only by the count
     * request.
     */
    private var idValue = ""
    private var typeValue = ""
    private var titleValue = ""


    /**
     * Built straight from the factory in onCreate, so they are new instances on each onCreate and
     * are not kept in the activity's ViewModelStore.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    private var errorRecordViewModel: ErrorRecordViewModel? = null

    private var errorDailyTopicPracticeMoreAdapter: ErrorDailyTopicPracticeMoreAdapter? = null

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads from the activity's own intent rather than the parameter, and keeps the "" default
        // when an extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE") ?: ""
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE") ?: ""
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idValue = getIntent()?.getStringExtra("KEY_ID") ?: ""
        }
        LogDebug.d("getIntentData:$typeValue")
    }
    private var mDataBinding: ActivityRecordErrorDailyMoreBinding? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this, com.fenbevex.answerpracticemodule.R.layout.activity_record_error_daily_more
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(ErrorRecordViewModel::class.java)
        initView()
    }

    private fun initView() {
        val titleBackImageView =
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (titleBackImageView != null) {
            titleBackImageView.setOnClickListener {
                finish()
            }
        }
        val titleCenterTextView =
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleCenterTextView != null) {
            titleCenterTextView.text = "错题本"
        }
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleValueTextView?.text = titleValue
        } else {
            mDataBinding?.titleValueTextView?.text = ""
        }

        // Only the tapped row's record is used; the position is ignored.
        errorDailyTopicPracticeMoreAdapter = ErrorDailyTopicPracticeMoreAdapter(this).apply {
            setOnItemClickCallBack(object : ErrorDailyTopicPracticeMoreAdapter.OnItemClickCallBack {
                override fun onClick(rowData: AnswerTopicRecordItem?, position: Int) {
                    openErrorRecordPracticeAnswerPage(rowData)
                }
            })
        }
        mDataBinding?.dataRecyclerView?.adapter = errorDailyTopicPracticeMoreAdapter
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mDataBinding?.dataRecyclerView?.layoutManager = recyclerViewLinearlayoutManager
        // 刷新与加载更多设置
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A pull-down reloads the first page and the total count, with the progress dialog and
        // failure toasts both off.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
            refreshTagNumber(false)
        }
        // isPullDown false asks for the next page, which setDataList appends instead of replacing
        // the list.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestList(false,false)
        }

        // The observer is registered here, before onResume, so the first result from
        // checkRequestData is not missed.
        subscribeList()
    }

    private fun openErrorRecordPracticeAnswerPage(answerTopicRecordItem: AnswerTopicRecordItem?) {
        // Rows with a null or empty id open nothing.
        answerTopicRecordItem?.id?.takeIf { !TextUtils.isEmpty(it) }?.let { id ->
            val bundle = Bundle()
            // Title plus the row's cont_time: title "A" with cont_time "T" gives "A T"; with an
            // empty title the result is " T", with a leading space.
            var titleValue1 = ""
            if (!TextUtils.isEmpty(titleValue)) {
                titleValue1 = "$titleValue"
            }
            if (!TextUtils.isEmpty(answerTopicRecordItem?.cont_time)) {
                titleValue1 = "$titleValue1 ${answerTopicRecordItem?.cont_time}"
            }
            bundle.putBoolean("KEY_IS_DAILYTOPIC", true)
            bundle.putString("KEY_ID_RECORD", id)
            bundle.putString("KEY_TITLE", titleValue1)
            bundle.putString("KEY_TYPE", typeValue)
            RouteUtils.navigation(
                "/needLoginExamPractice/errorRecordPracticeAnswerPage", this, bundle,false
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // A return from the answer page keeps the loaded list, because a request is sent only
        // while the list is empty, but the count is refreshed every time.
        checkRequestData()
        refreshTagNumber(false)
    }

    /** 检查是否需要网络请求数据*/
    private fun checkRequestData() {
        if (errorDailyTopicPracticeMoreAdapter?.data?.isEmpty() == true) {
            //请求网络数据
            refreshList(false)
        }
    }

    /** 刷新标签的数量 */
    private fun refreshTagNumber(isShowToast:Boolean){
        // Both callers pass isShowToast false, so a failed count request changes nothing on
        // screen.
        errorRecordViewModel?.geWrongNoteTagNumber(
            idValue, typeValue, "errorlog"
        )?.observe(this){
            if (isFinishing) return@observe
            if ("000000" == it?.code) {
                if (!TextUtils.isEmpty(it?.info)) {
                    // For example, info "12" shows as "共12道"; an empty info clears the text.
                    mDataBinding?.totalWrongTextView?.text = "共" + (it?.info ?: "") + "道"
                } else {
                    mDataBinding?.totalWrongTextView?.text = ""
                }
            } else {
                if (isShowToast){
                    // 服务异常，就直接显示服务异常
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /** 订阅列表数据 */
    private fun subscribeList() {
        // 注册订阅
        exercisesViewModel?.getErrorDailyTopicRecordResult()?.observe(this) {
            if (isFinishing) return@observe
            // The dialog is dismissed only when the result carries isShowProgressDialog true,
            // which requestList passes through from its own flag.
            if (it?.isShowProgressDialog == true) {
                dismissProgressDialog()
            }
            // Both states are ended before the result is handled, so the spinners stop on failure
            // as well as on success.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            // "000000" marks success; any other code shows the error view in place of the list,
            // except on a failed load-more, which keeps the pages already shown.
            if ("000000" == it?.code) {
                setDataList(it)
            } else {
                // 服务异常，就直接显示服务异常
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(this@DailyErrorRecordSummaryMorePage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@DailyErrorRecordSummaryMorePage, it?.msg)
                }
                if (it?.isPullDown != false) {
                    errorDailyTopicPracticeMoreAdapter?.setNewInstance(ArrayList())
                    errorDailyTopicPracticeMoreAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    /** 设置列表数据 */
    private fun setDataList(it: AnswerTopicRecordResult?) {
        // A null result falls into the load-more branch, where its null info disables load-more
        // and adds the end footer.
        if (it != null && it.isPullDown) {
            if (it?.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                errorDailyTopicPracticeMoreAdapter?.setNewInstance(ArrayList())
                errorDailyTopicPracticeMoreAdapter?.setEmptyView(com.fenbevex.answerpracticemodule.R.layout.view_empty_record)
            } else {
                // Pages hold up to 30 items, so a shorter page is the last one: a first page of 30
                // keeps load-more on; a second page of 12 is appended, gets the end footer and
                // turns load-more off.
                if (it?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                errorDailyTopicPracticeMoreAdapter?.setList(it?.info)
            }
        } else {
            // An empty load-more page only marks the end, keeping what is already shown.
            if (it?.info.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (it?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                errorDailyTopicPracticeMoreAdapter?.addData(it?.info!!)
            }
        }
    }

    /** 设置底部提示布局*/
    private fun setFooterView() {
        // The RecyclerView is passed only for layout params; attachToRoot false leaves the adapter
        // to add the view.
        val footerView = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.dataRecyclerView, false
        )
        errorDailyTopicPracticeMoreAdapter?.addFooterView(footerView, 0)
    }

    /** 刷新列表数据 */
    private fun refreshList(showProgressDialog: Boolean) {
        // Undoes the end-of-list state left by setDataList, with load-more back on and footers
        // removed, before the first page is fetched again.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        errorDailyTopicPracticeMoreAdapter?.removeAllFooterView()
        requestList(true,showProgressDialog)
    }
    /** 请求列表数据 */
    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // Nothing is returned here; the outcome arrives through the observer registered in
        // subscribeList.
        exercisesViewModel?.getErrorDailyTopicRecordList(
            isPullDown,showProgressDialog, typeValue
        )
    }

}
