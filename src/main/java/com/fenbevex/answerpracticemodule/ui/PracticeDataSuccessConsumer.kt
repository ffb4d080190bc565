/*
 * Delivers each emitted ExamContentResult to the LiveData in resultData. When the emission is
 * null, it posts a new failure object with errorCodeLocal "-000002" instead.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class PracticeDataSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<ExamContentResult?>>) : Consumer<ExamContentResult?> {
    override fun accept(result: ExamContentResult?) {
        when {
            "000000" == result?.code -> {
                // resultData.element is read at call time, so reassigning the holder's element
                // sends later posts to a different LiveData.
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
