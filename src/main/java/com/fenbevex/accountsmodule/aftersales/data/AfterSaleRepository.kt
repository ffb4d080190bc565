/*
 * Loads after-sale info and submits after-sale refund details as form POSTs through RxHttp,
 * handing each reply back in a fresh MutableLiveData. Both methods put the user token and the
 * given nid into a form map, parse the reply into their result type, and switch to the main thread
 * before calling setValue, which must run there. A null body or any request error is replaced by
 * an empty result marked with errorCodeLocal "-000002".
 */
package com.fenbevex.accountsmodule.aftersales.data

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class AfterSaleRepository {
    /**
     * The LiveData is returned empty at once and filled later by the subscription, so callers must
     * observe it rather than read its value straight away.
     */
    fun getAfterSaleInfoResult(nid: String?): MutableLiveData<ShowAfterSaleInfoResult> {
        val resultData = MutableLiveData<ShowAfterSaleInfoResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["nid"] = nid
        RxHttp.postForm(NetworkUrl.URL_AFTER_SALE_INFO)
            .addAll(map)
            .toObservable(ShowAfterSaleInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.setValue(result)
                    } else {
                        // A non-null reply is delivered whatever its code, so observers must check
                        // code themselves to tell the cases apart.
                        if (result != null) {
                            resultData.setValue(result)
                        } else {
                            // A null reply becomes a blank result marked "-000002" so that
                            // observers receive a non-null value.
                            val result = ShowAfterSaleInfoResult()
                            result.errorCodeLocal = "-000002"
                            resultData.setValue(result)
                        }
                    }
                }) { throwable ->
                val result = ShowAfterSaleInfoResult()
                // Network and parse failures get the same "-000002" mark as a null reply, so the
                // two cannot be told apart by code.
                result.errorCodeLocal = "-000002"
                resultData.setValue(result)
            }
        return resultData
    }

    fun getSubmitAfterSaleRefundInfoResult(nid:String?,text:String?,images:String?,contact:String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["nid"] = nid
        map["text"] = text
        map["contact"] = contact
        // images is left out of the form when null or empty, while text and contact are put into
        // the map as given.
        if(!TextUtils.isEmpty(images)) {
            map["images"] = images
        }
        RxHttp.postForm(NetworkUrl.URL_AFTER_SALE_SUBMIT_REFUND)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if ("000000" == result?.code) {
                        resultData.setValue(result)
                    } else {
                        if (result != null) {
                            resultData.setValue(result)
                        } else {
                            val result = BaseResult()
                            result.errorCodeLocal = "-000002"
                            resultData.setValue(result)
                        }
                    }
                }) { throwable ->
                val result = BaseResult()
                result.errorCodeLocal = "-000002"
                resultData.setValue(result)
            }
        return resultData
    }
}
