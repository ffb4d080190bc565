/*
 * Shows the user's error-correction records as a paged list, with pull-to-refresh and load-more.
 * Every request goes to the view model through requestErrorCorrectionList, and the answer comes
 * back on the observed LiveData, where the observer stops the spinners and either fills the
 * adapter or shows an error view. Refresh and load-more share two pieces of state: the refresh
 * layout's load-more switch and the adapter's end-of-list footer. A refresh turns load-more back
 * on and removes the footer before asking for page one. A page shorter than 30 items is taken as
 * the last page.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorCorrectionListBinding
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionListResult
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

class ErrorCorrectionListPage : BaseLibActivity(), View.OnClickListener {

    private var mDataBinding: ActivityErrorCorrectionListBinding? = null

    private var errorCorrectionViewModel: ErrorCorrectionViewModel? = null
    private var errorCorrectionAdapter: ErrorCorrectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create() builds a new instance each time onCreate runs, instead of taking one from the
        // activity's ViewModelStore.
        errorCorrectionViewModel = ViewModelProvider
            .AndroidViewModelFactory(application).create(ErrorCorrectionViewModel::class.java)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_error_correction_list)

        //设置状态栏颜色和状态栏字体颜色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Runs before initView, which starts the first request. Any setup exception is swallowed
        // so the page still opens.
        initRichTextCacheDir()
        initView()
    }

    private fun initRichTextCacheDir() {
        try {
            RichText.initCacheDir(this)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases RichText's resources when the page is destroyed. Exceptions are ignored, as
        // they are at setup.
        recycleRichText()
    }

    private fun recycleRichText() {
        try {
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        val titleBackImageView =
            findViewById<View>(com.fenbevex.baselibmodule.R.id.titleBackImageView) as AppCompatImageView?
        if (titleBackImageView != null) {
            titleBackImageView.setOnClickListener { finish() }
        }
        val titleCenterTextView =
            findViewById<View>(com.fenbevex.baselibmodule.R.id.titleCenterTextView) as AppCompatTextView?
        if (titleCenterTextView != null) {
            titleCenterTextView.text = "纠错记录"
        }
        errorCorrectionAdapter = ErrorCorrectionAdapter(this)
        // A tap on an item opens the topic detail page only when it has a non-empty topic_id. The
        // id is passed under "KEY_ID".
        errorCorrectionAdapter!!.setOnItemClickCallBack { data, _ ->
            if (!TextUtils.isEmpty(data?.topic_id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", data?.topic_id)
                RouteUtils.navigation(
                    "/needLoginExamPractice/errorCorrectionTopicDetailsPage",
                    this,
                    bundle,
                    false
                )
            }
        }
        mDataBinding?.recyclerView?.adapter = errorCorrectionAdapter
        val manager = RecyclerViewLinearlayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mDataBinding?.recyclerView?.layoutManager = manager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A pull-down goes through refreshErrorCorrectionList(false), so the footer and load-more
        // switch are reset without showing a progress dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            refreshErrorCorrectionList(false)
        }
        // Load-more passes isPullDown = false. That flag tells the observer to append the new
        // items rather than replace the list.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            requestErrorCorrectionList(
                isPullDown = false,
                showProgressDialog = false
            )
        }

        //订阅错题纠错列表数据
        subscribeErrorCorrectionList()

        //默认请求错题纠错列表
        refreshErrorCorrectionList(true)
    }

    /**
     * 订阅错题纠错列表数据
     */
    private fun subscribeErrorCorrectionList() {
        // Bound to this activity's lifecycle. Each outcome of a request arrives here: success,
        // server error or local failure.
        errorCorrectionViewModel?.getErrorCorrectionListResult()?.observe(
            this
        ) { data: ErrorCorrectionListResult? ->
            if (!isFinishing) {
                // The dialog is dismissed only when the matching request opened one. The flag
                // travels back on the result itself.
                if (data?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }
                // Whichever indicator is running, refresh or load-more, is stopped before the
                // result is handled.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                // A null result also lands in the failure branch; a failure clears the list unless
                // it came from a load-more, which keeps the pages already loaded.
                if ("000000" == data?.code) {
                    //请求成功
                    setCollectionJobList(data)
                } else {
                    //请求失败
                    if ("-000002" == data?.errorCodeLocal) {
                        // "-000002" is the local code set when the response is null or the request
                        // throws. Other failures show the server's own msg.
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, data?.msg)
                    }
                    if (data?.isPullDown != false) {
                        errorCorrectionAdapter?.setNewInstance(ArrayList())
                        // The error layout takes the place of the list cleared on the line above.
                        errorCorrectionAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    /**
     * 设置纠错列表数据
     *
     * @param data data
     */
    private fun setCollectionJobList(data: ErrorCorrectionListResult?) {
        // isPullDown true means the result is page one and replaces the whole list.
        if (data?.isPullDown == true) {
            //请求的下拉刷新数据
            if (data?.info.isNullOrEmpty()) {
                //数据为null或为空
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                errorCorrectionAdapter?.setNewInstance(ArrayList())
                // An empty first page turns load-more off and shows the empty-records layout
                // instead of the generic error view.
                errorCorrectionAdapter?.setEmptyView(R.layout.view_empty_errorcorrection)
            } else {
                //数据不为空
                if (data?.info!!.size < 30) {
                    //请求的数据条数和规定的每一页的数据条数不一样，直接隐藏加载更多
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)

                    //设置加载更多布局
                    setFooterView()
                }
                // Example: a first page of 12 items is under 30, so load-more is turned off, the
                // end footer is added and the 12 items replace the list.
                errorCorrectionAdapter?.setList(data?.info ?: arrayListOf())
            }
        } else {
            //请求的上拉加载更多数据
            if (data?.info.isNullOrEmpty()) {
                //数据为null或为空
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)

                //设置加载更多布局
                setFooterView()
            } else {
                //数据不为空
                if (data?.info!!.size < 30) {
                    //请求的数据条数和规定的每一页的数据条数不一样，直接隐藏加载更多
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)

                    //设置加载更多布局
                    setFooterView()
                }
                // Load-more results are appended after the items already shown.
                errorCorrectionAdapter?.addData(data?.info!!)
            }
        }
    }

    /**
     * 设置加载更多布局
     */
    private fun setFooterView() {
        // The RecyclerView is passed as parent only so the footer gets layout params; false keeps
        // it unattached until the adapter adds it.
        val footer = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.recyclerView,
            false
        )
        // Index 0 places this view first among the adapter's footers.
        errorCorrectionAdapter?.addFooterView(footer, 0)
    }

    /**
     * 刷新错题纠错列表数据
     *
     * @param showProgressDialog 是否显示弹框
     */
    private fun refreshErrorCorrectionList(showProgressDialog: Boolean) {
        //移除加载更多view布局
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Clears the end footer from an earlier last page, so a fresh page one does not show "end"
        // when more pages exist.
        errorCorrectionAdapter?.removeAllFooterView()

        //请求错题纠错列表数据
        requestErrorCorrectionList(
            isPullDown = true,
            showProgressDialog = showProgressDialog
        )
    }

    /**
     * 请求错题纠错列表数据
     *
     * @param isPullDown         是否是下拉
     * @param showProgressDialog 是否显示弹框
     */
    private fun requestErrorCorrectionList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // Opened here, before the request is sent. The observer closes it when the result carries
        // isShowProgressDialog = true.
        if (showProgressDialog) {
            showProgressDialog()
        }
        errorCorrectionViewModel?.getErrorCorrectionList(
            isPullDown = isPullDown,
            showProgressDialog = showProgressDialog
        )
    }

    override fun onClick(v: View?) {

    }
}
