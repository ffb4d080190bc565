/*
 * Sends login-related form POST requests through RxHttp and returns each reply as LiveData. Each
 * method creates a new MutableLiveData, starts an asynchronous request and returns the still-empty
 * holder at once. The parsed reply is posted later on the Android main thread. The methods share
 * no state, so they can be called in any order and each call gets its own holder. Any non-null
 * reply is posted as parsed, while a null reply or a stream error is replaced by a newly built
 * result marked with the local code "-000002".
 */
package com.fenbevex.accountsmodule.login.mvvm

import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.LoginResult
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.RxHttp

class LoginRepository {

    fun getAuthCode(phoneNumberValue: String?): MutableLiveData<BaseResult> {
        // Each call gets a new holder. LiveData keeps its last value and passes it to an observer
        // added later, so the caller can attach an observer after this method returns and still
        // receive the reply.
        val resultData: MutableLiveData<BaseResult> = MutableLiveData<BaseResult>()
        // LiveData's setValue must run on the main thread, and the observeOn below moves both the
        // success consumer and the error consumer onto it.
        RxHttp.postForm(NetworkUrl.URL_COMMON_LOGINSMS)
            .add("phone", phoneNumberValue)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    if ("000000" == result?.code) {
                        // This branch and the next one both post the reply unchanged, so a reply
                        // with code "000000" reaches observers the same way as one with any other
                        // code. The check only picks which assignment runs.
                        resultData.value = result
                    } else {
                        if (result != null) {
                            resultData.value = result
                        } else {
                            // Reached only when the observable emits null. A new BaseResult is
                            // built so observers still get a value, with its code set through
                            // setErrorCodeLocal.
                            val baseResult = BaseResult()
                            baseResult.setErrorCodeLocal("-000002")
                            resultData.value = baseResult
                        }
                    }
                },
                Consumer {
                    // Runs on any error from the request or from parsing. The error itself is not
                    // read, and the same local code as in the null case is posted, so observers
                    // see the same kind of result for both.
                    run {
                        val baseResult = BaseResult()
                        baseResult.setErrorCodeLocal("-000002")
                        resultData.value = baseResult
                    }
                }
            )
        // The value stays unset until one of the two consumers runs.
        return resultData
    }

    /**
     * Sends every entry of requestMap as a form field to the user login URL and parses the body as
     * LoginResult. Replies are handled as in getAuthCode.
     */
    fun requestLogin(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        val resultData: MutableLiveData<LoginResult> = MutableLiveData<LoginResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_LOGIN)
            .addAll(requestMap)
            .toObservable(LoginResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else {
                        if (result != null) {
                            resultData.value = result
                        } else {
                            val loginResult = LoginResult()
                            loginResult.setErrorCodeLocal("-000002")
                            resultData.value = loginResult
                        }
                    }
                },
                Consumer {
                    run {
                        val loginResult = LoginResult()
                        loginResult.setErrorCodeLocal("-000002")
                        resultData.value = loginResult
                    }
                }
            )
        return resultData
    }

    /**
     * Same flow as requestLogin, aimed at the phone-binding URL.
     */
    fun requestBindPhone(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        val resultData: MutableLiveData<LoginResult> = MutableLiveData<LoginResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_BIND_PHONE)
            .addAll(requestMap)
            .toObservable(LoginResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else {
                        if (result != null) {
                            resultData.value = result
                        } else {
                            val loginResult = LoginResult()
                            loginResult.setErrorCodeLocal("-000002")
                            resultData.value = loginResult
                        }
                    }
                },
                Consumer {
                    run {
                        val loginResult = LoginResult()
                        loginResult.setErrorCodeLocal("-000002")
                        resultData.value = loginResult
                    }
                }
            )
        return resultData
    }

    /**
     * Same URL, same field handling and same result mapping as requestLogin. Only the map the
     * caller passes in differs.
     */
    fun requestLoginByAuthCode(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        val resultData: MutableLiveData<LoginResult> = MutableLiveData<LoginResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_LOGIN)
            .addAll(requestMap)
            .toObservable(LoginResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else {
                        if (result != null) {
                            resultData.value = result
                        } else {
                            val loginResult = LoginResult()
                            loginResult.setErrorCodeLocal("-000002")
                            resultData.value = loginResult
                        }
                    }
                },
                Consumer {
                    run {
                        val loginResult = LoginResult()
                        loginResult.setErrorCodeLocal("-000002")
                        resultData.value = loginResult
                    }
                }
            )
        return resultData
    }

    /**
     * Posts the phone number and the entered code as the fields "phone" and "code" to the
     * captcha-check URL. Replies and errors are mapped as in getAuthCode.
     */
    fun checkAuthImage(phoneNumberValue: String?, codeValue: String?): MutableLiveData<BaseResult> {
        val resultData: MutableLiveData<BaseResult> = MutableLiveData<BaseResult>()
        RxHttp.postForm(NetworkUrl.URL_COMMON_CAPTCHA_CHECK)
            .add("phone", phoneNumberValue)
            .add("code", codeValue)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    if ("000000" == result?.code) {
                        resultData.value = result
                    } else {
                        if (result != null) {
                            resultData.value = result
                        } else {
                            val baseResult = BaseResult()
                            baseResult.setErrorCodeLocal("-000002")
                            resultData.value = baseResult
                        }
                    }
                },
                Consumer {
                    run {
                        val baseResult = BaseResult()
                        baseResult.setErrorCodeLocal("-000002")
                        resultData.value = baseResult
                    }
                }
            )
        return resultData
    }

}
