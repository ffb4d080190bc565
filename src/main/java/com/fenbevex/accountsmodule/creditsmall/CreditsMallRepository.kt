/*
 * Fetches credits-mall data over HTTP and hands each response to the caller through a LiveData.
 * Every method builds a form-parameter map with the user's token plus its own fields, posts it
 * with RxHttp to one NetworkUrl endpoint, and parses the body into a fixed result class. It then
 * switches to the Android main thread before writing the LiveData. Each call makes its own
 * LiveData, which gets either the parsed response or a locally built object marked with
 * errorCodeLocal "-000002" when no body arrives. No state is shared between calls, so the methods
 * can be called in any order.
 */
package com.fenbevex.accountsmodule.creditsmall

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.creditsmall.StoreGoodsDetailResult
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoDefault
import com.fenbevex.baselibmodule.javabeen.creditsmall.order.CreditsOrderDetailsInfo
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * Has no fields. Each method returns its LiveData at once, before the response arrives, so callers
 * must observe it rather than read value right away.
 */
class CreditsMallRepository {

    /**
     * Posts token and id to the goods-detail endpoint. Any parsed response is posted as it is,
     * whether or not its code is "000000", so observers must check code themselves. Only a null
     * body or an error in the Rx chain, such as a network or parse failure, produces an empty
     * StoreGoodsDetailResult with errorCodeLocal set.
     */
    fun getStoreGoodsDetail(id: String?): MutableLiveData<StoreGoodsDetailResult> {
        val mutableLiveData = MutableLiveData<StoreGoodsDetailResult>()
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        paramsMap["id"] = id
        // observeOn moves delivery to the main thread because LiveData.value may only be set
        // there.
        RxHttp.postForm(NetworkUrl.URL_STORE_GOODSDETAIL)
                .addAll(paramsMap)
                .asClass(StoreGoodsDetailResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        // This branch and the non-null branch below set the same object; only a
                        // null response leads to the locally built result.
                        mutableLiveData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            mutableLiveData.value = storeGoodsDetailResult
                        } else {
                            val result = StoreGoodsDetailResult()
                            // This is the same local marker the error handler sets below, so
                            // observers treat a null body and a thrown error alike.
                            result.errorCodeLocal = "-000002"
                            mutableLiveData.value = result
                        }
                    }
                }) { throwable: Throwable? ->
                    val result = StoreGoodsDetailResult()
                    result.errorCodeLocal = "-000002"
                    mutableLiveData.value = result
                }
        // The value arrives later on the main thread; an observer attached now still gets it
        // because LiveData keeps the latest value.
        return mutableLiveData
    }

    /**
     * Same flow as getStoreGoodsDetail, but only the token is sent and the result is parsed as
     * AddressInfoDefault.
     */
    fun getDefaultAddress(): MutableLiveData<AddressInfoDefault> {
        val mutableLiveData = MutableLiveData<AddressInfoDefault>()
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_STORE_DEFAULTADDRESS)
                .addAll(paramsMap)
                .asClass(AddressInfoDefault::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        mutableLiveData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            mutableLiveData.value = storeGoodsDetailResult
                        } else {
                            val result = AddressInfoDefault()
                            result.errorCodeLocal = "-000002"
                            mutableLiveData.value = result
                        }
                    }
                }) { throwable: Throwable? ->
                    val result = AddressInfoDefault()
                    result.errorCodeLocal = "-000002"
                    mutableLiveData.value = result
                }
        return mutableLiveData
    }

    /**
     * Places an order for goodsId delivered to addressId. goods_num is always sent as "1", so the
     * caller cannot choose a quantity. Any parsed body is posted as it is; only a null body or an
     * error yields a BaseResultInfoString with errorCodeLocal "-000002".
     */
    fun getTakeOrderResult(goodsId: String?, addressId: String?): MutableLiveData<BaseResultInfoString> {
        val mutableLiveData = MutableLiveData<BaseResultInfoString>()
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["goods_id"] = goodsId
        paramsMap["goods_num"] = "1"
        paramsMap["address_id"] = addressId
        paramsMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_STORE_GOODSORDER)
                .addAll(paramsMap)
                .asClass(BaseResultInfoString::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        mutableLiveData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            mutableLiveData.value = storeGoodsDetailResult
                        } else {
                            val result = BaseResultInfoString()
                            result.errorCodeLocal = "-000002"
                            mutableLiveData.value = result
                        }
                    }
                }) { throwable: Throwable? ->
                    val result = BaseResultInfoString()
                    result.errorCodeLocal = "-000002"
                    mutableLiveData.value = result
                }
        return mutableLiveData
    }

    /**
     * Loads one credits order by id. It uses the same token-plus-id request and the same result
     * handling as getStoreGoodsDetail.
     */
    fun getStoreOrderDetail(id: String?): MutableLiveData<CreditsOrderDetailsInfo> {
        val mutableLiveData = MutableLiveData<CreditsOrderDetailsInfo>()
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        paramsMap["id"] = id
        RxHttp.postForm(NetworkUrl.URL_STORE_ORDERDETAIL)
                .addAll(paramsMap)
                .asClass(CreditsOrderDetailsInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ storeGoodsDetailResult ->
                    if ("000000" == storeGoodsDetailResult?.code) {
                        mutableLiveData.value = storeGoodsDetailResult
                    } else {
                        if (storeGoodsDetailResult != null) {
                            mutableLiveData.value = storeGoodsDetailResult
                        } else {
                            val result = CreditsOrderDetailsInfo()
                            result.errorCodeLocal = "-000002"
                            mutableLiveData.value = result
                        }
                    }
                }) { throwable: Throwable? ->
                    val result = CreditsOrderDetailsInfo()
                    result.errorCodeLocal = "-000002"
                    mutableLiveData.value = result
                }
        return mutableLiveData
    }

}
