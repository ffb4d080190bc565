/*
 * Shows a paged, pull-to-refresh list of AnswerTopicRecordItem rows that ExercisesViewModel
 * fetches for the current typeKey, and opens a detail route when a row is tapped. onCreate builds
 * the view model, onCreateView inflates the binding, and initView wires the adapter, refresh
 * listeners and the single result observer. Refresh and load-more both go through requestList, and
 * the observer either passes a successful result to setDataList or shows an error. The adapter's
 * rows, its footer and the refresh layout's load-more flag are the shared paging state: a short
 * page turns load-more off and adds an end footer, and refreshList turns it back on and removes
 * all footers.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.FragmentDailyPracticeErrorBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.adapter.ErrorDailyTopicPracticeAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ErrorDailyPracticeFragment : BaseLibFragment() {
    private var errorDailyTopicPracticeAdapter: ErrorDailyTopicPracticeAdapter? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var mDataBinding: FragmentDailyPracticeErrorBinding? = null
    /**
     * Read at each request rather than captured once, so setTypeKeyValue must be called before the
     * first resume for the first page to use it.
     */
    private var typeKey = ""
    private var typeId = ""
    private var nameValue = ""
    private var isItVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create on the factory builds a new instance directly instead of going through
        // ViewModelProvider.get, so it is not kept in a ViewModelStore and each onCreate gets a
        // fresh one.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(ExercisesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_daily_practice_error,
            container,
            false
        )
        // Must run after the binding is assigned, since every view it configures is reached
        // through mDataBinding.
        initView()
        return mDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        checkRequestData()
    }

    private fun checkRequestData() {
        // Loads only when the adapter exists and has no rows, so resuming over a filled list keeps
        // it, while a list emptied by a failed refresh is retried on the next resume.
        if (errorDailyTopicPracticeAdapter?.data != null && errorDailyTopicPracticeAdapter?.data?.isEmpty() == true) {
            refreshList(false)
        }
    }

    fun setTypeKeyValue(typeKeyValue: String) {
        typeKey = typeKeyValue
    }

    fun setTypeIdValue(typeIdValue: String) {
        typeId = typeIdValue
    }

    fun setNameValue(name: String) {
        nameValue = name
    }


    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    private fun initView() {
        errorDailyTopicPracticeAdapter = ErrorDailyTopicPracticeAdapter(
            mContext
        )
        // The position argument is ignored and only the tapped item is forwarded.
        errorDailyTopicPracticeAdapter!!.setOnItemClickCallBack(object :
            ErrorDailyTopicPracticeAdapter.OnItemClickCallBack {
            override fun onClick(answerTopicRecordItem: AnswerTopicRecordItem, position: Int) {
                openDetails(answerTopicRecordItem)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = errorDailyTopicPracticeAdapter
        val recyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(mContext)
        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL)
        mDataBinding?.dataRecyclerView?.layoutManager = recyclerViewLinearlayoutManager
        mDataBinding?.refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Pull-down restarts from the first page without a dialog, resetting load-more and
            // footers through refreshList.
            setOnRefreshListener { refreshLayout: RefreshLayout ->
                refreshList(
                    false
                )
            }
            // Load-more asks for the next page with isPullDown false, which setDataList later
            // treats as an append.
            setOnLoadMoreListener { refreshLayout: RefreshLayout ->
                requestList(
                    false,
                    false
                )
            }
        }
        subscribeList()
    }

    private fun openDetails(answerTopicRecordItem: AnswerTopicRecordItem?) {
        // Rows with a null or empty id are not opened; otherwise the id travels in the bundle
        // under KEY_ID.
        if (!TextUtils.isEmpty(answerTopicRecordItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", answerTopicRecordItem?.id)
            RouteUtils.navigation(
                "/needLoginExamPractice/dailyPracticeErrorListPage",
                mContext,
                bundle,
                false
            )
        }
    }

    private fun subscribeList() {
        exercisesViewModel?.getErrorDailyTopicRecordResult()?.observe(
            viewLifecycleOwner
        ) { answerTopicRecordResultr: AnswerTopicRecordResult? ->
            if (!isAdded) {
                return@observe
            }
            // Dismisses only when the result reports that a dialog was shown, matching
            // requestList, which shows one only for showProgressDialog true.
            if (answerTopicRecordResultr != null && answerTopicRecordResultr.isShowProgressDialog) {
                dismissProgressDialog()
            }
            // Whichever indicator started the request is stopped before the result is applied, on
            // success and failure alike.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            // Any code other than "000000", including a null result, clears the list and shows the
            // error view, except on a failed load-more, which keeps the pages already loaded.
            if ("000000" == answerTopicRecordResultr?.code) {
                setDataList(answerTopicRecordResultr)
            } else {
                // This local error code gets a fixed message, and every other failure shows the
                // msg carried by the result.
                if ("-000002" == answerTopicRecordResultr?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
                } else {
                    ToastUtils.show(mActivity, answerTopicRecordResultr?.msg)
                }
                // isPullDown != false holds for a null result as well as a pull-down one; for
                // example, a failed load-more with isPullDown false leaves the list as it is.
                if (errorDailyTopicPracticeAdapter != null && answerTopicRecordResultr?.isPullDown != false) {
                    errorDailyTopicPracticeAdapter!!.setNewInstance(ArrayList())
                }
                if (errorDailyTopicPracticeAdapter != null && answerTopicRecordResultr?.isPullDown != false) {
                    errorDailyTopicPracticeAdapter!!.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    private fun setDataList(answerTopicRecordResult: AnswerTopicRecordResult?) {
        // A pull-down result replaces the whole list, while an empty first page clears the rows,
        // shows the empty-record view and disables load-more.
        if (answerTopicRecordResult != null && answerTopicRecordResult.isPullDown) {
            if (!answerTopicRecordResult.info.isNullOrEmpty()) {
                // fewer than a full page of 30 means there is no more data
                if (answerTopicRecordResult.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // setList replaces the earlier rows rather than adding to them.
                errorDailyTopicPracticeAdapter?.setList(answerTopicRecordResult.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                if (errorDailyTopicPracticeAdapter != null) {
                    errorDailyTopicPracticeAdapter!!.setNewInstance(ArrayList())
                }
                if (errorDailyTopicPracticeAdapter != null) {
                    errorDailyTopicPracticeAdapter!!.setEmptyView(R.layout.view_empty_record)
                }
            }
        } else {
            // A load-more page reaching an adapter with no rows, such as one replayed to a
            // recreated view, is dropped so the resume check reloads from the first page.
            if (errorDailyTopicPracticeAdapter?.data.isNullOrEmpty()) {
                return
            }
            // A non-empty page is appended after the existing rows, and a short page also ends
            // paging.
            if (answerTopicRecordResult != null && !answerTopicRecordResult.info.isNullOrEmpty()) {
                if (answerTopicRecordResult.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                errorDailyTopicPracticeAdapter?.addData(answerTopicRecordResult.info!!)
            } else {
                // An empty or null load-more page means the end was reached exactly on the
                // previous page.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView() {
        // The RecyclerView is passed only to give the footer layout params; it is not attached
        // here.
        val footView = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.dataRecyclerView,
            false
        )
        //set Footer view
        errorDailyTopicPracticeAdapter?.addFooterView(footView, 0)
    }

    /**
     * Undoes the end-of-list state left by setDataList before asking again for the first page.
     */
    private fun refreshList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        errorDailyTopicPracticeAdapter?.removeAllFooterView()
        requestList(true, showProgressDialog)
    }

    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // isPullDown is also read back from the result's isPullDown in setDataList to choose
        // between replacing and appending.
        exercisesViewModel?.getErrorDailyTopicRecordList(
            isPullDown,
            showProgressDialog,
            typeKey
        )
    }

}
