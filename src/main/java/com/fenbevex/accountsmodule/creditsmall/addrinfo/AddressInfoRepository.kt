/*
 * Reads and edits the user's store addresses and loads the full area list, sending form POST
 * requests through RxHttp and delivering each outcome to LiveData on the Android main thread.
 * Every request carries the user token from BaseLibApplication. The paged address list keeps its
 * page counter here and publishes into one shared LiveData. The other calls each create and return
 * a fresh LiveData. A null body or a request error becomes a new result with errorCodeLocal
 * "-000002", so observers always get a value and must check code or errorCodeLocal.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.areas.WholeAreasInfo
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressDetailsInfo
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class AddressInfoRepository {

    /**
     * The next page to request. It is reset to 1 on pull-down and advanced only after a "000000"
     * response, so a failed load asks for the same page again. For example, a pull-down loads page
     * 1 and leaves 2, so the next load-more asks for page 2.
     */
    private var currentPage = 1//当前页
    /**
     * Shared by all getAddressList calls. Callers observe it once and read pullDown to tell a
     * refresh from an appended page.
     */
    val addressListResult = MutableLiveData<AddressInfoListResult>()

    /**
     * isPullDown and showProgressDialog are not sent to the server. They are copied onto whatever
     * result is published, so the observer knows how to render it.
     */
    fun getAddressList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            currentPage = 1
        }
        // Pages hold 50 entries. currentPage is read when the request is built, before the
        // response can change it.
        RxHttp.postForm(NetworkUrl.URL_STORE_ADDRESS_LIST)
            .add("currentPage", currentPage)
            .add("pageSize", 50)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(AddressInfoListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flags are stamped before branching, so success and server-error results both
                // carry them.
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                // Any other non-null code is published unchanged with the page left as is, so the
                // observer must check code itself.
                if ("000000" == it?.code) {//接口请求成功
                    currentPage++
                    addressListResult.value = it
                } else if (it != null) {
                    addressListResult.value = it
                } else {
                    // A null body still yields a result, so observers keep the pullDown and
                    // progress flags and see the local error code.
                    val date = AddressInfoListResult().apply {
                        this.pullDown = isPullDown
                        this.showProgressDialog = showProgressDialog
                        this.errorCodeLocal = "-000002"
                    }
                    addressListResult.value = date
                }
            }, {
                // A network or parsing failure takes the same path as a null body.
                val date = AddressInfoListResult().apply {
                    this.pullDown = isPullDown
                    this.showProgressDialog = showProgressDialog
                    this.errorCodeLocal = "-000002"
                }
                addressListResult.value = date
            })
    }

    /**
     * A new LiveData is returned on each call, and its value is set later on the main thread.
     * Callers must observe the returned object rather than read its value straight away.
     */
    fun getWholeAreasInfo(): MutableLiveData<WholeAreasInfo> {
        val resultData = MutableLiveData<WholeAreasInfo>()
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_COMMON_AREA_ALL)
            .addAll(map)
            .toObservable(WholeAreasInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and server-error responses are both passed through as received. Only a
                // null body or a failure builds a local result.
                if ("000000" == it?.code) {//接口请求成功
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val resultInfo = WholeAreasInfo()
                    resultInfo.errorCodeLocal = "-000002"
                    resultData.value = resultInfo
                }
            }, {
                val resultInfo = WholeAreasInfo()
                resultInfo.errorCodeLocal = "-000002"
                resultData.value = resultInfo
            })
        return resultData
    }

    /**
     * Sends one address as form fields. Every field except id is put into the map even when null.
     */
    fun getSaveAddressResult(
        id: String?,
        name: String?,
        phone: String?,
        prov: String?,
        city: String?,
        area: String?,
        addr: String?,
        is_def: String?
    ): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // TextUtils.isEmpty is true for both null and "", so in either case the form carries no id
        // field.
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        map["name"] = name
        map["phone"] = phone
        map["prov"] = prov
        map["city"] = city
        map["area"] = area
        map["addr"] = addr
        map["is_def"] = is_def
        RxHttp.postForm(NetworkUrl.URL_STORE_SAVEADDRESS)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {//接口请求成功
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val resultInfo = BaseResult()
                    resultInfo.errorCodeLocal = "-000002"
                    resultData.value = resultInfo
                }
            }, {
                val resultInfo = BaseResult()
                resultInfo.errorCodeLocal = "-000002"
                resultData.value = resultInfo
            })
        return resultData
    }

    /**
     * The id is put into the map even when it is null or empty.
     */
    fun getDeleteAddressResult(id: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = id
        RxHttp.postForm(NetworkUrl.URL_STORE_DELADDRESS)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {//接口请求成功
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val resultInfo = BaseResult()
                    resultInfo.errorCodeLocal = "-000002"
                    resultData.value = resultInfo
                }
            }, {
                val resultInfo = BaseResult()
                resultInfo.errorCodeLocal = "-000002"
                resultData.value = resultInfo
            })
        return resultData
    }

    /**
     * Loads one address by id, using the same null and error handling as the other one-shot calls.
     */
    fun getAddressDetailsInfo(id: String?): MutableLiveData<AddressDetailsInfo> {
        val resultData = MutableLiveData<AddressDetailsInfo>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = id
        RxHttp.postForm(NetworkUrl.URL_STORE_ADDRESSDETAIL)
            .addAll(map)
            .toObservable(AddressDetailsInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {//接口请求成功
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val resultInfo = AddressDetailsInfo()
                    resultInfo.errorCodeLocal = "-000002"
                    resultData.value = resultInfo
                }
            }, {
                val resultInfo = AddressDetailsInfo()
                resultInfo.errorCodeLocal = "-000002"
                resultData.value = resultInfo
            })
        return resultData
    }
}
