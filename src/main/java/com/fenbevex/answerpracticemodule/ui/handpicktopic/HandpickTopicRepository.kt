/*
 * Fetches pages of the handpicked-topic list, 30 items per page, by a form POST, and publishes
 * every outcome on handpickTopicListResult. The current page is kept between calls: a pull-down
 * resets it to 1 and each success advances it. A success, an error code, a null body or a
 * transport error each posts exactly one result. Each result carries the pull-down and progress
 * flags the call was made with.
 */
package com.fenbevex.answerpracticemodule.ui.handpicktopic

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.exam.handpicktopic.HandpickTopicResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class HandpickTopicRepository {
    /**
     * Page number sent on the next request, 1-based.
     */
    private var currentHandpickTopicPage = 1
    val handpickTopicListResult = MutableLiveData<HandpickTopicResult>()

    fun getHandpickTopicList(
        isPullDown: Boolean,
        showProgressDialog: Boolean,
        sort: String?
    ) {
        // For example, after two successes the counter is 3. A pull-down makes the next request
        // ask for page 1 again.
        if (isPullDown) {
            currentHandpickTopicPage = 1
        }
        val map = HashMap<String, String>()
        map["currentPage"] = currentHandpickTopicPage.toString()
        map["pageSize"] = "30"
        map["token"] = BaseLibApplication.getUserToken()
        // The sort field is sent only when non-empty, so a null or "" sort omits it.
        if (!TextUtils.isEmpty(sort)) {
            map["sort"] = sort!!
        }
        // Results are observed on the main thread because the LiveData value setter must be called
        // there.
        RxHttp.postForm(NetworkUrl.URL_UNION_LIST)
            .addAll(map)
            .toObservable(HandpickTopicResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.setPullDown(isPullDown)
                result?.setShowProgressDialog(showProgressDialog)
                if ("000000" == result?.code) {
                    // Only success advances the page, so after a failure the next call asks for
                    // the same page.
                    currentHandpickTopicPage++
                    handpickTopicListResult.value = result
                } else result?.let {
                    handpickTopicListResult.value = result
                } ?: HandpickTopicResult().apply {
                    this.setPullDown(isPullDown)
                    this.setShowProgressDialog(showProgressDialog)
                    this.setErrorCodeLocal("-000002")
                    handpickTopicListResult.setValue(this)
                }
            }) {
                // Transport or parse errors post the same "-000002" result as a null body.
                HandpickTopicResult().apply {
                    this.setPullDown(isPullDown)
                    this.setShowProgressDialog(showProgressDialog)
                    this.setErrorCodeLocal("-000002")
                    handpickTopicListResult.value = this
                }
            }
    }
}
