/*
 * Maps any error from the topic-data request to a new ExamTopicContentResult with errorCodeLocal
 * "-000002" and posts it to resultData's LiveData; the Throwable is not used.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class EstimateScoreTopicDataErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = ExamTopicContentResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}
