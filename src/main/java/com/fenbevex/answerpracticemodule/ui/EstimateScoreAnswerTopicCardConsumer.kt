/*
 * Success handler for the score-estimate answer card, passing the AnswerTopicCardResult on to the
 * LiveData behind the shared Ref; a null response is replaced by a new object tagged "-000002".
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.AnswerTopicCardResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 获取估分-估分答题卡-返回成功
 */
class EstimateScoreAnswerTopicCardConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<AnswerTopicCardResult>>
) : Consumer<AnswerTopicCardResult?> {
    /**
     * Must run on the main thread, since it calls LiveData.setValue through the value property.
     */
    override fun accept(result: AnswerTopicCardResult?) {
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val netFailResult = AnswerTopicCardResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }
}
