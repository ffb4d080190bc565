/*
 * Fetches order data with form POST requests and delivers each outcome as a LiveData value on the
 * main thread. Three paged lists (store orders, data payment orders, integral payment orders) each
 * keep their own page counter and one shared LiveData held by the repository. A pull-down resets
 * that counter to 1, and only a response with code "000000" advances it. The one-shot lookups
 * create a fresh LiveData per call and return it at once, before the request finishes. Every path
 * posts a value: non-null responses go through unchanged, while a null body or an error becomes a
 * new result object with errorCodeLocal "-000002".
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo

import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.GroupOrderStatusInfo
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.OrderInfoListResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.PayDataOrderListResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.pay.ShowPayOrderListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class OrderInfoListRepository {
    /**
     * Holds the next page to request for the store order list. It is reset on pull-down and
     * incremented only after a successful page.
     */
    private var currentPage:Int = 1
    /**
     * Shared by every call to getOrderInfoList, so observers see refreshes and load-mores on one
     * stream and must use pullDown to decide whether to replace or append.
     */
    val orderInfoListResult = MutableLiveData<OrderInfoListResult>()

    /**
     * Requests 30 orders from currentPage. Example: a pull-down asks for page 1, and success moves
     * the counter to 2. A load-more then asks for page 2, and success moves it to 3. If the next
     * load-more fails, the counter stays at 3, so a retry asks for page 3 again.
     */
    fun getOrderInfoList(isPullDown:Boolean,showProgressDialog:Boolean){
        if(isPullDown){
            // The reset happens before the request is built, so a refresh always sends page 1
            // whatever was loaded before.
            currentPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_STORE_ORDER_LIST)
            .add("currentPage",currentPage)
            .add("pageSize",30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(OrderInfoListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Copies the caller's flags onto the response so the observer knows which kind of
                // request produced it. The safe calls skip this when the body is null.
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                // Putting the literal on the left keeps a null response or a null code out of the
                // success branch.
                if("000000" == it?.code){
                    // The counter advances only here, so a server error or a network failure
                    // leaves the same page to be requested next time.
                    currentPage++
                    orderInfoListResult.value = it
                }else{
                    // A server-side failure is posted as received, so the observer can read the
                    // server's own code.
                    if(null != it){
                        orderInfoListResult.value = it
                    }else{
                        val orderInfoListResultFailure = OrderInfoListResult()
                        orderInfoListResultFailure.pullDown = isPullDown
                        orderInfoListResultFailure.showProgressDialog = showProgressDialog
                        // This local error code marks a failure built on the client, as opposed to
                        // one reported by the server.
                        orderInfoListResultFailure.errorCodeLocal = "-000002"
                        orderInfoListResult.value = orderInfoListResultFailure
                    }

                }

            },{
                // A network or parse error produces the same failure object as a null body, with
                // the caller's flags, so observers handle both alike.
                val orderInfoListResultFailureThrowable = OrderInfoListResult()
                orderInfoListResultFailureThrowable.pullDown = isPullDown
                orderInfoListResultFailureThrowable.showProgressDialog = showProgressDialog
                orderInfoListResultFailureThrowable.errorCodeLocal = "-000002"
                orderInfoListResult.value = orderInfoListResultFailureThrowable
            })


    }

    /**
     * Each call returns its own new LiveData, which stays empty until the response arrives. The
     * caller must observe this returned instance, not a repository field. The id is sent as given,
     * even when null.
     */
    fun confirmReceiveGoods(id:String?):MutableLiveData<BaseResult>{
        val resultData = MutableLiveData<BaseResult>()
        RxHttp.postForm(NetworkUrl.URL_STORE_COMFIRMGET)
            .add("id",id)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if("000000" == it?.code){
                    resultData.value = it
                }else{
                    if(null != it){
                        resultData.value = it
                    }else{
                        // A null body with no error still yields a value, so an observer waiting
                        // on this LiveData always receives one.
                        val failureBase = BaseResult()
                        failureBase.errorCodeLocal = "-000002"
                        resultData.value = failureBase
                    }
                }

            },{
                // Any thrown error is reported with the same local failure code as a null body.
                val failureBase = BaseResult()
                failureBase.errorCodeLocal = "-000002"
                resultData.value = failureBase
            })
        return resultData
    }

    /**
     * Works like confirmReceiveGoods but gathers the token and id into a map first. The method
     * returns a fresh LiveData per call, filled once on the main thread.
     */
    fun getStoreExpressInfo(id:String?):MutableLiveData<LogisticsInfoResult>{
        val resultData = MutableLiveData<LogisticsInfoResult>()
        val param = HashMap<String, Any?>()
        param["token"] = BaseLibApplication.getUserToken()
        param["id"] = id
        RxHttp.postForm(NetworkUrl.URL_STORE_EXPRESSINFO)
            .addAll(param)
            .toObservable(LogisticsInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if("000000" == it?.code){
                    resultData.value = it
                }else{
                    if(null != it){
                        resultData.value = it
                    }else{
                        val failureBase = LogisticsInfoResult()
                        failureBase.errorCodeLocal = "-000002"
                        resultData.value = failureBase
                    }
                }
            },{
                val failureBase = LogisticsInfoResult()
                failureBase.errorCodeLocal = "-000002"
                resultData.value = failureBase
            })
        return  resultData
    }

    /**
     * This counter is separate from currentPage, so paging the data payment list never moves the
     * store order list, and the reverse holds too.
     */
    private var currentPayDataPage:Int = 1
    /**
     * Kept private and exposed through the getter below. It is shared by every getPayDataOrderList
     * call.
     */
    private val payDataOrderListResult = MutableLiveData<ShowPayOrderListResult>()

    fun getPayDataOrderInfoListResult():MutableLiveData<ShowPayOrderListResult>{
        return  payDataOrderListResult
    }

    /**
     * Same paging rules as getOrderInfoList, but the request goes to URL_ORDER_LIST_V3 with type
     * "data". Results are ShowPayOrderListResult.
     */
    fun getPayDataOrderList(isPullDown:Boolean,showProgressDialog:Boolean){
        if(isPullDown){
            currentPayDataPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_ORDER_LIST_V3)
            .add("type","data")
            .add("currentPage",currentPayDataPage)
            .add("pageSize",30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ShowPayOrderListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flags are set before the code check, so success and server-error responses
                // both carry them.
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                if("000000" == it?.code){
                    // Only a "000000" response moves to the next data page.
                    currentPayDataPage++
                    payDataOrderListResult.value = it
                }else{
                    if(null != it){
                        payDataOrderListResult.value = it
                    }else{
                        val orderInfoListResultFailure = ShowPayOrderListResult()
                        orderInfoListResultFailure.pullDown = isPullDown
                        orderInfoListResultFailure.showProgressDialog = showProgressDialog
                        orderInfoListResultFailure.errorCodeLocal = "-000002"
                        payDataOrderListResult.value = orderInfoListResultFailure
                    }

                }

            },{
                // A thrown error leaves currentPayDataPage unchanged and posts a local failure
                // carrying the caller's flags.
                val orderInfoListResultFailureThrowable = ShowPayOrderListResult()
                orderInfoListResultFailureThrowable.pullDown = isPullDown
                orderInfoListResultFailureThrowable.showProgressDialog = showProgressDialog
                orderInfoListResultFailureThrowable.errorCodeLocal = "-000002"
                payDataOrderListResult.value = orderInfoListResultFailureThrowable
            })

    }

    /**
     * Next page for the integral payment list, independent of the other two counters.
     */
    private var currentIntegralDataPage:Int = 1
    private val payIntegralOrderListResult = MutableLiveData<PayDataOrderListResult>()

    fun getPayIntegralOrderListResult():MutableLiveData<PayDataOrderListResult>{
        return  payIntegralOrderListResult
    }

    /**
     * Same paging rules again, sent to URL_PAYMENT_ORDER_LIST with type "integral". Results are
     * PayDataOrderListResult, a different class from the data list's result.
     */
    fun getPayIntegralOrderList(isPullDown:Boolean,showProgressDialog:Boolean){
        if(isPullDown){
            currentIntegralDataPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_PAYMENT_ORDER_LIST)
            .add("type","integral")
            .add("currentPage",currentIntegralDataPage)
            .add("pageSize",30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(PayDataOrderListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                if("000000" == it?.code){
                    // The integral counter advances only on a "000000" response.
                    currentIntegralDataPage++
                    payIntegralOrderListResult.value = it
                }else{
                    if(null != it){
                        payIntegralOrderListResult.value = it
                    }else{
                        val orderInfoListResultFailure = PayDataOrderListResult()
                        orderInfoListResultFailure.pullDown = isPullDown
                        orderInfoListResultFailure.showProgressDialog = showProgressDialog
                        orderInfoListResultFailure.errorCodeLocal = "-000002"
                        payIntegralOrderListResult.value = orderInfoListResultFailure
                    }

                }

            },{
                // On error, the observer gets a locally built failure, and the integral page
                // counter is untouched.
                val orderInfoListResultFailureThrowable = PayDataOrderListResult()
                orderInfoListResultFailureThrowable.pullDown = isPullDown
                orderInfoListResultFailureThrowable.showProgressDialog = showProgressDialog
                orderInfoListResultFailureThrowable.errorCodeLocal = "-000002"
                payIntegralOrderListResult.value = orderInfoListResultFailureThrowable
            })

    }

    /**
     * Looks up a group-buy order by nid, which is sent as given even when null. A new LiveData is
     * returned per call and receives exactly one value: the response, or a local failure if the
     * body is null or the request errors.
     */
    fun checkGroupOrderStatus(nid:String?):MutableLiveData<GroupOrderStatusInfo>{
        val resultData = MutableLiveData<GroupOrderStatusInfo>()
        val param = HashMap<String, Any?>()
        param["token"] = BaseLibApplication.getUserToken()
        param["nid"] = nid
        RxHttp.postForm(NetworkUrl.URL_GROUPBUY_CHECK_GROUP_ORDER)
            .addAll(param)
            .toObservable(GroupOrderStatusInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if("000000" == it?.code){
                    resultData.value = it
                }else{
                    if(null != it){
                        resultData.value = it
                    }else{
                        val failureBase = GroupOrderStatusInfo()
                        failureBase.errorCodeLocal = "-000002"
                        resultData.value = failureBase
                    }
                }
            },{
                val failureBase = GroupOrderStatusInfo()
                failureBase.errorCodeLocal = "-000002"
                resultData.value = failureBase
            })
        return  resultData
    }
}
