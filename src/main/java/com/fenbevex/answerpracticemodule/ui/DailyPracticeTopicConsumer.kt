/*
 * Handles a successful topic fetch for a daily-practice paper: stamps the response with the
 * caller's localPosition, then posts it to the LiveData in the shared reference, or a locally
 * built failure when the response is null.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 每日一练,获取试卷试题数据-返回成功
 */
class DailyPracticeTopicConsumer(
    private val localPosition: String,
    private val resultData: Ref.ObjectRef<MutableLiveData<TopicSingleResult>>
) :
    Consumer<TopicSingleResult?> {
    override fun accept(result: TopicSingleResult?) {
        // Null-aware: a null response skips the stamp, so the failure object built below carries
        // no localPosition.
        result?.localPosition = localPosition
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val netFailResult = TopicSingleResult()
                netFailResult.errorCodeLocal = "-000002"
                resultData.element.value = netFailResult
            }
        }
    }
}
