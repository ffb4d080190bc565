/*
 * Fetches sign-in data, the credit task list and the daily-practice report flag by posting
 * token-bearing forms through RxHttp, and hands each result to the caller as LiveData. Every
 * public method creates a new MutableLiveData, starts the request and returns at once, and the
 * value arrives later on the Android main thread. Each request reads the user token from
 * BaseLibApplication when it is built. getAllPageSignInfo merges the sign info and task list
 * requests into one AllPageSignInfo, using the private observable builders rather than the
 * LiveData methods.
 */
package com.fenbevex.accountsmodule.credits

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.sign.AllPageSignInfo
import com.fenbevex.accountsmodule.javabeen.sign.SignInedInfo
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult
import com.fenbevex.accountsmodule.javabeen.sign.SignTaskListInfo
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.atomic.AtomicBoolean

import rxhttp.RxHttp

class CreditsRepository {
    /**
     * Built on each access with the current token, so a later login or token change is
     * picked up by getAllPageSignInfo.
     */
    private val signInfoResult: Observable<SignInfoResult>
        get() = RxHttp.postForm(NetworkUrl.URL_INTEGRAL_SIGN_INFO)
        .add("token", BaseLibApplication.getUserToken())
        .toObservable(SignInfoResult::class.java)
        .onErrorReturn {
            // Throwing here keeps the stream failing, so the merged request in getAllPageSignInfo
            // still ends in its error callback and gets no substitute value.
            throw it
        }

