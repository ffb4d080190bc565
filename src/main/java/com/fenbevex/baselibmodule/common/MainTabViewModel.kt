/*
 * Serves the main-tab screens by forwarding every call to one MainTabRepository that this view
 * model creates and keeps. Most methods pass their arguments, nullable strings included, straight
 * to a repository method and return the MutableLiveData that call gives back; no argument is
 * checked or changed here. Some getters return a repository property instead, such as
 * provincesList or employmentListResult, and so start no request themselves. Loader methods like
 * getEmploymentList return nothing, so a caller observes the matching property getter and then
 * calls the loader.
 */
package com.fenbevex.baselibmodule.common

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseViewModel
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetails
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult
import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo
import com.fenbevex.baselibmodule.javabeen.dailypractice.DailyPracticeStatus
import com.fenbevex.baselibmodule.javabeen.dailypractice.ShowDailyPracticeInfoResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobSubscribeListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.SubscribeResult
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import com.fenbevex.baselibmodule.javabeen.exam.menu.TopicBankTopMenu
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageInfoResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListGroupResult
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.javabeen.homepage.QuestionBankToolsListResult
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsDetails
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListResult
import com.fenbevex.baselibmodule.javabeen.ip.IpInfo
import com.fenbevex.baselibmodule.javabeen.iplocation.IpLocationResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.AllKnowledgeInfo
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import com.fenbevex.baselibmodule.javabeen.licencesimage.ShowLicencesImageResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointSanJiDetailsResult
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.NursingBasicSkillsGroupResult
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfoResult

/**
 * The Application is only passed up to BaseViewModel; nothing in this class reads it.
 */
class MainTabViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once at construction and never reassigned, so every method below talks to this same
     * instance and shares whatever state it keeps between calls.
     */
    private val mainTabRepository = MainTabRepository()

    fun getProvincesList(): MutableLiveData<ProvinceListResult> {
        // Reads the repository property instead of calling a method, so this getter starts no
        // request of its own.
        return mainTabRepository.provincesList
    }

    fun getUserRole(): MutableLiveData<UserRole> {
        return mainTabRepository.userRole
    }

    fun changeRole(role: String?): MutableLiveData<BaseResult> {
        // A null role is forwarded unchanged; the repository decides how to handle it.
        return mainTabRepository.changeRole(role)
    }

    fun getCheckRoleFunctionResult(label: String?): MutableLiveData<CheckRoleFunctionResult> {
        // Label goes through as given; the same kind of label also feeds getEstimateScoreGroupId
        // below.
        return mainTabRepository.getCheckRoleFunctionResult(label)
    }

    fun getEstimateScoreGroupId(label: String?): MutableLiveData<BaseResultInfoString> {
        // Shares the BaseResultInfoString result type with getQuestionsExamType, but asks the
        // repository through a different method.
        return mainTabRepository.getEstimateScoreGroupId(label)
    }


    fun getDailyPracticeShowInfo(): MutableLiveData<ShowDailyPracticeInfoResult> {
        // Property read, like getProvincesList, so observing it triggers nothing here.
        return mainTabRepository.dailyPracticeShowInfo
    }

    //招聘列表
    fun getEmploymentListResult(): MutableLiveData<JobListResult> {
        // Paired with getEmploymentList below: register an observer on this holder first, then
        // call the loader, which returns no result of its own.
        return mainTabRepository.employmentListResult
    }

    fun getEmploymentList(
        sort: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        // The sort key and both flags are passed through unchanged in this order; paging and
        // dialog behaviour live in the repository.
        mainTabRepository.getEmploymentList(sort, isPullDown, showProgressDialog)
    }

    //首页版块
    fun getHomePageResult(): MutableLiveData<HomePageResult> {
        // Holder that getHomePageResultData below gives back nothing to the caller for, so observe
        // it before calling that loader.
        return mainTabRepository.homePageResult
    }

    fun getHomePageResultData(
        sort: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        mainTabRepository.getHomePageResultData(sort, isPullDown, showProgressDialog)
    }

    fun getHomePageResultLessData(): MutableLiveData<HomePageResult> {
        // Same HomePageResult type as homePageResult but a separate repository property, so
        // observers of one do not receive values set on the other.
        return mainTabRepository.homePageResultLessData
    }

    ///首页考试知识点网络请求
    fun getHomePageExamKnowledgePointLess(): MutableLiveData<ExamKnowledgePointResult> {
        // Takes no sort value, unlike getHomePageExamKnowledgePoint just below, though both return
        // ExamKnowledgePointResult.
        return mainTabRepository.getHomePageExamKnowledgePointLess()
    }

    fun getHomePageExamKnowledgePoint(sortValue: String?): MutableLiveData<ExamKnowledgePointResult> {
        // Passes the caller's sort value on; a null value reaches the repository as null.
        return mainTabRepository.getHomePageExamKnowledgePoint(sortValue)
    }

    //首页考试知识点中第一个版块网络请求
    fun getHomePageAllKnowledgeList(sortValue: String?): MutableLiveData<AllKnowledgeInfo> {
        // Uses the same sortValue parameter name as the knowledge-point request above, so callers
        // usually pass one value to both.
        return mainTabRepository.getHomePageAllKnowledgeList(sortValue)
    }

    fun getHomePageKnowledgePointList(): MutableLiveData<KnowledgePointListResult> {
        // Method call rather than property read, so each call invokes the repository method again.
        return mainTabRepository.getHomePageKnowledgePointList()
    }

    ///是否展示签到日历
    fun isDailyPracticeShowReport(): MutableLiveData<DailyPracticeStatus> {
        // Exposed as a function although it reads a repository property, so calling it repeatedly
        // starts nothing.
        return mainTabRepository.isDailyPracticeShowReport
    }

    //积分商城首页
    fun getStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // Unlike the employment and home page loaders, this takes no sort key, only the two flags;
        // observe getStoreHomeListResult for the outcome.
        mainTabRepository.getStoreHomeList(isPullDown, showProgressDialog)
    }

    fun getStoreHomeListResult(): MutableLiveData<CreditsMallListInfo> {
        return mainTabRepository.storeHomeListResult
    }

    //积分
    fun getCreditsInfoResult(): MutableLiveData<CreditsInfoResult> {
        // Goes through a repository method, unlike the store list, which is a property read.
        return mainTabRepository.getCreditsInfoResult()
    }

    ///消息
    fun getNoticeListData(): MutableLiveData<NoticeListResult> {
        return mainTabRepository.noticeListData
    }

    //消息组件
    fun getNoticeListAndGroupData(): MutableLiveData<NoticeListGroupResult> {
        return mainTabRepository.getNoticeListAndGroupData()
    }

    //组件
    fun getGroupInfoSanJi(): MutableLiveData<NursingBasicSkillsGroupResult> {
        // Fetched through a method, whereas the knowledge-point list for the same area is a
        // property read in getKnowledgePointListSanJi.
        return mainTabRepository.getGroupInfoSanJi()
    }

    //首页题库工具
    fun getHomePageQuestionBankToolsList(): MutableLiveData<QuestionBankToolsListResult> {
        return mainTabRepository.homePageQuestionBankToolsList
    }

    fun getHomePageQuestionBankToolsListSanJi(): MutableLiveData<QuestionBankToolsListResult> {
        // Same result type as getHomePageQuestionBankToolsList above but a distinct repository
        // property, so the two lists never share an observer's data.
        return mainTabRepository.homePageQuestionBankToolsListSanJi
    }


    //首页建议购买网络请求
    fun getHomePageBlockList(provinceId: String?): MutableLiveData<HomePageSalePackage> {
        // Province id goes through unchanged; getExamProBlockList returns the same
        // HomePageSalePackage type but is keyed by role instead.
        return mainTabRepository.getHomePageBlockList(provinceId)
    }

    //考研专区建议购买
    fun getExamProBlockList(roleKey: String?): MutableLiveData<HomePageSalePackage> {
        return mainTabRepository.getExamProBlockList(roleKey)
    }


    fun getKnowledgePointListSanJi(): MutableLiveData<KnowledgePointListSanJiResult> {
        return mainTabRepository.knowledgePointListSanJi
    }


    fun getKnowledgePointDetailExamZone(
        menuId: String?,
        fileId: String?
    ): MutableLiveData<KnowledgePointSanJiDetailsResult> {
        // Argument order is menuId then fileId; swapping them still compiles because both are
        // String?.
        return mainTabRepository.getKnowledgePointDetailExamZone(menuId, fileId)
    }


