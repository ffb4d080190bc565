/*
 * Shows the credits mall home page: an optional title bar, then one list that holds a header (user
 * name, points, horizontal menu), a two-column goods grid and an end footer. Loads go through
 * MainTabViewModel.getStoreHomeList, and the observer set up in subscribeStoreHomeListResult ends
 * the refresh or load-more state. setResultInfo then either rebuilds the header and replaces the
 * list on a pull-down, or appends a page on load-more. onResume chooses between a full reload and
 * a points-only refresh, using hasInitializeData and isChanged. isChanged can be set by an
 * EventBus message or by a recreated view.
 */
package com.fenbevex.accountsmodule.creditsmall

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.creditsmall.adapter.CreditsMallAdapter
import com.fenbevex.accountsmodule.creditsmall.adapter.CreditsMallHeaderAdapter
import com.fenbevex.accountsmodule.databinding.FragmentCreditsmallBinding
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallHeaderItem
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListItem
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 积分商城首页
 */
class CreditsMallFragment() : BaseLibFragment() {
    /**
     * Created directly by the factory in onCreate, so this fragment holds its own instance; both
     * the list and points results are observed from it.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    private var mDataBinding: com.fenbevex.accountsmodule.databinding.FragmentCreditsmallBinding? =
        null
    private var creditsMallAdapter: CreditsMallAdapter? = null
    private var creditsMallHeaderAdapter: CreditsMallHeaderAdapter? = null
    /**
     * Read only in initView, so setShowTopTitleLayout must be called before onCreateView to take
     * effect.
     */
    private var showTopTitleLayout = true
    /**
     * Points text view of the most recently built header; replaced on every pull-down so
     * refreshCreditsInfo updates the header on screen.
     */
    private var creditsTextView: AppCompatTextView? = null

    //个人信息更新后需要重新加载列表
    private var isChanged = false
    /**
     * Set on the first onResume; later resumes use it to choose between a reload and a points
     * refresh.
     */
    private var hasInitializeData = false


    /**
     * Call before the view is created, for example right after constructing the fragment.
     */
    fun setShowTopTitleLayout(showTopTitleLayout: Boolean) {
        this.showTopTitleLayout = showTopTitleLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(MainTabViewModel::class.java)
        // Registered for the fragment's whole life (until onDestroy), not the view's, so events
        // can arrive while the view does not exist.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    //eventbus接收个人信息更新后发送的msg
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        // Events are also delivered while the fragment is not attached; those are ignored.
        if (!isAdded) {
            return
        }
        // Only marks the list as stale; the actual reload happens on the next onResume.
        if ("KEY_SAVE_NICKNAME_COMPLETE" == msg?.message) {
            isChanged = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_creditsmall, container, false)
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        if (showTopTitleLayout) {
            mDataBinding?.topTitleLayout?.visibility = View.VISIBLE
        } else {
            mDataBinding?.topTitleLayout?.visibility = View.GONE
        }
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // A manual pull-down re-enables load-more and reloads page one without the progress
        // dialog, since the refresh animation is already showing.
        mDataBinding?.refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout -> refreshList(false) }
        // Load-more requests the next page (isPullDown = false) with no dialog; the result is
        // appended in setResultInfo.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener { refreshLayout: RefreshLayout -> requestStoreHomeList(false, false) }

