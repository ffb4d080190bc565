/*
 * Fetches credits-mall data over HTTP and hands each result back through a new MutableLiveData.
 * Every method builds a form map with the user token from BaseLibApplication plus its own fields,
 * posts it with RxHttp to a NetworkUrl endpoint, parses the body into the matching result type and
 * switches to the Android main thread before posting. A parsed response is posted as is, whatever
 * its code. A null body or an error is replaced by a new result object whose errorCodeLocal is
 * "-000002". Nothing is shared between calls, and each method returns its LiveData before the
 * response arrives.
 */
package com.fenbevex.baselibmodule.pay.creditsmall

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.creditsmall.StoreGoodsDetailResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * Holds no fields, so instances can be created freely, and each method starts a request
 * independent of any other.
 */
class CreditsMallRepository {
    /**
     * @return LiveData-纸质书商品详情数据
     */
    @SuppressLint("CheckResult")
    fun getStorePaperBookDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        // A new LiveData per call, so every caller observes only its own request; it stays empty
        // until the response or the error arrives.
        val resultData = MutableLiveData<StoreGoodsDetailResult>()
        // The token is read when the method is called, so a token changed later does not affect a
        // request already built.
        val token = BaseLibApplication.getUserToken()
        val map: MutableMap<String, String?> = HashMap()
        map["token"] = token
        map["id"] = id
        // The Disposable from subscribe is dropped (hence the CheckResult suppression), so nothing
        // here cancels the request when the observer goes away; observeOn(mainThread) is needed
        // because LiveData.setValue must run on the main thread.
        RxHttp.postForm(NetworkUrl.URL_STORE_PAPER_BOOK_DETAIL)
                .addAll(map)
                .toObservable(StoreGoodsDetailResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult: StoreGoodsDetailResult? ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        // A code equal to "000000" and any other non-null body are posted the same
                        // way, so observers must read code themselves to tell the outcomes apart.
                        resultData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            resultData.value = storeGoodsDetailResult
                        } else {
                            // A null body becomes an empty result marked with errorCodeLocal
                            // "-000002", the same marker used for request failures, so observers
                            // cannot tell the two apart by this field.
                            val error = StoreGoodsDetailResult()
                            error.errorCodeLocal = "-000002"
                            resultData.value = error
                        }
                    }
                }) { throwable: Throwable? ->
                    val error = StoreGoodsDetailResult()
                    // Any error, whether from the network or from parsing the body, ends here and
                    // is reported only through errorCodeLocal; the Throwable itself is not passed
                    // on.
                    error.errorCodeLocal = "-000002"
                    resultData.value = error
                }
        // Returned at once, before the request completes.
        return resultData
    }


    /**
     * @return LiveData-商品详情数据
     */
    @SuppressLint("CheckResult")
    fun getStoreGoodsDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        // Same request-and-post pattern as the paper book detail, only against the goods detail
        // endpoint; both parse into StoreGoodsDetailResult.
        val resultData = MutableLiveData<StoreGoodsDetailResult>()
        val token = BaseLibApplication.getUserToken()
        val map: MutableMap<String, String?> = HashMap()
        map["token"] = token
        map["id"] = id
        RxHttp.postForm(NetworkUrl.URL_STORE_GOODSDETAIL)
                .addAll(map)
                .toObservable(StoreGoodsDetailResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult: StoreGoodsDetailResult? ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        resultData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            resultData.value = storeGoodsDetailResult
                        } else {
                            val error = StoreGoodsDetailResult()
                            error.errorCodeLocal = "-000002"
                            resultData.value = error
                        }
                    }
                }) { throwable: Throwable? ->
                    val error = StoreGoodsDetailResult()
                    error.errorCodeLocal = "-000002"
                    resultData.value = error
                }
        return resultData
    }


    /**
     * @return LiveData-默认地址
     */
    @SuppressLint("CheckResult")
    fun getDefaultAddress(): MutableLiveData<AddressInfoDefault> {
        val resultData = MutableLiveData<AddressInfoDefault>()
        val token = BaseLibApplication.getUserToken()
        val map: MutableMap<String, String?> = HashMap()
        map["token"] = token
        // The form carries only the token; no address id is sent.
        RxHttp.postForm(NetworkUrl.URL_STORE_DEFAULTADDRESS)
                .addAll(map)
                .toObservable(AddressInfoDefault::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addressInfoDefault: AddressInfoDefault? ->
                    if ("000000" == addressInfoDefault?.code) {
                        resultData.value = addressInfoDefault
                    } else {
                        if (addressInfoDefault != null) {
                            resultData.value = addressInfoDefault
                        } else {
                            val error = AddressInfoDefault()
                            error.errorCodeLocal = "-000002"
                            resultData.value = error
                        }
                    }
                }) {
                    val error = AddressInfoDefault()
                    error.errorCodeLocal = "-000002"
                    resultData.value = error
                }
        return resultData
    }


    /**
     * @return LiveData-下单返回值
     */
    @SuppressLint("CheckResult")
    fun getTakeOrderResult(goodsId: String?, addressId: String?): MutableLiveData<BaseResultInfoString> {
        val resultData = MutableLiveData<BaseResultInfoString>()
        val map: MutableMap<String, String?> = HashMap()
        map["goods_id"] = goodsId
        // goods_num is fixed at "1", so each call requests a quantity of one for goodsId.
        map["goods_num"] = "1"
        map["address_id"] = addressId

        // The token is added after the order fields; key order does not matter in a HashMap.
        val token = BaseLibApplication.getUserToken()
        map["token"] = token
        RxHttp.postForm(NetworkUrl.URL_STORE_GOODSORDER)
                .addAll(map)
                .toObservable(BaseResultInfoString::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResultInfoString: BaseResultInfoString? ->
                    if ("000000" == baseResultInfoString?.code) {
                        // The order call posts the raw BaseResultInfoString, so the caller reads
                        // code from it to decide whether the order went through.
                        resultData.value = baseResultInfoString
                    } else {
                        if (baseResultInfoString != null) {
                            resultData.value = baseResultInfoString
                        } else {
                            val error = BaseResultInfoString()
                            error.errorCodeLocal = "-000002"
                            resultData.value = error
                        }
                    }
                }) {
                    val error = BaseResultInfoString()
                    error.errorCodeLocal = "-000002"
                    resultData.value = error
                }
        return resultData
    }


    /**
     * @return LiveData-订单详情
     */
    @SuppressLint("CheckResult")
    fun getStoreOrderDetail(id: String?): MutableLiveData<CreditsOrderDetailsInfo> {
        val resultData = MutableLiveData<CreditsOrderDetailsInfo>()
        val token = BaseLibApplication.getUserToken()
        val map: MutableMap<String, String?> = HashMap()
        map["token"] = token
        map["id"] = id
        // Order details follow the same pattern; the order id is sent under the key "id", just as
        // goods ids are in the detail calls.
        RxHttp.postForm(NetworkUrl.URL_STORE_ORDERDETAIL)
                .addAll(map)
                .toObservable(CreditsOrderDetailsInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ creditsOrderDetailsInfo: CreditsOrderDetailsInfo? ->
                    if ("000000" == creditsOrderDetailsInfo?.code) {
                        resultData.value = creditsOrderDetailsInfo
                    } else {
                        if (creditsOrderDetailsInfo != null) {
                            resultData.value = creditsOrderDetailsInfo
                        } else {
                            val error = CreditsOrderDetailsInfo()
                            error.errorCodeLocal = "-000002"
                            resultData.value = error
                        }
                    }
                }) { throwable: Throwable? ->
                    val error = CreditsOrderDetailsInfo()
                    error.errorCodeLocal = "-000002"
                    resultData.value = error
                }
        return resultData
    }
}
