/*
 * Converts any error from the exam topic request into an empty ExamTopicContentResult with local
 * code "-000002". It then sets that result on the LiveData currently held in the shared reference.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamTopicErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamTopicContentResult>>
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        val result = ExamTopicContentResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}
