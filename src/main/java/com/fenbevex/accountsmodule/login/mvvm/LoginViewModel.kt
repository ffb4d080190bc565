/*
 * Gives the login screen its network calls by forwarding each one to a single LoginRepository
 * created with the ViewModel, and returns the repository's LiveData unchanged for the UI to
 * observe.
 */
package com.fenbevex.accountsmodule.login.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenbevex.accountsmodule.javabeen.LoginResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult

/*
登录界面
 */
class LoginViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Kept for the ViewModel's lifetime. The repository holds no state between calls, so one
     * instance serves every request.
     */
    private val loginRepository: LoginRepository

    init {
        loginRepository = LoginRepository()
    }

    /**
     * Each call starts a new request and returns a new LiveData, so calling again does not update
     * a LiveData that is already being observed.
     */
    fun getAuthCode(phoneNumberValue: String?): MutableLiveData<BaseResult> {
        return loginRepository.getAuthCode(phoneNumberValue)
    }

    fun requestLogin(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        return loginRepository.requestLogin(requestMap)
    }

    fun requestBindPhone(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        return loginRepository.requestBindPhone(requestMap)
    }

    fun requestLoginByAuthCode(requestMap: Map<String, *>): MutableLiveData<LoginResult> {
        return loginRepository.requestLoginByAuthCode(requestMap)
    }

    fun checkAuthImage(phoneNumberValue: String?, codeValue: String?): MutableLiveData<BaseResult> {
        return loginRepository.checkAuthImage(phoneNumberValue, codeValue)
    }

}