//小页详情
    fun getCourseBookInfoResult(roleKey: String?, fileId: String?): MutableLiveData<CourseBookInfoResult> {
        // Here roleKey comes first and fileId second, the reverse of the menu/file order above.
        return mainTabRepository.getCourseBookInfoResult(roleKey, fileId)

    }

    fun getIpLocationResult(ip: String?): MutableLiveData<IpLocationResult> {
        // The ip argument is typically what getIpAddress below supplies, but nothing here links
        // the two calls.
        return mainTabRepository.getIpLocationResult(ip)
    }

    fun getIpAddress(): MutableLiveData<IpInfo> {
        return mainTabRepository.getIpAddress()
    }

    fun getAdvertisingInfo(
        positionValue: String?,
        provinceValue: String?
    ): MutableLiveData<AdvertisingListResult> {
        // Position first, province second; both are nullable strings, so order mistakes are not
        // caught by the compiler.
        return mainTabRepository.getAdvertisingInfo(positionValue, provinceValue)
    }

    //招聘订阅
    fun getSubscribeInfoData(cityName: String?): MutableLiveData<SubscribeResult> {
        return mainTabRepository.getSubscribeInfoData(cityName)
    }

    fun getSaveSubscribeDataResult(
        cities: String?,
        hospitalLevel: String?,
        education: String?,
        status: String?
    ): MutableLiveData<BaseResult> {
        // Four nullable strings forwarded in the same order as declared; any reordering here would
        // silently send one field as another.
        return mainTabRepository.getSaveSubscribeDataResult(
            cities,
            hospitalLevel,
            education,
            status
        )
    }

    fun getEmploymentSubscribeListResult(): MutableLiveData<JobSubscribeListResult> {
        return mainTabRepository.employmentSubscribeListResult
    }

    fun getEmploymentSubscribeList(
        provinceName: String?,
        cities: String?,
        hospitalLevel: String?,
        education: String?,
        sort: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        // Seven arguments passed positionally; the filters come before sort and the two flags,
        // matching the repository signature, and the result arrives through
        // getEmploymentSubscribeListResult.
        mainTabRepository.getEmploymentSubscribeList(
            provinceName,
            cities,
            hospitalLevel,
            education,
            sort,
            isPullDown,
            showProgressDialog
        )
    }

    //首页版块新
    fun getHomePageResultNew(): MutableLiveData<HomePageInfoResult> {
        // Different result type from getHomePageResult, HomePageInfoResult, and a different
        // repository property.
        return mainTabRepository.homePageResultNew
    }

    //享学习Top
    fun getTopicBankTopMenu(): MutableLiveData<TopicBankTopMenu> {
        return mainTabRepository.getTopicBankTopMenu()
    }

    //考试知识点列表
    fun getHomePageExamKnowledgePointList(): MutableLiveData<ExamKnowledgePointResult> {
        return mainTabRepository.getHomePageExamKnowledgePointList()
    }

    //精选专题列表
    fun getHomePageHandpickTopicList(): MutableLiveData<HandpickTopicResult> {
        return mainTabRepository.getHomePageHandpickTopicList()
    }

    //首页视频组合包列表
    fun getCombinedPackageList(): MutableLiveData<CombinedPackageListResult> {
        return mainTabRepository.getCombinedPackageList()
    }

    //考研收费列表
    fun getExamProCombinedPackageList(roleKey: String?): MutableLiveData<CombinedPackageListResult> {
        // Same result type as getCombinedPackageList and getExamZoneCombinedPackageList, but
        // filtered by the role key passed in.
        return mainTabRepository.getExamProCombinedPackageList(roleKey)
    }

    //视频组合包详情
    fun getCombinedPackageDetails(id: String?): MutableLiveData<CombinedPackageDetails> {
        return mainTabRepository.getCombinedPackageDetails(id)
    }

    fun getCombinedPackageDetailsListSix(
        id: String?,
        type: String?,
        menuId: String?
    ): MutableLiveData<CombinedPackageDetailsPageListResult> {
        // Returns its own holder from the repository call, unlike getCombinedPackageDetailsList,
        // which returns nothing and reports through combinedPackageDetailsListResult.
        return mainTabRepository.getCombinedPackageDetailsListSix(id, type, menuId)
    }

    fun getCombinedPackageDetailsListResult(): MutableLiveData<CombinedPackageDetailsPageListResult> {
        // Observe this before calling getCombinedPackageDetailsList, since that loader returns no
        // value to the caller.
        return mainTabRepository.combinedPackageDetailsListResult
    }

    fun getCombinedPackageDetailsList(
        id: String?,
        type: String?,
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        menuId: String?
    ) {
        // menuId is the last argument here but third in getCombinedPackageDetailsListSix; keep
        // each call site matched to its own signature.
        mainTabRepository.getCombinedPackageDetailsList(
            id,
            type,
            isPullDown,
            showProgressDialog,
            menuId
        )
    }

    //获取医院真题
    fun getHospitalRealQuestionsListResult(): MutableLiveData<HospitalRealQuestionsListResult> {
        return mainTabRepository.hospitalRealQuestionsListResult
    }

    //获取医院真题列表
    fun getHospitalRealQuestionsList(provinceId: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // The outcome is read from getHospitalRealQuestionsListResult, not from this call.
        mainTabRepository.getHospitalRealQuestionsList(provinceId, isPullDown, showProgressDialog)
    }

    //获取医院真题详情
    fun getHospitalRealQuestionsDetails(id: String?): MutableLiveData<HospitalRealQuestionsDetails> {
        return mainTabRepository.getHospitalRealQuestionsDetails(id)
    }

    //获取考试类型
    fun getQuestionsExamType(id: String?): MutableLiveData<BaseResultInfoString> {
        return mainTabRepository.getQuestionsExamType(id)
    }

    //获取知识点详情
    fun getKnowledgeDetailSanJi(id: String?): MutableLiveData<KnowledgePointSanJiDetailsResult> {
        return mainTabRepository.getKnowledgeDetailSanJi(id)
    }

    fun getKnowledgeSaveHistoryResult(id: String?): MutableLiveData<BaseResult> {
        // The id is forwarded as is; the returned BaseResult holder carries the repository's
        // answer for this single call.
        return mainTabRepository.getKnowledgeSaveHistoryResult(id)
    }

    //专区小页的存储
    fun getPocketBookSaveHistoryResult(
        id: String?,
        fileIdValue: String?
    ): MutableLiveData<BaseResult> {
        // Takes both the id and fileIdValue, whereas getKnowledgeSaveHistoryResult above needs
        // only the id.
        return mainTabRepository.getPocketBookSaveHistoryResult(id, fileIdValue)
    }

    fun getShowLicencesImageResult(): MutableLiveData<ShowLicencesImageResult> {
        return mainTabRepository.getShowLicencesImageResult()
    }

    //考研专区视频组合包类型
    fun getExamZoneCombinedPackageList(roleValue: String?): MutableLiveData<CombinedPackageListResult> {
        // The role value is passed unchanged; this and getExamProCombinedPackageList both return
        // CombinedPackageListResult through separate repository methods.
        return mainTabRepository.getExamZoneCombinedPackageList(roleValue)
    }
}
