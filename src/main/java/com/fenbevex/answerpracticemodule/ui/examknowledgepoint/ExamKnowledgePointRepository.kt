/*
 * Fetches article types for the current user, sending the stored user token as a form field, and
 * hands the outcome back through a LiveData.
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.javabeen.article.ArticleTypeResult
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class ExamKnowledgePointRepository {
    fun getArticleTypes(): MutableLiveData<ArticleTypeResult>{
        // Returned at once and still empty; it receives one value when the request completes, and
        // each call starts a new request with its own LiveData.
        val resultData = MutableLiveData<ArticleTypeResult>()
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = BaseLibApplication.getUserToken()

        // Results are delivered on the main thread, where LiveData.setValue must be called.
        RxHttp.postForm(NetworkUrl.URL_ARTICLE_TYPES)
                .addAll(paramsMap)
                .toObservable(ArticleTypeResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result  ->
                    if ("000000" == result?.code) {
                        // Any non-null result is posted whatever its code; only a null or failed
                        // response becomes an empty result with errorCodeLocal "-000002".
                        resultData.value = result
                    }
                    else if (result != null) {
                        resultData.value = result
                    }
                    else {
                        val errorResult = ArticleTypeResult()
                        errorResult.errorCodeLocal = "-000002"
                        resultData.value = errorResult
                    }
                }, { _ ->
                    val errorResult = ArticleTypeResult()
                    errorResult.errorCodeLocal = "-000002"
                    resultData.value = errorResult
                })
        return resultData
    }

}
