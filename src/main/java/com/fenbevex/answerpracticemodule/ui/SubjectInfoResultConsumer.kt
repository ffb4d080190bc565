/*
 * Posts the subject-info response as a TopicPagesLandingResult to the referenced LiveData, and
 * substitutes a "-000002" result when the response is null.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.topicpages.TopicPagesLandingResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SubjectInfoResultConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<TopicPagesLandingResult>>) : Consumer<TopicPagesLandingResult?> {
    override fun accept(topicPagesLandingResult: TopicPagesLandingResult?) {
        // A code of "000000" and any other non-null response are both posted unchanged, so
        // observers must check the code themselves.
        if ("000000" == topicPagesLandingResult?.code) {
            resultData.element.setValue(topicPagesLandingResult)
        } else if (topicPagesLandingResult != null) {
            resultData.element.setValue(topicPagesLandingResult)
        } else {
            // Only the null case builds a new result, which carries "-000002" in errorCodeLocal.
            val errorResult = TopicPagesLandingResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.setValue(errorResult)
        }
    }
}
