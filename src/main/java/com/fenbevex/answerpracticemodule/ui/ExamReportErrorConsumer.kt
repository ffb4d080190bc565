/*
 * Replaces any failure of the report request with an empty ExamReportResult carrying local code
 * "-000002". It sets that result on the referenced LiveData, so observers receive a value on
 * failure too.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.ExamReportResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamReportErrorConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamReportResult>>
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        val result = ExamReportResult()
        result.errorCodeLocal = "-000002"
        resultData.element.value = result
    }
}
