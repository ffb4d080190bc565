/*
 * Delivers an exam report response to the LiveData held in the shared reference, on the main
 * thread as LiveData requires.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.ExamReportResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ExamReportSuccessConsumer(
    private val resultData: Ref.ObjectRef<MutableLiveData<ExamReportResult>>
) : Consumer<ExamReportResult> {

    /**
     * A non-null report is published unchanged whether or not its code is "000000". A null report
     * becomes an empty result marked with local code "-000002".
     */
    override fun accept(result: ExamReportResult?) {
        if ("000000" == result?.code) {
            resultData.element.value = result
        } else if (result != null) {
            resultData.element.value = result
        } else {
            val errorResult = ExamReportResult()
            errorResult.errorCodeLocal = "-000002"
            resultData.element.value = errorResult
        }
    }
}
