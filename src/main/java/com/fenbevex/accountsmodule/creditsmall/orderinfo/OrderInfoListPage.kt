/*
 * Shows the signed-in user's credits mall orders as a paged list, with pull-to-refresh, load-more,
 * a logistics dialog, receipt confirmation and a link to each order's detail page. onCreate builds
 * the view model and binding, registers for event bus messages and calls initView, which wires the
 * adapter callbacks and the refresh layout, subscribes to the list LiveData and then asks for the
 * first page. Every list request goes through the view model, and its result comes back through
 * one observer, where the result's isPullDown flag decides whether rows replace or extend the
 * list. A page with fewer than 30 rows ends paging: load-more is switched off and an end footer is
 * added, and both are reset by the next refresh.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoAdapter
import com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo.LogisticsInfoDialog
import com.fenbevex.accountsmodule.databinding.ActivityCreditsmallOrderlistBinding
import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListItem
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListResult
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.DialDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

class OrderInfoListPage : BaseLibActivity() {

    /**
     * Made with the factory's create call, so each onCreate gets a new instance rather than one
     * kept in a ViewModelStore.
     */
    private var orderInfoListViewModel: OrderInfoListViewModel? = null
    private var mDataBinding: ActivityCreditsmallOrderlistBinding? = null
    private var orderListAdapter: OrderListPayAdapter? = null

    /**
     * The last item and adapter position whose receive button was tapped, set in the receiveGoods
     * callback before the request is sent; -1 means no item has been tapped yet.
     */
    private var receiveOrderItem: PayDataOrderListItem? = null
    private var receivePosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderInfoListViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            OrderInfoListViewModel::class.java)

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_creditsmall_orderlist)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // Paired with unregisterEventBus in onDestroy; messages arrive in onMessageEvent.
        registerEventBus()

        initView()
    }

    private fun initView() {
        // Back and title views come from the base library's id space, and safe calls make a
        // missing view a no-op.
        val backView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        backView?.setOnClickListener { finish() }

        val titleTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleTextView?.text = "我的订单"

        orderListAdapter = OrderListPayAdapter(this)
        orderListAdapter?.setOnItemClickCallBack(object : OrderListPayAdapter.OnItemClickCallBack {
            override fun openLogisticsInfo(listItem: PayDataOrderListItem?, position: Int) {
                openLogisticsInfoAction(listItem)
            }

            override fun receiveGoods(listItem: PayDataOrderListItem?, position: Int) {
                receiveOrderItem = listItem
                this@OrderInfoListPage.receivePosition = position
                receiveGoodsAction(listItem, position)
            }

            override fun openOrderDetails(listItem: PayDataOrderListItem?, position: Int) {
                openOrderDetailsAction(listItem, position)
            }
        })
        mDataBinding?.listRecyclerView?.adapter = orderListAdapter

        val linearLayoutManager = RecyclerViewLinearlayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.layoutManager = linearLayoutManager

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)

        // A pull gesture passes false because the refresh header already shows progress, so no
        // dialog is stacked on it.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshOrderInfoList(false)
        }
        // Asks with isPullDown false, so the rows that come back are appended rather than
        // replacing the list.
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestOrderInfoList(false, false)
        }

        // One subscription serves refreshes and load-mores alike, and it is in place before the
        // first request below.
        subscribeOrderInfoList()

        // Only the first load and a successful receipt show the blocking progress dialog.
        refreshOrderInfoList(true)
    }

    private fun openOrderDetailsAction(listItem: PayDataOrderListItem?, position: Int) {
        // An item with a null or empty id does nothing; otherwise the id is passed to the detail
        // route under "KEY_ID".
        if (!TextUtils.isEmpty(listItem?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem?.id)
            RouteUtils.navigation(
                "/needLoginCreditsMall/creditMallOrderDetailsPage", this, bundle, false)
        }
    }

    private fun receiveGoodsAction(listItem: PayDataOrderListItem?, position: Int) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            // The dialog is dismissed inside the observer once the confirm result arrives.
            showProgressDialog()
            orderInfoListViewModel?.confirmReceiveGoods(listItem?.id)?.observe(
                this@OrderInfoListPage) { result ->
                if (!this@OrderInfoListPage.isFinishing) {
                    dismissProgressDialog()
                    // After a successful confirmation the whole list is fetched again from the
                    // first page rather than just this row being updated. For example, a receipt
                    // confirmed at position 45 resets paging and shows only the first page again.
                    if ("000000" == result?.code) {
                        refreshOrderInfoList(true)

                    } else {
                        // A result whose local error code is "-000002" gets a fixed retry message.
                        // Any other failure shows the server's msg text.
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun notifyItemChanged(position: Int) {
        try {
            orderListAdapter?.notifyItemChanged(position)
        } catch (e: Exception) {

        }
    }

    private fun openLogisticsInfoAction(listItem: PayDataOrderListItem?) {
        // The same request and error handling as receipt confirmation, except that success opens
        // the logistics dialog with result.info.
        if (!TextUtils.isEmpty(listItem?.id)) {
            showProgressDialog()
            orderInfoListViewModel?.getStoreExpressInfo(listItem?.id)?.observe(
                this@OrderInfoListPage) { result ->
                if (!this@OrderInfoListPage.isFinishing) {
                    dismissProgressDialog()
                    if ("000000" == result?.code) {
                        showLogisticsInfoDialog(result?.info)
                    } else {
                        if ("-000002" == result?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, result?.msg)
                        }
                    }
                }
            }
        }
    }

    private fun showLogisticsInfoDialog(result: LogisticsInfoResult.InfoBean?) {
        // A null info payload shows no dialog, even though the request succeeded.
        if (result != null) {
            val logisticsInfoDialog = LogisticsInfoDialog(this)
            logisticsInfoDialog.setCopyLogisticsNumberListener {
                // The copy action reads mailNo from the info captured when the dialog was built.
                copyLogisticsNumber(result?.mailNo)
            }
            logisticsInfoDialog.setOnLogisticsItemClickListener(object :
                LogisticsInfoAdapter.OnLogisticsItemClickListener {
                override fun ringUpAction(tagValue: String?) {
                    showRingUpDialog(tagValue)
                }

                override fun openBrowser(tagValue: String?) {

                }
            })
            if (result?.logisticsTraceDetailList?.isNotEmpty() == true) {
                if (result.logisticsTraceDetailList?.size!! > 3) {
                    logisticsInfoDialog.setRecyclerViewLayoutHeight(true)
                } else {
                    logisticsInfoDialog.setRecyclerViewLayoutHeight(true)
                }
            }
            logisticsInfoDialog.setLogisticsInfo(result)
            logisticsInfoDialog.show()
        }
    }

    private fun showRingUpDialog(phone: String?) {
        // The tagged value may carry a "tel:" prefix, which is stripped only for display. The
        // unstripped value is dialed, because Uri.parse needs the scheme: "tel:123" shows "123"
        // and dials tel:123.
        if (!TextUtils.isEmpty(phone)) {
            val dialDialog = DialDialog(this)
            dialDialog.setPhoneNumber(phone?.replace("tel:", ""))
            dialDialog.setAffirmButtonClickListener {
                dialDialog?.dismiss()
                callHer(phone)
            }
            dialDialog.setCancelButtonClickListener {
                dialDialog?.dismiss()
            }
            dialDialog?.show()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved. The resolveActivity check skips the launch when no app can handle it, instead of
     * throwing ActivityNotFoundException.
     */
    private fun callHer(phone: String?) {
        try {
            val uri = Uri.parse(phone)
            val it = Intent(Intent.ACTION_DIAL, uri)
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty number copies nothing and shows no toast; an exception in the clipboard helper is
     * swallowed, so no success toast appears either.
     */
    private fun copyLogisticsNumber(logisticsNumber: String?) {
        try {
            if (!TextUtils.isEmpty(logisticsNumber)) {
                ClipboardUtil.getInstance(this)?.copyText(
                    "mailLogisticsNumber", logisticsNumber)
                ToastUtils.show(this, "复制成功！")
            }
        } catch (e: Exception) {

        }
    }

    private fun subscribeOrderInfoList() {
        orderInfoListViewModel?.payIntegralOrderListResult?.observe(this@OrderInfoListPage) { result ->
            if (!this@OrderInfoListPage.isFinishing) {
                // The dialog is dismissed only when the result says the request showed one, which
                // matches the showProgressDialog flag passed to getPayIntegralOrderList.
                if (result?.isShowProgressDialog == true) {
                    dismissProgressDialog()
                }

                // Whichever indicator is running is stopped before the code is checked, so it also
                // stops on failure.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }

                if ("000000" == result?.code) {
                    setOrderInfoList(result )
                } else {
                    // 错误提示

                    if ("-000002" == result?.errorCodeLocal) {

                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")

                    } else {
                        ToastUtils.show(this, result?.msg)
                    }

                    // On a first-page error the loaded rows are dropped and the shared error
                    // layout is shown; a failed load-more keeps the rows already loaded.
                    if (result?.isPullDown == true) {
                        orderListAdapter?.setNewInstance(ArrayList<PayDataOrderListItem>())

                        orderListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    /**
     * A result with isPullDown true replaces the list; any other result is appended. For example,
     * a first page of 30 rows keeps load-more on, while one of 12 rows turns it off and adds the
     * end footer.
     */
    private fun setOrderInfoList(result: PayDataOrderListResult?) {
        if (result?.isPullDown == true) {
            if (result != null && result?.info?.isNotEmpty() == true) {
                // fewer than 30 items means this is the last page
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                orderListAdapter?.setList(result?.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)

                orderListAdapter?.setNewInstance(ArrayList<PayDataOrderListItem>())

                orderListAdapter?.setEmptyView(R.layout.view_empty_orderlist)
            }

        } else {
            if (result != null && result?.info?.isNotEmpty() == true) {
                // The same 30-row page-size test as for a first page, applied to appended pages.
                if (result.info!!.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                orderListAdapter?.addData(result.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView() {
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter owns where the footer goes.
        val footerView = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end, mDataBinding?.listRecyclerView,
            false)

        orderListAdapter?.addFooterView(footerView, 0)
    }

    /**
     * Load-more is turned back on and the end footer removed before the request, so an earlier
     * last-page state does not carry over into the new first page.
     */
    private fun refreshOrderInfoList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        orderListAdapter?.removeAllFooterView()
        requestOrderInfoList(true, showProgressDialog)
    }

    /**
     * isPullDown true asks for the first page; false asks for the next one.
     */
    private fun requestOrderInfoList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog)
            showProgressDialog()

        orderInfoListViewModel?.getPayIntegralOrderList(isPullDown, showProgressDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (!this@OrderInfoListPage.isFinishing) {
            // A "KEY_RECEIVE_GOODS_SUCCEED" message reloads the first page without a progress
            // dialog, and it is ignored once the activity is finishing.
            if ("KEY_RECEIVE_GOODS_SUCCEED" == msg?.message) {
                refreshOrderInfoList(false)
            }
        }
    }

    private fun changeReceivedOrderItem(dataInfo: String?) {
        if (receivePosition != -1) {
            if (!TextUtils.isEmpty(dataInfo)) {
                if (TextUtils.equals(receiveOrderItem?.id, dataInfo)) {
                    receiveOrderItem?.status = "3"

                    notifyItemChanged(receivePosition)
                }
            }

        }
    }

}
