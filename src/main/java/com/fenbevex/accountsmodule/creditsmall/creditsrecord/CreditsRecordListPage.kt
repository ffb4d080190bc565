/*
 * Shows a paged list of credit records with pull-to-refresh and load-more. Every request goes
 * through requestCollectionJobList to the view model, and every answer comes back through one
 * LiveData observer. That observer stops the progress dialog and refresh indicators, then either
 * fills the adapter or shows an error. A reload (isPullDown true) replaces the rows and a
 * load-more appends them. A page shorter than 30 rows is taken as the last one, so load-more is
 * switched off and an end footer is added until refreshCreditsRecordList resets both.
 */
package com.fenbevex.accountsmodule.creditsmall.creditsrecord

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityCreditsRecordListBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsRecordListItem
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsRecordListResult
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class CreditsRecordListPage:BaseLibActivity(), View.OnClickListener {
    private var mDataBinding: ActivityCreditsRecordListBinding? = null
    private var creditsRecordAdapter: CreditsRecordAdapter? = null
    private var creditsRecordListViewModel: CreditsRecordListViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating it straight from the factory gives a new instance on each onCreate, not one
        // held in the activity's ViewModelStore.
        creditsRecordListViewModel = ViewModelProvider.AndroidViewModelFactory(this.application)
            .create(CreditsRecordListViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_credits_record_list)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener { finish() }
        val mTextViewTitle = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        mTextViewTitle?.text = "积分明细"

        creditsRecordAdapter= CreditsRecordAdapter(this)
        mDataBinding?.listRecyclerView?.adapter=creditsRecordAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation= RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-down goes through refreshCreditsRecordList so the footer and load-more state are
        // reset, without the progress dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshCreditsRecordList(false) }
        // Load-more skips that reset and asks for the next page with isPullDown false.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { requestCollectionJobList(false,false) }

        // The observer is registered before the first request is made, and the first load shows
        // the progress dialog.
        subscribeCreditsRecordList()
        refreshCreditsRecordList(true)

    }

    /**
     * 获取积分列表
     */
    private fun subscribeCreditsRecordList() {
        creditsRecordListViewModel?.creditsRecordListResult?.observe(this) l@{ result ->
            if (isFinishing) {
                // Results that arrive while the page is closing are ignored.
                return@l
            }
            val creditsRecordListResult = result
            // The dialog is only dismissed for results whose request showed it, matching the
            // showProgressDialog call in requestCollectionJobList.
            if (creditsRecordListResult?.isShowProgressDialog == true) {
                dismissProgressDialog()
            }
            // Whichever indicator was started, refresh or load-more, is stopped before the result
            // is handled.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            if ("000000" == creditsRecordListResult?.code) {
                setCreditsRecordList(creditsRecordListResult)
            } else {
                // The local code "-000002" gets a fixed message instead of the server's msg; a
                // non-success reload clears the list and shows the error view, while a failed
                // load-more keeps the rows already loaded.
                if("-000002"==creditsRecordListResult?.errorCodeLocal){
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(this, creditsRecordListResult?.msg)
                }
                // A null isPullDown is treated like a reload here.
                if (creditsRecordListResult?.isPullDown != false) {
                    creditsRecordAdapter?.setNewInstance(ArrayList<CreditsRecordListItem>())
                    creditsRecordAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    /**
     * 设置积分列表
     * @param creditsRecordListResult 积分列表
     */
    private fun setCreditsRecordList(creditsRecordListResult: CreditsRecordListResult?){
        // The page size is 30. A reload of 12 rows shows them, disables load-more and adds the end
        // footer. A reload of 30 rows keeps load-more on. An empty reload clears the list and
        // shows the empty-record view.
        if (creditsRecordListResult?.isPullDown==true){
            if (creditsRecordListResult?.info == null || creditsRecordListResult?.info!!.isEmpty()){
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                creditsRecordAdapter?.setNewInstance(ArrayList<CreditsRecordListItem>())
                creditsRecordAdapter?.setEmptyView(R.layout.view_empty_creditsrecord)
            }else{
                if (creditsRecordListResult?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                creditsRecordAdapter?.setList(creditsRecordListResult?.info)
            }
        }else{
            // An empty load-more page keeps the existing rows and only marks the end of the list.
            if (creditsRecordListResult?.info == null || creditsRecordListResult?.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (creditsRecordListResult?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                creditsRecordAdapter?.addData(creditsRecordListResult?.info!!)
            }
        }
    }

    private fun setFooterView() {
        // Inflating with the RecyclerView as parent but without attaching lets the adapter own the
        // footer view.
        val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.listRecyclerView, false)
        // refreshCreditsRecordList removes all footers, so a reload never leaves an old end footer
        // in place.
        creditsRecordAdapter?.addFooterView(view, 0)
    }

    /**
     * 重新加载数据
     */
    private fun refreshCreditsRecordList(isSHowProgressDialog: Boolean) {
        // Undoes a previous last-page state before the reload request goes out.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        creditsRecordAdapter?.removeAllFooterView()
        requestCollectionJobList(true,isSHowProgressDialog)
    }

    /**
     * 获取数据列表
     * @param  isPullDown true 下拉 false 上拉
     * @param isSHowProgressDialog 是否显示弹窗
     */
    private fun requestCollectionJobList(isPullDown: Boolean,isSHowProgressDialog: Boolean) {
        if (isSHowProgressDialog){
            showProgressDialog()
        }
        // The observer reads isPullDown and isShowProgressDialog back from the result to choose
        // between replacing and appending, and to decide whether to dismiss the dialog.
        creditsRecordListViewModel?.getCreditsRecordList(isPullDown,isSHowProgressDialog)
    }

    override fun onClick(v: View) {

    }
}
