/*
 * Fetches one page of error-correction records with a form POST of 30 items per page. Each outcome
 * is published on the main thread to a single LiveData. currentPage is kept between calls: a
 * pull-down resets it to 1, and only a response with code "000000" moves it forward. A failed
 * load-more therefore asks for the same page again next time. Each result is tagged with
 * isPullDown and isShowProgressDialog so the observer knows which kind of request it answers.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionListResult
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class ErrorCorrectionRepository {

    private var currentPage = 1

    val errorCorrectionListResult = MutableLiveData<ErrorCorrectionListResult>()

    fun getErrorCorrectionList(isPullDown: Boolean, showProgressDialog: Boolean) {
        //如果是下拉刷新,将当前页改为第1页
        if (isPullDown) {
            // Page numbering starts at 1, so a refresh always asks for the first page.
            currentPage = 1
        }
        // This pageSize of 30 matches the list page's "< 30" check for the last page.
        RxHttp.postForm(NetworkUrl.URL_TERROR_LIST)
            .add("currentPage", currentPage)
            .add("pageSize", 30)
            .add("token", BaseLibApplication.getUserToken())
            .toObservable(ErrorCorrectionListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                data?.isPullDown = isPullDown
                data?.isShowProgressDialog = showProgressDialog
                // Example: page 1 succeeds, so currentPage becomes 2 before the value is
                // published, and the next load-more asks for page 2.
                if ("000000" == data?.code) {
                    //成功
                    currentPage += 1
                    errorCorrectionListResult.value = data
                } else if (null != data) {
                    //请求失败
                    errorCorrectionListResult.value = data
                } else {
                    //请求失败
                    val errorData = ErrorCorrectionListResult()
                    errorData.isPullDown = isPullDown
                    errorData.isShowProgressDialog = showProgressDialog
                    // A null body is given the same local "-000002" code as a thrown error, so the
                    // list page shows its generic server message.
                    errorData.errorCodeLocal = "-000002"
                    errorCorrectionListResult.value = errorData
                }
            }, { _: Throwable? ->
                val data = ErrorCorrectionListResult()
                // Network and parsing errors both end up here, tagged like a successful result so
                // the observer can tell refresh from load-more.
                data.isPullDown = isPullDown
                data.isShowProgressDialog = showProgressDialog
                data.errorCodeLocal = "-000002"
                errorCorrectionListResult.value = data
            })
    }
}
