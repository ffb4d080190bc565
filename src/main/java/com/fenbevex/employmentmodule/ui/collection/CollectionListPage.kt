/*
 * Shows the user's list of saved jobs with pull-to-refresh, paged load-more and a per-item action
 * that removes a job from the saved list. onCreate creates the view model, binds the layout and
 * registers for event-bus messages, then initView wires the adapter and refresh callbacks. It
 * subscribes once to the view model's list LiveData and starts the first load. Every list request
 * goes through requestCollectionJobList, and every result comes back through that single observer.
 * The observer routes success into setCollectionJobList, where pull-down pages replace the list
 * and load-more pages are appended.
 */
package com.fenbevex.employmentmodule.ui.collection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.adapter.EmploymentCollectionAdapter
import com.fenbevex.employmentmodule.databinding.ActivityJobCollectionListBinding
import com.fenbevex.employmentmodule.ui.EmploymentViewModel

class CollectionListPage : BaseLibActivity(), View.OnClickListener{
    private var mDataBinding: ActivityJobCollectionListBinding? = null
    private var employmentViewModel: EmploymentViewModel? = null
    private var employmentCollectionAdapter: EmploymentCollectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling the factory's create directly builds a fresh view model each time onCreate runs,
        // rather than taking one from the activity's ViewModelStore.
        employmentViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            EmploymentViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_job_collection_list)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)  //沉浸式状态栏(黑色字体)
        // Paired with unregisterEventBus in onDestroy; incoming messages arrive in onMessageEvent.
        registerEventBus()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onClick(v: View) {

    }

    private fun initView() {
        //标题栏
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "我的收藏"

        //初始化 适配器
        employmentCollectionAdapter = EmploymentCollectionAdapter(this)

        //适配器item的点击事件
        employmentCollectionAdapter?.setOnItemClickCallBack { item, _ ->
            if (!TextUtils.isEmpty(item?.id)) {
                openJobDetails(item?.id)
            }
        }

        //取消收藏按钮的点击事件
        employmentCollectionAdapter?.setOnDeleteItemClickCallBack { item, position ->
            if (!TextUtils.isEmpty(item?.id)) {
                cancelCollection(item?.id, position, item)
            }
        }
        mDataBinding?.employmentRecyclerView?.adapter = employmentCollectionAdapter
        val linearLayoutManager =
            RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.employmentRecyclerView?.layoutManager = linearLayoutManager
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A manual pull passes false because the refresh layout already shows its own animation,
        // so no progress dialog is needed.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshCollectionJobList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // isPullDown false marks the result as a next page, so setCollectionJobList appends it
            // instead of replacing the list.
            requestCollectionJobList(false, false)
        }
        // The list observer is attached before the first request, so that request's result has
        // somewhere to go.
        subscribeCollectionJobList()
        refreshCollectionJobList(true)
    }


    /**
     * 取消收藏
     */
    private fun cancelCollection(jobuuid: String?, position: Int, jobListItem: JobListItem?) {
        showProgressDialog()
        // Each cancel observes a new LiveData bound to this activity's lifecycle. "000000" means
        // success; errorCodeLocal "-000002" shows a fixed server-busy toast; any other failure
        // shows the server's message.
        employmentViewModel?.collectionJob(jobuuid, "unsub")
            ?.observe(this, Observer { result: CollectionResult? ->
                if (isFinishing) return@Observer
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    setCancelCollectionResult(result, position, jobListItem)
                } else if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }
            })
    }

    private fun setCancelCollectionResult(result: CollectionResult?, position: Int, jobListItem: JobListItem?) {
        if (jobListItem != null) {
            try {
                employmentCollectionAdapter?.remove(jobListItem)
                // Only the local list is edited. If the removal empties it, for example by
                // deleting the single remaining job, a full refresh reloads the first page and
                // shows the empty view.
                if (employmentCollectionAdapter?.data != null && employmentCollectionAdapter!!.data.size == 0) {
                    refreshCollectionJobList(true)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun subscribeCollectionJobList() {
        employmentViewModel?.getCollectionJobListResult()
            ?.observe(this, Observer { result: CollectionListResult? ->
                if (isFinishing) return@Observer
                // The result carries the flag its request was made with, so the dialog is
                // dismissed only when requestCollectionJobList showed one.
                if (null != result && result.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                // Whichever refresh or load-more animation is running is stopped on every result,
                // success or failure.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    setCollectionJobList(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                    // On a failed refresh the list is cleared and the error view shown; a failed
                    // load-more keeps the items already loaded.
                    if (null == result || result.isPullDown) {
                        employmentCollectionAdapter?.setNewInstance(ArrayList())
                        employmentCollectionAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            })
    }

    private fun setCollectionJobList(result: CollectionListResult?) {
        // Page size is 30. A page with fewer items is treated as the last one: load-more is
        // disabled and the end-of-list footer is added.
        if (null != result && result.isPullDown) { //刷新
            // An empty first page shows the collection-specific empty view rather than the error
            // view used for failures.
            if (null == result.info || result.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)//禁止上拉加载。
                employmentCollectionAdapter?.setNewInstance(ArrayList())
                employmentCollectionAdapter?.setEmptyView(R.layout.view_empty_collection)
                return
            }
            // Example: 12 items gives 12 < 30, so load-more is disabled and the footer is added;
            // exactly 30 items leaves load-more on.
            if (result.info!!.size < 30) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)//禁止上拉加载。
                setFooterView()
            }
            employmentCollectionAdapter?.setList(result.info)
        } else { //加载
            // An empty follow-up page means the previous page ended exactly at a multiple of 30,
            // so only the footer is added.
            if (null == result?.info || result.info!!.isEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)//禁止上拉加载。
                setFooterView()
                return
            }
            if (result.info!!.size < 30) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)//禁止上拉加载。
                setFooterView()
            }
            if (employmentCollectionAdapter != null) employmentCollectionAdapter!!.addData(result.info!!)
        }
    }


    /**
     * 底部添加一条线
     */
    private fun setFooterView() {
        // The RecyclerView is passed as parent only so the footer gets layout params; attachToRoot
        // is false because the adapter inserts the view itself.
        val view = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.employmentRecyclerView as ViewGroup?, false
        )
        employmentCollectionAdapter?.addFooterView(view, 0)
    }

    /**
     * 刷新重新加载收藏列表数据
     */
    private fun refreshCollectionJobList(isShowProgressDialog: Boolean) {
        // Load-more is re-enabled and the old footer removed before reloading. Without this, an
        // earlier end-of-list state would block paging, and each refresh would stack another
        // footer.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)//开启上拉加载。
        employmentCollectionAdapter?.removeAllFooterView()//移除已经设置的底部添加一条线
        requestCollectionJobList(true, isShowProgressDialog)
    }

    /**
     * 请求收藏列表数据
     */
    private fun requestCollectionJobList(isPullDown: Boolean, isShowProgressDialog: Boolean) {
        // The dialog shown here is dismissed in the list observer, and only when the result
        // reports isShowProgressDialog.
        if (isShowProgressDialog) showProgressDialog()
        employmentViewModel?.getCollectionJobList(isPullDown, isShowProgressDialog)
    }

    //显示详情
    private fun openJobDetails(id: String?) {
        if (!TextUtils.isEmpty(id)) {
            val bundle = Bundle()
            // The job id and a source tag go to the job-details route. The tag records that the
            // page was opened from this list.
            bundle.putString("KEY_ID", id)
            bundle.putString("KEY_SOURCE", "SOURCE_COLLECTION_LIST_PAGE")
            RouteUtils.navigation("/needLoginEmployment/jobDetails", this, bundle, false)
        }
    }

    //更新收藏列表的数据
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) return
        // Only "notifyCollectionListChanged" is handled; it reloads the first page with a dialog.
        // Any other message is ignored here.
        when (msg?.message) {
            "notifyCollectionListChanged" -> {
                refreshCollectionJobList(true)
            }
        }
    }
}
