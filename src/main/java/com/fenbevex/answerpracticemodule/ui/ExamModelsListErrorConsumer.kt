/*
 * Maps any error from the exam-models request to an empty ExamModelsListResult with local code
 * "-000002". It sets that result on whichever LiveData the shared reference holds when the error
 * arrives.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamModelsListErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamModelsListResult>>
) : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        val result = ExamModelsListResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}
