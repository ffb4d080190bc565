/*
 * Fetches the app's server data and hands each response to the UI through LiveData. Almost every
 * call follows one pattern. It builds a form with the user token and any optional fields, posts it
 * with RxHttp, switches to the Android main thread, then sets the parsed result on a LiveData, or
 * null on failure. One-shot calls create and return a new LiveData per call, so each caller
 * observes only its own request. Paged lists instead publish into LiveData fields held by the
 * repository, with a page counter that a pull-down resets to 1 and each successful response
 * advances. One method merges two requests and publishes once, after both have ended.
 */
package com.fenbevex.baselibmodule.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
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
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import rxhttp.RxHttp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The only state kept between calls is the page counters, one loading flag and the shared list
 * LiveData fields below; every request is started through RxHttp's static builders.
 */
class MainTabRepository {
    /**
     * Next page of the job list to request, where 1 is the first page. getEmploymentList resets it
     * on a pull-down and increments it only after a successful response.
     */
    internal var currentPage = 1
    /**
     * Shared by all getEmploymentList calls. Each successful page replaces the value, so observers
     * receive one page at a time rather than an accumulated list; a failure sets null.
     */
    val employmentListResult = MutableLiveData<JobListResult>()
    /**
     * True while a getEmploymentList request is in flight. It is cleared in both the success and
     * the error callback, and both run on the main thread.
     */
    private var employmentLoading = false

    /**
     * Page counter for getHomePageResultData, under the same rules as currentPage: reset to 1 on
     * pull-down and advanced after each successful response.
     */
    internal var currentPageHome = 1
    val homePageResult = MutableLiveData<HomePageResult>()

    /**
     * Page counter for getStoreHomeList. The value is read when the request is built, so after two
     * successful loads it is 3 and the next load-more asks for page 3.
     */
    internal var currentMallPage = 1
    /**
     * Exposed publicly only through storeHomeListResult; getStoreHomeList writes each successful
     * page into it.
     */
    internal val creditsMallListInfo = MutableLiveData<CreditsMallListInfo>()

    /**
     * Page counter for getEmploymentSubscribeList, sent as text inside that method's string form
     * map.
     */
    internal var currentSubscribePage = 1
    val employmentSubscribeListResult = MutableLiveData<JobSubscribeListResult>()

    /**
     * Page counter for getCombinedPackageDetailsList only. getCombinedPackageDetailsListSix always
     * sends page 1 and leaves this counter untouched.
     */
    internal var currentPageCombinedPackageDetails = 1
    /**
     * Receives each full-list page from getCombinedPackageDetailsList, tagged with the pull-down
     * and progress-dialog flags of the call that produced it.
     */
    val combinedPackageDetailsListResult = MutableLiveData<CombinedPackageDetailsPageListResult>()

    /**
     * Page counter for getHospitalRealQuestionsList, whose pages hold 15 items rather than the 30
     * used by the other paged lists.
     */
    internal var currentPageHospitalRealQuestionsList = 1
    val hospitalRealQuestionsListResult = MutableLiveData<HospitalRealQuestionsListResult>()

