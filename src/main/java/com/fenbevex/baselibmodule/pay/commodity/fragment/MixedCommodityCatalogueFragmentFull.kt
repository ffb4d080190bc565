/*
 * Shows one tab of a mixed commodity catalogue as a paged vertical list, with a horizontal row of
 * menu entries that filters it when the tab's content type is "roll". The host must call
 * setTypeValue, setMixedIdValue and setContentData before the view is created, because initView
 * reads contentData and every list request sends mixedId and typeValue. Each request goes through
 * requestShowList to MainTabViewModel. Every list response comes back through the single observer
 * set up in subscribeShowList, which stops the refresh indicators and replaces or appends rows in
 * setDataList. Clicking a row navigates by typeValue, and returning from the answer page reloads
 * the first page.
 */
package com.fenbevex.baselibmodule.pay.commodity.fragment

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
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityCatalogFullBinding
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListItem
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommodityDetailsPageAdapterFull
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommoditySortAdapter
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description : 混合商品目录页Fragment
 */
class MixedCommodityCatalogueFragmentFull : BaseLibFragment() {

    /**
     * Set by the first onResume so that the initial first-page request is made only once per
     * fragment instance.
     */
    private var hasInitializeData = false
    /**
     * True between onResume and onPause.
     */
    private var isItVisible = false
    private var mDataBinding: FragmentMixedCommodityCatalogFullBinding? = null

    private var mainTabViewModel: MainTabViewModel? = null

    private var mixedCommodityDetailsPageAdapterFull: MixedCommodityDetailsPageAdapterFull? = null

    private var mixedCommoditySortAdapter: MixedCommoditySortAdapter? = null

    /**
     * Set just before opening the answer page and cleared by the next onResume, which then reloads
     * the first page.
     */
    private var openAnswerPage: Boolean = false
    private var mixedId: String = ""
    private var typeValue: String = ""

    /**
     * Read only in initView, so a value set after the view is created does not change the sort
     * row.
     */
    private var contentData: MixedCommodityInfo.ContentTabBean? = null

