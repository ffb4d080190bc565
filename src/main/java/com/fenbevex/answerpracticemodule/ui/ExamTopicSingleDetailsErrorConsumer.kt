/*
 * Turns any failure of the single-topic details request into an empty TopicSingleResult with local
 * code "-000002". It then sets that result on the LiveData in the shared reference.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.topic.TopicSingleResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicSingleDetailsErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<TopicSingleResult>>
) : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        val result = TopicSingleResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}
