/*
 * Turns any error from the subject-info request into an empty TopicPagesLandingResult marked
 * "-000002" and posts it to the referenced LiveData.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.topicpages.TopicPagesLandingResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SubjectInfoErrorConsumer internal constructor(private val resultData: Ref.ObjectRef<MutableLiveData<TopicPagesLandingResult>>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val errorResult = TopicPagesLandingResult()
        errorResult.errorCodeLocal = "-000002"
        // The reference's element is read when the error arrives, so the LiveData it holds at that
        // moment receives the result.
        resultData.element.setValue(errorResult)
    }
}
