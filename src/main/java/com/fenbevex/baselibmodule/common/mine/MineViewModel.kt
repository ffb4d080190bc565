/*
 * Exposes the repository's user-info and exam-team requests to the UI layer, holding one
 * MineRepository per view model.
 */
package com.fenbevex.baselibmodule.common.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.fenbevex.baselibmodule.javabeen.userinfo.UserInfoResult

class MineViewModel(application: Application) : BaseViewModel(application) {

    private val mineRepository = MineRepository()

    /**
     * 获取用户信息
     */
    fun getUserInfo(): MutableLiveData<UserInfoResult> {
        // Each call sends a new request and returns a fresh LiveData, so observers of an earlier
        // instance never see later results.
        return mineRepository.getUserInfo()
    }

    /**
     * 获取备考团队信息
     */
    fun getExamTeamInfo(): MutableLiveData<ExamTeamResult> {
        return mineRepository.getExamTeamInfo()
    }
}
