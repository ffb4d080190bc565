/*
 * Hands load requests to a repository it owns and exposes that repository's LiveData, so the page
 * count lives as long as this view model and observers get every result the repository posts.
 */
package com.fenbevex.accountsmodule.creditsmall.creditsrecord

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsRecordListResult

/**
 * 获取积分记录 data
 */
class CreditsRecordListViewModel(application: Application) : BaseViewModel(application) {

    private val creditsRecordListRepository: CreditsRecordListRepository =
        CreditsRecordListRepository()

    //返回结果
    val creditsRecordListResult: MutableLiveData<CreditsRecordListResult>
        get() = creditsRecordListRepository.creditsRecordListResult

    //获取积分记录
    fun getCreditsRecordList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // Both flags come back on the posted result, so the observer can tell a refresh from a
        // load-more.
        creditsRecordListRepository.getCreditsRecordList(isPullDown, showProgressDialog)
    }

}
