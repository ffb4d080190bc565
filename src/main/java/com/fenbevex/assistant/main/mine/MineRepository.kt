/*
 * Fetches the current user's profile by posting the stored token as a form field to the user
 * center URL. The outcome is published in a new MutableLiveData, which is returned before the
 * request finishes and is set later on the main thread. It holds either the server's result or a
 * local placeholder marked by errorCodeLocal.
 */
package com.fenbevex.assistant.main.mine

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.userinfo.UserInfoResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class MineRepository {
    fun getUserInfo(): MutableLiveData<UserInfoResult> {
        // A new LiveData is made for each call, so each caller observes only its own request.
        val resultData = MutableLiveData<UserInfoResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_CENTER)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(UserInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: UserInfoResult? ->
                    if("000000" == result?.code){
                        resultData.setValue(result)
                    }else{
                        // A non-null result with any code is delivered as is, so callers must
                        // judge the code themselves.
                        if(result != null){
                            resultData.setValue(result)
                        }else {
                            // A null body and a request error both yield the same placeholder, so
                            // callers can't tell them apart.
                            val errorResult = UserInfoResult()
                            errorResult.errorCodeLocal = "-000002"
                            resultData.setValue(errorResult)
                        }
                    }
                }
            )
            { throwable: Throwable? ->
                val errorResult = UserInfoResult()
                // The throwable is not passed on.
                errorResult.errorCodeLocal = "-000002"
                resultData.setValue(errorResult)
            }
        // The LiveData is still empty when returned.
        return resultData
    }
}
