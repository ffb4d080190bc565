/*
 * Fetches the app's main-tab data with RxHttp form posts and hands each parsed response to the UI
 * through LiveData. One-shot methods create a fresh MutableLiveData, start the request and return
 * it at once, so its value arrives later on the main thread. The paged loaders instead publish
 * into a long-lived LiveData that callers get from a matching getter and observe across many
 * loads. Every request posts the user token, and a failure or a null body becomes a new result
 * object carrying errorCodeLocal "-000002" rather than an exception. Page counters, one in-flight
 * flag and three shared LiveData fields are the only state kept between calls.
 */
package com.fenbevex.assistant.main

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsInfoResult
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallListInfo
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.AllKnowledgeInfo
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.BaseResultInfoString
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.JobListResult
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import rxhttp.RxHttp

class MainTabRepository {

    /**
     * Next page for the job list. It starts at 1, is reset to 1 on pull-down, and is raised by one
     * after each response whose code is "000000".
     */
    private var currentPage = 1

    /**
     * Returns before the request finishes; observers get the parsed role once the response is back
     * on the main thread.
     */
    fun getUserRole(): MutableLiveData<UserRole> {
        val resultData = MutableLiveData<UserRole>()
        RxHttp.postForm(NetworkUrl.URL_USER_ROLE_TYPES)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(UserRole::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both branches for a non-null body publish it unchanged, so a caller must read
                // its code to tell outcomes apart. Only a null body or an error produces a fresh
                // UserRole with errorCodeLocal "-000002".
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val userRole = UserRole()
                    userRole.errorCodeLocal = "-000002"
                    resultData.value = userRole
                }
            }, {
                val userRole = UserRole()
                userRole.errorCodeLocal = "-000002"
                resultData.value = userRole
            })
        return resultData
    }

    /**
     * Sends the role string with the token and reports the BaseResult the same way getUserRole
     * reports its role, including the "-000002" fallback.
     */
    fun changeRole(role: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_CHANGEROLE)
            .add("role", role)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val baseResult = BaseResult()
                    baseResult.errorCodeLocal = "-000002"
                    resultData.value = baseResult
                }
            }, {
                val baseResult = BaseResult()
                baseResult.errorCodeLocal = "-000002"
                resultData.value = baseResult
            })
        return resultData
    }

    //==================职场
    private var employmentListResult = MutableLiveData<JobListResult>()
    /**
     * True while a job-list request is in flight. It blocks load-more calls until the success or
     * error callback clears it.
     */
    private var employmentLoading = false
    /**
     * The single LiveData that every job-list load writes to, so an observer registered once sees
     * each page as it arrives.
     */
    fun getEmploymentListResult(): MutableLiveData<JobListResult> = employmentListResult

    /**
     * Example: a pull-down sets the page to 1 and requests page 1; a "000000" reply raises it to
     * 2, so the next load-more asks for page 2. Any other code or a failure leaves the page
     * unchanged, so repeating the load-more asks for the same page again. A pull-down is never
     * blocked by the flag, even mid-request.
     */
    fun getEmploymentList(sort: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown == true) {
            currentPage = 1
        }
        if (!isPullDown && employmentLoading) {
            return
        }
        employmentLoading = true
        // The page number is read when the request is built. A load-more call made while a request
        // is still in flight is ignored, so the same page is not requested twice.
        RxHttp.postForm(NetworkUrl.URL_JOB_LIST)
            .add("sort", sort)
            .add("currentPage", currentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(JobListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cleared first so the next load-more is allowed whatever the response holds.
                employmentLoading = false
                // All loads share one LiveData, so tagging the response with the caller's flags
                // lets the observer tell which kind of request produced it.
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                if ("000000" == it?.code) {
                    // Advanced only here, so the counter counts pages actually received with a
                    // "000000" code.
                    currentPage++
                    employmentListResult.value = it
                } else if (it != null) {
                    employmentListResult.value = it
                } else {
                    // A null body gets a local placeholder that still carries the caller's flags,
                    // so the observer can handle it like any other response.
                    val jobListResult = JobListResult()
                    jobListResult.pullDown = isPullDown
                    jobListResult.showProgressDialog = showProgressDialog
                    jobListResult.errorCodeLocal = "-000002"
                    employmentListResult.value = jobListResult
                }
            }, {
                // Also cleared on error; without this, a failed request would leave every later
                // load-more ignored.
                employmentLoading = false
                val jobListResult = JobListResult()
                jobListResult.pullDown = isPullDown
                jobListResult.showProgressDialog = showProgressDialog
                jobListResult.errorCodeLocal = "-000002"
                employmentListResult.value = jobListResult
            })
    }

    //=================首页获取数据
    private var currentPageHome = 1
    /**
     * Shared LiveData for home-page loads. Its page counter, currentPageHome, is separate from the
     * job list's and follows the same reset and advance rules.
     */
    private var homePageResult = MutableLiveData<HomePageResult>()
    fun getHomePageResult(): MutableLiveData<HomePageResult> = homePageResult

    /**
     * Uses the same paging scheme as getEmploymentList but has no in-flight flag, so each call
     * sends a request with whatever page number is current at that moment.
     */
    fun getHomePageResultData(sort: String?, isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown == true) {
            currentPageHome = 1
        }
        RxHttp.postForm(NetworkUrl.URL_USER_HOME)
            .add("sort", sort)
            .add("currentPage", currentPageHome)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(HomePageResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                if ("000000" == it?.code) {
                    currentPageHome++
                    homePageResult.value = it
                } else if (it != null) {
                    homePageResult.value = it
                } else {
                    val homePageResultLocal = HomePageResult()
                    homePageResultLocal.pullDown = isPullDown
                    homePageResultLocal.showProgressDialog = showProgressDialog
                    homePageResultLocal.errorCodeLocal = "-000002"
                    homePageResult.value = homePageResultLocal
                }
            }, {
                val homePageResultLocal = HomePageResult()
                homePageResultLocal.pullDown = isPullDown
                homePageResultLocal.showProgressDialog = showProgressDialog
                homePageResultLocal.errorCodeLocal = "-000002"
                homePageResult.value = homePageResultLocal
            })
    }

    /**
     * Requests the home-page article list with point "homepage" and no sort parameter;
     * getHomePageExamKnowledgePoint is the same call with a sort value added.
     */
    fun getHomePageExamKnowledgePointLess(): MutableLiveData<ExamKnowledgePointResult> {
        val resultData = MutableLiveData<ExamKnowledgePointResult>()
        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
            .add("point", "homepage")
            .add("token", BaseLibApplication.getUserToken())
            .asClass(ExamKnowledgePointResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val examKnowledgePointResult = ExamKnowledgePointResult()
                    examKnowledgePointResult.errorCodeLocal = "-000002"
                    resultData.value = examKnowledgePointResult
                }
            }, {
                val examKnowledgePointResult = ExamKnowledgePointResult()
                examKnowledgePointResult.errorCodeLocal = "-000002"
                resultData.value = examKnowledgePointResult
            })
        return resultData
    }

    //==========================获取首页考试常用知识点列表数据
    fun getHomePageExamKnowledgePoint(sortValue: String?): MutableLiveData<ExamKnowledgePointResult> {
        // The sort value is sent as passed; everything else matches
        // getHomePageExamKnowledgePointLess.
        val resultData = MutableLiveData<ExamKnowledgePointResult>()
        RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
            .add("point", "homepage")
            .add("token", BaseLibApplication.getUserToken())
            .add("sort", sortValue)
            .asClass(ExamKnowledgePointResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val examKnowledgePointResult = ExamKnowledgePointResult()
                    examKnowledgePointResult.errorCodeLocal = "-000002"
                    resultData.value = examKnowledgePointResult
                }
            }, {
                val examKnowledgePointResult = ExamKnowledgePointResult()
                examKnowledgePointResult.errorCodeLocal = "-000002"
                resultData.value = examKnowledgePointResult
            })
        return resultData
    }

    //==========================获取首页考点列表数据
    fun getHomePageKnowledgePointList(): MutableLiveData<KnowledgePointListResult> {
        // Parameters are collected in a map and sent with addAll, so this request carries only the
        // token and point "homepage".
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        params["point"] = "homepage"
        val resultData = MutableLiveData<KnowledgePointListResult>()
        RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
            .addAll(params)
            .asClass(KnowledgePointListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val knowledgePointListResult = KnowledgePointListResult()
                    knowledgePointListResult.errorCodeLocal = "-000002"
                    resultData.value = knowledgePointListResult
                }
            }, {
                val knowledgePointListResult = KnowledgePointListResult()
                knowledgePointListResult.errorCodeLocal = "-000002"
                resultData.value = knowledgePointListResult
            })
        return resultData
    }

    /**
     * Builds the request but does not start it; nothing is sent until something subscribes, as
     * getHomePageAllKnowledgeList does. No thread switch is applied, so the subscriber decides
     * where results are delivered.
     */
    fun getHomePageExamKnowledgePointObservable(sortValue: String?): Observable<ExamKnowledgePointResult> {
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["point"] = "homepage"
        // sort may be null, which is why this map's values are typed String?.
        params["sort"] = sortValue
        var observable = RxHttp.postForm(NetworkUrl.URL_ARTICLE_LIST)
            .addAll(params)
            .asClass(ExamKnowledgePointResult::class.java)
            .onErrorReturn {
                // Throwing from the fallback means the subscriber still receives an error rather
                // than a substitute value.
                throw it
            }
        return observable
    }

    /**
     * The same lazy request as the exam variant, for the knowledge-point list and without a sort.
     */
    fun getHomePageKnowledgePointObservable(): Observable<KnowledgePointListResult> {
        val params = HashMap<String, String>()
        params["token"] = BaseLibApplication.getUserToken()
        params["point"] = "homepage"
        var observable = RxHttp.postForm(NetworkUrl.URL_KNOWLEDGE_LIST)
            .addAll(params)
            .asClass(KnowledgePointListResult::class.java)
            .onErrorReturn {
                throw it
            }
        return observable
    }

    /**
     * Runs both lazy requests together and fills one AllKnowledgeInfo from them. merge forwards
     * each result in whichever order the requests finish. The object is published with code
     * "000000" only after both sources complete. If either fails, the error callback publishes it
     * at once with "-000002", holding whatever the other source had already delivered, if
     * anything.
     */
    fun getHomePageAllKnowledgeList(sortValue: String?): MutableLiveData<AllKnowledgeInfo> {
        val resultData = MutableLiveData<AllKnowledgeInfo>()
        val allKnowledgeInfo = AllKnowledgeInfo()
        // Set by the catch block when building or subscribing throws; the finally block reads it
        // to publish the error result in that case.
        val ab = AtomicBoolean()
        try {
            Observable.merge(
                getHomePageExamKnowledgePointObservable(sortValue),
                getHomePageKnowledgePointObservable()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Elements arrive typed as the common supertype of both results, so the
                    // instance check routes each one into its field.
                    if (it is ExamKnowledgePointResult) {
                        allKnowledgeInfo.examKnowledgePointList = it
                    } else if (it is KnowledgePointListResult) {
                        allKnowledgeInfo.knowledgePointList = it
                    }
                }, {
                    // Only the local error code is set here; code keeps whatever value the object
                    // had.
                    allKnowledgeInfo.errorCodeLocal = "-000002"
                    resultData.value = allKnowledgeInfo
                }, {
                    // Completion fires once, after both requests have completed, so the published
                    // object then holds what both returned.
                    allKnowledgeInfo.code = "000000"
                    resultData.value = allKnowledgeInfo
                })
        } catch (e: Exception) {
            ab.set(true)
        } finally {
            // Publishes only when the catch ran; on a normal return, the callbacks above do the
            // publishing later.
            if (ab.get()) {
                allKnowledgeInfo.errorCodeLocal = "-000002"
                resultData.value = allKnowledgeInfo
            }
        }

        return resultData
    }


    /**
     * Posts only the token to URL_EXERCISE_ISSHOWREPORT and passes the reply through as a
     * BaseResultInfoString, with the usual "-000002" fallback.
     */
    fun isDailyPracticeShowReport(): MutableLiveData<BaseResultInfoString> {
        val resultData = MutableLiveData<BaseResultInfoString>()
        RxHttp.postForm(NetworkUrl.URL_EXERCISE_ISSHOWREPORT)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(BaseResultInfoString::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val baseResultInfoString = BaseResultInfoString()
                    baseResultInfoString.errorCodeLocal = "-000002"
                    resultData.value = baseResultInfoString
                }
            }, {
                val baseResultInfoString = BaseResultInfoString()
                baseResultInfoString.errorCodeLocal = "-000002"
                resultData.value = baseResultInfoString
            })
        return resultData
    }

    //=====================积分商城
    private var currentMallPage = 1
    /**
     * Shared LiveData for credits-mall pages. currentMallPage is reset to 1 on pull-down and
     * raised by one only on a "000000" reply.
     */
    private var creditsMallListInfo = MutableLiveData<CreditsMallListInfo>()
    fun getStoreHomeListResult(): MutableLiveData<CreditsMallListInfo> = creditsMallListInfo

    /**
     * Sends the token, the current page and a fixed page size of 30, and copies the caller's flags
     * onto whatever it publishes.
     */
    fun getStoreHomeList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown == true) {
            currentMallPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_STORE_HOME)
            .add("token", BaseLibApplication.getUserToken())
            .add("currentPage", currentMallPage)
            .add("pageSize", 30)
            .asClass(CreditsMallListInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.pullDown = isPullDown
                it?.showProgressDialog = showProgressDialog
                if ("000000" == it?.code) {
                    currentMallPage++
                    creditsMallListInfo.value = it
                } else if (it != null) {
                    creditsMallListInfo.value = it
                } else {
                    // The placeholder for a null body keeps the caller's flags, so it reaches the
                    // observer tagged the same way a real response would be.
                    val creditsMallListInfo1 = CreditsMallListInfo()
                    creditsMallListInfo1.pullDown = isPullDown
                    creditsMallListInfo1.showProgressDialog = showProgressDialog
                    creditsMallListInfo1.errorCodeLocal = "-000002"
                    creditsMallListInfo.value = creditsMallListInfo1
                }
            }, {
                val creditsMallListInfo2 = CreditsMallListInfo()
                creditsMallListInfo2.pullDown = isPullDown
                creditsMallListInfo2.showProgressDialog = showProgressDialog
                creditsMallListInfo2.errorCodeLocal = "-000002"
                creditsMallListInfo.value = creditsMallListInfo2
            })
    }

    /**
     * A one-shot fetch from URL_STORE_HOME_INFO with the token; unlike getStoreHomeList, it keeps
     * no paging state and returns its own LiveData.
     */
    fun getCreditsInfoResult(): MutableLiveData<CreditsInfoResult> {
        val resultData = MutableLiveData<CreditsInfoResult>()
        RxHttp.postForm(NetworkUrl.URL_STORE_HOME_INFO)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(CreditsInfoResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val creditsInfoResult = CreditsInfoResult()
                    creditsInfoResult.errorCodeLocal = "-000002"
                    resultData.value = creditsInfoResult
                }
            }, {
                val creditsInfoResult = CreditsInfoResult()
                creditsInfoResult.errorCodeLocal = "-000002"
                resultData.value = creditsInfoResult
            })
        return resultData
    }

    /**
     * Fetches HomePageResult from URL_USER_HOME_ANDROID without paging. It returns a new LiveData
     * instead of writing the shared homePageResult, so getHomePageResult observers do not see this
     * result.
     */
    fun getHomePageResultLessData(): MutableLiveData<HomePageResult> {
        val resultData = MutableLiveData<HomePageResult>()
        RxHttp.postForm(NetworkUrl.URL_USER_HOME_ANDROID)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(HomePageResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val homePageResult = HomePageResult()
                    homePageResult.errorCodeLocal = "-000002"
                    resultData.value = homePageResult
                }
            }, {
                val homePageResult = HomePageResult()
                homePageResult.errorCodeLocal = "-000002"
                resultData.value = homePageResult
            })
        return resultData
    }

    //首页通知数据
    fun getNoticeListData(): MutableLiveData<NoticeListResult> {
        // Each call sends a new request and returns a new LiveData, so observers of an earlier
        // call do not receive later notice lists.
        val resultData = MutableLiveData<NoticeListResult>()
        RxHttp.postForm(NetworkUrl.URL_COMMON_NTLIST)
            .add("token", BaseLibApplication.getUserToken())
            .asClass(NoticeListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val noticeListResult = NoticeListResult()
                    noticeListResult.errorCodeLocal = "-000002"
                    resultData.value = noticeListResult
                }
            }, {
                val noticeListResult = NoticeListResult()
                noticeListResult.errorCodeLocal = "-000002"
                resultData.value = noticeListResult
            })
        return resultData
    }

    /**
     * Sends the token and position, plus lt_prov when a province is given, and reports the
     * AdvertisingListResult with the usual "-000002" fallback.
     */
    fun getAdvertisingInfo(
        positionValue: String?,
        provinceValue: String?
    ): MutableLiveData<AdvertisingListResult> {
        val resultData = MutableLiveData<AdvertisingListResult>()
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["position"] = positionValue
        // TextUtils.isEmpty is true for both null and "", so in either case lt_prov is left out
        // entirely rather than sent empty.
        if (!TextUtils.isEmpty(provinceValue)) {
            params["lt_prov"] = provinceValue
        }
        RxHttp.postForm(NetworkUrl.URL_COMMON_GADVERT)
            .addAll(params)
            .asClass(AdvertisingListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else if (it != null) {
                    resultData.value = it
                } else {
                    val advertisingListInfo1 = AdvertisingListResult()
                    advertisingListInfo1.errorCodeLocal = "-000002"
                    resultData.value = advertisingListInfo1
                }
            }, {
                val advertisingListInfo2 = AdvertisingListResult()
                advertisingListInfo2.errorCodeLocal = "-000002"
                resultData.value = advertisingListInfo2
            })
        return resultData
    }
}
