/*
 * Forwards an exam-models response to the LiveData held in the shared reference. The reference's
 * element is read only when a response is delivered.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamModelsListSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamModelsListResult>>
) : Consumer<ExamModelsListResult> {
    /**
     * Every non-null result is published as received, whatever its code, so observers must check
     * the code themselves. Only null becomes a fresh result with local code "-000002".
     */
    override fun accept(result: ExamModelsListResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = ExamModelsListResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}
