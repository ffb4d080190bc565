/*
 * Wraps five server requests (an advertising list, its V4 variant, a system-parameter lookup, an
 * upgrade check and a ViVo online-version check) so that each returns a MutableLiveData that is
 * filled in later. Every method builds a form or JSON body, sends it through RxHttp, moves the
 * result to the Android main thread and writes a value into the LiveData. That value is the parsed
 * response when one arrives, or a new result whose errorCodeLocal is "-000002" when the parse
 * gives null or the request fails. No state is shared between calls: each call creates its own
 * LiveData and subscription, so callers must observe the instance they were given.
 */
package com.fenbevex.baselibmodule.utils.advertising

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingSettingResult
import com.fenbevex.baselibmodule.javabeen.upgrade.CheckUpgradeResult
import com.fenbevex.baselibmodule.javabeen.upgrade.ViVoUpgradeResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.upgrade.ViVoUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class AdvertisingRepository {

    /**
     * Returns before the request finishes, so the LiveData stays empty until the subscribe
     * callback runs. An observer attached after that still gets the value, because LiveData keeps
     * the last one set.
     */
    fun getAdvertisingInfo(positionValue: String?, provinceValue: String?): MutableLiveData<AdvertisingListResult> {
        val resultData = MutableLiveData<AdvertisingListResult>()
        val paramsMap: MutableMap<String, Any?> = HashMap()
        // The token is read at call time, so a token change between calls affects only the
        // requests made after it.
        paramsMap["token"] = BaseLibApplication.getUserToken()
        paramsMap["position"] = positionValue
        // TextUtils.isEmpty is true for both null and "", so when no province is given the
        // "lt_prov" key is never put into the map.
        if (!TextUtils.isEmpty(provinceValue)) {
            paramsMap["lt_prov"] = provinceValue
        }
        // observeOn(mainThread) is required because MutableLiveData.value may only be set on the
        // main thread; setting it from the network thread would throw.
        RxHttp.postForm(NetworkUrl.URL_COMMON_GADVERT)
                .addAll(paramsMap)
                .toObservable(AdvertisingListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AdvertisingListResult? ->
                    when {
                        // The success code and any other non-null response both publish the server
                        // object unchanged. Callers must therefore check code themselves, because
                        // a response with any other code reaches the observer just as a "000000"
                        // one does.
                        result?.code == "000000" -> {
                            resultData.value = result
                        }
                        result != null -> {
                            resultData.value = result
                        }
                        else -> {
                            // Only a null parse result gets here. The substitute object carries
                            // errorCodeLocal "-000002", so observers always receive a non-null
                            // value.
                            resultData.value = AdvertisingListResult().apply {
                                this.errorCodeLocal = "-000002"
                            }
                        }
                    }
                }) { throwable: Throwable? ->
                    resultData.value = AdvertisingListResult().apply {
                        // Network, HTTP and parsing failures are reported the same way as a null
                        // result, so observers cannot tell the two apart. The throwable itself is
                        // dropped.
                        this.errorCodeLocal = "-000002"
                    }
                }

        return resultData
    }

    /**
     * Same as getAdvertisingInfo, including the optional "lt_prov" field and the error mapping,
     * except that it posts to URL_COMMON_GADVERT_V4.
     */
    fun getAdvertisingInfoV4(positionValue: String?, provinceValue: String?): MutableLiveData<AdvertisingListResult> {
        val resultData = MutableLiveData<AdvertisingListResult>()
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        paramsMap["position"] = positionValue
        if (!TextUtils.isEmpty(provinceValue)) {
            paramsMap["lt_prov"] = provinceValue
        }
        RxHttp.postForm(NetworkUrl.URL_COMMON_GADVERT_V4)
                .addAll(paramsMap)
                .toObservable(AdvertisingListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AdvertisingListResult? ->
                    when {
                        result?.code == "000000" -> {
                            resultData.value = result
                        }
                        result != null -> {
                            resultData.value = result
                        }
                        else -> {
                            resultData.value = AdvertisingListResult().apply {
                                this.errorCodeLocal = "-000002"
                            }
                        }
                    }
                }) { throwable: Throwable? ->
                    resultData.value = AdvertisingListResult().apply {
                        this.errorCodeLocal = "-000002"
                    }
                }

        return resultData
    }

    /**
     * Looks up one system parameter by alias. Unlike the province, "aliasname" is put into the map
     * even when nameValue is null.
     */
    fun getAdvertisingSettingInfo(nameValue: String?): MutableLiveData<AdvertisingSettingResult> {
        val resultData = MutableLiveData<AdvertisingSettingResult>()
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        paramsMap["aliasname"] = nameValue
        RxHttp.postForm(NetworkUrl.URL_COMMON_SYSPARAM)
                .addAll(paramsMap)
                .toObservable(AdvertisingSettingResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AdvertisingSettingResult? ->
                    when {
                        result?.code == "000000" -> {
                            resultData.value = result
                        }
                        result != null -> {
                            resultData.value = result
                        }
                        else -> {
                            resultData.value = AdvertisingSettingResult().apply {
                                this.errorCodeLocal = "-000002"
                            }
                        }
                    }
                }) { throwable: Throwable? ->
                    resultData.value = AdvertisingSettingResult().apply {
                        this.errorCodeLocal = "-000002"
                    }
                }

        return resultData
    }

    /**
     * Sends only the token; non-success codes are passed through and the "-000002" fallback
     * applies, as in the methods above.
     */
    fun getCheckUpdateInfo(): MutableLiveData<CheckUpgradeResult> {
        val resultData = MutableLiveData<CheckUpgradeResult>()
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_COMMON_CHECK_UPDATE)
                .addAll(paramsMap)
                .toObservable(CheckUpgradeResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: CheckUpgradeResult? ->
                    when {
                        result?.code == "000000" -> {
                            resultData.value = result
                        }
                        result != null -> {
                            resultData.value = result
                        }
                        else -> {
                            resultData.value = CheckUpgradeResult().apply {
                                this.errorCodeLocal = "-000002"
                            }
                        }
                    }
                }) { throwable: Throwable? ->
                    resultData.value = CheckUpgradeResult().apply {
                        this.errorCodeLocal = "-000002"
                    }
                }

        return resultData

    }

    /**
     * Posts the caller's JSON string as-is to ViVoUtils.URL_GET_ONLINE_VERSION and adds no token.
     * With no code check, any non-null response is published unchanged, whatever it contains.
     */
    fun getViVoCheckUpdateInfo(jsonObject: String?): MutableLiveData<ViVoUpgradeResult> {
        val resultData = MutableLiveData<ViVoUpgradeResult>()
        RxHttp.postJson(ViVoUtils.URL_GET_ONLINE_VERSION)
                .addAll(jsonObject)
                .toObservable(ViVoUpgradeResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: ViVoUpgradeResult? ->
                    when {
                        result != null -> {
                            resultData.value = result
                        }
                        else -> {
                            resultData.value = ViVoUpgradeResult().apply {
                                this.errorCodeLocal = "-000002"
                            }
                        }
                    }
                }) { throwable: Throwable? ->
                    resultData.value = ViVoUpgradeResult().apply {
                        this.errorCodeLocal = "-000002"
                    }
                }
        return resultData
    }

}
