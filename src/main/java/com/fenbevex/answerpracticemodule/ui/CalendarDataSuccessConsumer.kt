/*
 * Delivers each emitted CalendarListResult to the LiveData in resultData. Observers get the
 * emission itself when it is non-null and a new failure object otherwise.
 */
package com.fenbevex.answerpracticemodule.ui

import androidx.lifecycle.MutableLiveData
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListResult
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class CalendarDataSuccessConsumer(val resultData: Ref.ObjectRef<MutableLiveData<CalendarListResult?>>) : Consumer<CalendarListResult?> {
    override fun accept(result: CalendarListResult?) {
        // The branches are tried in order: code "000000", then any other non-null result, then
        // null. The first two both post the result untouched.
        when {
            "000000" == result?.code -> {
                resultData.element.value = result
            }
            result != null -> {
                resultData.element.value = result
            }
            else -> {
                val failureResult = CalendarListResult()
                failureResult.errorCodeLocal = "-000002"
                resultData.element.value = failureResult
            }
        }
    }
}
