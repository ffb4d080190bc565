/*
 * Posts a new ExamContentResult marked with errorCodeLocal "-000002" to the shared LiveData
 * whenever the stream fails.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ErrorListErrorConsumer(val resultData: Ref.ObjectRef<MutableLiveData<ExamContentResult?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val failureResult = ExamContentResult()
        failureResult.errorCodeLocal = "-000002"
        // The holder's element is read here, not when the consumer is built.
        resultData.element.value = failureResult
    }
}
