/*
 * Exposes the main tab's data to the UI by forwarding each call, with its arguments unchanged, to
 * one MainTabRepository owned by this view model. Most methods return the MutableLiveData the
 * repository hands back. getEmploymentList, getHomePageResultData and getStoreHomeList return
 * nothing, so a caller gets nothing back from those calls themselves. No result is transformed or
 * cached here.
 */
package com.fenbevex.assistant.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.AllKnowledgeInfo
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult

class MainTabViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once per view model, so every call from this screen reaches the same repository
     * instance for the view model's whole lifetime.
     */
    private val mainTabRepository : MainTabRepository = MainTabRepository()

    fun getUserRole() : MutableLiveData<UserRole> {
        return mainTabRepository.getUserRole();
    }

    /**
     * role may be null and is passed on without any check here.
     */
    fun changeRole(role: String?): MutableLiveData<BaseResult> {
        return mainTabRepository.changeRole(role)
    }


    /*--获取求职列表--*/
    fun getEmploymentListResult(): MutableLiveData<JobListResult> {
        return mainTabRepository.getEmploymentListResult()
    }

    /**
     * Returns nothing. sort, isPullDown and showProgressDialog go to the repository unchanged, and
     * what they mean is decided there.
     */
    fun getEmploymentList(sort:String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        mainTabRepository.getEmploymentList(sort, isPullDown, showProgressDialog)
    }

    /*--首页所有数据--*/
    fun getHomePageResult(): MutableLiveData<HomePageResult> {
        return mainTabRepository.getHomePageResult()
    }

    fun getHomePageResultData(sort:String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        mainTabRepository.getHomePageResultData(sort, isPullDown, showProgressDialog)
    }

    /*--首页 部分数据--*/
    fun getHomePageResultLessData(): MutableLiveData<HomePageResult> {
        return mainTabRepository.getHomePageResultLessData()
    }

    fun getHomePageExamKnowledgePointLess() : MutableLiveData<ExamKnowledgePointResult> {
        return mainTabRepository.getHomePageExamKnowledgePointLess()
    }

    /**
     * sortValue may be null and is forwarded as is.
     */
    fun getHomePageExamKnowledgePoint(sortValue: String?) : MutableLiveData<ExamKnowledgePointResult> {
        return mainTabRepository.getHomePageExamKnowledgePoint(sortValue)
    }

    fun getHomePageAllKnowledgeList(sortValue: String?) : MutableLiveData<AllKnowledgeInfo> {
        return mainTabRepository.getHomePageAllKnowledgeList(sortValue)
    }


    fun getHomePageKnowledgePointList(): MutableLiveData<KnowledgePointListResult> {
        return mainTabRepository.getHomePageKnowledgePointList()
    }

    fun isDailyPracticeShowReport(): MutableLiveData<BaseResultInfoString> {
        return mainTabRepository.isDailyPracticeShowReport()
    }

    /*--获取超市列表--*/
    fun getStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        mainTabRepository.getStoreHomeList(isPullDown, showProgressDialog)
    }

    /*--获取商品列表数据--*/
    fun getStoreHomeListResult(): MutableLiveData<CreditsMallListInfo> {
        return mainTabRepository.getStoreHomeListResult()
    }

    /*--获取积分及签到数据--*/
    fun getCreditsInfoResult(): MutableLiveData<CreditsInfoResult> {
        return mainTabRepository.getCreditsInfoResult()
    }

    fun getNoticeListData(): MutableLiveData<NoticeListResult> {
        return mainTabRepository.getNoticeListData()
    }

    /**
     * Both position and province values may be null and are forwarded unchanged.
     */
    fun getAdvertisingInfo(positionValue: String?, provinceValue: String?): MutableLiveData<AdvertisingListResult>{
        return mainTabRepository.getAdvertisingInfo(positionValue, provinceValue)
    }
}
