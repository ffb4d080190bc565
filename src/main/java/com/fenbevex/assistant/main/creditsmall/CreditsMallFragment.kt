/*
 * Shows a points mall: a two-column grid of goods, topped by a header with the user's name, points
 * and a horizontal menu, loaded page by page from MainTabViewModel. onCreate builds the view
 * model. onCreateView inflates the binding and initView wires up the refresh and load-more
 * listeners, both adapters, the span rule and the one observer of list results. The first onResume
 * triggers the first page; later resumes only reload the points. Every list result passes through
 * that observer, which stops the spinners and then either fills the grid through setResultInfo or
 * shows a toast and an empty view. A page with fewer than 30 goods ends paging by turning off
 * load-more and adding a footer.
 */
package com.fenbevex.assistant.main.creditsmall

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.creditsmall.adapter.CreditsMallAdapter
import com.fenbevex.accountsmodule.creditsmall.adapter.CreditsMallHeaderAdapter
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentCreditsmallBinding
import com.fenbevex.assistant.main.MainTabViewModel
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class CreditsMallFragment : BaseLibFragment() {

    /**
     * Built in onCreate; every use goes through a safe call, so nothing runs before it exists.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    private var mDataBinding: FragmentCreditsmallBinding? = null

    private var creditsMallAdapter: CreditsMallAdapter? = null
    private var creditsMallHeaderAdapter: CreditsMallHeaderAdapter? = null

    /**
     * Stays false until the first onResume, which loads the list; every later resume only
     * refreshes the points label.
     */
    private var hasInitializeData = false

    /**
     * Points label inside the current header. It is reassigned each time setHeaderView inflates a
     * new header, so refreshCreditsInfo always writes into the header being shown; it is null
     * until the first successful pull-down.
     */
    private var creditsTextView:AppCompatTextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling the factory's create directly makes a new instance on every onCreate instead of
        // taking one from a ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
            MainTabViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_creditsmall,
            container,
            false
        )
        // initView reads mDataBinding, so it must run after the inflate above.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh reloads the first page without a dialog; refreshList also turns
            // load-more back on after a short page turned it off.
            refreshList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // isPullDown false asks for the next page, which setResultInfo appends.
            requestStoreHomeList(false, false)
        }
        //header适配器
        creditsMallHeaderAdapter = CreditsMallHeaderAdapter(mContext)
        //获取页面宽度
        val screenWidthReal: Int = ScreenUtils.getScreenWidthReal(mActivity)
        creditsMallHeaderAdapter?.setScreenWidthReal(screenWidthReal)

        creditsMallHeaderAdapter?.setOnItemClickCallBack { bean, position ->
            if (!TextUtils.isEmpty(bean?.tag)) {
                // The header menu routes by tag, and items with an empty tag are ignored.
                openPageByTag(bean?.tag)
            }
        }

        creditsMallAdapter = CreditsMallAdapter(mContext)
        creditsMallAdapter?.setOnItemClickCallBack { bean, position ->
            if (!TextUtils.isEmpty(bean?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", bean?.id)
                RouteUtils.navigation(
                    "/needLoginCreditsMall/creditsMallCommodityDetailsPage",
                    mContext,
                    bundle,
                    false
                )
            }
        }
        mDataBinding?.mallRecyclerView?.adapter = creditsMallAdapter
        val manager = GridLayoutManager(mContext, 2)
        mDataBinding?.mallRecyclerView?.layoutManager = manager
        //判断显示一列还是两列
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The header (first item) and the last item span both columns
            override fun getSpanSize(position: Int): Int {
                val adapter = mDataBinding?.mallRecyclerView?.adapter ?: return 1
                // itemCount includes the header and any footer. With a header, 5 goods and a
                // footer (7 items), positions 0 and 6 take both columns and 1 to 5 take one each.
                // With no footer, the last goods item takes the full row.
                return if (position == 0 || mDataBinding?.mallRecyclerView?.adapter!!.itemCount == position + 1) {
                    2
                } else {
                    1
                }
            }
        }
        // Subscribed once per view, with viewLifecycleOwner, so the observer goes away with the
        // view.
        subscribeStoreHomeListResult()
    }

    override fun onResume() {
        super.onResume()
        if (!hasInitializeData) {
            hasInitializeData = true
            // The first load shows the progress dialog, and only when the grid is still empty.
            if (creditsMallAdapter?.data?.isEmpty() == true) {
                requestStoreHomeList(true, true)
            }
        } else {
            refreshCreditsInfo()
        }
    }

    private fun refreshCreditsInfo() {
        // Changes only the points text, and only on the success code "000000" with non-empty
        // mpoints; otherwise the old text stays.
        mainTabViewModel?.getCreditsInfoResult()?.observe(this, Observer { result: CreditsInfoResult? ->
            if (!isAdded) {
                return@Observer
            }
            if ("000000" == result?.code) {
                if (!TextUtils.isEmpty(result?.info?.user_info?.mpoints)) {
                    creditsTextView?.text = result?.info?.user_info?.mpoints
                }
            }
        })
    }

    private fun openPageByTag(tag: String?) {
        // Any other tag does nothing.
        if ("my_order" == tag) {
            RouteUtils.navigation(
                "/needLoginCreditsMall/orderInfoListPage",
                mContext,
                false
            )

        } else if ("my_address" == tag) {
            RouteUtils.navigation(
                "/needLoginCreditsMall/addressInfoListPage",
                mContext,
                false
            )


        } else if ("my_point" == tag) {
            //积分记录
            RouteUtils.navigation(
                "/needLoginCreditsMall/creditsRecordListPage",
                mContext,
                false
            )
        }
    }


    private fun refreshList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        requestStoreHomeList(true, showProgressDialog)
    }

    /**
     * The dialog shown here is dismissed by the result observer only when the result has
     * isShowProgressDialog set.
     */
    private fun requestStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        mainTabViewModel?.getStoreHomeList(isPullDown, showProgressDialog)
    }

    private fun subscribeStoreHomeListResult() {
        mainTabViewModel?.getStoreHomeListResult()?.observe(
            viewLifecycleOwner,
            Observer { result: CreditsMallListInfo? ->
                if (!isAdded) {
                    return@Observer
                }
                if (result != null && result.isShowProgressDialog) {
                    // Pull-down and load-more spinners are stopped on success and on failure
                    // alike, so neither stays spinning after a reply.
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout != null && mDataBinding?.refreshLayout?.isRefreshing!!) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                if ("000000" == result?.code) {
                    setResultInfo(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(
                            mActivity,
                            "服务器开小差了,请稍后再试！"
                        )
                    } else {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                    //显示数据加载失败的情况
                    if (result?.isPullDown != false) {
                        creditsMallAdapter?.setNewInstance(arrayListOf())
                        creditsMallAdapter?.setEmptyView(com.fenbevex.accountsmodule.R.layout.view_credits_mall_empty)
                    }
                }
            })
    }

    private fun setResultInfo(result: CreditsMallListInfo?) {
        // A pull-down rebuilds the header and footer and replaces the list. A first page under 30
        // goods is the last one: for example, 12 goods turn off load-more and add the footer,
        // while exactly 30 leave paging on.
        if (result != null && result.isPullDown) {
            creditsMallAdapter?.removeAllHeaderView()
            creditsMallAdapter?.removeAllFooterView()
            setHeaderView(result)
            if (!result.info?.goods_list.isNullOrEmpty() && result.info?.goods_list!!.size < 30) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
            // An empty first page gets no footer; load-more is turned off and the empty view is
            // shown instead.
            if (result?.info?.goods_list.isNullOrEmpty()){
                //数据为空
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                creditsMallAdapter?.setNewInstance(arrayListOf())
                creditsMallAdapter?.setEmptyView(com.fenbevex.accountsmodule.R.layout.view_empty_no_image)
            }else{
                creditsMallAdapter?.setList(result.info?.goods_list)
            }

        } else {
            // On load-more, an empty page just ends paging with the footer and keeps the goods
            // already shown.
            if (result?.info?.goods_list.isNullOrEmpty()) {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                if (result?.info?.goods_list!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // Appended after the footer check, so the footer stays below the new goods.
                creditsMallAdapter?.addData(result?.info?.goods_list!!)
            }
        }
    }

    private fun setHeaderView(result: CreditsMallListInfo?) {
        // Removed here as well, so calling this method on its own never stacks two headers.
        creditsMallAdapter?.removeAllHeaderView()
        val headerView =
            layoutInflater.inflate(
                R.layout.header_maintab_mall,
                mDataBinding?.mallRecyclerView,
                false
            )
        val userNameTextView = headerView.findViewById<AppCompatTextView>(R.id.userNameTextView)
         // Stored in the field so that later points refreshes can reach this header's label.
         creditsTextView = headerView.findViewById<AppCompatTextView>(R.id.creditsTextView)
        val getCreditsLayout = headerView.findViewById<LinearLayout>(R.id.getCreditsLayout)
        val headerRecyclerView = headerView.findViewById<RecyclerView>(R.id.headerRecyclerView)
        headerRecyclerView?.adapter = creditsMallHeaderAdapter
        val linearLayoutManager = RecyclerViewLinearlayoutManager(mContext)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        // The menu scrolls horizontally inside the grid's header row.
        headerRecyclerView?.layoutManager = linearLayoutManager
        getCreditsLayout?.setOnClickListener { v: View? -> getCredits() }
        val nickName: String? = result?.info?.user_info?.nickname
        if (!TextUtils.isEmpty(nickName)) {
            // The nickname is shown with a prefix; a missing name clears the text, so a stale name
            // from the previous header never stays.
            userNameTextView?.text = "用户" + nickName
        } else {
            userNameTextView?.text = ""
        }
        if (!TextUtils.isEmpty(result?.info?.user_info?.mpoints)) {
            creditsTextView?.text = result?.info?.user_info?.mpoints
        } else {
            creditsTextView?.text = ""
        }
        //订单 积分记录 地址
        if (result?.info?.menu_info.isNullOrEmpty()) {
            creditsMallHeaderAdapter?.setNewInstance(arrayListOf())
        } else {
            creditsMallHeaderAdapter?.setList(result?.info?.menu_info)
        }
        // Index 0 keeps the header at adapter position 0, which the span rule widens to both
        // columns.
        creditsMallAdapter?.addHeaderView(headerView, 0)
    }

    private fun getCredits() {
        RouteUtils.navigation(
            "/needLoginCredits/gainCreditsDialogPage",
            mContext,
            false
        )
    }


    private fun setFooterView() {
        // Any old footer is removed first, so repeated short pages still leave only one footer.
        creditsMallAdapter?.removeAllFooterView()
        val footerView =
            layoutInflater.inflate(R.layout.footer_maintab_mall, mDataBinding?.mallRecyclerView, false)
        creditsMallAdapter?.addFooterView(footerView, 0)
    }
}
