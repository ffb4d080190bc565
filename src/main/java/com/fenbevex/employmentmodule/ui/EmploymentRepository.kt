/*
 * Wraps the job endpoints posted through RxHttp: job detail, collecting or uncollecting a job, a
 * paged list of collected jobs, and counting link opens. Each call sends the user token from
 * BaseLibApplication as a form field and delivers its result on the main thread into LiveData. The
 * detail, collect and count calls return a new LiveData for each call. The collected list instead
 * shares one LiveData and a page counter across calls, so observers must subscribe through
 * getCollectionJobListResult. Failed requests and null responses become an empty result object
 * carrying errorCodeLocal "-000002" rather than an exception.
 */
package com.fenbevex.employmentmodule.ui

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.employmentmodule.javabeen.JobDetails

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

open class EmploymentRepository {
    /**
     * Next page to fetch for the collected list; it is reset to 1 on pull-down and advanced only
     * after a successful page.
     */
    private var currentPage = 1
    private val collectionJobListResult = MutableLiveData<CollectionListResult>()
    //请求招聘详情
    fun requestJobDetails(jobId: String?): MutableLiveData<JobDetails> {
        // A fresh LiveData is returned at once and filled later when the response arrives, so
        // callers must observe it rather than read its value right away.
        val resultData = MutableLiveData<JobDetails>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = jobId
        RxHttp.postForm(NetworkUrl.URL_JOB_DETAIL)
            .addAll(map)
            .toObservable(JobDetails::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any non-null response is posted whether or not its code is "000000", which
                // leaves the caller to inspect the code; only a null body gets the local error
                // result.
                if ("000000" == it?.code) {
                    resultData.value = it
                } else {
                    if (it != null) {
                        resultData.value = it
                    } else {
                        val jobDetails = JobDetails()
                        jobDetails.errorCodeLocal =
                            "-000002"
                        resultData.value = jobDetails
                    }
                }
            }
            ) {
                // Error consumer: any failure in the request or in parsing becomes an empty
                // JobDetails carrying the local error code.
                val jobDetails = JobDetails()
                jobDetails.errorCodeLocal = "-000002"
                resultData.value = jobDetails
            }
        return resultData
    }
    //招聘列表---收藏、取消收藏招聘
    fun collectionJob(jobId: String?, type: String?): MutableLiveData<CollectionResult> {
        val resultData = MutableLiveData<CollectionResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = jobId
        map["type"] = type
        RxHttp.postForm(NetworkUrl.URL_JOB_DOCOLLECTION)
            .addAll(map)
            .toObservable(CollectionResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The requested type is copied onto the response so observers can tell a collect
                // from an uncollect, and the fallback results below carry it too.
                it?.collectionType = type
                if ("000000" == it?.code) {
                    resultData.value = it
                } else {
                    if (it != null) {
                        resultData.value = it
                    } else {
                        val collectionResult = CollectionResult()
                        collectionResult.collectionType = type
                        collectionResult.errorCodeLocal =
                            "-000002"
                        resultData.value = collectionResult
                    }
                }
            }) {
                val collectionResult = CollectionResult()
                collectionResult.collectionType = type
                collectionResult.errorCodeLocal = "-000002"
                resultData.value = collectionResult
            }
        return resultData
    }

    fun getCollectionJobListResult(): MutableLiveData<CollectionListResult> {
        return collectionJobListResult
    }

    /**
     * Results go to collectionJobListResult instead of being returned, and isPullDown and
     * showProgressDialog are copied onto every posted result so the observer can tell which kind
     * of request produced it.
     */
    fun getCollectionJobList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (isPullDown) {
            currentPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_JOB_COLLECTIONS_LIST)
            .add("currentPage", currentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(CollectionListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.isPullDown = isPullDown
                it?.showProgressDialog = showProgressDialog

                if ("000000" == it?.code) {
                    // Only a "000000" reply advances the page, so a failed load is retried at the
                    // same page; for example, after two good loads currentPage is 3, and a
                    // pull-down sends 1 again.
                    currentPage++
                    collectionJobListResult.value = it
                } else {
                    if (it != null) {
                        collectionJobListResult.value = it
                    } else {
                        val result = CollectionListResult()
                        result.isPullDown = isPullDown
                        result.showProgressDialog = showProgressDialog
                        result.errorCodeLocal = "-000002"
                        collectionJobListResult.value = result
                    }
                }
            }) {
                val result = CollectionListResult()
                result.isPullDown = isPullDown
                result.showProgressDialog = showProgressDialog
                result.errorCodeLocal = "-000002"
                collectionJobListResult.value = result
            }
    }

    //点击链接统计次数
    fun countOpenUrlTimes(jobId: String?): MutableLiveData<BaseResult> {
        val resultData = MutableLiveData<BaseResult>()
        val map = HashMap<String, String?>()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = jobId
        RxHttp.postForm(NetworkUrl.URL_JOB_CLINKS)
            .addAll(map)
            .toObservable(BaseResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("000000" == it?.code) {
                    resultData.value = it
                } else {
                    if (it != null) {
                        resultData.value = it
                    } else {
                        val result = BaseResult()
                        result.errorCodeLocal = "-000002"
                        resultData.value = result
                    }
                }
            }) {
                val result = BaseResult()
                result.errorCodeLocal = "-000002"
                resultData.value = result
            }
        return resultData
    }
}
