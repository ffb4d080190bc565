/*
 * Shows the user's credit-mall orders as a paged, pull-to-refresh list and handles the per-order
 * actions: opening details, confirming receipt and viewing logistics with copy and dial options.
 * List requests go through requestOrderInfoList to OrderInfoListViewModel, whose
 * payIntegralOrderListResult LiveData is observed once and fed into setOrderInfoList, which
 * replaces or appends rows depending on isPullDown. Item actions each call a view model method
 * returning its own LiveData, observed against the view lifecycle. The view model must exist
 * before onCreateView, because initView subscribes and fires the first request there. An EventBus
 * message also triggers a silent refresh.
 */
package com.fenbevex.accountsmodule.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderInfoListViewModel
import com.fenbevex.accountsmodule.creditsmall.orderinfo.OrderListPayAdapter
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoAdapter
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoDialog
import com.fenbevex.accountsmodule.databinding.FragmentOrderCreditsBinding
import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListItem
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListResult
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.DialDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderCreditsFragment : BaseLibFragment() {

    /**
     * Set in onCreateView. Every access is null-safe, so calls made while no view is bound do
     * nothing.
     */
    private var mDataBinding : FragmentOrderCreditsBinding?= null

    private var orderListAdapter: OrderListPayAdapter ?=null

    private var orderInfoListViewModel : OrderInfoListViewModel? =null

    /**
     * Remembers the row whose receipt was last confirmed; -1 means no such row yet.
     */
    private var receiveOrderItem : PayDataOrderListItem ?= null
    private var receivePosition : Int = -1

    private var isItVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created straight from the factory rather than through a ViewModelProvider, so each
        // fragment instance builds its own view model.
        orderInfoListViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(OrderInfoListViewModel::class.java)
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while no view
        // exists; onMessageEvent guards with isAdded.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_order_credits, container, false)
        initView()
        return mDataBinding?.root
    }

    private fun initView() {
        orderListAdapter = OrderListPayAdapter(mContext)
        orderListAdapter?.setOnItemClickCallBack(object : OrderListPayAdapter.OnItemClickCallBack {
            override fun openLogisticsInfo(listItem: PayDataOrderListItem ?, position: Int) {
                openLogisticsInfoAction(listItem)
            }

            override fun receiveGoods(listItem: PayDataOrderListItem ?, position: Int) {
                // Stored before the request so the row is still known after the asynchronous
                // confirm returns.
                receiveOrderItem = listItem
                receivePosition = position
                receiveGoodsAction(listItem,position)
            }

            override fun openOrderDetails(listItem: PayDataOrderListItem?, position: Int) {
                openOrderDetailsAction(listItem,position)
            }
        })
        mDataBinding?.listRecyclerView?.adapter = orderListAdapter

        val manager = RecyclerViewLinearlayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = manager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-down resets paging and footer state, then reloads the first page without a progress
        // dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshOrderInfoList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // Load-more requests the next page with isPullDown false; the fragment passes no page
            // number, so the view model decides which page comes next.
            requestOrderInfoList(false,false)
        }

        // The list observer is attached before the first request below so that request's result is
        // handled by setOrderInfoList.
        subscribeOrderInfoList()

        refreshOrderInfoList(false)
    }

    private fun openOrderDetailsAction(listItem: PayDataOrderListItem?, position: Int) {
        // Rows with an empty id are ignored. is_books equal to "1" routes to the paper-book detail
        // page, anything else to the credit-mall detail page; both receive the id under KEY_ID.
        if (!TextUtils.isEmpty(listItem?.id)){
            // 跳转订单详情
            if ("1" == listItem?.is_books){
                // 纸质书
                val bundle = Bundle()
                bundle.putString("KEY_ID", listItem?.id)
                RouteUtils.navigation("/needLoginCreditsMall/paperBookMallOrderDetailsPage", mContext, bundle, false)
            }else{
                val bundle = Bundle()
                bundle.putString("KEY_ID", listItem?.id)
                RouteUtils.navigation("/needLoginCreditsMall/creditMallOrderDetailsPage", mContext, bundle, false)
            }
        }
    }

    private fun receiveGoodsAction(listItem: PayDataOrderListItem?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)){
            // This dialog is dismissed by the observer below whatever the outcome.
            showProgressDialog()
            // Each click observes a new LiveData tied to viewLifecycleOwner, so pending observers
            // go away with the view.
            orderInfoListViewModel?.confirmReceiveGoods(listItem?.id)?.observe(viewLifecycleOwner,Observer { result ->
                if (!isAdded) return@Observer
                dismissProgressDialog()
                if ("000000" == result?.code){
                    // 成功
                    refreshOrderInfoList(true)
                }else if ("-000002" == result?.errorCodeLocal){
                    // errorCodeLocal "-000002" gets a fixed message; any other failure shows the
                    // server's msg.
                    ToastUtils.show(mActivity,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(mActivity,result?.msg)
                }
            })
        }
    }


    private fun notifyItemChanged(position: Int) {
        try {
            orderListAdapter?.notifyItemChanged(position)
        }catch (e :Exception){}
    }

    private fun openLogisticsInfoAction(listItem: PayDataOrderListItem?) {
        if (!TextUtils.isEmpty(listItem?.id)){
            showProgressDialog()
            orderInfoListViewModel?.getStoreExpressInfo(listItem?.id)?.observe(viewLifecycleOwner,Observer { result ->
                if (!isAdded) return@Observer
                dismissProgressDialog()
                if ("000000" == result?.code){
                    // A null info yields no dialog, because showLogisticsInfoDialog returns on
                    // null.
                    showLogisticsInfoDialog(result?.info)
                }else if ("-000002" == result?.errorCodeLocal){
                    ToastUtils.show(mActivity,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(mActivity,result?.msg)
                }
            })
        }
    }

    private fun showLogisticsInfoDialog(result: LogisticsInfoResult.InfoBean?) {
        if (result != null){
            val dialog = LogisticsInfoDialog(mContext)
            dialog.setCopyLogisticsNumberListener {
                // The copy action copies this order's mailNo, captured when the dialog is built.
                copyLogisticsNumber(result.mailNo)
            }
            dialog.setOnLogisticsItemClickListener(
                object  : LogisticsInfoAdapter.OnLogisticsItemClickListener{
                override fun ringUpAction(tagValue: String?) {
                    showRingUpDialog(tagValue)
                }

                override fun openBrowser(tagValue: String?) {}
            })
            if (result.logisticsTraceDetailList != null && result.logisticsTraceDetailList!!.isNotEmpty()){
                if (result.logisticsTraceDetailList!!.size > 3){
                    dialog.setRecyclerViewLayoutHeight(true)
                }else{
                    dialog.setRecyclerViewLayoutHeight(true)
                }
            }
            // Data is set after the listeners and height so the dialog is fully configured before
            // show().
            dialog.setLogisticsInfo(result)
            dialog.show()
        }
    }

    private fun showRingUpDialog(phone: String?) {
        if (!TextUtils.isEmpty(phone)){
            val dialog = DialDialog(mContext)
            // The dialog shows the number without its "tel:" prefix, while callHer gets the
            // original string so Uri.parse keeps the tel scheme.
            dialog.setPhoneNumber(phone?.replace("tel:",""))
            dialog.setAffirmButtonClickListener { dialog.dismiss(); callHer(phone) }
            dialog.setCancelButtonClickListener { dialog.dismiss()}
            dialog.show()
        }
    }

    private fun callHer(phone: String?) {
        try {
            val uri: Uri = Uri.parse(phone)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            // Starting only when some activity resolves ACTION_DIAL prevents a crash on devices
            // without a dialer.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                startActivity(intent)
            }
        }catch (e : java.lang.Exception){e.printStackTrace()}
    }

    private fun copyLogisticsNumber(logisticsNumber: String?) {
        try {
            if (!TextUtils.isEmpty(logisticsNumber)){
                ClipboardUtil.getInstance(mContext).copyText("mailLogisticsNumber",logisticsNumber)
                ToastUtils.show(mActivity,"复制成功！")
            }
        }catch (e :Exception){}
    }

    private fun subscribeOrderInfoList() {
        orderInfoListViewModel?.payIntegralOrderListResult?.observe(viewLifecycleOwner,Observer { result ->
            if (!isAdded) return@Observer
            // The dialog is dismissed only if the request itself asked for one, so silent
            // refreshes leave other dialogs alone.
            if (result?.isShowProgressDialog == true) dismissProgressDialog()
            // Refresh and load-more indicators are stopped before checking the code, so they never
            // keep spinning after a failure.
            if (mDataBinding?.refreshLayout?.isRefreshing == true) mDataBinding?.refreshLayout?.finishRefresh()
            if (mDataBinding?.refreshLayout?.isLoading == true) mDataBinding?.refreshLayout?.finishLoadMore()
            if ("000000" == result?.code){
                setOrderInfoList(result)
            }else{
                if ("-000002" == result?.errorCodeLocal){
                    ToastUtils.show(mActivity,"服务器开小差了,请稍后再试！")
                }else{
                    ToastUtils.show(mActivity,result?.msg)
                }
                // On a failed refresh the list is cleared and the error view is shown; a failed
                // load-more keeps the pages already loaded.
                if (result?.isPullDown != false) {
                    // A null isPullDown also takes this path, because only an explicit false
                    // counts as load-more here.
                    orderListAdapter?.setNewInstance(ArrayList())
                    orderListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }



    /**
     *
     * 设置积分订单列表
     */
    private fun setOrderInfoList(result: PayDataOrderListResult?) {
        // Only an explicit true replaces the list; a null isPullDown falls into the append branch.
        if (result?.isPullDown == true){
            // An empty first page disables load-more and swaps in the empty-order view.
            if (result.info.isNullOrEmpty()){
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                orderListAdapter?.setNewInstance(ArrayList())
                orderListAdapter?.setEmptyView(R.layout.view_empty_orderlist)
            }else{
                // Fewer than 30 rows means this is the last page. For example, a refresh returning
                // 12 rows sets the 12, disables load-more and adds the end footer, while 30 rows
                // keep load-more enabled.
                if (result.info.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                orderListAdapter?.setList(result?.info)
            }
        }else{
            // An empty load-more page ends paging with the footer but keeps the rows already
            // shown.
            if (result?.info.isNullOrEmpty()){
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }else{
                if (result?.info!!.size < 30){
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // Appends after the existing rows; a page of exactly 30 leaves load-more on for
                // another request.
                orderListAdapter?.addData(result?.info!!)
            }
        }
    }

    private fun setFooterView() {
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter adds it itself.
        val view: View = layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.listRecyclerView, false)
        // Index 0 places it first among footers; refreshOrderInfoList removes all footers, so
        // repeated refreshes don't stack end markers.
        orderListAdapter?.addFooterView(view, 0)
    }

    private fun refreshOrderInfoList(showProgressDialog: Boolean) {
        // Re-enabling load-more and dropping footers lets a list that had reached its end page
        // again after a refresh.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        orderListAdapter?.removeAllFooterView()
        requestOrderInfoList(isPullDown = true, showProgressDialog)
    }

    /**
     *
     * @param isPullDown Boolean   是否是下拉刷新的数据
     */
    private fun requestOrderInfoList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // When true, this dialog is dismissed by the list observer once the result arrives.
        if (showProgressDialog) showProgressDialog()
        orderInfoListViewModel?.getPayIntegralOrderList(isPullDown, showProgressDialog)
    }

    /**
     * Delivered on the main thread, so the refresh may touch the adapter and refresh layout
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) return
        // Only "KEY_RECEIVE_GOODS_SUCCEED" is handled, triggering a silent refresh; other messages
        // are ignored.
        when(msg?.message){
            "KEY_RECEIVE_GOODS_SUCCEED" -> { refreshOrderInfoList(false)}
        }
    }

    private fun changeReceivedOrderItem(dataInfo: String?) {
        // Acts only after a receive action stored a position and the given id is non-empty and
        // matches the stored item.
        if (receivePosition != -1 && !TextUtils.isEmpty(dataInfo)){
            if (TextUtils.equals(receiveOrderItem?.id,dataInfo)){
                receiveOrderItem?.status = "3"
                notifyItemChanged(receivePosition)
            }
        }
    }
}