        creditsMallHeaderAdapter = CreditsMallHeaderAdapter(mContext)
        // The header menu adapter gets the real screen width to size its items.
        val screenWidthReal = ScreenUtils.getScreenWidthReal(mActivity)
        creditsMallHeaderAdapter?.screenWidthReal = screenWidthReal
        // Menu items with an empty tag are ignored; other tags go to openPageByTag.
        creditsMallHeaderAdapter?.setOnItemClickCallBack { item: CreditsMallHeaderItem?, position: Int ->
            if (!TextUtils.isEmpty(item?.tag)) {
                openPageByTag(item?.tag)
            }
        }
        creditsMallAdapter = CreditsMallAdapter(mContext).apply {
            setOnItemClickCallBack { item: CreditsMallListItem?, position: Int ->
                checkIsPaperBook(item)
            }
        }
        mDataBinding?.mallRecyclerView?.adapter = creditsMallAdapter
        //设置item占一行或者半行
        val mallLayoutManager = GridLayoutManager(mContext, 2)
        mDataBinding?.mallRecyclerView?.layoutManager = mallLayoutManager
        // Position 0 (the header) and the last position take both columns; all others take one.
        // Example: header, 5 goods and a footer give 7 items, so positions 0 and 6 span 2 and
        // positions 1 to 5 span 1.
        mallLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return (mDataBinding?.mallRecyclerView?.adapter?.let {
                    if (position == 0) {
                        2
                    } else if (mDataBinding?.mallRecyclerView?.adapter!!.itemCount == position + 1) {
                        2
                    } else {
                        1
                    }
                }) ?: 1
            }
        }
        // Called on every view creation; the observer is bound to viewLifecycleOwner, so it
        // follows the view's lifecycle.
        subscribeStoreHomeListResult()
        // The view is being recreated after the first load, and its new adapter is empty, so the
        // next onResume is forced to reload.
        if (hasInitializeData) {
            isChanged = true
        }
    }

    //判断是实体书还是普通商品 并进行页面跳转
    private fun checkIsPaperBook(listItem: CreditsMallListItem?) {
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        // is_books equal to "1" opens the paper book detail page; any other value opens the normal
        // commodity page. Both get the id under KEY_ID.
        if ("1" == listItem?.is_books) { //实体书
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation("/needLoginCreditsMall/mallPaperBookDetailsPage", mContext, bundle, false)
        } else {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation("/needLoginCreditsMall/creditsMallCommodityDetailsPage", mContext, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // First resume: loads page one with a progress dialog, but only if the adapter exists and
        // holds no items.
        if (!hasInitializeData) {
            hasInitializeData = true
            if (creditsMallAdapter?.data?.isEmpty() == true) {
                requestStoreHomeList(true, true)
            }
        } else {
            // Later resumes reload the whole list after a nickname change or view recreation;
            // otherwise only the points value is updated.
            if (isChanged) {
                isChanged = false
                requestStoreHomeList(true, true)
            } else {
                refreshCreditsInfo()
            }
        }
    }

    //刷新积分信息
    private fun refreshCreditsInfo() {
        // Observes the view model's credits result with the fragment as owner and copies mpoints
        // into the current header's points view.
        mainTabViewModel?.getCreditsInfoResult()?.observe(this) { result ->
            if (!isAdded) {
                return@observe
            }
            if ("000000" == result?.code) {
                // An empty mpoints leaves the shown value unchanged, as does the case where no
                // header has been built yet.
                if (!TextUtils.isEmpty(result?.info?.user_info?.mpoints) && creditsTextView != null) {
                    creditsTextView?.let {
                        it.text = result?.info?.user_info?.mpoints
                    }
                }
            }
        }
    }

    private fun openPageByTag(tag: String?) {
        // Unknown tags do nothing.
        when (tag) {
            "my_order" -> {
                RouteUtils.navigation("/needLoginCreditsMall/orderInfoListPage", mContext, false)
            }
            "my_address" -> {
                RouteUtils.navigation("/needLoginCreditsMall/addressInfoListPage", mContext, false)
            }
            "my_point" -> {
                RouteUtils.navigation("/needLoginCreditsMall/creditsRecordListPage", mContext, false)
            }
        }
    }

    private fun refreshList(showProgressDialog: Boolean) {
        // A short page earlier may have turned load-more off; it is turned back on before page one
        // is reloaded.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        requestStoreHomeList(true, showProgressDialog)
    }


    //商城首页列表
    private fun requestStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // The dialog is shown here; the list observer dismisses it when the result's
        // isShowProgressDialog is set.
        if (showProgressDialog) {
            showProgressDialog()
        }
        mainTabViewModel?.getStoreHomeList(isPullDown, showProgressDialog)
    }

    private fun subscribeStoreHomeListResult() {
        mainTabViewModel?.getStoreHomeListResult()?.observe(
            viewLifecycleOwner
        ) { listInfo: CreditsMallListInfo? ->
            if (!isAdded) {
                return@observe
            }
            // The refresh and load-more states are ended below whatever the result code, so the
            // spinners stop on failure too.
            if (listInfo != null && listInfo.isShowProgressDialog) {
                dismissProgressDialog()
            }
            if (mDataBinding != null && mDataBinding!!.refreshLayout != null && mDataBinding!!.refreshLayout.isRefreshing) {
                mDataBinding!!.refreshLayout.finishRefresh()
            }
            if (mDataBinding != null && mDataBinding!!.refreshLayout != null && mDataBinding!!.refreshLayout.isLoading) {
                mDataBinding!!.refreshLayout.finishLoadMore()
            }
            if ("000000" == listInfo?.code) {
                setResultInfo(listInfo)
            } else {
                // This local error code gets a fixed message. All other failures show the server's
                // msg. A failed pull-down clears the list and shows the error view.
                if ("-000002" == listInfo?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, listInfo?.msg)
                }
                // A failed load-more keeps the items already loaded.
                if (listInfo == null || listInfo.isPullDown) {
                    // A null result is treated like a failed pull-down.
                    creditsMallAdapter?.setNewInstance(ArrayList())
                    creditsMallAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    private fun setResultInfo(listInfo: CreditsMallListInfo?) {
        // A pull-down rebuilds the header and footer and replaces the goods; otherwise the goods
        // are appended.
        if (listInfo != null && listInfo.isPullDown) {
            creditsMallAdapter?.removeAllHeaderView()
            creditsMallAdapter?.removeAllFooterView()
            setHeaderView(listInfo)
            if (listInfo.info?.goods_list != null && listInfo.info?.goods_list!!.isNotEmpty()) {
                // A page of fewer than 30 goods counts as the last one: load-more is turned off
                // and the end footer is added. Example: 12 goods turn it off, while 30 keep it on.
                if (listInfo.info?.goods_list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                creditsMallAdapter?.setList(listInfo.info?.goods_list)
            } else {
                // No goods on a pull-down shows the empty view instead of the footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                creditsMallAdapter?.setNewInstance(ArrayList())
                creditsMallAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        } else {
            if (listInfo?.info?.goods_list != null && listInfo.info?.goods_list!!.isNotEmpty()) {
                if (listInfo.info?.goods_list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                creditsMallAdapter?.addData(listInfo.info?.goods_list!!)
            } else {
                // An empty load-more page ends paging and shows the end footer.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setHeaderView(listInfo: CreditsMallListInfo?) {
        creditsMallAdapter?.removeAllHeaderView()
        // A new header view is inflated on every pull-down; the previous one was removed just
        // before.
        val headerView = layoutInflater.inflate(R.layout.header_maintab_mall, mDataBinding?.mallRecyclerView, false)
        val userNameTextView = headerView.findViewById<AppCompatTextView>(R.id.userNameTextView)
        // Stored in the field so later points refreshes write to this header.
        creditsTextView = headerView.findViewById(R.id.creditsTextView)
        val getCreditsLayout = headerView.findViewById<LinearLayout>(R.id.getCreditsLayout)
        val headerRecyclerView = headerView.findViewById<RecyclerView>(R.id.headerRecyclerView)
        headerRecyclerView?.adapter = creditsMallHeaderAdapter
        val gridLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        headerRecyclerView?.layoutManager = gridLayoutManager
        getCreditsLayout?.setOnClickListener { v: View? -> getCredits() }
        if (!TextUtils.isEmpty(listInfo?.info?.user_info?.nickname)) {
            // The nickname is shown with a "用户" prefix; an empty nickname clears the text.
            userNameTextView?.text = "用户" + listInfo?.info?.user_info?.nickname
        } else {
            userNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(listInfo?.info?.user_info?.mpoints) && creditsTextView != null) {
            creditsTextView!!.text = listInfo?.info?.user_info?.mpoints
        } else {
            creditsTextView?.text = ""
        }
        // The menu adapter is reused across headers; a missing or empty menu_info clears it.
        if (listInfo?.info?.menu_info != null && listInfo.info!!.menu_info!!.isNotEmpty()) {
            creditsMallHeaderAdapter?.setList(listInfo.info?.menu_info)
        } else {
            creditsMallHeaderAdapter?.setNewInstance(ArrayList())
        }
        // Index 0 keeps the header in the first position, which the span lookup makes full-width.
        creditsMallAdapter?.addHeaderView(headerView, 0)
    }

    private fun getCredits() {
        RouteUtils.navigation("/needLoginCredits/gainCreditsDialogPage", mContext, false)
    }

    private fun setFooterView() {
        creditsMallAdapter?.removeAllFooterView()
        // Any earlier footer is removed first, so at most one end footer is shown.
        val footerView = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.mallRecyclerView, false)
        creditsMallAdapter?.addFooterView(footerView, 0)
    }
}