    /**
     * 签到接口
     */
    fun getSignInResult(): MutableLiveData<SignInedInfo> {
        // Returned empty, so observers see nothing until the request finishes; each call starts a
        // new request with a new LiveData.
        val resultData = MutableLiveData<SignInedInfo>()
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_SIGNIN)
            .addAll(map)
            .toObservable(SignInedInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signInedInfo: SignInedInfo? ->
                if ("000000" == signInedInfo?.code) {
                    // A success code and any other non-null reply are posted alike, so callers
                    // must check code themselves; only a null reply takes the local error path.
                    resultData.value = signInedInfo
                } else if (signInedInfo != null) {
                    resultData.value = signInedInfo
                } else {
                    val errorSignInedInfo = SignInedInfo()
                    // The local failure marker goes in errorCodeLocal rather than code, so callers
                    // can tell a client-side failure from a server error code.
                    errorSignInedInfo.errorCodeLocal = "-000002"
                    resultData.value = errorSignInedInfo
                }
            }, {
                // Network, HTTP or parsing failures land here and become the same local-failure
                // object as a null reply, so observers never receive a thrown error.
                val errorSignInedInfo = SignInedInfo()
                errorSignInedInfo.errorCodeLocal = "-000002"
                resultData.value = errorSignInedInfo
            })

        return resultData
    }

    /**
     * 签到信息
     */
    fun getSignInfo(): MutableLiveData<SignInfoResult> {
        val resultData = MutableLiveData<SignInfoResult>()
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        // Sends the same request as the signInfoResult property, but delivers it through its own
        // LiveData with the handling used by getSignInResult.
        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_SIGN_INFO)
            .addAll(map)
            .toObservable(SignInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signInfoResult: SignInfoResult? ->
                if ("000000" == signInfoResult?.code) {
                    resultData.value = signInfoResult
                } else if (signInfoResult != null) {
                    resultData.value = signInfoResult
                } else {
                    val errorSignInfoResult = SignInfoResult()
                    errorSignInfoResult.errorCodeLocal = "-000002"
                    resultData.value = errorSignInfoResult
                }
            }, {
                val errorSignInfoResult = SignInfoResult()
                errorSignInfoResult.errorCodeLocal = "-000002"
                resultData.value = errorSignInfoResult
            })

        return resultData
    }

    /**
     * 签到首页任务列表接口
     */
    fun getSignTaskListInfo(province: String?): MutableLiveData<SignTaskListInfo> {
        val resultData = MutableLiveData<SignTaskListInfo>()
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(province)) {
            // The province field is added only when non-empty, so null or "" sends no province
            // field and the elvis fallback is never reached.
            map["province"] = province ?: ""
        }
        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_TASKLIST)
            .addAll(map)
            .toObservable(SignTaskListInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signTaskListInfo: SignTaskListInfo? ->
                if ("000000" == signTaskListInfo?.code) {
                    resultData.value = signTaskListInfo
                } else if (signTaskListInfo != null) {
                    resultData.value = signTaskListInfo
                } else {
                    val errorSignTaskListInfo = SignTaskListInfo()
                    errorSignTaskListInfo.errorCodeLocal = "-000002"
                    resultData.value = errorSignTaskListInfo
                }
            }, {
                val errorSignTaskListInfo = SignTaskListInfo()
                errorSignTaskListInfo.errorCodeLocal = "-000002"
                resultData.value = errorSignTaskListInfo
            })

        return resultData
    }

    /**
     * 签到首页任务列表接口
     */
    private fun getSignTaskListInfoObservable(province: String?): Observable<SignTaskListInfo> {
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(province)) {
            map["province"] = province ?: ""
        }
        // In debug builds a non-empty provinceTest replaces the caller's province;
        // getSignTaskListInfo has no such override, so the two task-list paths can send different
        // provinces in debug.
        if (ConstantValue.IS_DEBUG && !TextUtils.isEmpty(BaseLibApplication.getInstance().provinceTest)) {
            map["province"] = BaseLibApplication.getInstance().provinceTest
        }
        return RxHttp.postForm(NetworkUrl.URL_INTEGRAL_TASKLIST)
            .addAll(map)
            .toObservable(SignTaskListInfo::class.java)
            .onErrorReturn {
                // Rethrowing passes the failure on to merge, which then drops the other request's
                // further output and calls the error callback in getAllPageSignInfo.
                throw it
            }
    }

    /**
     * 签到首页所有接口
     */
    fun getAllPageSignInfo(province: String?): MutableLiveData<AllPageSignInfo> {
        val resultData = MutableLiveData<AllPageSignInfo>()
        // Both responses fill this one object, and the completion or error callback posts it.
        val allPageSignInfo = AllPageSignInfo()

        // Set only by the catch block, so the finally posts a failure only when building or
        // subscribing throws right away, not when a request fails later.
        val ab = AtomicBoolean()
        try {
            // signInfoResult is a property built on each access, so it reads the token on each call,
            // as the task list does. Merge emits both
            // responses in whichever order they arrive and completes only after both complete.
            Observable.merge(signInfoResult, getSignTaskListInfoObservable(province))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ any: Any? ->
                    if (any is SignInfoResult) {
                        // Responses are told apart by type, since merge emits them in the order
                        // they arrive.
                        allPageSignInfo.signInfo = any
                    } else if (any is SignTaskListInfo) {
                        allPageSignInfo.signTaskListInfo = any
                    }
                }, {
                    // Posts whatever part has already arrived: if sign info came back and the task
                    // list failed, signInfo is set, signTaskListInfo stays null and errorCodeLocal
                    // is -000002.
                    allPageSignInfo.errorCodeLocal = "-000002"
                    resultData.value = allPageSignInfo
                }, {
                    // Completion means both requests finished; code becomes 000000 only if both
                    // replies were set, otherwise the object is posted with code untouched.
                    if (allPageSignInfo.signInfo != null && allPageSignInfo.signTaskListInfo != null) {
                        allPageSignInfo.code = "000000"
                    }
                    resultData.value = allPageSignInfo
                })
        } catch (e: Exception) {
            ab.set(true)
        } finally {
            if (ab.get()) {
                allPageSignInfo.errorCodeLocal = "-000002"
                resultData.value = allPageSignInfo
            }
        }
        return resultData
    }

    /**
     * 每日练习是否显示报告
     */
    fun isDailyPracticeShowReport(): MutableLiveData<BaseResultInfoString> {
        // Follows the pattern of getSignInResult: any non-null reply is posted as is, while a null
        // reply or failed request yields a new BaseResultInfoString with errorCodeLocal -000002.
        val resultData = MutableLiveData<BaseResultInfoString>()
        RxHttp.postForm(NetworkUrl.URL_EXERCISE_ISSHOWREPORT)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(BaseResultInfoString::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResultInfoString: BaseResultInfoString? ->
                if ("000000" == baseResultInfoString?.code) {
                    resultData.value = baseResultInfoString
                } else if (baseResultInfoString != null) {
                    resultData.value = baseResultInfoString
                } else {
                    val errorBaseResultInfoString = BaseResultInfoString()
                    errorBaseResultInfoString.errorCodeLocal = "-000002"
                    resultData.value = errorBaseResultInfoString
                }
            }, {
                val errorBaseResultInfoString = BaseResultInfoString()
                errorBaseResultInfoString.errorCodeLocal = "-000002"
                resultData.value = errorBaseResultInfoString
            })
        return resultData
    }
}