    /**
     * Id of the checked menu entry, or empty when none is checked; it is sent with every list
     * request, load-more included, so later pages keep the same filter.
     */
    private var menuId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        // Created in onCreate so that it exists before initView subscribes to it in onCreateView;
        // AndroidViewModelFactory.create returns a new instance, not one shared through a
        // ViewModelStore.
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MainTabViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate, so the subscriber stays registered for the
        // fragment's whole lifetime, across view recreation.
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg) {
        isAdded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_mixed_commodity_catalog_full,
            container,
            false
        )
        // Must run after inflation, since it attaches adapters and listeners to the bound views.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        mixedCommodityDetailsPageAdapterFull =
            MixedCommodityDetailsPageAdapterFull(mContext).apply {
                setOnListClickItemListener { listItem, _ ->
                    judgeItemInfo(listItem)
                }
            }
        mDataBinding?.recyclerView?.adapter = mixedCommodityDetailsPageAdapterFull
        val myLinearLayoutManager = RecyclerViewLinearlayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mDataBinding?.recyclerView?.layoutManager = myLinearLayoutManager
        //下拉刷新
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        //上提加载
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh asks for the first page with isPullDown true, so setDataList
            // replaces the rows; no progress dialog is shown.
            requestShowList(mixedId, typeValue, true, false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more passes isPullDown false, so the response is appended rather than replacing
            // the list.
            requestShowList(mixedId, typeValue, false, false)
        }

        mixedCommoditySortAdapter = MixedCommoditySortAdapter(mContext).apply {
            setOnListClickItemListener { listItem, position ->
                clickSort(listItem, position)
            }
        }
        mDataBinding?.sortRecyclerView?.adapter = mixedCommoditySortAdapter
        //修改布局
        val myLinearLayoutManager1 = RecyclerViewLinearlayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mDataBinding?.sortRecyclerView?.layoutManager = myLinearLayoutManager1
        // The sort row appears only for "roll" content with more than one menu entry: one entry is
        // still loaded into the adapter but stays hidden, while three entries show the row.
        if ("roll" == contentData?.type) {
            val menuTypeList = contentData?.menu_type
            if (menuTypeList != null && menuTypeList.isNotEmpty()) {
                if (menuTypeList.size > 1) {
                    mDataBinding?.sortLayout?.visibility = View.VISIBLE
                } else {
                    mDataBinding?.sortLayout?.visibility = View.GONE
                }
                //加载范围数据
                mixedCommoditySortAdapter?.setList(contentData?.menu_type)
            } else {
                mDataBinding?.sortLayout?.visibility = View.GONE
                mixedCommoditySortAdapter?.setNewInstance(ArrayList())
            }
        } else {
            mDataBinding?.sortLayout?.visibility = View.GONE
            mixedCommoditySortAdapter?.setNewInstance(ArrayList())
        }
        // Registered once per view with viewLifecycleOwner; responses to refresh, load-more and
        // sort requests all arrive through this observer.
        subscribeShowList()
    }

    /**
     * Toggles single selection: checking an entry first clears every other one, so at most one
     * stays checked. For example, with A checked, clicking B checks only B and reloads page one
     * filtered by B's id; clicking B again unchecks it and reloads unfiltered with menuId empty.
     * Entries with an empty id change nothing, but the adapter is still redrawn.
     */
    private fun clickSort(listItem: MixedCommodityInfo.MenuTypeBean?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            val isChecked = listItem?.isLocalChecked == true
            if (isChecked) {
                listItem?.isLocalChecked = false
            } else {
                // With no adapter data the entry stays unchecked, so the else branch below clears
                // menuId.
                if (mixedCommoditySortAdapter?.data?.isNotEmpty() == true) {
                    for (contentListOneItem in mixedCommoditySortAdapter?.data!!) {
                        if (null != contentListOneItem) {
                            contentListOneItem.isLocalChecked = false
                        }
                    }
                    listItem?.isLocalChecked = true
                }
            }
            if (listItem?.isLocalChecked == true) {
                menuId = listItem?.id
                requestShowList(mixedId, typeValue, true, false)
            } else {
                menuId = ""
                requestShowList(mixedId, typeValue, true, false)
            }
        }
        mixedCommoditySortAdapter?.notifyDataSetChanged()
    }

    /**
     * Routing depends on the fragment's typeValue, not on the item. Types not listed here do
     * nothing, and items with an empty id are ignored.
     */
    private fun judgeItemInfo(listItem: CombinedPackageDetailsPageListItem?) {
        LogDebug.d("setOnListClickItemListener-judgeOrderInfo:$typeValue")
        when (typeValue) {
            "union" -> { //普通混合商品 详情页面
                if (!TextUtils.isEmpty(listItem?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.id)
                    RouteUtils.navigation("/needLogin/payMixedCommodityDetails", mContext, bundle, false)
                }
            }
            "article_kd" -> {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.id)
                    //跳转到知识点
                    RouteUtils.navigation(
                        "/needLoginExamPractice/examKnowledgePointDetails",
                        mContext,
                        bundle,
                        false
                    )

                }
            }
            "knowledge" -> {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.id)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/knowledgePointOrderList",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
            "roll" -> {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    //判断答题类型
                    getExamType(listItem)
                }
            }
            "course_xhq" -> {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    val bundle = Bundle()
                    // This route reads the id under a different key from the other branches.
                    bundle.putString("KEY_CLICK_FILE_ID", listItem?.id)
                    //跳转商品订单详情

                    RouteUtils.navigation(
                        "/needLogin/showOrderDetailsPageExamZone",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    /**
     * 请求答题类型，成功后跳转答题页面
     */
    private fun getExamType(listItem: CombinedPackageDetailsPageListItem?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            //开始答题，请求返回特定字段
            showProgressDialog()
            mainTabViewModel
                ?.getQuestionsExamType(listItem?.id)
                ?.observe(viewLifecycleOwner, { data ->
                    if (isAdded) {
                        // The dialog opened before the request is closed on any response that
                        // arrives while the fragment is attached.
                        dismissProgressDialog()
                        if ("000000" == data?.code) {
                            // Navigation needs both the item id and a non-empty info string, which
                            // is passed to the answer page as KEY_KEY.
                            if (listItem != null && !TextUtils.isEmpty(listItem.id) && !TextUtils.isEmpty(data?.info)) {
                                // Set before navigating so that onResume, on return, reloads the
                                // first page.
                                openAnswerPage = true
                                val bundle = Bundle()
                                bundle.putString("KEY_ID", listItem.id)
                                bundle.putString("KEY_KEY", data?.info)
                                bundle.putString("KEY_TITLE", listItem.name)
                                RouteUtils.navigation(
                                    "/needLoginExamPractice/AnswerPage",
                                    mContext,
                                    bundle,
                                    false
                                )
                            }
                        } else {
                            // The local error code gets a fixed message; any other failure shows
                            // the server's msg.
                            if ("-000002" == data?.errorCodeLocal) {
                                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(mActivity, data?.msg)
                            }
                        }
                    }
                })
        }
    }


    private fun subscribeShowList() {
        mainTabViewModel?.getCombinedPackageDetailsListResult()?.observe(viewLifecycleOwner, { data ->
            if (isAdded) {
                // The dialog is dismissed only when the response says the request opened one,
                // matching the isShow argument of requestShowList.
                if (data?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }
                // Both indicators are stopped whatever the outcome, so a failed request does not
                // leave the spinner running.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == data?.code) {
                    setDataList(data)
                } else {
                    if ("-000002" == data?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, data?.msg)
                    }
                    // A failed first page clears the list and shows the error view; a failed
                    // later page keeps the rows already loaded.
                    if (data?.isPullDown != false) {
                        mixedCommodityDetailsPageAdapterFull?.setNewInstance(ArrayList())
                        mixedCommodityDetailsPageAdapterFull?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        })
    }

    /**
     * A first page replaces the rows. An empty first page disables load-more and shows the empty
     * view. A later page appends, and an empty later page disables load-more and adds the
     * end-of-list footer.
     */
    private fun setDataList(data: CombinedPackageDetailsPageListResult?) {
        if (data?.isPullDown == true) {
            if (data?.info?.isNotEmpty() == true) {
                mixedCommodityDetailsPageAdapterFull?.setList(data?.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                mixedCommodityDetailsPageAdapterFull?.setNewInstance(ArrayList())
                mixedCommodityDetailsPageAdapterFull?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        } else {
            if (data?.info?.isNotEmpty() == true) {
                // The non-null assertion relies on the isNotEmpty check just above.
                mixedCommodityDetailsPageAdapterFull?.addData(data?.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterViewDelayed()
            }
        }
    }

    private fun requestShowList(id: String?, type: String?, isPullDown: Boolean, isShow: Boolean) {
        if (isShow) {
            showProgressDialog()
        }
        // A first-page request undoes what an exhausted list left behind: load-more is re-enabled
        // and the end footer is removed before new rows arrive.
        if (isPullDown) {
            mDataBinding?.refreshLayout?.setEnableLoadMore(true)
            mixedCommodityDetailsPageAdapterFull?.removeAllFooterView()
        }
        // Results are not returned here; they arrive through the LiveData observed in
        // subscribeShowList.
        mainTabViewModel?.getCombinedPackageDetailsList(id, type, isPullDown, isShow, menuId)
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The first resume always loads. Later resumes reload only after the answer page was
        // opened, so switching tabs or apps does not refetch.
        if (!hasInitializeData) {
            hasInitializeData = true
            checkRequestData()
        } else {
            if (openAnswerPage) {
                openAnswerPage = false
                checkRequestData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }


    /**
     * 首次显示时加载数据，从答题页面返回时再刷新一次
     */
    private fun checkRequestData() {
        // Always a first-page request without a progress dialog, using the current menuId filter.
        requestShowList(mixedId, typeValue, true, false)
    }

    private fun setFooterViewDelayed() {
        try {
            // Delayed by 100 ms and rechecked with isAdded, so a fragment detached in the meantime
            // gets no footer; the footer goes in at index 0.
            mDataBinding?.recyclerView?.postDelayed({
                if (isAdded) {
                    //判断当时为当前页面，加上底部提示语，防止已经切换Fragment 还能加载Footer
                    val inflate: View? =
                        layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.recyclerView, false)
                    if (inflate != null) {
                        mixedCommodityDetailsPageAdapterFull?.addFooterView(inflate, 0)
                    }
                }
            }, 100)

        } catch (exc: Exception) {
        }
    }

    fun setTypeValue(typeValueInput: String?) {
        // Null is stored as an empty string, which matches no branch in judgeItemInfo, so row
        // clicks then do nothing.
        this.typeValue = typeValueInput ?: ""
    }

    fun setMixedIdValue(mixedIdValue: String?) {
        // Null is stored as an empty string; the value is sent as the id of every list request.
        this.mixedId = mixedIdValue ?: ""
    }

    fun setContentData(itemData: MixedCommodityInfo.ContentTabBean?) {
        // Must be called before onCreateView, since initView reads it only once.
        this.contentData = itemData
    }
}
