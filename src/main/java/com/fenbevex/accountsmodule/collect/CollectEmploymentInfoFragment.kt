/*
 * Shows a pull-to-refresh, load-more list of collected jobs, backed by CollectViewModel and laid
 * out through data binding. Every list request goes through requestCollectionJobList, and its
 * results come back through one LiveData observer. That observer clears the refresh indicators and
 * then either replaces the rows, appends them or shows an error view. A page with fewer than 30
 * rows counts as the last page: load-more is turned off and an end footer is added. Deleting a row
 * sends an "unsub" request, and an EventBus message triggers a full reload.
 */
package com.fenbevex.accountsmodule.collect

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.collect.adapter.CollectEmploymentAdapter
import com.fenbevex.accountsmodule.databinding.FragmentCollectEmploymentBinding
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectEmploymentInfoFragment : BaseLibFragment() {
    private var mDataBinding: FragmentCollectEmploymentBinding? = null
    private var collectEmploymentAdapter: CollectEmploymentAdapter? = null
    private var collectViewModel: CollectViewModel? = null
    private var isItVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create builds a new CollectViewModel on each onCreate instead of
        // getting one from a ViewModelStore, so the view model lasts only as long as this fragment
        // instance.
        collectViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(CollectViewModel::class.java)
        // The subscription is made in onCreate and removed in onDestroy, so it stays active while
        // the view is destroyed. onMessageEvent relies on its isAdded check and on the null-safe
        // binding calls for that case.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView must run after this inflate, because it reads employmentRecyclerView and
        // refreshLayout from the binding.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.fragment_collect_employment,
            container, false
        )
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        collectEmploymentAdapter = CollectEmploymentAdapter(mContext)
        // Rows whose id is null or empty do nothing when tapped.
        collectEmploymentAdapter!!.setOnItemClickCallBack { item, position ->
            if (!TextUtils.isEmpty(item?.id)) {
                openJobDetails(item?.id)
            }
        }
        collectEmploymentAdapter!!.setOnDeleteItemClickCallBack { item, position ->
            if (!TextUtils.isEmpty(item?.id)) {
                cancelCollection(item?.id, position,item)
            }
        }
        mDataBinding?.employmentRecyclerView?.adapter = collectEmploymentAdapter
        val manager = RecyclerViewLinearlayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mDataBinding?.employmentRecyclerView?.layoutManager = manager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-to-refresh goes through refreshCollectionJobList, which re-enables load-more and
        // removes the end footer. Load-more requests the next page directly, with isPullDown false
        // and no dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            refreshCollectionJobList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            requestCollectionJobList(
                false,
                false
            )
        }
        // The observer is registered before the first request so the first result is not missed.
        // It is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        subscribeCollectionJobList()
        refreshCollectionJobList(false)
    }

    //取消收藏
    private fun cancelCollection(id: String?, position: Int,jobListItem: JobListItem?) {
        // The dialog is dismissed only inside the observer, and only while the fragment is still
        // added. "000000" is treated as success; "-000002" in errorCodeLocal gets a generic toast,
        // and any other failure shows the server's msg.
        showProgressDialog()
        collectViewModel?.collectionJob(id, "unsub")
            ?.observe(viewLifecycleOwner) { collectionResult: CollectionResult? ->
                if (isAdded) {
                    dismissProgressDialog()
                    if ("000000" == collectionResult?.code) { //从列表中移除该条目
                        setCancelCollectionResult(collectionResult,position,jobListItem)
                    }else if("-000002" == collectionResult?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, collectionResult?.msg)
                    }
                }
            }
    }


    //取消收藏成功后 移除条目，列表为空时刷新列表
    private fun setCancelCollectionResult(
        collectionResult: CollectionResult?,
        position: Int,
        jobListItem: JobListItem?
    ) {
        try {
            if(jobListItem!=null){
                // The row is removed by item rather than by the captured position, so it is still
                // found if earlier rows have shifted it. Removing the last row triggers a reload
                // with a dialog, so the empty view can be shown.
                collectEmploymentAdapter?.remove(jobListItem)
                if(collectEmploymentAdapter?.data!=null && collectEmploymentAdapter?.data!!.size==0){
                    refreshCollectionJobList(true)
                }
            }
        }catch (e:Exception) { }
    }


    private fun subscribeCollectionJobList() {
        collectViewModel?.collectionJobListResult?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                // The dialog is dismissed only for requests that raised it, so a silent load-more
                // does not close a dialog opened by another call.
                if (result != null && result.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                // Whichever indicator is running, refresh or load-more, is stopped on both success
                // and failure.
                if (mDataBinding != null && mDataBinding!!.refreshLayout != null && mDataBinding!!.refreshLayout.isRefreshing) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding != null && mDataBinding!!.refreshLayout != null && mDataBinding!!.refreshLayout.isLoading) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    setCollectionJobList(result)
                } else {
                    if("-000002" == result?.errorCodeLocal){
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    // On a failed refresh the list is cleared and the error layout is shown; a
                    // failed load-more keeps the rows already loaded.
                    if (result == null || result.isPullDown) {
                        collectEmploymentAdapter?.setNewInstance(ArrayList())
                        collectEmploymentAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    private fun setCollectionJobList(result: CollectionListResult?) {
        // A pull-down result replaces all rows. Example: 12 rows means 12 < 30, so load-more is
        // turned off, the end footer is added and setList shows the 12 rows. With exactly 30 rows
        // load-more stays on; if the next page is empty, load-more is turned off and the footer is
        // added.
        if (result != null && result.isPullDown) {
            if (result?.info == null || result.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                collectEmploymentAdapter?.setNewInstance(java.util.ArrayList())
                collectEmploymentAdapter?.setEmptyView(R.layout.view_empty_collect_employment)
            } else {
                if (result?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                collectEmploymentAdapter?.setList(result?.info)
            }
        } else { //加载更多
            // A load-more result appends rows. An empty page only ends paging and leaves the
            // existing rows in place.
            if (result?.info == null || result.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (result?.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                collectEmploymentAdapter?.addData(result?.info!!)
            }
        }
    }

    private fun setFooterView() {
        try {
            val footView: View =
                layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.employmentRecyclerView, false)
            // The footer goes in at index 0. refreshCollectionJobList removes all footers before
            // each reload, so repeated refreshes do not stack end footers.
            collectEmploymentAdapter?.addFooterView(footView, 0)
        }catch (e:Exception){ }
    }

    //刷新列表
    private fun refreshCollectionJobList(showProgressDialog: Boolean) {
        // Paging state is reset before the request, because the previous list may have ended with
        // load-more turned off.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        collectEmploymentAdapter?.removeAllFooterView()
        requestCollectionJobList(true, showProgressDialog)
    }

    //请求列表
    private fun requestCollectionJobList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // The observer decides whether to dismiss the dialog and whether to replace or append rows
        // from the result's isShowProgressDialog and isPullDown flags.
        if (showProgressDialog) {
            showProgressDialog()
        }
        collectViewModel?.getCollectionJobList(isPullDown, showProgressDialog)
    }

    private fun openJobDetails(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            // The job id and a source tag are passed to the job details route.
            bundle.putString("KEY_ID", id)
            bundle.putString("KEY_SOURCE", "SOURCE_COLLECTION_LIST_PAGE")
            RouteUtils.navigation("/needLoginEmployment/jobDetails", mContext, bundle, false)
        }
    }

    //通知刷新 收藏列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Only this message string triggers a reload, and only while the fragment is added. The
        // reload shows a progress dialog.
        if (isAdded && "notifyCollectionListChanged" == msg?.message) {
            refreshCollectionJobList(true)
        }
    }
}
