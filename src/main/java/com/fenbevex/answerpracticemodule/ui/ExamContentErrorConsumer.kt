/*
 * Reports any failure to load exam content as a new ExamContentResult with errorCodeLocal
 * "-000002" on resultData's LiveData, discarding the Throwable.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ExamContentErrorConsumer constructor(private val resultData: Ref.ObjectRef<MutableLiveData<ExamContentResult>>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        resultData.element.value = ExamContentResult().apply {
            errorCodeLocal = "-000002"
        }
    }
}
