/*
 * Drives a scrolling page made of a top advert banner, a grid and a list of study and tool
 * entries, a collapsible knowledge-point list with unlock and purchase flows, and a floating group
 * button. refreshData starts four independent requests on the view models, and each observer fills
 * only its own section, and only while the fragment is still added. Entry taps pass through a role
 * check that may first switch the role to "sanki" and then navigate by label. Knowledge rows
 * either open a details page or expand inline, and unlocking asks for bundled offers before
 * routing to the payment page with a PayHolder. Event-bus messages either set isRefresh so the
 * next onResume reloads, or ask for a scroll to the knowledge section, which waits on
 * needScrollToKnowledge until the list has rows.
 */
package com.fenbevex.assistant.main.nursingbasicskills

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenbevex.assistant.databinding.FragmentNursingBasicsKillsBinding
import com.fenbevex.assistant.main.homepage.banner.AdvertisingTopBannerAdapter
import com.fenbevex.assistant.main.nursingbasicskills.adapter.KnowledgePointListSanJiAdapter
import com.fenbevex.assistant.main.nursingbasicskills.adapter.QuestionBankInnerSanJiAdapter
import com.fenbevex.assistant.main.nursingbasicskills.adapter.ToolsInnerSanJiAdapter
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.baselibmodule.ScreenUtils
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.NursingBasicSkillsGroupResult
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.pay.dialog.ShowMixedOrderPayInfoDialog
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.statistics.StatisticsUtil
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the "SanJi" page: it builds its views once in onCreateView, loads data on the first
 * onResume, and reloads on later resumes only when an event has asked for it.
 */
