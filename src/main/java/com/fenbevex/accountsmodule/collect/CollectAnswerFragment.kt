/*
 * Shows the user's collected answers as a paged, pull-to-refresh list. The fragment wires the
 * refresh layout and adapter when its view is built, asks CollectViewModel for pages and receives
 * each page through the view model's collectListResult LiveData. The result's isPullDown flag
 * decides whether the page replaces the list or is appended, and a page under 30 rows turns
 * load-more off and adds an end footer. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.fenbevex.accountsmodule.collect

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.collect.adapter.CollectAnswerListAdapter
import com.fenbevex.accountsmodule.databinding.FragmentCollectAnswerBinding
import com.fenbevex.accountsmodule.javabeen.collect.CollectAnswerItem
import com.fenbevex.accountsmodule.javabeen.collect.CollectListResult
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收藏的答案
 */
class CollectAnswerFragment : BaseLibFragment(){
    private var mDataBinding :FragmentCollectAnswerBinding?=null
    private var collectViewModel : CollectViewModel?=null
    private var collectAnswerListAdapter:CollectAnswerListAdapter?=null
    /**
     * Set true in onResume and false in onPause, so it tracks whether the fragment is in the
     * resumed state.
     */
    private var isItVisible = false

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling the factory's create directly builds a new CollectViewModel each time onCreate
        // runs, rather than getting one held in a ViewModelStore.
        collectViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
                CollectViewModel::class.java)
        // Paired with unregisterEventBus in onDestroy, so onMessageEvent can receive events for as
        // long as the fragment exists, even while it has no view.
        registerEventBus()
    }

    @SuppressLint("NewApi")
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }



    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        isItVisible=true
    }

    @SuppressLint("NewApi")
    override fun onPause() {
        super.onPause()
        isItVisible=false
    }

    @SuppressLint("NewApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            com.fenbevex.accountsmodule.R.layout.fragment_collect_answer,container,false)
        // initView reads mDataBinding, so it can only run after the inflate above has set it.
        initView()

        return mDataBinding?.root
    }

    @SuppressLint("NewApi", "NotifyDataSetChanged")
    private fun initView() {
        collectAnswerListAdapter = CollectAnswerListAdapter(mContext).apply {
            setOnItemClickCallBack(object :CollectAnswerListAdapter.OnItemClickCallBack{
                override fun onItemClickCallBack(listItem: CollectAnswerItem?, position: Int) {

                }

                override fun openOriginalTopicClick(listItem: CollectAnswerItem?, position: Int) {
                    // A null or empty topic_id means there is no topic to open, so the tap does
                    // nothing.
                    if (TextUtils.isEmpty(listItem?.topic_id)){
                        return
                    }
                    val args = Bundle()
                    args.putString(
                        "KEY_ID",
                        listItem?.topic_id)
                    RouteUtils.navigation("/needLoginExamPractice/singleTopicPage", mContext, args, false)
                }
            })
        }
        mDataBinding?.collectRecyclerView?.adapter=collectAnswerListAdapter
        val layoutManager = RecyclerViewLinearlayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.collectRecyclerView?.layoutManager= layoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Passes false so no progress dialog appears; the swipe spinner is the only indicator.
            refreshCollectionList(false)
        }

        mDataBinding?.refreshLayout?.setOnLoadMoreListener{
            // A load-more request with isPullDown false; it leaves the footer and load-more
            // setting as they are.
            requestCollectionList(false, false)
        }

        subscribeCollectionList()
        // Runs after the observer is attached, so the first page's result is handled when it
        // arrives.
        refreshCollectionList(false)
    }



    /**
     * 订阅 收藏列表
     */
    private fun subscribeCollectionList(){
        // Using viewLifecycleOwner stops delivery once the view is destroyed, and the isAdded
        // check skips results that arrive while the fragment is detached.
        collectViewModel?.collectListResult?.observe(viewLifecycleOwner, Observer {
            if (isAdded) {
                // The dialog is closed only when the result says one was shown for its request.
                if (it!=null && it.isShowProgressDialog){
                    dismissProgressDialog()
                }
                // Both spinners are checked because the result does not say which gesture started
                // the request.
                mDataBinding?.refreshLayout?.apply {
                    if (isRefreshing)finishRefresh()
                }
                mDataBinding?.refreshLayout?.apply {
                    if (isLoading)finishLoadMore()
                }
                // Only this success code fills the list. Any other result, including a null one,
                // shows a toast. A failed refresh, or a null result, swaps in an empty list with
                // the error view, while a failed load-more keeps the rows already shown.
                if (it?.code == "000000"){
                    setCollectionList(it!!)
                }else{
                    if (it?.errorCodeLocal == "-000002"){
                        ToastUtils.show(mActivity,"服务器开小差了,请稍后再试！")
                    }else{
                        ToastUtils.show(mActivity,it?.msg)
                    }
                    if (it?.isPullDown != false) {
                        collectAnswerListAdapter?.setNewInstance(arrayListOf())
                        collectAnswerListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        })
    }



    @SuppressLint("NewApi", "NotifyDataSetChanged")
    private fun setCollectionList(collectListResult: CollectListResult?) {
        if (collectListResult !=null && collectListResult.isPullDown) {
            // The expression is null when info or list is null, so the empty view is shown for a
            // null list as well as for an empty one.
            if (collectListResult.info?.list?.isNullOrEmpty() != false) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                collectAnswerListAdapter?.setNewInstance(arrayListOf())
                collectAnswerListAdapter?.setEmptyView(com.fenbevex.accountsmodule.R.layout.view_empty_collect_employment)
            } else {
                // 30 is the size of a full page: for example, 12 rows means no further page, so
                // load-more stops and the footer marks the end, while 30 rows keeps load-more
                // enabled.
                if (collectListResult.info?.list!!.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                collectAnswerListAdapter?.setList(collectListResult.info?.list)
            }
        } else {
            // A load-more that brings no rows adds nothing but still ends paging with the footer.
            if (collectListResult?.info?.list?.isNullOrEmpty() != false) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (collectListResult?.info?.list!!.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                collectAnswerListAdapter?.addData(collectListResult?.info?.list!!)
            }
        }
    }

    /**
     * 设置为最后一项
     */
    @SuppressLint("NewApi")
    private fun setFooterView() {
        // If inflating or adding the footer throws, the error is dropped and the list stays
        // without a footer.
        try {
            val view = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.collectRecyclerView, false)
            collectAnswerListAdapter?.addFooterView(view,0)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("NewApi")
    private fun refreshCollectionList(showProgressDialog:Boolean){
        // Re-enables paging and clears the old end footer, so the fresh first page decides both
        // again.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        collectAnswerListAdapter?.removeAllFooterView()
        requestCollectionList(true, showProgressDialog)
    }

    private fun requestCollectionList (isPullDown:Boolean,showProgressDialog:Boolean){
        if (showProgressDialog){
            showProgressDialog()
        }
        // With isPullDown true the result replaces the list, and with false it is appended in
        // setCollectionList.
        collectViewModel?.getCollectList(isPullDown,showProgressDialog)
    }



    /**
     * 接收刷新状态页面的信息
     */
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg) {
        isAdded
    }

}
