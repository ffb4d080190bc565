/*
 * Exposes the credit and sign-in requests to the UI by forwarding each call to one
 * CreditsRepository, with no caching or transformation of its own.
 */
package com.fenbevex.accountsmodule.credits

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.sign.AllPageSignInfo
import com.fenbevex.accountsmodule.javabeen.sign.SignInedInfo
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult
import com.fenbevex.accountsmodule.javabeen.sign.SignTaskListInfo
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString

class CreditsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created with the view model and shared by all its calls; it keeps no per-request state, so
     * each call still starts a new request and returns a new LiveData.
     */
    private val creditsRepository: CreditsRepository = CreditsRepository()


    /**
     * 签到接口
     */
    fun getSignInResult(): MutableLiveData<SignInedInfo> {
        return creditsRepository.getSignInResult()
    }

    /**
     * 签到信息
     */
    fun getSignInfo(): MutableLiveData<SignInfoResult> {
        return creditsRepository.getSignInfo()

    }

    /**
     * 签到首页任务列表接口
     */
    fun getSignTaskListInfo(province: String?): MutableLiveData<SignTaskListInfo> {
        return creditsRepository.getSignTaskListInfo(province)
    }

    /**
     * 签到首页所有接口
     */
    fun getAllPageSignInfo(province: String?): MutableLiveData<AllPageSignInfo> {
        // The province is passed through untouched; the repository drops it when empty and may
        // swap it for a debug test value.
        return creditsRepository.getAllPageSignInfo(province)
    }


    /**
     * 每日练习是否显示报告
     */
    fun isDailyPracticeShowReport(): MutableLiveData<BaseResultInfoString> {
        return creditsRepository.isDailyPracticeShowReport()
    }
}
