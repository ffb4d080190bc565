/*
 * Shows the user's practice records as a paged, pull-to-refresh list backed by ExercisesViewModel.
 * A refresh or the first load asks for page one with isPullDown true. Load-more asks for the next
 * page with isPullDown false. Every response arrives through one LiveData observer, which stops
 * the refresh or load spinner and then replaces or appends rows based on the result's isPullDown
 * flag. A page of fewer than 30 rows ends paging and adds an end footer, and refreshList undoes
 * that. Tapping an exam or practice record routes to the answer page with that record's
 * identifiers.
 */
package com.fenbevex.answerpracticemodule.ui.practicerecord

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordPracticeBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.practicerecord.adapter.AnswerTopicRecordAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class PracticeRecordPage : BaseLibActivity() {

    private var mDataBinding: ActivityRecordPracticeBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var answerTopicRecordAdapter: AnswerTopicRecordAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_record_practice)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling the factory's create directly builds a new view model instance on every
        // onCreate, not one kept in the activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        initView()
    }

    private fun initView() {

        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "做题记录"

        answerTopicRecordAdapter = AnswerTopicRecordAdapter(this)
        answerTopicRecordAdapter?.setOnItemClickCallBack(object : AnswerTopicRecordAdapter.OnItemClickCallBack {
            override fun onClick(answerTopicRecordItem: AnswerTopicRecordItem?, position: Int) {
                openDetails(answerTopicRecordItem)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = answerTopicRecordAdapter

        val linearlayoutManager = RecyclerViewLinearlayoutManager(this)
        linearlayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = linearlayoutManager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)//是否启用下拉刷新功能
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)//是否启用上拉加载功能
        // A pull-down refresh reloads page one without the blocking progress dialog, because the
        // layout's own spinner is showing.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestList(false, false)
        }
        // The observer is registered before the first request is sent. Only this initial load
        // shows the progress dialog.
        subscribeList()
        refreshList(true)
    }

    private fun openDetails(answerTopicRecordItem: AnswerTopicRecordItem?) {
        // Records whose menu_type is anything other than "exam" or "prac", including a null item,
        // are ignored on tap.
        if ("exam" == answerTopicRecordItem?.menu_type || "prac" == answerTopicRecordItem?.menu_type) {
            val bundle = Bundle()
            bundle.putString("KEY_KEY", answerTopicRecordItem?.exam_type)
            bundle.putString("KEY_TITLE", answerTopicRecordItem?.roll_name)
            bundle.putString("KEY_ID", answerTopicRecordItem?.roll_id)
            bundle.putString("KEY_QUEST_TYPE", answerTopicRecordItem?.quest_type)
            RouteUtils.navigation("/needLoginExamPractice/AnswerPage", this, bundle, false)
        }
    }

    private fun subscribeList() {
        exercisesViewModel?.getAnswerTopicRecordResult()?.observe(this) {
            if (!isFinishing) {
                // The dialog is dismissed only when the result says one was shown. This matches
                // requestList, which shows a dialog only when showProgressDialog is true.
                if (it?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }
                // Whichever gesture started the request, its spinner is stopped before the rows
                // change.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                // "000000" is the success code. Any other result of a first page clears the list
                // and shows the error view; a failed load-more keeps the rows already shown.
                if ("000000" == it?.code) {
                    setDataList(it)
                } else {
                    // The local error code "-000002" gets a fixed "server busy" toast, while other
                    // failures show the message from the result.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                    // The check is true for a first-page result and also when the flag or the
                    // whole result is null.
                    if (it?.isPullDown != false) {
                        answerTopicRecordAdapter?.setNewInstance(mutableListOf())
                        answerTopicRecordAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    /**
     * For example, a first page of 12 rows replaces the list, disables load-more and adds the end
     * footer, while 30 rows leave load-more enabled. An empty first page shows the empty-record
     * view. An empty later page only disables load-more and adds the footer, keeping existing
     * rows.
     */
    private fun setDataList(it: AnswerTopicRecordResult?) {
        if (it?.isPullDown == true) {
            if (it?.info?.isNotEmpty() == true) {
                if (it?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                answerTopicRecordAdapter?.setList(it?.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                answerTopicRecordAdapter?.setNewInstance(mutableListOf())
                answerTopicRecordAdapter?.setEmptyView(R.layout.view_empty_record)
            }
        } else {
            if (it?.info?.isNotEmpty() == true) {
                if (it?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                answerTopicRecordAdapter?.addData(it?.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView() {
        val inflater = layoutInflater
        val messageF: View =
                inflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.dataRecyclerView, false)
        // The footer is inserted at index 0 of the adapter's footer area.
        answerTopicRecordAdapter?.addFooterView(messageF, 0)
    }

    /**
     * This re-enables load-more and removes any end footer left by an earlier short page, so
     * paging can start again from page one.
     */
    private fun refreshList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        answerTopicRecordAdapter?.removeAllFooterView()
        requestList(true, showProgressDialog)
    }


    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // Both flags are forwarded, and the observer later reads isPullDown and
        // isShowProgressDialog on the result to decide between replacing and appending and whether
        // to dismiss the dialog.
        exercisesViewModel?.getAnswerTopicRecordList(isPullDown, showProgressDialog)
    }

}
