/*
 * On any stream error, posts a new CalendarListResult whose errorCodeLocal is "-000002" to the
 * LiveData held by resultData. The Throwable's type and message are ignored.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CalendarDataErrorConsumer(val resultData: Ref.ObjectRef<MutableLiveData<CalendarListResult?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val failureResult = CalendarListResult()
        failureResult.errorCodeLocal = "-000002"
        resultData.element.value = failureResult
    }
}
