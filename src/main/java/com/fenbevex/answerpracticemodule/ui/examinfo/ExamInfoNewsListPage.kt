/*
 * Shows a paged list of exam info articles and opens an article's details page when a row is
 * tapped. onCreate binds the layout, builds the ViewModel and calls initView, which wires the
 * adapter and the refresh layout, subscribes to the ViewModel's list LiveData and then requests
 * the first page. Refresh and load-more both go through requestNewsList, and every result comes
 * back only through the observer. The observer stops any running refresh or load animation and
 * passes success results to setResultInfo. There a pull-down result replaces the rows, any other
 * result appends them, and a page shorter than 30 rows ends paging with a footer.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoNewslistBinding
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ArticlesItem
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoNewsList
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoArticleAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * @description 考试资讯文章列表
 *
 */
class ExamInfoNewsListPage : BaseLibActivity() {
    private var mDataBinding: ActivityExaminfoNewslistBinding? = null
    private var examInfoViewModel: ExamInfoViewModel? = null
    private var examInfoArticleAdapter: ExamInfoArticleAdapter? = null
    /**
     * Time in milliseconds of the last accepted row tap; it starts at 0, so the first tap always
     * passes the 600 ms check in openArticleDetails.
     */
    private var clickOpenTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_examinfo_newslist)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // create() on the factory builds a new instance each time and does not keep it in this
        // activity's ViewModelStore, so a recreated activity gets a fresh ViewModel and
        // repository.
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExamInfoViewModel::class.java
        )
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener { v: View? -> finish() }
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "考试资讯"
        }
        examInfoArticleAdapter =
            ExamInfoArticleAdapter(this@ExamInfoNewsListPage)
        mDataBinding?.listRecyclerView?.adapter = examInfoArticleAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(this@ExamInfoNewsListPage).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager

        examInfoArticleAdapter?.setOnItemClickCallBack { listItem, _ ->
            openArticleDetails(listItem)
        }

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A pull-to-refresh passes false because the refresh header already shows progress, so no
        // dialog is needed.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
        }
        // Load-more sends isPullDown false, so setResultInfo appends the returned rows instead of
        // replacing them.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestNewsList(false, false)
        }
        // The observer is registered before the first request; LiveData delivers to it only while
        // the activity is at least started.
        subscribeNewsListResult()
        refreshList(true)
    }

    private fun openArticleDetails(listItem: ArticlesItem?) {
        // Drops taps within 600 ms of the last accepted one: taps at 1000, 1500 and 1700 ms open
        // only on 1000 and 1700.
        if (System.currentTimeMillis() - clickOpenTime > 600) {
            clickOpenTime = System.currentTimeMillis()
            val id = listItem?.id
            // A null or empty id opens nothing, but the tap has already reset clickOpenTime.
            if (!TextUtils.isEmpty(id)) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_ID", id)
                RouteUtils.navigation(
                    "/needLoginExamPractice/examInfoNewsDetailsPage", this, bundle, false
                )
            }
        }
    }

    /**
     * A previous short page may have added the end footer and disabled load-more, so both are
     * undone before requesting again with isPullDown true.
     */
    private fun refreshList(showProgressDialog: Boolean) {
        examInfoArticleAdapter?.apply {
            removeAllFooterView()
        }
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        requestNewsList(true, showProgressDialog)
    }

    /**
     * 获取文章列表
     */
    private fun requestNewsList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // The dialog is closed by the observer only when the result's isShowProgressDialog is
        // true, so this flag must come back on the result.
        if (showProgressDialog) {
            showProgressDialog()
        }
        examInfoViewModel?.getExamInfoNewsList(isPullDown, showProgressDialog)
    }

    private fun subscribeNewsListResult() {
        examInfoViewModel?.getExamInfoNewsListResult()?.observe(this) { listResult: ExamInfoNewsList? ->
            if (isFinishing) {
                return@observe
            }
            if (listResult?.isShowProgressDialog == true) {
                dismissProgressDialog()
            }
            // Both gestures are checked, so whichever one started the request has its animation
            // stopped.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            // Only code "000000" goes to setResultInfo. A null result goes to the error branch,
            // shows its null msg, and, because null != false, clears the list.
            if ("000000" == listResult?.code) {
                setResultInfo(listResult)
            } else {
                // For this local error code, a fixed message is shown instead of the server's msg.
                if ("-000002" == listResult?.errorCodeLocal) {
                    ToastUtils.show(this@ExamInfoNewsListPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@ExamInfoNewsListPage, listResult?.msg)
                }
                // A non-success refresh result replaces the list with an empty one and the error
                // view; a failed load-more keeps the rows already loaded.
                if (listResult?.isPullDown != false) {
                    examInfoArticleAdapter?.apply {
                        setNewInstance(ArrayList())
                        setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    /**
     * 设置结果列表
     *
     * @param result 返回的结果
     */
    private fun setResultInfo(result: ExamInfoNewsList?) {
        // A null result falls into the else branch, where it disables load-more and adds the
        // footer without changing rows.
        if (result != null && result.isPullDown) {
            if (result?.info == null || result?.info?.isEmpty() == true) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                examInfoArticleAdapter?.apply {
                    setNewInstance(ArrayList())
                    setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
                }
            } else {
                // Fewer than 30 rows means there is no further page: for example, 12 rows stop
                // paging. Exactly 30 rows keep load-more on, and an empty next page then ends
                // paging in the branch below.
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }

                examInfoArticleAdapter?.apply {
                    // setList replaces all rows, so the rows from before the refresh are dropped.
                    setList(result?.info)
                }
            }
        } else {
            if (result?.info == null || result.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
                return
            }
            if (result.info!!.size < 30) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }

            examInfoArticleAdapter?.apply {
                // Appends after the existing rows. The footer added above, if any, stays after
                // them.
                addData(result.info!!)
            }
        }
    }

    private fun setFooterView() {
        val view = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end_background_none,
            mDataBinding?.listRecyclerView,
            false
        )
        // Adds the footer at index 0 of the footer area. refreshList removes every footer before
        // the next refresh.
        examInfoArticleAdapter?.addFooterView(view, 0)
        notifyLastItemChanged()
    }

    private fun notifyLastItemChanged() {
        try {
            // With no data, itemCount - 2 could be negative (footer only gives -1), so it returns
            // early.
            if (examInfoArticleAdapter == null || null == examInfoArticleAdapter?.data
                || examInfoArticleAdapter?.data!!.isEmpty()
            ) {
                return
            }
            examInfoArticleAdapter?.let {
                // With one footer and no header, itemCount - 2 is the last data row: 12 rows plus
                // a footer give 13, so row 11 is rebound. Any exception is only printed.
                it.notifyItemChanged(it.itemCount - 2);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
