/*
 * Forwards each emitted ExamContentResult to the LiveData held in resultData. A null emission is
 * replaced with a failure object, so observers always get a value.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AnswerReportResultSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<ExamContentResult?>>) : Consumer<ExamContentResult?> {
    override fun accept(result: ExamContentResult?) {
        // A non-null result is posted as it is, whatever its code; only a null result takes the
        // else branch.
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val failureResult = ExamContentResult()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}
