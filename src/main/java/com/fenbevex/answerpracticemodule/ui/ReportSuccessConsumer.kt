/*
 * Forwards each emitted DailyPracticeReport to the LiveData in resultData, so observers receive a
 * non-null value for every emission.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeReport
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ReportSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeReport?>>) : Consumer<DailyPracticeReport?> {
    override fun accept(result: DailyPracticeReport?) {
        // A non-null report is posted as received, whatever its code. Only a null one is replaced
        // by a new report with errorCodeLocal "-000002".
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val failureResult = DailyPracticeReport()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}
