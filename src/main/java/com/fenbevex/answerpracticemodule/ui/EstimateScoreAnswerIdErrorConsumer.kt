/*
 * Error handler for the score-estimate topics request; the throwable is discarded and a new
 * ExamTopicContentResult with errorCodeLocal "-000002" goes to the LiveData in the shared Ref.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 获取估分-估分试题-返回失败
 */
class EstimateScoreAnswerIdErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>
) : Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = ExamTopicContentResult()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }
}
