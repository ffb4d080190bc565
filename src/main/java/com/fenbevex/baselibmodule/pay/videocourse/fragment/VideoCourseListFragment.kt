/*
 * Shows a video course list for one role value, with pull-to-refresh and load-more, and opens a
 * course's play or detail page when an item is tapped. Requests go through
 * VideoCourseViewModel.getVideoCourseList. Results come back through the stream observed in
 * subscribeVideoCourseList, which stops the spinners and then replaces the list (pull-down) or
 * appends to it. onResume reloads the first page when the list is empty or when an EventBus
 * message has set changData. setRoleValue must supply a non-empty value first, or every request is
 * skipped.
 */
package com.fenbevex.baselibmodule.pay.videocourse.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.databinding.FragmentVideoCourseListBinding
import com.fenbevex.baselibmodule.javabeen.videocourse.list.VideoCourseListItem
import com.fenbevex.baselibmodule.javabeen.videocourse.list.VideoCourseListResult
import com.fenbevex.baselibmodule.pay.videocourse.VideoCourseViewModel
import com.fenbevex.baselibmodule.pay.videocourse.adapter.MainTabVideoCourseAdapter
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页 TAB 视频课程 列表 FRAGMENT
 */
open class VideoCourseListFragment : BaseLibFragment() {

    /**
     * Created in onCreateView, so every view access below goes through null-safe calls.
     */
    private var mDataBinding: FragmentVideoCourseListBinding? = null

    private var videoCourseViewModel: VideoCourseViewModel? = null

    private var mainTabVideoCourseAdapter: MainTabVideoCourseAdapter? = null

    /**
     * Role sent with each list request; while it is null or empty, both request methods send
     * nothing.
     */
    private var roleValue: String? = ""

    /**
     * Set by EventBus messages, then checked and cleared in onResume to force one first-page
     * reload.
     */
    private var changData = false

    open fun setRoleValue(roleText: String?) {
        this.roleValue = roleText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create builds a new instance on each onCreate; it is not kept in
        // a ViewModelStore.
        videoCourseViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application)
                .create(VideoCourseViewModel::class.java)

