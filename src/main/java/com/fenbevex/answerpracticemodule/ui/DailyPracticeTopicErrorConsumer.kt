/*
 * Error handler for the daily-practice topic fetch: drops the throwable and posts a new
 * TopicSingleResult with errorCodeLocal "-000002", which, unlike the success path, has no
 * localPosition set.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * 每日一练,获取试卷试题数据-返回失败
 */
class DailyPracticeTopicErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<TopicSingleResult>>
) :
    Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        val netFailResult = TopicSingleResult()
        netFailResult.errorCodeLocal = "-000002"
        resultData.element.value = netFailResult
    }

}
