/*
 * Success handler for the score-estimate topics request: posts the ExamTopicContentResult to the
 * LiveData held by the shared Ref regardless of its code, building a failure object only for a
 * null response.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 获取估分-估分试题-返回成功
 */
class EstimateScoreAnswerIdConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>
) : Consumer<ExamTopicContentResult?> {
    override fun accept(result: ExamTopicContentResult?) {
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            // Replies other than "000000" are forwarded unchanged, and their code is left for
            // observers.
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val netFailResult = ExamTopicContentResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }

}
