/*
 * Posts a new DailyPracticeReport with errorCodeLocal "-000002" to the shared LiveData whenever
 * the stream fails.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticeReport
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ReportErrorConsumer(val resultData: Ref.ObjectRef<MutableLiveData<DailyPracticeReport?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val failureResult = DailyPracticeReport()
        failureResult.errorCodeLocal = "-000002"
        // setValue here needs the main thread, and it notifies active observers synchronously.
        resultData.element.value = failureResult
    }
}
