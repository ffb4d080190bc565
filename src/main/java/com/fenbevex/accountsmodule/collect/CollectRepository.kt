/*
 * Fetches two paged favourites lists and sends collect or uncollect requests as RxHttp form posts,
 * publishing every outcome through LiveData. Each list method keeps its own page counter. A
 * pull-down resets the counter to 1, and only a response whose code equals "000000" moves it
 * forward, so a failed load asks for the same page again next time. Responses are observed on the
 * Android main thread, where LiveData's value setter must run. A null body or a thrown error
 * becomes a fresh result that carries the local error code, so observers always get a value.
 */
package com.fenbevex.accountsmodule.collect

import androidx.lifecycle.MutableLiveData

import com.fenbevex.accountsmodule.javabeen.collect.CollectListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionListResult
import com.fenbevex.baselibmodule.javabeen.emloyment.CollectionResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

open class CollectRepository {
    //我的收藏  职位信息
    private var currentPage = 1
    /**
     * Shared by every getCollectionJobList call; each value carries the pullDown and
     * showProgressDialog flags of the call that produced it.
     */
    val collectionJobListResult = MutableLiveData<CollectionListResult>()

    fun getCollectionJobList(isPullDown: Boolean,showProgressDialog: Boolean){
        // Example: a pull-down sets currentPage to 1 and requests page 1 with 30 items; a "000000"
        // reply makes it 2, so the next call with isPullDown false asks for page 2.
        if (isPullDown){
            currentPage = 1
        }

        RxHttp.postForm(NetworkUrl.URL_JOB_COLLECTIONS_LIST)
            .add("currentPage", currentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(CollectionListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.pullDown = isPullDown
                result?.showProgressDialog = showProgressDialog
                // Any non-null response reaches the observer whatever its code, but only "000000"
                // advances the page counter.
                if ("000000" == result?.code) {
                    currentPage++
                    collectionJobListResult.value = result
                } else if (result != null) {
                    collectionJobListResult.value = result
                } else {
                    // No body, so an empty result is built to still deliver this call's flags and
                    // the local error code.
                    val collectionListResult = CollectionListResult()
                    collectionListResult.pullDown = isPullDown
                    collectionListResult.showProgressDialog = showProgressDialog
                    collectionListResult.errorCodeLocal = "-000002"
                    collectionJobListResult.value = collectionListResult
                }
            }) { throwable ->
                val collectionListResult = CollectionListResult()
                // A thrown error is reported the same way as a null body, and currentPage stays
                // unchanged.
                collectionListResult.pullDown = isPullDown
                collectionListResult.showProgressDialog = showProgressDialog
                collectionListResult.errorCodeLocal = "-000002"
                collectionJobListResult.value = collectionListResult
            }
    }

    //取消或收藏工作信息
    fun collectionJob(jobId: String?, type: String) : MutableLiveData<CollectionResult> {
        // A new LiveData is returned before the request finishes; the caller has to observe it to
        // see the outcome.
        val resultData = MutableLiveData<CollectionResult>()

        val map: MutableMap<String, String?> = HashMap()
        map["token"] = BaseLibApplication.getUserToken()
        map["id"] = jobId
        // type is sent as-is and also copied onto collectionType of whatever result is delivered,
        // so the observer can tell which action it answers.
        map["type"] = type
        RxHttp.postForm(NetworkUrl.URL_JOB_DOCOLLECTION)
            .addAll(map)
            .toObservable(CollectionResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.collectionType = type
                if ("000000" == result?.code) {
                    resultData.value = result
                } else if (result != null) {
                    resultData.value = result
                } else {
                    val collectionResult = CollectionResult()
                    collectionResult.collectionType = type
                    collectionResult.errorCodeLocal = "-000002"
                    resultData.value = collectionResult
                }
            }, { throwable ->
                val collectionResult = CollectionResult()
                collectionResult.collectionType = type
                collectionResult.errorCodeLocal = "-000002"
                resultData.value = collectionResult
            })
        return resultData
    }

    //我的收藏 问答信息
    private var currentCollectPage = 1
    /**
     * Separate counter and LiveData from the job list, so paging one list never moves the other.
     */
    val collectListResult = MutableLiveData<CollectListResult>()

    /**
     * Same paging and error rules as getCollectionJobList, but with currentCollectPage and
     * URL_COLLECT_LIST.
     */
    fun getCollectList(isPullDown: Boolean,showProgressDialog: Boolean){
        if (isPullDown){
            currentCollectPage = 1
        }

        RxHttp.postForm(NetworkUrl.URL_COLLECT_LIST)
            .add("currentPage", currentCollectPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(CollectListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.pullDown = isPullDown
                result?.showProgressDialog = showProgressDialog
                if ("000000" == result?.code) {
                    currentCollectPage++
                    collectListResult.value = result
                } else if (result != null) {
                    collectListResult.value = result
                } else {
                    val collectListResultTemp = CollectListResult()
                    collectListResultTemp.pullDown = isPullDown
                    collectListResultTemp.showProgressDialog = showProgressDialog
                    collectListResultTemp.errorCodeLocal = "-000002"
                    collectListResult.value = collectListResultTemp
                }
            }) { throwable ->
                val collectListResultTemp = CollectListResult()
                collectListResultTemp.pullDown = isPullDown
                collectListResultTemp.showProgressDialog = showProgressDialog
                collectListResultTemp.errorCodeLocal = "-000002"
                collectListResult.value = collectListResultTemp
            }
    }
}
