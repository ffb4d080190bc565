/*
 * Thin view-model layer for the order screens that forwards every method and property to one
 * OrderInfoListRepository, which it creates itself and keeps for its whole lifetime. The three
 * order lists follow one pattern. A screen observes the matching result property, then calls the
 * loader with isPullDown and showProgressDialog, and the data arrives through that property's
 * LiveData rather than as a return value. Single-order actions work per call instead: confirming
 * receipt, fetching express info and checking group status each return their own LiveData.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.GroupOrderStatusInfo
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.OrderInfoListResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.ShowPayOrderListResult

open class OrderInfoListViewModel(application: Application) : BaseViewModel(application) {
    private val orderInfoListRepository: OrderInfoListRepository = OrderInfoListRepository()

    /**
     * Reads the repository's LiveData on each access; what a screen observes here is exactly what
     * getOrderInfoList later fills.
     */
    val orderInfoListResult: MutableLiveData<OrderInfoListResult>
        get() = orderInfoListRepository.orderInfoListResult

    fun getOrderInfoList(
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        orderInfoListRepository.getOrderInfoList(
            isPullDown,
            showProgressDialog
        )
    }

    fun confirmReceiveGoods(id: String?): MutableLiveData<BaseResult> {
        return orderInfoListRepository.confirmReceiveGoods(id)
    }

    fun getStoreExpressInfo(id: String?): MutableLiveData<LogisticsInfoResult> {
        return orderInfoListRepository.getStoreExpressInfo(id)
    }

    fun checkGroupOrderStatus(nid: String?): MutableLiveData<GroupOrderStatusInfo> {
        return orderInfoListRepository.checkGroupOrderStatus(nid)
    }

    /**
     * Calls the repository getter on each access, so whether repeated reads share one LiveData is
     * decided by that getter; keep one reference when observing.
     */
    val payDataOrderInfoListResult: MutableLiveData<ShowPayOrderListResult>
        get() = orderInfoListRepository.getPayDataOrderInfoListResult()

    fun getPayDataOrderList(
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        orderInfoListRepository.getPayDataOrderList(
            isPullDown,
            showProgressDialog
        )
    }

    val payIntegralOrderListResult: MutableLiveData<PayDataOrderListResult>
        get() = orderInfoListRepository.getPayIntegralOrderListResult()

    fun getPayIntegralOrderList(
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        orderInfoListRepository.getPayIntegralOrderList(
            isPullDown,
            showProgressDialog
        )
    }
}
