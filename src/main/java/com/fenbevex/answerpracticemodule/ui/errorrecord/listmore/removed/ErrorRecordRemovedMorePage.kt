package com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.removed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityRecordErrorRemovedMoreBinding
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordItem
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicMovedRecordResult
import com.fenbevex.answerpracticemodule.ui.errorrecord.data.ErrorRecordViewModel
import com.fenbevex.answerpracticemodule.ui.errorrecord.listmore.adapter.MovedErrorExamTopicMoreAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * 被移除的错题列表更多页面
 */
class ErrorRecordRemovedMorePage : BaseLibActivity() {

    /**
     * Stays null until onCreate inflates the layout, so every use below goes through a safe call.
     */
    private var mDataBinding: ActivityRecordErrorRemovedMoreBinding? = null
    private var errorRecordViewModel: ErrorRecordViewModel? = null
    private var movedErrorExamTopicMoreAdapter: MovedErrorExamTopicMoreAdapter? = null
    /**
     * These three start empty, and getIntentData replaces each one only when its extra is
     * non-empty, so a missing extra leaves "".
     */
    private var idValue: String? = ""
    private var typeValue: String? = ""
    private var titleValue: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_record_error_removed_more)
        // 状态栏字体颜色为黑色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The factory's create builds a new instance on each call and does not put it in this
        // activity's ViewModelStore, so it is not carried across a recreation.
        errorRecordViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ErrorRecordViewModel::class.java)

        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "错题本"

        // The header shows the KEY_TITLE extra as given, or nothing when it is empty.
        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleValueTextView?.text = titleValue
        } else {
            mDataBinding?.titleValueTextView?.text = ""
        }

        movedErrorExamTopicMoreAdapter = MovedErrorExamTopicMoreAdapter(this)
        // A row tap sends its record to openRemovedErrorRecordPage; the position is not used.
        movedErrorExamTopicMoreAdapter?.setOnItemClickCallBack(object : MovedErrorExamTopicMoreAdapter.OnItemClickCallBack {
            override fun onClick(listRecordItem: AnswerTopicMovedRecordItem, position: Int) {
                openRemovedErrorRecordPage(listRecordItem)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = movedErrorExamTopicMoreAdapter
        val answerOptionItemManager = RecyclerViewLinearlayoutManager(this)
        answerOptionItemManager.orientation = RecyclerViewLinearlayoutManager.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = answerOptionItemManager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)

        // Pull-down resets paging through refreshList and also reloads the count label, because
        // both can change after a reload.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
            // 刷新标签栏目的数据
            refreshTagNumber(false)
        }

        // Load-more asks for the next page without a dialog; the result arrives on the same
        // observer as a refresh.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestList(false, false)
        }

        // Only one observer is registered here, and it handles the results of both refresh and
        // load-more.
        subscribeList()
    }

    /**
     * 打开记录页面
     */
    private fun openRemovedErrorRecordPage(answerTopicMovedRecordItem: AnswerTopicMovedRecordItem?) {
        // Items without an id open nothing.
        if (!TextUtils.isEmpty(answerTopicMovedRecordItem?.id)) {
            val bundle = Bundle()
            // The child title is the page title joined to the roll name with no separator, e.g.
            // "数学" and "第一卷" give "数学第一卷"; an empty part is skipped.
            var titleStr = ""
            if (!TextUtils.isEmpty(titleValue)) {
                titleStr += titleValue
            }
            if (!TextUtils.isEmpty(answerTopicMovedRecordItem?.roll_name)) {
                titleStr += answerTopicMovedRecordItem?.roll_name
            }
            // The record id, the combined title and this page's type are passed on, keyed as the
            // detail route reads them.
            bundle.putString("KEY_ID_RECORD", answerTopicMovedRecordItem?.id)
            bundle.putString("KEY_TITLE", titleStr)
            bundle.putString("KEY_TYPE", typeValue)
            RouteUtils.navigation("/needLoginExamPractice/errorRemovedRecordPage", this, bundle, false)
        }
    }

    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        // Each value is read from getIntent(), and a blank extra keeps the current value.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE"))) {
            typeValue = getIntent()?.getStringExtra("KEY_TYPE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            idValue = getIntent()?.getStringExtra("KEY_ID")
        }
        LogDebug.d("getIntentData:$typeValue")
    }

    override fun onResume() {
        super.onResume()
        // This reloads the list only while it is empty, so coming back from a detail page keeps a
        // filled list, but the count is fetched on every resume.
        checkRequestData()
        // 刷新标签栏目的数据
        refreshTagNumber(false)
    }

    /**
     * 刷新错题数量
     */
    private fun refreshTagNumber(isShowToast: Boolean) {
        // This fetches the count for idValue and typeValue with the fixed "rightoutlog" argument,
        // and observes the LiveData that the call returns.
        val beanLiveData = errorRecordViewModel?.geWrongNoteTagNumber(idValue, typeValue, "rightoutlog")
        beanLiveData?.observe(this as LifecycleOwner, androidx.lifecycle.Observer { value: BaseResultInfoString? ->
            if (!isFinishing) {
                // On success, info is shown as the count, e.g. info "12" gives "共12道"; an empty
                // info clears the label.
                if ("000000" == value?.code) {
                    if (!TextUtils.isEmpty(value?.info)) {
                        mDataBinding?.totalWrongTextView?.text = "共" + value?.info + "道"
                    } else {
                        mDataBinding?.totalWrongTextView?.text = ""
                    }
                } else {
                    // Failures stay silent unless the caller asks for a toast; "-000002" gets a
                    // generic server message and any other code shows the server msg.
                    if (isShowToast) {
                        if ("-000002" == value?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, value?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * 检查请求数据
     */
    private fun checkRequestData() {
        // A null adapter or a non-empty list skips the request; only an existing, empty list
        // starts a refresh.
        val datas = movedErrorExamTopicMoreAdapter?.data
        if (datas != null && datas.isEmpty()) {
            refreshList(false)
        }
    }

    //region 记录数据的监听
    /**
     * 订阅列表
     */
    private fun subscribeList() {
        // Refresh and load-more results come through this one LiveData and are told apart by
        // isPullDown.
        val beanLiveData = errorRecordViewModel?.getMovedErrorTopicRecordResult()
        beanLiveData?.observe(this as LifecycleOwner, androidx.lifecycle.Observer { value: AnswerTopicMovedRecordResult? ->
            if (!isFinishing) {
                if (value != null) {
                    // The dialog is dismissed only when the result says one was shown, matching
                    // the showProgressDialog flag that requestList passes on.
                    if (value.isShowProgressDialog) {
                        dismissProgressDialog()
                    }
                }

                // Both spinners are stopped whatever the outcome, so a failed request does not
                // leave the layout stuck refreshing or loading.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                // Only "000000" counts as success; any other code, or a null value, takes the
                // error path.
                if ("000000" == value?.code) {
                    setDataList(value)
                } else {
                    // 判断异常
                    if ("-000002" == value?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, value?.msg)
                    }
                    // On a failed refresh the list is cleared and the error layout is shown; a
                    // failed load-more keeps the pages already shown.
                    if (value?.isPullDown != false) {
                        // A null value also reaches this branch, because `!= false` is true for
                        // null.
                        movedErrorExamTopicMoreAdapter?.setNewInstance(mutableListOf<AnswerTopicMovedRecordItem>())
                        movedErrorExamTopicMoreAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        })
    }

    /**
     * 数据列表
     */
    private fun setDataList(value: AnswerTopicMovedRecordResult?) {
        // A pull-down result replaces the list, while any other result is added to its end.
        if (value != null && value.isPullDown) {
            if (value?.info != null && value?.info?.isNotEmpty() == true) {
                // A page with fewer than 30 items is taken as the last one: e.g. a refresh with 12
                // items turns off load-more, adds the end footer and shows the 12, while 30 items
                // keep load-more on.
                if (value.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                movedErrorExamTopicMoreAdapter?.setList(value?.info)
            } else {
                // An empty first page turns off load-more and shows the empty-record layout
                // instead of the error layout.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                movedErrorExamTopicMoreAdapter?.setNewInstance(mutableListOf<AnswerTopicMovedRecordItem>())
                movedErrorExamTopicMoreAdapter?.setEmptyView(R.layout.view_empty_record)
            }
        } else {
            if (value?.info != null && value?.info?.isNotEmpty() == true) {
                if (value?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                if (movedErrorExamTopicMoreAdapter != null) {
                    // Appended items keep the pages already loaded; the footer added above marks
                    // the end when this page was short.
                    movedErrorExamTopicMoreAdapter?.addData(value?.info!!)
                }
            } else {
                // An empty load-more page ends paging with the footer and leaves the list
                // unchanged.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }
    //endregion

    private fun setFooterView() {
        // The footer is inflated against the RecyclerView for its layout params but not attached,
        // because the adapter adds it as a footer.
        val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.dataRecyclerView as ViewGroup?, false)
        movedErrorExamTopicMoreAdapter?.addFooterView(footerView, 0)
    }

    //region 列表网络请求
    private fun refreshList(showProgressDialog: Boolean) {
        // Load-more is turned back on and the end footer removed before page one is requested, so
        // an earlier end state does not carry over after a refresh.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        movedErrorExamTopicMoreAdapter?.removeAllFooterView()
        requestList(true, showProgressDialog)
    }

    /**
     * 请求错题列表
     */
    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // The ViewModel does the paging; the result is delivered to the observer set up in
        // subscribeList, not returned here.
        errorRecordViewModel?.getMovedErrorTopicRecordList(isPullDown, showProgressDialog, typeValue)
    }
    //endregion

}