    /**
     * 省份列表
     *URL_SHAPE_PROVINCES
     */
    val provincesList: MutableLiveData<ProvinceListResult>
        get() {
            // The getter has no backing field, so every read of provincesList builds a new
            // LiveData and starts a new request. Read it once and keep the returned object for as
            // long as that single result is needed.
            val list = MutableLiveData<ProvinceListResult>()

            // Subscribing here fires the request at once. observeOn puts both callbacks on the
            // main thread, where setting LiveData.value is allowed. A failure becomes a null
            // value, so observers must handle null.
            RxHttp.postForm(NetworkUrl.URL_SHAPE_PROVINCES)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(ProvinceListResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list.value = it }, { list.value = null })
            // The LiveData is returned before the response arrives; its value stays unset until
            // one of the two callbacks runs.
            return list
        }

    /**
     * 获取用户身份列表
     *
     */
    val userRole: MutableLiveData<UserRole>
        get() {
            // As with provincesList, each read of userRole issues a fresh request and returns a
            // fresh LiveData.
            val result = MutableLiveData<UserRole>()

            RxHttp.postForm(NetworkUrl.URL_USER_ROLE_TYPES)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(UserRole::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })
            return result
        }

    /**
     * 切换用户身份
     *
     * @param role 用户角色
     */
    fun changeRole(role: String?): MutableLiveData<BaseResult> {
        // The role argument is added to the form exactly as given, without the emptiness check
        // that other methods apply to their optional fields.
        val result = MutableLiveData<BaseResult>()

        RxHttp.postForm(NetworkUrl.URL_USER_CHANGEROLE)
                .add("role", role)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 校验身份
     *
     * @param label
     */
    fun getCheckRoleFunctionResult(label: String?): MutableLiveData<CheckRoleFunctionResult> {
        val result = MutableLiveData<CheckRoleFunctionResult>()

        // The label is sent under the key label together with the token. Observers see either the
        // parsed CheckRoleFunctionResult or null.
        RxHttp.postForm(NetworkUrl.URL_COMMON_CHECK_ROLE)
                .add("label", label)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(CheckRoleFunctionResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 获取考核评估 groupId
     *
     * @param label
     */
    fun getEstimateScoreGroupId(label: String?): MutableLiveData<BaseResultInfoString> {
        val result = MutableLiveData<BaseResultInfoString>()

        // The label argument is sent under the form key role, not label, unlike in
        // getCheckRoleFunctionResult.
        RxHttp.postForm(NetworkUrl.URL_COMMON_GET_ROLE_GROUPID)
                .add("role", label)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(BaseResultInfoString::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 每日一练
     * URL_EXERCISE_INFO
     *
     */
    val dailyPracticeShowInfo: MutableLiveData<ShowDailyPracticeInfoResult>
        get() {
            // Another getter-backed request: each read of dailyPracticeShowInfo starts its own
            // call and returns its own LiveData.
            val result = MutableLiveData<ShowDailyPracticeInfoResult>()

            RxHttp.postForm(NetworkUrl.URL_EXERCISE_INFO)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(ShowDailyPracticeInfoResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })

            return result
        }

    /**
     * 就业指导列表
     * URL_JOB_LIST
     *
     * @param sort 排序
     */
    fun getEmploymentList(sort: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down sets the counter to page 1 before the request is built, so the refresh
        // always asks for the first page.
        if (isPullDown) {
            this.currentPage = 1
        }
        // The in-flight guard applies only to load-more. A pull-down always goes ahead, even while
        // an earlier request is still running.
        if (!isPullDown && employmentLoading) {
            return
        }
        employmentLoading = true
        // Requests 30 jobs per page and passes the sort value through unchanged.
        RxHttp.postForm(NetworkUrl.URL_JOB_LIST)
                .add("sort", sort)
                .add("currentPage", this.currentPage)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(JobListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The page counter advances only after a successful response, so a failed load
                    // retries the same page next time. It is read when the request is built; a
                    // load-more call made while a request is still in flight is ignored, so the
                    // same page is not requested twice.
                    employmentLoading = false
                    currentPage++
                    employmentListResult.value = it
                }, {
                    // Clearing the flag on error as well keeps later load-more calls from being
                    // blocked. The counter is left as it was, so the same page is asked for again.
                    employmentLoading = false
                    // Observers receive null for a failed page; the value alone does not say which
                    // page failed.
                    employmentListResult.value = null
                })
    }

    /**
     * 首页列表
     * URL_USER_HOME
     * @param sort 排序
     */
    fun getHomePageResultData(sort: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // Paging works as in getEmploymentList: reset on pull-down, with the counter sent as
        // currentPage and 30 items per page.
        if (isPullDown) {
            this.currentPageHome = 1
        }
        RxHttp.postForm(NetworkUrl.URL_USER_HOME)
                .add("sort", sort)
                .add("currentPage", currentPageHome)
                .add("pageSize", 30)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(HomePageResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Advanced only on success, so after a failure the next call repeats the same
                    // page.
                    currentPageHome++
                    homePageResult.value = it
                }, {
                    homePageResult.value = null
                })
    }

    /**
     * 首页数据
     * URL_SHAPE_HOME
     */
    val homePageResultNew: MutableLiveData<HomePageInfoResult>
        get() {
            // Each read of homePageResultNew builds a new request and a new LiveData.
            val result = MutableLiveData<HomePageInfoResult>()

            val map = HashMap<String, String>()
            map["token"] = BaseLibApplication.getUserToken()
            // Province choice: a value saved under KEY_SELECTED_LOCAL_PROVINCE_VALUE wins.
            // Otherwise the application's getProvinceLess value is used. If both are empty, the
            // province field is left out of the form entirely.
            val province = MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            if (!TextUtils.isEmpty(province)) {
                map["province"] = province!!
            } else {
                // Requires the application instance to exist, because getInstance() is asserted
                // non-null with !! here and on the next line.
                if (!TextUtils.isEmpty(BaseLibApplication.getInstance()!!.getProvinceLess())) {
                    map["province"] = BaseLibApplication.getInstance()!!.getProvinceLess()!!
                }
            }

            RxHttp.postForm(NetworkUrl.URL_SHAPE_HOME)
                    .addAll(map)
                    .toObservable(HomePageInfoResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })
            return result
        }

    /**
     * 每日干货列表
     * URL_ARTICLE_LIST
     */
    fun getHomePageExamKnowledgePointLess(): MutableLiveData<ExamKnowledgePointResult> {
        // Sends point=homepage with no sort; getHomePageExamKnowledgePoint sends the same request
        // plus a sort field.
        val result = MutableLiveData<ExamKnowledgePointResult>()

        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
                .add("point", "homepage")
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(ExamKnowledgePointResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考点名师列表
     * URL_ARTICLE_LIST
     */
    fun getHomePageExamKnowledgePoint(sortValue: String?): MutableLiveData<ExamKnowledgePointResult> {
        val result = MutableLiveData<ExamKnowledgePointResult>()

        // sortValue is added as given, even when it is null or empty.
        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
                .add("point", "homepage")
                .add("token", BaseLibApplication.getUserToken())
                .add("sort", sortValue)
                .toObservable(ExamKnowledgePointResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     *考前知识点列表
     * URL_KNOWLEDGE_LIST
     */
    fun getHomePageKnowledgePointList(): MutableLiveData<KnowledgePointListResult> {
        // The fixed point value homepage is sent with the token, as in the other home-page list
        // calls in this class.
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        map["point"] = "homepage"

        val result = MutableLiveData<KnowledgePointListResult>()

        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
                .addAll(map)
                .toObservable(KnowledgePointListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }


    /**
     * Returns the article-list request as an Observable instead of subscribing, and
     * getHomePageAllKnowledgeList consumes it. onErrorReturn replaces any failure with an empty
     * ExamKnowledgePointResult, so a failed request completes normally instead of erroring. No
     * observeOn is applied here, so the subscriber chooses the thread.
     */
    fun getHomePageExamKnowledgePointObservable(sortValue: String?): Observable<ExamKnowledgePointResult> {
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["point"] = "homepage"
        map["sort"] = sortValue
        val examKnowledgePointResult = RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
                .addAll(map)
                .toObservable(ExamKnowledgePointResult::class.java).onErrorReturn { ExamKnowledgePointResult() }
        return examKnowledgePointResult
    }

    /**
     * Knowledge-list counterpart of getHomePageExamKnowledgePointObservable: a failure becomes an
     * empty KnowledgePointListResult, and the stream then completes.
     */
    fun getHomePageKnowledgePointObservable(): Observable<KnowledgePointListResult> {
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        map["point"] = "homepage"
        val knowledgePointListResult = RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
                .addAll(map).toObservable(KnowledgePointListResult::class.java).onErrorReturn { KnowledgePointListResult() }
        return knowledgePointListResult
    }

    /**
     * 考点名师和考前知识点列表数据
     *
     * @param sortValue
     * @return
     */
    fun getHomePageAllKnowledgeList(sortValue: String?): MutableLiveData<AllKnowledgeInfo> {
        // Combines the exam-article list and the knowledge-point list into one AllKnowledgeInfo
        // and publishes it once, when the merged stream ends.
        val apiResult = MutableLiveData<AllKnowledgeInfo>()
        val allKnowledgeInfo = AllKnowledgeInfo()
        // Set only when building or subscribing to the chain throws synchronously, so that the
        // finally block can publish an error result.
        val ab = AtomicBoolean()
        try {
            // merge subscribes to both sources at once, and their results can arrive in either
            // order; the when on the runtime type stores each in its own slot. Both sources map
            // their errors to empty results, so a network failure shows up here as an empty list,
            // not as a call to the error handler.
            Observable.merge(getHomePageExamKnowledgePointObservable(sortValue), getHomePageKnowledgePointObservable())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            { data ->
                                when (data) {
                                    is ExamKnowledgePointResult -> allKnowledgeInfo.examKnowledgePointList = data
                                    is KnowledgePointListResult -> allKnowledgeInfo.knowledgePointList = data
                                }
                            },
                            {
                                // Sets the local error code -000002 and still publishes the
                                // object, with whichever slot had already been filled.
                                allKnowledgeInfo.setErrorCodeLocal("-000002")
                                apiResult.setValue(allKnowledgeInfo)
                            }
                    ) { //onComplete的处理
                        // Reached only after both merged sources complete, so both fields have
                        // been assigned by this point, possibly with the empty fallback objects.
                        allKnowledgeInfo.setCode("000000")
                        apiResult.setValue(allKnowledgeInfo)
                    }
        } catch (e: Exception) {
            // A synchronous exception from building or subscribing to the chain lands here. Errors
            // delivered later through the stream go to the error callback above instead.
            ab.set(true)
        } finally {
            if (ab.get()) {
                allKnowledgeInfo.setErrorCodeLocal("-000002")
                apiResult.setValue(allKnowledgeInfo)
            }
        }
        //---------------------------------------PS--------------------------------
        //--------------LiveData<AllKnowledgeInfo> code 一般取 "000000"-------------
        //-------------------------- 代表 onComplete-----------------------
        return apiResult
    }

    /**
     * 考点名师今日是否显示评价报告
     * URL_DAYEXAM_START
     */
    val isDailyPracticeShowReport: MutableLiveData<DailyPracticeStatus>
        get() {
            // Each read of isDailyPracticeShowReport sends a new request. Despite the is prefix,
            // it yields a LiveData, not a Boolean.
            val result = MutableLiveData<DailyPracticeStatus>()
            RxHttp.postForm(NetworkUrl.URL_DAYEXAM_START)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(DailyPracticeStatus::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })

            return result
        }

    /**
     * 积分商城列表数据
     */
    val storeHomeListResult: MutableLiveData<CreditsMallListInfo>
        get() = creditsMallListInfo

    /**
     * 积分商城列表
     * URL_STORE_HOME
     */
    fun getStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down restarts the mall list at page 1; a load-more uses the counter as the last
        // successful call left it.
        if (isPullDown) {
            currentMallPage = 1
        }

        // Unlike the one-shot calls, errors here are not mapped to null. They go to
        // StoreHomeListErrorConsumer, built with both flags and this repository.
        RxHttp.postForm(NetworkUrl.URL_STORE_HOME)
                .add("token", BaseLibApplication.getUserToken())
                .add("currentPage", currentMallPage)
                .add("pageSize", 30)
                .toObservable(CreditsMallListInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The counter moves only on success. The result is then stamped with the two
                    // flags before publishing, so each page on the single shared LiveData carries
                    // whether it came from a pull-down and the progress-dialog flag the caller
                    // passed.
                    currentMallPage++
                    it.setPullDown(isPullDown)
                    it.setShowProgressDialog(showProgressDialog)
                    creditsMallListInfo.value = it
                }, StoreHomeListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 积分商城的积分详情
     * URL_STORE_HOME_INFO
     */
    fun getCreditsInfoResult(): MutableLiveData<CreditsInfoResult> {
        // One-shot request: each call gets a new LiveData holding the parsed points info, or null
        // on failure.
        val result = MutableLiveData<CreditsInfoResult>()

        RxHttp.postForm(NetworkUrl.URL_STORE_HOME_INFO)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(CreditsInfoResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考点名师首页数据
     * URL_USER_HOME_ANDROID
     */
    val homePageResultLessData: MutableLiveData<HomePageResult>
        get() {
            // Each read starts a new request carrying only the token. It does not touch
            // currentPageHome or the shared homePageResult.
            val result = MutableLiveData<HomePageResult>()

            RxHttp.postForm(NetworkUrl.URL_USER_HOME_ANDROID)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(HomePageResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })
            return result
        }

    /**
     * 通知公告列表
     * URL_COMMON_NTLIST
     */
    val noticeListData: MutableLiveData<NoticeListResult>
        get() {
            // Each read of noticeListData fetches the notice list again into a fresh LiveData.
            val result = MutableLiveData<NoticeListResult>()
            RxHttp.postForm(NetworkUrl.URL_COMMON_NTLIST)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(NoticeListResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })

            return result
        }

    /**
     * 护师软考首页通知公告列表
     * URL_HOME_NOTICE_LIST
     */
    fun getNoticeListAndGroupData(): MutableLiveData<NoticeListGroupResult> {
        val result = MutableLiveData<NoticeListGroupResult>()

        // Parses into NoticeListGroupResult, whereas noticeListData uses NoticeListResult and a
        // different URL.
        RxHttp.postForm(NetworkUrl.URL_HOME_NOTICE_LIST)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(NoticeListGroupResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })

        return result
    }

    /**
     * 基础三基信息首页
     * URL_SANKI_GROUP
     */
    fun getGroupInfoSanJi(): MutableLiveData<NursingBasicSkillsGroupResult> {
        // Like every method here that returns a LiveData, this creates a new one per call.
        val result = MutableLiveData<NursingBasicSkillsGroupResult>()
        RxHttp.postForm(NetworkUrl.URL_SANKI_GROUP)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(NursingBasicSkillsGroupResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 护师软考链接的在线题库工具列表
     * URL_HOME_QUESTION_BANK_TOOLS_LIST
     *
     */
    val homePageQuestionBankToolsList: MutableLiveData<QuestionBankToolsListResult>
        get() {
            // The two tool-list getters both parse into QuestionBankToolsListResult and differ
            // only in the URL requested. Each read starts a new request.
            val result = MutableLiveData<QuestionBankToolsListResult>()

            RxHttp.postForm(NetworkUrl.URL_HOME_QUESTION_BANK_TOOLS_LIST)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(QuestionBankToolsListResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })

            return result
        }

    /**
     * 护师三基在线题库链接的在线题库工具列表
     * URL_SANJI_QUESTION_BANK_TOOLS_LIST
     *
     */
    val homePageQuestionBankToolsListSanJi: MutableLiveData<QuestionBankToolsListResult>
        get() {
            val result = MutableLiveData<QuestionBankToolsListResult>()

            RxHttp.postForm(NetworkUrl.URL_SANJI_QUESTION_BANK_TOOLS_LIST)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(QuestionBankToolsListResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })

            return result
        }

    /**
     * 护师三基链接的 知识点提问和互动列表
     * URL_SANJI_KNOWLEDGE_LIST
     */
    val knowledgePointListSanJi: MutableLiveData<KnowledgePointListSanJiResult>
        get() {
            // Each read of knowledgePointListSanJi starts a new request and returns its own
            // LiveData.
            val result = MutableLiveData<KnowledgePointListSanJiResult>()
            RxHttp.postForm(NetworkUrl.URL_SANJI_KNOWLEDGE_LIST)
                    .add("token", BaseLibApplication.getUserToken())
                    .toObservable(KnowledgePointListSanJiResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.value = it }, { result.value = null })
            return result
        }

    /**
     * 知识点详情模块中题库专区
     * URL_POCKET_BOOK_NODE_DETAIL
     */
    fun getKnowledgePointDetailExamZone(menuId: String?, fileId: String?): MutableLiveData<KnowledgePointSanJiDetailsResult> {
        val result = MutableLiveData<KnowledgePointSanJiDetailsResult>()
        // TextUtils.isEmpty is true for both null and an empty string, so either leaves file_id or
        // menu_id out of the form rather than sending an empty value.
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(fileId)) {
            map["file_id"] = fileId
        }
        if (!TextUtils.isEmpty(menuId)) {
            map["menu_id"] = menuId
        }
        RxHttp.postForm(NetworkUrl.URL_POCKET_BOOK_NODE_DETAIL)
                .addAll(map)
                .toObservable(KnowledgePointSanJiDetailsResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 知识点详情
     * URL_POCKET_BOOK_BASE_INFO
     */
    fun getCourseBookInfoResult(roleKey: String?, fileId: String?): MutableLiveData<CourseBookInfoResult> {
        val result = MutableLiveData<CourseBookInfoResult>()
        // role and file_id are sent only when non-empty, by the same rule as in
        // getKnowledgePointDetailExamZone.
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(roleKey)) {
            map["role"] = roleKey
        }
        if (!TextUtils.isEmpty(fileId)) {
            map["file_id"] = fileId
        }

        RxHttp.postForm(NetworkUrl.URL_POCKET_BOOK_BASE_INFO)
                .addAll(map)
                .toObservable(CourseBookInfoResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 首页列表数据
     * URL_HOME_BLOCKS_LIST
     */
    fun getHomePageBlockList(provinceId: String?): MutableLiveData<HomePageSalePackage> {
        val result = MutableLiveData<HomePageSalePackage>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // province_id is omitted when provinceId is null or empty, so in that case the server
        // receives only the token.
        if (!TextUtils.isEmpty(provinceId)) {
            map["province_id"] = provinceId
        }

        RxHttp.postForm(NetworkUrl.URL_HOME_BLOCKS_LIST)
                .addAll(map)
                .toObservable(HomePageSalePackage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })

        return result
    }

    /**
     * 护士执业资格考点名师列表数据
     * URL_EXAM_PRO_BLOCKS
     */
    fun getExamProBlockList(roleKey: String?): MutableLiveData<HomePageSalePackage> {
        // Returns the same response type as getHomePageBlockList but is keyed by role instead of
        // province, on a different URL.
        val result = MutableLiveData<HomePageSalePackage>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(roleKey)) {
            map["role"] = roleKey
        }

        RxHttp.postForm(NetworkUrl.URL_EXAM_PRO_BLOCKS)
                .addAll(map)
                .toObservable(HomePageSalePackage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })

        return result
    }

    /**
     * 获取广告位图片
     * URL_COMMON_GADVERT
     *
     * @param positionValue    广告位id
     * @param provinceValue    省份，为空时不传
     */
    fun getAdvertisingInfo(positionValue: String?, provinceValue: String?): MutableLiveData<AdvertisingListResult> {
        val result = MutableLiveData<AdvertisingListResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // position is always put into the map, even when null; only lt_prov is optional.
        map["position"] = positionValue
        if (!TextUtils.isEmpty(provinceValue)) {
            map["lt_prov"] = provinceValue
        }

        RxHttp.postForm(NetworkUrl.URL_COMMON_GADVERT)
                .addAll(map)
                .toObservable(AdvertisingListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })

        return result
    }

    /**
     * 获取职位调查制定信息
     * URL_JOB_SUBINFO
     *
     * @param cityName    城市名字
     */
    fun getSubscribeInfoData(cityName: String?): MutableLiveData<SubscribeResult> {
        val result = MutableLiveData<SubscribeResult>()
        val map = HashMap<String, String?>()
        // city_name is sent only when cityName is non-empty; the token is always sent.
        if (!TextUtils.isEmpty(cityName)) {
            map["city_name"] = cityName
        }
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_JOB_SUBINFO)
                .addAll(map)
                .toObservable(SubscribeResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 保存职位订阅信息
     * URL_JOB_SUBSAVE
     *
     * @param cities    城市名字
     * @param hospitalLevel    医院等级
     * @param education    学历
     * @param status    状态
     */
    fun getSaveSubscribeDataResult(cities: String?, hospitalLevel: String?, education: String?, status: String?): MutableLiveData<BaseResult> {
        val result = MutableLiveData<BaseResult>()
        val map = HashMap<String, String?>()

        // Each of the four subscription fields is sent only when non-empty, so a blank field is
        // omitted rather than sent blank.
        if (!TextUtils.isEmpty(cities)) {
            map["cities"] = cities
        }
        if (!TextUtils.isEmpty(hospitalLevel)) {
            map["hospital_level"] = hospitalLevel
        }
        if (!TextUtils.isEmpty(education)) {
            map["education"] = education
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status
        }
        map["token"] = BaseLibApplication.getUserToken()
        RxHttp.postForm(NetworkUrl.URL_JOB_SUBSAVE)
                .addAll(map)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 订阅列表
     * URL_JOB_LIST_V3
     * @param provinceName 省份名字
     * @param cities 选择的城市名字
     * @param hospitalLevel 选择的医院等级
     * @param education    学历
     */
    fun getEmploymentSubscribeList(provinceName: String?, cities: String?, hospitalLevel: String?, education: String?,
                                   sort: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down restarts at page 1. The counter is copied into the map below, so its value
        // at call time is the page requested.
        if (isPullDown) {
            currentSubscribePage = 1
        }

        val map = HashMap<String, String?>()

        if (!TextUtils.isEmpty(provinceName)) {
            map["prov_name"] = provinceName
        }
        if (!TextUtils.isEmpty(cities)) {
            map["cities"] = cities
        }
        if (!TextUtils.isEmpty(hospitalLevel)) {
            map["hospital_level"] = hospitalLevel
        }
        if (!TextUtils.isEmpty(education)) {
            map["education"] = education
        }
        if (!TextUtils.isEmpty(sort)) {
            map["sort"] = sort
        }
        map["token"] = BaseLibApplication.getUserToken()
        // The map holds strings, so the counter and the page size are stored as text, for example
        // 2 and 30.
        map["currentPage"] = currentSubscribePage.toString() + ""
        map["pageSize"] = "30"
        RxHttp.postForm(NetworkUrl.URL_JOB_LIST_V3)
                .addAll(map)
                .toObservable(JobSubscribeListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Advanced only on success. A failure publishes null and leaves the counter
                    // alone, so the next load-more asks for that page again.
                    currentSubscribePage++
                    employmentSubscribeListResult.value = it
                }, {
                    employmentSubscribeListResult.value = null
                })
    }

    /**
     * 题库顶部菜单列表数据
     * URL_SHAPE_TRTOPMENU
     */
    fun getTopicBankTopMenu(): MutableLiveData<TopicBankTopMenu> {
        // One-shot request carrying only the token, into a LiveData made for this call.
        val result = MutableLiveData<TopicBankTopMenu>()
        RxHttp.postForm(NetworkUrl.URL_SHAPE_TRTOPMENU)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(TopicBankTopMenu::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考点名师列表
     * URL_ARTICLE_LIST
     */
    fun getHomePageExamKnowledgePointList(): MutableLiveData<ExamKnowledgePointResult> {
        val result = MutableLiveData<ExamKnowledgePointResult>()

        // Sends the same form as getHomePageExamKnowledgePointLess (token and point=homepage),
        // built through a map instead of separate add calls.
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        map["point"] = "homepage"

        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
                .addAll(map)
                .toObservable(ExamKnowledgePointResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 题库首页精选专题列表
     * URL_UNION_LIST
     */
    fun getHomePageHandpickTopicList(): MutableLiveData<HandpickTopicResult> {
        val result = MutableLiveData<HandpickTopicResult>()

        // Uses the same token and point fields as the article list but sends them to the
        // union-list URL.
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()
        map["point"] = "homepage"

        RxHttp.postForm(NetworkUrl.URL_UNION_LIST)
                .addAll(map)
                .toObservable(HandpickTopicResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 根据IP获取城市
     * URL_COMMON_PROVINCE_BY_IP
     */
    fun getIpLocationResult(ip: String?): MutableLiveData<IpLocationResult> {
        val result = MutableLiveData<IpLocationResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // ip is put into the map as given, even when it is null or empty.
        map["ip"] = ip

        RxHttp.postForm(NetworkUrl.URL_COMMON_PROVINCE_BY_IP)
                .addAll(map)
                .toObservable(IpLocationResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 获取当前公网IP
     */
    fun getIpAddress(): MutableLiveData<IpInfo> {
        val result = MutableLiveData<IpInfo>()

        // Unlike every other call here, this is a GET to a fixed absolute URL rather than a post
        // to a NetworkUrl constant, and it carries no token.
        RxHttp.get("https://apps.game.qq.com/comm-htdocs/ip/get_ip.php")
                .toObservable(IpInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 题库首页精选专题切换一批
     * URL_UNION_SIFT_LIST
     */
    fun getCombinedPackageList(): MutableLiveData<CombinedPackageListResult> {
        val result = MutableLiveData<CombinedPackageListResult>()

        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()

        // Only the token is sent with this request.
        RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_LIST)
                .addAll(map)
                .toObservable(CombinedPackageListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考证专区综合套餐去展示的列表
     * URL_EXAM_PRO_UNION_ROLE_SIFT
     *
     */
    fun getExamZoneCombinedPackageList(roleValue: String?): MutableLiveData<CombinedPackageListResult> {
        // getExamZoneCombinedPackageList and getExamProCombinedPackageList send the same request
        // to the same URL, adding role only when it is non-empty; each call returns a fresh
        // LiveData.
        val result = MutableLiveData<CombinedPackageListResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()

        if (!TextUtils.isEmpty(roleValue)) {
            map["role"] = roleValue
        }


        RxHttp.postForm(NetworkUrl.URL_EXAM_PRO_UNION_ROLE_SIFT)
                .addAll(map)
                .toObservable(CombinedPackageListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 套餐购买选则页面
     * URL_EXAM_PRO_UNION_ROLE_SIFT
     */
    fun getExamProCombinedPackageList(roleKey: String?): MutableLiveData<CombinedPackageListResult> {
        val result = MutableLiveData<CombinedPackageListResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(roleKey)) {
            map["role"] = roleKey
        }

        RxHttp.postForm(NetworkUrl.URL_EXAM_PRO_UNION_ROLE_SIFT)
                .addAll(map)
                .toObservable(CombinedPackageListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 综合套餐详情
     * URL_UNION_SIFT_DETAIL
     *
     * @param id 综合套餐的id
     */
    fun getCombinedPackageDetails(id: String?): MutableLiveData<CombinedPackageDetails> {
        val result = MutableLiveData<CombinedPackageDetails>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // id is optional; when it is null or empty, only the token is sent.
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_DETAIL)
                .addAll(map)
                .toObservable(CombinedPackageDetails::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考点名师套餐包列表6个
     * URL_UNION_SIFT_DETAIL_PAGE
     *
     * @param id 综合套餐的id
     * @param type 类型
     * @param menuId 菜单id
     *
     */
    fun getCombinedPackageDetailsListSix(id: String?, type: String?, menuId: String?): MutableLiveData<CombinedPackageDetailsPageListResult> {
        // Fetches a fixed first page of six items into a fresh LiveData. It neither reads nor
        // changes currentPageCombinedPackageDetails and does not publish to
        // combinedPackageDetailsListResult.
        val result = MutableLiveData<CombinedPackageDetailsPageListResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(menuId)) {
            map["menu_id"] = menuId
        }

        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type
        }

        // pageSize 6 with currentPage 1 means this call always asks for the first six entries.
        map["pageSize"] = "6"

        map["currentPage"] = "1"

        RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_DETAIL_PAGE)
                .addAll(map)
                .toObservable(CombinedPackageDetailsPageListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 考点名师套餐包列表全部列表信息
     * URL_UNION_SIFT_DETAIL_PAGE
     *
     * @param id 综合套餐的id
     * @param type 类型
     * @param menuId 菜单id
     */
    fun getCombinedPackageDetailsList(id: String?, type: String?, isPullDown: Boolean, showProgressDialog: Boolean, menuId: String?) {
        // A pull-down resets the shared counter; a load-more continues from where the last success
        // left it.
        if (isPullDown) {
            currentPageCombinedPackageDetails = 1
        }
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(menuId)) {
            map["menu_id"] = menuId
        }
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type
        }
        map["pageSize"] = "30"
        // The counter is read here, when the request is built. After one successful load it is 2,
        // so the next load-more requests page 2.
        map["currentPage"] = currentPageCombinedPackageDetails.toString()

        // Errors are not mapped to null. They go to CombinedPackageDetailsListErrorConsumer, built
        // with both flags and this repository.
        RxHttp.postForm(NetworkUrl.URL_UNION_SIFT_DETAIL_PAGE)
                .addAll(map)
                .toObservable(CombinedPackageDetailsPageListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The counter advances on success, and the result is tagged with both flags
                    // before it replaces the shared LiveData value.
                    currentPageCombinedPackageDetails++
                    it.setPullDown(isPullDown)
                    it.setShowProgressDialog(showProgressDialog)
                    combinedPackageDetailsListResult.value = it
                }, CombinedPackageDetailsListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 模拟试题列表
     * URL_HOSSTRIALS_ROLLS
     *
     * @param provinceId 省份id
     *
     */
    fun getHospitalRealQuestionsList(provinceId: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down restarts this list at page 1.
        if (isPullDown) {
            currentPageHospitalRealQuestionsList = 1
        }

        // provinceId is added as given, without an emptiness check, and pages hold 15 items.
        // Errors go to HospitalRealQuestionsListErrorConsumer with the flags and this repository.
        RxHttp.postForm(NetworkUrl.URL_HOSSTRIALS_ROLLS)
                .add("province_id", provinceId)
                .add("currentPage", currentPageHospitalRealQuestionsList)
                .add("pageSize", 15)
                .add("token", BaseLibApplication.getUserToken())
                .toObservable(HospitalRealQuestionsListResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After a success the counter moves on, for example from 1 to 2, and the page
                    // is published tagged with the two flags.
                    currentPageHospitalRealQuestionsList++
                    it.setPullDown(isPullDown)
                    it.setShowProgressDialog(showProgressDialog)
                    hospitalRealQuestionsListResult.value = it
                }, HospitalRealQuestionsListErrorConsumer(isPullDown, showProgressDialog, this))
    }

    /**
     * 模拟试题详情数据
     * URL_TRIALS_PAYMID
     *
     * @param id 模拟试题的id
     *
     */
    fun getHospitalRealQuestionsDetails(id: String?): MutableLiveData<HospitalRealQuestionsDetails> {
        val result = MutableLiveData<HospitalRealQuestionsDetails>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // The id argument is sent under the form key roll_id, and only when it is non-empty.
        if (!TextUtils.isEmpty(id)) {
            map["roll_id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_TRIALS_PAYMID)
                .addAll(map)
                .toObservable(HospitalRealQuestionsDetails::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 模拟试题列表模块题目类型
     * URL_COMMON_GET_EXAM_TYPE
     *
     * @param id 模拟试题的id
     *
     */
    fun getQuestionsExamType(id: String?): MutableLiveData<BaseResultInfoString> {
        var result = MutableLiveData<BaseResultInfoString>()

        var map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // This also sends id as roll_id when non-empty; the answer comes back as a
        // BaseResultInfoString.
        if (!TextUtils.isEmpty(id)) {
            map["roll_id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_COMMON_GET_EXAM_TYPE)
                .addAll(map)
                .toObservable(BaseResultInfoString::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 基础三基模块 知识点详情
     * URL_KNOWLEDGE_DETAIL_SANJI
     *
     * @param id 模块的id
     *
     */
    fun getKnowledgeDetailSanJi(id: String?): MutableLiveData<KnowledgePointSanJiDetailsResult> {
        val result = MutableLiveData<KnowledgePointSanJiDetailsResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(id)) {
            // Here the id is sent under the key id, unlike the roll_id used by the mock-exam calls
            // above.
            map["id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_DETAIL_SANJI)
                .addAll(map)
                .toObservable(KnowledgePointSanJiDetailsResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 基础三基模块 知识点详情_保存浏览历史
     * URL_SANJI_SAVE_HISTORY
     *
     * @param id 模块的id
     *
     */
    fun getKnowledgeSaveHistoryResult(id: String?): MutableLiveData<BaseResult> {
        val result = MutableLiveData<BaseResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        if (!TextUtils.isEmpty(id)) {
            // Observers get the server's BaseResult, or null if the request failed.
            map["id"] = id
        }

        RxHttp.postForm(NetworkUrl.URL_SANJI_SAVE_HISTORY)
                .addAll(map)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 口袋书模块 口袋书节点详情_保存浏览历史
     * URL_POCKET_BOOK_SAVE_HISTORY
     *
     * @param id             模块的id
     * @param fileIdValue    口袋书文件id
     */
    fun getPocketBookSaveHistoryResult(id: String?, fileIdValue: String?): MutableLiveData<BaseResult> {
        val result = MutableLiveData<BaseResult>()

        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        // id goes under menu_id, not id, and fileIdValue goes under file_id; each is sent only
        // when non-empty.
        if (!TextUtils.isEmpty(id)) {
            map["menu_id"] = id
        }
        if (!TextUtils.isEmpty(fileIdValue)) {
            map["file_id"] = fileIdValue
        }

        RxHttp.postForm(NetworkUrl.URL_POCKET_BOOK_SAVE_HISTORY)
                .addAll(map)
                .toObservable(BaseResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it }, { result.value = null })
        return result
    }

    /**
     * 欢迎页广告图片
     * URL_COMMON_LICENCE
     */
    fun getShowLicencesImageResult(): MutableLiveData<ShowLicencesImageResult> {
        // One-shot request carrying only the token; the result, or null on failure, lands in a
        // LiveData made for this call.
        val result = MutableLiveData<ShowLicencesImageResult>()
        val map = HashMap<String, String>()
        map["token"] = BaseLibApplication.getUserToken()

        RxHttp.postForm(NetworkUrl.URL_COMMON_LICENCE)
                .addAll(map)
                .toObservable(ShowLicencesImageResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result.value = it },
                        { result.value = null }
                )
        return result
    }
}
