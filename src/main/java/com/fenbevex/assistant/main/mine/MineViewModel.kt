/*
 * Gives the mine screen its user info by forwarding to a MineRepository it owns, where each call
 * starts a new request and returns a new LiveData.
 */
package com.fenbevex.assistant.main.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.userinfo.UserInfoResult
import com.fenbevex.baselibmodule.base.BaseViewModel

class MineViewModel(application: Application) : BaseViewModel(application) {
    private val mineRepository: MineRepository = MineRepository()

    /*--获取用户信息--*/
    fun getUserInfo(): MutableLiveData<UserInfoResult> {
        return mineRepository.getUserInfo()
    }
}
