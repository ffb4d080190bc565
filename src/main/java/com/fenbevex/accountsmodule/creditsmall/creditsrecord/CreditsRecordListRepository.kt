/*
 * Loads the credits record list one page at a time with an RxHttp form POST and posts every
 * outcome, success or failure, to one LiveData on the main thread. The page number is kept between
 * calls: a pull-down resets it to 1 and only a success code moves it on, so the next load-more
 * asks for the following page. Each posted result carries the caller's pull-down and
 * progress-dialog flags.
 */
package com.fenbevex.accountsmodule.creditsmall.creditsrecord

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsRecordListResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

/**
 * 获取积分记录仓库
 */
class CreditsRecordListRepository {

    //返回结果
    val creditsRecordListResult = MutableLiveData<CreditsRecordListResult>()

    //当前页
    private var currentPage = 1

    //获取积分记录
    @SuppressLint("CheckResult")
    fun getCreditsRecordList(isPullDown: Boolean, showProgressDialog: Boolean) {
        // A pull-down restarts from page 1; otherwise the stored page is sent, e.g. 3 after two
        // successful loads.
        if (isPullDown) {
            currentPage = 1
        }
        RxHttp.postForm(NetworkUrl.URL_INTEGRAL_DETAILED_LIST)
            .add("currentPage", currentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(CreditsRecordListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                //刷新标识
                result?.pullDown = isPullDown
                //显示进度框标识
                result?.showProgressDialog = showProgressDialog
                // Only this code advances the page, so a failed load-more retries the same page
                // next time.
                if (result?.code == "000000") {
                    currentPage++
                    creditsRecordListResult.value = result
                } else {
                    if (result != null) {
                        creditsRecordListResult.value = result
                    } else {
                        //内部错误
                        val resultX = CreditsRecordListResult()
                        //刷新标识
                        resultX.pullDown = isPullDown
                        //显示进度框标识
                        resultX.showProgressDialog = showProgressDialog
                        // A null body and a thrown error (below) both get this same local code, so
                        // the observer handles them the same way.
                        resultX.errorCodeLocal = "-000002"
                        creditsRecordListResult.value = resultX
                    }
                }
            }, {
                //网络异常错误
                val result = CreditsRecordListResult()
                //刷新标识
                result.pullDown = isPullDown
                //显示进度框标识
                result.showProgressDialog = showProgressDialog
                result.errorCodeLocal = "-000002"
                creditsRecordListResult.value = result
            })
    }
}