        // Registered in onCreate and unregistered in onDestroy, so messages that arrive while the
        // fragment is only stopped still set changData.
        this.registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.unregisterEventBus()
    }

    /*
     * 消息接受
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Messages are ignored while the fragment is not added; either message only marks the list
        // for reload on the next onResume.
        if (isAdded) {
            if ("NOTIFY_OPEN_PLAY_VIDEO" == msg?.message) {
                changData = true
            }

            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                changData = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment attaches the returned
        // root itself.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_video_course_list,
            container,
            false
        )

        initView()

        return mDataBinding?.root
    }

    /*
     * 初始化VIEW
     */
    private fun initView() {
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again on each onCreateView.
        subscribeVideoCourseList()

        //下拉刷新或者加载更多
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh reloads the first page without the progress dialog.
            refreshListData(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Requests with isPullDown false, so setListData appends the returned page.
            requestListDataMore(false)
        }

        mainTabVideoCourseAdapter = MainTabVideoCourseAdapter(
            mContext
        )

        mainTabVideoCourseAdapter?.setOnItemClickCallBack(object :
            MainTabVideoCourseAdapter.OnItemClickCallBack {
            override fun onClickToVideoDetail(
                listItem: VideoCourseListItem?,
                position: Int
            ) {
                clickVideoDetail(listItem, position)
            }

            override fun onClickToPlayVideo(
                listItem: VideoCourseListItem?,
                position: Int
            ) {
                clickPlayVideo(listItem, position)
            }
        })

        mDataBinding?.dataRecyclerView?.adapter = mainTabVideoCourseAdapter
        mDataBinding?.dataRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
    }

    /*
     * 列表数据
     */
    private fun subscribeVideoCourseList() {
        //订阅列表数据
        videoCourseViewModel?.getVideoCourseListResult()?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                // The dismiss depends on the result's isShowProgressDialog flag; refreshListData
                // shows the dialog when it is called with showProgressDialog true.
                if (result?.isShowProgressDialog == true) {
                    mDataBinding?.refreshLayout?.postDelayed({ dismissProgressDialog() }, 300)
                }

                // Both spinners are stopped before the code is checked, so they end on success and
                // on failure alike.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                // "000000" means success; a local error code of "-000002" shows a fixed message;
                // any other result shows the server's msg.
                if (result?.code == "000000") {
                    setListData(result)
                } else if (result?.errorCodeLocal == "-000002") {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, result?.msg)
                }
            }
        }
    }

    /*
     * 课程列表：点击去播放
     */
    private fun clickPlayVideo(listItem: VideoCourseListItem?, position: Int) {
        // Items with a null or empty id are ignored; the id goes to the route as KEY_ID.
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundleR = Bundle()
            bundleR.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCoursePlayPage",
                mContext,
                bundleR,
                false
            )
        }
    }

    /*
     * 课程列表：点击查看详情
     */
    private fun clickVideoDetail(listItem: VideoCourseListItem?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundleR = Bundle()
            bundleR.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation(
                "/needLoginVideoCourse/videoCourseDetailsPage",
                mContext,
                bundleR,
                false
            )
        }
    }

    /*
     * 列表数据：设置加载
     */
    private fun setListData(result: VideoCourseListResult?) {
        // Example: a pull-down returning 0 items turns off load-more, clears the adapter and shows
        // view_empty; 5 items replace whatever was listed.
        if (result?.isPullDown == true) {
            if (result?.info?.isNotEmpty() == true) {
                mainTabVideoCourseAdapter?.setList(result.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                mainTabVideoCourseAdapter?.setNewInstance(ArrayList())
                mainTabVideoCourseAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }

        } else {
            // An empty later page means no more data: load-more is turned off and the end footer
            // is added.
            if (result?.info?.isNotEmpty() == true) {
                mainTabVideoCourseAdapter?.addData(result.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                // This check stops repeated empty pages from adding a second end footer.
                if (mainTabVideoCourseAdapter?.hasFooterLayout() != true) {
                    setFooterViewEnd()
                }
            }
        }
    }

    private fun setFooterViewEnd() {
        // Any exception while inflating or adding the footer is caught, and the list is left
        // without the footer.
        try {
            val view = layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end_video,
                mDataBinding?.dataRecyclerView,
                false
            )
            if (view != null) {
                mainTabVideoCourseAdapter?.addFooterView(view, 0)
            }

        } catch (e: Exception) {
        }
    }

    /*
     * 当前视频列表数据变化的时候，重新刷新数据
     */
    override fun onResume() {
        super.onResume()
        checkRequestData()
    }

    /*
     * 重新请求数据
     */
    private fun checkRequestData() {
        // Example: on the first resume the adapter is empty, so it reloads even with changData
        // false; with 10 items listed, it reloads only if a message set changData. Both branches
        // clear the flag, so one message causes one reload.
        if (mainTabVideoCourseAdapter?.data?.isEmpty() == true) {
            changData = false
            refreshListData(true)
        } else if (changData) {
            changData = false
            refreshListData(true)
        }
    }

    /*
     * 刷新列表数据
     */
    private fun refreshListData(showProgressDialog: Boolean) {
        // Clears the footer, empty view and disabled load-more that an earlier setListData may
        // have left, before a fresh first page arrives.
        mainTabVideoCourseAdapter?.removeAllHeaderView()
        mainTabVideoCourseAdapter?.removeAllFooterView()
        mainTabVideoCourseAdapter?.removeEmptyView()
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        refreshListData(true, showProgressDialog)
    }

    /**
     * Sends the request; setListData uses isPullDown to choose between replacing the list and
     * extending it.
     */
    private fun refreshListData(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (!TextUtils.isEmpty(roleValue)) {
            if (showProgressDialog) {
                // Shown here, then dismissed by the result observer after a 300 ms delay.
                showProgressDialog()
            }
            videoCourseViewModel?.getVideoCourseList(
                roleValue,
                isPullDown,
                showProgressDialog
            )
        }
    }

    /*
     * 加载更多列表数据
     */
    private fun requestListDataMore(showProgressDialog: Boolean) {
        // Same guard as the first-page request, but isPullDown is always false; the load-more
        // listener passes false, so no dialog is shown.
        if (!TextUtils.isEmpty(roleValue)) {
            if (showProgressDialog) {
                showProgressDialog()
            }
            videoCourseViewModel?.getVideoCourseList(
                roleValue,
                false,
                showProgressDialog
            )
        }
    }
}
