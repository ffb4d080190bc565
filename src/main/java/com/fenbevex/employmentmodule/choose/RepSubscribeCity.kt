/*
 * Posts form requests for the provinces and cities the user can subscribe to, and for subscribing
 * to chosen cities, each sending the user token. Every call returns a new MutableLiveData at once
 * and fills it later, on the Android main thread, so callers must observe it rather than read it
 * straight away. Any non-null response is posted exactly as received. A null response, or an error
 * from the stream, is replaced by an empty result whose errorCodeLocal is "-000002".
 */
package com.fenbevex.employmentmodule.choose

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.employmentmodule.javabeen.ProvinceCityResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class RepSubscribeCity {

    @SuppressLint("CheckResult")
    fun getOwnCity(): MutableLiveData<ProvinceCityResult> {
        val resultData: MutableLiveData<ProvinceCityResult> = MutableLiveData()
        // Setting value directly, not postValue, works only because observeOn moves delivery to
        // the main thread first.
        RxHttp.postForm(NetworkUrl.URL_JOB_PROVINCES)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ProvinceCityResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A "000000" code and any other non-null response are both posted unchanged,
                    // so observers must check code themselves.
                    if ("000000" == it?.code) {
                        resultData.value = it
                    } else if (null != it) {
                        resultData.value = it
                    } else {
                        val providersResult = ProvinceCityResult()
                        providersResult.errorCodeLocal = "-000002"
                        resultData.value = providersResult
                    }
                }, {
                    // Network and parsing errors end up here and yield a blank result marked only
                    // by errorCodeLocal.
                    val providersResult = ProvinceCityResult()
                    providersResult.errorCodeLocal = "-000002"
                    resultData.value = providersResult
                }
            )
        // Returned before the request completes, so it holds no value until a response or error
        // arrives.
        return resultData
    }

    @SuppressLint("CheckResult")
    fun subscribeCity(ids: String): MutableLiveData<BaseResult> {
        val resultData: MutableLiveData<BaseResult> = MutableLiveData()
        // ids is sent unchanged as the city_id field, and the caller decides its format.
        RxHttp.postForm(NetworkUrl.URL_JOB_SUB)
            .add("city_id", ids)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if ("000000" == it?.code) {
                        resultData.value = it
                    } else if (null != it) {
                        resultData.value = it
                    } else {
                        val result = BaseResult()
                        result.errorCodeLocal = "-000002"
                        resultData.value = result
                    }
                }, {
                    val result = BaseResult()
                    result.errorCodeLocal = "-000002"
                    resultData.value = result
                }
            )
        return resultData
    }
}
