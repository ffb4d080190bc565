/*
 * Shows a paged, pull-to-refresh list of pay orders and sends a tap on a row to an after-sale,
 * payment, exam-practice, course or mini-program screen. onCreate registers the event bus and
 * creates three view models. onCreateView inflates the binding, and initView then wires the
 * adapter callbacks, the refresh layout and the list observer before the first request. List data
 * goes from requestOrderInfoList through OrderInfoListViewModel to the payDataOrderInfoListResult
 * observer, which stops the refresh or load indicator and fills or clears the adapter. Most row
 * taps, and the refund-submitted event, set isRefresh, so the next onResume reloads page one after
 * the user returns from the opened screen.
 */
package com.fenbevex.accountsmodule.order

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.aftersales.data.AfterSaleViewModel
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListViewModel
import com.fenbevex.accountsmodule.databinding.FragmentOrderInformationBinding
import com.fenbevex.accountsmodule.order.adapter.ShowPayOrderAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResultInfo
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.GroupOrderStatusInfo
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.ShowPayOrderListResult
import com.fenbevex.baselibmodule.javabeen.pay.PayHolder
import com.fenbevex.baselibmodule.javabeen.pay.order.ShowOrderListItem
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInformationFragment : BaseLibFragment() {
    /**
     * Assigned in onCreateView; every use goes through ?. so a call made while it is null does
     * nothing.
     */
    private var mDataBinding: FragmentOrderInformationBinding? = null

    /**
     * The three view models are built in onCreate; this one serves the after-sale info lookup used
     * by openAfterSalePage.
     */
    private var afterSaleViewModel: AfterSaleViewModel? = null
    /**
     * Serves both the paged order list (payDataOrderInfoListResult) and the group order status
     * check used for "union_group" rows.
     */
    private var orderInfoListViewModel: OrderInfoListViewModel? = null
    /**
     * Only used for the role refresh in mayChangeCurrentRole before an order is opened.
     */
    private var payViewModel: PayViewModel? = null

    /**
     * Created in initView each time the view is built; its callbacks drive all navigation, and
     * setList, addData and setNewInstance replace or extend its rows.
     */
    private var showPayOrderAdapter: ShowPayOrderAdapter? = null
    //需要刷新
    private var isRefresh = false
    //此页是否可见
    private var isItVisible = false

    /**
     * The event bus stays registered until onDestroy, so a refund event that arrives while the
     * view is gone still sets isRefresh for the next resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        // AndroidViewModelFactory.create builds a new instance on each call instead of fetching
        // one from a ViewModelStore, so these objects live only as long as this fragment instance.
        afterSaleViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(AfterSaleViewModel::class.java)
        orderInfoListViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(OrderInfoListViewModel::class.java)
        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(PayViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Delivered on the main thread. Only "REFUND_SUBMIT_OVER" is handled, and it only marks the
     * list stale; the reload itself waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (isAdded) {
            when {
                "REFUND_SUBMIT_OVER" == msg?.message -> {//提交售后申请成功
                    isRefresh = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isItVisible = true
        // The flag is cleared before the reload, so another resume without a new tap or event does
        // not reload again. The reload shows no dialog and goes through refreshOrderInfoList, so
        // load-more is re-enabled and the end footer is removed.
        if(isRefresh){
            isRefresh =false
            refreshOrderInfoList(false)
        }
    }

    override fun onPause() {
        super.onPause()
        isItVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater from mContext rather than the one passed in. attachToRoot is
        // false because the returned root is attached by the fragment manager.
        mDataBinding = DataBindingUtil.inflate<FragmentOrderInformationBinding?>(
            LayoutInflater.from(mContext),
            R.layout.fragment_order_information,
            container,
            false
        )
        // Runs before the root is returned, so the adapter, observer and first request are set up
        // again on every view creation.
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        showPayOrderAdapter = ShowPayOrderAdapter(mContext)
        // The adapter is attached before its listeners are set, but no rows exist until the first
        // response arrives.
        mDataBinding?.listRecyclerView?.adapter = showPayOrderAdapter

        //售后申请
        showPayOrderAdapter?.setOnClickAfterSaleListener { item ->
            openAfterSalePage(item)
        }


        //点击条目事件
        showPayOrderAdapter?.setOnListClickItemListener(object :
            ShowPayOrderAdapter.OnListClickItemListener {
            //点击减速操作或小程序操作(访问小程序操作)
            override fun onItemClickRecruitment(
                listItem: ShowOrderListItem?,
                position: Int
            ) {
                LogDebug.d("setOnListClickItemListener1:${listItem?.status}")
                // Set before leaving the page so the list is reloaded in onResume when the user
                // comes back.
                isRefresh = true
                clickOpenWechatMini(listItem, position)
            }

            //点击体验普通题库操作或者购买题库操作
            override fun onItemClickBuyTopicRecruitment(
                listItem: ShowOrderListItem?,
                position: Int
            ) {
                LogDebug.d("setOnListClickItemListener2:${listItem?.status}")
                // Same as above: the buy or trial flow may change the order, so the list is marked
                // stale first.
                isRefresh = true
                clickBuyTopicRecruitment(listItem, position)
            }

            //点击展开动态证显示操作打开详情页操作
            override fun onItemClickShowTopicRecruitment(
                listItem: ShowOrderListItem?,
                position: Int
            ) {
                LogDebug.d("setOnListClickItemListener3:${listItem?.status}")
                isRefresh = true
                // Only rows with status "1" and a non-empty id go on to judgeOrderInfo; any other
                // row only logs and marks the list stale.
                if ("1" == listItem?.status && !TextUtils.isEmpty(listItem?.id)) {
                    //拉取一下此时此刻订单的信息
                    judgeOrderInfo(listItem, position)
                }
            }

            //倒计时结束操作
            override fun onItemCountdownEndAssistant(
                listItem: ShowOrderListItem?,
                position: Int
            ) {
                // Only logs; a countdown reaching zero neither marks the list stale nor reloads
                // it.
                LogDebug.d("setOnListClickItemListener4:${listItem?.status}")
            }

            //点击助学振兴操作
            override fun onItemClickAssistant(
                listItem: ShowOrderListItem?,
                position: Int
            ) {
                // Unlike the three tap handlers above, this one does not set isRefresh, so coming
                // back from the opened page does not reload the list.
                LogDebug.d("setOnListClickItemListener5:${listItem?.status}")
                //检查当前订单信息,进入正确的页面
                if ("1" == listItem?.status && !TextUtils.isEmpty(listItem?.id)) {
                    //拉取一下此时此刻订单的信息
                    judgeOrderInfo(listItem, position)
                }
            }
        })

        //设置布局管理器
        mDataBinding?.listRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerView.VERTICAL
            }
        // Pull-down restarts paging through refreshOrderInfoList, and pull-up asks for the next
        // page with isPullDown false. Neither shows the progress dialog, since the layout shows
        // its own indicator.
        mDataBinding?.refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)

            setOnRefreshListener {
                refreshOrderInfoList(false)
            }

            setOnLoadMoreListener {
                requestOrderInfoList(isPullDown = false, showProgressDialog = false)
            }
        }

        // The observer is attached before the first request, and its reply comes back on that
        // observer.
        subscribeOrderInfoList()

        // The first load shows no progress dialog and no refresh animation; the rows simply appear
        // when the response comes in.
        refreshOrderInfoList(false)
    }

    /**
     * 打开售后相关页面
     * @param listItem ShowOrderListItem?
     */
    private fun openAfterSalePage(listItem: ShowOrderListItem?) {
        // A row without nid does nothing. Each tap calls getAfterSaleInfoResult again and adds an
        // observer tied to viewLifecycleOwner, and the dialog shown here is dismissed in that
        // observer only while the fragment is added.
        if (!TextUtils.isEmpty(listItem?.nid)) {
            showProgressDialog()
            afterSaleViewModel?.getAfterSaleInfoResult(listItem?.nid)?.observe(viewLifecycleOwner) { result ->
                if (isAdded) {
                    dismissProgressDialog()
                    // Code "000000" is the success path throughout this class. A local error code
                    // of "-000002" gets a fixed message; anything else shows the server's msg,
                    // which may be null.
                    when {
                        "000000" == result?.code -> {
                            checkAfterSaleInfo(result?.info, listItem?.nid)
                        }
                        "-000002" == result?.errorCodeLocal -> {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        }
                        else -> {
                            ToastUtils.show(mActivity, result?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the info, its refund block and nid are all present. The whole info
     * object is serialized under "KEY_DATA" to one of two routes, and the route depends on whether
     * refund.sub_info is present.
     */
    private fun checkAfterSaleInfo(
        afterSaleInfoResultInfo: ShowAfterSaleInfoResultInfo?,
        nid: String?
    ) {
        //进行判断
        if (afterSaleInfoResultInfo != null && afterSaleInfoResultInfo.refund != null && !TextUtils.isEmpty(
                nid
            )
        ) {
            // Storing nid on the object lets the target page read the order id from the single
            // serialized KEY_DATA value.
            afterSaleInfoResultInfo.nidLocal = nid
            // A null sub_info opens the apply page; a non-null one opens the refund details page.
            if (afterSaleInfoResultInfo.refund?.sub_info == null) {
                //没有提交售后申请记录
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", afterSaleInfoResultInfo)
                RouteUtils.navigation(
                    "/needLoginAfterSales/applyAfterSalesServicePage",
                    mContext,
                    bundle,
                    false
                )
            } else {
                //已经申请了售后服务 进入售后详情页
                val bundle = Bundle()
                bundle.putSerializable("KEY_DATA", afterSaleInfoResultInfo)
                RouteUtils.navigation(
                    "/needLoginAfterSales/ShowRefundDetailsPage",
                    mContext,
                    bundle,
                    false
                )
            }
        }
    }

    /**
     * 历史打开小程序操作
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun clickOpenWechatMini(listItem: ShowOrderListItem?, position: Int) {
        //这里主要是查询有没有学Q的数据
        if ("1" == listItem?.status) {
            // Only rows with status "1" are handled. The xhq entry is tried first and needs both a
            // program_id and a path; the xhbs entry is used only when xhq lacks either. If neither
            // has both, nothing opens.
            if (!TextUtils.isEmpty(listItem?.extendsX?.mini_program?.wx_mini_program_xhq?.program_id) &&
                !TextUtils.isEmpty(listItem?.extendsX?.mini_program?.wx_mini_program_xhq?.path)
            ) {
                openWechatMini(listItem?.extendsX?.mini_program?.wx_mini_program_xhq?.program_id, listItem?.extendsX?.mini_program?.wx_mini_program_xhq?.path)
            } else if (!TextUtils.isEmpty(listItem?.extendsX?.mini_program?.wx_mini_program_xhbs?.program_id) &&
                !TextUtils.isEmpty(listItem?.extendsX?.mini_program?.wx_mini_program_xhbs?.path)
            ) {
                //学好宝书
                openWechatMini(listItem?.extendsX?.mini_program?.wx_mini_program_xhbs?.program_id, listItem?.extendsX?.mini_program?.wx_mini_program_xhbs?.path)
            }
        }
    }

    /**
     * 购买题库操作或者体验普通题库
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun clickBuyTopicRecruitment(listItem: ShowOrderListItem?, position: Int) {
        //这里主要是查询有没有学Q的数据
        LogDebug.d("-------------------------------------------------------------------------------------------------------------------------------------")
        // buyRollTopicSingle is reached only when the first check fails and roll_info.pay_status
        // is not "0" (null counts as not "0") or is_refund is "1". Example: a null listItem fails
        // the first check, passes the second, and then stops in buyRollTopicSingle because its id
        // is empty.
        if ("0" == listItem?.extendsX?.article_xhq_info?.pay_status &&
            "0" == listItem?.extendsX?.roll_info?.pay_status
        ) {
            if (!TextUtils.isEmpty(listItem?.order_money)) {
                val moneyOne = (listItem?.extendsX?.roll_info?.price)
                if (!TextUtils.isEmpty(moneyOne) && !TextUtils.isEmpty(listItem?.extendsX?.article_xhq_info?.price)) {
                }
            }
        } else if ("0" != listItem?.extendsX?.roll_info?.pay_status ||
            "1" == listItem?.extendsX?.roll_info?.is_refund
        ) {
            //购买或体验题库
            buyRollTopicSingle(listItem, position)
        }
    }

    /**
     * 购买单独题库
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun buyRollTopicSingle(listItem: ShowOrderListItem?, position: Int) {
        // Needs a roll id. It builds the request parameters and a PayHolder, serializes the holder
        // under "payParametersInfo" and routes to the pay view; goods_num is always "1".
        if (!TextUtils.isEmpty(listItem?.extendsX?.roll_info?.id)) {
            // Values are nullable because price and other fields come straight from the row;
            // goods_id is already known to be non-empty here.
            val parameters = HashMap<String, String?>()
            parameters["type"] = "roll"
            parameters["goods_id"] = listItem?.extendsX?.roll_info?.id
            parameters["pay_type"] = "wx_wechat"
            parameters["goods_num"] = "1"
            parameters["remark"] = "buy_roll_from_xhq"

            val payParameters =PayHolder()
            // Inside apply, the bare name parameters refers to the local map and not the property,
            // which is why the property is assigned through this.parameters.
            payParameters.apply {
                payFrom = "roll"
                payId = listItem?.extendsX?.roll_info?.id
                price = listItem?.extendsX?.roll_info?.price
                this.parameters = parameters
            }

            val bundle = Bundle()
            bundle.putSerializable("payParametersInfo", payParameters)
            RouteUtils.navigation("/needLogin/payView", mContext, bundle, false)
        }
    }

    /**
     * 判断不同状态下的订单操作(如打开小程序状态,未支付状态,以及支付完成状态)
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun judgeOrderInfo(listItem: ShowOrderListItem?, position: Int) {
        LogDebug.d("setOnListClickItemListener1:${listItem?.pay_for}")
        // "course_xhq" rows are handled here without a server call. All other pay_for values first
        // go through the role refresh in mayChangeCurrentRole, and only then through openOrder.
        when {
            "course_xhq" == listItem?.pay_for -> {//点击打开学好宝书的操作没打开跳转到学好宝书详情页
                // A non-empty xhbs path sends the row's goods_id, under KEY_CLICK_FILE_ID, to the
                // exam-zone detail page, provided goods_id is set. With no xhbs path it falls back
                // to clickOpenWechatMini.
                if (!TextUtils.isEmpty(listItem?.extendsX?.mini_program?.wx_mini_program_xhbs?.path)) {
                    if (!TextUtils.isEmpty(listItem?.goods_id)) {
                        val bundleTwo = Bundle()
                        bundleTwo.putString("KEY_CLICK_FILE_ID", listItem?.goods_id)
                        RouteUtils.navigation(
                            "/needLogin/showOrderDetailsPageExamZone",
                            mContext,
                            bundleTwo,
                            false
                        )
                    }
                } else {
                    clickOpenWechatMini(listItem, position)
                }
            }
            else -> {//请求角色刷新接口方法各种跳转操作
                mayChangeCurrentRole(listItem, position)
            }
        }
    }

    /**
     * 请求角色刷新接口方法各种跳转操作
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun mayChangeCurrentRole(listItem: ShowOrderListItem?, position: Int){
        // Returns at once without an order id. Navigation happens only on success; a failure shows
        // a toast and leaves the user on this page.
        if (TextUtils.isEmpty(listItem?.id)) return
        showProgressDialog()
        payViewModel?.getPaymentReviseRoleResult(listItem?.id)?.observe(viewLifecycleOwner) { result ->
            if (isAdded) {
                dismissProgressDialog()
                when {
                    "000000" == result?.code -> {//支付成功状态刷新角色重新拉取一下用户角色数据
                        // Posted before the order is opened so that other subscribers can reload
                        // the user role. This fragment's own onMessageEvent ignores it, because it
                        // only matches "REFUND_SUBMIT_OVER".
                        val msg = EventBusMsg("notifyUserRoleMayChanged")
                        EventBus.getDefault().post(msg)
                        openOrder(listItem, position)
                    }
                    "-000002" == result?.errorCodeLocal -> {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(mActivity, result?.msg)
                    }
                }
            }
        }
    }

    private fun openOrder(listItem: ShowOrderListItem?, position: Int) {
        // Branches are checked in order, and the first matching pay_for wins even if its own
        // goods_id check then fails. For example, "course_video" with an empty goods_id does
        // nothing and never reaches the mini-program fallback. The roll_exam_type branch only sees
        // pay_for values not listed above it.
        when {
            "union" == listItem?.pay_for -> {//跳转到组合商品支付页
                openUnionDetails(listItem?.goods_id, listItem)
            }
            "article_kd" == listItem?.pay_for -> {//跳转到题库试用详情页
                if (!TextUtils.isEmpty(listItem?.goods_id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.goods_id)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/examKnowledgePointDetails",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
            "knowledge" == listItem?.pay_for -> {//跳转到知识点购买
                if (!TextUtils.isEmpty(listItem?.goods_id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.goods_id)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/knowledgePointOrderList",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
            "roll_type" == listItem?.pay_for -> {//专项题购买
                // Unlike the neighbouring branches, this one routes even when goods_id is empty;
                // the type fields may also be null.
                val bundle = Bundle()
                bundle.putString("KEY_ID", listItem?.goods_id)
                bundle.putString("KEY_KIND", listItem?.extendsX?.roll_type_info?.roll_exam_type)
                bundle.putString("KEY_KEY", listItem?.extendsX?.roll_type_info?.type)
                bundle.putString("KEY_CHILDTYPE", listItem?.extendsX?.roll_type_info?.child_type)
                bundle.putString("KEY_TITLE", listItem?.title)
                RouteUtils.navigation(
                    "/needLoginExamPractice/rollTypeOrderListPage",
                    mContext,
                    bundle,
                    false
                )
            }
            "union_group" == listItem?.pay_for -> {//拼团状态购买
                checkUnionGroupPage(listItem, position)
            }
            "course_video" == listItem?.pay_for -> {//跳转到视频课程详情页
                if (!TextUtils.isEmpty(listItem?.goods_id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.goods_id)
                    RouteUtils.navigation(
                        "/needLoginVideoCourse/videoCourseDetailsPage",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
            // KEY_ID prefers roll_info.id over goods_id, yet goods_id must still be non-empty for
            // any navigation to happen.
            !TextUtils.isEmpty(listItem?.extendsX?.roll_info?.roll_exam_type) -> {//跳进入做题页面
                if (!TextUtils.isEmpty(listItem?.goods_id)) {
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(listItem?.extendsX?.roll_info?.id)) {
                        bundle.putString(
                            "KEY_ID",
                            listItem?.extendsX?.roll_info?.id
                        )
                    } else {
                        bundle.putString("KEY_ID", listItem?.goods_id)
                    }
                    bundle.putString(
                        "KEY_KEY",
                        listItem?.extendsX?.roll_info?.roll_exam_type
                    )
                    bundle.putString("KEY_TITLE", listItem?.title)
                    bundle.putString(
                        "KEY_QUEST_TYPE",
                        listItem?.extendsX?.roll_info?.quest_type
                    )
                    RouteUtils.navigation(
                        "/needLoginExamPractice/AnswerPage",
                        mContext,
                        bundle,
                        false
                    )
                }
            }
            else -> {
                // The fallback only acts for rows with status "1" that carry a complete
                // mini-program id and path.
                clickOpenWechatMini(listItem, position)
            }
        }
    }

    /**
     * 跳转到支付界面
     * @param goodsId String?
     */
    private fun openUnionDetails(goodsId: String?, listItem: ShowOrderListItem?) {
        // KEY_IS_FROM_ORDER is put, as true, only when pay_way equals "giveaway"; otherwise the
        // key is absent. TextUtils.equals accepts a null pay_way.
        if(!TextUtils.isEmpty(goodsId)){
            val bundleOne = Bundle()
            bundleOne.putString("KEY_ID", goodsId)
            if(TextUtils.equals("giveaway", listItem?.pay_way)){
                //赠送
                bundleOne.putBoolean("KEY_IS_FROM_ORDER", true)
            }
            RouteUtils.navigation(
                "/needLogin/payMixedCommodityDetails",
                mContext,
                bundleOne,
                false
            )
        }
    }

    /**
     * 校验拼团跳转页面所需数据是否完善
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun checkUnionGroupPage(listItem: ShowOrderListItem?, position: Int){
        // Status "1" or "3" opens the details page directly. "0" and every other value, including
        // null, first queries the group status. For example, status "2" goes to
        // checkUnionGroupOrder.
        if("0" == listItem?.status){
            //前去请求订单详情数据
            checkUnionGroupOrder(listItem, position)
        }else if("1" == listItem?.status || "3" == listItem?.status){
            //跳转到支付详情页
            openUnionDetails(listItem?.goods_id, listItem)
        }else{
            //其他情况请求订单数据
            checkUnionGroupOrder(listItem, position)
        }
    }

    /**
     * 获取当前订单状态并作出相应跳转操作(用于拼团相关操作)
     * @param listItem ShowOrderListItem?
     * @param position Int
     */
    private fun checkUnionGroupOrder(listItem: ShowOrderListItem?, position: Int){
        // Needs nid. On success the list refresh check runs before routing, so a reload may
        // already be in flight when the next page opens.
        if (TextUtils.isEmpty(listItem?.nid)) return
        showProgressDialog()
        // Each call adds a new observer on the LiveData that checkGroupOrderStatus returns, tied
        // to viewLifecycleOwner.
        orderInfoListViewModel?.checkGroupOrderStatus(listItem?.nid)?.observe(viewLifecycleOwner) { info ->
            if (isAdded) {
                dismissProgressDialog()

                if ("000000" == info?.code) {
                    //成功后去拉取订单最新数据
                    checkRefreshOrderList(info)
                    //校验成功后再进行打开小程序(如果有错误信息则提示)
                    checkUnionGroupOrderStatus(info, listItem)
                } else if ("-000002" == info?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, info?.msg)
                }
            }
        }
    }

    /**
     * 拉取订单最新数据(主要是防止出错后查询数据的正确性)
     * @param result GroupOrderStatusInfo?
     */
    private fun checkRefreshOrderList(result: GroupOrderStatusInfo?){
        // Reloads page one unless the returned group status is "0", the case that opens a mini
        // program instead. A null info or status counts as not "0" and also reloads.
        if("0" != result?.info?.status){
            refreshOrderInfoList(false)
        }
    }

    /**
     * (拼团)跳转到对应的操作页面
     * @param groupOrderStatusInfo GroupOrderStatusInfo?
     * @param listItem ShowOrderListItem?
     */
    private fun checkUnionGroupOrderStatus(groupOrderStatusInfo: GroupOrderStatusInfo?, listItem: ShowOrderListItem?){
        // Status "0" opens the mini program with the id and path from this response, not from the
        // row. "1" or "3" opens the union details; any other status only gets the list reload from
        // checkRefreshOrderList.
        if ("0" == groupOrderStatusInfo?.info?.status) {//开启小程序
            openWechatMini(groupOrderStatusInfo?.info?.mini_program_id, groupOrderStatusInfo?.info?.path)
        } else if("1" == groupOrderStatusInfo?.info?.status || "3" == groupOrderStatusInfo?.info?.status) {//打开支付操作详情页
            openUnionDetails(listItem?.goods_id, listItem)
        }
    }

    /**
     * 接受订单数据监听
     */
    private fun subscribeOrderInfoList() {
        // Refresh and load-more replies both arrive on this one LiveData. The result carries
        // isPullDown and isShowProgressDialog from the request, which is how the two are told
        // apart.
        orderInfoListViewModel?.payDataOrderInfoListResult?.observe(this.viewLifecycleOwner) { result ->
            if (isAdded) {
                // The dialog is dismissed only if this request showed one; silent requests leave
                // any dialog from a tap-triggered call alone.
                if (result?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }
                // Each indicator is finished only if it is running, so one observer can end a
                // pull-down, a pull-up or neither.
                mDataBinding?.refreshLayout?.takeIf { it.isRefreshing }?.finishRefresh()
                mDataBinding?.refreshLayout?.takeIf { it.isLoading }?.finishLoadMore()
                when {
                    "000000" == result?.code -> {//拉取成功
                        setOrderInfoList(result)
                    }
                    else -> {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, result?.msg)
                        }

                        // On a failed refresh the list is cleared and the error layout is shown;
                        // a failed load-more keeps the rows already loaded.
                        if (result?.isPullDown != false) {
                            showPayOrderAdapter?.setNewInstance(mutableListOf())
                            showPayOrderAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                        }
                    }
                }
            }
        }
    }

    /**
     * 填入订单数据
     * @param result ShowPayOrderListResult?
     */
    private fun setOrderInfoList(result: ShowPayOrderListResult?) {
        // Taken when each batch arrives, for refresh and load-more alike, and handed to the
        // adapter before the rows are set.
        val calibrationTime = System.currentTimeMillis()
        showPayOrderAdapter?.setCalibrationTime(calibrationTime)
        // A refresh with rows replaces the list. An empty refresh disables load-more and shows the
        // empty-order layout. A null isPullDown falls to the load-more branch.
        if (result?.isPullDown == true) {//下拉刷新
            if (!result?.info.isNullOrEmpty()) {
                showPayOrderAdapter?.setList(result?.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                showPayOrderAdapter?.setNewInstance(mutableListOf())
                showPayOrderAdapter?.setEmptyView(R.layout.view_empty_orderlist)
            }
        } else {//上拉加载
            // An empty page ends paging: load-more is disabled and the end footer is added. A
            // non-empty page is appended; info cannot be null at the !! because isNullOrEmpty
            // returned false.
            if (result?.info.isNullOrEmpty()) {//上拉没数据了
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            } else {
                showPayOrderAdapter?.addData(result?.info!!)
            }
        }
    }

    /**
     * 添加列表底部视图
     */
    private fun setFooterView() {
        // Inflated with the RecyclerView as parent only for layout params; the adapter attaches it
        // as footer index 0.
        val inflate: View =
            layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.listRecyclerView, false)
        showPayOrderAdapter?.addFooterView(inflate, 0)
    }

    /**
     * 刷新订单数据
     * @param showProgressDialog Boolean
     */
    private fun refreshOrderInfoList(showProgressDialog: Boolean) {
        // Re-enables load-more and removes the end footer that an exhausted load-more added, then
        // asks for page one.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        showPayOrderAdapter?.removeAllFooterView()
        requestOrderInfoList(true, showProgressDialog = showProgressDialog)
    }

    /**
     * 请求订单数据
     * @param isPullDown Boolean
     * @param showProgressDialog Boolean
     */
    private fun requestOrderInfoList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // No page number is passed from here; isPullDown alone tells the view model whether to
        // start over or continue. The dialog flag is forwarded so it comes back on the result and
        // the observer knows whether to dismiss.
        if (showProgressDialog) {
            showProgressDialog()
        }
        orderInfoListViewModel?.getPayDataOrderList(
            isPullDown,
            showProgressDialog
        )
    }

}