class NursingBasicSkillsFragment : BaseLibFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every access goes through safe calls, so any view work that runs
     * before inflation is silently skipped.
     */
    var mDataBinding: FragmentNursingBasicsKillsBinding? = null
    private var payViewModel: PayViewModel? = null
    private var mainTabViewModel: MainTabViewModel? = null
    private var advertisingViewModel: AdvertisingViewModel? = null
    private var toolsInnerSanJiAdapter: ToolsInnerSanJiAdapter? = null
    private var questionBankInnerSanJiAdapter: QuestionBankInnerSanJiAdapter? = null
    private var knowledgePointListSanJiAdapter: KnowledgePointListSanJiAdapter? = null
    /**
     * False until the first onResume, which then performs the initial load; later resumes reload
     * only when isRefresh is set.
     */
    private var hasInitializeData = false
    private var isItVisible = false
    /**
     * Time of the last accepted banner tap, used by checkAdvertisingItem to drop taps less than
     * 600 ms apart.
     */
    private var keyTimeCheckAdvertisingItem: Long = 0L
    /**
     * Last group info from getGroupInfoSanJi, read by the floating button's callback at tap time
     * rather than captured when initView runs.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * Set by the payment-success and refresh events; onResume clears it and reloads every section
     * once.
     */
    private var isRefresh = false
    /**
     * Records a scroll request that arrived while the knowledge list was empty, so
     * setKnowledgePointList can perform it once rows exist.
     */
    private var needScrollToKnowledge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create on the factory directly builds fresh view-model instances that are not
        // kept in a ViewModelStore, so each lives exactly as long as this fragment object.
        advertisingViewModel =
            ViewModelProvider.AndroidViewModelFactory(
                mActivity!!.application
            ).create(
                AdvertisingViewModel::class.java
            )
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity!!.application).create(
                MainTabViewModel::class.java
            )
        payViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity!!.application).create(
                PayViewModel::class.java
            )
        // Registration spans onCreate to onDestroy, so events can arrive while the view is gone;
        // onMessageEvent checks isAdded for that reason.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Dispatches on the message text: "knowledge_sanji" scrolls to the knowledge section, while
     * the payment and refresh messages only mark data stale for the next onResume rather than
     * reloading at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            if ("knowledge_sanji" == msg?.message) {
                checkScrollToKnowledgeLayout()
            }
            if ("PAY_CHECKED_SUCCEED" == msg?.message) {
                isRefresh = true
            }
            if ("REFRESH_SANJI__DATA" == msg?.message) {
                isRefresh = true
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a LayoutInflater built from mContext instead of the inflater parameter,
        // and not attached to container, because the fragment manager attaches the returned root.
        mDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    mContext
                ), com.fenbevex.assistant.R.layout.fragment_nursing_basics_kills, container, false
            )
        initView()
        return mDataBinding?.root
    }

    /**
     * Wires adapters, layout managers and listeners once per view creation; data arrives later
     * through refreshData.
     */
    private fun initView() {
        //状态栏高度
        mDataBinding?.topHeightView?.visibility = View.VISIBLE
        //客服
        mDataBinding?.serviceLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openWechatMinAddPage()
            }
        })
        //广告
        setTopAdvertisingBannerLayoutParams()
        //功能
        questionBankInnerSanJiAdapter =
            QuestionBankInnerSanJiAdapter(
                mContext
            ) { item, _ ->
                checkCurrentRole(
                    item
                )
            }
        mDataBinding?.questionBankInnerRecyclerView?.adapter = questionBankInnerSanJiAdapter
        val layoutManagers =
            GridLayoutManager(
                mContext,
                3
            )
        mDataBinding?.questionBankInnerRecyclerView?.layoutManager = layoutManagers
        toolsInnerSanJiAdapter =
            ToolsInnerSanJiAdapter(
                mContext
            ) { item, _ ->
                checkCurrentRole(
                    item
                )
            }
        mDataBinding?.toolsInnerRecyclerView?.adapter = toolsInnerSanJiAdapter
        val layoutManagerTools =
            RecyclerViewLinearlayoutManager(mContext)
        mDataBinding?.toolsInnerRecyclerView?.layoutManager = layoutManagerTools
        // Row callbacks: a title tap depends on whether the whole list is unlocked, the left-image
        // and lock areas only toggle the inline preview, and the unlock button starts the purchase
        // flow.
        knowledgePointListSanJiAdapter =
            KnowledgePointListSanJiAdapter(
                mContext,
                object : KnowledgePointListSanJiAdapter.OnItemClickCallBack {
                    override fun onClickTitleLayout(
                        listItem: KnowledgePointListSanJiResult.ListBean?,
                        position: Int
                    ) {
                        checkClickKnowledgePointListItemClickTitle(listItem, position)
                    }

                    override fun onClickLeftImageViewLayout(
                        listItem: KnowledgePointListSanJiResult.ListBean?,
                        position: Int
                    ) {
                        checkClickKnowledgePointListItemLocked(listItem, position)
                    }

                    override fun onClickLockLayout(
                        listItem: KnowledgePointListSanJiResult.ListBean?,
                        position: Int
                    ) {
                        checkClickKnowledgePointListItemLocked(listItem, position)
                    }

                    override fun onClickUnlock(
                        listItem: KnowledgePointListSanJiResult.ListBean?,
                        position: Int
                    ) {
                        clickListItemUnlock(listItem, position)
                    }
                })
        mDataBinding?.knowledgePointRecyclerView?.adapter = knowledgePointListSanJiAdapter
        val layoutManagerKnowledgePoint =
            RecyclerViewLinearlayoutManager(mContext)
        mDataBinding?.knowledgePointRecyclerView?.layoutManager = layoutManagerKnowledgePoint
        // The callback reads the groupInfo field when it fires, so it always uses the latest
        // response; openWechatMinByGroupInfo ignores it while mini_username is empty.
        mDataBinding?.floatButtonLayout?.setCallback { openWechatMinByGroupInfo(groupInfo) }
        // During a scroll the group content is hidden and an arrow is shown on the side away from
        // the floating button; when scrolling stops, both arrows hide and the content returns.
        mDataBinding?.nestedScrollView?.setOnScrollStatusListener(object :
            ObservableScrollView.OnScrollStatusListener {
            override fun onScrollStop() {
                mDataBinding?.leftArrowsImageView?.visibility = View.GONE
                mDataBinding?.rightArrowsImageView?.visibility = View.GONE
                mDataBinding?.groupContentLayout?.visibility = View.VISIBLE
            }

            override fun onScrolling() {
                // The early returns skip re-setting visibility on every scroll callback once the
                // matching arrow is already showing.
                if (mDataBinding?.floatButtonLayout?.onLeftSide() == true) {
                    if (mDataBinding?.rightArrowsImageView?.visibility == View.VISIBLE) {
                        return
                    }
                    mDataBinding?.leftArrowsImageView?.visibility = View.GONE
                    mDataBinding?.rightArrowsImageView?.visibility = View.VISIBLE
                    mDataBinding?.groupContentLayout?.visibility = View.INVISIBLE
                } else {
                    if (mDataBinding?.leftArrowsImageView?.visibility == View.VISIBLE) {
                        return
                    }
                    mDataBinding?.leftArrowsImageView?.visibility = View.VISIBLE
                    mDataBinding?.rightArrowsImageView?.visibility = View.GONE
                    mDataBinding?.groupContentLayout?.visibility = View.INVISIBLE
                }
            }
        })
        //设置refresh layout属性
        mDataBinding?.swipeRefreshLayout?.setProgressViewOffset(true, 0, 60)
        mDataBinding?.swipeRefreshLayout?.setColorSchemeResources(
            com.fenbevex.baseresmodule.R.color.primaryColour,
            com.fenbevex.baseresmodule.R.color.primaryVariantColour,
            com.fenbevex.baseresmodule.R.color.blueColour478EFF
        )
        // The spinner is hidden after a fixed delay, not when the four requests finish, because
        // their responses arrive separately.
        mDataBinding?.swipeRefreshLayout?.setOnRefreshListener {
            delaySwipeRefreshDisappear()
            //刷新数据
            refreshData()
        }
        // Pull-to-refresh is enabled only at scrollY 0, so a downward drag in mid-page scrolls the
        // content instead of triggering a refresh.
        mDataBinding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mDataBinding?.swipeRefreshLayout?.setEnabled(scrollY == 0)
        })
    }

    /**
     * Hides the refresh spinner 2000 ms after the pull, whether or not the data has arrived.
     */
    private fun delaySwipeRefreshDisappear() {
        try {
            mDataBinding?.swipeRefreshLayout?.postDelayed(
                { mDataBinding?.swipeRefreshLayout?.setRefreshing(false) },
                2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解锁
     */
    private var clickListItemUnlockTime: Long = 0L
    /**
     * The purchase is for the whole list, so it uses the list-level info id from
     * knowledgePointListSanJiResult, and nothing happens while that id is empty.
     */
    private fun clickListItemUnlock(
        listItem: KnowledgePointListSanJiResult.ListBean?,
        position: Int
    ) {
        if (System.currentTimeMillis() - clickListItemUnlockTime > 500) {
            clickListItemUnlockTime = System.currentTimeMillis()
            mDataBinding?.contentLayout?.post {
                if (!TextUtils.isEmpty(knowledgePointListSanJiResult?.info?.id)) {
                    showProgressDialog()
                    // Asks for bundled offers that include this "knowledge" item; the reply
                    // decides whether a choice dialog or the direct single purchase follows.
                    payViewModel?.getPayUnionListInfo(
                        "knowledge",
                        knowledgePointListSanJiResult?.info?.id
                    )
                        ?.observe(viewLifecycleOwner) { payUnionListResult: PayUnionListResult? ->
                            if (isAdded) {
                                dismissProgressDialog()
                                showMixedOrderDialog(payUnionListResult, knowledgePointListSanJiResult?.info)
                            }
                        }

                }
            }
        }
    }

    /**
     * With a non-empty offer list, shows a dialog of bundles plus a single-buy row; with a null or
     * empty list, goes straight to the single "knowledge" purchase.
     */
    fun showMixedOrderDialog(
        mixedOrderResult: PayUnionListResult?,
        listItem: KnowledgePointListSanJiResult.InfoBean?
    ) {
        if (mixedOrderResult != null
            && mixedOrderResult.info != null
            && mixedOrderResult.info.isNotEmpty()
        ) {
            val showMixedOrderPayInfoDialog =
                ShowMixedOrderPayInfoDialog(
                    mContext
                )
            // A bundle with show_detail "1" opens its detail page by id; any other bundle goes
            // straight to payment as a "union" order, using the bundle id as goods_id.
            showMixedOrderPayInfoDialog.setListData(mixedOrderResult.info) { item, _ ->
                showMixedOrderPayInfoDialog.dismiss()
                //混合商品直接跳转
                if ("1" == item?.show_detail) {
                    if (!TextUtils.isEmpty(item?.id)) {
                        val bundle =
                            Bundle()
                        bundle.putString("KEY_ID", item?.id)
                        RouteUtils.navigation(
                            "/needLogin/payMixedCommodityDetails",
                            mContext,
                            bundle,
                            false
                        )
                    }
                } else {
                    //混合订单
                    makePayInfo("union", "", item?.id, true, item, "", null)
                }
            }
            // The single-buy row is built from the list-level info, so its id and price match the
            // order that makePayInfo creates for it.
            val itemInfo =
                MixedOrderInfoItem()
            itemInfo.name = "单独购买"
            itemInfo.detail = "单独购买${listItem?.name}"
            itemInfo.id = listItem?.id
            itemInfo.price = listItem?.price
            showMixedOrderPayInfoDialog.setMixedOrderInfoSingle(itemInfo)
            showMixedOrderPayInfoDialog.setSingleBuyClickListener {
                showMixedOrderPayInfoDialog.dismiss()
                //普通订单
                makePayInfo("knowledge", listItem?.id, "", false, null, listItem?.price, listItem)
            }
            showMixedOrderPayInfoDialog.show()
        } else {
            makePayInfo("knowledge", listItem?.id, "", false, null, listItem?.price, listItem)
        }
    }


    /**
     * Builds the request map and a PayHolder and opens the payment page; an empty payType does
     * nothing. For example, ("union", "", "42", true, item, "", null) yields type=union,
     * pay_type=wx_app, goods_id=42, goods_num=1, with the price taken from item and no name set.
     */
    private fun makePayInfo(
        payType: String?,
        itemId: String?,
        unionId: String?,
        isMixed: Boolean,
        payUnionListInfoItem: PayUnionListResult.InfoBean?,
        price: String?,
        listItem: KnowledgePointListSanJiResult.InfoBean?
    ) {

        if (!TextUtils.isEmpty(payType)) {
            val map: HashMap<String, String> =
                HashMap()
            map["type"] = payType!!
            map["pay_type"] = "wx_app"
            // goods_id comes from unionId for bundles and from itemId otherwise, and it is left
            // out of the map when that id is empty.
            if (isMixed) {
                if (!TextUtils.isEmpty(unionId)) {
                    map["goods_id"] = unionId!!
                }
            } else {
                if (!TextUtils.isEmpty(itemId)) {
                    map["goods_id"] = itemId!!
                }
            }
            map["goods_num"] = "1"
            val payParamentsInfo =
                PayHolder()
            // The display name is set only when a list item with a name is passed, which the
            // bundle path never does.
            if (!TextUtils.isEmpty(listItem?.name)) {
                payParamentsInfo.name = "解锁“${listItem?.name}”"
            }
            payParamentsInfo.payTime =
                System.currentTimeMillis().toString()
            payParamentsInfo.payId = itemId
            payParamentsInfo.payFrom = "KEY_PAY_FROM_TIKU"
            // Bundle prices come from the chosen offer; single purchases use the price passed in.
            if (isMixed) {
                payParamentsInfo.price = payUnionListInfoItem?.price
            } else {
                payParamentsInfo.price = price
            }
            payParamentsInfo.parameters = map
            val bundle =
                Bundle()
            bundle.putSerializable("payParametersInfo", payParamentsInfo)
            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * If the list-level unlocked flag is "1", the row opens the full details page by id. Otherwise
     * the tap toggles the inline preview. Nothing happens while the row or the list info is null.
     */
    private fun checkClickKnowledgePointListItemClickTitle(
        listItem: KnowledgePointListSanJiResult.ListBean?,
        position: Int
    ) {
        if (listItem != null && knowledgePointListSanJiResult?.info != null) {
            val status = knowledgePointListSanJiResult?.info?.unlocked
            if ("1" == status) {
                if (!TextUtils.isEmpty(listItem.id)) {
                    val bundle =
                        Bundle()
                    bundle.putString("KEY_ID", listItem.id)
                    RouteUtils.navigation(
                        "/needLoginKnowledgePoint/showKnowledgePointDetailsPageSanJi",
                        mContext,
                        bundle,
                        false
                    )
                }
            } else {
                // Paging state is reset before toggling, so a preview opened again starts from its
                // first page.
                listItem.currentPageLocal = 0
                listItem.contentListLocal = null
                if (listItem.isExpand) {
                    listItem.isExpand = false
                    listItem.content = ""
                    knowledgePointListSanJiAdapter?.notifyItemChanged(position)
                } else {
                    setDetailsInfo(listItem, position)
                }
            }
        }
    }

    /**
     * Toggles the inline preview without checking the unlocked flag and without resetting the
     * row's paging state.
     */
    private fun checkClickKnowledgePointListItemLocked(
        listItem: KnowledgePointListSanJiResult.ListBean?,
        position: Int
    ) {
        if (listItem != null) {
            if (listItem.isExpand) {
                listItem.isExpand = false
                listItem.content = ""
                knowledgePointListSanJiAdapter?.notifyItemChanged(position)
            } else {
                setDetailsInfo(listItem, position)
            }
        }
    }

    /**
     * Fetches one row's detail. On code "000000" it collapses every row, expands only this one,
     * and scrolls to it. errorCodeLocal "-000002" shows a generic server-error toast, and any
     * other result shows the server message.
     */
    private fun setDetailsInfo(listItem: KnowledgePointListSanJiResult.ListBean?, position: Int) {
        showProgressDialog()
        mainTabViewModel?.getKnowledgeDetailSanJi(listItem?.id)
            ?.observe(viewLifecycleOwner) { knowledgePointSanJiDetailsResult: KnowledgePointSanJiDetailsResult? ->
                if (isAdded) {
                    // The progress dialog is closed 300 ms after the reply, whichever branch then
                    // runs.
                    mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 300)
                    when {
                        "000000" == knowledgePointSanJiDetailsResult?.code -> {
                            //清空其它项详情
                            clearOutListDetails()
                            if (!TextUtils.isEmpty(knowledgePointSanJiDetailsResult?.info?.content)) {
                                listItem?.content = knowledgePointSanJiDetailsResult?.info?.content
                            } else {
                                listItem?.content = ""
                            }
                            listItem?.isExpand = true
                            // A full refresh is needed because clearOutListDetails changed other
                            // rows besides this one.
                            knowledgePointListSanJiAdapter?.notifyDataSetChanged()
                            scrollToPositionKnowledgePoint(position)
                        }
                        "-000002" == knowledgePointSanJiDetailsResult?.errorCodeLocal -> {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        }
                        else -> {
                            ToastUtils.show(mActivity, knowledgePointSanJiDetailsResult?.msg)
                        }
                    }
                }
            }
    }

    /**
     * 滚动到选中项
     */
    private fun scrollToPositionKnowledgePoint(position: Int) {
        // Posted so the measurement runs after the list has laid out the expanded row; nothing
        // scrolls when the row is off screen, because findViewByPosition then returns null.
        try {
            mDataBinding?.contentLayout?.post {
                if (position >= 0) {
                    val layoutManager =
                        mDataBinding?.knowledgePointRecyclerView!!.layoutManager as LinearLayoutManager?
                    if (layoutManager!!.findViewByPosition(position) != null) {
                        // The target is the row's vertical centre, taken from positions inside the
                        // RecyclerView; e.g. top 400 and bottom 600 give 500. The outer scroll
                        // view is then scrolled to that offset plus the list's top in its content.
                        val top: Int =
                            layoutManager.findViewByPosition(position)!!.top + (layoutManager.findViewByPosition(
                                position
                            )!!.bottom - layoutManager.findViewByPosition(position)!!.top) / 2
                        // An empty Rect offset into the scroll view's coordinates yields the
                        // RecyclerView's own top-left corner there; for a list top of 800 and a
                        // row centre of 500, the scroll target is 1300.
                        val listRect = Rect()
                        mDataBinding?.nestedScrollView?.offsetDescendantRectToMyCoords(
                            mDataBinding?.knowledgePointRecyclerView,
                            listRect
                        )
                        mDataBinding?.nestedScrollView?.scrollTo(0, listRect.top + top)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清空其他项详情
     */
    private fun clearOutListDetails() {
        try {
            val listData: List<KnowledgePointListSanJiResult.ListBean?>? =
                knowledgePointListSanJiAdapter?.data
            if (listData != null && listData.isNotEmpty()) {
                for (listBean in listData) {
                    listBean?.isExpand = false
                    listBean?.content = ""
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Latest list response; its info id and unlocked flag drive the title-tap and unlock paths,
     * and it is replaced on every refresh.
     */
    var knowledgePointListSanJiResult: KnowledgePointListSanJiResult? = null

    /**
     * Launches the WeChat mini program named by the group info; the preview flag selects
     * miniprogramType 2, otherwise 0, and an empty mini_username does nothing.
     */
    private fun openWechatMinByGroupInfo(groupInfoSanJi: GroupInfo?) {
        try {
            if (!TextUtils.isEmpty(groupInfoSanJi?.mini_username)) {
                val api =
                    WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
                val req =
                    WXLaunchMiniProgram.Req()
                req.userName = groupInfoSanJi?.mini_username // 拉起的小程序的username
                req.path = groupInfoSanJi?.path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                if (ConstantValue.IS_WECHATMINI_TYPE_PREVIEW) {
                    req.miniprogramType = 2 // 可选打开 开发版，体验版和正式版
                } else {
                    req.miniprogramType = 0
                }
                api.sendReq(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks the server for the user's role for "exercise". On code "000000" the result goes to
     * checkCurrentRoleInfo, and the other outcomes only show a toast.
     */
    private fun checkCurrentRole(item: TrialsMenuBean?) {
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult("exercise")
            ?.observe(viewLifecycleOwner) { checkRoleFunctionResult: CheckRoleFunctionResult? ->
                if (isAdded) {
                    dismissProgressDialog()
                    when {
                        "000000" == checkRoleFunctionResult?.code -> {
                            checkCurrentRoleInfo(checkRoleFunctionResult, item)
                        }
                        "-000002" == checkRoleFunctionResult?.errorCodeLocal -> {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        }
                        else -> {
                            ToastUtils.show(mActivity, checkRoleFunctionResult?.msg)
                        }
                    }
                }
            }
    }

    /**
     * Role key "sanki" opens the entry at once; any other role, including a missing one, is
     * switched first by changeRole.
     */
    private fun checkCurrentRoleInfo(
        result: CheckRoleFunctionResult?,
        item: TrialsMenuBean?
    ) {
        val roleCode = result?.info?.user_role?.key
        val target = "sanki"
        if (target == roleCode) {
            openToolsByLabel(item)
        } else {
            changeRole(item)
        }
    }

    /**
     * Switches the role to "sanki" and, on code "000000", opens the entry that was tapped; the
     * progress dialog closes 400 ms after the reply.
     */
    private fun changeRole(item: TrialsMenuBean?) {
        showProgressDialog()
        mainTabViewModel?.changeRole("sanki")
            ?.observe(viewLifecycleOwner) { baseResult: BaseResult? ->
                if (isAdded) {
                    mDataBinding?.contentLayout?.postDelayed({ dismissProgressDialog() }, 400)
                    when {
                        "000000" == baseResult?.code -> {
                            openToolsByLabel(item)
                        }
                        "-000002" == baseResult?.errorCodeLocal -> {
                            ToastUtils.show(
                                mActivity,
                                "服务器开小差了,请稍后再试！"
                            )
                        }
                        else -> {
                            ToastUtils.show(mActivity, baseResult?.msg)
                        }
                    }
                }
            }
    }

    /**
     * Entries with an empty label are ignored. For "wrongset", target_page is cleared on the
     * shared item object before navigating, so the change persists on that item.
     */
    private fun openToolsByLabel(item: TrialsMenuBean?) {
        if (!TextUtils.isEmpty(item?.label)) {
            if ("wrongset" == item?.label) {
                item?.target_page = ""
            }
            PathCheckUtil.navigationByKey(
                mContext,
                item?.label,
                item?.target_page,
                item?.jump_extra,
                true
            )
        }
    }

    /**
     * Sizes the banner from the screen width when that gives a positive height, falling back to
     * 100 dp otherwise.
     */
    private fun setTopAdvertisingBannerLayoutParams() {
        try {
            val layoutParams =
                mDataBinding?.advertisingTopBannerSanJi?.layoutParams
            if (checkTopAdvertisingBannerHeightRealValue() > 0) {
                layoutParams?.height = checkTopAdvertisingBannerHeightRealValue()
            } else {
                layoutParams?.height = checkTopAdvertisingBannerHeightDefault(mContext)
            }
            mDataBinding?.advertisingTopBannerSanJi?.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Never returns a value at or below zero unless the 100 dp default itself does.
     */
    private fun checkTopAdvertisingBannerHeightRealValue(): Int {
        var bannerHeight = getTopAdvertisingBannerHeightReal()
        if (bannerHeight <= 0) {
            bannerHeight = checkTopAdvertisingBannerHeightDefault(mContext)
        }
        return bannerHeight
    }

    /**
     * Returns 100 dp in pixels, or a raw 100 if the conversion throws.
     */
    private fun checkTopAdvertisingBannerHeightDefault(mContext: Context): Int {
        return try {
            DpAndPxUtils.dp2px(mContext, 100f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            100
        }
    }

    /**
     * Gives a 69:20 banner inside 15 dp side margins. With integer division, a 1080 px screen with
     * 15 dp = 45 px gives (1080 - 90) / 69 = 14, times 20 = 280 px. It returns 0 on failure, which
     * triggers the default.
     */
    private fun getTopAdvertisingBannerHeightReal(): Int {
        var bannerHeight = 0
        try {
            val screenWidth = ScreenUtils.getScreenWidthReal(mActivity)
            val spaceValue15 = getSpaceValue15(mContext)
            bannerHeight = (screenWidth - spaceValue15 * 2) / 69 * 20
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bannerHeight
    }

    /**
     * Returns 15 dp in pixels, or a raw 15 if the conversion throws.
     */
    private fun getSpaceValue15(mContext: Context): Int {
        return try {
            DpAndPxUtils.dp2px(mContext, 15f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            15
        }
    }

    private fun openWechatMinAddPage() {
        openWechatMini("gh_xxxxxxxxxxxx", "packageA/pages/common/addgroup/index")
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    /**
     * The first resume loads every section. Later resumes reload only when an event has set
     * isRefresh, so returning from another page does not refetch by default.
     */
    override fun onResume() {
        super.onResume()
        isItVisible = true
        if (!hasInitializeData) {
            hasInitializeData = true
            //刷新数据
            refreshData()
        } else {
            if (isRefresh) {
                isRefresh = false
                refreshData()
            }
        }
    }


    /**
     * When the adapter is still empty, the scroll is deferred through needScrollToKnowledge,
     * because the knowledge section is hidden until rows arrive.
     */
    private fun checkScrollToKnowledgeLayout() {
        val listKnowledgeDesignation: List<KnowledgePointListSanJiResult.ListBean?>? =
            knowledgePointListSanJiAdapter?.data
        if (listKnowledgeDesignation.isNullOrEmpty()) {
            needScrollToKnowledge = true
            return
        }
        scrollToKnowledgeLayout()
    }

    /**
     * The 200 ms delay lets layout settle. The target is the layout's y, which is relative to its
     * parent, and the view is checked for null again when the delayed block runs.
     */
    private fun scrollToKnowledgeLayout() {
        try {
            if (isAdded) {
                mDataBinding?.contentLayout?.postDelayed(
                    {
                        if (mDataBinding?.knowledgeLayout != null) {
                            mDataBinding?.nestedScrollView?.scrollTo(
                                0,
                                mDataBinding?.knowledgeLayout!!.y
                                    .toInt()
                            )
                        }
                    },
                    200
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The four requests are independent; their replies can arrive in any order, and each updates
     * only its own section.
     */
    private fun refreshData() {
        //获取组信息
        getGroupInfoSanJi()
        //广告
        getBanner()
        //功能
        getQuestionBankToolsList()
        //知识点列表
        getKnowledgeList()
    }

    /**
     * groupInfo is stored on every reply. The floating button is shown only when status is "1" and
     * mini_username is non-empty, with the group name or blank text.
     */
    private fun getGroupInfoSanJi() {
        mainTabViewModel?.getGroupInfoSanJi()
            ?.observe(viewLifecycleOwner) { nursingBasicSkillsGroupResult: NursingBasicSkillsGroupResult? ->
                if (isAdded) {
                    groupInfo = nursingBasicSkillsGroupResult?.info?.group
                    if ("1" == nursingBasicSkillsGroupResult?.info?.group?.status && !TextUtils.isEmpty(
                            nursingBasicSkillsGroupResult?.info?.group?.mini_username
                        )
                    ) {
                        mDataBinding?.floatButtonLayout?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(nursingBasicSkillsGroupResult?.info?.group?.group_name)) {
                            mDataBinding?.groupName?.text = nursingBasicSkillsGroupResult?.info?.group?.group_name
                        } else {
                            mDataBinding?.groupName?.text = ""
                        }
                    } else {
                        mDataBinding?.floatButtonLayout?.visibility = View.GONE
                        mDataBinding?.groupName?.text = ""
                    }
                }
            }
    }

    /**
     * The title and the list both come from the same reply, so they always change together.
     */
    private fun getKnowledgeList() {
        mainTabViewModel?.getKnowledgePointListSanJi()
            ?.observe(viewLifecycleOwner) { searchResult: KnowledgePointListSanJiResult? ->
                if (isAdded) {
                    setKnowledgePointTitle(searchResult?.info?.name)
                    setKnowledgePointList(searchResult)
                }
            }
    }

    /**
     * Info-level fields are pushed into the adapter before setList, so rows bind with the current
     * id, price, unlock state and history. An empty or null list hides the section and gives the
     * adapter a new empty list.
     */
    private fun setKnowledgePointList(searchResult: KnowledgePointListSanJiResult?) {
        knowledgePointListSanJiResult = searchResult
        knowledgePointListSanJiAdapter?.knowledgePointId = searchResult?.info?.id
        knowledgePointListSanJiAdapter?.knowledgePointName = searchResult?.info?.name
        knowledgePointListSanJiAdapter?.knowledgePointPrice = searchResult?.info?.price
        knowledgePointListSanJiAdapter?.knowledgePointUnlocked = searchResult?.info?.unlocked
        knowledgePointListSanJiAdapter?.knowledgeHistory = searchResult?.info?.history
        if (searchResult?.info?.list != null && searchResult.info.list!!.isNotEmpty()) {
            mDataBinding?.knowledgeLayout?.visibility = View.VISIBLE
            knowledgePointListSanJiAdapter?.setList(searchResult.info.list!!)
            // A scroll requested while the list was empty runs only here, after a non-empty list
            // has been set.
            if (needScrollToKnowledge) {
                needScrollToKnowledge = false
                scrollToKnowledgeLayout()
            }
        } else {
            mDataBinding?.knowledgeLayout?.visibility = View.GONE
            knowledgePointListSanJiAdapter?.setNewInstance(ArrayList())
        }
    }

    private fun setKnowledgePointTitle(name: String?) {
        if (!TextUtils.isEmpty(name)) {
            mDataBinding?.knowledgeTittleTextView?.text = name
        } else {
            mDataBinding?.knowledgeTittleTextView?.text = ""
        }
    }

    /**
     * The section is visible when either study or tools has entries; for example, no study entries
     * and two tools still shows it. Both adapters are updated either way.
     */
    private fun getQuestionBankToolsList() {
        mainTabViewModel?.getHomePageQuestionBankToolsListSanJi()
            ?.observe(viewLifecycleOwner) { questionBankToolsListResult: QuestionBankToolsListResult? ->
                if (isAdded) {
                    if (!(questionBankToolsListResult?.info?.study.isNullOrEmpty() && questionBankToolsListResult?.info?.tools.isNullOrEmpty())
                    ) {
                        mDataBinding?.questionBankToolsLayout?.visibility = View.VISIBLE
                    } else {
                        mDataBinding?.questionBankToolsLayout?.visibility = View.GONE
                    }
                    setQuestionBankInner(questionBankToolsListResult)
                    setToolsInner(questionBankToolsListResult)
                }
            }
    }

    private fun setToolsInner(questionBankToolsListResult: QuestionBankToolsListResult?) {
        if (questionBankToolsListResult?.info?.tools != null && questionBankToolsListResult.info.tools.isNotEmpty()) {
            toolsInnerSanJiAdapter?.setList(questionBankToolsListResult.info.tools)
        } else {
            toolsInnerSanJiAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * The spacing decoration is added only while none exists, because this runs on every refresh
     * and repeated decorations would add up the gaps.
     */
    private fun setQuestionBankInner(questionBankToolsListResult: QuestionBankToolsListResult?) {
        try {
            if (mDataBinding?.questionBankInnerRecyclerView!!.itemDecorationCount == 0) {
                mDataBinding?.questionBankInnerRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        getSpaceValue10(mContext), false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (questionBankToolsListResult?.info?.study != null && questionBankToolsListResult.info.study.isNotEmpty()) {
            questionBankInnerSanJiAdapter?.setList(questionBankToolsListResult.info.study)
        } else {
            questionBankInnerSanJiAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * Returns 10 dp in pixels, or a raw 10 if the conversion throws.
     */
    private fun getSpaceValue10(mContext: Context): Int {
        var dpToPx10 = 10
        try {
            dpToPx10 = DpAndPxUtils.dp2px(mContext, 10f).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dpToPx10
    }


    /**
     * Loads the adverts for the "v4_sanki_banner" slot; any code other than "000000" hides the
     * banner.
     */
    private fun getBanner() {
        advertisingViewModel?.getAdvertisingInfoV4(
            "v4_sanki_banner", "",
        )?.observe(viewLifecycleOwner) { it: AdvertisingListResult? ->
            if (isAdded) {
                if ("000000" == it?.code) {
                    setBannerData(it)
                } else {
                    mDataBinding?.advertisingTopBannerSanJi?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A single advert shows without an indicator or auto-loop; two or more get a circle indicator
     * and start looping. A null or empty list hides the banner, and a new adapter is set on every
     * refresh.
     */
    private fun setBannerData(it: AdvertisingListResult?) {
        try {
            if (it != null && it.info != null && it.info.isNotEmpty()) {
                mDataBinding?.advertisingTopBannerSanJi?.visibility = View.VISIBLE
                val advertisingTopBannerAdapter =
                    AdvertisingTopBannerAdapter(it.info, mContext)
                advertisingTopBannerAdapter.setOnItemClickCallBack { item ->
                    if (item != null) {
                        checkAdvertisingItem(item)
                    }
                }
                mDataBinding?.advertisingTopBannerSanJi?.setAdapter(advertisingTopBannerAdapter)
                if (it.info.size == 1) {
                    mDataBinding?.advertisingTopBannerSanJi?.removeIndicator()
                    mDataBinding?.advertisingTopBannerSanJi?.isAutoLoop(false)
                } else {
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicator(CircleIndicator(mContext))
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorNormalWidth(
                        BannerUtils.dp2px(
                            4f
                        )
                    )
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorSelectedWidth(
                        BannerUtils.dp2px(
                            4f
                        )
                    )
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorHeight(BannerUtils.dp2px(10f))
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorSpace(BannerUtils.dp2px(5f))
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorRadius(BannerUtils.dp2px(2f))
                    val indicatorConfig =
                        IndicatorConfig.Margins(0, 0, 0, 15)
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorMargins(indicatorConfig)
                    mDataBinding?.advertisingTopBannerSanJi?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    mDataBinding?.advertisingTopBannerSanJi?.isAutoLoop(true)
                    mDataBinding?.advertisingTopBannerSanJi?.start()
                }
            } else {
                mDataBinding?.advertisingTopBannerSanJi?.visibility = View.GONE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Taps less than 600 ms after the last accepted one are dropped; an accepted tap is recorded
     * under "home_banner_click" with the advert id before BannerClickUtils handles it.
     */
    private fun checkAdvertisingItem(item: AdvertisingItem?) {
        if (System.currentTimeMillis() - keyTimeCheckAdvertisingItem >= 600L) {
            keyTimeCheckAdvertisingItem = System.currentTimeMillis()
            StatisticsUtil.clickStatistics(
                "home_banner_click", item?.id
            )
            BannerClickUtils.onBannerClick(item, mContext, mActivity)
        }
    }

    override fun onClick(v: View?) {

    }
}
